// Stand-in for the BetterImageView library's wrapper: events click and touch(action, x, y).
package flm.b4a.betterimageview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class BetterImageViewWrapper extends ViewWrapper<BetterImageView> {
	public static final ImageView.ScaleType SCALETYPE_FIT_CENTER = ImageView.ScaleType.FIT_CENTER;
	public static final ImageView.ScaleType SCALETYPE_FIT_XY = ImageView.ScaleType.FIT_XY;

	protected BetterImageView createView(BA ba) {
		return new BetterImageView(ba.context);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public Bitmap getBitmap() {
		return getObject().bitmap;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		getObject().setScaleType(scaleType);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}
}
