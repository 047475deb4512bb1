/*
 * Fills item_putforward_record with each withdrawal record's amount, creation time and serial
 * number, shown as the strings the entity holds, with no formatting.
 */
package com.sytero.driver.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.mine.bean.PutForwardRecordListEntity;

import java.util.List;

/**
 * Withdrawal records: amount, time and serial number.
 */
public class PutForwardRecordListAdapter extends BaseQuickAdapter<PutForwardRecordListEntity, BaseViewHolder> {

    public PutForwardRecordListAdapter(List<PutForwardRecordListEntity> data) {
        super(R.layout.item_putforward_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardRecordListEntity item) {
        // Each setText returns the holder, which lets all three values be set on the same row in
        // one chain.
        helper.setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_serial, item.getSerial_nums());
    }
}
