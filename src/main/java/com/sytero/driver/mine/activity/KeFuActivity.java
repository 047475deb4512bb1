/*
 * Customer-service screen. processLogic asks the presenter for data, and the presenter's
 * getDataSussess callback fills the hotline and the working hours. Tapping the call view opens the
 * dialer with whatever number the hotline text shows at that moment. Nothing is dialled directly.
 */
package com.sytero.driver.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.bean.KeFuBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.mine.mvp.contract.KeFuContract;
import com.sytero.driver.mine.mvp.presenter.KeFuPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Customer service: the hotline and working hours from KeFuBean; the call button opens the dialer.
 */
@Route(path = Router.KeFuActivity)
public class KeFuActivity extends BaseMvpAcitivity<KeFuContract.View, KeFuContract.Presenter> implements KeFuContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;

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
        // Starts the screen's only load; the result comes back through getDataSussess.
        getPresenter().getData();
    }

    @Override
    public void getDataSussess(KeFuBean bean) {
        tvTel.setText(bean.getTel());
        tvWorkTime.setText(bean.getWork_time());
    }

    @OnClick(R.id.tv_call)
    public void call() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. The number is "tel:" followed by the text currently shown in tvTel.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvTel.getText())));
    }

    @Override
    public KeFuContract.Presenter createPresenter() {
        // Each activity instance builds its own KeFuPresenter.
        return new KeFuPresenter();
    }

    @Override
    public KeFuContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_ke_fu;
    }
}
