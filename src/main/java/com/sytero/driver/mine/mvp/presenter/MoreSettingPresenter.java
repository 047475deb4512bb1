/*
 * Backs a settings screen with four independent requests: loading current settings, saving one
 * key/value setting, fetching a ShouFeiBean for a city, and zhuXiao. It mixes the MineModel and
 * EntranceModel singletons and holds no state of its own, so the calls can run in any order.
 * Results reach the view only while one is attached, except upDataMess, which reports through a
 * toast alone.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.bean.ShouFeiBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.entrance.mvp.model.EntranceModel;
import com.sytero.driver.mine.mvp.contract.MoreSettingContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class MoreSettingPresenter extends BasePresenter<MoreSettingContract.View> implements MoreSettingContract.Presenter{
    @Override
    public void getData() {
        // This is the same settingMess request that SettingPresenter.getData makes, delivered here
        // to this screen's view.
        MineModel.getInstance().settingMess(new BaseObserver<BaseResponse, SettingMessBean>(mView, SettingMessBean.class, false) {
            @Override
            protected void onSuccess(SettingMessBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }

    @Override
    public void upDataMess(String key, String value) {
        // key and value go to the server as given. Success only shows a toast and makes no view
        // callback, so the screen is not refreshed from here.
        MineModel.getInstance().upDataMess(key, value, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {


            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showShort("设置成功");
            }
        });
    }

    @Override
    public void shouFei(String cityId) {
        // cityId is forwarded unchanged, and the second argument to EntranceModel.shouFei is
        // always an empty string here.
        EntranceModel.getInstance().shouFei(cityId, "", new BaseObserver<BaseResponse, ShouFeiBean>(mView, ShouFeiBean.class, false) {
            @Override
            protected void onSuccess(ShouFeiBean data) {
                if (mView != null) {
                    mView.shouFeiSuccess(data);
                }
            }
        });
    }

    @Override
    public void zhuXiao() {
        // No local state is cleared in this presenter. Anything that must follow a successful
        // zhuXiao has to happen in the view's zhuXiaoSuccess.
        EntranceModel.getInstance().zhuXiao(new BaseObserver<BaseResponse,Object>(mView,Object.class,false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.zhuXiaoSuccess();
                }
            }
        });
    }
}
