/*
 * getList takes a page number, a row count, an isClear flag and the SmartRefreshLayout tied to the
 * request; each result arrives at the view as a list through getListSuccess.
 */
package com.sytero.driver.mine.mvp.contract;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.mine.bean.PutForwardRecordListEntity;

import java.util.List;

public interface PutForwardRecordListContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(List<PutForwardRecordListEntity> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getList(int page, int rows, boolean isClear, SmartRefreshLayout refreshLayout);
    }
}
