// Stand-in for the servers the app talks to (they can't be had here), as one small JDK HTTP server on
// this machine. The app reaches it through the system property "pdftoword.server", which the OkHttp
// stand-in reads; each request keeps its original host in the Host header, and the server answers by
// that host:
// - www.ilovepdf.com and api<N>o.ilovepdf.com: the conversion web service (its page with the task id
//   and token, the API hosts' ping, upload, process and download);
// - any other host: the app maker's server (the config lines, and the OCR conversion under /ocr/).
// It converts for real: PDFBox reads the PDF's text, Apache POI writes a DOCX with one paragraph a
// line; a PDF without text is scanned, and its DOCX holds the pages as pictures.
// Run alone: java standin.StandInServer [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.Document;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {
    /** The config lines: 0 dev link, 1 update flag, 2 update url, 3 update message, 4 promo flag,
     *  5 promo message, 6 promo url, 9 the OCR flag. */
    public static volatile String[] config = {"https://apps.example/developer", "0", "https://apps.example/update",
            "A new version is out", "0", "Try our new app", "https://apps.example/promo", "-", "-", "true"};
    /** API server numbers that do not answer. */
    public static final Set<Integer> apiDown = ConcurrentHashMap.newKeySet();
    public static volatile boolean ocrUp = true;

    private static HttpServer server;
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> results = new ConcurrentHashMap<>();

    /** Starts the server on the port (0: any free one) and points the app at it. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StandInServer::handle);
            server.start();
        }
        int bound = server.getAddress().getPort();
        System.setProperty("pdftoword.server", "http://127.0.0.1:" + bound);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server: " + System.getProperty("pdftoword.server"));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (host.equals("www.ilovepdf.com")) {
                String task = UUID.randomUUID().toString().replace("-", "");
                send(ex, 200, ("<html><script>var ilovepdfConfig = {};ilovepdfConfig.taskId = '" + task
                        + "';var tokens = {\"token\":\"tok" + task + "\",\"expires\":3600};</script></html>").getBytes());
            } else if (host.matches("api\\d+o\\.ilovepdf\\.com")) {
                if (apiDown.contains(Integer.parseInt(host.replaceAll("\\D", "")))) {
                    send(ex, 503, "down".getBytes());
                } else {
                    api(ex, path, body);
                }
            } else if (path.startsWith("/ocr/")) {
                ocr(ex, path, body);
            } else {
                send(ex, 200, String.join("\n", config).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes());
        }
    }

    private static void api(HttpExchange ex, String path, byte[] body) throws IOException {
        if (path.equals("/v1/ping")) {
            send(ex, 200, "ok".getBytes());
        } else if (path.equals("/v1/upload")) {
            Map<String, byte[]> parts = multipart(ex, body);
            byte[] pdf = parts.get("file");
            String serverFilename = UUID.randomUUID() + ".pdf";
            uploads.put(serverFilename, pdf);
            send(ex, 200, ("{\"server_filename\":\"" + serverFilename + "\",\"scanned\":\"" + scanned(pdf) + "\"}").getBytes());
        } else if (path.equals("/v1/process")) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            byte[] pdf = uploads.get(form.get("files[0][server_filename]"));
            if (pdf == null) {
                send(ex, 400, "{\"error\":\"no such file\"}".getBytes());
                return;
            }
            results.put(form.get("task"), docx(pdf));
            send(ex, 200, "{\"status\":\"TaskSuccess\"}".getBytes());
        } else if (path.startsWith("/v1/download/") && results.containsKey(path.substring(13))) {
            send(ex, 200, results.get(path.substring(13)));
        } else {
            send(ex, 404, "not found".getBytes());
        }
    }

    private static void ocr(HttpExchange ex, String path, byte[] body) throws IOException {
        if (!ocrUp) {
            send(ex, 503, "maintained".getBytes());
        } else if (path.equals("/ocr/status")) {
            send(ex, 200, "ok".getBytes());
        } else if (path.equals("/ocr/upload")) {
            Map<String, byte[]> parts = multipart(ex, body);
            results.put("ocr-" + new String(parts.get("maid"), StandardCharsets.UTF_8), docx(parts.get("file")));
            send(ex, 555, "ready".getBytes());
        } else if (path.startsWith("/ocr/download/") && results.containsKey("ocr-" + path.substring(14))) {
            send(ex, 200, results.get("ocr-" + path.substring(14)));
        } else {
            send(ex, 404, "not found".getBytes());
        }
    }

    /** "file is password protected", "true" for a PDF without text, else "false". */
    static String scanned(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            if (doc.isEncrypted()) {
                return "file is password protected";
            }
            return new PDFTextStripper().getText(doc).trim().isEmpty() ? "true" : "false";
        } catch (InvalidPasswordException e) {
            return "file is password protected";
        }
    }

    /** A DOCX with a paragraph for each line of the PDF's text, or its pages as pictures when it has none. */
    static byte[] docx(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf); XWPFDocument word = new XWPFDocument()) {
            String text = new PDFTextStripper().getText(doc).trim();
            if (!text.isEmpty()) {
                for (String line : text.split("\\r?\\n")) {
                    word.createParagraph().createRun().setText(line);
                }
            } else {
                PDFRenderer renderer = new PDFRenderer(doc);
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    java.awt.image.BufferedImage image = renderer.renderImageWithDPI(i, 72);
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    javax.imageio.ImageIO.write(image, "png", png);
                    word.createParagraph().createRun().addPicture(new ByteArrayInputStream(png.toByteArray()),
                            Document.PICTURE_TYPE_PNG, "page" + (i + 1) + ".png", Units.toEMU(image.getWidth()),
                            Units.toEMU(image.getHeight()));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            word.write(out);
            return out.toByteArray();
        } catch (org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            throw new IOException(e);
        }
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                String content = part.substring(split + 4, part.length() - 2);
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
