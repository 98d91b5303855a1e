// Stand-in for the B4A runtime's CompoundButtonWrapper.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	/** RadioButtons of one parent form a group: checking one unchecks the others. */
	public static class RadioButtonWrapper extends ViewWrapper.TextViewWrapper<RadioButton> {
		/**
		 * No checkedchange event is raised here, unlike the real RadioButton.
		 */
		protected RadioButton createView(BA ba) {
			RadioButton button = new RadioButton(ba.context);
			button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					if (checked && b.getParent() instanceof ViewGroup) {
						ViewGroup parent = (ViewGroup) b.getParent();
						for (int i = 0; i < parent.getChildCount(); i++) {
							if (parent.getChildAt(i) != b && parent.getChildAt(i) instanceof RadioButton)
								((RadioButton) parent.getChildAt(i)).setChecked(false);
						}
					}
				}
			});
			return button;
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
