/*
 * Tests main's start screen and the controls outside picture editing: texts and icon glyphs, the
 * options menu, the exit dialog on the back key, home, the text panel's slider, the font dialog's
 * radio buttons and spinners, and the refusal to save during an edit. answer posts a tap to the
 * main looper. That tap runs when the looper idles, after the next step has shown its dialog. Menu
 * items are clicked on a RoboMenu filled by onCreateOptionsMenu.
 */
package com.yk.writephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/** Start, the menu, the exit dialog, home, the text panel and font dialog, save during an edit. */
public class MainScreenTest extends AppTest {
	@Test
	public void startShowsLayoutWithIconsAndDisabledEditButtons() {
		main m = main.mostCurrent;
		assertEquals("Choose Where Photos is?", m._lb1.getText());
		assertEquals("\uf015", m._homebtn.getText());
		assertEquals("\uf030\nFrom Camera", m._cambtn.getText());
		assertEquals("\uf125 Crop", m._crop.getText());
		assertNotNull(m._homebtn.getObject().getTypeface());
		assertFalse(m._txtbtn.getEnabled());
		assertEquals("Add Text", m._drawtextbtn.getText());
		// The save folder under DCIM already exists at start, before any save.
		assertTrue(new File(Common.File.getDirRootExternal(), "DCIM/WritePhotoEditor").isDirectory());
	}

	private RoboMenuItem menuItem(String title) {
		RoboMenu menu = new RoboMenu(activity);
		// Each call fills a new menu, so every click goes through onCreateOptionsMenu again.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		return (RoboMenuItem) menu.findMenuItem(title);
	}

	@Test
	public void menuAboutAndPlayStore() {
		menuItem("About").click();
		idle();
		assertEquals("Developer by Alex Morgan", ShadowToast.getTextOfLatestToast());
		menuItem("Developer Page on Play store").click();
		idle();
		assertEquals("https://play.google.com/store/apps/developer?id=AlexMorganDev",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuFacebookOpensAppElseWebPage() {
		menuItem("Facebook Profile").click();
		idle();
		assertEquals("fb://profile/0000000000", shadowOf(activity).getNextStartedActivity().getDataString());
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
		pm.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		pm.addIntentFilterForActivity(browser, web);
		// From here on, starting an intent that no activity matches throws. The profile link now
		// fails, and main falls back to the https page, which the registered browser filter
		// resolves.
		shadowOf(activity.getApplication()).checkActivities(true);
		menuItem("Facebook Profile").click();
		idle();
		assertEquals("https://facebook.com/alexmorgan.dev", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	private void back(int button) {
		// The key press opens the exit dialog; answer's posted tap then runs during idle, with the
		// dialog showing.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(button);
		idle();
	}

	@Test
	public void backKeyAsksBeforeExit() {
		back(DialogInterface.BUTTON_POSITIVE);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure to Exit app ?", shadowOf(d).getMessage());
		// The positive button reads No, so tapping it leaves the app running.
		assertEquals("No", d.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertFalse(activity.isFinishing());
		back(DialogInterface.BUTTON_NEGATIVE);
		// The negative button opens the app's market details page and finishes the activity.
		assertEquals("market://details?id=com.yk.writephoto", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyYesFinishes() {
		back(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Yes", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeResetsTheScreen() throws Exception {
		pickRedBlue();
		main m = main.mostCurrent;
		assertFalse(m._chimgbtn.getVisible());
		click(m._homebtn);
		assertNull(m._imgv.getBitmap());
		assertTrue(m._chimgbtn.getVisible() && m._cambtn.getVisible());
		assertFalse(m._txtbtn.getEnabled() || m._crop.getEnabled() || m._roleft.getVisible());
	}

	@Test
	public void sliderShowsAndHidesTheTextPanel() throws Exception {
		pickRedBlue();
		main m = main.mostCurrent;
		click(m._txtbtn);
		click(m._drawtextbtn);
		assertTrue(m._pn1.getVisible() && m._sliderbtn.getVisible());
		click(m._sliderbtn);
		assertFalse(m._pn1.getVisible());
		assertEquals("\uf100", m._sliderbtn.getText());
		click(m._sliderbtn);
		assertTrue(m._pn1.getVisible());
	}

	@Test
	public void fontDialogDoItSetsTheTappedFont() {
		final main m = main.mostCurrent;
		// Posted before settingbtn opens the font dialog, it runs during idle with the dialog
		// showing. It taps the radio tagged 7 and then the one tagged 3, and answer's later post
		// confirms.
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ViewGroup rows = (ViewGroup) m._ra[3].getObject().getParent();
				rows.findViewWithTag(7).performClick();
				rows.findViewWithTag(3).performClick();
			}
		});
		answer(DialogInterface.BUTTON_POSITIVE);
		click(m._settingbtn);
		// Only the last tapped radio stays checked.
		assertTrue(m._ra[3].getChecked());
		assertFalse(m._ra[7].getChecked());
		// Typefaces are compared by the width they give a sample string: font 3 must match and
		// font 1 must differ.
		assertEquals(width(Typeface.createFromAsset(activity.getAssets(), "3.ttf")), width(m._tfa.getObject()), 0.01);
		assertNotEquals(width(Typeface.createFromAsset(activity.getAssets(), "1.ttf")), width(m._tfa.getObject()), 0.01);
	}

	/**
	 * Width of a fixed sample at size 40, used as a fingerprint of the typeface.
	 */
	private static float width(Typeface t) {
		Paint p = new Paint();
		p.setTypeface(t);
		p.setTextSize(40);
		return p.measureText("Hello, try this");
	}

	/** The colour names map to their colours by position, the size items to their numbers. */
	@Test
	public void colourAndSizeSpinnersSetTheText() {
		main m = main.mostCurrent;
		int[] colours = {Common.Colors.Black, Common.Colors.Blue, Common.Colors.Cyan, Common.Colors.DarkGray, Common.Colors.Gray,
				Common.Colors.Green, Common.Colors.LightGray, Common.Colors.Magenta, Common.Colors.Red, Common.Colors.White, Common.Colors.Yellow};
		Spinner colour = m._colorsp.getObject();
		// Each of the 11 colour items is checked, from Yellow down to Black.
		for (int i = colours.length - 1; i >= 0; i--) {
			pickItem(colour, i);
			assertEquals(colours[i], main._colorint);
			assertEquals(colours[i], ((ColorDrawable) m._lbbcolor.getObject().getBackground()).getColor());
		}
		Spinner size = sizeSpinner();
		assertEquals(25, size.getCount());
		// Items run 21, 25, up to 117 in steps of 4, so item i is 21 + 4 * i: item 5 is 41, and
		// the default "33" is item 3.
		assertEquals("33", size.getSelectedItem());
		pickItem(size, 5);
		assertEquals(41, main._spnumber);
		pickItem(size, 24);
		assertEquals(117, main._spnumber);
	}

	@Test
	public void saveDuringAnEditIsRefused() throws Exception {
		pickRedBlue();
		main m = main.mostCurrent;
		click(m._crop);
		// The posted tap closes the Can't Save dialog that the save click opens.
		answer(DialogInterface.BUTTON_POSITIVE);
		click(m._savebtn);
		assertEquals("Can't Save", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		// The refused save wrote no file.
		assertEquals(0, new File(Common.File.getDirRootExternal(), "DCIM/WritePhotoEditor").list().length);
	}
}
