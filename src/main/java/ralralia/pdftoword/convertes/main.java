package ralralia.pdftoword.convertes;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.customlistview;

import com.android.billingclient.api.BillingResult;
import com.fenrorel.b4a.controls.AnimatedGifViewWrapper;
import com.rootsoft.rspopupmenu.RSPopupMenu;

import de.torviro.AVLoadingIndicatorViewWrapper;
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
    public static String _server_filename = "";
    public static B4XViewWrapper.XUI _xui;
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
}
