// Stand-in for the B4A runtime's BA: the context of a module (process, activity, service or class
// instance) with its table of subs, event dispatch, Wait For bookkeeping and B4A's conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    private static Handler handler;

    public HashMap<String, Method> htSubs;
    public final Object target;
    public final String className;
    public Context context;
    public Activity activity;
    public BA processBA;
    public Service service;
    public Object vg;
    private boolean activityPaused = true;
    private Exception lastException;

    /** A class module instance: events go to the instance's subs. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.target = target;
        this.htSubs = htSubs;
        this.className = className;
        this.context = parent.context;
        this.activity = parent.activity;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
    }

    /** A module (service or activity): its subs are static methods of the module class. */
    public BA(Context context, Object vg, Object processBA, String packageName, String className) {
        this.target = null;
        this.className = className;
        this.context = context;
        this.vg = vg;
        if (context instanceof Activity) activity = (Activity) context;
        if (context != null) applicationContext = (Application) context.getApplicationContext();
        if (processBA instanceof BA) {
            this.processBA = (BA) processBA;
            this.htSubs = this.processBA.htSubs;
        }
    }

    public static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Method m : c.getMethods()) {
            if (m.getName().startsWith("_") && m.getDeclaringClass() == c) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
        }
    }

    public Method findSub(String name) {
        return htSubs == null ? null : htSubs.get(name.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored in this stub, so events reach the subs of a paused activity; B4A
     * drops events raised while the activity is paused unless this flag is set.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(Locale.ROOT);
        // an activity's events go to its process, where its subs wait
        if (ResumableSub.deliver(this, event, sender, params) || (processBA != null && ResumableSub.deliver(processBA, event, sender, params))) return null;
        Method m = findSub(event);
        if (m == null) {
            if (throwErrorIfMissing) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        return invoke(m, target, params);
    }

    public static Object invoke(Method m, Object target, Object[] params) {
        try {
            if (params != null && params.length != m.getParameterTypes().length)
                throw new RuntimeException("Sub " + m.getName() + " expects " + m.getParameterTypes().length + " arguments, got " + params.length);
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The BA of a module class (its static processBA field), or null when the module is not running. */
    public static BA moduleBA(Class<?> module) {
        try {
            Field f = module.getField("processBA");
            return (BA) f.get(null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void runHook(String name, Object target, Object[] args) {
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null && processBA != this) processBA.lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        return (long) ObjectToNumber(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        return "true".equalsIgnoreCase(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return ObjectToString(o);
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test != null && v != null && ObjectToString(test).equals(ObjectToString(v))) {
                return i;
            }
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean type) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                if (sb.length() > 1) sb.append(", ");
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class c, String name) {
        return Enum.valueOf(c, name);
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that holds Sleep or Wait For: a state machine resumed later on the main looper. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        boolean returnedFromSub;
        private static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();

        public abstract void resume(BA ba, Object[] result) throws Exception;

        public void resumeSafely(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        public static void waitFor(String event, BA ba, ResumableSub rs, Object filter) {
            waiters.add(new Object[] {event.toLowerCase(Locale.ROOT), ba, rs, filter});
        }

        private static boolean sameSender(Object filter, Object sender) {
            if (filter == null || filter == sender) return true;
            Object f = filter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) filter).getObjectOrNull() : filter;
            Object s = sender instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) sender).getObjectOrNull() : sender;
            return f != null && f == s;
        }

        /** Hands an event to the first sub waiting for it on that BA; true when one took it. */
        static boolean deliver(BA ba, String event, Object sender, Object[] params) {
            for (int i = 0; i < waiters.size(); i++) {
                Object[] w = waiters.get(i);
                if (w[0].equals(event) && (w[1] == ba || event.equals("complete")) && sameSender(w[3], sender)) {
                    waiters.remove(i);
                    ((ResumableSub) w[2]).resumeSafely((BA) w[1], params);
                    return true;
                }
            }
            return false;
        }

        /** Raises Complete(value) to the sub waiting for this one, after the caller got to its Wait For. */
        public static void returnFrom(final ResumableSub rs, final Object value) {
            if (rs.returnedFromSub) return;
            rs.returnedFromSub = true;
            handler().post(new Runnable() {
                public void run() {
                    deliver(null, "complete", rs, new Object[] {value});
                }
            });
        }
    }
}
