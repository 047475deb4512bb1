package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.BankListBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public interface EditBankCardContract {
    interface View extends BaseContract.BaseView {
        void bankListSuccess(BankListBean bean);
        void addOrEditBankCardSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<EditBankCardContract.View> {
        void getBankList();
        /**
         * One call both adds and edits. Every argument is passed as a string, bank_id included.
         */
        void addOrEditBankCard(String id,String bank_user_name,String bank_name,String card_nums,String bank_id);
    }
}
