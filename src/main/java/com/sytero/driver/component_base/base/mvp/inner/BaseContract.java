/*
 * Contract between screens and presenters. A view offers context, toasts and an RxLifecycle
 * binding, and a presenter is attached to and detached from such a view.
 */
package com.sytero.driver.component_base.base.mvp.inner;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseContract {

    interface BaseView {
        Context getContext();

        void showToast(String msg);

        <T> LifecycleTransformer<T> bindToLife();
    }

    interface BasePresenter<T extends BaseView> {
        void attachView(T view);

        void detachView();
    }
}
