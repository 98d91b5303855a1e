// Stand-in for the B4A runtime's CompoundButtonWrapper.
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends ViewWrapper.TextViewWrapper<RadioButton> {
		protected RadioButton createView(BA ba) {
			return new RadioButton(ba.context);
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
