/*
 * Wraps each server call of the entrance screens. Every method passes a path and alternating
 * name/value strings to Api.post, or a path and file to Api.upload, and subscribes the caller's
 * observer. The observer then receives the answer as a String. Nothing is parsed, checked or kept
 * here, so callers' observers handle results and errors.
 */
package com.sytero.driver.entrance.mvp.model;

import com.sytero.driver.component_base.network.Api;

import java.io.File;

import io.reactivex.Observer;

/**
 * Calls of the entrance screens (config, log in, password, registration) over the app's one
 * HTTP path; the observer reads the answer.
 */
public class EntranceModel {
    /**
     * Created eagerly when the class loads. The class has no fields, so every caller shares a
     * stateless instance.
     */
    private static final EntranceModel INSTANCE = new EntranceModel();

    public static EntranceModel getInstance() {
        return INSTANCE;
    }

    /**
     * The POST carries no parameters; SplashActivity reads its answer as GlobalConfigEntity.
     */
    public void config(Observer<String> observer) {
        Api.post("api/config").subscribe(observer);
    }

    public void login(String cellphone, String password, Observer<String> observer) {
        // Arguments after the path are name/value pairs in order, so this sends cellphone and
        // password.
        Api.post("api/login", "cellphone", cellphone, "password", password).subscribe(observer);
    }

    public void bindJpush(String jpushId, Observer<String> observer) {
        Api.post("api/bindJpush", "jpush_id", jpushId).subscribe(observer);
    }

    public void sendCode(String cellphone, int sceneId, Observer<String> observer) {
        // The scene id is turned into a string for the pair list, so 2 is sent as "2".
        Api.post("api/sendCode", "cellphone", cellphone, "scene_id", String.valueOf(sceneId)).subscribe(observer);
    }

    public void checkCode(String cellphone, String captcha, Observer<String> observer) {
        Api.post("api/checkCode", "cellphone", cellphone, "captcha", captcha).subscribe(observer);
    }

    public void forgot(String cellphone, String captcha, String password, String confirmPassword, Observer<String> observer) {
        // confirm_password is sent as given; the two passwords are not compared here.
        Api.post("api/forgot", "cellphone", cellphone, "captcha", captcha, "password", password,
                "confirm_password", confirmPassword).subscribe(observer);
    }

    public void joinNow(String cellphone, String captcha, String password, String confirmPassword, String provinceId,
                        String cityId, String areaId, Observer<String> observer) {
        // joinNow posts to the register1 path with the phone, code, both passwords and three
        // location ids.
        Api.post("api/register1", "cellphone", cellphone, "captcha", captcha, "password", password,
                "confirm_password", confirmPassword, "province_id", provinceId, "city_id", cityId, "area_id", areaId)
                .subscribe(observer);
    }

    public void register2(String temporaryId, String realName, String idNum, String contactMan, String contactMobile,
                          String companyUid, Observer<String> observer) {
        // Same pair pattern as the other register calls, with temporary_id first.
        Api.post("api/register2", "temporary_id", temporaryId, "real_name", realName, "id_num", idNum,
                "contact_man", contactMan, "contact_mobile", contactMobile, "company_uid", companyUid).subscribe(observer);
    }

    public void register3(String temporaryId, String carNumber, String carType, String carColor, String driverNum,
                          String vehicleNum, String routeNum, String carQuality, String carLoad, String carSpec,
                          String carLong, String carWide, String carHeight, Observer<String> observer) {
        Api.post("api/register3", "temporary_id", temporaryId, "car_number", carNumber, "car_type", carType,
                "car_color", carColor, "driver_num", driverNum, "vehicle_num", vehicleNum, "route_num", routeNum,
                "car_quality", carQuality, "car_load", carLoad, "car_spec", carSpec, "car_long", carLong,
                "car_wide", carWide, "car_height", carHeight).subscribe(observer);
    }

    public void register4(String temporaryId, String idImg, String idNum, String idHandImg, String driverImg,
                          String vehicleImg, String carImg, String allowTransportImg, String loadImg,
                          String businessInsuranceImg, String forceInsuranceImg, Observer<String> observer) {
        // id_num is sent here as well as in register2.
        Api.post("api/register4", "temporary_id", temporaryId, "id_img", idImg, "id_num", idNum,
                "id_hand_img", idHandImg, "driver_img", driverImg, "vehicle_img", vehicleImg, "car_img", carImg,
                "allow_transport_img", allowTransportImg, "load_img", loadImg,
                "business_insurance_img", businessInsuranceImg, "force_insurance_img", forceInsuranceImg)
                .subscribe(observer);
    }

    public void uploadImage(File file, Observer<String> observer) {
        // The only call that sends a file, through Api.upload instead of Api.post.
        Api.upload("api/upload", file).subscribe(observer);
    }

    public void companyList(String keyword, Observer<String> observer) {
        Api.post("api/companyList", "keyword", keyword).subscribe(observer);
    }

    public void carType(Observer<String> observer) {
        Api.post("api/carType").subscribe(observer);
    }

    public void shouFei(String cityId, String type, Observer<String> observer) {
        // Sends the city id and type as two pairs.
        Api.post("api/shouFei", "city_id", cityId, "type", type).subscribe(observer);
    }

    public void zhuXiao(Observer<String> observer) {
        Api.post("api/zhuXiao").subscribe(observer);
    }
}
