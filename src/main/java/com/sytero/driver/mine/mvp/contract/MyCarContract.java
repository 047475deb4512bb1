/*
 * The presenter's getData request is answered through getDataSussess on the view, which receives a
 * MyCarBean holding the result.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.MyCarBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface MyCarContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(MyCarBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MyCarContract.View> {
        void getData();
    }
}
