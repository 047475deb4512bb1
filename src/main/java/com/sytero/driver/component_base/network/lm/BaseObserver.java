/*
 * Observer that reads the server's JSON envelope into a generic response type. It takes that type
 * from the subclass's own declaration, so the data field keeps its element types, such as lists of
 * beans. Success hands data to onSuccess, while any other code, or a transport error, shows a
 * toast and then calls onFailed.
 */
package com.sytero.driver.component_base.network.lm;

import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.network.Api;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads the envelope as the response type T that the (anonymous) subclass names, so data keeps
 * its generic type; a failure's msg is shown as a toast before onFailed.
 */
public abstract class BaseObserver<T extends BaseResponse<E>, E> implements Observer<String> {

    protected final BaseContract.BaseView view;

    /**
     * isShowDialog is accepted but not used by this class.
     */
    public BaseObserver(BaseContract.BaseView view, boolean isShowDialog) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String json) {
        // Reads the first type argument from the direct superclass. The subclass must therefore be
        // a direct, usually anonymous, subclass with concrete types. For example, new
        // BaseObserver<BaseResponse<MineBean>, MineBean>(view, false){...} yields
        // BaseResponse<MineBean>. An indirect or raw subclass fails the cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T response = Api.GSON.fromJson(json, type);
        // Success uses the same code constant as the okgo envelope, so both observer styles agree
        // on which answer counts as success.
        if (response.getCode() == com.sytero.driver.component_base.okgo.BaseResponse.SUCCESS) {
            onSuccess(response.getData());
        } else {
            ToastUtils.showShort(response.getMsg());
            onFailed();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any error from the chain, such as an HTTP failure or a parse exception, lands here with
        // a fixed message.
        ToastUtils.showShort("网络连接失败");
        onFailed();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(E data);

    /**
     * Called after the toast for both server and transport failures. The default does nothing.
     */
    protected void onFailed() {
    }
}
