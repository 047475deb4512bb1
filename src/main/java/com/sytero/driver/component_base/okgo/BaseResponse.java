package com.sytero.driver.component_base.okgo;

import com.google.gson.JsonElement;

/**
 * The server's envelope; data is read into the observer's data class.
 */
public class BaseResponse {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
