// Stand-in for the app's server (reports.example and www.photoshare.example), JDK only. It takes
// the error and feedback form posts and the multipart photo upload, serves the developer's apps
// list from a data file, and keeps what it receives in a folder: error.log and feedback.log (one
// form body per line, URL-encoded as sent) and uploads/ (the uploaded files).
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
    public final HttpServer server;
    public final File dir;
    public final File appsFile;

    /** Listens on 127.0.0.1 at the port (0 picks a free one) and keeps what it receives in dir. */
    public AppServer(int port, File dir, File appsFile) throws IOException {
        this.dir = dir;
        this.appsFile = appsFile;
        new File(dir, "uploads").mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/error.php", exchange -> keepForm(exchange, "error.log"));
        server.createContext("/api/feedback.php", exchange -> keepForm(exchange, "feedback.log"));
        server.createContext("/rkr/quotes/load.php", this::keepUpload);
        server.createContext("/api/apps.php", exchange -> reply(exchange, Files.readAllBytes(appsFile.toPath())));
        server.start();
    }

    /** The address the app's "naturephotoblender.server" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void keepForm(HttpExchange exchange, String log) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            Files.write(new File(dir, log).toPath(), (body + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        reply(exchange, "1".getBytes(StandardCharsets.UTF_8));
    }

    // One file part: its headers end at the first blank line and its bytes at CRLF "--" boundary.
    private void keepUpload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=(.+)$").matcher(type);
        byte[] body = exchange.getRequestBody().readAllBytes();
        int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (!boundary.find() || headersEnd < 0) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        String headers = new String(body, 0, headersEnd, StandardCharsets.ISO_8859_1);
        Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        String name = filename.find() ? new File(filename.group(1)).getName() : "upload";
        int end = indexOf(body, ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
        try (OutputStream out = new FileOutputStream(new File(dir, "uploads/" + name))) {
            out.write(body, headersEnd + 4, (end < 0 ? body.length : end) - headersEnd - 4);
        }
        reply(exchange, ("uploaded " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Runs the stand-in: AppServer [port] [folder] [apps file]. */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                new File(args.length > 1 ? args[1] : "target/server"),
                new File(args.length > 2 ? args[2] : "stubs/appserver/apps.json"));
        System.out.println("App server stand-in at " + server.url() + ", keeping what it receives in " + server.dir);
    }
}
