package ralralia.pdftoword.convertes;

import android.content.Intent;
import android.graphics.Bitmap;
import androidx.appcompat.app.AppCompatActivity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example3.customlistview;
import com.android.billingclient.api.BillingResult;
import com.fenrorel.b4a.controls.AnimatedGifViewWrapper;
import com.rootsoft.rspopupmenu.RSPopupMenu;
import de.torviro.AVLoadingIndicatorViewWrapper;
import de.torviro.AlertDialogBuilder;
import de.torviro.BottomNavigationItemWrapper;
import de.torviro.BottomNavigationViewWrapper;
import de.torviro.FilePickerDialogWrapper;
import de.torviro.NumberProgressBarWrapper;
import de.torviro.UniversalImageLoader;
import de.torviro.uilOptions;
import smm.smmcolordialogwrapper.colordialogwrapper;
import smm.smmpromptdialogwrapper.promptdialogwrapper;
import tastytoastwrapper.tastytoastWrapper;

/**
 * Main activity. Its static fields hold per-process state, and its instance fields hold views and
 * helpers that are rebuilt for each activity instance and reached through mostCurrent.
 */
public class main extends AppCompatActivity implements B4AActivity {
    public static String _folderapp = "";
    public static String _link_dev_app = "";
    public static boolean _maychixin_sap;
    public static int _rowheight;
    /**
     * Filled from the "server_filename" field of the upload response. It is static, so it is shared
     * across activity instances.
     */
    public static String _server_filename = "";
    public static B4XViewWrapper.XUI _xui;
    /**
     * The resumable subs reach the activity's fields through this static reference.
     */
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public clsadmob _ads = null;
    public AdViewWrapper _banneradfixedsize = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public clsfile _fm = null;
    public filenamegetter2022 _fileinfo2022 = null;
    public pickfile2022 _filepicknew = null;
    public FilePickerDialogWrapper _fp = null;
    public List _mangngonngu = null;
    public upload_multipart._upload_multipart_data _upfilepdf2word = null;
    public UniversalImageLoader _il = null;
    public uilOptions _iloptions = null;
    public RSPopupMenu _popupmenu2 = null;
    public tastytoastWrapper _tt = null;
    public UniversalImageLoader _il_circle = null;
    public uilOptions _iloptions_circle = null;
    public JavaObject _nativeme = null;
    public ButtonWrapper _cmdmenu = null;
    public RSPopupMenu _popupmenu = null;
    public BottomNavigationViewWrapper _navigation1 = null;
    public AnimatedGifViewWrapper _animatedgifview1 = null;
    public LabelWrapper _lblfakeads = null;
    public PanelWrapper _pnl_album = null;
    public PanelWrapper _pnl_download = null;
    public BottomNavigationItemWrapper _item1 = null;
    public BottomNavigationItemWrapper _item2 = null;
    public PanelWrapper _pnl_bannerads = null;
    public customlistview _xclv = null;
    public ButtonWrapper _btn_downloadmain = null;
    public ImageViewWrapper _dl_img_thumb = null;
    public LabelWrapper _dl_lbl_title = null;
    public LabelWrapper _dl_lbl_des = null;
    public ButtonWrapper _dl_btn_menu = null;
    public PanelWrapper _pnl_dl_item = null;
    public pressbacktoexit _d = null;
    public ButtonWrapper _cmd_openapp = null;
    public LabelWrapper _lbl_titleapp = null;
    public PanelWrapper _pnl_currentdown = null;
    public LabelWrapper _lbl_status_convert = null;
    public ButtonWrapper _btn_convert = null;
    public NumberProgressBarWrapper _numberprogressbar1 = null;
    public AVLoadingIndicatorViewWrapper _loadingindicatorview1 = null;
    public ButtonWrapper _cmd_gotoconvert = null;
    public sharelib _sharelib = null;

    public static String _dinhdangxuat = "";
    public static Map _gifscache;
    public static JavaObject _ion;
    public static String _link_privacy = "";
    public static String _rndmaychu = "";
    public static RuntimePermissions _rp;
    public static String _urlconfig = "";
    public starter _starter = null;
    /**
     * mostCurrent must already point at the new instance, since every view and helper is stored on
     * it. _server_filename and _rowheight are reset here, but _folderapp, _link_dev_app and
     * _maychixin_sap keep their values across activity instances.
     */
    public static String _globals() throws Exception {
        main.mostCurrent._ads = new clsadmob();
        main.mostCurrent._banneradfixedsize = new AdViewWrapper();
        main.mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
        main.mostCurrent._fm = new clsfile();
        main.mostCurrent._fileinfo2022 = new filenamegetter2022();
        main.mostCurrent._filepicknew = new pickfile2022();
        main.mostCurrent._fp = new FilePickerDialogWrapper();
        _server_filename = "";
        main.mostCurrent._mangngonngu = new List();
        main.mostCurrent._upfilepdf2word = new upload_multipart._upload_multipart_data();
        main.mostCurrent._il = new UniversalImageLoader();
        main.mostCurrent._iloptions = new uilOptions();
        _xui = new B4XViewWrapper.XUI();
        main.mostCurrent._popupmenu2 = new RSPopupMenu();
        main.mostCurrent._tt = new tastytoastWrapper();
        main.mostCurrent._il = new UniversalImageLoader();
        main.mostCurrent._iloptions = new uilOptions();
        main.mostCurrent._il_circle = new UniversalImageLoader();
        main.mostCurrent._iloptions_circle = new uilOptions();
        main.mostCurrent._nativeme = new JavaObject();
        main.mostCurrent._cmdmenu = new ButtonWrapper();
        main.mostCurrent._popupmenu = new RSPopupMenu();
        main.mostCurrent._navigation1 = new BottomNavigationViewWrapper();
        main.mostCurrent._animatedgifview1 = new AnimatedGifViewWrapper();
        main.mostCurrent._lblfakeads = new LabelWrapper();
        main.mostCurrent._pnl_album = new PanelWrapper();
        main.mostCurrent._pnl_download = new PanelWrapper();
        main.mostCurrent._item1 = new BottomNavigationItemWrapper();
        main.mostCurrent._item2 = new BottomNavigationItemWrapper();
        main.mostCurrent._pnl_bannerads = new PanelWrapper();
        main.mostCurrent._xclv = new customlistview();
        main.mostCurrent._btn_downloadmain = new ButtonWrapper();
        main.mostCurrent._dl_img_thumb = new ImageViewWrapper();
        main.mostCurrent._dl_lbl_title = new LabelWrapper();
        main.mostCurrent._dl_lbl_des = new LabelWrapper();
        main.mostCurrent._dl_btn_menu = new ButtonWrapper();
        main.mostCurrent._pnl_dl_item = new PanelWrapper();
        _rowheight = 0;
        main.mostCurrent._d = new pressbacktoexit();
        main.mostCurrent._cmd_openapp = new ButtonWrapper();
        main.mostCurrent._lbl_titleapp = new LabelWrapper();
        main.mostCurrent._pnl_currentdown = new PanelWrapper();
        main.mostCurrent._lbl_status_convert = new LabelWrapper();
        main.mostCurrent._btn_convert = new ButtonWrapper();
        main.mostCurrent._numberprogressbar1 = new NumberProgressBarWrapper();
        main.mostCurrent._loadingindicatorview1 = new AVLoadingIndicatorViewWrapper();
        main.mostCurrent._cmd_gotoconvert = new ButtonWrapper();
        return "";
    }


    public ActivityWrapper _activity;
    static boolean isFirst = true;

    public static Class<?> getObject() {
        return main.class;
    }

