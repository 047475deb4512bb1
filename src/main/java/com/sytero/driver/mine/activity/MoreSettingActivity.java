/*
 * Settings screen where the driver changes the password, picks one of three order distances,
 * toggles voice prompts, opens the terms or fee page, and deregisters the account. processLogic
 * asks the presenter for the current settings, and getDataSussess highlights the matching distance
 * button. Tapping a distance button restyles all three and sends the new value through upDataMess.
 * The voice switch reads and writes "isOpenMusic" in the "base" preferences. Deregistration runs
 * from a confirmation dialog to zhuXiao on the presenter and then zhuXiaoSuccess, which clears the
 * stored login and returns to the login screen.
 */
package com.sytero.driver.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.bean.ShouFeiBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.entrance.activity.ForgotPasswordActivity;
import com.sytero.driver.mine.mvp.contract.MoreSettingContract;
import com.sytero.driver.mine.mvp.presenter.MoreSettingPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Registered under Router.MoreSettingActivity so ARouter can open this page by path.
 */
@Route(path = Router.MoreSettingActivity)
public class MoreSettingActivity extends BaseMvpAcitivity<MoreSettingContract.View, MoreSettingContract.Presenter> implements MoreSettingContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_set_psw)
    LinearLayout llSetPsw;
    @BindView(R.id.tv_distance01)
    TextView tvDistance01;
    @BindView(R.id.tv_distance02)
    TextView tvDistance02;
    @BindView(R.id.tv_distance03)
    TextView tvDistance03;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Voice prompt switch; its checked state mirrors "isOpenMusic" stored as "1" or "0".
     */
    @BindView(R.id.cb_voice)
    CheckBox cbVoice;

    /**
     * Sets up the title bar, the visibility of the deregister entry and the voice switch from
     * stored state, and then attaches their listeners.
     */
    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // title bar action 2 closes the page
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The deregister entry is hidden only when the model's can_destroy value is exactly "0";
        // null or any other value shows it.
        if ("0".equals(App.getModel().getCan_destroy())) {
            tvLogout.setVisibility(View.GONE);
        } else {
            tvLogout.setVisibility(View.VISIBLE);
        }

        // A missing key yields the empty default, which counts as on, so voice stays enabled until
        // the user turns it off.
        String musicState = SPUtils.getInstance("base").getString("isOpenMusic", "");
        if (TextUtils.isEmpty(musicState) || "1".equals(musicState)) {
            // 语音打开
            cbVoice.setChecked(true);
        } else {
            cbVoice.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write the preference back.
        cbVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SPUtils.getInstance("base").put("isOpenMusic", "1");
                } else {
                    SPUtils.getInstance("base").put("isOpenMusic", "0");
                }
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }


    /**
     * Builds a modal dialog that touching outside or pressing back cannot dismiss, so the user
     * must pick one of the two buttons.
     */
    private void showPop() {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_base)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // Labels are set in onShow, once the layer's views can be looked up; each
                        // lookup is null-checked so a layout without that id is skipped.
                        TextView btConfirm = layer.getView(R.id.bt_confirm);
                        TextView tvText = layer.getView(R.id.tv_text);
                        TextView btCancel = layer.getView(R.id.bt_cancel);
                        if (tvText != null) {
                            tvText.setText("确定要注销账号吗?");
                        }
                        // The labels run against the ids: bt_confirm carries the keep-the-account
                        // text and only dismisses, while bt_cancel carries the
                        // confirm-deregistration text and triggers zhuXiao.
                        if (btConfirm != null) {
                            btConfirm.setText("放弃注销");
                        }
                        if (btCancel != null) {
                            btCancel.setText("确定注销");
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                }).onClick(new Layer.OnClickListener() {
            @Override
            public void onClick(Layer layer, View v) {
                // Only starts the request; the dialog stays open here, and the page leaves when
                // zhuXiaoSuccess is called.
                mPresenter.zhuXiao();
            }
        }, R.id.bt_cancel)
                .onClickToDismiss(R.id.bt_confirm)
                .show();
    }

    /**
     * Each branch highlights the tapped button with the yellow shape and orange text, resets the
     * other two to the grey shape, and sends the choice. The values 3, 5 and 10 are the ones
     * getDataSussess matches, so a reload shows the same button.
     */
    @OnClick({R.id.tv_distance01, R.id.tv_distance02, R.id.tv_distance03})
    public void toDistance(View v) {
        switch (v.getId()) {
            case R.id.tv_distance01:
                tvDistance01.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
                tvDistance01.setTextColor(getResources().getColor(R.color.color_ff6503));
                tvDistance02.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance02.setTextColor(getResources().getColor(R.color.color_666666));
                tvDistance03.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance03.setTextColor(getResources().getColor(R.color.color_666666));
                // The first argument "4" is the same for every choice; only the second value
                // differs. Highlighting happens before the request returns, and upDataSuccess
                // leaves the view unchanged.
                getPresenter().upDataMess("4", "3");
                break;
            case R.id.tv_distance02:
                tvDistance02.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
                tvDistance02.setTextColor(getResources().getColor(R.color.color_ff6503));
                tvDistance01.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance01.setTextColor(getResources().getColor(R.color.color_666666));
                tvDistance03.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance03.setTextColor(getResources().getColor(R.color.color_666666));
                getPresenter().upDataMess("4", "5");
                break;
            case R.id.tv_distance03:
                tvDistance03.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
                tvDistance03.setTextColor(getResources().getColor(R.color.color_ff6503));
                tvDistance02.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance02.setTextColor(getResources().getColor(R.color.color_666666));
                tvDistance01.setBackgroundResource(R.drawable.shape_hui_white_4);
                tvDistance01.setTextColor(getResources().getColor(R.color.color_666666));
                getPresenter().upDataMess("4", "10");
                break;
        }
    }

    @Override
    protected void processLogic() {
        // Loads the saved settings; the reply arrives in getDataSussess.
        getPresenter().getData();
    }

    @Override
    public MoreSettingContract.Presenter createPresenter() {
        return new MoreSettingPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_more_setting;
    }

    /**
     * The password row opens ForgotPasswordActivity.
     */
    @OnClick(R.id.ll_set_psw)
    public void toUpdata() {
        gotoActivity(ForgotPasswordActivity.class);

    }

    @Override
    public void upDataSuccess() {


    }

    /**
     * Any order_distance other than 5 or 10 highlights the first button. For example, 0 falls
     * through to the final else and selects tvDistance01, the same as 3.
     */
    @Override
    public void getDataSussess(SettingMessBean bean) {
        if (bean.getOrder_distance() == 3) {
            tvDistance01.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
            tvDistance01.setTextColor(getResources().getColor(R.color.color_ff6503));
            tvDistance02.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance02.setTextColor(getResources().getColor(R.color.color_666666));
            tvDistance03.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance03.setTextColor(getResources().getColor(R.color.color_666666));
        } else if (bean.getOrder_distance() == 5) {
            tvDistance02.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
            tvDistance02.setTextColor(getResources().getColor(R.color.color_ff6503));
            tvDistance01.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance01.setTextColor(getResources().getColor(R.color.color_666666));
            tvDistance03.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance03.setTextColor(getResources().getColor(R.color.color_666666));
        } else if (bean.getOrder_distance() == 10) {
            tvDistance03.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
            tvDistance03.setTextColor(getResources().getColor(R.color.color_ff6503));
            tvDistance02.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance02.setTextColor(getResources().getColor(R.color.color_666666));
            tvDistance01.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance01.setTextColor(getResources().getColor(R.color.color_666666));

        } else {
            tvDistance01.setBackgroundResource(R.drawable.shape_yellow_yellow_4);
            tvDistance01.setTextColor(getResources().getColor(R.color.color_ff6503));
            tvDistance02.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance02.setTextColor(getResources().getColor(R.color.color_666666));
            tvDistance03.setBackgroundResource(R.drawable.shape_hui_white_4);
            tvDistance03.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * ll_fee has no field on this class; it is bound only to this handler.
     */
    @OnClick({R.id.ll_agreement, R.id.ll_fee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fee:
                // Requests the fee page for the model's city id; the URL comes back in
                // shouFeiSuccess.
                mPresenter.shouFei(App.getModel().getCity_id());
                break;
            case R.id.ll_agreement:
                // The terms URL is read from "service_terms" in the base preferences; if it is
                // missing or empty, the tap does nothing.
                String url = SPUtils.getInstance("base").getString("service_terms", "");
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", "服务条款").withString("url", url).navigation();
                }
                break;
        }
    }

    @Override
    public void shouFeiSuccess(ShouFeiBean bean) {
        // Opens the shared web view with the title and the URL returned by the presenter.
        ARouter.getInstance()
                .build("/entrance/SimpleWebViewActivity")
                .withString("title", "收费标准")
                .withString("url", bean.getUrl())
                .navigation();
    }

    @Override
    public void zhuXiaoSuccess() {
        // The result is set before finish, so a caller that started this page for a result
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        // NEW_TASK with CLEAR_TASK removes the activities in the current task, so pressing back
        // from login cannot return to the logged-in screens.
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type", "login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // Clears the stored uid and token and the in-memory token, so later requests do not carry
        // the old login.
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        finish();

    }

    @Override
    public MoreSettingContract.View createView() {
        return this;
    }


}
