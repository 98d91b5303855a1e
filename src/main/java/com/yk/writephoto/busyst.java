/*
 * Runs as an Android service that posts notification 1, titled WritePhoto and reading "Choose a
 * picture", with main as the activity it opens. onCreate builds the service's own BA and registers
 * its underscore-prefixed subs, then sets main's process globals. It then raises service_create,
 * which initializes the shared NotificationWrapper, and each start raises service_start, which
 * posts the notification. Both events pass allowDuringPause true, so they run at once instead of
 * waiting for an activity resume.
 */
package com.yk.writephoto;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;

public class busyst extends Service {
	public static busyst mostCurrent;
	public static BA processBA;
public static anywheresoftware.b4a.objects.NotificationWrapper _nb = null;

	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		processBA = new BA(this, null, null, "com.yk.writephoto", "com.yk.writephoto.busyst");
		processBA.loadHtSubs(this.getClass());
		// The service can only run in a process whose globals are set, main's and this module's.
		main.initializeProcessGlobals();
		BA.LogInfo("** Service (busyst) Create **");
		processBA.raiseEvent2(null, true, "service_create", false);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (busyst) Start **");
		processBA.raiseEvent2(null, true, "service_start", false);
		// START_NOT_STICKY: if the process is killed, the system does not restart the service
		// until something starts it again.
		return START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (busyst) Destroy **");
		mostCurrent = null;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    public static Class<?> getObject() {
		return busyst.class;
	}
public static String  _process_globals() throws Exception{
_nb = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
_nb.Initialize();
return "";
}
public static String  _service_start() throws Exception{
// Notification 1 shows while the user picks a picture; main's ccimage_result cancels it.
_nb.SetInfo(processBA,"WritePhoto","Choose a picture",main.getObject());
_nb.Notify((int) (1));
return "";
}
}
