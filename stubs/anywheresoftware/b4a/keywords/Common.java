// Stand-in for B4A's keywords (Common): every keyword is static, as the generated code reaches them
// through a null "__c" field. CallSub, Sleep and Wait For follow B4A's rules on Android's main looper.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final DateTime DateTime = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    public static final B4AApplication Application = null;
    private static ProgressDialog progressDialog;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int DipToCurrent(int length) {
        float d = BA.applicationContext == null ? Density : BA.applicationContext.getResources().getDisplayMetrics().density;
        return (int) (d * length);
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    public static double Round2(double n, int decimals) {
        double shift = Math.pow(10, decimals);
        return Math.round(n * shift) / shift;
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        f.setGroupingSize(3);
        return f.format(number);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }

    public static List ArrayToList(int[] array) {
        List l = new List();
        l.Initialize();
        for (int v : array) l.Add(v);
        return l;
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    public static String GetType(Object o) {
        return o == null ? "null" : o.getClass().getName();
    }

    public static boolean Initialized(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).IsInitialized() : o != null;
    }

    public static void LogImpl(String id, String message, int color) {
        android.util.Log.i("B4A", message);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static B4AException LastException(BA ba) {
        Exception e = ba.getLastException();
        if (e == null && ba.processBA != null) e = ba.processBA.getLastException();
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), e);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    private static Context context(BA ba) {
        if (ba != null && ba.activity != null) return ba.activity;
        return BA.applicationContext;
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(context(ba), "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        // B4A raises Msgbox_Result(Result) when the box is closed; this stub sets no listener on
        // its OK button and raises no event, and it returns the AlertDialog itself as the sender.
        return new AlertDialog.Builder(context(ba)).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final Object sender = new Object();
        new AlertDialog.Builder(context(ba)).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        ba.raiseEvent(sender, "inputlist_result", which);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        ba.raiseEvent(sender, "inputlist_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
                    }
                }).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeResize(dir, fileName, width, height, keepAspectRatio);
        return b;
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = context(ba);
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else if (activity instanceof Class) i = new Intent(c, (Class<?>) activity);
        else throw new IllegalArgumentException("Cannot start " + activity);
        if (!(c instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    // ---- subs called by name -------------------------------------------------------------------

    /** The module's BA and the sub's method, or null when the target has no such sub or is paused. */
    private static Object[] findSub(Object target, String sub) {
        if (target instanceof Class) {
            Class<?> module = (Class<?>) target;
            BA mba = BA.moduleBA(module);
            if (mba == null) return null;
            if (Activity.class.isAssignableFrom(module) && mba.isActivityPaused()) return null;
            Method m = mba.findSub(sub);
            return m == null ? null : new Object[] {mba, m, null};
        }
        if (target instanceof B4AClass) {
            BA cba = ((B4AClass) target).getBA();
            Method m = cba == null ? null : cba.findSub(sub);
            return m == null ? null : new Object[] {cba, m, target};
        }
        return null;
    }

    private static Object callSub(BA ba, Object target, String sub, Object... args) throws Exception {
        Object sender = ba == null ? null : ba.target;
        if (target instanceof BA.SubDelegator) {
            Object r = ((BA.SubDelegator) target).callSub(sub, sender, args);
            if (r != BA.SubDelegator.SubNotFound) return r;
        }
        Object[] found = findSub(target, sub);
        // When the target module is paused, B4A's CallSub returns an empty string; here findSub
        // gives null for that case, and so does this method.
        if (found == null) return null;
        BA.senderHolder.set(sender);
        return BA.invoke((Method) found[1], found[2], args);
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        return findSub(target, sub) != null;
    }

    public static boolean IsPaused(BA ba, Object module) {
        if (!(module instanceof Class)) return false;
        BA mba = BA.moduleBA((Class<?>) module);
        if (mba == null) return true;
        return Activity.class.isAssignableFrom((Class<?>) module) && mba.isActivityPaused();
    }

    public static Object CallSubNew(BA ba, Object target, String sub) throws Exception {
        return callSub(ba, target, sub);
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object arg1) throws Exception {
        return callSub(ba, target, sub, arg1);
    }

    public static Object CallSubNew3(BA ba, Object target, String sub, Object arg1, Object arg2) throws Exception {
        return callSub(ba, target, sub, arg1, arg2);
    }

    private static void callSubDelayed(final BA ba, final Object target, final String sub, final Object... args) {
        // B4A's CallSubDelayed starts a paused activity or a stopped service and then calls the
        // sub. This stub only posts the call to the main looper, and callSub drops it when the
        // target is paused or has no BA.
        BA.handler().post(new Runnable() {
            public void run() {
                try {
                    callSub(ba, target, sub, args);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        callSubDelayed(ba, target, sub);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg1) {
        callSubDelayed(ba, target, sub, arg1);
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, target, sub, arg1, arg2);
    }

    // ---- resumable subs ------------------------------------------------------------------------

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler().postDelayed(new Runnable() {
            public void run() {
                rs.resumeSafely(ba, null);
            }
        }, Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        BA.ResumableSub.waitFor(event, ba, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.ResumableSub.returnFrom(rs, value);
    }
}
