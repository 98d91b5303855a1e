// Stand-in for the B4A runtime's NotificationWrapper: a status bar notification that opens an
// activity of the app.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private Notification.Builder builder;

	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext).setSmallIcon(BA.applicationContext.getApplicationInfo().icon);
	}

	public void SetInfo(BA ba, String title, String body, Class<?> activity) {
		Intent intent = new Intent(ba.context, activity);
		builder.setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		manager().notify(id, builder.build());
	}

	public void Cancel(int id) {
		manager().cancel(id);
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
