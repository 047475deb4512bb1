/*
 * getInfo is answered with a PutForwardEntity through getInfoSuccess; putForward sends money_nums
 * and tixian_pwd as strings and is answered by putForwardSuccess, which carries no data.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.mine.bean.PutForwardEntity;

public interface PutForwardContract {
    interface View extends BaseContract.BaseView {
        void getInfoSuccess(PutForwardEntity bean);

        void putForwardSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInfo();

        void putForward(String money_nums, String tixian_pwd);
    }
}
