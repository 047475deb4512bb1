/*
 * Drives a settings screen: loading settings, saving a key/value pair, quitting, and changing the
 * head image. The image change takes two chained requests. uploadImg sends the file, then
 * upLoadHead is called with the first returned upload entry. The view hears only after the second
 * request succeeds.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.component_base.util.UploadEntity;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.mine.mvp.contract.SettingContract;
import com.sytero.driver.mine.mvp.model.MineModel;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter{
    @Override
    public void getData() {
        MineModel.getInstance().settingMess(new BaseObserver<BaseResponse, SettingMessBean>(mView, SettingMessBean.class, false) {
            @Override
            protected void onSuccess(SettingMessBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void sendImg(File file) {
        //先上传至服务器
        MineModel.getInstance().uploadImg(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class, false) {
            @Override
            protected void onSuccess(UploadEntity data) {
                // The second request starts only while a view is attached. If none is, the
                // uploaded file is never set as the head image.
                if (mView != null) {
                    // Only the first upload entry is used, and get(0) throws if the returned
                    // upload_list is empty.
                    MineModel.getInstance().upLoadHead(data.getUpload_list().get(0), new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
                        @Override
                        protected void onSuccess(Object data) {
                            if (mView != null) {
                                mView.updataImgSuccess();
                            }
                            // The toast shows even when no view is attached.
                            ToastUtils.showShort("设置成功");
                        }
                    });
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }
        });
    }

    @Override
    public void uploadImg(String url) {
    }

    @Override
    public void upDataMess(String key, String value) {
        MineModel.getInstance().upDataMess(key, value, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {

            @Override
            protected void onSuccess(Object data) {
                // Unlike MoreSettingPresenter.upDataMess, success here calls the view's
                // upDataSuccess as well as showing the toast.
                ToastUtils.showShort("设置成功");
                if (mView != null) {
                    mView.upDataSuccess();
                }
            }


        });
    }

    @Override
    public void quit() {
        // Only the view's quitSuccess reacts to success. Nothing local is reset in this presenter.
        MineModel.getInstance().quit(new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.quitSuccess();
                }
            }
        });
    }
}
