/*
 * Loads a MyCarBean through MineModel.myCarMess and passes it to the view's getDataSussess. This
 * happens only when the request succeeds and a view is still attached. No failure handling is
 * added beyond what BaseObserver does.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.bean.MyCarBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.mine.mvp.contract.MyCarContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class MyCarPresenter extends BasePresenter<MyCarContract.View> implements MyCarContract.Presenter{
    @Override
    public void getData() {
        MineModel.getInstance().myCarMess(new BaseObserver<BaseResponse, MyCarBean>(mView, MyCarBean.class, false) {
            @Override
            protected void onSuccess(MyCarBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
