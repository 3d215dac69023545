// Stand-in for B4A's CheckBox and ToggleButton, which raise CheckedChange(Checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void events(final BA ba, String eventName) {
        super.events(ba, eventName);
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_checkedchange";
        if (eventName.length() == 0 || ba.findSub(sub) == null) return;
        getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton b, boolean checked) {
                ba.raiseEvent(b, sub, checked);
            }
        });
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(BA ba) {
            return new CheckBox(ba.context);
        }
    }

    public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
        @Override
        protected ToggleButton createView(BA ba) {
            return new ToggleButton(ba.context);
        }

        public void setTextOn(String text) {
            getObject().setTextOn(text);
            getObject().setChecked(getObject().isChecked());
        }

        public void setTextOff(String text) {
            getObject().setTextOff(text);
            getObject().setChecked(getObject().isChecked());
        }
    }
}
