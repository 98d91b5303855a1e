// Stand-in for the B4A Phone library: broadcasts, the content chooser and browser intents.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	/** Lets the user pick content; raises <event>_result(success, dir, filename). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent intent) {
					Uri uri = intent == null ? null : intent.getData();
					if (resultCode != Activity.RESULT_OK || uri == null)
						ba.raiseEvent(null, eventName + "_result", false, "", "");
					else if ("file".equals(uri.getScheme())) {
						java.io.File f = new java.io.File(uri.getPath());
						ba.raiseEvent(null, eventName + "_result", true, f.getParent(), f.getName());
					} else
						ba.raiseEvent(null, eventName + "_result", true, "ContentDir", uri.toString());
				}
			}, Intent.createChooser(pick, title));
		}
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
