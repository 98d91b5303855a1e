// Stand-in for the B4A runtime's CanvasWrapper: draws on a bitmap, or on a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

public class CanvasWrapper {
	private Canvas canvas;
	private Bitmap bitmap;

	/** Draws on a bitmap of the view's size that holds its background and becomes its background. */
	public void Initialize(View view) {
		int w = ViewWrapper.widthOf(view), h = ViewWrapper.heightOf(view);
		Initialize2(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, w, h);
			background.draw(canvas);
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		this.bitmap = bitmap;
		canvas = new Canvas(bitmap);
		canvas.save();
	}

	private static Paint paint(int color) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		p.setColor(color);
		return p;
	}

	private static Paint textPaint(Typeface typeface, float textSize) {
		Paint p = paint(0);
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		return p;
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = textPaint(typeface, textSize);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		return textPaint(typeface, textSize).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
		Rect r = new Rect();
		textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	/** Draws the source part (all of it when null) of the bitmap scaled into the destination. */
	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		canvas.drawBitmap(bmp, src, dest, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
		Paint p = paint(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawPath(path, p);
	}

	public void RemoveClip() {
		canvas.restore();
		canvas.save();
	}

	public BitmapWrapper getBitmap() {
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(bitmap);
		return b;
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}

		public int GetPixel(int x, int y) {
			return getObject().getPixel(x, y);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		/** Writes the bitmap in the format. The caller closes the stream. */
		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws IOException {
			getObject().compress(format, quality, out);
			out.flush();
		}
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			Path p = new Path();
			p.moveTo(x, y);
			setObject(p);
		}

		public void LineTo(float x, float y) {
			getObject().lineTo(x, y);
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public void setLeft(int v) {
			getObject().left = v;
		}

		public void setTop(int v) {
			getObject().top = v;
		}

		public void setRight(int v) {
			getObject().right = v;
		}

		public void setBottom(int v) {
			getObject().bottom = v;
		}
	}
}
