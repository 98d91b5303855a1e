// Stand-in for the AdMob banner wrapper. No ad service is rebuilt here: the banner is a plain
// view marked "Ad", a load is answered with <event>_receivead, and Pause and Resume mark it.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<AdViewWrapper.Banner> {
	private BA ba;
	private String eventName;

	public static class Banner extends TextView {
		public boolean paused;

		Banner(Context context) {
			super(context);
			setText("Ad");
			setGravity(Gravity.CENTER);
			setBackgroundColor(0xFF455A64);
			setTextColor(0xFFFFFFFF);
		}
	}

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new Banner(ba.context));
	}

	/**
	 * Never raises failedtoreceivead, which the real banner raises on failure.
	 */
	public void LoadAd() {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(getObject(), eventName + "_receivead");
			}
		});
	}

	public void Pause() {
		getObject().paused = true;
	}

	public void Resume() {
		getObject().paused = false;
	}
}
