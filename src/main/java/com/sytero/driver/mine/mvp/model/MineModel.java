/*
 * Single shared gateway for the mine tab's server calls. Each method sends one api path through
 * Api, with its arguments as name-value pairs, and subscribes the caller's Observer, which
 * receives the raw response string. Nothing is parsed, cached or retried here, so decoding and
 * error handling stay with the observer. uploadImg sends a file through Api.upload; every other
 * call is a post.
 */
package com.sytero.driver.mine.mvp.model;

import com.sytero.driver.component_base.network.Api;

import java.io.File;

import io.reactivex.Observer;

/**
 * Calls of the mine tab (figures, car, service, money, bank cards, settings) over the app's one
 * HTTP path.
 */
public class MineModel {
    /**
     * Created eagerly, so getInstance needs no locking or null check.
     */
    private static final MineModel INSTANCE = new MineModel();

    public static MineModel getInstance() {
        return INSTANCE;
    }

    public void mineMess(Observer<String> observer) {
        Api.post("api/mineMess").subscribe(observer);
    }

    public void myCarMess(Observer<String> observer) {
        Api.post("api/myCar").subscribe(observer);
    }

    public void keFu(Observer<String> observer) {
        Api.post("api/keFu").subscribe(observer);
    }

    public void putForward(Observer<String> observer) {
        Api.post("api/putForward").subscribe(observer);
    }

    public void putForwardSubmit(String money, String password, Observer<String> observer) {
        // The amount and the password are sent as typed, under the keys money and password.
        Api.post("api/putForwardSubmit", "money", money, "password", password).subscribe(observer);
    }

    public void putforwardRecord(int page, int rows, Observer<String> observer) {
        // The paging numbers become strings because every other Api.post argument is a String. For
        // example, page 2 with rows 10 posts "2" and "10".
        Api.post("api/putForwardRecord", "page", String.valueOf(page), "rows", String.valueOf(rows)).subscribe(observer);
    }

    public void myBankCard(Observer<String> observer) {
        Api.post("api/myBankCard").subscribe(observer);
    }

    public void getBankList(Observer<String> observer) {
        Api.post("api/bankList").subscribe(observer);
    }

    public void addOrEditBankCard(String id, String bankUserName, String bankName, String cardNums, String bankId,
                                  Observer<String> observer) {
        // The same path is used whether or not id is set. The five values go under snake_case
        // keys.
        Api.post("api/editBankCard", "id", id, "bank_user_name", bankUserName, "bank_name", bankName,
                "card_nums", cardNums, "bank_id", bankId).subscribe(observer);
    }

    public void settingMess(Observer<String> observer) {
        Api.post("api/settingMess").subscribe(observer);
    }

    public void upDataMess(String key, String value, Observer<String> observer) {
        // One generic setter: key names the setting and value carries its new content.
        Api.post("api/upDataMess", "key", key, "value", value).subscribe(observer);
    }

    public void uploadImg(File file, Observer<String> observer) {
        Api.upload("api/upload", file).subscribe(observer);
    }

    public void upLoadHead(String url, Observer<String> observer) {
        // Sends the given url under the key avatar.
        Api.post("api/upLoadHead", "avatar", url).subscribe(observer);
    }

    public void updataPhone(String phone, String code, Observer<String> observer) {
        // Sends the new number as cellphone and the verification code as captcha.
        Api.post("api/updataPhone", "cellphone", phone, "captcha", code).subscribe(observer);
    }

    public void quit(Observer<String> observer) {
        Api.post("api/quit").subscribe(observer);
    }
}
