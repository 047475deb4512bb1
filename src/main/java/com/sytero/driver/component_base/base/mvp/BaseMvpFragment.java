/*
 * Fragment base class that splits setup across two callbacks. onCreateView inflates and binds the
 * layout. onViewCreated attaches the presenter, styles the bars and runs initWidget,
 * initEventAndData and processLogic in that order. onDestroyView detaches the presenter and
 * unbinds, so this cycle can repeat when the view is rebuilt.
 */
package com.sytero.driver.component_base.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Tab base: inflates the layout, binds the views, attaches the presenter, then runs initWidget,
 * initEventAndData and processLogic.
 */
public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends RxFragment implements BaseContract.BaseView {

    protected P mPresenter;
    protected V mView;
    protected Activity mActivity;
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentId(), container, false);
        // Binding to the inflated view works only once onCreateView has returned it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity and context are captured here, once the fragment is attached, and the later
        // hooks and gotoActivity use them.
        mActivity = getActivity();
        mContext = getContext();
        mPresenter = createPresenter();
        mView = createView();
        // A null presenter is allowed, and then attach and detach are both skipped.
        if (mPresenter != null) {
            mPresenter.attachView(mView);
        }
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        initWidget();
        // Runs after initWidget, so event wiring can rely on configured views, and before
        // processLogic starts any work.
        initEventAndData();
        processLogic();
    }

    public abstract int getContentId();

    public abstract P createPresenter();

    public abstract V createView();

    protected abstract void initWidget();

    protected abstract void initEventAndData();

    protected abstract void processLogic();

    /**
     * Override to adjust mImmersionBar before init. The default applies plain settings.
     */
    protected void setImmersionBar() {
        mImmersionBar.init();
    }

    public P getPresenter() {
        return mPresenter;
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
     * Uses mActivity set in onViewCreated, so it must not be called before the view exists.
     */
    public void gotoActivity(Class<?> clz) {
        startActivity(new Intent(mActivity, clz));
    }

    @Override
    public void onDestroyView() {
        // Runs on each view teardown, not only at fragment destruction, so the presenter stops
        // reaching views about to be unbound.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroyView();
    }
}
