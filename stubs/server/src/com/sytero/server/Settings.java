package com.sytero.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's calls for profile, avatar, order distance, phone change, log out, cancel account and the fee page.
 */
class Settings {
    /** upDataMess keys: 1 nickname, 2 sex, 4 order distance. */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();

    static {
        FIELDS.put("1", "nickname");
        FIELDS.put("2", "sex");
        FIELDS.put("4", "order_distance");
    }

    static void install(StubServer s) {
        s.on("api/settingMess", req -> {
            StubServer.Driver d = req.driver();
            Map<String, Object> mess = new LinkedHashMap<>();
            mess.put("sex", d.info.getOrDefault("sex", ""));
            mess.put("avatar", d.info.getOrDefault("avatar", ""));
            mess.put("nickname", d.info.getOrDefault("nickname", d.phone));
            mess.put("mobile", d.phone);
            mess.put("order_distance", Integer.parseInt(d.info.getOrDefault("order_distance", "3")));
            return mess;
        });
        s.on("api/upDataMess", req -> {
            String field = FIELDS.get(req.get("key"));
            if (field == null || req.get("value").isEmpty()) {
                throw new StubServer.Fail("参数错误");
            }
            req.driver().info.put(field, req.get("value"));
            return null;
        });
        s.on("api/upLoadHead", req -> {
            req.driver().info.put("avatar", req.get("avatar"));
            return null;
        });
        s.on("api/updataPhone", req -> {
            StubServer.Driver d = req.driver();
            String phone = req.get("cellphone");
            s.checkCode(phone, req.get("captcha"));
            if (s.drivers.containsKey(phone)) {
                throw new StubServer.Fail("该手机号已注册");
            }
            s.drivers.remove(d.phone);
            d.phone = phone;
            s.drivers.put(phone, d);
            return null;
        });
        s.on("api/quit", req -> {
            req.driver();
            s.tokens.remove(req.token);
            return null;
        });
        s.on("api/zhuXiao", req -> {
            StubServer.Driver d = req.driver();
            s.drivers.remove(d.phone);
            s.tokens.values().removeIf(t -> t == d);
            return null;
        });
        s.on("api/shouFei", req -> Collections.singletonMap("url", s.url("page/fee_" + req.get("city_id"))));
    }
}
