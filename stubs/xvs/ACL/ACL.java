// Stand-in for the ACL camera library. No camera device is rebuilt here: the "preview" is a view
// that shows a fixed frame, and TakePicture hands over that frame as a JPEG. rotateBitmap2 is real.
package xvs.ACL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ACL {
	private BA ba;
	private String eventName;
	private View preview;

	/** Puts the preview in the panel and raises <event>_ready(true). */
	public void Initialize(final BA ba, ViewGroup panel, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		preview = new View(ba.context);
		preview.setBackground(new BitmapDrawable(ba.context.getResources(), frame()));
		panel.addView(preview, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(ACL.this, ACL.this.eventName + "_ready", true);
			}
		});
	}

	/** The frame the stand-in camera sees, as a landscape sensor does: sky over grass. */
	private static Bitmap frame() {
		Bitmap bmp = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		Paint p = new Paint();
		p.setColor(0xFF2196F3);
		c.drawRect(0, 0, 320, 120, p);
		p.setColor(0xFF4CAF50);
		c.drawRect(0, 120, 320, 240, p);
		return bmp;
	}

	/**
	 * Does nothing in this stub, unlike the ACL library, which sets the camera's flash mode to
	 * auto.
	 */
	public void FlashAuto() {
	}

	/**
	 * Does nothing in this stub, unlike the ACL library, which sets the camera to portrait
	 * orientation.
	 */
	public void OriPortrait() {
	}

	public void StartPreview() {
		preview.setVisibility(View.VISIBLE);
	}

	/** Raises <event>_picturetaken(jpeg) with the frame. */
	public void TakePicture() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		frame().compress(Bitmap.CompressFormat.JPEG, 95, out);
		final byte[] data = out.toByteArray();
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(ACL.this, eventName + "_picturetaken", (Object) data);
			}
		});
	}

	/** Ends the preview and takes it out of its panel. */
	public void Release() {
		if (preview != null && preview.getParent() != null)
			((ViewGroup) preview.getParent()).removeView(preview);
	}

	public Bitmap rotateBitmap2(byte[] data, int degrees) {
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix m = new Matrix();
		m.postRotate(degrees);
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
	}
}
