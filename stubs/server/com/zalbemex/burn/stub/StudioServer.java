/*
 * Stand-in for the studio's backend (https://api.studio-service.example/api/app/...), which can't be had here:
 * a small working replacement for the tests and the start command. HTTPS on port 443 with the certificate in
 * stubs/server.p12 (trusted by res/raw/keystore), at the address the hosts file (stubs/hosts) gives the host name.
 * State lives in memory, seeded from stubs/studio-data.json; every answer is computed from that state and the request.
 */
package com.zalbemex.burn.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StudioServer {

    static final String HOST = "api.studio-service.example";
    static final String PREFIX = "/api/app/";
    static final String IMAGES = "/images/";
    static final long TOKEN_SECONDS = 3600;

    private static StudioServer running;

    /** The studio's state: configurations per app id, members, timetable, ... (see stubs/studio-data.json). */
    public final JSONObject data;
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();

    /** Starts the stand-in once per JVM, or resets the running one to the data file. */
    public static synchronized StudioServer start() throws Exception {
        if (running == null) {
            running = new StudioServer();
            running.listen();
        } else {
            running.reset();
        }
        return running;
    }

    private StudioServer() throws Exception {
        data = new JSONObject();
        reset();
        Routes.register(this);
        LoginRoutes.register(this);
        RegistrationRoutes.register(this);
        DashboardRoutes.register(this);
        ShopRoutes.register(this);
        MessageRoutes.register(this);
        WorkoutRoutes.register(this);
        ProfileRoutes.register(this);
    }

    private void reset() throws IOException, JSONException {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/studio-data.json")), StandardCharsets.UTF_8));
        for (String key : iterable(data.keys())) {
            data.remove(key);
        }
        for (String key : iterable(seed.keys())) {
            data.put(key, seed.get(key));
        }
        accessTokens.clear();
        refreshTokens.clear();
    }

    private void listen() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server.p12")) {
            keyStore.load(in, "zalbemex".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, "zalbemex".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // the address the hosts file gives the studio's host name (127.0.0.1 in stubs/hosts)
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::serve);
        server.start();
    }

    // region routing

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** Answers {@code method} requests whose path below /api/app/ matches {@code regex}. */
    void on(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    /** A failed request: the HTTP status and an optional body. */
    static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String body) {
            super(body);
            this.status = status;
        }
    }

    /** One request: the path groups, query, body (as text and as sent) and the member its bearer token names. */
    final class Call {
        final Matcher path;
        final Map<String, String> query = new HashMap<>();
        final String body;
        final byte[] raw;
        private final String bearer;

        Call(Matcher path, String query, byte[] raw, String bearer) throws IOException {
            this.path = path;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.raw = raw;
            this.bearer = bearer;
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
        }

        private void query(String key, String value) {
            this.query.put(key.toLowerCase(), value);
        }

        String group(int i) {
            return path.group(i);
        }

        String param(String key) {
            return query.get(key.toLowerCase());
        }

        JSONObject json() throws JSONException {
            return body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
        }

        /** The member the bearer token was issued to; 401 without a valid token. */
        JSONObject member() throws Exception {
            String profileId = bearer == null ? null : accessTokens.get(bearer);
            JSONObject member = profileId == null ? null : findMember("PROFILEID", profileId);
            if (member == null) {
                throw new Refusal(401, "");
            }
            return member;
        }

        /** {@link #member}, who must be the profile the path names (its second group); 404 otherwise. */
        JSONObject self() throws Exception {
            JSONObject member = member();
            if (!member.optString("PROFILEID").equals(group(2))) {
                throw new Refusal(404, "");
            }
            return member;
        }

        /** {@link #self}, who must also be of the studio the path names (its first group); 404 otherwise. */
        JSONObject own() throws Exception {
            JSONObject member = self();
            if (!member.optString("APPID").equals(group(1))) {
                throw new Refusal(404, "");
            }
            return member;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 404;
        Object reply = "";
        String path = exchange.getRequestURI().getRawPath();
        try {
            // the API below /api/app/; the images the stand-in keeps at their full path (/images/...)
            if (path.startsWith(PREFIX) || path.startsWith(IMAGES)) {
                String sub = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
                String method = exchange.getRequestMethod();
                for (Route route : routes) {
                    Matcher matcher = route.path.matcher(sub);
                    if (route.method.equals(method) && matcher.matches()) {
                        String auth = exchange.getRequestHeaders().getFirst("Authorization");
                        Call call = new Call(matcher, exchange.getRequestURI().getRawQuery(), read(exchange.getRequestBody()),
                                auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
                        Object answer;
                        synchronized (this) {
                            answer = route.handler.handle(call);
                        }
                        status = 200;
                        reply = answer instanceof byte[] ? answer : String.valueOf(answer);
                        break;
                    }
                }
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            reply = refusal.getMessage() == null ? "" : refusal.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : ((String) reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                reply instanceof byte[] ? URLConnection.guessContentTypeFromName(path) : "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // endregion

    // region state helpers

    static Iterable<String> iterable(java.util.Iterator<String> keys) {
        List<String> list = new ArrayList<>();
        keys.forEachRemaining(list::add);
        return list;
    }

    static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    JSONArray array(String key) throws JSONException {
        if (!data.has(key)) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    JSONObject findMember(String key, String value) throws JSONException {
        for (JSONObject member : list(array("members"))) {
            if (value != null && value.equalsIgnoreCase(member.optString(key))) {
                return member;
            }
        }
        return null;
    }

    /** The uploaded images (base64) by URL, which GET on the URL answers with their bytes. */
    JSONObject images() throws JSONException {
        if (!data.has("images")) {
            data.put("images", new JSONObject());
        }
        return data.getJSONObject("images");
    }

    /** Keeps an uploaded image (base64) at https://HOST/images/{@code name}; its URL. */
    String keepImage(String name, String base64) throws JSONException {
        String url = "https://" + HOST + IMAGES + name;
        images().put(url, base64);
        return url;
    }

    /** The studio configuration of an app id; 404 for an unknown one. */
    JSONObject studio(String appId) throws Exception {
        JSONObject studio = data.getJSONObject("studios").optJSONObject(appId);
        if (studio == null) {
            throw new Refusal(404, "");
        }
        return studio;
    }

    /** Issues a new access and refresh token for a member, in the shape the app's AccessToken reads. */
    JSONObject issueToken(String profileId) throws JSONException {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, profileId);
        refreshTokens.put(refresh, profileId);
        return new JSONObject().put("AccessToken", access).put("RefreshToken", refresh).put("ExpiresIn", TOKEN_SECONDS);
    }

    /** Renews the tokens of the member a refresh token was issued to; 401 for an unknown one. */
    JSONObject renewToken(String refresh) throws Exception {
        String profileId = refresh == null ? null : refreshTokens.remove(refresh);
        if (profileId == null) {
            throw new Refusal(401, "");
        }
        return issueToken(profileId);
    }

    /** Ends every access token, as when they expire; the refresh tokens still renew them. */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    /** Forgets the refresh tokens too, so that renewing fails. */
    public synchronized void revokeTokens() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    // endregion
}
