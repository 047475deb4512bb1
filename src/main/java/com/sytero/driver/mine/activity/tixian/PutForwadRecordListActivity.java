/*
 * Shows a paged list of records with pull-to-refresh and load-more. initWidget builds the adapter,
 * hands the refresh layout, adapter and RecyclerView to the base class fields, then calls
 * super.initWidget. loadListData passes the page number and size to the presenter, and the results
 * come back in getListSuccess. There, a refresh replaces the rows and a later page appends them,
 * and a page shorter than pageSize ends load-more.
 */
package com.sytero.driver.mine.activity.tixian;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.driver.R;
import com.sytero.driver.component_base.base.mvp.BaseMvpListActivity2;
import com.sytero.driver.component_base.widget.SuperDividerItemDecoration;
import com.sytero.driver.mine.adapter.PutForwardRecordListAdapter;
import com.sytero.driver.mine.bean.PutForwardRecordListEntity;
import com.sytero.driver.mine.mvp.contract.PutForwardRecordListContract;
import com.sytero.driver.mine.mvp.presenter.PutForwardRecordPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class PutForwadRecordListActivity extends BaseMvpListActivity2<PutForwardRecordListContract.View, PutForwardRecordListContract.Presenter> implements PutForwardRecordListContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private PutForwardRecordListAdapter mAdapter;

    @Override
    protected void processLogic() {

    }

    @Override
    public PutForwardRecordListContract.Presenter createPresenter() {
        return new PutForwardRecordPresenter();
    }

    @Override
    protected void initWidget() {
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        initAdapter();
        // Assigned before super.initWidget(), so these base fields are already set when the base
        // setup runs.
        this.rlRefreshLayout = srlLayout;
        this.adapter = mAdapter;
        this.recyclerView = rlvBankCard;
        super.initWidget();
    }

    @Override
    public void loadListData(boolean isRefresh, Object params, int pager, int pageSize) {
        // srlLayout is passed along with the paging values, so the presenter gets the refresh view
        // as well as the page request.
        mPresenter.getList(pager, pageSize, isRefresh, srlLayout);
    }

    private void initAdapter() {
        mAdapter = new PutForwardRecordListAdapter(new ArrayList<>());
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(true)));
        rlvBankCard.setAdapter(mAdapter);
    }

    @Override
    public void getListSuccess(List<PutForwardRecordListEntity> list) {

        // Load-more is enabled only when a refresh returns a full page; with pageSize 10, a first
        // page of 10 rows turns it on and a first page of 7 does not.
        if (isRefresh) {
            if(list.size() >= pageSize){
                initLoadMore();
            }
        }

        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // A short page marks the end; with pageSize 10, 7 rows calls loadMoreEnd, and 10 rows
        // calls loadMoreComplete so another page can be asked for.
        if (list.size() < pageSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // Any empty page sets the empty view, whether it came from a refresh or a later load.
        if(list.size() <= 0){
            mAdapter.setEmptyView(emptyView());
        }

    }

    /**
     * Inflates a fresh view with no parent on each call and shows the "no records" text in it.
     */
    public View emptyView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty,null);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无记录");
        return view;
    }

    @Override
    public PutForwardRecordListContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_putforward_list;
    }
}
