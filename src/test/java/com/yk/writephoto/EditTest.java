/*
 * Tests the editing tools on a 400x200 picture, gray on the left and white on the right, picked
 * before each test and fitted into the 320x336 picture view. Each tool runs a session that adds an
 * overlay to the picture area: stickersview for stickers and text, civ for crop. save1btn merges
 * the overlay into imgv's bitmap and takes it away. discardbtn takes it away and leaves imgv
 * holding the very same Bitmap. Text colour and size come from the font dialog's spinners, and
 * share writes 1.jpg and starts a chooser.
 */
package com.yk.writephoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.keywords.Common;

/** Stickers, text, crop and share, on a picture that is gray on the left and white on the right. */
public class EditTest extends AppTest {
	private static final int GRAY = 0xFF808080, WHITE = 0xFFFFFFFF;
	private main m;

	@Before
	public void pickPicture() throws Exception {
		pick(picture(400, 200, GRAY, WHITE));
		m = main.mostCurrent;
	}

	/** The colour of sticker n: its hue is (n - 1) / 32 of the way round. */
	private static int stickerColour(int n) throws Exception {
		// Samples the asset (n).png at 48,48, the centre of a 96x96 sticker, so the checks compare
		// against the sticker's own colour rather than a fixed value.
		Bitmap b = Common.LoadBitmap(Common.File.getDirAssets(), "(" + n + ").png").getObject();
		return b.getPixel(48, 48);
	}

	private void tapSticker(int n) {
		// Stickers are numbered from 1 but the thumbnail array from 0.
		click(m._imgstickers[n - 1]);
	}

	@Test
	public void stickerIsPlacedDraggedAndSaved() throws Exception {
		click(m._stickersbtn);
		ViewGroup strip = m._svstickers.getPanel().getObject();
		assertTrue(m._svstickers.getVisible());
		assertEquals(32, strip.getChildCount());
		// The strip's panel holds all 32 thumbnails, the last one too.
		View last = strip.getChildAt(31);
		assertTrue(last.getLeft() + last.getWidth() <= strip.getWidth());
		tapSticker(1);
		View sv = m._stickersview.getObject();
		assertSame(m._pnlimg.getObject(), sv.getParent());
		// The 96x96 sticker starts in the middle of the 320x336 view, at 112,120; a drag moves it left by 100.
		drag(sv, 160, 168, 60, 168);
		click(m._save1btn);
		Bitmap b = m._imgv.getBitmap();
		// After the drag the sticker spans x 12 to 108, so 60 is on it. x 200 is on the white
		// half, which runs from 160 to 320.
		assertTrue(near(stickerColour(1), b.getPixel(60, 168)));
		assertTrue(near(WHITE, b.getPixel(200, 168)));
		assertNull(sv.getParent());
		assertFalse(m._svstickers.getVisible());
		click(m._stickersbtn);
		tapSticker(2);
		click(m._save1btn);
		b = m._imgv.getBitmap();
		// The second sticker lands in the middle again (x 112 to 208), and the first is still
		// there, so both reach the saved bitmap.
		assertTrue(near(stickerColour(1), b.getPixel(60, 168)) && near(stickerColour(2), b.getPixel(160, 168)));
	}

	@Test
	public void stickerDiscardLeavesThePicture() {
		Bitmap before = m._imgv.getBitmap();
		click(m._stickersbtn);
		tapSticker(3);
		click(m._discardbtn);
		// assertSame: discard must keep the same Bitmap object, not an equal copy.
		assertSame(before, m._imgv.getBitmap());
		assertNull(m._stickersview.getObject().getParent());
		assertTrue(m._txtbtn.getEnabled());
	}

	private void openText() {
		click(m._txtbtn);
		click(m._drawtextbtn);
	}

	private static boolean hasRed(Bitmap b) {
		// Only exact 0xFFFF0000 pixels count, so blended edge pixels of the text are left out.
		return rowsOf(b, 0xFFFF0000) > 0;
	}

