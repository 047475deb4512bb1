/*
 * Loads a KeFuBean through MineModel.keFu and passes it to the view's getDataSussess. This happens
 * only when the request succeeds and a view is still attached. No failure handling is added beyond
 * what BaseObserver does.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.bean.KeFuBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.mine.mvp.contract.KeFuContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class KeFuPresenter extends BasePresenter<KeFuContract.View> implements KeFuContract.Presenter {
    @Override
    public void getData() {
        MineModel.getInstance().keFu(new BaseObserver<BaseResponse, KeFuBean>(mView, KeFuBean.class, false) {
            @Override
            protected void onSuccess(KeFuBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
