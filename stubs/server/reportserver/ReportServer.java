// Stand-in for the app's report endpoint (reports.example), which can't be had here: a small HTTPS
// server on the JDK's own server, on 127.0.0.1:443. It takes a form POST on /api/drp.php and
// /drp.php, keeps each report (and prints it), and answers with a short text naming the model.
// Its key pair is the store that javax.net.ssl.trustStore names (made by the build with keytool).
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ReportServer {
    private static final String[] FIELDS = {"e_mail", "model", "msg", "dev"};
    private final HttpsServer server;
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    private ReportServer(HttpsServer server) {
        this.server = server;
    }

    /** Listens on 127.0.0.1:443 with the key pair of the trust store that the JVM is given. */
    public static ReportServer start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ReportServer reportServer = new ReportServer(https);
        https.createContext("/api/drp.php", reportServer::handle);
        https.createContext("/drp.php", reportServer::handle);
        https.start();
        return reportServer;
    }

    /** The reports received so far, each with its four form fields. */
    public List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Map<String, String> report = new HashMap<>();
            for (String field : FIELDS) {
                report.put(field, form.getOrDefault(field, ""));
            }
            reports.add(report);
            System.out.println("report on " + exchange.getRequestURI().getPath() + ": " + report);
            answer = "Thank you! Your report on " + report.get("model") + " was received.";
            status = 200;
        } else {
            answer = "Only POST is accepted.";
            status = 405;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("report server stand-in on https://reports.example (127.0.0.1:443)");
    }
}
