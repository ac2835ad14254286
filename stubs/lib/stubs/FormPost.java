package stubs;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in code shared by the afinal and xUtils 2 stand-ins: a real UTF-8 form POST over
 * HttpURLConnection, off the main thread, whose answer is handed back on the main thread.
 */
public final class FormPost {

    public interface Result {
        void done(String body, IOException error);
    }

    public static void send(String url, Map<String, String> fields, Result result) {
        Handler main = new Handler(Looper.getMainLooper());
        // A new thread is started for each request, where afinal and xUtils 2 run their requests
        // on a shared thread pool.
        new Thread(() -> {
            try {
                String body = post(url, fields);
                main.post(() -> result.done(body, null));
            } catch (IOException e) {
                main.post(() -> result.done(null, e));
            }
        }).start();
    }

    private static String post(String url, Map<String, String> fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            form.append(form.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Only status 200 counts as success here, whereas afinal and xUtils 2 accept any status
        // below 300.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
