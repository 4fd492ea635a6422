/*
 * Server stand-in, not the app's real server (which can't be had here): a small HTTP server on
 * this machine that answers the methods the app posts through RequestHelper.post, computing each
 * reply from stubs/data.json and the request, and serves the images that the data names.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final int PAGE_SIZE = 5;
    public static final String PATH = "/CrossBorder/";

    public final File dir;
    public final JSONObject data;
    public final HttpServer server;

    public StubServer(File dir, int port) throws IOException, JSONException {
        this.dir = dir;
        this.data = new JSONObject(new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port and points the app's AppConfig at it. */
    public static StubServer start() throws IOException, JSONException {
        StubServer stub = new StubServer(new File("stubs"), 0);
        System.setProperty("crossborder.host", stub.host());
        return stub;
    }

    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        File image = new File(dir, path.startsWith(PATH) ? path.substring(PATH.length()) : "");
        if (path.startsWith(PATH + "images/") && image.isFile() && !path.contains("..")) {
            body = Files.readAllBytes(image.toPath());
            type = "image/png";
        } else {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JSONObject reply;
            try {
                reply = answer(path.startsWith(PATH) ? path.substring(PATH.length()) : path, params);
            } catch (JSONException e) {
                reply = null;
            }
            if (reply == null) {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The reply to one method, or null for a method the server doesn't have. */
    JSONObject answer(String method, Map<String, String> params) throws JSONException {
        switch (method) {
            case "getAds":
                return ok(data.getJSONArray("ads"));
            case "getCategory":
                return ok(data.getJSONArray("categories"));
            case "getHotArticle":
                return ok(select(data.getJSONArray("articles"), "hot", "true"));
            case "getNotifyList":
                return paged(data.getJSONArray("notices"), params);
            case "getArticleList":
                if (!params.containsKey("cid")) {
                    return error("缺少参数: cid");
                }
                return paged(select(data.getJSONArray("articles"), "cid", params.get("cid")), params);
            case "getArticleNameList":
                if (!params.containsKey("title")) {
                    return error("缺少参数: title");
                }
                JSONArray found = new JSONArray();
                JSONArray articles = data.getJSONArray("articles");
                for (int i = 0; i < articles.length(); i++) {
                    if (articles.getJSONObject(i).getString("title").contains(params.get("title"))) {
                        found.put(articles.getJSONObject(i));
                    }
                }
                return paged(found, params);
            case "getNotifyParticulars":
                if (!params.containsKey("nid")) {
                    return error("缺少参数: nid");
                }
                JSONArray notices = select(data.getJSONArray("notices"), "id", params.get("nid"));
                return notices.length() == 0 ? error("通知不存在") : ok(notices.getJSONObject(0));
            case "getQuestionnaireList":
                JSONArray questionnaires = new JSONArray(data.getJSONArray("questionnaires").toString());
                for (int i = 0; i < questionnaires.length(); i++) {
                    JSONObject q = questionnaires.getJSONObject(i);
                    q.put("outreach", host() + PATH + q.getString("outreach"));
                }
                return paged(questionnaires, params);
            case "getShiPingList":
                return paged(data.getJSONArray("videos"), params);
            default:
                return null;
        }
    }

    static JSONArray select(JSONArray items, String key, String value) throws JSONException {
        JSONArray selected = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                selected.put(items.getJSONObject(i));
            }
        }
        return selected;
    }

    static JSONObject paged(JSONArray items, Map<String, String> params) throws JSONException {
        int page;
        try {
            page = Integer.parseInt(params.get("page"));
        } catch (NumberFormatException e) {
            return error("缺少参数: page");
        }
        JSONArray slice = new JSONArray();
        for (int i = page * PAGE_SIZE; i >= 0 && i < items.length() && i < (page + 1) * PAGE_SIZE; i++) {
            slice.put(items.get(i));
        }
        return ok(slice);
    }

    static JSONObject ok(Object result) throws JSONException {
        return new JSONObject().put("STATUS", 1).put("RESULT", result);
    }

    static JSONObject error(String message) throws JSONException {
        return new JSONObject().put("STATUS", 0).put("RESULT", message);
    }
}
