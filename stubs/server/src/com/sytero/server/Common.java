package com.sytero.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in server's calls shared by every area: global config, SMS codes and uploads.
 */
class Common {
    static final String TEL = "4000000000";

    static void install(StubServer s) {
        s.on("api/config", req -> {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("tel", TEL);
            config.put("service_terms", s.url("page/terms"));
            config.put("about_us", s.url("page/about"));
            config.put("user_treaty", s.url("page/agreement"));
            config.put("privacy_policy", s.url("page/secret"));
            config.put("can_destroy", "1");
            return config;
        });
        s.on("api/sendCode", req -> {
            s.newCode(req.get("cellphone"));
            return null;
        });
        s.on("api/upload", req -> {
            String name = "files/" + (s.files.size() + 1) + ".png";
            s.files.put(name, req.file);
            return Collections.singletonMap("upload_list", Collections.singletonList(s.url(name)));
        });
    }
}
