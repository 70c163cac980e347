package ralralia.pdftoword.convertes;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import tastytoastwrapper.tastytoastWrapper;

/**
 * Activity whose longer flows are written as resumable subs. Each nested class keeps its locals as
 * fields and steps through numbered states, so a flow can stop at a wait and carry on later with
 * the event's values.
 */
public class main extends AppCompatActivity implements B4AActivity {

/**
 * Filled from the "server_filename" field of the upload response. It is static, so it is shared
 * across activity instances.
 */
public static String _server_filename = "";
/**
 * The resumable subs reach the activity's fields through this static reference.
 */
public static main mostCurrent;
public static BA processBA;
BA activityBA;
public ralralia.pdftoword.convertes.filenamegetter2022 _fileinfo2022 = null;
public ralralia.pdftoword.convertes.pickfile2022 _filepicknew = null;
public ralralia.pdftoword.convertes.upload_multipart._upload_multipart_data _upfilepdf2word = null;
public tastytoastWrapper _tt = null;
public JavaObject _nativeme = null;
public starter _starter = null;
public sharelib _sharelib = null;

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
                    _maptaitemp.Put((Object)("type"),(Object)("pro"));
                    _maptaitemp.Put((Object)("id"),(Object)(parent.mostCurrent._upfilepdf2word.maid));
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
                    _root = new anywheresoftware.b4a.objects.collections.Map();
                    _root = _parser.NextObject();
                    parent._server_filename = BA.ObjectToString(_root.Get((Object)("server_filename")));
                    _scanned = "";
                    _scanned = BA.ObjectToString(_root.Get((Object)("scanned")));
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
                    _mapluu.Put((Object)("Dir"),(Object)(_dir));
                    _mapluu.Put((Object)("file_name_input"),(Object)(_file_name_input));
                    _mapluu.Put((Object)("FullFileName"),(Object)(_fullfilename));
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
                    _intent.PutExtra("android.content.extra.SHOW_ADVANCED", (Object)(anywheresoftware.b4a.keywords.Common.True));
                    _intent.PutExtra("android.content.extra.FANCY", (Object)(anywheresoftware.b4a.keywords.Common.True));
                    _intent.PutExtra("android.content.extra.SHOW_FILESIZE", (Object)(anywheresoftware.b4a.keywords.Common.True));
                    _intent.PutExtra("android.intent.extra.TITLE", (Object)(_title));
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
                    // -1 is the "OK" result code
                    if (-1.0== BA.ObjectToNumber(_args[(int) (0)])) {
                        this.state = 3;
                    }
                    if (true) break;

                case 3:
                    this.state = 4;
                    _result = new anywheresoftware.b4a.objects.IntentWrapper();
                    _result = (anywheresoftware.b4a.objects.IntentWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)])));
                    _jo = new anywheresoftware.b4j.object.JavaObject();
                    _jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_result.getObject())));
                    _ctxt = new anywheresoftware.b4j.object.JavaObject();
                    _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
                    // Opens a stream on the URI from the returned Intent's getData, using the app
                    // context's ContentResolver.
                    _out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.InitializeContext(parent.processBA).RunMethodJO("getContentResolver",(Object[])(Common.Null)).RunMethod("openOutputStream",new Object[]{(Object)(_jo.RunMethod("getData",(Object[])(Common.Null)))}))));
                    anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_source.getObject()), (java.io.OutputStream)(_out.getObject()));
                    // The stream is closed before returning true, so the written data is flushed
                    // to the document.
                    _out.Close();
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
                    // equals(-1) compares against a boxed Integer, so only an Integer result code
                    // of -1 takes the OK branch.
                    this.state = 6;
                    // -1 is the "OK" result code
                    if (_args[(int) (0)].equals(-1)) {
                        this.state = 3;
                    }
                    else {
                        this.state = 5;
                    }
                    if (true) break;

                case 3:
                    this.state = 6;
                    parent.mostCurrent._nativeme.RunMethod("ProcessFileIntent",new Object[]{_args[(int) (0)],_args[(int) (1)]});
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
}
