/*
 * Central table of string route paths and int codes shared by screens. Each path is a group prefix
 * plus a screen name. Every operand is a compile-time constant, so the results are constants too
 * and can be used in annotations and switch cases.
 */
package com.sytero.driver.arouter;

public final class Router {
    /**
     * Group prefixes carry both slashes, so grab + "CancelOrderActivity" yields
     * "/grab/CancelOrderActivity". The entrance, main and webview paths are written out in full
     * instead.
     */
    private final static String grab = "/grab/";
    private final static String mine = "/mine/";

    public final static String CancelOrderActivity = grab + "CancelOrderActivity";
    public final static String GrabInfoActivity = grab + "GrabInfoActivity";
    public final static String OrderPhotoActivity = grab + "OrderPhotoActivity";
    public final static String NavationMapActivity = grab + "NavationMapActivity";
    public final static String MessageActivity = grab + "MessageActivity";
    public final static String MessageInfoActivity = grab + "MessageInfoActivity";
    public final static String ChooseCityActivity = grab + "ChooseCityActivity";

    public final static String LoginActivity = "/entrance/LoginActivity";
    public final static String RegisterActivity = "/entrance/RegisterActivity";
    public final static String ForgotPasswordActivity = "/entrance/ForgotPasswordActivity";
    public final static String ForgotPassword2Activity = "/entrance/ForgotPassword2Activity";
    public final static String SimpleWebViewActivity = "/entrance/SimpleWebViewActivity";

    /**
     * Plain int constants kept apart from the path strings; changing a value changes it for every
     * place that compares against it.
     */
    public static final int NEED_LOGIN = 1001;

    /**
     * These two are key names rather than route paths, since they have no leading slash and no
     * group.
     */
    public static final String JUMP_PATH = "jumpPath";
    public static final String JUMP_BUNDLE = "jumpBundle";

    public static final String JPTabMainActivity = "/main/JPTabMainActivity";
    public static final String WebViewActivity = "/webview/WebViewActivity";

    public static final String MoreSettingActivity = mine + "MoreSettingActivity";

    public static final String SettingActivity = mine + "SettingActivity";
    public static final String KeFuActivity = mine + "KeFuActivity";
    public static final String RealInfoActivity = mine + "RealInfoActivity";
    public static final String ShouFeiActivity = mine + "ShouFeiActivity";
    public static final String MyCarActivity = mine + "MyCarActivity";
    public static final String ChangePhoneActivity = mine + "ChangePhoneActivity";
    public static final String ChangePhoneActivity2 = mine + "ChangePhoneActivity2";
    public static final String EditNameActivity = mine + "EditNameActivity";


    public static final int REQUEST_1014 = 1014;
    public static final int REQUEST_1015 = 1015;
}
