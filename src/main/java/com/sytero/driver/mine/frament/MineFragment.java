/*
 * Shows the user's profile and figures. On every resume the fragment asks its presenter for data,
 * and the presenter answers through getDataSussess, which fills the bound views. The view fields
 * are null until the binding class has filled them from the layout named by getContentId. Click
 * handlers open other screens through gotoActivity or, for the about page, through an ARouter path
 * that carries a URL.
 */
package com.sytero.driver.mine.frament;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.MineBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpFragment;
import com.sytero.driver.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.driver.mine.activity.KeFuActivity;
import com.sytero.driver.mine.activity.MyCarActivity;
import com.sytero.driver.mine.activity.SettingActivity;
import com.sytero.driver.mine.activity.tixian.PutForwadRecordListActivity;
import com.sytero.driver.mine.activity.tixian.PutForwardActivity;
import com.sytero.driver.mine.mvp.contract.MineContract;
import com.sytero.driver.mine.mvp.presenter.MineFragmentPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.ImageLoaderHelper;

public class MineFragment extends BaseMvpFragment<MineContract.View, MineContract.Presenter>
        implements MineContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_good)
    TextView tv_good;



    public MineFragment() {

    }

    /**
     * Left empty; the title bar listener is set in initEventAndData.
     */
    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initEventAndData() {
        // Only the right-hand button is handled; any other title bar action is ignored.
        titleBar.setListener((view, action, extra) -> {
            // action 4: title bar button opening the settings
            if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                gotoActivity(SettingActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is fetched on every resume, not only when the fragment is created, so the
        // figures are loaded again when the user comes back from a screen opened here.
        getPresenter().getData();
    }

    @Override
    protected void setImmersionBar() {
        // mImmersionBar comes from the base fragment; init applies the status bar colour.
        mImmersionBar.statusBarColor(R.color.color_2a2b39).init();

    }

    @Override
    public MineContract.Presenter createPresenter() {
        // Each call builds a new MineFragmentPresenter.
        return new MineFragmentPresenter();
    }

    @Override
    public void getDataSussess(MineBean bean) {
        // Each view gets its bean value as is; no formatting happens here.
        ImageLoaderHelper.getInstance().load(getContext(),bean.getAvatar(),iv_user_head);
        tv_name.setText(bean.getNickname());
        tv_mobile.setText(bean.getMobile());
        tv_order_count.setText(bean.getOrder_num());
        tv_money_count.setText(bean.getMoney_history());
        tv_today.setText(bean.getToday());
        tv_week.setText(bean.getWeek());
        tv_month.setText(bean.getMonth());
        tv_good.setText(bean.getComments());
    }

    @Override
    public MineContract.View createView() {
        // The fragment itself is the view that the presenter reports to.
        return this;
    }

    @Override
    public int getContentId() {
        // The binding class looks up its required ids in this layout, and binding fails if one of
        // them is absent.
        return R.layout.fragment_mine;
    }

    @OnClick(R.id.ll_my_car)
    public void toCar() {
        gotoActivity(MyCarActivity.class);
    }

    @OnClick(R.id.tv_money_record)
    public void toTiXianList() {
        gotoActivity(PutForwadRecordListActivity.class);
    }

    @OnClick(R.id.tv_withdrawal)
    public void toTiXian() {
        gotoActivity(PutForwardActivity.class);
    }

    @OnClick(R.id.ll_service)
    public void toKeFu() {
        gotoActivity(KeFuActivity.class);
    }

    @OnClick(R.id.ll_about)
    public void toAbout() {
        // The web page is opened by an ARouter path rather than by a class. The about-us URL from
        // the app-wide model is passed under the key url.
        ARouter.getInstance().build("/entrance/SimpleWebViewActivity")
                .withString("url", App.getModel().getAbout_us()).navigation();
    }
}
