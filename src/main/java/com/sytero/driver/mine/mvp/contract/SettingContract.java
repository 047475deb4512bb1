/*
 * sendImg takes a File, and its callback sendImgSuccess receives a URL string. uploadImg takes a
 * URL and is answered by updataImgSuccess. getData, upDataMess with a key and value, and quit each
 * have their own success callback.
 */
package com.sytero.driver.mine.mvp.contract;

import com.sytero.driver.bean.SettingMessBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

import java.io.File;

public interface SettingContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(SettingMessBean bean);

        void updataImgSuccess();

        void sendImgSuccess(String url);
        void upDataSuccess();
        void quitSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<SettingContract.View> {
        void getData();

        void uploadImg(String url);

        void sendImg(File file);
        void upDataMess(String key,String value);
        void quit();
    }
}
