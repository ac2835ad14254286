/*
 * Serves form posts under /AppV3/ on loopback, answering SaveFeedBack and GetPersonaldata from the
 * users file, which is reread on each request.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AppV3 server, on loopback. Its users come from a plain data file, one a line,
 * tab-separated: telephone, audit passed (1 or 0), grdid, totexpce, nggrdna, ngexpce.
 * By hand: java stubs/server/AppV3Server.java USERS_FILE PORT
 */
public class AppV3Server {

    /** Each feedback kept, as {telephone, rmk}. */
    public final List<String[]> feedbacks = new CopyOnWriteArrayList<>();
    private final Path users;
    private final HttpServer server;

    public AppV3Server(Path users, int port) throws IOException {
        this.users = users;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/AppV3/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AppV3Server(Path.of(args[0]), Integer.parseInt(args[1]));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String[] user = null;
        // There is no break, so the last line whose telephone matches wins.
        for (String line : Files.readAllLines(users, StandardCharsets.UTF_8)) {
            String[] columns = line.split("\t");
            if (columns[0].equals(form.get("telephone"))) {
                user = columns;
            }
        }
        String path = exchange.getRequestURI().getPath();
        String answer;
        if (user == null) {
            answer = "{\"s\":0,\"m\":\"用户不存在\"}";
        } else if (path.endsWith("/SaveFeedBack")) {
            String rmk = form.getOrDefault("rmk", "");
            if (rmk.isEmpty()) {
                answer = "{\"s\":0,\"m\":\"反馈内容不能为空\"}";
            } else {
                feedbacks.add(new String[]{user[0], rmk});
                answer = "{\"s\":1}";
            }
        } else if (path.endsWith("/GetPersonaldata")) {
            answer = !"1".equals(user[1]) ? "{\"s\":2,\"m\":\"账号未通过审核\"}"
                    : String.format("{\"s\":1,\"da\":{\"grdid\":\"%s\",\"totexpce\":\"%s\",\"nggrdna\":\"%s\",\"ngexpce\":\"%s\"}}",
                    user[2], user[3], user[4], user[5]);
        } else {
            // Only a known user reaches this branch; an unknown telephone gets the s 0 answer on
            // any path.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
