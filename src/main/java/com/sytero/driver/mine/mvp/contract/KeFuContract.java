/*
 * The presenter's getData request is answered through getDataSussess on the view, which receives a
 * KeFuBean holding the result.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.KeFuBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface KeFuContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(KeFuBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<KeFuContract.View> {
        void getData();
    }
}
