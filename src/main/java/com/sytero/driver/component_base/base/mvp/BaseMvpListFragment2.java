/*
 * Paged-list base class for fragments, sharing the page counter and refresh flag with subclasses.
 * A pull resets to page 1 and a load-more increments the page, and both route into loadListData.
 * The subclass then uses isRefresh to replace or append its adapter data.
 */
package com.sytero.driver.component_base.base.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;

/**
 * Paged list tab: subclasses assign adapter, recyclerView and rlRefreshLayout before
 * super.initWidget(). A pull reloads page 1; load-more, once opened by initLoadMore, asks for the
 * next page.
 */
public abstract class BaseMvpListFragment2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends BaseMvpFragment<V, P> implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Must be assigned, along with recyclerView and rlRefreshLayout, before initWidget or
     * initLoadMore runs, or those calls fail with a NullPointerException.
     */
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout rlRefreshLayout;
    protected boolean isRefresh = true;
    protected int page = 1;
    protected int pageSize = 10;

    @Override
    protected void initWidget() {
        rlRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Load-more stays off until this is called, because the adapter gets its listener only here.
     */
    protected void initLoadMore() {
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    public abstract void loadListData(boolean isRefresh, Object params, int page, int pageSize);

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        loadListData(true, null, page, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        page++;
        loadListData(false, null, page, pageSize);
    }
}
