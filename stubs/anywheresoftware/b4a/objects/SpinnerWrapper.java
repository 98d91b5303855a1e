// Stand-in for the B4A runtime's SpinnerWrapper: a list of strings; itemclick(position, value)
// is raised when the user picks an item other than the one shown.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int shown;

	protected Spinner createView(BA ba) {
		Spinner spinner = new Spinner(ba.context);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_itemclick")) {
			getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == shown)
						return;
					shown = position;
					ba.raiseEvent(parent, eventName + "_itemclick", position, adapter.getItem(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
		for (Object o : items.getObject())
			adapter.add(String.valueOf(o));
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public void setSelectedIndex(int index) {
		shown = index;
		getObject().setSelection(index);
	}
}
