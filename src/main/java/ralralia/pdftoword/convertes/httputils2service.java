/*
 * Runs httpjob requests through one shared OkHttp client. _submitjob numbers each job and records
 * it in _taskidtojob. The client's callbacks look the job up by that number and stream a
 * successful body into an internal-cache file named by it. _completejob then removes the entry and
 * passes the outcome to the job. _process_globals must run first, because it creates the client
 * and the map.
 */
package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

/**
 * Sends the jobs (HttpUtils2): each response body goes to a temporary file named by the task id.
 */
public class httputils2service {
    public static BA processBA;
    public static OkHttpClientWrapper _hc = null;
    public static Map _taskidtojob = null;
    public static String _tempfolder = "";
    public static int _taskcounter = 0;

    public static String _process_globals() throws Exception {
        _hc = new OkHttpClientWrapper();
        _taskidtojob = new Map();
        _tempfolder = "";
        _taskcounter = 0;
        return "";
    }

    public static String _initialize() throws Exception {
        // A process BA bound to this class lets loadHtSubs route the "hc" and "response" events to
        // the static subs below.
        processBA = new BA(BA.applicationContext, null, null, "ralralia.pdftoword.convertes",
                "ralralia.pdftoword.convertes.httputils2service");
        processBA.loadHtSubs(httputils2service.class);
        _tempfolder = File.getDirInternalCache();
        _hc.Initialize("hc");
        _taskidtojob.Initialize();
        return "";
    }

    public static String _submitjob(httpjob job) throws Exception {
        // The first submit initializes the service when the map is not yet initialized.
        if (!_taskidtojob.IsInitialized()) {
            _initialize();
        }
        // Ids start at 1 and grow by one per job, so the third job gets 3.
        _taskcounter = _taskcounter + 1;
        _taskidtojob.Put(_taskcounter, job);
        job._taskid = _taskcounter;
        _hc.Execute(processBA, job._req, _taskcounter);
        return "";
    }

    public static String _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse response, int taskId) throws Exception {
        httpjob job = (httpjob) _taskidtojob.Get(taskId);
        job._response = response;
        // This stream's events arrive as response_streamfinish with the same task id.
        response.GetAsynchronously(processBA, "response",
                File.OpenOutput(_tempfolder, BA.NumberToString(taskId), false).getObject(), true, taskId);
        return "";
    }

    public static String _response_streamfinish(boolean success, int taskId) throws Exception {
        if (success) {
            _completejob(taskId, true, "");
        } else {
            _completejob(taskId, false, BA.ObjectToString(Common.LastException(processBA)));
        }
        return "";
    }

    public static String _hc_responseerror(OkHttpClientWrapper.OkHttpResponse response, String reason, int statusCode,
            int taskId) throws Exception {
        httpjob job = (httpjob) _taskidtojob.Get(taskId);
        job._response = response;
        // The server's error body is preferred; the reason text is used only when that body is
        // empty.
        _completejob(taskId, false, response.getErrorResponse().isEmpty() ? reason : response.getErrorResponse());
        return "";
    }

    public static String _completejob(int taskId, boolean success, String errorMessage) throws Exception {
        // Removing the entry limits the map to jobs that are still running.
        httpjob job = (httpjob) _taskidtojob.getObject().remove(taskId);
        job._success = success;
        job._errormessage = errorMessage;
        job._complete(taskId);
        return "";
    }
}
