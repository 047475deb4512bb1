package com.sytero.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's calls for log in, push binding and the forgotten password.
 */
class Entrance {
    static void install(StubServer s) {
        s.on("api/login", req -> {
            StubServer.Driver d = s.drivers.get(req.get("cellphone"));
            if (d == null || !d.password.equals(req.get("password"))) {
                throw new StubServer.Fail("账号或密码错误");
            }
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("token", s.newToken(d));
            login.put("uid", d.uid);
            login.put("city", d.city);
            login.put("city_id", d.city_id);
            return login;
        });
        s.on("api/bindJpush", req -> {
            req.driver().info.put("jpush_id", req.get("jpush_id"));
            return null;
        });
        s.on("api/checkCode", req -> {
            s.checkCode(req.get("cellphone"), req.get("captcha"));
            return null;
        });
        s.on("api/forgot", req -> {
            s.checkCode(req.get("cellphone"), req.get("captcha"));
            StubServer.Driver d = s.drivers.get(req.get("cellphone"));
            if (d == null) {
                throw new StubServer.Fail("该手机号未注册");
            }
            if (req.get("password").isEmpty() || !req.get("password").equals(req.get("confirm_password"))) {
                throw new StubServer.Fail("两次密码不一致");
            }
            d.password = req.get("password");
            return null;
        });
    }
}
