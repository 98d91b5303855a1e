package com.yk.writephoto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Starts main as its host does; helpers that act as the user and as the host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> controller;
	protected main activity;

	@Before
	public void startApp() {
		// setup() takes main through create, start and resume, as the host does.
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		idle();
	}

	protected static void idle() {
		// Runs everything posted or delayed within 600 ms, including events that were queued
		// during a pause and posted on resume.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	protected static View view(AbsObjectWrapper<? extends View> w) {
		return w.getObject();
	}

	protected static void click(AbsObjectWrapper<? extends View> w) {
		view(w).performClick();
		idle();
	}

	/** Posts a tap on a button of the dialog that the next step opens. */
	protected static void answer(final int which) {
		// Posted rather than clicked now because the dialog does not exist yet. It runs when the
		// next step idles the looper, after that step has opened the dialog.
		new Handler(getMainLooper()).post(new Runnable() {
			public void run() {
				((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
			}
		});
	}

	protected static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		// Obtained events come from a pool, so each one is recycled once dispatched.
		e.recycle();
	}

	protected static void drag(View v, float x0, float y0, float x1, float y1) {
		touch(v, MotionEvent.ACTION_DOWN, x0, y0);
		// A midpoint move means the view sees two moves between down and up.
		touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(v, MotionEvent.ACTION_MOVE, x1, y1);
		touch(v, MotionEvent.ACTION_UP, x1, y1);
		idle();
	}

	/** A picture of the size: left half in one colour, right half in the other. */
	protected static Bitmap picture(int w, int h, int left, int right) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(left);
		Canvas c = new Canvas(bmp);
		// The clip keeps the right half only; for w = 400, x 200 to 399 gets the right colour.
		c.clipRect(w / 2, 0, w, h);
		c.drawColor(right);
		return bmp;
	}

	/** From Gallery, and the chooser's answer: the picture as a file. */
	protected void pick(Bitmap bmp) throws Exception {
		choose(Activity.RESULT_OK, new Intent().setData(pictureFile(bmp)));
	}

	/** A 400x200 picture, red on the left and blue on the right, into the 320x336 picture view. */
	protected void pickRedBlue() throws Exception {
		pick(picture(400, 200, 0xFFFF0000, 0xFF0000FF));
	}

	/** The picture as a PNG file, as a gallery hands it over. */
	protected Uri pictureFile(Bitmap bmp) throws Exception {
		File f = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(f);
	}

	/** The user picks the item of the spinner. */
	protected static void pickItem(Spinner s, int position) {
		// Calls the listener directly so the event fires at once. The spinner's own selection does
		// not change.
		s.getOnItemSelectedListener().onItemSelected(s, null, position, position);
	}

	/** The font dialog's size spinner, the one after the colour spinner. */
	protected static Spinner sizeSpinner() {
		Spinner colour = main.mostCurrent._colorsp.getObject();
		ViewGroup panel = (ViewGroup) colour.getParent();
		// This relies on the size spinner being the next child after the colour spinner in the
		// same parent.
		return (Spinner) panel.getChildAt(panel.indexOfChild(colour) + 1);
	}

	/** From Gallery, busyst started as the host starts it; the app is paused while the chooser shows, and gets its answer before it resumes. */
	protected void choose(int resultCode, Intent data) {
		click(main.mostCurrent._chimgbtn);
		// Robolectric only records startService, so busyst is built and started here from the
		// intent that the click sent.
		Robolectric.buildService(busyst.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Android delivers the result while the activity is paused and resumes it afterwards, so
		// events raised by the result wait for the resume.
		controller.pause();
		shadowOf(activity).receiveResult(chooser, resultCode, data);
		controller.resume();
		idle();
	}

	protected static Bitmap jpeg(File f) throws Exception {
		try (FileInputStream in = new FileInputStream(f)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	protected static boolean near(int expected, int actual) {
		// A tolerance of 40 per channel absorbs scaling and JPEG error. Alpha must match exactly,
		// so a transparent 0 never passes for an opaque colour.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 40 && Color.alpha(expected) == Color.alpha(actual);
	}
}
