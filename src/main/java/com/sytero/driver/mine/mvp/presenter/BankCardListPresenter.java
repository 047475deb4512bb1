/*
 * Fetches the user's bank cards through the MineModel singleton and hands the resulting list to
 * the attached view. It uses the network.lm BaseObserver, typed by the response wrapper and the
 * list inside it. The other presenters here use the okgo observer, which takes a class argument
 * instead.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.network.lm.BaseObserver;
import com.sytero.driver.component_base.network.lm.BaseResponse;
import com.sytero.driver.mine.bean.BankCardListEntity;
import com.sytero.driver.mine.mvp.contract.BankCardListContract;
import com.sytero.driver.mine.mvp.model.MineModel;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter{
    @Override
    public void getCardList() {
        MineModel.getInstance().myBankCard(new BaseObserver<BaseResponse<List<BankCardListEntity>>,List<BankCardListEntity>>(mView,false) {
            @Override
            protected void onSuccess(List<BankCardListEntity> data) {
                // The null check skips the callback when no view is attached by the time the
                // response arrives. No failure handling is added here.
                if (mView != null) {
                    mView.getCardListSuccess(data);
                }
            }
        });
    }
}
