/*
 * Tests picking, fitting, rotating, saving and free drawing. The first test walks the pick step by
 * step. The gallery button starts busyst, whose start posts notification 1. The chooser's result
 * is delivered while main is paused, before it resumes, and then the notification is gone and
 * busyst is stopped. Pictures are fitted into the 320x336 view, keeping their shape and centred,
 * with transparent bands where they leave room. Save trims those bands, writes a numbered JPEG
 * under DCIM/WritePhotoEditor and sends a media scanner broadcast for it.
 */
package com.yk.writephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

/** The gallery pick with busyst, the fit, rotate, save and free drawing. */
public class PictureTest extends AppTest {
	private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF, GREEN = 0xFF00FF00;

	@Test
	public void galleryPickRunsBusystAndShowsThePictureFitted() throws Exception {
		Application app = activity.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		android.net.Uri file = pictureFile(picture(400, 200, RED, BLUE));
		click(main.mostCurrent._chimgbtn);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(busyst.class.getName(), service.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so the test creates busyst and
		// delivers one start, as the host would.
		Robolectric.buildService(busyst.class, service).create().startCommand(0, 1);
		assertNotNull(shadowOf(nm).getNotification(1));
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The chooser wraps the pick intent, which asks for any image type.
		assertEquals("image/*", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getType());
		controller.pause();
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		controller.resume();
		idle();
		assertNull(shadowOf(nm).getNotification(1));
		assertEquals(busyst.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		main m = main.mostCurrent;
		Bitmap b = m._imgv.getBitmap();
		// 400 wide scales by 320/400 = 0.8, so 200 high becomes 160; (336 - 160) / 2 = 88 is the
		// top band.
		assertEquals(320, b.getWidth());
		assertEquals(336, b.getHeight());
		// 400x200 in 320x336: the picture lands in 0,88-320,248, transparent bands above and below.
		assertEquals(0, b.getPixel(160, 86));
		assertEquals(0, b.getPixel(160, 250));
		assertTrue(near(RED, b.getPixel(2, 90)) && near(BLUE, b.getPixel(317, 246)));
		assertTrue(m._txtbtn.getEnabled() && m._stickersbtn.getEnabled() && m._crop.getEnabled() && m._roright.getVisible());
	}

	@Test
	public void tallPictureFromContentUriGetsBandsLeftAndRight() throws Exception {
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		picture(100, 300, RED, BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
		android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/7");
		// The content resolver serves the PNG bytes for this URI, so the pick goes through a
		// content URI rather than a file.
		shadowOf(activity.getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png.toByteArray()));
		choose(Activity.RESULT_OK, new Intent().setData(uri));
		// Here the height limits: 336 / 300 = 1.12, so 100 wide becomes 112.
		Bitmap b = main.mostCurrent._imgv.getBitmap();
		// 100x300 in 320x336: x = (320 - 112) / 2 = 104, so the picture is in 104,0-216,336.
		assertEquals(0, b.getPixel(102, 168));
		assertEquals(0, b.getPixel(218, 168));
		assertTrue(near(RED, b.getPixel(106, 0)) && near(BLUE, b.getPixel(214, 335)));
	}

	@Test
	public void cancelledPickSaysFailedAndStopsBusyst() {
		Application app = activity.getApplication();
		// A cancelled pick with no data shows the failure toast, still clears the notification and
		// stops busyst, and leaves the view empty.
		choose(Activity.RESULT_CANCELED, null);
		assertEquals("Failed ,  Choose Image", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
		assertEquals(busyst.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(main.mostCurrent._imgv.getBitmap());
		assertFalse(main.mostCurrent._txtbtn.getEnabled());
	}

	@Test
	public void rotateRightAndLeft() throws Exception {
		pickRedBlue();
		main m = main.mostCurrent;
		click(m._roright);
		Bitmap b = m._imgv.getBitmap();
		// The quarter turn swaps the sides, so the width is now 336.
		assertEquals(336, b.getWidth());
		// A quarter turn clockwise: the red left half is now on top.
		assertTrue(near(RED, b.getPixel(168, 60)) && near(BLUE, b.getPixel(168, 260)));
		click(m._roleft);
		// Two left turns after one right turn are one left turn from the start, so red is now at
		// the bottom.
		click(m._roleft);
		b = m._imgv.getBitmap();
		assertTrue(near(BLUE, b.getPixel(168, 60)) && near(RED, b.getPixel(168, 260)));
	}

	private static File[] saved() {
		return new File(Common.File.getDirRootExternal(), "DCIM/WritePhotoEditor").listFiles();
	}

	@Test
	public void saveWritesThePictureWithoutBandsAndScansIt() throws Exception {
		pickRedBlue();
		click(main.mostCurrent._savebtn);
		assertEquals("Picture is Saved", ShadowToast.getTextOfLatestToast());
		File[] files = saved();
		assertEquals(1, files.length);
		// The name is a number of one to four digits, then .jpg.
		assertTrue(files[0].getName().matches("\\d{1,4}\\.jpg"));
		Bitmap b = jpeg(files[0]);
		// The scan finds the top band's edge at 90 (steps of 5), so 336 - 2 * 90 rows are kept.
		assertEquals(320, b.getWidth());
		assertEquals(156, b.getHeight());
		// Red 3 pixels in from the top and blue near the bottom edge: no band survived the trim.
		assertTrue(near(RED, b.getPixel(3, 3)) && near(BLUE, b.getPixel(316, 152)));
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file://" + files[0].getPath(), scan.getDataString());
	}

	@Test
	public void saveWithoutPictureWritesNothing() {
		click(main.mostCurrent._savebtn);
		// With no picture, save writes no file at all.
		assertEquals(0, saved().length);
	}

	/** Draw & Texture, Free Drawing, green from the picker if asked, then a stroke across the picture. */
	private void drawLine(boolean pickGreen) throws Exception {
		pickRedBlue();
		final main m = main.mostCurrent;
		click(m._txtbtn);
		click(m._drawpathbtn);
		if (pickGreen) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					ViewGroup row = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
					// Child 5 of the dialog's first row is the swatch that gives GREEN, as the
					// assert below checks.
					row.getChildAt(5).performClick();
				}
			});
			answer(DialogInterface.BUTTON_POSITIVE);
			// The click opens the colour dialog. During idle the posted swatch tap runs first,
			// then answer confirms, in the order they were posted.
			click(m._colorbtn);
			assertEquals(GREEN, main._colorint);
		}
		// The stroke runs along y 150 from x 40 to 280, across both halves.
		drag(m._imgv.getObject(), 40, 150, 280, 150);
	}

