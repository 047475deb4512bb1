/*
 * Launch sequence. A config request runs first, and success or failure both lead to afterConfig.
 * On success the answer's phone, terms, about, destroy flag and the two agreement URLs are copied
 * into App's model first. afterConfig skips straight to next() once the agreement flag is "1".
 * Otherwise it shows a modal dialog whose links open the two documents. Accepting stores the flag,
 * sends a broadcast and moves on. next() chooses the login or main tab screen from the stored
 * need-login flag and finishes the splash.
 */
package com.sytero.driver.entrance.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.base.App;
import com.sytero.driver.base.AppModel;
import com.sytero.driver.base.BaseSharedPreference;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.bean.GlobalConfigEntity;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

/**
 * Launcher: fetches the global config into AppModel, asks for the agreement until it is accepted,
 * then opens the login screen or, with a stored token, the main tab screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On failure nothing is copied, so the dialog links use whatever URLs the model already
        // held.
        EntranceModel.getInstance().config(new BaseObserver<BaseResponse, GlobalConfigEntity>(null, GlobalConfigEntity.class, false) {
            @Override
            protected void onSuccess(GlobalConfigEntity data) {
                AppModel model = App.getModel();
                model.setTel(data.getTel());
                model.setService_terms(data.getService_terms());
                model.setAbout_us(data.getAbout_us());
                model.setCan_destroy(data.getCan_destroy());
                // The server's user_treaty and privacy_policy become the agreement and secret URLs
                // that the dialog links open.
                model.setAgreement_url(data.getUser_treaty());
                model.setSecret_url(data.getPrivacy_policy());
                afterConfig();
            }

            @Override
            protected void onFailed(String errorMsg) {
                afterConfig();
            }
        });
    }

    private void afterConfig() {
        // Only the exact string "1" counts as accepted; null or any other value shows the dialog.
        if ("1".equals(App.getModel().getAgreement())) {
            next();
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_agreement);
        // Not cancelable, so back and outside taps cannot close it; only the refuse and accept
        // buttons can.
        dialog.setCancelable(false);
        // The URL is read from the model at tap time, not when the dialog is built.
        dialog.findViewById(R.id.tv_agreement).setOnClickListener(v -> openPage("用户协议", App.getModel().getAgreement_url()));
        dialog.findViewById(R.id.tv_secret).setOnClickListener(v -> openPage("隐私政策", App.getModel().getSecret_url()));
        // Refusing closes the app without starting push, crash reports or analytics.
        dialog.findViewById(R.id.tv_refuse).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.findViewById(R.id.tv_accept).setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is stored before moving on, so later launches skip the dialog.
            App.getModel().setAgreement("1");
            // The broadcast carries the action "myBroadCastAction" with extra "data" set to
            // "init". It is sent only on acceptance, just before navigation.
            sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
            next();
        });
        dialog.show();
    }

    private void openPage(String title, String url) {
        ARouter.getInstance().build(Router.SimpleWebViewActivity).withString("title", title).withString("url", url).navigation(this);
    }

    private void next() {
        // If the need-login flag is true the login screen opens; otherwise the main tab screen
        // opens.
        ARouter.getInstance().build(BaseSharedPreference.init().isNeed_login() ? Router.LoginActivity : Router.JPTabMainActivity).navigation(this);
        // Finishing keeps back from the next screen from returning to the splash.
        finish();
    }
}
