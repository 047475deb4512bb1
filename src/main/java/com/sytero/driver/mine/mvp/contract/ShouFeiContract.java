/*
 * The presenter's getData takes no arguments and is answered by getDataSussess on the view, which
 * carries no data.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface ShouFeiContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess();
    }

    interface Presenter extends BaseContract.BasePresenter<ShouFeiContract.View> {
        void getData();
    }
}
