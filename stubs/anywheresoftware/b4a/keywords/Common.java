// Stand-in for the B4A runtime (not shipped with the app), written from the app's calls: B4A's
// keywords (Wait For, CallSubDelayed, message boxes, toasts, logs, number formatting).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    /**
     * Density stays at 1 in this stub, unlike B4A, where it is the device's display density;
     * DipToCurrent reads BA.density instead.
     */
    public static float Density = 1f;
    private static final Random random = new Random();

    /** A view that the designer creates: _initialize first, then DesignerCreateView. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        BA.registerWaiter(event, sender, sub, ba);
    }

    /** Raises "complete" with the value, from the sub, once the caller had a chance to wait for it. */
    public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
        sub.completed = true;
        BA.handler.post(() -> {
            try {
                BA.resumeWaiting("complete", sub, value);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        });
    }

    /** Runs the module's sub once the current event has finished. */
    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayed2(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object... args) {
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        // The static sub is invoked directly on a later turn of the main looper; unlike B4A, the
        // target activity or service is not started or resumed first, and a sub matching no name
        // and argument count is skipped silently.
        BA.handler.post(() -> {
            for (Method m : cls.getDeclaredMethods()) {
                if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterCount() == args.length) {
                    try {
                        m.invoke(null, args);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                    return;
                }
            }
        });
    }

    public static void LogImpl(String id, String message, int color) {
        System.out.println(message);
        BA.Log(message);
    }

    public static Object Sender(BA ba) {
        return BA.sender();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.density);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** A random whole number from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** The number with digit grouping, at least minInt integer digits and at most maxFrac decimals. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format is ignored here, whereas B4A's smart string formatters such as $1.2{ } or
        // $Date{ } apply number or date formatting to the value.
        return BA.ObjectToString(value);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return list;
    }

    public static void StartActivity(BA ba, Object target) {
        Activity activity = ba.getActivity();
        Context context = activity != null ? activity : BA.applicationContext;
        Intent intent;
        if (target instanceof Intent) {
            intent = (Intent) target;
        } else if (target instanceof Class) {
            intent = new Intent(context, (Class<?>) target);
        } else {
            intent = new Intent(context, forName(BA.packageName + "." + String.valueOf(target).toLowerCase(BA.cul)));
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static AlertDialog.Builder builder(CharSequence message, CharSequence title, BA ba) {
        return new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title);
    }

    /** B4A's Positive, Cancel and Negative buttons; an empty text leaves the button out. */
    private static void buttons(AlertDialog.Builder b, String positive, String cancel, String negative,
            DialogInterface.OnClickListener click) {
        if (positive.length() > 0) {
            b.setPositiveButton(positive, click);
        }
        if (cancel.length() > 0) {
            b.setNeutralButton(cancel, click);
        }
        if (negative.length() > 0) {
            b.setNegativeButton(negative, click);
        }
    }

    /** Shows the dialog and raises msgbox_result (or the given event) with the pressed button. */
    private static AlertDialog showAsync(AlertDialog.Builder b, String positive, String cancel, String negative,
            boolean cancelable, BA ba, String event) {
        AlertDialog[] dialog = new AlertDialog[1];
        buttons(b, positive, cancel, negative, (d, which) -> ba.raiseEvent(dialog[0], event, which));
        b.setCancelable(cancelable);
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], event, DialogResponse.CANCEL));
        dialog[0] = b.show();
        return dialog[0];
    }

    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog.Builder b = builder(message, title, ba);
        if (icon != null && icon.getObject() != null) {
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        }
        return showAsync(b, positive, cancel, negative, cancelable, ba, "msgbox_result");
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return showAsync(builder(message, title, ba), "OK", "", "", true, ba, "msgbox_result");
    }

    /** Raises inputlist_result with the chosen index, or DialogResponse.CANCEL. */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        }
        AlertDialog[] dialog = new AlertDialog[1];
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setCancelable(cancelable)
                .setItems(texts, (d, which) -> ba.raiseEvent(dialog[0], "inputlist_result", which))
                .setOnCancelListener(d -> ba.raiseEvent(dialog[0], "inputlist_result", DialogResponse.CANCEL));
        dialog[0] = b.show();
        return dialog[0];
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * Modal as in B4A: returns the pressed button once it is pressed; the main looper's messages run
     * meanwhile.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, android.graphics.Bitmap icon, BA ba) {
        int[] result = {Integer.MIN_VALUE};
        // The icon argument is ignored in this stub, whereas B4A shows the given bitmap in the
        // dialog.
        AlertDialog.Builder b = builder(message, title, ba);
        buttons(b, positive, cancel, negative, (d, which) -> result[0] = which);
        b.setOnCancelListener(d -> result[0] = DialogResponse.CANCEL);
        AlertDialog dialog = b.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (result[0] == Integer.MIN_VALUE && dialog.isShowing()) {
                if (queue.isIdle()) {
                    SystemClock.sleep(10);
                    continue;
                }
                Message m = (Message) next.invoke(queue);
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result[0] == Integer.MIN_VALUE ? DialogResponse.CANCEL : result[0];
    }
}
