/*
 * Loads a MineBean through MineModel.mineMess and passes it to the view's getDataSussess. This
 * happens only when the request succeeds and a view is still attached. No failure handling is
 * added beyond what BaseObserver does.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.bean.MineBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.mine.mvp.contract.MineContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class MineFragmentPresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{
    @Override
    public void getData() {
        MineModel.getInstance().mineMess(new BaseObserver<BaseResponse, MineBean>(mView, MineBean.class, false) {
            @Override
            protected void onSuccess(MineBean data) {
                if (mView != null) {
                    mView.getDataSussess(data);
                }
            }
        });
    }
}
