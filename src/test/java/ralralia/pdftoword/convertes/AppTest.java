/*
 * Base for Robolectric tests that run the whole app. Each test resets the modules' static state,
 * starts StandInServer, the starter service and the main activity, then settles the main looper
 * and pending HTTP calls. Helpers build PDFs with PDFBox, serve them through a test document
 * provider, answer the picker and dialogs by clicking views with given text, and read the produced
 * DOCX with POI.
 */
package ralralia.pdftoword.convertes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collection;

import static org.junit.Assert.assertEquals;

import standin.StandInServer;

/** Starts the app as the host does: the starter service, then the main activity, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void startApp() throws Exception {
        StandInServer.start(0);
        // Static fields survive between tests in one JVM, so they are reset before the starter
        // runs again; each start then behaves like the first in a new process.
        resetProcess();
        // Subclasses override beforeStart to change state that the starter or activity reads while
        // starting.
        beforeStart();
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        settle();
    }

    /**
     * This flag belongs to the test instance, so each test gets its own temporary folder and
     * provider registration on first use.
     */
    private boolean docsReady;


    /** Clicks the select button and answers the picker with the document, or cancels with null. */
    protected void pick(String name) throws Exception {
        activity._btn_downloadmain.getObject().performClick();
        settle();
        // Asserting OPEN_DOCUMENT ties the button to the picker intent. A null name answers
        // RESULT_CANCELED with no data; otherwise the answer is RESULT_OK with the document's URI
        // from Docs.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        shadowOf(activity).receiveResult(request, name == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                name == null ? null : new Intent().setData(Docs.uri(name)));
        settle();
    }

    /** Puts the file into the test document provider. */
    protected void document(String name, byte[] content) throws Exception {
        // The provider is registered once under the authority "test.docs", with Docs.dir pointing
        // at a new temporary folder.
        if (!docsReady) {
            Docs.dir = Files.createTempDirectory("docs").toFile();
            Robolectric.setupContentProvider(Docs.class, "test.docs");
            docsReady = true;
        }
        Files.write(new File(Docs.dir, name).toPath(), content);
    }

    /** A PDF with a page for each text; a page without text gets a drawn box, as a scan would. */
    protected static byte[] pdf(String userPassword, String... pages) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            for (String text : pages) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    // An empty string draws a filled 200 by 300 rectangle at (100, 100) and no
                    // text, so the page has nothing to extract; otherwise the text becomes one
                    // line of 14-point Helvetica at (72, 700).
                    if (text.isEmpty()) {
                        cs.addRect(100, 100, 200, 300);
                        cs.fill();
                    } else {
                        cs.beginText();
                        cs.setFont(PDType1Font.HELVETICA, 14);
                        cs.newLineAtOffset(72, 700);
                        cs.showText(text);
                        cs.endText();
                    }
                }
            }
            // With a user password the saved PDF is encrypted under the owner password "owner";
            // null leaves it unencrypted.
            if (userPassword != null) {
                doc.protect(new StandardProtectionPolicy("owner", userPassword, new AccessPermission()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** Picks the PDF and presses Convert. */
    protected void pickAndConvert(String name, byte[] pdf) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        document(name, pdf);
        pick(name);
        activity._btn_convert.getObject().performClick();
        settle();
    }

    /** Every text that lbl_status_convert shows from now on. */
    protected java.util.List<String> labels() {
        java.util.List<String> labels = new java.util.ArrayList<>();
        activity._lbl_status_convert.getObject().addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(android.text.Editable s) {
                labels.add(s.toString());
            }
        });
        return labels;
    }

    /** The paragraphs of a DOCX in the save folder. */
    protected static String docxText(String name) throws Exception {
        // Each paragraph's text is followed by a newline, so paragraphs "a" and "b" give "a\nb\n".
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(new File(starter._thumucluu, name)))) {
            StringBuilder sb = new StringBuilder();
            for (XWPFParagraph p : doc.getParagraphs()) {
                sb.append(p.getText()).append('\n');
            }
            return sb.toString();
        }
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

    /**
     * Access is forced so that non-public fields can be reached; passing null as the instance
     * works only for static fields.
     */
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

    /** Runs the main looper until it and the app's HTTP calls have been quiet for a while. */
    protected void settle() throws InterruptedException {
        // Counts consecutive quiet rounds; the loop ends after 40 in a row, about 400 ms of looper
        // time, or after 3000 rounds.
        int quiet = 0;
        for (int i = 0; i < 3000 && quiet < 40; i++) {
            // A round is quiet when the main looper has nothing due and the OkHttp dispatcher has
            // no call running; the client checks cover rounds before httputils2service has created
            // or initialized it.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !(httputils2service._hc != null
                    && httputils2service._hc.IsInitialized()
                    && httputils2service._hc.getObject().dispatcher().runningCallsCount() > 0);
            // Each round advances the looper clock by 10 ms and also sleeps 10 ms of real time, so
            // OkHttp's threads can finish and post their callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Any busy round resets the count, so a response that arrives midway restarts the
            // 40-round wait.
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Presses the button with this text on the next dialog that shows, from within the main looper. */
    protected static void answerNextDialog(String text) {
        // The dialog showing now is remembered, so only a newer one is answered.
        Dialog before = ShadowDialog.getLatestDialog();
        long deadline = System.currentTimeMillis() + 30000;
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable[] clicker = new Runnable[1];
        // The runnable reposts itself every 20 ms on the main looper. It stops once it has clicked
        // a matching view in a newly shown dialog, or once 30 seconds of real time have passed. It
        // only runs while settle or something else drives the looper.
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
        // Text is compared ignoring case, and only for views that shown reports as visible; the
        // search goes depth first through the children.
        if (v instanceof TextView && shown(v) && ((TextView) v).getText().toString().equalsIgnoreCase(text)) {
            View target = v;
            // Climbs to the nearest clickable ancestor but stops below an AdapterView, because a
            // list row needs performItemClick for the list's item listener to run.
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

    static void texts(View v, StringBuilder sb) {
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
        // A view counts as shown only when it and each of its ancestors are VISIBLE; a GONE or
        // INVISIBLE parent hides it.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
