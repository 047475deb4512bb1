/*
 * Holds the attached view between attach and detach. After detachView, mView is null, so late
 * callbacks must check it before use.
 */
package com.sytero.driver.component_base.base.mvp;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
