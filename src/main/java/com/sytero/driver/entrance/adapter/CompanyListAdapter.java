/*
 * Shows each company entry as a row of the item_company layout, with only its company name in
 * tv_title.
 */
package com.sytero.driver.entrance.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.CompanyListBean;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.DataBean, BaseViewHolder> {

    public CompanyListAdapter(List<CompanyListBean.DataBean> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyListBean.DataBean item) {

        // Four leading spaces are prepended to the name, matching BankListAdapter on the same
        // layout.
        helper.setText(R.id.tv_title, "    " + item.getCompany_name());
    }
}
