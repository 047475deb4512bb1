/*
 * Pairs presenter calls for requesting a code and submitting registration with callbacks that
 * deliver a RegisterOneBean or signal code success.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.bean.RegisterOneBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface RegisterContract {

    interface RegisterView extends BaseContract.BaseView {
        void getJoinInfo(RegisterOneBean joinInfoBean);

        void codeSuccess();


    }

    interface RegisterPresenter extends BaseContract.BasePresenter<RegisterView> {

        void getCode(String cellphone, int scene_id);

        /**
         * The province, city and area ids are passed as Strings.
         */
        void joinNow(String cellphone, String captcha, String password, String confirm_password, String province_id, String city_id, String area_id);
    }
}
