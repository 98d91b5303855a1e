// Stand-in for the B4A runtime's PanelWrapper: a panel that places the views added to it.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public static final int TOUCH_ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int TOUCH_ACTION_UP = MotionEvent.ACTION_UP;
	public static final int TOUCH_ACTION_MOVE = MotionEvent.ACTION_MOVE;

	protected ViewGroup createView(BA ba) {
		return new BALayout(ba.context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/** Shows or hides the panel, fading it in over the given time. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		// Hiding is instant here; the real runtime fades out too.
		setVisible(visible);
		if (visible) {
			getObject().setAlpha(0f);
			getObject().animate().alpha(1f).setDuration(duration);
		}
	}
}
