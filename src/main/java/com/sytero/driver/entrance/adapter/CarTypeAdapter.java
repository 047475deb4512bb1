/*
 * Shows each car type as a row of the item_all_car layout, with its image loaded from the item and
 * its title in tv_car.
 */
package com.sytero.driver.entrance.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.CarTypeEntity;
import com.sytero.driver.util.ImageLoaderHelper;

import java.util.List;

public class CarTypeAdapter extends BaseQuickAdapter<CarTypeEntity.DataBean, BaseViewHolder> {
    public CarTypeAdapter(List<CarTypeEntity.DataBean> data) {
        super(R.layout.item_all_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarTypeEntity.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The image goes through the shared ImageLoaderHelper instance, using the mContext that
        // the adapter inherits from BaseQuickAdapter.
        ImageLoaderHelper.getInstance().load(this.mContext,item.getImg(),imageView);
        helper.setText(R.id.tv_car,item.getTitle());
    }
}
