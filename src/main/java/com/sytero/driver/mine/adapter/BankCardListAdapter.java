/*
 * Shows each bank card in item_bank_card. The first line joins the bank and the branch with one
 * space; the second joins the holder and the card number with two spaces.
 */
package com.sytero.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.mine.bean.BankCardListEntity;

import java.util.List;

/**
 * The driver's cards: bank and branch, holder and card number.
 */
public class BankCardListAdapter extends BaseQuickAdapter<BankCardListEntity, BaseViewHolder> {

    public BankCardListAdapter(List<BankCardListEntity> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListEntity item) {
        // For example, bank "X" and branch "Y" show as "X Y". A null field shows as "null" because
        // the values are joined by string concatenation.
        helper.setText(R.id.tv_bank, item.getBank() + " " + item.getBank_name())
                .setText(R.id.tv_card_num, item.getBank_user_name() + "  " + item.getCard_nums());
    }
}