    /** Runs each module's _process_globals once per process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean processGlobalsRun;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ralralia.pdftoword.convertes",
                    "ralralia.pdftoword.convertes.main");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.setActivityPaused(true);
        setContentView(new anywheresoftware.b4a.BALayout(this));
        // The starter service runs first; the layout waits for it.
        if (starter.processBA == null) {
            ServiceHelper.StarterHelper.addWaitForLayout(this::afterFirstLayout);
            startService(new Intent(this, starter.class));
        } else {
            BA.handler.post(this::afterFirstLayout);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, null, processBA, "ralralia.pdftoword.convertes", "ralralia.pdftoword.convertes.main");
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        try {
            _globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null && processBA.isActivityPaused()) {
            processBA.setActivityPaused(false);
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityBA != null) {
            processBA.setActivityPaused(true);
            processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        }
    }

    /** Back goes to activity_keypress once the key is let go; false from it finishes the activity. */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
            BA.handler.post(() -> {
                Object handled = processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                if (Boolean.FALSE.equals(handled)) {
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[]{permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED});
        }
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("1", mostCurrent.activityBA);
        mostCurrent._item1.Initialize(mostCurrent.activityBA, "Convert", Colors.RGB(9, 119, 210), "ic_convert");
        mostCurrent._item2.Initialize(mostCurrent.activityBA, "Files", Colors.RGB(67, 160, 71), "ic_files");
        mostCurrent._navigation1.addTab(mostCurrent._item1.getObject());
        mostCurrent._navigation1.addTab(mostCurrent._item2.getObject());
        mostCurrent._popupmenu.Initialize(mostCurrent.activityBA, "popupmenu", mostCurrent._cmdmenu.getObject());
        mostCurrent._popupmenu.AddMenuItem(0, 0, "Convert new file");
        mostCurrent._popupmenu.AddMenuItem(2, 1, "Share app");
        mostCurrent._popupmenu.AddMenuItem(3, 2, "Rate app");
        mostCurrent._popupmenu.AddMenuItem(4, 3, "Feedback");
        mostCurrent._popupmenu.AddMenuItem(5, 4, "Privacy policy");
        mostCurrent._popupmenu.AddMenuItem(7, 5, "More apps");
        mostCurrent._popupmenu.AddMenuItem(8, 6, "Save folder");
        mostCurrent._popupmenu.AddMenuItem(9, 7, "Pro version");
        mostCurrent._popupmenu.AddMenuItem(10, 8, "Reset ads");
        _init_image_loader();
        mostCurrent._fm._initialize(processBA);
        mostCurrent._nativeme.InitializeContext(processBA);
        mostCurrent._mangngonngu.Initialize();
        for (String language : new String[]{"English", "Vietnamese", "French", "German", "Spanish", "Portuguese",
                "Russian", "Chinese", "Japanese", "Korean"}) {
            mostCurrent._mangngonngu.Add(language);
        }
        _rowheight = Common.DipToCurrent(70);
        mostCurrent._d._initialize(processBA);
        _batdauchuyenfilemoi();
        _khoitaoads();
        httpjob job = new httpjob();
        job._initialize(processBA, "fetch_data_online", getObject());
        job._download(starter._decryptstringads(_urlconfig));
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            return mostCurrent._d._pressback();
        }
        return false;
    }

    public static String _activity_permissionresult(String permission, boolean result) throws Exception {
        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && result) {
            _chonfile();
        }
        return "";
    }

    /** The pick-a-file state: only the select button shows. */
    public static String _batdauchuyenfilemoi() throws Exception {
        mostCurrent._pnl_currentdown.setVisible(false);
        mostCurrent._btn_downloadmain.setVisible(true);
        mostCurrent._btn_convert.setVisible(false);
        mostCurrent._lbl_status_convert.setText("");
        mostCurrent._numberprogressbar1.setProgress(0);
        mostCurrent._numberprogressbar1.setVisible(false);
        mostCurrent._loadingindicatorview1.setVisible(false);
        return "";
    }

    public static String _btn_downloadmain_click() throws Exception {
        _tienhanhchonfile();
        return "";
    }

    public static String _btn_convert_click() throws Exception {
        _upload_file();
        return "";
    }

    public static String _cmdmenu_click() throws Exception {
        mostCurrent._popupmenu.Show();
        return "";
    }

    public static String _cmd_gotoconvert_click() throws Exception {
        mostCurrent._navigation1.selectTab(0);
        return "";
    }

    /** The row's menu; the row's file name goes into xclv's tag for _popupmenu2_menuitemclick. */
    public static String _dl_btn_menu_click() throws Exception {
        android.view.View button = (android.view.View) Common.Sender(mostCurrent.activityBA);
        mostCurrent._xclv._asview().setTag(button.getTag());
        mostCurrent._popupmenu2.Initialize(mostCurrent.activityBA, "popupmenu2", button);
        mostCurrent._popupmenu2.AddMenuItem(3, 0, "Open");
        mostCurrent._popupmenu2.AddMenuItem(4, 1, "Share");
        mostCurrent._popupmenu2.AddMenuItem(5, 2, "Delete");
        mostCurrent._popupmenu2.AddMenuItem(6, 3, "Save as");
        mostCurrent._popupmenu2.Show();
        return "";
    }

    /** Delete? Yes (1) deletes the row's file from the save folder and reloads the list. */
    public static String _alertdialog_onclick(int button, int which) throws Exception {
        if (button == 1) {
            File.Delete(starter._thumucluu, BA.ObjectToString(mostCurrent._xclv._asview().getTag()));
            _hien_thi_downloaded_files();
        }
        return "";
    }

    /** 5 Stars (1) opens the store page, 1-4 Stars (-1) the feedback email, Cancel (0) nothing. */
    public static String _alertdialogxinsao_onclick(int button, int which) throws Exception {
        if (button == 1) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(
                    "https://play.google.com/store/apps/details?id=" + B4AApplication.getPackageName()));
        }
        if (button == -1) {
            sharelib._emailfeedback(mostCurrent.activityBA, "Rate app : " + B4AApplication.getLabelName(),
                    "Some things need improve: ");
        }
        return "";
    }

    public static String _dialog_request_permission() throws Exception {
        _rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
        return "";
    }

    /** From SDK 29 the system picker; below it the file-system picker, PDFs only. */
    public static String _chonfile() throws Exception {
        Phone phone = new Phone();
        if (phone.getSdkVersion() >= 29) {
            _selectfile();
        } else {
            mostCurrent._fp.Initialize(mostCurrent.activityBA, "fp");
            com.github.angads25.filepicker.model.DialogProperties properties = mostCurrent._fp.getProperties();
            properties.extensions = new String[]{"pdf"};
            mostCurrent._fp.setProperties(properties);
            mostCurrent._fp.show();
        }
        return "";
    }

    public static String _fp_onselectedfilepaths(String[] files) throws Exception {
        if (files.length > 0) {
            _nhatduocfile(_getpath(files[0]), _getfilename(files[0]));
        }
        return "";
    }

    public static String _getfilename(String fullPath) throws Exception {
        return fullPath.substring(fullPath.lastIndexOf("/") + 1);
    }

    public static String _getpath(String fullPath) throws Exception {
        return fullPath.contains("/") ? fullPath.substring(0, fullPath.lastIndexOf("/")) : "";
    }

    public static String _getfileext(String fileName) throws Exception {
        return fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
    }

    public static JavaObject _getba() throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(processBA);
        return jo;
    }

    public static JavaObject _getcontext() throws Exception {
        JavaObject jo = new JavaObject();
        return jo.InitializeContext(processBA);
    }

    /** The glyph of the FontAwesome font, drawn in colour on a square bitmap. */
    public static BitmapDrawable _fontawesometobitmap(String text, float fontSize, int color) throws Exception {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME());
        paint.setTextSize(Common.DipToCurrent((int) fontSize));
        paint.setColor(color);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        int size = Common.DipToCurrent((int) fontSize + 4);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(bitmap).drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2,
                paint);
        BitmapDrawable drawable = new BitmapDrawable();
        drawable.Initialize(bitmap);
        return drawable;
    }

    /** The text between start and end, or "" when either is missing. */
    public static String _extractstringsub(String text, String start, String end) throws Exception {
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    /** A row of the files list: layout item_dl with the file's name and description. */
    public static PanelWrapper _create_item_list_media(String fileName, String description, int width) throws Exception {
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(mostCurrent.activityBA, "");
        panel.setWidth(width);
        panel.setHeight(_rowheight);
        panel.LoadLayout("item_dl", mostCurrent.activityBA);
        mostCurrent._dl_lbl_title.setText(fileName);
        mostCurrent._dl_lbl_des.setText(description);
        mostCurrent._dl_btn_menu.setTag(fileName);
        return panel;
    }

    public static String _checkconsentandaddads() throws Exception {
        _loadads();
        return "";
    }

    /** The storage of the save folder's volume, in bytes. */
    public long totalSpace() {
        return new java.io.File(starter._thumucluu).getTotalSpace();
    }

    public long busySpace() {
        java.io.File folder = new java.io.File(starter._thumucluu);
        return folder.getTotalSpace() - folder.getFreeSpace();
    }

    /** The picked document: raises open2022file_result(true, "ContentDir", uri). */
    public void ProcessFileIntent(int resultCode, Intent data) {
        processBA.raiseEvent(null, "open2022file_result", true, File.ContentDir, data.getData().toString());
    }

    public void Cancel2022_select() {
        processBA.raiseEvent(null, "open2022file_result", false, "", "");
    }

    /** A text share Intent, in a chooser when chooser is "choose". */
    public Intent intnt(String message, String chooser) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        return chooser.equals("choose") ? Intent.createChooser(intent, "Share") : intent;
    }

    public static String _has_error_emailnow() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Has error when convert! Please email to me"), false);
        // The new-file state is reset before the feedback email is opened, so the app is ready for
        // another conversion when the user returns.
        _batdauchuyenfilemoi();
        sharelib._emailfeedback(mostCurrent.activityBA, "Error on app " + B4AApplication.getLabelName(),
                "I used your app but has error when converting, please fix it!");
        return "";
    }

    public static String _hc_responseerror(OkHttpClientWrapper.OkHttpResponse response, String reason, int statusCode,
            int taskId) throws Exception {
        // Only the error body is logged. The reason, status code and task id are not used.
        Common.LogImpl("52490369", response.getErrorResponse(), 0);
        return "";
    }

    public static String _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse response, int taskId) throws Exception {
        return "";
    }

    public static void _hien_thi_downloaded_files() throws Exception {
        // This starts a resumable sub and returns before it finishes, so callers cannot rely on
        // the list being shown yet.
        new ResumableSub_hien_thi_downloaded_files(null).resume(processBA, null);
    }

    public static String _hopthoai_moads() throws Exception {
        colordialogwrapper dialog = new colordialogwrapper();
        // The dialog result is delivered to handlers named with this prefix, so the string must
        // match those handler names exactly. The same applies to the other dialogs.
        dialog.Initialize(mostCurrent.activityBA, "promptads");
        dialog.setAnimationEnable(false);
        dialog.setContentText("You don't need to watch ads");
        dialog.setTitle("Are you enjoying Ad-free experience?");
        dialog.Show("Yes", "Cancel");
        return "";
    }

    public static String _hopthoai_mofamilyads() throws Exception {
        colordialogwrapper dialog = new colordialogwrapper();
        dialog.Initialize(mostCurrent.activityBA, "promptmoreapps");
        dialog.setAnimationEnable(false);
        dialog.setContentText("View can find more our interesting apps from Store");
        dialog.setTitle("More apps");
        dialog.Show("Yes", "Cancel");
        return "";
    }

    public static String _hopthoai_privacy() throws Exception {
        colordialogwrapper dialog = new colordialogwrapper();
        // This prefix is spelled "promtprivacy", and the result handlers must use the same
        // spelling.
        dialog.Initialize(mostCurrent.activityBA, "promtprivacy");
        dialog.setAnimationEnable(false);
        dialog.setContentText("Do you want to read more privacy policy");
        dialog.setTitle("Privacy Policy");
        dialog.Show("Yes", "Cancel");
        return "";
    }

    public static String _hopthoai_thongtinodia() throws Exception {
        // _nativeme must already be initialized to an object exposing totalSpace and busySpace.
        // The constructor in _globals alone does not do that.
        long totalSpace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("totalSpace", (Object[]) Common.Null));
        long busySpace = BA.ObjectToLongNumber(mostCurrent._nativeme.RunMethod("busySpace", (Object[]) Common.Null));
        promptdialogwrapper dialog = new promptdialogwrapper();
        dialog.Initialize(mostCurrent.activityBA, "promptodia");
        dialog.setDialogType(dialog.getDIALOG_TYPE_INFO());
        dialog.setTitle("Directory to save");
        dialog.setAnimationEnable(true);
        // Shows the save folder followed by "used/total" storage space
        dialog.setContentText("Phone/" + _folderapp + "\n" + _returnformatted(busySpace, "")
                + _returnformatted(totalSpace, "/"));
        dialog.Show("OK", "");
        return "";
    }

    public static String _iad_adclosed() throws Exception {
        try {
            // The next interstitial starts loading as soon as one closes, so it is ready for the
            // next show. A load error is recorded, not thrown.
            mostCurrent._iad.LoadAd(mostCurrent.activityBA);
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _iad_ready(boolean success) throws Exception {
        if (success) {
            Common.LogImpl("54128770", "iad is ready.", 0);
        } else {
            // On failure, LastException carries the reason the load failed.
            Common.LogImpl("54128773",
                    "Failed to load full screen ad: " + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),
                    0);
        }
        return "";
    }

    public static String _init_image_loader() throws Exception {
        // The toast helper is initialized here as well, so toasts are unavailable until this
        // method has run.
        main.mostCurrent._tt.Initialize(processBA);
        CanvasWrapper.BitmapWrapper loadingBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable loadingDrawable = new BitmapDrawable();
        loadingBitmap.Initialize(File.getDirAssets(), "loadingimage.png");
        loadingDrawable.Initialize(loadingBitmap.getObject());
        CanvasWrapper.BitmapWrapper emptyBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable emptyDrawable = new BitmapDrawable();
        emptyBitmap.Initialize(File.getDirAssets(), "noimage.png");
        emptyDrawable.Initialize(emptyBitmap.getObject());
        CanvasWrapper.BitmapWrapper failBitmap = new CanvasWrapper.BitmapWrapper();
        BitmapDrawable failDrawable = new BitmapDrawable();
        // The same noimage.png asset is used for both the empty-URI case and the failed-load case.
        failBitmap.Initialize(File.getDirAssets(), "noimage.png");
        failDrawable.Initialize(failBitmap.getObject());
        main.mostCurrent._iloptions.Initialize(processBA);
        // RGB_565 uses 2 bytes per pixel instead of 4. For example, a 1000x1000 thumbnail takes
        // about 2 MB of memory instead of 4 MB.
        main.mostCurrent._iloptions.bitmapConfig565().cacheInMemory(true).cacheOnDisc(true).delayBeforeLoading(0)
                .RoundedBitmapDisplayer(2, 2).showImageForEmptyUri(emptyDrawable.getObject())
                .showImageOnLoading(loadingDrawable.getObject()).showImageOnFail(failDrawable.getObject());
        main.mostCurrent._il.Initialize(processBA, "uil", main.mostCurrent._iloptions.build());
        main.mostCurrent._iloptions_circle.Initialize(processBA);
        uilOptions circleOptions = main.mostCurrent._iloptions_circle.bitmapConfig565().cacheInMemory(true)
                .cacheOnDisc(true).delayBeforeLoading(0);
        circleOptions.CircleBitmapDisplayer(0, 1.0F).showImageForEmptyUri(emptyDrawable.getObject())
                .showImageOnLoading(loadingDrawable.getObject()).showImageOnFail(failDrawable.getObject());
        // Both loaders use the "uil" event prefix, so their events reach the same handlers.
        main.mostCurrent._il_circle.Initialize(processBA, "uil", main.mostCurrent._iloptions_circle.build());
        return "";
    }

    /**
     * This is an empty handler, so the inputlist result event has a target and is discarded.
     */
    public static void _inputlist_result(int result) throws Exception {}

    public static Common.ResumableSubWrapper _ion_event(String methodName, Object[] args) throws Exception {
        // The sub starts at once. The returned wrapper lets callers wait for it to complete.
        ResumableSub_ion_Event event = new ResumableSub_ion_Event(null, methodName, args);
        event.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), event);
    }

    public static String _jobdone(httpjob job) throws Exception {
        // A failed job is ignored, so the remote flags and link keep whatever values they had
        // before.
        if (job._success) {
            try {
                // Remote config lines: 0 dev link, 1 update flag, 2 update url, 3 update message,
                // 4 promo flag, 5 promo message, 6 promo url, 9 _maychixin_sap flag
                if (job._jobname.equals("fetch_data_online")) {
                    _link_dev_app = Regex.Split("\n", job._getstring())[0];
                    if (Regex.Split("\n", job._getstring())[1].equals("1")) {
                        // The message is shown before the intent starts. The activity is then
                        // finished, so the promo check never runs after an update prompt.
                        Common.Msgbox(BA.ObjectToCharSequence(Regex.Split("\n", job._getstring())[3]),
                                BA.ObjectToCharSequence("Update new version"), mostCurrent.activityBA);
                        IntentWrapper intent = new IntentWrapper();
                        intent.Initialize("android.intent.action.VIEW", Regex.Split("\n", job._getstring())[2]);
                        Common.StartActivity(processBA, intent.getObject());
                        mostCurrent._activity.Finish();
                        // The caller receives the string form of true, not an empty string, when
                        // the activity has been handed off to the browser.
                        return BA.ObjectToString(true);
                    }
                    // This is reached only when the update flag was not "1".
                    if (Regex.Split("\n", job._getstring())[4].equals("1")) {
                        CharSequence message = BA.ObjectToCharSequence(Regex.Split("\n", job._getstring())[5]);
                        CharSequence title = BA.ObjectToCharSequence("New Interesred Apps");
                        int answer = Common.Msgbox2(message, title, "OK", "Cancel", "", (Bitmap) Common.Null,
                                mostCurrent.activityBA);
                        // Only the positive button opens the promo link. Cancel leaves the
                        // activity running.
                        if (answer == DialogResponse.POSITIVE) {
                            IntentWrapper intent = new IntentWrapper();
                            intent.Initialize("android.intent.action.VIEW", Regex.Split("\n", job._getstring())[6]);
                            Common.StartActivity(processBA, intent.getObject());
                            mostCurrent._activity.Finish();
                            return BA.ObjectToString(true);
                        }
                    }
                }
                // This runs for every successful job, not only fetch_data_online. A missing or
                // unparsable tenth line falls back to true instead of leaving the flag unchanged.
                try {
                    Common.LogImpl("53997727",
                            BA.ObjectToString(_maychixin_sap = BA.ObjectToBoolean(Regex.Split("\n",
                            job._getstring())[9])), 0);
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _maychixin_sap = true;
                    Common.LogImpl("53997730", BA.ObjectToString(true), 0);
                }
            } catch (Exception e) {
                processBA.setLastException(e);
            }
        }
        return "";
    }

    public static String _khoitaoads() throws Exception {
        // The ad helper must be initialized before the consent check, which then adds the ads.
        mostCurrent._ads._initialize(processBA);
        _checkconsentandaddads();
        return "";
    }

    public static BillingClientWrapper.BillingResultWrapper _launchbillingflow(BillingClientWrapper billing,
            BillingClientWrapper.SkuDetailsWrapper productDetails, String offerToken) throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject detailsParamsClass = new JavaObject();
        JavaObject detailsParamsBuilder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                detailsParamsClass.InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        // The object wrapped by productDetails is passed through unchanged, and the offer token is
        // attached to the same entry.
        detailsParamsBuilder.RunMethod("setProductDetails", new Object[]{productDetails.getObject()});
        detailsParamsBuilder.RunMethod("setOfferToken", new Object[]{offerToken});
        // The flow is launched with a single product. The list always holds exactly one params
        // entry.
        List detailsParamsList = Common.ArrayToList(
                new Object[]{detailsParamsBuilder.RunMethod("build", (Object[]) Common.Null)});
        JavaObject flowParamsClass = new JavaObject();
        JavaObject flowParamsBuilder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                flowParamsClass.InitializeStatic("com.android.billingclient.api.BillingFlowParams")
                .RunMethod("newBuilder", (Object[]) Common.Null));
        flowParamsBuilder.RunMethod("setProductDetailsParamsList", new Object[]{detailsParamsList.getObject()});
        BillingClientWrapper.BillingResultWrapper resultWrapper = new BillingClientWrapper.BillingResultWrapper();
        // Calls the underlying billing client directly to launch the flow with product details
        BillingResult result = (BillingResult) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                billing)).GetFieldJO("client")
                .RunMethod("launchBillingFlow",
                new Object[]{context.getObject(), flowParamsBuilder.RunMethod("build", (Object[]) Common.Null)});
        return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(resultWrapper, result);
    }

    /**
     * This opens the ad-free dialog rather than any ad.
     */
    public static String _lblfakeads_click() throws Exception {
        Common.LogImpl("52424833", "Da cick ads", 0);
        _hopthoai_moads();
        return "";
    }

    /**
     * Builds the three ad units from encoded ids. The banner view is always added to its panel,
     * but the banner and interstitial load only when ads have not been removed. mostCurrent must
     * already hold this activity.
     */
    public static String _loadads() throws Exception {
        String bannerId = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892935368<::8", 3L);
        String interstitialId = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::76892;787<8475:", 3L);
        String openAdId = mostCurrent._ads._decrypt("fd0dss0sxe06377<7;:33::768928;5;:;;3;<", 3L);
        mostCurrent._banneradfixedsize.Initialize2(mostCurrent.activityBA, "BannerAdFixedSize", bannerId,
                AdViewWrapper.SIZE_BANNER);
        // center the 320dip wide banner horizontally in its panel
        double freeWidth = mostCurrent._pnl_bannerads.getWidth() - Common.DipToCurrent(320);
        // Left offset is half the spare width. A 360dip panel gives (360 - 320) / 2 = 20dip. A
        // panel narrower than 320dip gives a negative offset, so the banner overhangs both edges
        // equally.
        mostCurrent._pnl_bannerads.AddView(mostCurrent._banneradfixedsize.getObject(), (int) (freeWidth / 2.0), 0, Common.DipToCurrent(320), Common.DipToCurrent(50));
        if (!starter._adsremoved) {
            mostCurrent._banneradfixedsize.LoadAd();
            mostCurrent._iad.Initialize(mostCurrent.activityBA, "iad", interstitialId);
            mostCurrent._iad.LoadAd(mostCurrent.activityBA);
        }
        // The open ad is fetched whether or not ads were removed.
        mostCurrent._ads._fetchopenad(openAdId, getObject(), "OpenAd");
        return "";
    }

    public static void _mobileads_ready() throws Exception {}

    public static void _msgbox_result(int result) throws Exception {}

    /**
     * Only tabs 0 and 1 are handled, and any other index changes nothing. Selecting tab 1 reloads
     * the downloaded-files list on every click.
     */
    public static String _navigation1_onnavigationitemclick(int index) throws Exception {
        if (index == 0) {
            mostCurrent._pnl_download.setVisible(true);
            mostCurrent._pnl_album.setVisible(false);
        }
        if (index == 1) {
            mostCurrent._pnl_album.setVisible(true);
            mostCurrent._pnl_download.setVisible(false);
            _hien_thi_downloaded_files();
        }
        return "";
    }

    /**
     * Stores folder and file name in the convert button's tag, so the convert step can read which
     * file to send.
     */
    public static String _nhatduocfile(String folder, String fileName) throws Exception {
        Common.LogImpl("5720897", "co the lay thang luon o day", 0);
        Common.LogImpl("5720898", folder + "/" + fileName, 0);
        Map fileInfo = new Map();
        fileInfo.Initialize();
        fileInfo.Put("folder", folder);
        fileInfo.Put("filename", fileName);
        mostCurrent._btn_convert.setTag(fileInfo.getObject());
        mostCurrent._pnl_currentdown.setVisible(true);
        mostCurrent._btn_downloadmain.setVisible(false);
        mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence(fileName));
        mostCurrent._btn_convert.setVisible(true);
        return "";
    }

    public static String _numberprogressbar1_onprogresschange(int progress, int max) throws Exception {
        return "";
    }

    public static void _open2022file_result(boolean success, String dir, String fileName) throws Exception {}

    public static String _openad_receivead() throws Exception {
        Common.LogImpl("56160385", "open ads loaded", 0);
        return "";
    }

    public static String _popupmenu2_dismiss() throws Exception {
        return "";
    }

    public static boolean _popupmenu2_menuitemclick(int itemIndex) throws Exception {
        // The list view's tag holds the path of the file the menu was opened for.
        String path = BA.ObjectToString(mostCurrent._xclv._asview().getTag());
        Common.LogImpl("52031619", BA.NumberToString(itemIndex), 0);
        // Only "save as" joins the path with starter._thumucluu. The share and open items use the
        // tag path as it is.
        if (itemIndex == 6) {
            path = File.Combine(starter._thumucluu, path);
            _saveas(File.OpenInput(_getpath(path), _getfilename(path)), "application/octet-stream", _getfilename(path));
        }
        if (itemIndex == 3) {
            mostCurrent._fm._opensharefile(true, path, mostCurrent._fm._travemimetype(path));
        }
        if (itemIndex == 4) {
            mostCurrent._fm._opensharefile(false, path, mostCurrent._fm._travemimetype(path));
        }
        if (itemIndex == 5) {
            // This only asks the question. The answer comes back through the "AlertDialog" event
            // name, so nothing is deleted here.
            AlertDialogBuilder builder = new AlertDialogBuilder();
            builder.Initialize(mostCurrent.activityBA, "AlertDialog");
            AlertDialogBuilder dialog = builder.setCancelable(true).setNegativeButton(BA.ObjectToCharSequence("No"))
                    .setPositiveButton(BA.ObjectToCharSequence("Yes"));
            String icon = BA.ObjectToString(Common.Chr(61736));
            // red trash icon
            dialog.setIcon2(_fontawesometobitmap(icon, 30.0F, android.graphics.Color.RED).getObject())
                    .setTitle(BA.ObjectToCharSequence("Delete?"))
                    .setMessage(BA.ObjectToCharSequence("Do you want to delete?")).show();
        }
        // Every path returns false.
        return false;
    }

    public static String _popupmenu_dismiss() throws Exception {
        return "";
    }

    public static boolean _popupmenu_menuitemclick(int itemIndex) throws Exception {
        // Indices 1 and 6 have no action.
        if (itemIndex == 10) {
            Common.CallSubDelayed(processBA, starter.getObject(), "ResetAds");
        }
        if (itemIndex == 9) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Pro version allow OCR PDF to Word, work with scanned PDF!"),
                    true);
            _btnremoveads_click();
        }
        if (itemIndex == 0) {
            mostCurrent._navigation1.selectTab(0);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Ready to convert new file...."), true);
            _batdauchuyenfilemoi();
        }
        if (itemIndex == 2) {
            String labelName = B4AApplication.getLabelName();
            _sharemessage(labelName
                    + " is a very good app! You can download here : https://play.google.com/store/apps/details?id="
                    + B4AApplication.getPackageName(), "choose");
        }
        if (itemIndex == 3) {
            // This is the only branch that returns early. The result is false like every other
            // path.
            _xin5sao();
            return false;
        }
        if (itemIndex == 4) {
            Common.LogImpl("52162721", "Gui email xin y kien", 0);
            sharelib._emailfeedback(mostCurrent.activityBA, "About app : " + B4AApplication.getLabelName(),
                    "Some things need improve: ");
        }
        if (itemIndex == 5) {
            Common.LogImpl("52162725", "Mo web privacy", 0);
            _hopthoai_privacy();
        }
        if (itemIndex == 7) {
            Common.LogImpl("52162730", "Intent dev apps", 0);
            _hopthoai_mofamilyads();
        }
        if (itemIndex == 8) {
            _hopthoai_thongtinodia();
        }
        return false;
    }

    /**
     * Process-wide values, set once per process rather than per activity instance.
     */
    public static String _process_globals() throws Exception {
        _ion = new JavaObject();
        _urlconfig = "myyux?44yzumfs3ytu4f2tsjiwn{j4xrfwyfuu8=4";
        _rndmaychu = "";
        _dinhdangxuat = "DOCX";
        _xui = new B4XViewWrapper.XUI();
        _link_privacy = "https://apps.example/p/privacy-policy.html";
        _link_dev_app = "";
        _gifscache = new Map();
        _folderapp = "PDF2Word-Converter";
        _rp = new RuntimePermissions();
        _maychixin_sap = true;
        return "";
    }

    public static String _promptads_click(String answer) throws Exception {
        // The match is exact and case-sensitive, so only "Yes" shows the ad.
        if (answer.equals("Yes")) {
            Common.LogImpl("53473410", "Hien thi quang cao fukll", 0);
            _show_full_ads();
        }
        return "";
    }

    public static String _promptmoreapps_click(String answer) throws Exception {
        if (answer.equals("Yes")) {
            Common.LogImpl("53735555", "Intent mo cua hang", 0);
            sharelib._xemthemapps(mostCurrent.activityBA, _link_dev_app);
        }
        return "";
    }

    public static String _promptodia_promptclick() throws Exception {
        return "";
    }

    public static String _promtprivacy_click(String answer) throws Exception {
        if (answer.equals("Yes")) {
            Common.StartActivity(processBA, Phone.PhoneIntents.OpenBrowser(_link_privacy));
        }
        return "";
    }

    // random string of lowercase letters a-z
    public static String _random_chu(int length) throws Exception {
        StringBuilderWrapper builder = new StringBuilderWrapper();
        builder.Initialize();
        for (int index = 1; index <= length; index++) {
            builder.Append(BA.ObjectToString(Common.Chr(Common.Rnd(97, 123))));
        }
        return builder.ToString();
    }

    // picks the unit from the number of decimal digits of the size
    public static String _returnformatted(long size, String prefix) throws Exception {
        String digits = BA.NumberToString(size);
        if (digits.length() < 4) {
            return prefix + Common.NumberFormat(size, 0, 2) + "Bytes";
        }
        if (digits.length() > 3 && digits.length() < 7) {
            return prefix + Common.NumberFormat(size / 1000.0, 0, 2) + "KB";
        }
        if (digits.length() > 6 && digits.length() < 10) {
            return prefix + Common.NumberFormat(size / 1E06, 0, 2) + "MB";
        }
        if (digits.length() > 9) {
            return prefix + Common.NumberFormat(size / 1E09, 0, 2) + "GB";
        }
        return "";
    }

    public static Common.ResumableSubWrapper _saveas(File.InputStreamWrapper source, String mimeType, String title)
            throws Exception {
        // The resumable sub starts running at once. The wrapper lets callers wait for it to
        // finish.
        ResumableSub_SaveAs saveAs = new ResumableSub_SaveAs(null, source, mimeType, title);
        saveAs.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), saveAs);
    }

    public static void _selectfile() throws Exception {
        new ResumableSub_SelectFile(null).resume(processBA, null);
    }

    public static String _setlines(LabelWrapper label, int lines) throws Exception {
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), label.getObject()))
                .RunMethod("setLines", new Object[]{lines});
        return "";
    }

    public static String _sharemessage(String message, String mode) throws Exception {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        // switchObjectToInt returns 0 when mode matches "choose", ignoring case. So "CHOOSE"
        // passes "choose", and any other mode passes "".
        String chooser = BA.switchObjectToInt(mode.toLowerCase(), "choose") != 0 ? "" : "choose";
        Intent intent = (Intent) context.RunMethod("intnt", new Object[]{message, chooser});
        IntentWrapper intentWrapper = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
        Common.StartActivity(processBA, intentWrapper.getObject());
        return "";
    }

    public static String _show_full_ads() throws Exception {
        try {
            // After a show, the next interstitial is requested right away so it is ready next
            // time. When none is ready, this only loads one.
            if (mostCurrent._iad.getReady()) {
                mostCurrent._iad.Show(mostCurrent.activityBA);
                mostCurrent._iad.LoadAd(mostCurrent.activityBA);
            } else {
                mostCurrent._iad.LoadAd(mostCurrent.activityBA);
            }
        } catch (Exception e) {
            // Errors are recorded and swallowed, so an ad failure never reaches the caller.
            processBA.setLastException(e);
        }
        return "";
    }

    public static String _startactivityforresult(IntentWrapper intent) throws Exception {
        JavaObject ba = _getba();
        // Each call replaces _ion with a new listener. The result arrives as the "ion" event.
        _ion = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                ba.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null));
        ba.RunMethod("startActivityForResult", new Object[]{_ion.getObject(), intent.getObject()});
        return "";
    }

    public static String _tienhanhchonfile() throws Exception {
        // Only the write permission is checked before choosing a file.
        if (!_rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
            _dialog_request_permission();
        } else {
            Common.LogImpl("5524293", "Da duoc cap quyen roi sao?", 0);
            _chonfile();
        }
        return "";
    }

    public static String _travetypeintet(String fileName) throws Exception {
        // The extension test ignores case.
        if (_getfileext(fileName).toUpperCase().equals("PDF")) {
            return "application/pdf";
        }
        // DOC and DOCX both map to application/msword. Any other extension gives an empty string.
        if (!_getfileext(fileName).toUpperCase().equals("DOC") && !_getfileext(fileName).toUpperCase().equals("DOCX")) {
            return "";
        }
        return "application/msword";
    }

    public static String _updateadsstate() throws Exception {
        if (starter._adsremoved) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Thank you for your updating to Pro version!"), false);
        }
        return "";
    }

    public static void _upfilepdf2word_complete(httpjob_upload_multipart_data job)
            throws Exception {
        new ResumableSub_upfilepdf2word_Complete(null, job).resume(processBA, null);
    }

    /**
     * Converts byte counts to a percentage and whole kilobytes. For example, 256000 of 512000
     * gives "Reading 50%-250KB / 500KB".
     */
    public static String _upfilepdf2word_progress(long uploaded, long total) throws Exception {
        double uploadedBytes = uploaded;
        double totalBytes = total;
        double percent = uploadedBytes / totalBytes * 100.0;
        Common.LogImpl("54784132", BA.NumberToString(percent), 0);
        double uploadedKb = uploadedBytes / 1024.0;
        String uploadedKbText = Common.NumberFormat(uploadedKb, 0, 0);
        double totalKb = totalBytes / 1024.0;
        Common.LogImpl("54784133", uploadedKbText + "KB / " + Common.NumberFormat(totalKb, 0, 0) + "KB", 0);
        // Errors while updating the views are recorded and swallowed, so progress events never
        // throw.
        try {
            mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Reading " + Common.NumberFormat(percent, 0, 0)
                    + "%-" + Common.NumberFormat(uploadedKb, 0, 0) + "KB / " + Common.NumberFormat(totalKb, 0, 0) + "KB"));
            // The percent is rounded to text and parsed back. It stays at 100 or below, so no
            // grouping separator appears in the parsed text.
            mostCurrent._numberprogressbar1.setProgress((int) Double.parseDouble(Common.NumberFormat(percent, 0, 0)));
            mostCurrent._numberprogressbar1.setProgressTextSize(25.0F);
            mostCurrent._numberprogressbar1.setSuffix("%");
            mostCurrent._numberprogressbar1.setVisible(true);
            mostCurrent._loadingindicatorview1.setVisible(false);
            mostCurrent._numberprogressbar1.setProgressTextVisible(true);
            if (mostCurrent._upfilepdf2word.chedo.equals("vip")) {
                // upload finished: the server now runs OCR, show the indeterminate indicator
                if (uploaded >= total) {
                    mostCurrent._numberprogressbar1.setVisible(false);
                    mostCurrent._loadingindicatorview1.setVisible(true);
                    mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Converting to Word with OCR (May be slow)..."));
                }
            } else {
                // In any other mode the determinate bar stays visible, even once the upload is
                // complete.
                mostCurrent._numberprogressbar1.setVisible(true);
                mostCurrent._loadingindicatorview1.setVisible(false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        return "";
    }

    public static void _upload_file() throws Exception {
        new ResumableSub_upload_file(null).resume(processBA, null);
    }

    public static String _xclv_itemclick(int index, Object value) throws Exception {
        // The clicked item's value is used directly as the file path.
        mostCurrent._fm._opensharefile(true, BA.ObjectToString(value), mostCurrent._fm._travemimetype(BA.ObjectToString(value)));
        return "";
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. The choice arrives through the
     * "alertdialogxinsao" event name.
     */
    public static String _xin5sao() throws Exception {
        AlertDialogBuilder builder = new AlertDialogBuilder();
        builder.Initialize(mostCurrent.activityBA, "alertdialogxinsao");
        AlertDialogBuilder dialog = builder.setCancelable(false).setNeutralButton(BA.ObjectToCharSequence("Cancel"))
                .setNegativeButton(BA.ObjectToCharSequence("1-4 Stars"))
                .setPositiveButton(BA.ObjectToCharSequence("5 Stars"));
        String icon = BA.ObjectToString(Common.Chr(61575));
        dialog.setIcon2(_fontawesometobitmap(icon, 30.0F, Colors.RGB(9, 119, 210)).getObject())
                .setTitle(BA.ObjectToCharSequence("Rate app"))
                .setMessage(BA.ObjectToCharSequence("I'm a new programmer, programming is my passion, if you like the app you can rate 5 stars or give suggestions!"))
                .show();
        return "";
    }

/**
 * Handles a finished upload. Outside "vip" mode, a successful response is parsed and its "scanned"
 * field picks the route: text containing "file is password protected", "false" or "true", all
 * compared in lower case. Any other value ends the flow with no action. A failed job resets the
 * screen and sends an error email.
 */
public static class ResumableSub_upfilepdf2word_Complete extends BA.ResumableSub {
    public ResumableSub_upfilepdf2word_Complete(ralralia.pdftoword.convertes.main parent,httpjob_upload_multipart_data _job) {
        this.parent = parent;
        this._job = _job;
    }
    ralralia.pdftoword.convertes.main parent;
    httpjob_upload_multipart_data _job;
    anywheresoftware.b4a.objects.collections.Map _maptaitemp = null;
    anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
    anywheresoftware.b4a.objects.collections.Map _root = null;
    String _scanned = "";
    int _result = 0;
    boolean _livekhong = false;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        // Each pass runs one state. `if (true) break` loops round to the next state, and `return`
        // either suspends after a WaitFor or ends the flow. States 48, 49 and 50 are resume points
        // that read the awaited values from result.
        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    if (true) break;

                case 1://if
                    this.state = 8;
                    // Only "vip" mode goes through states 3 to 7. Every other mode jumps straight
                    // to state 8.
                    if (parent.mostCurrent._upfilepdf2word.chedo.equals("vip")) {
                        this.state = 3;
                    };
                    if (true) break;

                case 3:
                    this.state = 4;
                    if (true) break;

                case 4://if
                    this.state = 7;
                    // In "vip" mode only status 555 starts the download. Any other status ends the
                    // flow silently.
                    if (_job._response.getStatusCode()==555) {
                        this.state = 6;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    Common.LogImpl("55242884","tai ve thoi",0);
                    Common.LogImpl("55242886",parent.mostCurrent._upfilepdf2word.maid,0);
                    _maptaitemp = new anywheresoftware.b4a.objects.collections.Map();
                    _maptaitemp.Initialize();
                    // Builds a request map such as {"type": "pro", "id": maid}.
                    _maptaitemp.Put("type","pro");
                    _maptaitemp.Put("id",parent.mostCurrent._upfilepdf2word.maid);
                    parent._day_ra_tai(_maptaitemp);
                    if (true) break;

                case 7:
                    // in "vip" mode the result is handled above and nothing else runs
                    this.state = 8;
                    if (true) return;

                case 8://if
                    this.state = 47;
                    if (_job._success) {
                        this.state = 10;
                    }
                    else {
                        this.state = 46;
                    }
                    if (true) break;

                case 10:
                    this.state = 11;
                    _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
                    _parser.Initialize(_job._getstring());
                    _root = _parser.NextObject();
                    parent._server_filename = BA.ObjectToString(_root.Get("server_filename"));
                    _scanned = BA.ObjectToString(_root.Get("scanned"));
                    if (true) break;

                case 11://if
                    this.state = 14;
                    // This check uses contains, so the phrase may sit inside a longer message. The
                    // checks below use exact equality.
                    if (_scanned.toLowerCase().contains("file is password protected")) {
                        this.state = 13;
                    }
                    if (true) break;

                case 13:
                    this.state = 14;
                    Common.Msgbox(BA.ObjectToCharSequence("This PDF is protected by password. Please remove password before convert"),BA.ObjectToCharSequence("PDF Password"),parent.mostCurrent.activityBA);
                    parent._batdauchuyenfilemoi();
                    // Ends the flow here, so the "false" and "true" branches below never run for a
                    // protected file.
                    return;

                case 14://if
                    this.state = 17;
                    // Because of the lower-casing, "False" and "FALSE" match as well.
                    if (_scanned.toLowerCase().equals("false")) {
                        this.state = 16;
                    }
                    if (true) break;

                case 16:
                    this.state = 17;
                    parent._chuyenfilefree();
                    if (true) break;

                case 17://if
                    this.state = 44;
                    if (_scanned.toLowerCase().equals("true")) {
                        this.state = 19;
                    }
                    if (true) break;

                case 19:
                    this.state = 20;
                    if (true) break;

                case 20://if
                    this.state = 43;
                    // Users who have not removed ads get the upgrade offer. Users who have removed
                    // ads go on to the OCR server check.
                    if (!parent.mostCurrent._starter._adsremoved /*boolean*/ ) {
                        this.state = 22;
                    }
                    else {
                        this.state = 30;
                    }
                    if (true) break;

                case 22:
                    this.state = 23;
                    // The reset runs before the dialog, so the screen is back at its starting
                    // state whatever the user picks.
                    parent._batdauchuyenfilemoi();
                    // The dialog is not cancelable. Any answer other than POSITIVE falls to the
                    // free conversion.
                    Common.Msgbox2Async(BA.ObjectToCharSequence("We found this PDF is scanned PDF, so we need use our OCR server to detect word and picture, it will be very expensive and little slow.\nTo support us, you need update app to Pro Version to can convert it into editable Word file. Or you can use FREE by using Word file with image."),BA.ObjectToCharSequence("Update to Pro to OCR Scanned PDF"),"Update to PRO","","(FREE) Use scanned DOCX",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),main.processBA,false);
                    // Resumes at state 48 with the pressed button in result[0].
                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                    this.state = 48;
                    return;
                case 48:
                    this.state = 23;
                    _result = (int) result[0];
                    ;
                    if (true) break;

                case 23://if
                    this.state = 28;
                    if (_result==DialogResponse.POSITIVE) {
                        this.state = 25;
                    }
                    else {
                        this.state = 27;
                    }
                    if (true) break;

                case 25:
                    this.state = 28;
                    parent._btnremoveads_click();
                    if (true) break;

                case 27:
                    this.state = 28;
                    parent._chuyenfilefree();
                    if (true) break;

                case 28:
                    this.state = 43;
                    if (true) break;

                case 30:
                    this.state = 31;
                    Common.LogImpl("55242944","Da la ban pro tien hanh chuyen doi thong qua may chu vip",0);
                    // Waits for _checkmaychuxin to finish. Its boolean result arrives in state 49.
                    Common.WaitFor("complete", main.processBA, this, parent._checkmaychuxin());
                    this.state = 49;
                    return;
                case 49:
                    this.state = 31;
                    _livekhong = (boolean) result[0];
                    ;
                    if (true) break;

                case 31://if
                    this.state = 42;
                    if (_livekhong) {
                        this.state = 33;
                    }
                    else {
                        this.state = 35;
                    }
                    if (true) break;

                case 33:
                    this.state = 42;
                    Common.ToastMessageShow(BA.ObjectToCharSequence("This is scanned PDF, so we will use OCR Converter to convert it. Please choice language of PDF...."),anywheresoftware.b4a.keywords.Common.True);
                    parent._dungmaychuxin();
                    if (true) break;

                case 35:
                    this.state = 36;
                    // Same shape as the upgrade dialog. POSITIVE resets the screen and sends the
                    // report email, and any other answer takes the free conversion.
                    Common.Msgbox2Async(BA.ObjectToCharSequence("Sorry our OCR Server is maintained. Please email to us if you see this error or temporary use FREE to scanned DOCX"),BA.ObjectToCharSequence("OCR Server is maintained"),"Report to fix","","(FREE) Use scanned DOCX",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),main.processBA,false);
                    Common.WaitFor("msgbox_result", main.processBA, this, null);
                    this.state = 50;
                    return;
                case 50:
                    this.state = 36;
                    _result = (int) result[0];
                    ;
                    if (true) break;

                case 36://if
                    this.state = 41;
                    if (_result==DialogResponse.POSITIVE) {
                        this.state = 38;
                    }
                    else {
                        this.state = 40;
                    }
                    if (true) break;

                case 38:
                    this.state = 41;
                    parent._batdauchuyenfilemoi();
                    parent.mostCurrent._sharelib._emailbaocaosucomaychu(parent.mostCurrent.activityBA);
                    if (true) break;

                case 40:
                    this.state = 41;
                    parent._chuyenfilefree();
                    if (true) break;

                case 41:
                    this.state = 42;
                    if (true) break;

                case 42:
                    this.state = 43;
                    if (true) break;

                case 43:
                    this.state = 44;
                    if (true) break;

                case 44:
                    this.state = 47;
                    if (true) break;

                case 46:
                    this.state = 47;
                    // On a failed job the reset comes before the error email.
                    parent._batdauchuyenfilemoi();
                    parent._has_error_emailnow();
                    if (true) break;

                case 47:
                    this.state = -1;
                    ;
                    if (true) break;
            }
        }
    }
}
/**
 * Lets the user pick a file, checks by its display name that it is a PDF, copies it into the
 * internal cache and hands the copy on.
 */
