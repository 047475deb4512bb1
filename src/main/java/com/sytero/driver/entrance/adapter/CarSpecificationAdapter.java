/*
 * Renders car specification entries as checkbox-style rows, each with a title and an icon showing
 * whether that entry is selected.
 */
package com.sytero.driver.entrance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.CarTypeEntity;

import java.util.List;

public class CarSpecificationAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean.CarSpecBean, BaseViewHolder> {
    public CarSpecificationAdapter(List<CarTypeEntity.DataBean.CarSpecBean> data) {
        super(R.layout.view_checkbox, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean.CarSpecBean item) {

        helper.setText(R.id.tv_title, item.getCar_spec_title());

        ImageView imageView = helper.getView(R.id.iv_img);
        // The icon depends only on the item's own select flag, so changing a selection means
        // updating the item and rebinding its row.
        if (item.getSelect()) {
            imageView.setImageResource(R.drawable.icon_s_ok);
        } else {
            imageView.setImageResource(R.drawable.home_icon_select_d_base);
        }
    }
}
