// Stand-in for the B4A runtime's ActivityWrapper: the activity's panel, its layouts and its menu.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Loads res/layout/<name>.xml over the whole activity, lays it out at once so that its views
	 * have their sizes, and binds each view with an id to the module's field _<id>, its events
	 * raised under that id.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		// Reads an Android XML layout here; the real runtime loads the layout's .bal file from the
		// assets.
		int res = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		View root = LayoutInflater.from(ba.context).inflate(res, ba.vg, false);
		int w = ba.vg.getWidth(), h = ba.vg.getHeight();
		ba.vg.addView(root, new BALayout.LayoutParams(0, 0, w, h));
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		bind(root, ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			Field field = ba.activity.getClass().getField("_" + id);
			AbsObjectWrapper<View> wrapper = (AbsObjectWrapper<View>) field.get(ba.activity);
			wrapper.setObject(view);
			((ViewWrapper<View>) wrapper).innerInitialize(ba, id);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
		}
	}

	public void AddMenuItem(String title, String eventName) {
		B4AMenuItem item = new B4AMenuItem(title, null, eventName, false);
		((B4AActivity) ((View) getObject()).getContext()).addMenuItem(item);
	}
}
