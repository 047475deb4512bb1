/*
 * Runs the settings screen, which shows the user's avatar, nickname, sex and phone and reloads
 * them from the presenter on every resume. Each edit goes out through the presenter. The nickname
 * comes back from EditNameActivity under request code 99, the sex is picked in a dialog, and the
 * avatar is picked with PictureSelector once runtime permissions are granted. On update success
 * the data is fetched again, so the server's values overwrite what was set locally. The sex field
 * keeps a code that matches the displayed text and decides which radio button the dialog
 * preselects. Logging out opens the login screen and clears the stored uid and access token.
 */
package com.sytero.driver.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.driver.mine.mvp.contract.SettingContract;
import com.sytero.driver.mine.mvp.presenter.SettingPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.GlideEngine;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 设置
 */
@Route(path = Router.SettingActivity)
public class SettingActivity extends BaseMvpAcitivity<SettingContract.View, SettingContract.Presenter> implements SettingContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_nickname)//昵称
    TextView tv_nickname;
    @BindView(R.id.tv_sex)      //性别
            TextView tv_sex;
    @BindView(R.id.tv_phone)    //手机号
            TextView tv_phone;
    /**
     * Code of the current sex: "1" for 男, "2" for 女, "" for anything else. It is set from server
     * data and after the dialog is confirmed, and chooseSexPop reads it.
     */
    private String sex="";

    @Override
    public int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // 2: 左侧返回按钮
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // The data is fetched again on every resume, so the page also refreshes when the user
        // comes back from ChangePhoneActivity.
        super.onResume();
        getPresenter().getData();
    }

    @Override
    public SettingContract.View createView() {
        return this;
    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter();
    }


    @Override
    protected void processLogic() {

    }

    @Override
    public void getDataSussess(SettingMessBean bean) {
        // Maps the server text to a code. For example "女" gives "2", and null or any other text
        // gives "".
        if("男".equals(bean.getSex())){
            sex="1";
        }else if("女".equals(bean.getSex())){
            sex="2";
        }else {
            sex="";
        }
        Glide.with(this).load(bean.getAvatar()).into(iv_user_head);
        tv_nickname.setText(bean.getNickname());
        tv_phone.setText(bean.getMobile());
        tv_sex.setText(bean.getSex());
    }

    @Override
    public void updataImgSuccess() {
        // After an avatar update succeeds, the profile is reloaded to show the server's avatar.
        getPresenter().getData();
    }

    @Override
    public void sendImgSuccess(String headImg) {

    }
    @OnClick(R.id.ll_hone)
    public void toPhone() {
        Bundle bundle = new Bundle();
        // The phone number passed on is the text currently shown, trimmed.
        bundle.putString("phone", tv_phone.getText().toString().trim());
        gotoActivity(ChangePhoneActivity.class, false, bundle);
    }

    @OnClick(R.id.tv_out)
    public void toQuit() {
        getPresenter().quit();
    }
    /**
     * 修改头像
     */
    @OnClick(R.id.ll_head_icon)
    public void toSelectHead() {
        chooseImg();
    }
    @OnClick(R.id.ll_nickname)
    public void toNickName() {
        Intent intent = new Intent(this, EditNameActivity.class);
        intent.putExtra("name", tv_nickname.getText().toString().trim());
        // Request code 99 is matched in onActivityResult, which reads the edited name back from
        // the "name" extra.
        startActivityForResult(intent, 99);
    }

    @OnClick(R.id.ll_sex)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_sex) {
            chooseSexPop(sex);
        }
    }

    @OnClick(R.id.ll_more)
    public void toMore() {
        // Request code 1001: any RESULT_OK return from the more-settings screen also finishes this
        // activity.
        ARouter.getInstance().build("/mine/MoreSettingActivity").navigation(this, 1001);

    }

    @Override
    public void upDataSuccess() {
        // After a nickname or sex update, the server data is reloaded and replaces the text set
        // locally.
        getPresenter().getData();
    }

    @Override
    public void quitSuccess() {
        //退出成功
        ARouter.getInstance().build("/entrance/LoginActivity").withString("type", "login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        // The login screen is started in a new, cleared task. Then the uid and token are emptied
        // in the "base" preferences and in the App model, so the stored session is gone.
        SPUtils.getInstance("base").put("uid", "");
        SPUtils.getInstance("base").put("access_token", "");
        App.getModel().setAccess_token("");
        finish();
    }

    /**
     * @param sex 性别
     */
    private void chooseSexPop(String sex) {
        // The dialog closes on an outside touch or on confirm, but not on the back key.
        AnyLayer.dialog(this)                     //弹窗，传入父布局
                .contentView(R.layout.pop_edit_sex)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(false)
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RadioButton rb_man = layer.getView(R.id.rb_man);
                        RadioButton rb_woman = layer.getView(R.id.rb_woman);
                        // Preselects from the code. An empty or unknown code preselects the male
                        // button.
                        if ("1".equals(sex)) {
                            rb_man.setChecked(true);
                        } else if ("2".equals(sex)) {
                            rb_woman.setChecked(true);
                        } else {
                            rb_man.setChecked(true);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        layer.dismiss();
                        RadioButton rb_man = layer.getView(R.id.rb_man);
                        // Only the male button is tested, so any other state counts as 女. Here
                        // upDataMess gets "2" with the sex text, while the nickname path passes
                        // "1". The label changes at once, and upDataSuccess later reloads it.
                        if (rb_man.isChecked()) {
                            SettingActivity.this.sex = "1";
                            getPresenter().upDataMess("2", "男");
                            tv_sex.setText("男");
                        } else {
                            SettingActivity.this.sex = "2";
                            getPresenter().upDataMess("2", "女");
                            tv_sex.setText("女");
                        }
                    }
                }, R.id.tv_confirm)
                .show();
    }

    private void chooseImg() {
        // requestEachCombined emits one Permission for all three permissions, and it is granted
        // only if every one of them is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Opens the gallery for a single image, compressed unless it is under 100
                        // KB. The result returns through onActivityResult under
                        // PictureConfig.CHOOSE_REQUEST.
                        if (permission.granted) {
                            // 用户已经同意权限打开相册或照相机
                            PictureSelector.create(SettingActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .imageEngine(new GlideEngine())
                                    .imageFormat(".png")// 拍照保存图片格式后缀
                                    .maxSelectNum(1)
                                    .compress(true)// 是否压缩[true or false]
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showShort("请开启相机和读写手机存储权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or edit changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    //选择压缩或原图
                    Log.e("aaaaaa", "路径--" + new File(selectList.get(0).getCompressPath()));
                    // The compressed file is shown as a local preview right away and then uploaded
                    // through the presenter.
                    if (selectList.size() > 0) {
                        Glide.with(this).load(selectList.get(0).getCompressPath()).into(iv_user_head);
                        mPresenter.sendImg(new File(selectList.get(0).getCompressPath()));

                    }
                    break;
                // Result of the more-settings screen opened in toMore.
                case 1001:
                    finish();
                    break;
                case 99:
                    // Without result data the nickname is left unchanged.
                    if (null == data) {
                        return;
                    }
                    tv_nickname.setText(data.getStringExtra("name"));
                    // Sends the new nickname with field code "1", matching the label set just
                    // above.
                    getPresenter().upDataMess("1", data.getStringExtra("name"));
                    break;
            }
        }
    }
}
