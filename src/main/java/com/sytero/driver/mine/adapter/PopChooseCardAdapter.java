/*
 * Lists cards to choose from in the same item layout as the bank card list, and appends a tick to
 * the card number when isChecked is true. changeState moves the choice by rewriting each card's
 * is_def and redrawing the list.
 */
package com.sytero.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.mine.bean.BankCardInfo;

import java.util.List;

/**
 * Cards to choose from; the chosen one (is_def 1) is ticked.
 */
public class PopChooseCardAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

    public PopChooseCardAdapter(List<BankCardInfo> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {
        helper.setText(R.id.tv_bank, item.getBank_name())
                .setText(R.id.tv_card_num, item.getCard_nums() + (item.isChecked() ? "  ✓" : ""));
    }

    /** Makes the card at position the chosen one. */
    public void changeState(int position) {
        // Every item is rewritten. With position in range exactly one card gets is_def 1; with
        // position out of range, for example -1, all cards get 0.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setIs_def(i == position ? 1 : 0);
        }
        // The whole list is redrawn because both the old row and the new row change.
        notifyDataSetChanged();
    }
}
