/*
 * In-memory copy of the strings kept in BaseSharedPreference, such as token, uid, city, location
 * and agreement values. init() reads every field from the store once. Each setter writes the field
 * and the store together, while getters return only the cached field. A value written straight
 * into the store after init() is therefore not seen here until init() runs again.
 */
package com.sytero.driver.base;

import android.content.Context;

public class AppModel {
    private String access_token;
    private String uid;
    private String city;
    private String city_id;
    private String longitude;
    private String latitude;
    private String agreement_url;
    private String secret_url;
    private String agreement;
    private String service_terms;
    private String about_us;
    private String is_work;
    private String isOpenMusic;
    private String privacy;
    private String tel;
    private String can_destroy;

    /**
     * Static and assigned only inside init(), so setters and clear() need init() to have been
     * called first. Every model shares the instance from the latest init().
     */
    private static BaseSharedPreference sp;


    /**
     * Creates a new model on every call; App calls it once in onCreate and keeps the result in
     * App.model.
     */
    public static AppModel init(Context context) {
        AppModel model = new AppModel();
        sp = BaseSharedPreference.init();
        model.access_token = sp.getAccessToken();
        model.uid = sp.getUID();
        model.city = sp.getCITY();
        model.city_id = sp.getCityId();
        model.secret_url = sp.getSecretUrl();
        model.agreement_url = sp.getAgreementUrl();
        model.longitude = sp.getLongitude();
        model.latitude = sp.getLatitude();
        model.agreement = sp.getAgreement();
        model.service_terms = sp.getServiceTerms();
        model.about_us = sp.getAboutUs();
        model.is_work = sp.getIsWork();
        model.privacy = sp.getPrivacy();
        model.isOpenMusic = sp.getOpenmusic();
        model.tel = sp.getTel();
        model.can_destroy = sp.getCanDestroy();
        return model;
    }

    /**
     * Resets only the token and uid, in memory and in storage. City, location, agreement and the
     * rest survive, unlike BaseSharedPreference.clear(), which wipes the whole store.
     */
    public void clear() {
        access_token = "";
        uid = "";
        sp.setUID("");
        sp.setAccessToken("");
    }

    public String getService_terms() {
        return service_terms;
    }

    public void setService_terms(String service_terms) {
        this.service_terms = service_terms;
        sp.setServiceTerms(service_terms);
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
        sp.setAboutUs(about_us);
    }

    public String getIsOpenMusic() {
        return isOpenMusic;
    }

    public void setIsOpenMusic(String isOpenMusic) {
        this.isOpenMusic = isOpenMusic;
        sp.setOpenmusic(isOpenMusic);
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
        this.is_work = is_work;
        sp.setIsWork(is_work);
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Every setter here follows the same write-through pattern: field first, then the store, so
     * getters and later launches agree.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        sp.setCITY(city);
    }

    public String getCity_id() {
        return city_id;
    }

    /**
     * Stored under the city_id key via setCITYID and read back via getCityId.
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
        sp.setCITYID(city_id);
    }


    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
        sp.setAgreementUrl(agreement_url);
    }

    public String getSecret_url() {
        return secret_url;
    }

    public void setSecret_url(String secret_url) {
        this.secret_url = secret_url;
        sp.setSecretUrl(secret_url);
    }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        sp.setLongitude(longitude);
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        sp.setLatitude(latitude);
    }

    public String getAgreement() {
        return agreement;
    }

    /**
     * App compares this cached value with "1" both in onCreate and in its receiver. The agreement
     * must therefore be stored through this setter for the receiver's init() to see it.
     */
    public void setAgreement(String agreement) {
        this.agreement = agreement;
        sp.setAgreement(agreement);
    }


    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
        sp.setPrivacy(privacy);
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        sp.setTel(tel);
    }

    public String getCan_destroy() {
        return can_destroy;
    }

    public void setCan_destroy(String can_destroy) {
        this.can_destroy = can_destroy;
        sp.setCanDestroy(can_destroy);
    }
}
