// Stand-in for the BetterImageView library's view: an ImageView that keeps the bitmap it shows.
package flm.b4a.betterimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BetterImageView extends ImageView {
	Bitmap bitmap;

	public BetterImageView(Context context) {
		super(context);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		bitmap = bm;
		super.setImageBitmap(bm);
	}
}
