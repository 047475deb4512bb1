/*
 * Pairs presenter calls for password login, sending a code, tuCode and binding a jpush_id with
 * their view callbacks.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.entrance.bean.TuCodeBean;

public interface Login2Contract {

    interface View extends BaseContract.BaseView {
        void loginSuccess();
        void loginError();
        void sendCodeSuccess();

        void tuCodeSuccess(TuCodeBean tuCodeBean);
        void sendCodeError();

        /**
         * The view has error callbacks only for login and for sending the code, and none for
         * tuCode or the binding.
         */
        void bindJPushSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<Login2Contract.View> {

        void login(String cellphone,String password);

        void sendCode(String cellphone,int scene_id);

        void tuCode(String phone_number);

        void bindJPush(String jpush_id);
    }
}
