// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a scroll view over a panel of the
// given width.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private int innerWidth;

	protected HorizontalScrollView createView(BA ba) {
		HorizontalScrollView sv = new HorizontalScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		return sv;
	}

	public void Initialize(BA ba, int innerWidth, String eventName) {
		this.innerWidth = innerWidth;
		Initialize(ba, eventName);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject((ViewGroup) getObject().getChildAt(0));
		return p;
	}
}
