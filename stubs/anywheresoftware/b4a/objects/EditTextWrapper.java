// Stand-in for the B4A runtime's EditTextWrapper: events enterpressed and focuschanged.
package anywheresoftware.b4a.objects;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	/**
	 * The real EditText also raises textchanged(old, new); this stub never does.
	 */
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_enterpressed")) {
			getObject().setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					ba.raiseEvent(v, eventName + "_enterpressed");
					return true;
				}
			});
		}
		if (ba.subExists(eventName + "_focuschanged")) {
			getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(v, eventName + "_focuschanged", hasFocus);
				}
			});
		}
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}
}
