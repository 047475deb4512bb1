/*
 * Drives the change-phone screen with two requests. getCode asks EntranceModel to send a
 * verification code, and updata submits the new phone number with that code through MineModel. The
 * presenter keeps no state between the two, so the caller must pass the collected code back into
 * updata. Each success reaches the view only while one is attached.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.mvp.model.EntranceModel;
import com.sytero.driver.mine.mvp.contract.ChangePhoneContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.View> implements ChangePhoneContract.Presenter{
    @Override
    public void updata(String phone, String code) {
        // phone and code go to MineModel as given, with no format or emptiness check here. The
        // response body is ignored because only success is reported.
        MineModel.getInstance().updataPhone(phone, code, new BaseObserver<BaseResponse,Object>(mView,Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.updataSussess();
                }
            }
        });
    }

    @Override
    public void getCode(String phone, int type) {
        // type goes straight through to sendCode as its scene id. This presenter never reads it.
        EntranceModel.getInstance().sendCode(phone, type, new BaseObserver<BaseResponse,Object>(mView,Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.codeSuccess();
                }
            }
        });
    }
}
