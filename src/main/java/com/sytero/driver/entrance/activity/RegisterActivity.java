/*
 * Drives the first registration step. The user enters a phone number, requests a code, types and
 * confirms a password, picks a province, city and area through PickCityUtil and accepts the terms,
 * then RegisterPresenter.joinNow submits the form. Results come back through the RegisterView
 * callbacks: codeSuccess starts a countdown on the code button, and getJoinInfo moves on to
 * Register2Activity with the returned temporary_id. The picked region IDs are kept in fields that
 * pickCityData sets and toNext checks.
 */
package com.sytero.driver.entrance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.RegisterOneBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.entrance.mvp.contract.RegisterContract;
import com.sytero.driver.entrance.mvp.presenter.RegisterPresenter;
import com.sytero.driver.mine.util.PickCityUtil;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.ClickUtils;
import com.sytero.driver.util.TimeCount;

/**
 * Registered with ARouter under Router.RegisterActivity, so other screens can open it by path.
 */
@Route(path = Router.RegisterActivity)
public class RegisterActivity extends BaseMvpAcitivity<RegisterContract.RegisterView, RegisterContract.RegisterPresenter>
        implements RegisterContract.RegisterView, PickCityUtil.pickCityListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_select_city)
    TextView tv_select_city;
    @BindView(R.id.et_input_code)
    EditText et_input_code;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_input_pwd)
    EditText et_input_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.et_input_phone)
    EditText et_input_phone;
    @BindView(R.id.tv_service_hotline)
    TextView tvServiceHotline;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    /**
     * Bound as a LinearLayout despite its name; a click on it opens the terms page.
     */
    @BindView(R.id.tv_service_terms)
    LinearLayout tvServiceTerms;
    /**
     * Created in initWidget; toSelectCity relies on that having run.
     */
    private PickCityUtil util;
    //所选省、市、区的ID
    private String provinceId, cityId, areaId;

    @Override
    public RegisterContract.RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public RegisterContract.RegisterView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget() {
        // Only the left-button action is handled; other title-bar actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            //2：左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        //城市三级联动
        util = new PickCityUtil(this);

        //服务热线
        if (!TextUtils.isEmpty(App.getModel().getTel())) {
            // The label is replaced only when a hotline number is set; otherwise the layout's own
            // text stays.
            tvServiceHotline.setText("服务热线:" + App.getModel().getTel());
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        tvServiceHotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+App.getModel().getTel()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {

    }


    @OnClick(R.id.tv_code)
    public void toGetYZM() {
        // The code is requested only when ClickUtils.isFastClick returns true; otherwise the tap
        // is ignored without a message.
        if (ClickUtils.isFastClick()) {
            // A blank or whitespace-only phone number stops here with a toast.
            if (TextUtils.isEmpty(et_input_phone.getText().toString().trim())) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            getPresenter().getCode(et_input_phone.getText().toString(), 1);
        }
    }

    @OnClick(R.id.tv_service_terms)
    public void toTiaoKuan() {
        // Opens the web page route, passing the terms URL from the app model as its url extra.
        ARouter.getInstance()
                .build("/entrance/SimpleWebViewActivity")
                .withString("title","服务条款")
                .withString("url", App.getModel().getService_terms())
                .navigation();
    }

    /**
     * Stays null until the first codeSuccess, which is why onDestroy checks it.
     */
    TimeCount count;

    @Override
    public void codeSuccess() {
        // Each success builds a new TimeCount from 60000, 1000 and the code button, and count then
        // points to the latest one.
        count = new TimeCount(this, 60000, 1000, tvCode);
        count.start();
    }

    /** The countdown must not outlive the screen and its code button. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (count != null) {
            count.cancel();
        }
    }

    @Override
    public void getJoinInfo(RegisterOneBean bean) {
        // The temporary_id from this step is the only value handed to the next screen.
        Bundle bundle = new Bundle();
        bundle.putString("temporary_id", bean.getTemporary_id());
        gotoActivity(Register2Activity.class, true, bundle);
    }


    //注册下一步
    @OnClick(R.id.tv_ok)
    public void toNext() {
        if (ClickUtils.isFastClick()) {
            String edPhone = et_input_phone.getText().toString().trim();
            String edCode = et_input_code.getText().toString().trim();
            String edPwd = et_input_pwd.getText().toString().trim();
            String edConfirmPwd = et_confirm_pwd.getText().toString().trim();

            // Checks run in a fixed order and stop at the first failure, so only one toast shows.
            // For example, a filled form with passwords "abc123" and "abc124" stops at the
            // mismatch before the region or the terms are looked at.
            if (TextUtils.isEmpty(edPhone)) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            if (TextUtils.isEmpty(edCode)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(edPwd)) {
                ToastUtils.showShort("请输入6~32位数字、字母组成的密码");
                return;
            }
            if (TextUtils.isEmpty(edConfirmPwd)) {
                ToastUtils.showShort("请输入确认密码");
                return;
            }
            // The comparison uses the trimmed values, so leading or trailing spaces do not count
            // as a mismatch.
            if (!edPwd.equals(edConfirmPwd)) {
                ToastUtils.showShort("密码不一致");
                return;
            }
            // Only the province ID is checked; it stays null until pickCityData has run at least
            // once.
            if (TextUtils.isEmpty(provinceId)) {
                ToastUtils.showShort("请选择城市地区");
                return;
            }

            if (!cbAgree.isChecked()) {
                ToastUtils.showShort("请先阅读并同意服务条款");
                return;
            }

            // Both password fields are sent, together with all three region IDs.
            getPresenter().joinNow(edPhone, edCode, edPwd, edConfirmPwd, provinceId, cityId, areaId);

        }
    }

    @OnClick(R.id.tv_select_city)
    public void toSelectCity() {
        util.start();
    }


    @Override
    public void pickCityData(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaId) {
        // Stores the IDs for toNext and shows the names joined by dashes, so province A, city B
        // and area C appear as "A-B-C".
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        tv_select_city.setText(provinceName + "-" + cityName + "-" + areaName);
    }


}
