/*
 * getCode takes a mobile number and an int type and is answered by codeSuccess; updata takes a
 * mobile and an auth string and is answered by updataSussess.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface ChangePhoneContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void codeSuccess();

        void updataSussess();
    }

    interface Presenter extends BaseContract.BasePresenter<ChangePhoneContract.View> {
        void getCode(String mobile, int type);
        void updata(String mobile, String auth);
    }
}
