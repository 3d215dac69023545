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

    /** Shows the items at the spinner's text size. */
    private static class Adapter extends ArrayAdapter<String> {
        float textSize = 16;

        Adapter(android.content.Context c) {
            super(c, android.R.layout.simple_spinner_item);
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            ((android.widget.TextView) v).setTextSize(textSize);
            return v;
        }
    }

    @Override
    protected Spinner createView(BA ba) {
        Spinner s = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
        s.setAdapter(new Adapter(ba.context));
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

    private Adapter adapter() {
        return (Adapter) getObject().getAdapter();
    }

    public void setTextSize(float size) {
        adapter().textSize = size;
        adapter().notifyDataSetChanged();
    }

    public void setPrompt(String text) {
        getObject().setPrompt(text);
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
}
