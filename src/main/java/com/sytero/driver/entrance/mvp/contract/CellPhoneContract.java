/*
 * Pairs view callbacks with presenter calls for a phone-based flow, built on the shared
 * BaseContract view and presenter types.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.entrance.bean.LoginBean;
import com.sytero.driver.entrance.bean.TuCodeBean;

public interface CellPhoneContract {
    interface View extends BaseContract.BaseView {
    void cellSuccess(LoginBean loginBean);
        void getCodeSuccess();
        void getCodeError();
        void tuCodeSuccess(TuCodeBean tuCodeBean);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void cell(String cellphone, String open_id, String invite_code);
        /**
         * Here the code type is passed as a String, whereas ForgotContract and RegisterContract
         * pass an int scene_id.
         */
        void getCode(String phone, String type);
        void tuCode(String phone_number);

        void bindJpush(String jpushId);
    }
}
