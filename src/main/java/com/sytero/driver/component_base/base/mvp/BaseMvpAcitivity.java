/*
 * Screen base class that runs a fixed setup order in onCreate. It sets the layout, binds views,
 * creates and attaches the presenter, then styles the bars, and only then runs the two subclass
 * hooks. onDestroy undoes the attach and the binding, and gotoActivity helpers start other screens
 * with optional extras.
 */
package com.sytero.driver.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screen base: sets the layout, binds the views, attaches the presenter, then runs initWidget and
 * processLogic.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxAppCompatActivity implements BaseContract.BaseView {

    protected P mPresenter;
    protected V mView;
    protected Activity mActivity;
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first so the RxLifecycle events start and the window exists
        // before setContentView.
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getContentId());
        // Binding must follow setContentView; before it there are no views to find.
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        mView = createView();
        // A subclass may return null when it has no presenter, in which case nothing is attached
        // or later detached.
        if (mPresenter != null) {
            mPresenter.attachView(mView);
        }
        // The bar helper is created before setImmersionBar, because an override of that hook may
        // configure it before init.
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        // Views, presenter and bars are all ready by now, so initWidget and processLogic can use
        // them.
        initWidget();
        processLogic();
    }

    public abstract int getContentId();

    public abstract P createPresenter();

    public abstract V createView();

    protected abstract void initWidget();

    protected abstract void processLogic();

    /**
     * Override to configure mImmersionBar before calling init. The default only applies the plain
     * settings.
     */
    protected void setImmersionBar() {
        mImmersionBar.init();
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * Starts the screen without extras and keeps this one open.
     */
    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    /**
     * The bundle's extras are copied into the intent when present. When isCloseCurrentActivity is
     * true, finish runs after startActivity, so the new screen opens before this one leaves.
     */
    public void gotoActivity(Class<?> clz, boolean isCloseCurrentActivity, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isCloseCurrentActivity) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from reaching views that are about to be unbound.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
