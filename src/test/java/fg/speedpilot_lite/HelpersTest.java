/*
 * Exercises two helper classes directly on a started main. The first is fscustomdialog, shown over
 * main's activity with a title, a label as content and Yes and No buttons; the button pressed must
 * reach a caller's dlg_Result sub. The second is clssharefile, whose share intent must carry a
 * content URI that reads back the report written to its external folder. The button helper
 * searches main's window for the visible button with a given text, because the dialog builds its
 * buttons at run time.
 */
package fg.speedpilot_lite;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers that no screen creates, used from the running app as a caller would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    private main m;

    @Before
    public void startApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        m = App.start().get();
    }

    /** A caller of the dialog: a class with the sub dlg_Result(Button). */
    public static class Caller extends B4AClass.ImplB4AClass {
        public String result;

        Caller(BA parent) {
            // The BA is created for this class, and loadHtSubs registers _dlg_result so that an
            // event raised with the prefix "dlg" finds it.
            ba = new BA(parent, this, null, "fg.speedpilot_lite.HelpersTest$Caller");
            ba.loadHtSubs(Caller.class);
        }

        public String _dlg_result(String button) {
            // The text of the pressed button is kept for the assertion.
            result = button;
            return "";
        }
    }

    private static Button button(View v, String text) {
        // Only a shown button counts, so a hidden one with the same text is passed over; the
        // search is depth first and returns the first match, or null.
        if (v instanceof Button && ((Button) v).getText().toString().equals(text) && v.isShown()) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    @Test
    public void theCustomDialogRaisesResultWithThePressedButton() throws Exception {
        Caller caller = new Caller(m.activityBA);
        fscustomdialog dialog = new fscustomdialog();
        // The dialog is hosted on main's activity panel and raises its result into the caller
        // under the prefix "dlg".
        dialog._initialize(m.activityBA, caller, AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), m._activity.getObject()), "dlg");
        dialog._settitle("Delete the race?");
        LabelWrapper content = new LabelWrapper();
        content.Initialize(m.activityBA, "");
        content.setText("The race and its times are deleted.");
        content.getObject().layout(0, 0, 500, 100);
        dialog._addcontentview(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), content.getObject()));
        dialog._show(Common.ArrayToList(new String[] {"Yes", "No"}), null);
        // The wait lets the dialog appear before its button is looked up.
        App.idle(500);
        button(m.getWindow().getDecorView(), "No").performClick();
        App.idle(100);
        assertEquals("No", caller.result);
    }

    @Test
    public void aFileInTheExternalFolderIsSharedThroughAContentUri() throws Exception {
        clssharefile share = new clssharefile();
        share._initialize(m.activityBA);
        byte[] report = "km;time\n12.5;00:10:00\n".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(share._externaldir, "report.csv").toPath(), report);
        share._shareapkfile(share._externaldir, "The rally", "Times", "report.csv");
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share intent may be started from the application or from the activity, so both are
        // checked.
        if (sent == null) sent = shadowOf(m).getNextStartedActivity();
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Reading through the content resolver shows that the URI leads to the same bytes that
        // were written.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(report, in.readAllBytes());
        }
        // attached from the external folder itself, the file is not copied onto itself
        share._shareapkfileattached(share._externaldir, "The rally", "Times", "report.csv", "");
        assertArrayEquals(report, Files.readAllBytes(new File(share._externaldir, "report.csv").toPath()));
    }
}
