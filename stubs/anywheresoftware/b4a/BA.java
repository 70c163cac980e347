// Stand-in for the B4A runtime (not shipped with the app), written from the app's calls: a module's
// context, its subs found by lower-case name and raised as events, resumable subs waiting for events,
// and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static float density = 1f;
    public static Locale cul = Locale.US;
    public static String packageName;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public Context context;
    public Service service;
    public HashMap<String, Method> htSubs = new HashMap<>();
    public final BA sharedProcessBA;
    public BA activityBA;
    public final String className;
    private Exception lastException;
    private boolean paused;
    private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<>();
    private int nextRequestCode = 1;

    /** A resumable sub waiting for an event, from any sender when sender is null. */
    private static final class Waiter {
        final String event;
        final Object sender;
        final ResumableSub sub;
        final BA ba;

        Waiter(String event, Object sender, ResumableSub sub, BA ba) {
            this.event = event;
            this.sender = sender;
            this.sub = sub;
            this.ba = ba;
        }
    }

    private static Object currentSender;

    /** The object that raised the event being handled. */
    public static Object sender() {
        return currentSender;
    }

    private static final ArrayList<Waiter> waiters = new ArrayList<>();

    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        this.sharedProcessBA = sharedProcessBA;
        this.className = className;
        if (applicationContext == null) {
            applicationContext = (Application) context.getApplicationContext();
            BA.packageName = applicationContext.getPackageName();
            density = applicationContext.getResources().getDisplayMetrics().density;
        }
        if (sharedProcessBA != null) {
            htSubs = sharedProcessBA.htSubs;
            sharedProcessBA.activityBA = this;
        }
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    /** A sub that can stop at a Wait For and carry on with the event's values. */
    public abstract static class ResumableSub {
        public int state;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private BA processBA() {
        return sharedProcessBA != null ? sharedProcessBA : this;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers())) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public static void registerWaiter(String event, Object sender, ResumableSub sub, BA ba) {
        synchronized (waiters) {
            waiters.removeIf(w -> w.sub == sub);
            waiters.add(new Waiter(event.toLowerCase(cul), AbsObjectWrapper.unwrap(sender), sub, ba));
        }
    }

    private static Waiter takeWaiter(String event, Object sender) {
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                    waiters.remove(w);
                    return w;
                }
            }
        }
        return null;
    }

    /** Resumes the sub waiting for this event from this sender, if there is one. */
    public static boolean resumeWaiting(String event, Object sender, Object... params) throws Exception {
        Waiter w = takeWaiter(event.toLowerCase(cul), AbsObjectWrapper.unwrap(sender));
        if (w == null) {
            return false;
        }
        w.sub.resume(w.ba, params);
        return true;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** A waiting resumable sub takes the event first; otherwise the module's sub runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        // allowDuringPause and throwErrorIfMissing are ignored here: a missing sub just gives null
        // and events run even while the activity is paused, unlike B4A, which throws for a missing
        // sub when asked to and skips events raised during a pause.
        event = event.toLowerCase(cul);
        try {
            if (resumeWaiting(event, sender, params)) {
                return null;
            }
            Method m = htSubs.get(event);
            if (m == null) {
                return null;
            }
            Object previous = sender();
            currentSender = sender;
            try {
                return m.invoke(null, params);
            } finally {
                currentSender = previous;
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isActivityPaused() {
        return paused;
    }

    public void setLastException(Exception e) {
        processBA().lastException = e;
    }

    public Exception getLastException() {
        return processBA().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** The activity of the module, or null for a service. */
    public Activity getActivity() {
        BA a = processBA().activityBA;
        return a != null && a.context instanceof Activity ? (Activity) a.context
                : context instanceof Activity ? (Activity) context : null;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = nextRequestCode++;
        processBA().resultListeners.put(code, listener);
        getActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult listener = processBA().resultListeners.remove(requestCode);
        if (listener != null) {
            listener.ResultArrived(resultCode, data);
        }
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(double value) {
        return value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15
                ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue())
                : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        String s = String.valueOf(o).trim();
        if (s.equalsIgnoreCase("true")) {
            return true;
        }
        if (s.equalsIgnoreCase("false")) {
            return false;
        }
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : (long) ObjectToNumber(o);
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    /** The index of the first value that equals test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (String.valueOf(values[i]).equals(String.valueOf(test))) {
                return i;
            }
        }
        return -1;
    }
}
