/*
 * Pairs one presenter call, taking a cellphone, a captcha, two password fields and an area code,
 * with one success callback on the view.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface Forgot2Contract {

    interface View extends BaseContract.BaseView {

        void forgot2Success();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void forgot2(String cellphone, String captcha, String password, String confirm_password,String area_code);
    }
}
