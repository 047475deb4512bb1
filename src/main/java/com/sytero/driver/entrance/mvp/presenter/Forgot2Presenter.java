/*
 * Sends the password reset through EntranceModel.forgot. The observer ignores the answer's content
 * and tells the view to finish the flow when the call succeeds.
 */
package com.sytero.driver.entrance.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.entrance.mvp.contract.Forgot2Contract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

public class Forgot2Presenter extends BasePresenter<Forgot2Contract.View> implements Forgot2Contract.Presenter {
    /**
     * area_code is not sent; the server checks the code and that both passwords match.
     */
    @Override
    public void forgot2(String cellphone, String captcha, String password, String confirm_password, String area_code) {
        // Object.class means the answer's data is not mapped to any type; only success matters.
        EntranceModel.getInstance().forgot(cellphone, captcha, password, confirm_password, new BaseObserver<BaseResponse, Object>(mView, Object.class, true) {
            @Override
            protected void onSuccess(Object data) {
                // Guards against a null view, so the callback runs only while one is set.
                if (mView != null) {
                    mView.forgot2Success();
                }
            }
        });
    }
}
