package ralralia.pdftoword.convertes;

/**
 * The job of a multipart upload; <event>_complete(job) is raised with it when the upload ends.
 */
public class httpjob_upload_multipart_data extends httpjob {
    @Override
    public String _complete(int id) throws Exception {
        _taskid = id;
        ba.raiseEventFromDifferentThread(this, null, 0, _jobname + "_complete", true, new Object[]{this});
        return "";
    }
}
