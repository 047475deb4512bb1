/*
 * Shows each bank entry as a row of the item_company layout, with only its bank name in tv_title.
 */
package com.sytero.driver.entrance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.BankListBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankListBean.ListBean, BaseViewHolder> {

    public BankListAdapter(List<BankListBean.ListBean> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.ListBean item) {

        // Four leading spaces are prepended to the name, the same prefix CompanyListAdapter uses
        // with this layout.
        helper.setText(R.id.tv_title, "    " + item.getBank_name());
    }
}
