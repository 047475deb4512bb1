package com.sytero.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The stand-in server's calls for orders, work state, grabbing, messages and the new-order push.
 * Orders are seeded from data/orders.json; an order grabbed once is gone for everyone.
 */
public class Grab {
    static class Order {
        String order_sn, type, type_title, is_move, price, distance, date, start_address, end_address;
    }

    static class Data {
        List<Map<String, String>> types;
        List<Order> orders;
    }

    private final StubServer s;
    private final Data data;
    private final List<Order> open = new ArrayList<>();
    private final Map<String, Order> all = new HashMap<>();
    private final Map<StubServer.Driver, String> work = new HashMap<>();
    private final Map<StubServer.Driver, List<Map<String, Object>>> messages = new HashMap<>();
    /** Orders each driver took: {price in cents, time taken}. */
    public final Map<StubServer.Driver, List<long[]>> taken = new HashMap<>();
    /** Open sockets by the driver's token. */
    public final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();

    static Grab install(StubServer s) {
        return new Grab(s);
    }

    private Grab(StubServer s) {
        this.s = s;
        data = s.gson.fromJson(new InputStreamReader(Grab.class.getResourceAsStream("/orders.json"), StandardCharsets.UTF_8), Data.class);
        for (Order o : data.orders) {
            add(o);
            open.add(o);
        }
        s.on("api/orderType", req -> Collections.singletonMap("list", data.types));
        s.on("api/orderList", req -> {
            List<Order> hits = new ArrayList<>();
            for (Order o : open) {
                double price = num(o.price);
                if (match(req.get("type"), o.type) && match(req.get("is_move"), o.is_move) && match(req.get("date"), o.date)
                        && (req.get("min").isEmpty() || price >= num(req.get("min")))
                        && (req.get("max").isEmpty() || price <= num(req.get("max")))) {
                    hits.add(o);
                }
            }
            int rows = (int) num(req.get("rows"));
            int from = Math.min(hits.size(), ((int) num(req.get("page")) - 1) * rows);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("is_work", work.getOrDefault(req.driver(), "0"));
            page.put("list", hits.subList(from, Math.min(hits.size(), from + rows)));
            return page;
        });
        s.on("api/switchWork", req -> {
            work.put(req.driver(), "1".equals(req.get("is_work")) ? "1" : "0");
            return null;
        });
        s.on("api/grabOrder", req -> {
            StubServer.Driver d = req.driver();
            Order o = all.get(req.get("order_sn"));
            if (o == null || !open.remove(o)) {
                throw new StubServer.Fail("订单已被抢");
            }
            taken.computeIfAbsent(d, k -> new ArrayList<>()).add(
                    new long[]{Math.round(Double.parseDouble(o.price) * 100), System.currentTimeMillis()});
            addMessage(d, "抢单成功", "订单" + o.order_sn + "已由您承接");
            return null;
        });
        s.on("api/orderInfo", req -> {
            Order o = all.get(req.get("order_sn"));
            if (o == null) {
                throw new StubServer.Fail("订单不存在");
            }
            return o;
        });
        s.on("api/unreadMess", req -> Collections.singletonMap("num", unread(req.driver())));
        s.on("api/messageList", req -> Collections.singletonMap("list", mine(req.driver())));
        s.on("api/readMessage", req -> {
            for (Map<String, Object> m : mine(req.driver())) {
                m.put("is_read", "1");
            }
            return null;
        });
        s.on("admin/addOrder", req -> addOrder(req.form));
    }

    private static boolean match(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("数字格式错误：" + v);
        }
    }

    private void add(Order o) {
        for (Map<String, String> t : data.types) {
            if (t.get("id").equals(o.type)) {
                o.type_title = t.get("title");
            }
        }
        all.put(o.order_sn, o);
    }

    private List<Map<String, Object>> mine(StubServer.Driver d) {
        return messages.computeIfAbsent(d, k -> new ArrayList<>());
    }

    public int unread(StubServer.Driver d) {
        synchronized (s) {
            int num = 0;
            for (Map<String, Object> m : mine(d)) {
                num += "0".equals(m.get("is_read")) ? 1 : 0;
            }
            return num;
        }
    }

    /** Adds an unread message for the driver, newest first. */
    public void addMessage(StubServer.Driver d, String title, String content) {
        synchronized (s) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", title);
            m.put("content", content);
            m.put("is_read", "0");
            mine(d).add(0, m);
        }
    }

    /**
     * Adds an order (fields as in orders.json; order_sn made if absent) on top of the list and
     * pushes "5555" to every connected driver at work.
     */
    public Object addOrder(Map<String, String> fields) {
        synchronized (s) {
            Order o = s.gson.fromJson(s.gson.toJsonTree(fields), Order.class);
            if (o.order_sn == null) {
                o.order_sn = "SN" + (10001 + all.size());
            }
            add(o);
            open.add(0, o);
            sockets.forEach((token, ws) -> {
                if ("1".equals(work.get(s.tokens.get(token)))) {
                    ws.send("5555");
                }
            });
            return o;
        }
    }

    /** The "ws?token=" upgrade: keeps the socket of a known driver while it is open. */
    MockResponse upgrade(RecordedRequest request) {
        String token = request.getRequestUrl().queryParameter("token");
        if (s.tokens.get(token) == null) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sockets.put(token, ws);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sockets.remove(token, ws);
                ws.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sockets.remove(token, ws);
            }
        });
    }
}
