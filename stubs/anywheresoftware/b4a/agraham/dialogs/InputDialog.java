// Stand-in for the Dialogs library's InputDialog: a text prompt. Show is modal: it handles the main
// thread's messages in a nested loop until a button is pressed, and returns the button; ShowAsync raises
// Dialog_Result(Result) when a button is pressed.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.InputType;
import android.widget.EditText;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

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

    private interface Pressed {
        void on(int which);
    }

    private void show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon,
            boolean cancelable, final Pressed pressed) {
        final EditText edit = new EditText(ba.activity != null ? ba.activity : BA.applicationContext);
        edit.setText(input);
        edit.setInputType(password ? inputType | InputType.TYPE_TEXT_VARIATION_PASSWORD : inputType);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                input = edit.getText().toString();
                pressed.on(which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(edit.getContext()).setTitle(title).setMessage(message).setView(edit).setCancelable(cancelable);
        if (icon != null) b.setIcon(new BitmapDrawable(edit.getResources(), icon));
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        b.show();
    }

    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        final int[] result = {DialogResponse.CANCEL, 0};
        show(message, title, positive, cancel, negative, ba, icon, false, new Pressed() {
            public void on(int which) {
                result[0] = which;
                result[1] = 1;
            }
        });
        // the nested message loop: the main thread's messages are handled until a button is pressed
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (result[1] == 0) {
                Message m = (Message) next.invoke(queue);
                if (m == null) break;
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result[0];
    }

    public Object ShowAsync(String message, String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
            boolean cancelable) {
        final Object sender = new Object();
        show(message, title, positive, cancel, negative, ba, icon, cancelable, new Pressed() {
            public void on(int which) {
                ba.raiseEvent(sender, "dialog_result", which);
            }
        });
        return sender;
    }
}
