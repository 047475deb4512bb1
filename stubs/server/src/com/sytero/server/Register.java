package com.sytero.server;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's calls for registration in four steps, car types and companies.
 * Steps two to four are kept under the temporary_id of step one; after step four the driver
 * exists and can log in with the step-one password.
 */
class Register {
    static void install(StubServer s) {
        Map<String, Map<String, String>> pending = new HashMap<>();
        List<Map<String, Object>> carTypes = read(s, "/car_types.json");
        List<Map<String, String>> companies = read(s, "/companies.json");

        s.on("api/register1", req -> {
            String phone = req.get("cellphone");
            s.checkCode(phone, req.get("captcha"));
            if (s.drivers.containsKey(phone)) {
                throw new StubServer.Fail("该手机号已注册");
            }
            if (req.get("password").isEmpty() || !req.get("password").equals(req.get("confirm_password"))) {
                throw new StubServer.Fail("密码不一致");
            }
            if (req.get("city_id").isEmpty()) {
                throw new StubServer.Fail("请选择城市地区");
            }
            String id = UUID.randomUUID().toString();
            pending.put(id, new HashMap<>(req.form));
            return Collections.singletonMap("temporary_id", id);
        });
        s.on("api/register2", req -> step(pending, req, "cellphone", "real_name", "id_num", "contact_man", "contact_mobile"));
        s.on("api/register3", req -> {
            boolean known = carTypes.stream().anyMatch(t -> t.get("car_id").equals(req.get("car_type")));
            if (!known) {
                throw new StubServer.Fail("请选择车辆类型");
            }
            return step(pending, req, "real_name", "car_number", "car_color", "driver_num", "vehicle_num", "car_quality",
                    "car_load", "car_long", "car_wide", "car_height");
        });
        s.on("api/register4", req -> {
            Map<String, String> form = step(pending, req, "car_number", "id_img", "id_hand_img", "driver_img", "vehicle_img",
                    "car_img", "allow_transport_img", "business_insurance_img", "force_insurance_img");
            pending.remove(req.get("temporary_id"));
            StubServer.Driver d = s.addDriver(form.remove("cellphone"), form.remove("password"));
            d.city_id = form.get("city_id");
            form.keySet().removeAll(Arrays.asList("captcha", "confirm_password", "temporary_id"));
            d.info.putAll(form);
            return null;
        });
        s.on("api/carType", req -> Collections.singletonMap("data", carTypes));
        s.on("api/companyList", req -> {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> c : companies) {
                if (!req.get("keyword").isEmpty() && c.get("company_name").contains(req.get("keyword"))) {
                    found.add(c);
                }
            }
            return Collections.singletonMap("data", found);
        });
    }

    /**
     * Adds a step's fields to the registration under temporary_id, once the step before it (which
     * sets the field named by after) is done and this step's required fields are filled.
     */
    private static Map<String, String> step(Map<String, Map<String, String>> pending, StubServer.Req req, String after,
                                            String... required) {
        Map<String, String> form = pending.get(req.get("temporary_id"));
        if (form == null || !form.containsKey(after)) {
            throw new StubServer.Fail("注册信息已失效，请重新注册");
        }
        for (String key : required) {
            if (req.get(key).isEmpty()) {
                throw new StubServer.Fail("请填写完整信息: " + key);
            }
        }
        form.putAll(req.form);
        return form;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> read(StubServer s, String name) {
        return s.gson.fromJson(new InputStreamReader(Register.class.getResourceAsStream(name), StandardCharsets.UTF_8), List.class);
    }
}