	@Test
	public void freeDrawingSaveKeepsTheStrokeInRed() throws Exception {
		drawLine(false);
		main m = main.mostCurrent;
		// While drawing, the strokes sit on imgv's background bitmap: red at 220,150 on the
		// stroke, blue at 220,120 beside it.
		Bitmap strokes = ((BitmapDrawable) m._imgv.getBackground()).getBitmap();
		assertTrue(near(RED, strokes.getPixel(220, 150)) && near(BLUE, strokes.getPixel(220, 120)));
		click(m._save1btn);
		Bitmap b = m._imgv.getBitmap();
		// After save the red stroke is in imgv's bitmap on both halves, the background is cleared
		// and imgv takes no more touches.
		assertTrue(near(RED, b.getPixel(100, 150)) && near(RED, b.getPixel(220, 150)));
		assertNull(m._imgv.getBackground());
		assertFalse(m._imgv.getEnabled());
	}

	@Test
	public void freeDrawingDiscardDropsTheStroke() throws Exception {
		drawLine(true);
		main m = main.mostCurrent;
		click(m._discardbtn);
		Bitmap b = m._imgv.getBitmap();
		// Discard leaves the picture: 220,150, where the green stroke ran, is still blue.
		assertTrue(near(RED, b.getPixel(100, 150)) && near(BLUE, b.getPixel(220, 150)));
		// The colour button is taken off the screen when the session ends.
		assertNull(m._colorbtn.getObject().getParent());
	}
}
