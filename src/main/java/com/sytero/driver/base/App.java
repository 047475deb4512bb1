/*
 * Application subclass that keeps a static handle to itself, loads the persisted AppModel, and
 * holds back third-party SDK start-up until the stored agreement value is "1". onCreate wires
 * things in a fixed order: singleton, model, broadcast receiver, a direct init() attempt, then a
 * started-activity counter. init() can also be reached later through the receiver. Once init() has
 * run, a lifecycle callback keeps a weak reference to the most recently resumed Activity, which
 * getCurrentActivity() hands out. Static helpers give the current process name, the shared model,
 * a main-thread hint dialog and the first clipboard text.
 */
package com.sytero.driver.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.sytero.driver.R;
import com.sytero.driver.component_base.base.BaseApplication;
import com.sytero.driver.component_base.util.utilcode.util.CrashUtils;

import java.lang.ref.WeakReference;

public class App extends BaseApplication {

    private static App application;
    public static AppModel model;
    public static String mCodeId = "YOUR_CODE_ID";

    public static App getInstance() {
        return application;
    }
    public static final String AppId = "YOUR_WECHAT_APP_ID";

    {
        // Instance initializer: it runs during construction, before onCreate, so the WeChat
        // platform values are set before any SDK start-up in init().
        PlatformConfig.setWeixin(AppId, "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.sytero.driver.fileprovider");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the model loads so getInstance() is non-null for everything from here on;
        // before onCreate it is still null.
        application = this;
        // Must come before the agreement check below, which reads through getModel();
        // AppModel.init builds a fresh model from stored values.
        model = AppModel.init(this);

        // Registered on every launch so init() can still run later in this process, when a
        // "myBroadCastAction" broadcast carries data "init" after the agreement was stored. Not
        // exported where the system allows it, so other apps cannot send it.
        mBroadCastReceive = new BroadCastReceive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("myBroadCastAction");   //只有持有相同的action的接受者才能接收此广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadCastReceive, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadCastReceive, filter);
        }

        // The constant-first equals also covers a null agreement on a first launch, which just
        // skips init() until the receiver fires.
        if ("1".equals(getModel().getAgreement())) {
            init();
        }
        // Registered whatever the agreement is, unlike the resumed-activity tracker inside init().
        getAppBackground();
    }

    /** True once init() has run in this process. */
    private boolean initDone;

    /**
     * Starts the SDKs and registers the tracker once; later calls, from the receiver or onCreate,
     * do nothing.
     */
    private void init() {
        if (initDone) {
            return;
        }
        // The flag is set before any SDK call, so a repeat call returns at once, even if one of
        // the calls below threw.
        initDone = true;
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        initCrash();
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");

        // Registered only here, so until init() has run getCurrentActivity() returns null.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.e("zq", "------------" + activity);
                // Every resume replaces the weak reference, so it holds whichever Activity came to
                // the front last.
                getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * True only when the name found for this pid equals the package name; a null name from
     * getCurProcessName gives false.
     */
    public static boolean isMainProcess(Context context) {
        String processName = getCurProcessName(context);
        return context.getPackageName().equals(processName);
    }

    /**
     * Walks the running processes for an entry whose pid matches this one and returns its name, or
     * null when none matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Logs but does not throw when model is null, so callers that run before onCreate get null
     * back.
     */
    public static AppModel getModel() {
        if (model == null) {
            Log.e("application", "appmodel is null");
        }
        return model;
    }

    /**
     * The listener body is empty, so nothing is done with crash details in this class.
     */
    private void initCrash() {
        CrashUtils.init(new CrashUtils.OnCrashListener() {
            @Override
            public void onCrash(String crashInfo, Throwable e) {
            }
        });
    }

    /**
     * 在主线程弹出提示对话框，title 显示在内容区
     */
    public void showAllDialog(Activity activity, String title, String content) {
        if (activity == null) {
            return;
        }
        // Posting to the main looper lets callers on any thread use this; the dialog is built when
        // the post runs, not at call time.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hint, null);
                TextView cancel = view.findViewById(R.id.tv_cancel);
                TextView sure = view.findViewById(R.id.tv_sure);
                TextView contentText = view.findViewById(R.id.tv_content);
                contentText.setText(title);
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(view);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//设置window背景为空

                if (!dialog.isShowing()) {
                    dialog.show();
                }

                // Gravity is changed after show() and reapplied through setAttributes so the
                // window already showing is centred.
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                lp.gravity = Gravity.CENTER;
                // With both outside touches and Back disabled, only the two buttons can close the
                // dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.getWindow().setAttributes(lp);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel button overwrites the clipboard text with an empty string
                        // before dismissing; the sure button only dismisses.
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText("");
                        dialog.dismiss();
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            }
        });


    }

    /**
     * Returns the first clipboard item's text, or "" when there is no clipboard service, no
     * primary clip, no items, or the text is empty.
     */
    public String getClipContent() {
        String clipContent = "";
        ClipboardManager clipboard = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            int count = clipboard.getPrimaryClip().getItemCount();
            if (count > 0) {
                CharSequence addedText = clipboard.getPrimaryClip().getItemAt(0).getText();
                String content = String.valueOf(addedText);
                if (!TextUtils.isEmpty(content)) {
                    clipContent = content;
                }
            }
        }
        return clipContent;
    }

    BroadCastReceive mBroadCastReceive;

    /**
     * Inner, non-static class so onReceive can call the enclosing App's private init().
     */
    public class BroadCastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only data "init" with the agreement stored as "1" triggers init(); anything else is
            // ignored.
            if (intent.getAction().equals("myBroadCastAction")) {
                if ("init".equals(intent.getStringExtra("data")) && "1".equals(getModel().getAgreement())) {
                    init();
                }
            }
        }
    }

    /**
     * Started minus stopped Activities. For example, A starts (1), B starts (2), A stops (1); zero
     * means none is started.
     */
    public int mActivityCount = 0;


    /**
     * 统计已启动的Activity数量，判断程序处于前台还是后台
     */
    private void getAppBackground() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count is zero here only when coming back from having no started Activity,
                // which is the moment logged as reaching the foreground.
                if (mActivityCount == 0) {
                    Log.e("zq", "程序已到前台" + mActivityCount + "------" + getCurrentActivity());

                }
                mActivityCount++;
                Log.e("APPLICATION", "onActivityStarted-->" + mActivityCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Each stop undoes one start, so the count tracks Activities between onStart and
                // onStop.
                mActivityCount--;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * A weak reference lets the last resumed Activity be collected once nothing else holds it,
     * after which getCurrentActivity() returns null.
     */
    private static WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * 获取当前Activity
     */
    public static Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    /**
     * 设置当前Activity
     */
    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(activity);
    }


}