public static class ResumableSub_SelectFile extends BA.ResumableSub {
    public ResumableSub_SelectFile(ralralia.pdftoword.convertes.main parent) {
        this.parent = parent;
    }
    ralralia.pdftoword.convertes.main parent;
    boolean _success = false;
    String _dir = "";
    String _fullfilename = "";
    anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri1 = null;
    String _file_name_input = "";
    anywheresoftware.b4a.objects.collections.Map _mapluu = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    return;

                case 0:
                    this.state = 1;
                    parent._startactivityforresult(parent.mostCurrent._filepicknew._open_file());
                    // Resumes at state 17 with success, directory and full name in result[0],
                    // result[1] and result[2].
                    Common.WaitFor("open2022file_result", main.processBA, this, null);
                    this.state = 17;
                    return;
                case 17:
                    this.state = 1;
                    _success = (boolean) result[0];
                    ;
                    _dir = (String) result[1];
                    ;
                    _fullfilename = (String) result[2];
                    ;
                    if (true) break;

                case 1://if
                    this.state = 16;
                    if (_success) {
                        this.state = 3;
                    }
                    else {
                        this.state = 15;
                    }
                    if (true) break;

                case 3:
                    this.state = 4;
                    parent.mostCurrent._fileinfo2022._initialize(main.processBA,parent._getcontext());
                    Common.LogImpl("526345477",_fullfilename,0);
                    _uri1 = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
                    // The full name is parsed as a URI string, and the display name is read from
                    // that URI rather than from a path.
                    _uri1.Parse(_fullfilename);
                    _file_name_input = parent.mostCurrent._fileinfo2022._getdisplaynamesize((anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_uri1.getObject()))));
                    if (true) break;

                case 4://if
                    this.state = 7;
                    // "ERROR-ERROR" is treated as a failure marker. After the message the flow
                    // stops without reaching the copy.
                    if (_file_name_input.equals("ERROR-ERROR")) {
                        this.state = 6;
                    }
                    if (true) break;

                case 6:
                    this.state = 7;
                    Common.MsgboxAsync(BA.ObjectToCharSequence("Can not select file. Please try again with other picker"),BA.ObjectToCharSequence("Can not select file"),parent.processBA);
                    return;

                case 7:
                    this.state = 8;
                    Common.LogImpl("526345487","Check them co phai la dinh dang file can ko nua nhe",0);
                    Common.LogImpl("526345492","Coi nhu la xong va tien hanh cho nhan nut convert thoi",0);
                    _mapluu = new anywheresoftware.b4a.objects.collections.Map();
                    _mapluu.Initialize();
                    _mapluu.Put("Dir",_dir);
                    _mapluu.Put("file_name_input",_file_name_input);
                    _mapluu.Put("FullFileName",_fullfilename);
                    if (true) break;

                case 8://if
                    this.state = 13;
                    // The extension check ignores case, so "Scan.PDF" passes. Any other file only
                    // gets an error toast.
                    if (parent._getfilename(_file_name_input).toLowerCase().endsWith(".pdf")) {
                        this.state = 10;
                    }
                    else {
                        this.state = 12;
                    }
                    if (true) break;

                case 10:
                    this.state = 13;
                    // The cache copy is stored under the display name, so two picks with the same
                    // name write to the same cache file.
                    Common.WaitFor("complete", main.processBA, this, anywheresoftware.b4a.keywords.Common.File.CopyAsync(parent.processBA,_dir,_fullfilename,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_file_name_input));
                    this.state = 18;
                    return;
                case 18:
                    this.state = 13;
                    // _success is reused here for the copy result.
                    _success = (boolean) result[0];
                    ;
                    Common.LogImpl("526345501","Success: " + BA.ObjectToString(_success),0);
                    // A failed copy leaves no usable cache file, so it ends as a failed pick (state 6).
                    if (!_success) {
                        this.state = 6;
                        break;
                    }
                    parent._nhatduocfile(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_file_name_input);
                    if (true) break;

                case 12:
                    this.state = 13;
                    parent.mostCurrent._tt.showErrorToast("Please select PDF file to compress");
                    if (true) break;

                case 13:
                    this.state = 16;
                    if (true) break;

                case 15:
                    this.state = 16;
                    Common.LogImpl("526345511","Thong bao loi",0);
                    parent.mostCurrent._tt.showErrorToast("Please select PDF file to compress");
                    if (true) break;

                case 16:
                    this.state = -1;
                    ;
                    if (true) break;
            }
        }
    }
}
/**
 * Asks the user for a destination with CREATE_DOCUMENT, then copies _source into it. Returns true
 * after copying and false when the picker does not come back with OK.
 */
