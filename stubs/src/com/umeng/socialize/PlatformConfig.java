// Stand-in for Umeng share (not served by any registry): only the members this app calls.
package com.umeng.socialize;

/** Plain stand-in for Umeng's share config: nothing here shares, so the values go nowhere. */
public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
