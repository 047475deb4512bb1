package com.sytero.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend, which is not available: an in-memory server on this machine
 * (127.0.0.1:8899, the app's base_url) answering every call with the envelope {code, msg, data}.
 * Each area of the app installs its calls from its own class. Run it with the README's command.
 */
public class StubServer extends Dispatcher {
    public static final int PORT = 8899;

    /** A call of the app: returns the envelope's data, or throws Fail for code 0 and its msg. */
    public interface Route {
        Object handle(Req req);
    }

    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A driver's account; areas keep their own state keyed by the driver. */
    public static class Driver {
        public final String uid;
        public String phone;
        public String password;
        public String city = "";
        public String city_id = "";
        public final Map<String, String> info = new HashMap<>();

        Driver(String uid, String phone, String password) {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
        }
    }

    public class Req {
        public final Map<String, String> form = new HashMap<>();
        public final String token;
        public byte[] file;

        Req(String token) {
            this.token = token;
        }

        public String get(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        /** The logged-in driver, or Fail when the token is unknown. */
        public Driver driver() {
            Driver d = tokens.get(token);
            if (d == null) {
                throw new Fail("请先登录");
            }
            return d;
        }
    }

    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int lastUid;
    public final Map<String, Driver> drivers = new LinkedHashMap<>();
    public final Map<String, Driver> tokens = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final Gson gson = new Gson();
    public final Grab grab;

    public StubServer() {
        Common.install(this);
        Entrance.install(this);
        Register.install(this);
        grab = Grab.install(this);
        Mine.install(this);
        Settings.install(this);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + PORT + "/" + path;
    }

    public void start() throws IOException {
        web.setDispatcher(this);
        web.start(InetAddress.getByName("127.0.0.1"), PORT);
    }

    public void stop() throws IOException {
        web.shutdown();
    }

    /** Makes a random SMS code for the phone and prints it, as an SMS gateway would deliver it. */
    public String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (tests read it, as a driver reads the SMS). */
    public String code(String phone) {
        return codes.get(phone);
    }

    public void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    public Driver addDriver(String phone, String password) {
        Driver d = new Driver(String.valueOf(++lastUid), phone, password);
        drivers.put(phone, d);
        return d;
    }

    public String newToken(Driver d) {
        String token = Long.toHexString(random.nextLong());
        tokens.put(token, d);
        return token;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1).split("\\?")[0];
        if (path.startsWith("files/") && files.containsKey(path)) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(files.get(path)));
        }
        if (path.startsWith("page/")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>" + path.substring(5) + "</h1></body></html>");
        }
        if (path.equals("ws")) {
            return grab.upgrade(request);
        }
        Route route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404);
        }
        Req req = new Req(request.getHeader("token"));
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type != null && type.startsWith("multipart/")) {
            req.file = filePart(body, type.substring(type.indexOf("boundary=") + 9));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.form);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        synchronized (this) {
            try {
                envelope.put("data", route.handle(req));
                envelope.put("code", 200);
                envelope.put("msg", "ok");
            } catch (Fail f) {
                envelope.put("code", 0);
                envelope.put("msg", f.getMessage());
            }
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(envelope));
    }

    private static void parseForm(String body, Map<String, String> form) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }

    /** The bytes of the multipart body's file part. */
    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start();
        System.out.println("[server] listening on http://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }
}
