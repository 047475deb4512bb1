package com.sytero.driver.component_base.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's Application: starts ARouter and keeps the application context for the
 * utilities (SPUtils, ToastUtils) and the network layer.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ARouter.init(this);
    }
}
