/*
 * Shows one order's number, route and details, fetched by the order_sn extra when the screen
 * starts. It has no presenter: processLogic calls HomeModel directly with an observer that uses
 * the activity itself as the view, and the success callback fills the three text views.
 */
package com.sytero.driver.home.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.bean.GradListBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.home.mvp.model.HomeModel;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * The order named by the extra order_sn, loaded from the server.
 */
@Route(path = Router.GrabInfoActivity)
public class GrabInfoActivity extends BaseMvpAcitivity<BaseContract.BaseView, BasePresenter<BaseContract.BaseView>> {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_info)
    TextView tv_info;

    @Override
    public int getContentId() {
        return R.layout.activity_grab_info;
    }

    @Override
    public BasePresenter<BaseContract.BaseView> createPresenter() {
        // No presenter is made; the single request is sent straight from processLogic.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // If the extra is absent, getStringExtra returns null and that null is passed on as the
        // order number.
        HomeModel.getInstance().orderInfo(getIntent().getStringExtra("order_sn"),
                new BaseObserver<BaseResponse, GradListBean.ListBean>(this, GradListBean.ListBean.class, false) {
                    @Override
                    protected void onSuccess(GradListBean.ListBean bean) {
                        tv_order_sn.setText("订单号：" + bean.getOrder_sn());
                        tv_address.setText(bean.getStart_address() + " → " + bean.getEnd_address());
                        // For type Van, price 80, distance 12, date Mon and is_move "1" this reads
                        // "Van  ¥80  12km  Mon" plus the carrying suffix. Writing "1".equals
                        // avoids a NullPointerException when is_move is null, which just drops the
                        // suffix.
                        tv_info.setText(bean.getType_title() + "  ¥" + bean.getPrice() + "  " + bean.getDistance() + "km  "
                                + bean.getDate() + ("1".equals(bean.getIs_move()) ? "  需搬运" : ""));
                    }
                });
    }
}