public static class ResumableSub_SaveAs extends BA.ResumableSub {
    public ResumableSub_SaveAs(ralralia.pdftoword.convertes.main parent,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source,String _mimetype,String _title) {
        this.parent = parent;
        this._source = _source;
        this._mimetype = _mimetype;
        this._title = _title;
    }
    ralralia.pdftoword.convertes.main parent;
    anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _source;
    String _mimetype;
    String _title;
    anywheresoftware.b4a.objects.IntentWrapper _intent = null;
    String _methodname = "";
    Object[] _args = null;
    anywheresoftware.b4a.objects.IntentWrapper _result = null;
    anywheresoftware.b4j.object.JavaObject _jo = null;
    anywheresoftware.b4j.object.JavaObject _ctxt = null;
    anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    this.state = 1;
                    // ask the user where to create the document
                    _intent = new anywheresoftware.b4a.objects.IntentWrapper();
                    _intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
                    _intent.AddCategory("android.intent.category.OPENABLE");
                    Common.LogImpl("525690116","Can phai test voi api moi",0);
                    _intent.PutExtra("android.content.extra.SHOW_ADVANCED", anywheresoftware.b4a.keywords.Common.True);
                    _intent.PutExtra("android.content.extra.FANCY", anywheresoftware.b4a.keywords.Common.True);
                    _intent.PutExtra("android.content.extra.SHOW_FILESIZE", anywheresoftware.b4a.keywords.Common.True);
                    _intent.PutExtra("android.intent.extra.TITLE", _title);
                    _intent.SetType(_mimetype);
                    parent._startactivityforresult(_intent);
                    // Resumes at state 5 on the next ion_event. args[0] carries the result code
                    // and args[1] the returned Intent. The code is compared through ObjectToNumber
                    // below, so any numeric type of -1 matches.
                    Common.WaitFor("ion_event", main.processBA, this, null);
                    this.state = 5;
                    return;
                case 5:
                    this.state = 1;
                    _methodname = (String) result[0];
                    ;
                    _args = (Object[]) result[1];
                    ;
                    if (true) break;

