package ralralia.pdftoword.convertes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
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
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        settle();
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
        for (int i = 0; i < 1000 && quiet < 10; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(10);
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
