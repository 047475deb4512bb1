/*
 * Screen that shows the driver's car number and car photo. initWidget wires the back button and
 * asks MyCarPresenter for data straight away. getDataSussess writes the number into the text view
 * and passes the image URL to ImageLoaderHelper for iv_car.
 */
package com.sytero.driver.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.bean.MyCarBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.mine.mvp.contract.MyCarContract;
import com.sytero.driver.mine.mvp.presenter.MyCarPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.ImageLoaderHelper;

@Route(path = Router.MyCarActivity)
public class MyCarActivity extends BaseMvpAcitivity<MyCarContract.View, MyCarContract.Presenter> implements MyCarContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_car)
    ImageView iv_car;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // title bar action 2 closes the page
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The request starts here, during widget setup, so processLogic has nothing left to do.
        getPresenter().getData();
    }

    @Override
    public MyCarContract.Presenter createPresenter() {
        return new MyCarPresenter();
    }

    @Override
    public MyCarContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_car;
    }

    @Override
    public void getDataSussess(MyCarBean bean) {
        tv_car_num.setText(bean.getCar_number());
        // The image loads with this activity as context, into the bound iv_car view.
        ImageLoaderHelper.getInstance().load(this, bean.getCar_img(), iv_car);
    }

    @Override
    protected void processLogic() {

    }

}
