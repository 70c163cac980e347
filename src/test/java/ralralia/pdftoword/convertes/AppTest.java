package ralralia.pdftoword.convertes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import standin.StandInServer;

/** Starts the app as the host does: the starter service, then the main activity, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void startApp() throws Exception {
        StandInServer.start(0);
        resetProcess();
        beforeStart();
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        settle();
    }

    /** What a test sets up before the app starts. */
    protected void beforeStart() throws Exception {
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** A new process: the modules' static state as before the first start. */
    static void resetProcess() throws Exception {
        set(main.class, "processBA", null);
        set(main.class, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(starter.class, "processBA", null);
        set(BA.class, "applicationContext", null);
        ((Collection<?>) get(BA.class, "waiters")).clear();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        field(c, name).set(null, value);
    }

    static Object get(Class<?> c, String name) throws Exception {
        return field(c, name).get(null);
    }

    /** Runs the main looper until it and the app's background work have been quiet for a while. */
    protected void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 3000 && quiet < 40; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Presses the button with this text on the next dialog that shows, from within the main looper. */
    protected static void answerNextDialog(String text) {
        Dialog before = ShadowDialog.getLatestDialog();
        long deadline = System.currentTimeMillis() + 30000;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable[] clicker = new Runnable[1];
        clicker[0] = () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing() && click(d.getWindow().getDecorView(), text)) {
                return;
            }
            if (System.currentTimeMillis() < deadline) {
                handler.postDelayed(clicker[0], 20);
            }
        };
        handler.postDelayed(clicker[0], 20);
    }

    /** Clicks the shown view (a button or a list row) with this text. */
    protected static boolean click(View v, String text) {
        if (v instanceof TextView && shown(v) && ((TextView) v).getText().toString().equalsIgnoreCase(text)) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View
                    && !(target.getParent() instanceof AdapterView)) {
                target = (View) target.getParent();
            }
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                return list.performItemClick(target, position, list.getItemIdAtPosition(position));
            }
            return target.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts shown in the latest dialog. */
    protected static String dialogText() {
        StringBuilder sb = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && shown(v)) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    protected static boolean shown(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
