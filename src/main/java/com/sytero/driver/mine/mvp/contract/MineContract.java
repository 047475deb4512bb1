/*
 * Used by MineFragment, which calls getData on every resume; the presenter hands back a MineBean
 * through getDataSussess.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.MineBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface MineContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(MineBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<MineContract.View> {
        void getData();
    }
}