                case 1://if
                    this.state = 4;
                    if (android.app.Activity.RESULT_OK == BA.ObjectToNumber(_args[0])) {
                        this.state = 3;
                    }
                    if (true) break;

                case 3:
                    this.state = 4;
                    _result = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[1])));
                    _jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _result.getObject()));
                    _ctxt = new anywheresoftware.b4j.object.JavaObject();
                    // Opens a stream on the URI from the returned Intent's getData, using the app
                    // context's ContentResolver.
                    _out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.InitializeContext(parent.processBA).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{_jo.RunMethod("getData",(Object[])(Common.Null))}))));
                    // The stream is closed before returning true, so the written data is flushed
                    // to the document; a failed copy closes it too.
                    try {
                        anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_source.getObject()), (java.io.OutputStream)(_out.getObject()));
                    } finally {
                        _out.Close();
                    }
                    Common.ReturnFromResumableSub(this,true);
                    return;

                case 4:
                    this.state = -1;
                    Common.ReturnFromResumableSub(this,false);
                    return;
            }
        }
    }
}
/**
 * Handles a picker result. OK results go to the native ProcessFileIntent with the code and the
 * Intent, and anything else goes to Cancel2022_select. Both paths return null.
 */
public static class ResumableSub_ion_Event extends BA.ResumableSub {
    public ResumableSub_ion_Event(ralralia.pdftoword.convertes.main parent,String _methodname,Object[] _args) {
        this.parent = parent;
        this._methodname = _methodname;
        this._args = _args;
    }
    ralralia.pdftoword.convertes.main parent;
    String _methodname;
    Object[] _args;

