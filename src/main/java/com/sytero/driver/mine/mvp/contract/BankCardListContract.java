/*
 * Pairs the bank card list view and presenter: getCardList requests the cards, and the view
 * receives them as a list through getCardListSuccess.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.mine.bean.BankCardListEntity;

import java.util.List;

public interface BankCardListContract {
    interface View extends BaseContract.BaseView {
        void getCardListSuccess(List<BankCardListEntity> bean);
    }

    interface Presenter extends BaseContract.BasePresenter<BankCardListContract.View> {
        void getCardList();
    }
}
