/*
 * Pairs a username-and-password login call and a jpushId binding call with a single view callback
 * that receives a LoginBean.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.entrance.bean.LoginBean;

public interface LoginContract {

    interface View extends BaseContract.BaseView {
        void loginSuccess(LoginBean loginBean);


    }

    interface Presenter extends BaseContract.BasePresenter<LoginContract.View> {

        void toLogin(String username, String password);

        void bindJpush(String jpushId);
    }
}
