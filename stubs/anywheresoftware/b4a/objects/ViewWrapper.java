// Stand-in for the B4A runtime's ViewWrapper: the members that all view wrappers share. Events
// are raised as <event name>_<event>, and a listener is set only where the module has that sub.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view of this wrapper. */
	protected abstract T createView(BA ba);

	public void Initialize(BA ba, String eventName) {
		T view = createView(ba);
		view.setId(++lastId);
		setObject(view);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/** Wires the view's events to the module's subs. */
	public void innerInitialize(final BA ba, final String eventName) {
		final View view = getObject();
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_touch")) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	/** The width given when the view was added, else its laid out width. */
	public static int widthOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		return lp instanceof BALayout.LayoutParams && lp.width >= 0 ? lp.width : v.getWidth();
	}

	public static int heightOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		return lp instanceof BALayout.LayoutParams && lp.height >= 0 ? lp.height : v.getHeight();
	}

	public int getWidth() {
		return widthOf(getObject());
	}

	public int getHeight() {
		return heightOf(getObject());
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	/** The members of views that show text. */
	public abstract static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
		public void setText(CharSequence text) {
			getObject().setText(text);
		}

		public String getText() {
			return getObject().getText().toString();
		}

		public void setTextColor(int color) {
			getObject().setTextColor(color);
		}

		public void setTextSize(float size) {
			getObject().setTextSize(size);
		}

		public void setTypeface(Typeface typeface) {
			getObject().setTypeface(typeface);
		}
	}
}
