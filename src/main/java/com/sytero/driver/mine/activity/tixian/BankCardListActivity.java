/*
 * Lists the user's bank cards in a vertical RecyclerView and loads them from the presenter in
 * processLogic and again on every resume. The title bar's right text opens EditBankCardActivity
 * with type 0 to add a card. Tapping a card opens the same screen with type 1 and that card under
 * "bank". Each presenter result replaces the adapter's data, and an empty result shows a "暂无记录"
 * placeholder.
 */
package com.sytero.driver.mine.activity.tixian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sytero.driver.R;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.widget.SuperDividerItemDecoration;
import com.sytero.driver.mine.adapter.BankCardListAdapter;
import com.sytero.driver.mine.bean.BankCardListEntity;
import com.sytero.driver.mine.mvp.contract.BankCardListContract;
import com.sytero.driver.mine.mvp.presenter.BankCardListPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class BankCardListActivity extends BaseMvpAcitivity<BankCardListContract.View, BankCardListContract.Presenter> implements BankCardListContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;
    private BankCardListAdapter adapter;
    /**
     * This starts as an empty list given to the adapter, and each presenter result replaces it.
     */
    private List<BankCardListEntity> beanList;

    @Override
    public BankCardListContract.View createView() {
        return this;
    }

    @Override
    public BankCardListContract.Presenter createPresenter() {
        return new BankCardListPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initWidget() {
        initAdapter();
        titlebar.setListener((v, action, extra) -> {
            // 2: 左侧返回按钮, 3: 右侧文字（添加银行卡）
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                gotoActivity(EditBankCardActivity.class, false, bundle);
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getCardList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, so a card added or edited in EditBankCardActivity shows up without a
        // manual refresh.
        mPresenter.getCardList();
    }
    private void initAdapter() {
        beanList = new ArrayList<>();
        adapter = new BankCardListAdapter(beanList);
        rlvBankCard.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider is drawn after the last item too.
        rlvBankCard.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity)
                .setOrientation(LinearLayoutManager.VERTICAL)
                .setIsShowLastDivide(true)));
        rlvBankCard.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The card is taken from the adapter's data at the tapped position and passed as a
            // Serializable.
            BankCardListEntity bean= (BankCardListEntity) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putSerializable("bank", bean);
            gotoActivity(EditBankCardActivity.class, false, bundle);

        });
    }

    @Override
    public void getCardListSuccess(List<BankCardListEntity> beanList) {
        // The field is replaced by the new list. A null result leaves the adapter unchanged,
        // because notifyData returns early.
        this.beanList=beanList;
        notifyData();
    }

    private void notifyData() {
        if (beanList == null)
            return;
        adapter.setNewData(beanList);
        // The placeholder is attached only when the new data has no items.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptyView());
        }
    }
    public View emptyView() {
        // Inflated with a null parent, since the adapter attaches the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("暂无记录");
        return view;
    }

}
