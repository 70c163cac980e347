/*
 * Streams a multipart/form-data POST made of one part per form field, then the file as a PDF part,
 * then the closing boundary, without loading the file into memory. A counting wrapper raises
 * <event>_progress while OkHttp reads the body. The request goes through httputils2service as an
 * httpjob_upload_multipart_data, so completion raises <event>_complete.
 */
package ralralia.pdftoword.convertes;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/**
 * Multipart uploads of a file with form fields. While sending, <event>_progress(uploaded, total) is
 * raised; at the end <event>_complete(job).
 */
public class upload_multipart {
    /** An upload: the file, the form fields, and the mode ("vip" for the OCR server) with its id. */
    public static class _upload_multipart_data {
        public boolean IsInitialized;
        public String chedo = "";
        public String maid = "";
        public String url = "";
        public String dir = "";
        public String filename = "";
        public Map fields;
        public Map headers;

        /**
         * Initialize creates fresh, initialized maps, so callers can Put fields and headers
         * directly.
         */
        public void Initialize() {
            IsInitialized = true;
            chedo = "";
            maid = "";
            url = "";
            dir = "";
            filename = "";
            fields = new Map();
            fields.Initialize();
            headers = new Map();
            headers.Initialize();
        }
    }

    public static httpjob_upload_multipart_data _upload(BA ba, _upload_multipart_data data, String eventName)
            throws Exception {
        String boundary = "---------------------------1461124740692";
        StringBuilder head = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> e : data.fields.getObject().entrySet()) {
            head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(e.getKey())
                    .append("\"\r\n\r\n").append(e.getValue()).append("\r\n");
        }
        // The file part comes last, after all fields, and its Content-Type is always
        // application/pdf.
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(data.filename).append("\"\r\nContent-Type: application/pdf\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        // The declared length must equal the bytes streamed: a 300-byte head, a 1000-byte file and
        // a 50-byte tail give a total of 1350.
        long total = headBytes.length + new java.io.File(data.dir, data.filename).length() + tail.length;
        InputStream body = new SequenceInputStream(Collections.enumeration(Arrays.asList(
                new ByteArrayInputStream(headBytes), File.OpenInput(data.dir, data.filename).getObject(),
                new ByteArrayInputStream(tail))));
        // Lower-cased once, because the text is both the progress prefix and the job name from
        // which _complete builds its event.
        String event = eventName.toLowerCase(BA.cul);
        InputStream counting = new FilterInputStream(body) {
            long sent, reported;

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n > 0) {
                    sent += n;
                    // Progress fires once at least 32768 new bytes have passed since the last
                    // report, and also on the read that reaches total. With total 100000 and reads
                    // of 8192 bytes, reports come at 32768, 65536, 98304 and 100000.
                    if (sent - reported >= 32768 || sent == total) {
                        reported = sent;
                        ba.raiseEventFromDifferentThread(this, null, 0, event + "_progress", false,
                                new Object[]{sent, total});
                    }
                }
                return n;
            }
        };
        httpjob_upload_multipart_data job = new httpjob_upload_multipart_data();
        // The job name is the event prefix, so the subclass's _complete raises <event>_complete
        // with the job.
        job._initialize(ba, event, main.getObject());
        job._req = new OkHttpClientWrapper.OkHttpRequest();
        job._req.InitializePost(data.url, counting, (int) total);
        job._req.SetContentType("multipart/form-data; boundary=" + boundary);
        for (java.util.Map.Entry<Object, Object> e : data.headers.getObject().entrySet()) {
            job._req.SetHeader(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        // 600000 ms lets the upload run for up to ten minutes.
        job._req.setTimeout(600000);
        httputils2service._submitjob(job);
        return job;
    }
}
