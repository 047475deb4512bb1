/*
 * Serves the putForward screen with two independent MineModel requests. getInfo loads a
 * PutForwardEntity for display, and putForward submits a price and password through
 * putForwardSubmit. The presenter keeps neither value, so the view supplies both on every submit
 * and is told of success only while attached.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.mine.bean.PutForwardEntity;
import com.sytero.driver.mine.mvp.contract.PutForwardContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class PutForwardPresenter extends BasePresenter<PutForwardContract.View> implements PutForwardContract.Presenter {
    @Override
    public void getInfo() {
        MineModel.getInstance().putForward(new BaseObserver<BaseResponse, PutForwardEntity>(mView, PutForwardEntity.class, false) {
            @Override
            protected void onSuccess(PutForwardEntity data) {
                if (mView != null) {
                    mView.getInfoSuccess(data);
                }
            }
        });
    }

    @Override
    public void putForward(String price, String pwd) {
        // price and pwd are both strings and go to MineModel as given, with no parsing here. The
        // response body is ignored because only success is reported.
        MineModel.getInstance().putForwardSubmit(price, pwd, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.putForwardSuccess();
                }
            }
        });
    }
}
