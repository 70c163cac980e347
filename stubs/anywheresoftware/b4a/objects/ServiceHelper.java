// Stand-in for the B4A runtime: the starter service's helpers. Activities that wait for the starter
// are run once it has been created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> ba) {
            context.startService(intent);
        }

        /** The starter has been created by then, so the start runs at once. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static void runWaitForLayouts() {
            ArrayList<Runnable> list = new ArrayList<>(waitForLayouts);
            waitForLayouts.clear();
            for (Runnable r : list) {
                r.run();
            }
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
        }
    }
}
