/*
 * Saves a bank card and loads the list of banks, both through MineModel. One method serves both
 * add and edit. bank_card_id is passed along with the card fields, and its emptiness also picks
 * which success toast appears. The bank list arrives as a BankListBean and goes to the view
 * unchanged.
 */
package com.sytero.driver.mine.mvp.presenter;

import android.text.TextUtils;

import com.sytero.driver.bean.BankListBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.mine.mvp.contract.EditBankCardContract;
import com.sytero.driver.mine.mvp.model.MineModel;

public class EditBankCardPresenter  extends BasePresenter<EditBankCardContract.View> implements EditBankCardContract.Presenter{
    @Override
    public void addOrEditBankCard(String bank_card_id, String bankUserName, String
            bankName, String cardNums, String bankId) {
        MineModel.getInstance().addOrEditBankCard(bank_card_id, bankUserName, bankName, cardNums, bankId, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                // TextUtils.isEmpty is true for both null and "", and either one counts as a new
                // card. For example, bank_card_id null shows the add-success toast, while "12"
                // shows the edit-success toast. The toast appears even when no view is attached.
                if (!TextUtils.isEmpty(bank_card_id)) {
                    ToastUtils.showShort("银行卡编辑成功");
                } else {
                    ToastUtils.showShort("银行卡添加成功");
                }
                if (mView != null) {
                    mView.addOrEditBankCardSuccess();
                }
            }
        });
    }

    @Override
    public void getBankList() {
        MineModel.getInstance().getBankList(new BaseObserver<BaseResponse, BankListBean>(mView, BankListBean.class, false) {
            @Override
            protected void onSuccess(BankListBean data) {
                if (mView != null) {
                    mView.bankListSuccess(data);
                }
            }
        });
    }
}
