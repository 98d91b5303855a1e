// Stand-in for the AdMob interstitial library. No ad service is rebuilt here: a load succeeds at
// once (<event>_adloaded), and Show opens a plain full-screen dialog marked "Ad"; closing it
// raises <event>_adclosed and asks for a new load.
package mobi.mindware.admob.interstitial;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	/** 0 nothing loaded, 1 loading, 2 loaded, 3 showing, 5 closed: a new one must be loaded. */
	public int Status;
	private String eventName;

	/**
	 * The ad unit id is ignored in this stub, unlike the AdMob library, which requests ads for
	 * that unit.
	 */
	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void LoadAd(final BA ba) {
		Status = 1;
		BA.handler.post(new Runnable() {
			public void run() {
				Status = 2;
				ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adloaded");
			}
		});
	}

	public void Show(final BA ba) {
		Dialog d = new Dialog(ba.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = new TextView(ba.context);
		ad.setText("Ad");
		ad.setTextColor(0xFFFFFFFF);
		ad.setGravity(Gravity.CENTER);
		d.setContentView(ad);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				Status = 5;
				ba.raiseEvent(AdmobInterstitialsAds.this, eventName + "_adclosed");
			}
		});
		Status = 3;
		d.show();
	}
}
