/*
 * Observer that reads the JSON envelope in two passes. It first parses into the untyped envelope
 * to check the code, then on success maps the raw data element onto the given class. Failures show
 * a toast and then pass their message to onFailed.
 */
package com.sytero.driver.component_base.okgo;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.network.Api;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads the envelope: success hands data, as an instance of the data class, to onSuccess; a
 * failure's msg is shown as a toast and passed to onFailed.
 */
public abstract class BaseObserver<T extends BaseResponse, E> implements Observer<String> {

    protected final BaseContract.BaseView view;
    /**
     * Target class for data. Because it is a plain Class, generic element types inside it are not
     * preserved.
     */
    private final Class<E> clazz;

    public BaseObserver(BaseContract.BaseView view, Class<E> clazz, boolean isShowDialog) {
        this.view = view;
        this.clazz = clazz;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String json) {
        // Parsing the envelope first lets the code check run before data is mapped, so a failure's
        // data is never converted.
        BaseResponse response = Api.GSON.fromJson(json, BaseResponse.class);
        if (response.getCode() == BaseResponse.SUCCESS) {
            // data is mapped to the target class. If the envelope has no data, Gson's JsonElement
            // form returns null, and onSuccess receives null.
            onSuccess(Api.GSON.fromJson(response.getData(), clazz));
        } else {
            ToastUtils.showShort(response.getMsg());
            // The failure message is both toasted and passed along, so a subclass need not toast
            // it again.
            onFailed(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort("网络连接失败");
        // Passes the exception's message, which may be null, after showing a fixed network-failure
        // toast.
        onFailed(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(E data);

    protected void onFailed(String errorMsg) {
    }
}
