/*
 * Runs the first registration step: requesting an SMS code and submitting the joinNow form through
 * EntranceModel. Each success reaches the view only if mView is still non-null when the answer
 * arrives; joinNow hands its parsed RegisterOneBean to getJoinInfo.
 */
package com.sytero.driver.entrance.mvp.presenter;

import com.sytero.driver.bean.RegisterOneBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.mvp.contract.RegisterContract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {
    @Override
    public void getCode(String cellphone, int scene_id) {
        // scene_id is forwarded unchanged; the caller picks it.
        EntranceModel.getInstance().sendCode(cellphone, scene_id, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.codeSuccess();
                }
            }
        });
    }

    /**
     * password and confirm_password are both forwarded as given; nothing here compares them or
     * checks any field before the request.
     */
    @Override
    public void joinNow(String cellphone, String captcha, String password, String confirm_password, String provinceId,
                        String cityId, String areaId) {
        EntranceModel.getInstance().joinNow(cellphone, captcha, password, confirm_password, provinceId, cityId, areaId,
                new BaseObserver<BaseResponse, RegisterOneBean>(mView, RegisterOneBean.class, false) {
                    @Override
                    protected void onSuccess(RegisterOneBean data) {
                        if (mView != null) {
                            mView.getJoinInfo(data);
                        }
                    }
                });
    }
}
