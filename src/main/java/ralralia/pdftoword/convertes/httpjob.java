/*
 * Holds one HTTP request and its outcome. _download or _poststring builds the OkHttp request and
 * hands the job to httputils2service, which assigns _taskid and writes the body to a temporary
 * file named after it. The service then calls _complete with _success and _errormessage already
 * set. _getstring reads that file and _release deletes it.
 */
package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request (HttpUtils2). When it ends, jobdone(job) is raised on its target.
 */
public class httpjob {
    BA ba;
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    public Object _target;
    public int _taskid;
    public OkHttpClientWrapper.OkHttpRequest _req;
    public OkHttpClientWrapper.OkHttpResponse _response;

    public String _initialize(BA ba, String name, Object target) throws Exception {
        this.ba = ba;
        _jobname = name;
        _target = target;
        return "";
    }

    public String _download(String link) throws Exception {
        _req = new OkHttpClientWrapper.OkHttpRequest();
        _req.InitializeGet(link);
        httputils2service._submitjob(this);
        return "";
    }

    public String _poststring(String link, String text) throws Exception {
        _req = new OkHttpClientWrapper.OkHttpRequest();
        // The text is sent as UTF-8 bytes under a form-urlencoded content type.
        _req.InitializePost2(link, text.getBytes(StandardCharsets.UTF_8));
        _req.SetContentType("application/x-www-form-urlencoded");
        httputils2service._submitjob(this);
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        return _req;
    }

    /** The downloaded body as UTF-8 text. */
    public String _getstring() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the temporary file named by the task id, for example "7" for task 7, so it only
        // works after completion and before _release.
        File.Copy2(File.OpenInput(httputils2service._tempfolder, BA.NumberToString(_taskid)).getObject(), out);
        return out.toString("UTF-8");
    }

    public String _release() throws Exception {
        File.Delete(httputils2service._tempfolder, BA.NumberToString(_taskid));
        return "";
    }

    public String _complete(int id) throws Exception {
        _taskid = id;
        // The "jobdone" event gets the job itself as its only argument; a subclass overrides this
        // method to raise a differently named event.
        ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[]{this});
        return "";
    }
}
