/*
 * Pairs presenter calls for requesting and checking a code with the matching view callbacks,
 * codeSuccess and checkCodeSuccess.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface ForgotContract {

    interface View extends BaseContract.BaseView {
        void checkCodeSuccess();

        void codeSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * scene_id is an int here, as in Login2Contract and RegisterContract.
         */
        void getCode(String cellphone,int scene_id);

        void checkCode(String cellphone, String open_id, String captcha);
    }
}
