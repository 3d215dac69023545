// Stand-in for the Dialogs library's InputDialog: a text prompt. ShowAsync raises
// Dialog_Result(Result) when a button is pressed; Show needs a modal loop on the main thread, which
// this host has not, so it refuses.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class InputDialog {
    private String input = "";
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean password;

    public String getInput() {
        return input;
    }

    public void setInput(String text) {
        input = text;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public void setPasswordMode(boolean value) {
        password = value;
    }

    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        throw new UnsupportedOperationException("A modal InputDialog cannot block the main thread here; use ShowAsync.");
    }

    public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
            boolean cancelable) {
        final Object sender = new Object();
        final EditText edit = new EditText(ba.activity != null ? ba.activity : BA.applicationContext);
        edit.setText(input);
        edit.setInputType(password ? inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD : inputType);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                input = edit.getText().toString();
                ba.raiseEvent(sender, "dialog_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(edit.getContext()).setTitle(title).setMessage(message).setView(edit).setCancelable(cancelable);
        if (icon != null) b.setIcon(new BitmapDrawable(edit.getResources(), icon));
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        b.show();
        return sender;
    }
}