	/** How many rows hold a pixel of the colour. */
	private static int rowsOf(Bitmap b, int colour) {
		int rows = 0;
		for (int y = 0; y < b.getHeight(); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (b.getPixel(x, y) == colour) {
					rows++;
					// break: a row counts once however many matching pixels it holds, so the count
					// follows the text's height rather than its length.
					break;
				}
			}
		}
		return rows;
	}

	@Test
	public void textIsAddedInTheChosenColourAndSizeAndSaved() {
		openText();
		assertTrue(m._pn1.getVisible());
		assertEquals("Enter Text", m._edittxt.getObject().getHint());
		m._edittxt.setText("Hello");
		click(m._addbtn);
		assertFalse(m._pn1.getVisible());
		assertSame(m._pnlimg.getObject(), m._stickersview.getObject().getParent());
		// A text session starts in red at size 40.
		int small = rowsOf(m._stickersview.getBitmap(), 0xFFFF0000);
		assertTrue(small > 10);
		// Colour item 1 and size item 24, which MainScreenTest maps to Blue and 117.
		pickItem(m._colorsp.getObject(), 1);
		pickItem(sizeSpinner(), 24);
		// The add hid the text panel; the slider shows it again so a second text can be added.
		click(m._sliderbtn);
		click(m._addbtn);
		// Size 117 against 40 is almost three times taller, so the check asks for more than twice
		// the rows.
		assertTrue(rowsOf(m._stickersview.getBitmap(), 0xFF0000FF) > 2 * small);
		click(m._save1btn);
		// The red text stayed in the overlay when the blue one was added, so both end up in imgv.
		assertTrue(hasRed(m._imgv.getBitmap()) && rowsOf(m._imgv.getBitmap(), 0xFF0000FF) > 0);
		assertFalse(m._save1btn.getVisible());
	}

	@Test
	public void enterAddsTextAndEmptyTextAddsNothing() {
		openText();
		// Done from the keyboard with empty text adds no overlay and leaves the panel open.
		m._edittxt.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		assertNull(m._stickersview.getObject().getParent());
		assertTrue(m._pn1.getVisible());
		m._edittxt.setText("Hi");
		m._edittxt.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		assertTrue(hasRed(m._stickersview.getBitmap()));
	}

	@Test
	public void cropKeepsOnlyTheWindow() {
		click(m._crop);
		View civ = m._civ.getObject();
		assertSame(m._pnlimg.getObject(), civ.getParent());
		// The window starts at 32,33-288,302; its top left corner is dragged onto the white half.
		drag(civ, 32, 33, 170, 120);
		click(m._save1btn);
		Bitmap b = m._imgv.getBitmap();
		for (int x = 0; x < b.getWidth(); x += 4) {
			int c = b.getPixel(x, b.getHeight() / 2);
			// 0 is let through for transparent pixels, such as the bands of a fitted picture.
			assertTrue(c == 0 || near(WHITE, c));
		}
		assertNull(civ.getParent());
	}

	@Test
	public void cropDiscardKeepsThePicture() {
		Bitmap before = m._imgv.getBitmap();
		click(m._crop);
		drag(m._civ.getObject(), 160, 168, 200, 168);
		click(m._discardbtn);
		assertSame(before, m._imgv.getBitmap());
		assertTrue(m._crop.getEnabled());
	}

	@Test
	public void shareWritesTheFileAndOffersIt() throws Exception {
		click(m._sharebtn);
		// Share writes 1.jpg in the app's external files folder.
		File f = new File(activity.getExternalFilesDir(null), "1.jpg");
		Bitmap b = jpeg(f);
		assertEquals(320, b.getWidth());
		// 156 rows: the transparent bands are trimmed as on save, 336 - 2 * 90.
		assertEquals(156, b.getHeight());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals("Do you see this?", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("file://" + f.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}
}
