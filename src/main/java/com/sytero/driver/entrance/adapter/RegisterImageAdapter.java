/*
 * Shows registration image slots, each with a name and either a picked image or an add
 * placeholder, using register_fragment_3 as the row layout.
 */
package com.sytero.driver.entrance.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.bean.RegisterImageEntity;

import java.util.List;

public class RegisterImageAdapter extends BaseQuickAdapter<RegisterImageEntity, BaseViewHolder> {
    public RegisterImageAdapter(List<RegisterImageEntity> data) {
        super(R.layout.register_fragment_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegisterImageEntity item) {

        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_src);
        // TextUtils.isEmpty is true for both null and "", so a slot with no path shows the add
        // drawable; otherwise Glide loads the path into the view.
        if (TextUtils.isEmpty(item.getPath())) {
            imageView.setImageResource(R.drawable.add);
        } else {
            Glide.with(mContext).load(item.getPath()).into(imageView);
        }
    }
}
