/*
 * Logs the driver in and binds a push id, both through EntranceModel. The login result, a
 * LoginBean, reaches the view only while mView is still non-null when the answer arrives.
 */
package com.sytero.driver.entrance.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.bean.LoginBean;
import com.sytero.driver.entrance.mvp.contract.LoginContract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void toLogin(String username, String password) {
        EntranceModel.getInstance().login(username, password, new BaseObserver<BaseResponse, LoginBean>(mView, LoginBean.class, true) {
            @Override
            protected void onSuccess(LoginBean data) {
                if (mView != null) {
                    mView.loginSuccess(data);
                }
            }
        });
    }

    @Override
    public void bindJpush(String jpushId) {
        // The success callback is empty, so binding reports nothing to the view; any error
        // handling is whatever BaseObserver itself does, since onFailed is not overridden.
        EntranceModel.getInstance().bindJpush(jpushId, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
            }
        });
    }
}
