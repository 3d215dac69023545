// Stand-in for B4A's ServiceHelper: starts the starter service before the first activity runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(Service service) {
    }

    public static void init() {
    }

    public static class StarterHelper {
        private static boolean started;
        private static Runnable waiting;

        public static boolean runWaitForLayouts() {
            return true;
        }

        /** Called by an activity: true when the starter service already ran, else it is started first. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean always) {
            if (started) return true;
            waiting = waitForLayout;
            try {
                String pkg = processBA.className.substring(0, processBA.className.lastIndexOf('.'));
                activity.startService(new Intent(activity, Class.forName(pkg + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            started = true;
            if (waiting != null) BA.handler().post(waiting);
            waiting = null;
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            r.run();
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }

        /**
         * The foreground flag and baClass are ignored and startService is always called, whereas
         * B4A's helper starts a foreground service when foreground is set.
         */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        /** A new process (a test) starts with no starter service. */
        public static void reset() {
            started = false;
            waiting = null;
        }
    }
}
