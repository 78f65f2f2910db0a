/*
 * Backend stand-in (stubs/server): a small HTTP server on 127.0.0.1 that serves the endpoints the
 * coach app calls, on in-memory state seeded from stubs/seed.json. Every API call is a POST of JSON
 * answered with the envelope {"code", "message", "data"}; the device's token travels in the
 * "token" header. It also serves the pages, pictures and packages whose URLs it hands out. SMS
 * codes are printed to the log, as a phone would receive them, and kept for tests
 * (lastSmsCode).
 */
package com.synedex.coach.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Codes of the envelope besides 0 (success). */
    static final int DEVICE_UNKNOWN = 401;
    static final int LOGIN_EXPIRED = 402;
    static final int FORCE_UPDATE = 601;
    /** A request refused for its content; the app shows the message. */
    static final int REFUSED = 406;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Path seedFile;
    final Api api;
    private final Map<String, Api.Endpoint> endpoints = new HashMap<>();

    public BackendServer(Path seedFile) throws IOException {
        this.seedFile = seedFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        api = new Api(this);
        api.register(endpoints);
        reset();
    }

    /** The server of stubs/seed.json, read from the project folder. */
    public static BackendServer fromProject() throws IOException {
        return new BackendServer(Paths.get(System.getProperty("user.dir"), "stubs", "seed.json"));
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Forgets every change and reads the seed again. */
    public synchronized void reset() throws IOException {
        api.load(Seed.read(seedFile));
    }

    public Api api() {
        return api;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if ("GET".equals(exchange.getRequestMethod())) {
                Api.Resource resource = api.get(path, exchange.getRequestURI().getQuery());
                if (resource == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, resource.type, resource.body);
                }
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            Api.Endpoint endpoint = endpoints.get(path);
            Map<String, Object> envelope;
            if (endpoint == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Api.Request request = new Api.Request(path, exchange.getRequestHeaders().getFirst("token"));
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                request.parts = Multipart.parse(body, contentType);
                request.body = new JsonObject();
            } else {
                request.body = parse(body);
            }
            try {
                Object data;
                synchronized (this) {
                    data = api.call(endpoint, request);
                }
                envelope = envelope(0, "success", data);
            } catch (Api.Fail fail) {
                envelope = envelope(fail.code, fail.getMessage(), null);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = new JsonParser().parse(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data);
        return envelope;
    }

    static String json(Object value) {
        return GSON.toJson(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
