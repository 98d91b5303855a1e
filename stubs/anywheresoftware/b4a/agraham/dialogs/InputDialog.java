// Stand-in for the B4A Dialogs library: modal dialogs that return the button that closed them.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	/** A dialog that shows the views added to it. */
	public static class CustomDialog {
		private BALayout panel;
		private int response;

		public void AddView(View view, int left, int top, int width, int height) {
			if (panel == null)
				panel = new BALayout(view.getContext());
			panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		/**
		 * The icon argument is ignored in this stub, unlike the Dialogs library, which draws it
		 * near the dialog's title.
		 */
		public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			if (panel.getParent() != null)
				((ViewGroup) panel.getParent()).removeView(panel);
			response = Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setView(panel), positive, cancel, negative);
		}

		public int getResponse() {
			return response;
		}
	}

	/** A dialog that offers a row of colours; the one tapped last is the answer. */
	public static class ColorPickerDialog {
		private static final int[] colors = {0xFF000000, 0xFFFFFFFF, 0xFFFF0000, 0xFFFF9800, 0xFFFFFF00,
				0xFF00FF00, 0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFF888888};
		private int response, rgb = colors[0];

		public void Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			LinearLayout row = new LinearLayout(ba.context);
			for (final int color : colors) {
				View swatch = new View(ba.context);
				swatch.setBackgroundColor(color);
				swatch.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						rgb = color;
					}
				});
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * ba.context.getResources().getDisplayMetrics().density), 1);
				lp.setMargins(2, 2, 2, 2);
				row.addView(swatch, lp);
			}
			response = Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setView(row), positive, cancel, negative);
		}

		public int getResponse() {
			return response;
		}

		public int getRGB() {
			return rgb;
		}
	}
}
