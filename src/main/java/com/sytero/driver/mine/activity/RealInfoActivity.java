/*
 * Screen built on activity_real_info with a title bar and name and id text views. It sets the
 * layout and binds the views, but nothing in it writes to them: the setup hooks and getDataSussess
 * have empty bodies, and createView returns the activity itself.
 */
package com.sytero.driver.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.mine.mvp.contract.RealInfoContract;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Registered under Router.RealInfoActivity so ARouter can open it by path.
 */
@Route(path = Router.RealInfoActivity)
public class RealInfoActivity extends BaseMvpAcitivity<RealInfoContract.View, RealInfoContract.Presenter> implements RealInfoContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;

    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public RealInfoContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public RealInfoContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_real_info;
    }

    @Override
    public void getDataSussess() {

    }
}
