/*
 * Takes the new password twice and rejects the submission only when a field is empty. It does not
 * compare the two entries here; both go to the presenter along with the phone and code read from
 * the intent. The presenter calls forgot2Success, which shows a toast and closes the screen.
 */
package com.sytero.driver.entrance.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.entrance.mvp.contract.Forgot2Contract;
import com.sytero.driver.entrance.mvp.presenter.Forgot2Presenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Password, step 2: the new password twice, sent with the phone and code of step 1 (extras
 * "phone" and "code").
 */
@Route(path = Router.ForgotPassword2Activity)
public class ForgotPassword2Activity extends BaseMvpAcitivity<Forgot2Contract.View, Forgot2Contract.Presenter> implements Forgot2Contract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm)
    EditText etConfirm;

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_password2;
    }

    @Override
    protected void initWidget() {
        // The title bar's left button just finishes the screen.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.tv_submit)
    public void toSubmit() {
        String password = etPassword.getText().toString().trim();
        String confirm = etConfirm.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty and gets the
        // prompt.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
            showToast("请输入新密码");
            return;
        }
        // getStringExtra yields null for any extra not put on the intent. The empty last argument
        // is the area code.
        getPresenter().forgot2(getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), password, confirm, "");
    }

    @Override
    public void forgot2Success() {
        showToast("密码修改成功");
        // Step one finished itself when it opened this screen, so closing here returns to whatever
        // was below it.
        finish();
    }

    @Override
    public Forgot2Contract.Presenter createPresenter() {
        return new Forgot2Presenter();
    }

    @Override
    public Forgot2Contract.View createView() {
        return this;
    }
}
