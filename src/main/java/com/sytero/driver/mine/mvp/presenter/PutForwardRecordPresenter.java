/*
 * Loads one page of putforwardRecord entries and reports it to the view. It also closes a
 * pull-to-refresh on the SmartRefreshLayout that the caller passes in. The isRefresh flag ties the
 * two together: only refresh loads touch the layout, and they finish it on both success and
 * failure so the refresh indicator does not stay open.
 */
package com.sytero.driver.mine.mvp.presenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.network.lm.BaseObserver;
import com.sytero.driver.component_base.network.lm.BaseResponse;
import com.sytero.driver.mine.bean.PutForwardRecordListEntity;
import com.sytero.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.sytero.driver.mine.mvp.model.MineModel;

import java.util.List;

public class PutForwardRecordPresenter extends BasePresenter<PutForwardRecordListContract.View> implements PutForwardRecordListContract.Presenter {

    @Override
    public void getList(int pageNum, int pageSize, boolean isRefresh, SmartRefreshLayout refreshLayout) {
        // pageNum and pageSize go to MineModel unchanged. The presenter does not count pages, so
        // the caller tracks which page comes next.
        MineModel.getInstance().putforwardRecord(pageNum, pageSize, new BaseObserver<BaseResponse<List<PutForwardRecordListEntity>>,List<PutForwardRecordListEntity>>(mView,false) {
            @Override
            protected void onSuccess(List<PutForwardRecordListEntity> data) {
                if (mView != null) {
                    mView.getListSuccess(data);
                }
                // finishRefresh runs whether or not a view is attached, so refreshLayout must be
                // non-null whenever isRefresh is true.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            protected void onFailed() {
                // super.onFailed() runs first so the base observer's failure handling still
                // happens before the refresh is closed.
                super.onFailed();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
}
