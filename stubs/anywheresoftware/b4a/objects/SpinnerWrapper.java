// Stand-in for B4A's Spinner: a drop-down list raising ItemClick(Position, Value) when the user picks.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private boolean quiet;

    @Override
    protected Spinner createView(BA ba) {
        Spinner s = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
        s.setAdapter(new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item));
        return s;
    }

    @Override
    public void events(final BA ba, String eventName) {
        super.events(ba, eventName);
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_itemclick";
        final SpinnerWrapper self = this;
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (self.quiet) {
                    self.quiet = false;
                    return;
                }
                ba.raiseEvent(getObject(), sub, position, adapter().getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        quiet = true;
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    public void Add(String item) {
        adapter().add(item);
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++) Add(BA.ObjectToString(items.Get(i)));
    }

    public void Clear() {
        adapter().clear();
    }

    public int getSize() {
        return adapter().getCount();
    }

    public String GetItem(int index) {
        return adapter().getItem(index);
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        if (index != getObject().getSelectedItemPosition()) quiet = true;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : adapter().getItem(i);
    }
}
