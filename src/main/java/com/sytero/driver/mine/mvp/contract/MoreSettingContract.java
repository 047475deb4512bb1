/*
 * Four presenter requests, each with its own view callback: getData gets getDataSussess with a
 * SettingMessBean, upDataMess with a key and value gets upDataSuccess, shouFei with a city id gets
 * shouFeiSuccess, and zhuXiao gets zhuXiaoSuccess.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.bean.ShouFeiBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface MoreSettingContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(SettingMessBean bean);
        void upDataSuccess();
        void shouFeiSuccess(ShouFeiBean bean);
        void zhuXiaoSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<MoreSettingContract.View> {
        void getData();
        void upDataMess(String key,String value);
        void shouFei(String city_id);
        void zhuXiao();
    }
}
