/*
 * Fills the item_grab layout for each order, with the price prefixed by a yuan sign and the route
 * written as start → end.
 */
package com.sytero.driver.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.GradListBean;

import java.util.List;

/**
 * Order rows; the row's grab button reports its position to the BtnListener.
 */
public class GrabAdapter extends BaseQuickAdapter<GradListBean.ListBean, BaseViewHolder> {

    public interface BtnListener {
        void gradOrder(int position);
    }

    private final BtnListener listener;

    public GrabAdapter(List<GradListBean.ListBean> data, BtnListener listener) {
        super(R.layout.item_grab, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradListBean.ListBean item) {
        // Same is_move rule as GrabInfoActivity: only "1" adds the suffix, and null adds nothing.
        helper.setText(R.id.tv_type, item.getType_title())
                .setText(R.id.tv_price, "¥" + item.getPrice())
                .setText(R.id.tv_address, item.getStart_address() + " → " + item.getEnd_address())
                .setText(R.id.tv_info, item.getDistance() + "km  " + item.getDate() + ("1".equals(item.getIs_move()) ? "  需搬运" : ""));
        // The click listener is set again on every bind and the position is read at click time, so
        // a recycled or moved row reports its current adapter position. listener must be non-null
        // by the time the button is tapped.
        helper.getView(R.id.tv_grab).setOnClickListener(v -> listener.gradOrder(helper.getAdapterPosition()));
    }
}
