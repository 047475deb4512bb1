/*
 * First step of the password reset, driven by two buttons that share onViewClicked. Both require a
 * phone number. "Get code" asks the presenter for an SMS code, and the presenter's codeSuccess
 * callback starts a 60-second countdown on that button's text. "Next" also requires a code; the
 * presenter checks it and answers through checkCodeSuccess. That callback opens step two with the
 * phone and code and finishes this screen. The countdown is cancelled in onDestroy.
 */
package com.sytero.driver.entrance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.entrance.mvp.contract.ForgotContract;
import com.sytero.driver.entrance.mvp.presenter.ForgotPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.TimeCount;

/**
 * Password, step 1: an SMS code to the phone, checked by the server before step 2 opens with the
 * phone and code.
 */
@Route(path = Router.ForgotPasswordActivity)
public class ForgotPasswordActivity extends BaseMvpAcitivity<ForgotContract.View, ForgotContract.Presenter> implements ForgotContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        // The phone check comes first, so an empty phone blocks both buttons with the same prompt.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (view.getId() == R.id.tv_get_code) {
            getPresenter().getCode(phone, 2);
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else {
            // The phone goes first, then an empty string, then the trimmed code.
            getPresenter().checkCode(phone, "", etCode.getText().toString().trim());
        }
    }

    /**
     * Null until the first code is sent. A new countdown replaces it on each successful send.
     */
    private TimeCount count;

    @Override
    public void codeSuccess() {
        // 60000 ms in total, ticking every 1000 ms, on tvGetCode.
        count = new TimeCount(this, 60000, 1000, tvGetCode);
        count.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was sent. Cancelling stops ticks
        // arriving for a destroyed view.
        if (count != null) {
            count.cancel();
        }
    }

    @Override
    public void checkCodeSuccess() {
        // Phone and code are read again from the fields when the server answers, not when Next was
        // tapped.
        ARouter.getInstance().build(Router.ForgotPassword2Activity)
                .withString("phone", etPhone.getText().toString().trim())
                .withString("code", etCode.getText().toString().trim())
                .navigation(this);
        // Finishing here means back from step two does not return to this screen.
        finish();
    }

    @Override
    public ForgotContract.Presenter createPresenter() {
        return new ForgotPresenter();
    }

    @Override
    public ForgotContract.View createView() {
        return this;
    }
}
