// Stand-in for the StickerView B4A library: a view over the picture with a sticker (the
// "watermark") that the user drags; getBitmap gives the background and the sticker as one picture.
package de.donmanfred;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class StickerViewWrapper extends ViewWrapper<StickerViewWrapper.StickerView> {
	protected StickerView createView(BA ba) {
		return new StickerView(ba.context);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	/** The new sticker, placed in the middle of the view. */
	public void setWaterMark(Bitmap sticker) {
		StickerView v = getObject();
		v.sticker = sticker;
		v.x = (widthOf(v) - sticker.getWidth()) / 2f;
		v.y = (heightOf(v) - sticker.getHeight()) / 2f;
		v.invalidate();
	}

	public Bitmap getBitmap() {
		StickerView v = getObject();
		Bitmap bmp = Bitmap.createBitmap(widthOf(v), heightOf(v), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		if (v.getBackground() != null) {
			v.getBackground().setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
			v.getBackground().draw(c);
		}
		v.drawSticker(c);
		return bmp;
	}

	public static class StickerView extends View {
		Bitmap sticker;
		float x, y, lastX, lastY;

		public StickerView(Context context) {
			super(context);
		}

		void drawSticker(Canvas c) {
			if (sticker != null)
				c.drawBitmap(sticker, x, y, null);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			drawSticker(canvas);
		}

		/** A drag that starts on the sticker moves it. */
		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				if (sticker == null || e.getX() < x || e.getY() < y || e.getX() > x + sticker.getWidth() || e.getY() > y + sticker.getHeight())
					return false;
			} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
				x += e.getX() - lastX;
				y += e.getY() - lastY;
				invalidate();
			}
			lastX = e.getX();
			lastY = e.getY();
			return true;
		}
	}
}
