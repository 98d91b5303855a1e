// Stand-in for the CropImageView B4A library: shows a picture with a crop window that the user
// moves (a drag inside it) and sizes (a drag from a corner); getCroppedImage gives what is inside.
package de.donmanfred;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CropImageViewWrapper extends ViewWrapper<CropImageViewWrapper.CropImageView> {
	protected CropImageView createView(BA ba) {
		return new CropImageView(ba.context);
	}

	/** Shows the picture, its crop window a tenth in from each side. */
	public void setImageBitmap(Bitmap bitmap) {
		CropImageView v = getObject();
		v.bitmap = bitmap;
		v.crop.set(bitmap.getWidth() / 10, bitmap.getHeight() / 10, bitmap.getWidth() * 9 / 10, bitmap.getHeight() * 9 / 10);
		v.invalidate();
	}

	public Bitmap getCroppedImage() {
		CropImageView v = getObject();
		return Bitmap.createBitmap(v.bitmap, v.crop.left, v.crop.top, v.crop.width(), v.crop.height());
	}

	public static class CropImageView extends View {
		Bitmap bitmap;
		final Rect crop = new Rect();
		private final Paint shade = new Paint(), frame = new Paint();
		private int corner = -1;
		private float lastX, lastY;

		public CropImageView(Context context) {
			super(context);
			shade.setColor(0x99000000);
			frame.setColor(Color.WHITE);
			frame.setStyle(Paint.Style.STROKE);
			frame.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
		}

		/** The scale from the picture to the view: the picture fits in the view. */
		private float scale() {
			return Math.min((float) widthOf(this) / bitmap.getWidth(), (float) heightOf(this) / bitmap.getHeight());
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (bitmap == null)
				return;
			canvas.save();
			canvas.scale(scale(), scale());
			// The picture is drawn from the view's top-left corner, where the library's view
			// centers it, so touch points here are only divided by the scale, with no offset.
			canvas.drawBitmap(bitmap, 0, 0, null);
			RectF c = new RectF(crop);
			canvas.drawRect(0, 0, bitmap.getWidth(), c.top, shade);
			canvas.drawRect(0, c.bottom, bitmap.getWidth(), bitmap.getHeight(), shade);
			canvas.drawRect(0, c.top, c.left, c.bottom, shade);
			canvas.drawRect(c.right, c.top, bitmap.getWidth(), c.bottom, shade);
			canvas.drawRect(c, frame);
			canvas.restore();
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (bitmap == null)
				return false;
			float x = e.getX() / scale(), y = e.getY() / scale();
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				float reach = 24 * getResources().getDisplayMetrics().density / scale();
				// Only the four corners and the inside of the window take a drag here, while the
				// library's view also sizes the window from its edges.
				int[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
				corner = -1;
				for (int i = 0; i < 4; i++) {
					if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach)
						corner = i;
				}
				if (corner < 0 && !crop.contains((int) x, (int) y))
					return false;
			} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
				int dx = Math.round(x - lastX), dy = Math.round(y - lastY);
				if (corner < 0) {
					dx = Math.max(-crop.left, Math.min(dx, bitmap.getWidth() - crop.right));
					dy = Math.max(-crop.top, Math.min(dy, bitmap.getHeight() - crop.bottom));
					crop.offset(dx, dy);
				} else {
					int min = 8;
					if (corner % 2 == 0)
						crop.left = Math.max(0, Math.min(crop.left + dx, crop.right - min));
					else
						crop.right = Math.min(bitmap.getWidth(), Math.max(crop.right + dx, crop.left + min));
					if (corner < 2)
						crop.top = Math.max(0, Math.min(crop.top + dy, crop.bottom - min));
					else
						crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.bottom + dy, crop.top + min));
				}
				invalidate();
			}
			lastX = x;
			lastY = y;
			return true;
		}
	}
}
