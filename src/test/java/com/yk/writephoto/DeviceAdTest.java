/*
 * Robolectric tests of the camera capture, the banner and the interstitial, each on a fresh main
 * set up by AppTest. takePicture checks the views and buttons of camera mode, then the captured
 * frame as fitted into the picture view. cameraTakesPictureTwice runs it before and after home, to
 * show the camera opens again. The interstitial test reads the wrapper's Status: 2 before the
 * first save, 5 once the shown ad is dismissed, and 2 again after a second save that opens no new
 * dialog.
 */
package com.yk.writephoto;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

/** The camera, the banner and the interstitial. */
public class DeviceAdTest extends AppTest {
	private static final int SKY = 0xFF2196F3, GRASS = 0xFF4CAF50;

	private void takePicture() {
		main m = main.mostCurrent;
		ViewGroup area = m._pnlimg.getObject();
		// Child count before the camera opens: the preview and Take Picture add two views, and
		// taking the picture removes both.
		int views = area.getChildCount();
		click(m._cambtn);
		assertFalse(m._chimgbtn.getVisible());
		// The preview is in the picture area, Take Picture in front of it, the edit buttons off.
		assertEquals(views + 2, area.getChildCount());
		assertSame(m._takebtn.getObject(), area.getChildAt(views + 1));
		assertEquals("Take Picture", m._takebtn.getText());
		assertFalse(m._homebtn.getEnabled() || m._savebtn.getEnabled());
		click(m._takebtn);
		assertEquals(views, area.getChildCount());
		assertTrue(m._homebtn.getEnabled() && m._txtbtn.getEnabled() && m._roleft.getVisible());
		// The landscape frame, sky over grass, turned a quarter clockwise and fitted: 240x320 in
		// 320x336 lands in 34,0-286,336 with the sky on the right.
		Bitmap b = m._imgv.getBitmap();
		// 0 is a transparent pixel: x 30 lies left of the fitted frame, whose left edge is at 34.
		assertEquals(0, b.getPixel(30, 168));
		assertTrue(near(GRASS, b.getPixel(60, 168)) && near(SKY, b.getPixel(260, 168)));
	}

	@Test
	public void cameraTakesPictureTwice() {
		takePicture();
		click(main.mostCurrent._homebtn);
		takePicture();
	}

	@Test
	public void bannerAtTheBottomFollowsThePause() {
		AdViewWrapper.Banner banner = main.mostCurrent._ads.getObject();
		BALayout.LayoutParams lp = (BALayout.LayoutParams) banner.getLayoutParams();
		assertEquals(420, lp.top);
		assertEquals(320, lp.width);
		assertEquals(50, lp.height);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("received")));
		controller.pause();
		assertTrue(banner.paused);
		controller.resume();
		idle();
		assertFalse(banner.paused);
	}

	@Test
	public void saveShowsTheLoadedInterstitialThenLoadsAnother() throws Exception {
		pick(picture(400, 200, 0xFF808080, 0xFFFFFFFF));
		main m = main.mostCurrent;
		assertEquals(2, m._adw.Status);
		click(m._savebtn);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		ad.dismiss();
		idle();
		assertEquals(5, m._adw.Status);
		click(m._savebtn);
		assertSame(ad, ShadowDialog.getLatestDialog());
		assertEquals(2, m._adw.Status);
	}
}
