/*
 * Maps each grab-tab request to an Api.post path plus alternating parameter names and values, and
 * subscribes the caller's observer, which gets the raw String answer. It holds no state, so the
 * one eager INSTANCE serves every caller.
 */
package com.sytero.driver.home.mvp.model;

import com.sytero.driver.component_base.network.Api;

import io.reactivex.Observer;

/**
 * Calls of the grab tab (orders, work state, messages) over the app's one HTTP path.
 */
public class HomeModel {
    private static final HomeModel INSTANCE = new HomeModel();

    public static HomeModel getInstance() {
        return INSTANCE;
    }

    public void orderList(String page, String rows, String type, String isMove, String min, String max, String date,
                          Observer<String> observer) {
        // camelCase parameters become the server's snake_case keys here, such as isMove sent as
        // is_move; all seven filters are passed to Api.post on each call.
        Api.post("api/orderList", "page", page, "rows", rows, "type", type, "is_move", isMove, "min", min,
                "max", max, "date", date).subscribe(observer);
    }

    public void unreadMess(Observer<String> observer) {
        // Calls without parameters pass only the path.
        Api.post("api/unreadMess").subscribe(observer);
    }

    public void switchWork(String isWork, Observer<String> observer) {
        Api.post("api/switchWork", "is_work", isWork).subscribe(observer);
    }

    public void grabOrder(String orderSn, Observer<String> observer) {
        Api.post("api/grabOrder", "order_sn", orderSn).subscribe(observer);
    }

    public void orderType(Observer<String> observer) {
        Api.post("api/orderType").subscribe(observer);
    }

    public void orderInfo(String orderSn, Observer<String> observer) {
        Api.post("api/orderInfo", "order_sn", orderSn).subscribe(observer);
    }

    public void messageList(Observer<String> observer) {
        Api.post("api/messageList").subscribe(observer);
    }

    public void readMessage(Observer<String> observer) {
        Api.post("api/readMessage").subscribe(observer);
    }
}
