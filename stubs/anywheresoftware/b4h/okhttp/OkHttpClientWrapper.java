// Stand-in for B4A's OkHttp library (not shipped with the app), over the served OkHttp 3. When the
// system property "pdftoword.server" (for example http://127.0.0.1:8765) is set, every request goes
// to that server instead, with the original host kept in the Host header.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new OkHttpClient());
    }

    /** Sends the request; raises <event>_responsesuccess or <event>_responseerror. */
    public boolean Execute(BA ba, OkHttpRequest request, int taskId) {
        OkHttpClient client = getObject().newBuilder().readTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .connectTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpResponse response = new OkHttpResponse();
                response.errorResponse = "";
                ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responseerror", false,
                        new Object[]{response, e.toString(), -1, taskId});
            }

            @Override
            public void onResponse(Call call, Response r) throws IOException {
                OkHttpResponse response = new OkHttpResponse();
                response.setObject(r);
                if (r.isSuccessful()) {
                    ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responsesuccess",
                            false, new Object[]{response, taskId});
                } else {
                    response.errorResponse = r.body().string();
                    ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, 0, eventName + "_responseerror",
                            false, new Object[]{response, r.message(), r.code(), taskId});
                }
            }
        });
        return true;
    }

    public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
        int timeout = 30000;
        private String method = "GET";
        private RequestBody body;
        private byte[] data;
        private String contentType = "application/octet-stream";

        private void init(String url, String method, RequestBody body) {
            HttpUrl original = HttpUrl.get(url);
            String server = System.getProperty("pdftoword.server");
            Request.Builder b = new Request.Builder();
            // This branch exists only in this stub; B4A's OkHttpRequest has no such switch and
            // sends to the URL it is given. With the property set, the scheme, host and port come
            // from the property's URL while the path and query stay as they were. The Host header
            // carries the original host without its port.
            if (server != null && !server.isEmpty()) {
                HttpUrl local = HttpUrl.get(server);
                b.url(original.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build());
                b.header("Host", original.host());
            } else {
                b.url(original);
            }
            this.method = method;
            this.body = body;
            setObject(b);
        }

        public void InitializeGet(String url) {
            init(url, "GET", null);
        }

        public void InitializePost2(String url, byte[] data) {
            init(url, "POST", null);
            this.data = data;
        }

        /** A POST of the stream's length bytes, sent as the stream is read. */
        public void InitializePost(String url, InputStream in, int length) {
            init(url, "POST", new RequestBody() {
                @Override
                public MediaType contentType() {
                    return MediaType.parse(contentType);
                }

                @Override
                public long contentLength() {
                    return length;
                }

                @Override
                public void writeTo(okio.BufferedSink sink) throws IOException {
                    sink.writeAll(okio.Okio.source(in));
                    in.close();
                }
            });
        }

        public void SetHeader(String name, String value) {
            getObject().header(name, value);
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        Request build() {
            return getObject().method(method, data != null ? RequestBody.create(MediaType.parse(contentType), data) : body)
                    .build();
        }
    }

    public static class OkHttpResponse extends AbsObjectWrapper<Response> {
        String errorResponse = "";

        public int getStatusCode() {
            return getObject() == null ? -1 : getObject().code();
        }

        public String getErrorResponse() {
            return errorResponse;
        }

        /** Writes the body into out on another thread; raises <event>_streamfinish(success, taskId). */
        public void GetAsynchronously(BA ba, String eventName, OutputStream out, boolean close, int taskId) {
            String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
            new Thread(() -> {
                boolean success;
                try (InputStream in = getObject().body().byteStream()) {
                    File.Copy2(in, out);
                    if (close) {
                        out.close();
                    }
                    success = true;
                } catch (IOException e) {
                    ba.setLastException(e);
                    success = false;
                }
                ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[]{success, taskId});
            }).start();
        }
    }
}
