/*
 * Login screen. onViewClicked branches on the tapped view's id: back, log in, forgot password, or
 * register. Logging in requires a phone and then a password before the presenter's toLogin runs.
 * The presenter answers through loginSuccess. That callback stores the token, uid, city and city
 * id on App's model, asks the presenter to bind the push registration id, opens the main tab
 * screen and finishes.
 */
package com.sytero.driver.entrance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.base.App;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.entrance.bean.LoginBean;
import com.sytero.driver.entrance.mvp.contract.LoginContract;
import com.sytero.driver.entrance.mvp.presenter.LoginPresenter;

/**
 * Log in with phone and password; on success the token, uid and city are stored, the push id is
 * bound and the main tab screen opens.
 */
@Route(path = Router.LoginActivity)
public class LoginActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    ImageView ivBack;
    ImageView ivPhone;
    EditText etPhone;
    ImageView ivPass;
    EditText etPass;
    TextView tvLogin;
    TextView tvForgot;

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    public void onViewClicked(View view) {
        // An id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString().trim();
                String password = etPass.getText().toString().trim();
                // The phone is checked first, so with both fields empty only the phone prompt
                // shows.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请输入密码");
                } else {
                    getPresenter().toLogin(phone, password);
                }
                break;
            case R.id.tv_forgot:
                // Forgot-password and register open their screens and leave this one on the back
                // stack.
                gotoActivity(ForgotPasswordActivity.class);
                break;
            case R.id.ll_register:
                gotoActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean loginBean) {
        // The four values are stored before the push binding request and the navigation below.
        App.getModel().setAccess_token(loginBean.getToken());
        App.getModel().setUid(loginBean.getUid());
        App.getModel().setCity(loginBean.getCity());
        App.getModel().setCity_id(loginBean.getCity_id());
        // The registration id is read from JPush at this moment and passed to the presenter.
        getPresenter().bindJpush(JPushInterface.getRegistrationID(this));
        ARouter.getInstance().build(Router.JPTabMainActivity).navigation();
        // Finishing removes the login screen from the back stack behind the main tabs.
        finish();
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }
}
