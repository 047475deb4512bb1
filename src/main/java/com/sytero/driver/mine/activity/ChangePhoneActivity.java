/*
 * Collects a new phone number and code, asks the presenter to send or check them, and reacts to
 * its callbacks: codeSuccess starts a TimeCount on the get-code button and updataSussess closes
 * the screen. The count is kept in a field so onDestroy can cancel it.
 */
package com.sytero.driver.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.mine.mvp.contract.ChangePhoneContract;
import com.sytero.driver.mine.mvp.presenter.ChangePhonePresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.TimeCount;

/**
 * Changes the driver's phone (the current one in the extra "phone"): a code is sent to the new
 * number, then the number and code are submitted.
 */
@Route(path = Router.ChangePhoneActivity)
public class ChangePhoneActivity extends BaseMvpAcitivity<ChangePhoneContract.View, ChangePhoneContract.Presenter> implements ChangePhoneContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public int getContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initWidget() {
        // A missing extra shows the literal text null after the label.
        tvPhone.setText("当前手机号：" + getIntent().getStringExtra("phone"));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The new number is required for both buttons, so it is checked before looking at which
        // one was tapped.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入新手机号");
        } else if (view.getId() == R.id.tv_get_code) {
            // Scene 3 is passed unchanged to the presenter.
            getPresenter().getCode(phone, 3);
        } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else {
            // Reached only with a non-empty trimmed phone and code; both are sent trimmed, so
            // spaces typed around them are dropped.
            getPresenter().updata(phone, etCode.getText().toString().trim());
        }
    }

    private TimeCount count;

    @Override
    public void codeSuccess() {
        // A new TimeCount replaces the field on each successful send, with 60000 and 1000 as its
        // time arguments and tvGetCode as its target.
        count = new TimeCount(this, 60000, 1000, tvGetCode);
        count.start();
    }

    @Override
    protected void onDestroy() {
        // count is null if no code was ever sent, hence the check.
        super.onDestroy();
        if (count != null) {
            count.cancel();
        }
    }

    @Override
    public void updataSussess() {
        showToast("修改成功");
        finish();
    }

    @Override
    public ChangePhoneContract.Presenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    public ChangePhoneContract.View createView() {
        return this;
    }
}
