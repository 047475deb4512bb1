/*
 * Lazily created singleton that stores the app's string settings through an SPUtils instance named
 * "base". Each property is a pair of methods reading or writing one fixed key, with no caching or
 * conversion at this level; AppModel is what caches them. isNeed_login() derives login state from
 * the stored access token.
 */
package com.sytero.driver.base;

import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.component_base.util.utilcode.util.StringUtils;

/**
 * 保存用户登录状态等
 */
public class BaseSharedPreference {
    /**
     * Single shared instance created by init(); the constructor is private, so no other path makes
     * one.
     */
    private static BaseSharedPreference sp;
    private SPUtils utils = null;


    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread.
     */
    private static final String LONGITUDE = "longitude";
    private static final String LATITUDE = "latitude";

    private static final String CITY = "city";
    private static final String CITY_ID = "city_id";

    private static final String UID = "uid";
    private static final String ACCESS_TOKEN = "access_token";

    private static final String AGREEMENT = "agreement";
    private static final String PRIVACY = "privacy";
    private static final String TEL = "tel";
    private static final String AGREEMENT_URL = "agreement_url";
    private static final String SECRET_URL = "secret_url";
    private static final String SERVICE_TERMS = "service_terms";
    private static final String ABOUT_US = "about_us";
    private static final String IS_WORK = "is_work";
    /**
     * The stored key is "isOpenMusic", camel case unlike the snake-case keys above, and must stay
     * that way for saved values to load.
     */
    private static final String OPENMUSIC = "isOpenMusic";
    private static final String CAN_DESTROY = "can_destroy";


    private BaseSharedPreference() {
        utils = SPUtils.getInstance("base");
    }


    /**
     * Synchronized so two threads racing on the first call still create only one instance and one
     * SPUtils handle.
     */
    public synchronized static BaseSharedPreference init() {
        if (sp == null)
            sp = new BaseSharedPreference();
        return sp;
    }


    /**
     * Wipes every key in the "base" store, agreement and location included. It does not touch an
     * AppModel already loaded, whose fields keep their old values.
     */
    public void clear() {
        utils.clear();
    }

    public void setServiceTerms(String serviceTerms) {
        utils.put(SERVICE_TERMS, serviceTerms);
    }

    public String getServiceTerms() {
        return utils.getString(SERVICE_TERMS);
    }


    public void setAboutUs(String aboutUs) {
        utils.put(ABOUT_US, aboutUs);
    }

    public String getAboutUs() {
        return utils.getString(ABOUT_US);
    }

    public void setIsWork(String isWork) {
        utils.put(IS_WORK, isWork);
    }

    public String getIsWork() {
        return utils.getString(IS_WORK);
    }

    public void setPrivacy(String privacy) {
        utils.put(PRIVACY, privacy);
    }

    public String getPrivacy() {
        return utils.getString(PRIVACY);
    }

    public void setOpenmusic(String openmusic) {
        utils.put(OPENMUSIC, openmusic);
    }

    public String getOpenmusic() {
        return utils.getString(OPENMUSIC);
    }

    // access_token
    public void setAccessToken(String token) {
        // The token written here is what isNeed_login() checks; AppModel.clear() sets it to ""
        // through this setter.
        utils.put(ACCESS_TOKEN, token);
    }

    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }

    // uid
    public void setUID(String uid) {
        utils.put(UID, uid);
    }

    public String getUID() {
        return utils.getString(UID);
    }

    // city
    public void setCITY(String city) {
        utils.put(CITY, city);
    }

    public String getCITY() {
        return utils.getString(CITY);
    }

    // city_id
    public void setCITYID(String id) {
        // Setter and getter names differ in case (setCITYID, getCityId) but share the CITY_ID key.
        utils.put(CITY_ID, id);
    }

    public String getCityId() {
        return utils.getString(CITY_ID);
    }

    // agreement_url

    public String getAgreementUrl() {
        return utils.getString(AGREEMENT_URL);
    }

    public void setAgreementUrl(String agreementUrl) {
        utils.put(AGREEMENT_URL, agreementUrl);
    }

    // Secret_url
    public String getSecretUrl() {
        return utils.getString(SECRET_URL);
    }

    public void setSecretUrl(String secretUrl) {
        utils.put(SECRET_URL, secretUrl);
    }



    public String getLatitude() {
        return utils.getString(LATITUDE);
    }

    public void setLatitude(String latitude) {
        utils.put(LATITUDE, latitude);
    }


    public String getLongitude() {
        return utils.getString(LONGITUDE);
    }

    public void setLongitude(String longitude) {
        utils.put(LONGITUDE, longitude);
    }


    public String getAgreement() {
        return utils.getString(AGREEMENT);
    }

    public void setAgreement(String agreement) {
        utils.put(AGREEMENT, agreement);
    }


    public String getTel() {
        return utils.getString(TEL);
    }

    public void setTel(String tel) {
        utils.put(TEL, tel);
    }

    public String getCanDestroy() {
        return utils.getString(CAN_DESTROY);
    }

    public void setCanDestroy(String can_destroy) {
        utils.put(CAN_DESTROY, can_destroy);
    }

    /**
     * Reads through the singleton from init() rather than this instance, which is the same object
     * once created. Returns true when StringUtils judges the stored token empty, as after
     * AppModel.clear().
     */
    public boolean isNeed_login() {
        return StringUtils.isEmpty(init().getAccessToken());
    }
}
