package ralralia.pdftoword.convertes;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import de.torviro.AlertDialogBuilder;
import de.torviro.BottomNavigationViewWrapper;

public class main extends AppCompatActivity implements B4AActivity {
    public static String _dinhdangxuat = "";
    public static String _folderapp = "";
    public static Map _gifscache;
    public static JavaObject _ion;
    public static String _link_dev_app = "";
    public static String _link_privacy = "";
    public static boolean _maychixin_sap;
    public static String _rndmaychu = "";
    public static RuntimePermissions _rp;
    public static String _urlconfig = "";
    public static B4XViewWrapper.XUI _xui;
    public static main mostCurrent;
    public static BA processBA;
    BA activityBA;
    public clsadmob _ads = null;
    public AdViewWrapper _banneradfixedsize = null;
    public AdViewWrapper.InterstitialAdWrapper _iad = null;
    public BottomNavigationViewWrapper _navigation1 = null;
    public PanelWrapper _pnl_bannerads = null;
    public starter _starter = null;
    public sharelib _sharelib = null;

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
        PanelWrapper bannerPanel = mostCurrent._pnl_bannerads;
        View bannerView = mostCurrent._banneradfixedsize.getObject();
        // center the 320dip wide banner horizontally in its panel
        double freeWidth = mostCurrent._pnl_bannerads.getWidth() - Common.DipToCurrent(320);
        // Left offset is half the spare width. A 360dip panel gives (360 - 320) / 2 = 20dip. A
        // panel narrower than 320dip gives a negative offset, so the banner overhangs both edges
        // equally.
        bannerPanel.AddView(bannerView, (int) (freeWidth / 2.0), 0, Common.DipToCurrent(320), Common.DipToCurrent(50));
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
        Map fileInfo2 = new Map();
        fileInfo2.Initialize();
        fileInfo2.Put("folder", folder);
        fileInfo2.Put("filename", fileName);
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
            clsfile fileManager = mostCurrent._fm;
            fileManager._opensharefile(true, path, fileManager._travemimetype(path));
        }
        if (itemIndex == 4) {
            clsfile fileManager = mostCurrent._fm;
            fileManager._opensharefile(false, path, fileManager._travemimetype(path));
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
            dialog.setIcon2(_fontawesometobitmap(icon, 30.0F, -65536).getObject())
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
            double value = size;
            return prefix + Common.NumberFormat(value / 1000.0, 0, 2) + "KB";
        }
        if (digits.length() > 6 && digits.length() < 10) {
            double value = size;
            return prefix + Common.NumberFormat(value / 1E06, 0, 2) + "MB";
        }
        if (digits.length() > 9) {
            double value = size;
            return prefix + Common.NumberFormat(value / 1E09, 0, 2) + "GB";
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
}
