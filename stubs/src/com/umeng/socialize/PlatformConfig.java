// Stand-in for Umeng share (not served by any registry): only the members this app calls.
package com.umeng.socialize;

/** Plain stand-in for Umeng's share config: keeps the WeChat values it is given. */
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinSecret;
    private static String wxFileProvider;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
