/*
 * Sends and checks SMS codes for the forgot-password flow through EntranceModel and forwards each
 * success to the view. Each answer arrives through a BaseObserver built with the mView of call
 * time, and the callback reads mView again when it fires, so a view that detached in between gets
 * nothing.
 */
package com.sytero.driver.entrance.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.mvp.contract.ForgotContract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

public class ForgotPresenter extends BasePresenter<ForgotContract.View> implements ForgotContract.Presenter {
    @Override
    public void getCode(String cellphone, int scene_id) {
        // Built with false as its flag, while checkCode below passes true.
        EntranceModel.getInstance().sendCode(cellphone, scene_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.codeSuccess();
                }
            }
        });
    }

    /**
     * Checks the SMS code; open_id is not sent.
     */
    @Override
    public void checkCode(String cellphone, String open_id, String captcha) {
        EntranceModel.getInstance().checkCode(cellphone, captcha, new BaseObserver<BaseResponse, Object>(mView, Object.class, true) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.checkCodeSuccess();
                }
            }
        });
    }
}