    @Override
    public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;
                case 0:
                    this.state = 1;
                    if (true) break;

                case 1://if
                    // equals compares against a boxed Integer, so only an Integer RESULT_OK takes
                    // the OK branch.
                    this.state = 6;
                    if (_args[0].equals(android.app.Activity.RESULT_OK)) {
                        this.state = 3;
                    }
                    else {
                        this.state = 5;
                    }
                    if (true) break;

                case 3:
                    this.state = 6;
                    parent.mostCurrent._nativeme.RunMethod("ProcessFileIntent",new Object[]{_args[0],_args[1]});
                    if (true) break;

                case 5:
                    this.state = 6;
                    parent.mostCurrent._nativeme.RunMethod("Cancel2022_select",(Object[])(Common.Null));
                    Common.LogImpl("526476550","Canceled",0);
                    if (true) break;

                case 6:
                    this.state = -1;
                    Common.ReturnFromResumableSub(this,Common.Null);
                    return;
            }
        }
    }
}

    public static class ResumableSub_hien_thi_downloaded_files extends BA.ResumableSub {
        int limit3;
        int step3;
        List _files = null;
        int _i = 0;
        clsfile._filenamedate _fs = null;
        main parent;

        public ResumableSub_hien_thi_downloaded_files(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (state != -1) {
                switch (state) {
                    case 0:
                        this.state = 1;
                        main.mostCurrent._xclv._clear();
                        // waits for the files of the save folder, sorted by date
                        Common.WaitFor("complete", processBA, this,
                                main.mostCurrent._fm._sortfilebydate(starter._thumucluu, Common.False));
                        this.state = 10;
                        return;
                    case 10:
                        this.state = 1;
                        _files = (List) result[0];
                        if (true) break;

                    case 1:
                        this.state = 4;
                        step3 = 1;
                        limit3 = _files.getSize() - 1;
                        _i = 0;
                        this.state = 11;
                        if (true) break;

                    case 11:
                        this.state = 4;
                        if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
                        if (true) break;

                    case 12:
                        this.state = 11;
                        _i = ((int) (0 + _i + step3));
                        if (true) break;

                    case 3:
                        this.state = 12;
                        _fs = (clsfile._filenamedate) (_files.Get(_i));
                        main.mostCurrent._xclv._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                                _create_item_list_media(_fs.fm, DateTime.Time(_fs.ts) + " - " + DateTime.Date(_fs.ts),
                                        main.mostCurrent._xclv._asview().getWidth()).getObject())), _fs.fm);
                        if (true) break;

                    case 4:
                        this.state = 9;
                        if (main.mostCurrent._xclv._getsize() > 0) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        main.mostCurrent._xclv._jumptoitem(0);
                        main.mostCurrent._cmd_gotoconvert.setVisible(Common.False);
                        if (true) break;

                    case 8:
                        this.state = 9;
                        Common.LogImpl("53014674", "Show nut ban dau", 0);
                        main.mostCurrent._cmd_gotoconvert.setVisible(Common.True);
                        if (true) break;

                    case 9:
                        this.state = -1;
                        if (true) break;

                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_GetValueLOVEToConvert extends BA.ResumableSub {
        String _tenmaychulive = "";
        Map _mapketqua = null;
        httpjob _j = null;
        main parent;

        public ResumableSub_GetValueLOVEToConvert(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (state != -1) {
                switch (state) {
                    case 0:
                        this.state = 1;
                        Common.WaitFor("complete", processBA, this, _getmaycholiveforconver());
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _tenmaychulive = (String) result[0];
                        _rndmaychu = _tenmaychulive;
                        _mapketqua = new Map();
                        _mapketqua.Initialize();
                        _mapketqua.Put("result", "ERROR");
                        _j = new httpjob();
                        _j._initialize(processBA, "", main.getObject());
                        _j._download("https://www.ilovepdf.com/pdf_to_word");
                        _j._getrequest().SetHeader("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                        _j._getrequest().SetHeader("accept-language", "en-US,en;q=0.9");
                        // the session cookie carries the chosen API server
                        _j._getrequest().SetHeader("cookie", "YOUR_SESSION_COOKIE_PREFIX"
                                + Common.SmartStringFormatter("", _rndmaychu)
                                + "YOUR_SESSION_COOKIE_SUFFIX");
                        _j._getrequest().SetHeader("referer", "https://www.ilovepdf.com/pdf_to_word");
                        _j._getrequest().SetHeader("sec-fetch-dest", "document");
                        _j._getrequest().SetHeader("sec-fetch-mode", "navigate");
                        _j._getrequest().SetHeader("sec-fetch-site", "same-origin");
                        _j._getrequest().SetHeader("sec-fetch-user", "?1");
                        _j._getrequest().SetHeader("upgrade-insecure-requests", "1");
                        _j._getrequest().SetHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.87 Safari/537.36");
                        _j._getrequest().setTimeout(60000);
                        Common.WaitFor("jobdone", processBA, this, _j);
                        this.state = 8;
                        return;
                    case 8:
                        this.state = 1;
                        _j = (httpjob) result[0];
                        if (true) break;

                    case 1:
                        this.state = 6;
                        if (_j._success) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        if (true) break;

                    case 3:
                        this.state = 6;
                        _mapketqua.Put("result", "SUCCESS");
                        _mapketqua.Put("task", _extractstringsub(_j._getstring(), "ilovepdfConfig.taskId = '", "';"));
                        _mapketqua.Put("token", _extractstringsub(_j._getstring(), "\"token\":\"", "\",\""));
                        if (true) break;

                    case 5:
                        this.state = 6;
                        _mapketqua.Put("result", "ERROR");
                        if (true) break;

                    case 6:
                        this.state = -1;
                        _j._release();
                        Common.ReturnFromResumableSub(this, _mapketqua);
                        return;

                    default:
                        break;
                }
            }
            Common.ReturnFromResumableSub(this, null);
        }
    }

    public static class ResumableSub_getmaycholiveforconver extends BA.ResumableSub {
        int limit16;
        int limit4;
        int limit7;
        int step16;
        int step4;
        int step7;
        String _maychulive = "";
        List _listrnd = null;
        int _i = 0;
        int _j = 0;
        Object _k = null;
        boolean _live = false;
        main parent;

        public ResumableSub_getmaycholiveforconver(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _maychulive = "";
                        _listrnd = new List();
                        _listrnd.Initialize();
                        if (true) break;

                    case 1:
                        // candidate server numbers 1..87
                        this.state = 4;
                        step4 = 1;
                        limit4 = 87;
                        _i = 1;
                        this.state = 16;
                        if (true) break;

                    case 16:
                        this.state = 4;
                        if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
                        if (true) break;

                    case 17:
                        this.state = 16;
                        _i = ((int) (0 + _i + step4));
                        if (true) break;

                    case 3:
                        this.state = 17;
                        _listrnd.Add(_i);
                        if (true) break;

                    case 4:
                        // shuffle the candidates (Fisher-Yates)
                        this.state = 7;
                        step7 = -1;
                        limit7 = 0;
                        _i = _listrnd.getSize() - 1;
                        this.state = 18;
                        if (true) break;

                    case 18:
                        this.state = 7;
                        if ((step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7)) this.state = 6;
                        if (true) break;

                    case 19:
                        this.state = 18;
                        _i = ((int) (0 + _i + step7));
                        if (true) break;

                    case 6:
                        this.state = 19;
                        _j = Common.Rnd(0, _i + 1);
                        _k = _listrnd.Get(_j);
                        _listrnd.Set(_j, _listrnd.Get(_i));
                        _listrnd.Set(_i, _k);
                        if (true) break;

                    case 7:
                        this.state = 8;
                        _maychulive = "api" + BA.ObjectToString(_listrnd.Get(0)) + "o.ilovepdf.com";
                        if (true) break;

                    case 8:
                        this.state = 15;
                        step16 = 1;
                        limit16 = _listrnd.getSize() - 1;
                        _i = 0;
                        this.state = 20;
                        if (true) break;

                    case 20:
                        this.state = 15;
                        if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 10;
                        if (true) break;

                    case 21:
                        this.state = 20;
                        _i = ((int) (0 + _i + step16));
                        if (true) break;

                    case 10:
                        this.state = 11;
                        Common.WaitFor("complete", processBA, this, _checklivehost((int) (BA.ObjectToNumber(_listrnd.Get(_i)))));
                        this.state = 22;
                        return;
                    case 22:
                        this.state = 11;
                        _live = (boolean) result[0];
                        if (true) break;

                    case 11:
                        this.state = 14;
                        if (_live) {
                            this.state = 13;
                        }
                        if (true) break;

                    case 13:
                        // first live server wins
                        this.state = 14;
                        _maychulive = "api" + BA.ObjectToString(_listrnd.Get(_i)) + "o.ilovepdf.com";
                        this.state = 15;
                        if (true) break;

                    case 14:
                        this.state = 21;
                        if (true) break;

                    case 15:
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, _maychulive);
                        return;

                    default:
                        break;
                }
            }
        }
    }

    public static class ResumableSub_dungmaychuxin extends BA.ResumableSub {
        int limit198;
        int step198;
        List _manghienthi = null;
        int _i = 0;
        int _index = 0;
        String _ngonngudachon = "";
        Map _mapfilechon = null;
        main parent;

        public ResumableSub_dungmaychuxin(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // the languages as the list shows them
                        this.state = 1;
                        _manghienthi = new List();
                        _manghienthi.Initialize();
                        step198 = 1;
                        limit198 = main.mostCurrent._mangngonngu.getSize() - 1;
                        for (_i = 0; _i <= limit198; _i = _i + step198) {
                            _manghienthi.Add(BA.NumberToString(_i + 1) + ". " + BA.ObjectToString(main.mostCurrent._mangngonngu.Get(_i)));
                        }
                        Common.InputListAsync(_manghienthi, BA.ObjectToCharSequence("Language of the PDF"), -1, processBA, Common.True);
                        Common.WaitFor("inputlist_result", processBA, this, null);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = 1;
                        _index = (int) result[0];
                        break;
                    case 1:
                        // a cancelled choice goes back to the pick-a-file state
                        if (_index < 0) {
                            _batdauchuyenfilemoi();
                            this.state = -1;
                            break;
                        }
                        this.state = -1;
                        _ngonngudachon = BA.ObjectToString(main.mostCurrent._mangngonngu.Get(_index));
                        _mapfilechon = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map<Object, Object>) main.mostCurrent._btn_convert.getTag());
                        main.mostCurrent._upfilepdf2word.Initialize();
                        main.mostCurrent._upfilepdf2word.chedo = "vip";
                        main.mostCurrent._upfilepdf2word.maid = _random_chu(16);
                        main.mostCurrent._upfilepdf2word.url = _ocrserver() + "/ocr/upload";
                        main.mostCurrent._upfilepdf2word.dir = BA.ObjectToString(_mapfilechon.Get("folder"));
                        main.mostCurrent._upfilepdf2word.filename = BA.ObjectToString(_mapfilechon.Get("filename"));
                        main.mostCurrent._upfilepdf2word.fields.Put("maid", main.mostCurrent._upfilepdf2word.maid);
                        main.mostCurrent._upfilepdf2word.fields.Put("language", _ngonngudachon);
                        main.mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Uploading to OCR server..."));
                        main.mostCurrent._pnl_currentdown.setVisible(Common.True);
                        main.mostCurrent._btn_convert.setVisible(Common.False);
                        upload_multipart._upload(processBA, main.mostCurrent._upfilepdf2word, "upfilepdf2word");
                        break;
                }
            }
        }
    }

    /** The task id and token of the conversion service, read when a conversion starts. */
    public static String _task = "";
    public static String _token = "";

    /** The origin (scheme and host) of the app's own server, that also runs the OCR conversion. */
    public static String _ocrserver() throws Exception {
        java.net.URL url = new java.net.URL(starter._decryptstringads(_urlconfig));
        return url.getProtocol() + "://" + url.getAuthority();
    }

    public static Common.ResumableSubWrapper _getvaluelovetoconvert() throws Exception {
        ResumableSub_GetValueLOVEToConvert rsub = new ResumableSub_GetValueLOVEToConvert(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static Common.ResumableSubWrapper _getmaycholiveforconver() throws Exception {
        ResumableSub_getmaycholiveforconver rsub = new ResumableSub_getmaycholiveforconver(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static Common.ResumableSubWrapper _checklivehost(int number) throws Exception {
        ResumableSub_checklivehost rsub = new ResumableSub_checklivehost(null, number);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /** Whether API server number n answers. */
    public static class ResumableSub_checklivehost extends BA.ResumableSub {
        main parent;
        int _number;
        httpjob _j = null;

        public ResumableSub_checklivehost(main parent, int _number) {
            this.parent = parent;
            this._number = _number;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    _j = new httpjob();
                    _j._initialize(processBA, "", main.getObject());
                    _j._download("https://api" + BA.NumberToString(_number) + "o.ilovepdf.com/v1/ping");
                    _j._getrequest().setTimeout(10000);
                    Common.WaitFor("jobdone", processBA, this, _j);
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    _j._release();
                    Common.ReturnFromResumableSub(this, _j._success);
            }
        }
    }

    /** Whether the OCR server is on (the remote flag) and answers. */
    public static Common.ResumableSubWrapper _checkmaychuxin() throws Exception {
        ResumableSub_checkmaychuxin rsub = new ResumableSub_checkmaychuxin(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_checkmaychuxin extends BA.ResumableSub {
        main parent;
        httpjob _j = null;

        public ResumableSub_checkmaychuxin(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    if (!_maychixin_sap) {
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, false);
                        return;
                    }
                    _j = new httpjob();
                    _j._initialize(processBA, "", main.getObject());
                    _j._download(_ocrserver() + "/ocr/status");
                    Common.WaitFor("jobdone", processBA, this, _j);
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    _j._release();
                    Common.ReturnFromResumableSub(this, _j._success);
            }
        }
    }

    public static void _dungmaychuxin() throws Exception {
        new ResumableSub_dungmaychuxin(null).resume(processBA, null);
    }

    /**
     * Finds a live API server with the task and token, then uploads the file in btn_convert's tag;
     * upfilepdf2word_progress and upfilepdf2word_complete take over from there.
     */
    public static class ResumableSub_upload_file extends BA.ResumableSub {
        main parent;
        Map _mapfile = null;
        Map _mapketqua = null;

        public ResumableSub_upload_file(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    _mapfile = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map<Object, Object>) mostCurrent._btn_convert.getTag());
                    mostCurrent._btn_convert.setVisible(Common.False);
                    mostCurrent._loadingindicatorview1.setVisible(Common.True);
                    mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Connecting to the converter..."));
                    Common.WaitFor("complete", processBA, this, _getvaluelovetoconvert());
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    _mapketqua = (Map) result[0];
                    if (!BA.ObjectToString(_mapketqua.Get("result")).equals("SUCCESS")) {
                        _has_error_emailnow();
                        return;
                    }
                    _task = BA.ObjectToString(_mapketqua.Get("task"));
                    _token = BA.ObjectToString(_mapketqua.Get("token"));
                    mostCurrent._upfilepdf2word.Initialize();
                    mostCurrent._upfilepdf2word.chedo = "free";
                    mostCurrent._upfilepdf2word.url = "https://" + _rndmaychu + "/v1/upload";
                    mostCurrent._upfilepdf2word.dir = BA.ObjectToString(_mapfile.Get("folder"));
                    mostCurrent._upfilepdf2word.filename = BA.ObjectToString(_mapfile.Get("filename"));
                    mostCurrent._upfilepdf2word.fields.Put("task", _task);
                    mostCurrent._upfilepdf2word.headers.Put("Authorization", "Bearer " + _token);
                    upload_multipart._upload(processBA, mostCurrent._upfilepdf2word, "upfilepdf2word");
            }
        }
    }

    /** Asks the service to convert the uploaded file, then downloads the result. */
    public static void _chuyenfilefree() throws Exception {
        new ResumableSub_chuyenfilefree(null).resume(processBA, null);
    }

    public static class ResumableSub_chuyenfilefree extends BA.ResumableSub {
        main parent;
        httpjob _j = null;
        Map _maptai = null;

        public ResumableSub_chuyenfilefree(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Converting to Word..."));
                    _j = new httpjob();
                    _j._initialize(processBA, "", main.getObject());
                    _j._poststring("https://" + _rndmaychu + "/v1/process", "task=" + _task + "&tool=pdfoffice"
                            + "&files[0][server_filename]=" + _server_filename + "&convert_to=" + _dinhdangxuat.toLowerCase());
                    _j._getrequest().SetHeader("Authorization", "Bearer " + _token);
                    Common.WaitFor("jobdone", processBA, this, _j);
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    _j._release();
                    if (!_j._success) {
                        _has_error_emailnow();
                        return;
                    }
                    _maptai = new Map();
                    _maptai.Initialize();
                    _maptai.Put("type", "free");
                    _day_ra_tai(_maptai);
            }
        }
    }

    /** Downloads the DOCX (type "pro": by id from the OCR server) into the save folder under the PDF's name. */
    public static void _day_ra_tai(Map info) throws Exception {
        new ResumableSub_day_ra_tai(null, info).resume(processBA, null);
    }

    public static class ResumableSub_day_ra_tai extends BA.ResumableSub {
        main parent;
        Map _info;
        httpjob _j = null;
        String _tenfile = "";

        public ResumableSub_day_ra_tai(main parent, Map _info) {
            this.parent = parent;
            this._info = _info;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    String pdfName = BA.ObjectToString(((java.util.Map<?, ?>) mostCurrent._btn_convert.getTag()).get("filename"));
                    _tenfile = pdfName.substring(0, pdfName.length() - _getfileext(pdfName).length()) + "docx";
                    _j = new httpjob();
                    _j._initialize(processBA, "", main.getObject());
                    if (BA.ObjectToString(_info.Get("type")).equals("pro")) {
                        _j._download(_ocrserver() + "/ocr/download/" + BA.ObjectToString(_info.Get("id")));
                    } else {
                        _j._download("https://" + _rndmaychu + "/v1/download/" + _task);
                        _j._getrequest().SetHeader("Authorization", "Bearer " + _token);
                    }
                    Common.WaitFor("jobdone", processBA, this, _j);
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    if (!_j._success) {
                        _j._release();
                        _has_error_emailnow();
                        return;
                    }
                    java.io.OutputStream out = File.OpenOutput(starter._thumucluu, _tenfile, false).getObject();
                    try {
                        File.Copy2(File.OpenInput(httputils2service._tempfolder, BA.NumberToString(_j._taskid)).getObject(), out);
                    } finally {
                        out.close();
                    }
                    _j._release();
                    mostCurrent._loadingindicatorview1.setVisible(Common.False);
                    mostCurrent._lbl_status_convert.setText(BA.ObjectToCharSequence("Saved: " + _tenfile));
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Converted! The Word file is in the Files tab: " + _tenfile), true);
            }
        }
    }

    /** Buys Pro: the product's details, then the store's purchase flow. */
    public static void _btnremoveads_click() throws Exception {
        new ResumableSub_btnremoveads_click(null).resume(processBA, null);
    }

    public static class ResumableSub_btnremoveads_click extends BA.ResumableSub {
        main parent;
        BillingClientWrapper.BillingResultWrapper _result = null;
        List _details = null;

        public ResumableSub_btnremoveads_click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            switch (state) {
                case 0:
                    Common.WaitFor("billing_connected", processBA, this, starter._billing.ConnectIfNeeded(processBA));
                    this.state = 1;
                    return;
                case 1:
                    _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                    if (!_result.getIsSuccess()) {
                        this.state = -1;
                        return;
                    }
                    Common.WaitFor("billing_skuquerycompleted", processBA, this, starter._billing.QuerySkuDetails(processBA,
                            "inapp", Common.ArrayToList(new Object[]{starter._ads_sdk_id})));
                    this.state = 2;
                    return;
                case 2:
                    this.state = -1;
                    _result = (BillingClientWrapper.BillingResultWrapper) result[0];
                    _details = (List) result[1];
                    if (_result.getIsSuccess() && _details.getSize() > 0) {
                        _launchbillingflow(starter._billing, (BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper
                                .ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), _details.Get(0)), "");
                    }
            }
        }
    }
}
