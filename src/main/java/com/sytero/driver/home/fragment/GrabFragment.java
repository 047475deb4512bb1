package com.sytero.driver.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.GradListBean;
import com.sytero.driver.bean.UnreadMessBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpListFragment2;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.home.adapter.GrabAdapter;
import com.sytero.driver.home.bean.ListBean;
import com.sytero.driver.home.bean.OrderTypeBean;
import com.sytero.driver.home.mvp.contract.GrabContract;
import com.sytero.driver.home.mvp.presenter.GradFragmentPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.VoicePlayer;
import com.sytero.driver.util.VoiceUnit;
import com.sytero.driver.weight.HomePopu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GrabFragment extends BaseMvpListFragment2<GrabContract.View, GrabContract.Presenter> implements GrabContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    List<GradListBean.ListBean> entities = new ArrayList<>();
    private static GrabFragment grabFragment;
    private GrabAdapter grabAdapter;
    private CheckBox cb_left_state;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private String type = "";
    private String is_move = "";
    private String min = "";
    private String max = "";
    private String date = "";
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private TextView tv_unread;
    private ChatMessageReceiver chatMessageReceiver;
    // 播放接单提示音频
    private VoicePlayer voicePlayer;

    public static GrabFragment getInstance() {
        if (grabFragment == null) {
            grabFragment = new GrabFragment();
        }
        return grabFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        doRegisterReceiver();
    }

    @Override
    public GrabContract.View createView() {
        return this;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public int getContentId() {
        return R.layout.fragment_grab;
    }

    @Override
    protected void initWidget() {
        initAdapter();
        adapter = grabAdapter;
        recyclerView = rvList;
        rlRefreshLayout = srlLayout;
        super.initWidget();

        voicePlayer = VoicePlayer.getInstance(mContext);

        titleBar.getRightCustomView().findViewById(R.id.iv_choose).setOnClickListener((view -> {
            getPresenter().orderType();
        }));
        cb_left_state = titleBar.getLeftCustomView().findViewById(R.id.cb_left_state);
        tv_unread = titleBar.getRightCustomView().findViewById(R.id.tv_unread);
        titleBar.getRightCustomView().findViewById(R.id.iv_message).setOnClickListener((view -> {
            ARouter.getInstance().build("/grab/MessageActivity").navigation();
        }));
        if (TextUtils.equals("1", App.getModel().getIs_work())) {
            cb_left_state.setChecked(true);
        } else {
            cb_left_state.setChecked(false);
        }
        cb_left_state.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getPresenter().switchWork("1");
                    App.getModel().setIs_work("1");
                } else {
                    getPresenter().switchWork("0");
                    App.getModel().setIs_work("0");
                }
            }
        });
    }

    // 注册广播接收消息
    private void doRegisterReceiver() {
        if(chatMessageReceiver == null){
            chatMessageReceiver = new ChatMessageReceiver();
            IntentFilter filter = new IntentFilter("com.xch.servicecallback.content");
            Objects.requireNonNull(getContext()).registerReceiver(chatMessageReceiver, filter);
        }
    }
    // 网络接收消息用于语音播放
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.xch.servicecallback.content".equals(intent.getAction())) {
                String message = intent.getStringExtra("message");
                Log.e("JWebSocketClientService","msg---"+ message);
                if (!TextUtils.isEmpty(message)) {
                    if ("5555".equals(message)) {
                        if(voicePlayer == null){
                            voicePlayer = VoicePlayer.getInstance(mContext);
                        }
                        voicePlayer.addVoiceUnit(new VoiceUnit(new int[]{R.raw.grab}));
                        voicePlayer.play();

                        isRefresh = true;
                        page = 1;
                        getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
                    }
                }
            }
        }
    }

    private void initAdapter() {
        //添加子项状态改变监听
        grabAdapter = new GrabAdapter(new ArrayList<>(), new GrabAdapter.BtnListener() {
            @Override
            public void gradOrder(int position) {
                getPresenter().gradOrder(grabAdapter.getData().get(position).getOrder_sn());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(grabAdapter);
        grabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/grab/GrabInfoActivity").withString("order_sn", grabAdapter.getData().get(position).getOrder_sn()).navigation();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新时走
        isRefresh = true;
        page = 1;
        getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
    }

    @Override
    public void loadListData(boolean isRefresh, Object params, int page, int row) {
        // 上拉走
        getPresenter().getData("" + page, "" + row, type, is_move, min, max, date);
    }

    @Override
    protected void processLogic() {
        getPresenter().getUnreadMess();
    }

    /**
     * 返回Presenter实现类实例
     */
    @Override
    public GrabContract.Presenter createPresenter() {
        return new GradFragmentPresenter();
    }

    @Override
    public void getDataSussess(GradListBean bean) {
        if (TextUtils.equals("1", bean.getIs_work())) {
            if(!bean.getIs_work().equals(App.getModel().getIs_work())){
                // 接收状态有变
                App.getModel().setIs_work("1");
                cb_left_state.setChecked(true);
            }
        } else {
            if(!bean.getIs_work().equals(App.getModel().getIs_work())) {// 接收状态与网络不同
                App.getModel().setIs_work("0");
                cb_left_state.setChecked(false);
            }
        }
        if (isRefresh && bean.getList().size() >= pageSize) {
            // 上拉刷新的前提是有数据 没数据说明一页都不够
            initLoadMore();
        }
        entities = bean.getList();
        notifyData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUnreadMess();
        isRefresh = true;
        page = 1;
        getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
    }

    private void notifyData() {
        if (entities == null) {
            return;
        }
        if (entities.size() < pageSize) {
            grabAdapter.loadMoreEnd(false);

        } else {
            grabAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            grabAdapter.setNewData(entities);
        } else {
            grabAdapter.addData(entities);
        }
        if (entities.size() <= 0) {
            grabAdapter.setEmptyView(emptyView());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);

    }

    @Override
    public void getUnreadMessSuccess(UnreadMessBean bean) {
        if (bean.getNum() > 0) {
            tv_unread.setVisibility(View.VISIBLE);
            tv_unread.setText("" + bean.getNum());
        } else {
            tv_unread.setVisibility(View.GONE);
        }

    }

    @Override
    public void switchSuccess() {
        if (TextUtils.equals("1", App.getModel().getIs_work())) {
            isRefresh = true;
            page = 1;
            getPresenter().getData("" + page, "" + pageSize, type, is_move, min, max, date);
            Intent intent = new Intent();
            //action与接收器相同
            intent.setAction("myBroadCastAction");
            intent.putExtra("data", "work");
            mContext.sendBroadcast(intent);

        } else {
            Intent intent = new Intent();
            //action与接收器相同
            intent.setAction("myBroadCastAction");
            intent.putExtra("data", "rest");
            mContext.sendBroadcast(intent);
        }

    }

    @Override
    public void gradOrderSuccess(String order_sn) {
        // The list may have been reloaded since the tap, so the row is found by its order number.
        for (int i = 0; i < grabAdapter.getData().size(); i++) {
            if (TextUtils.equals(order_sn, grabAdapter.getData().get(i).getOrder_sn())) {
                grabAdapter.getData().remove(i);
                break;
            }
        }
        grabAdapter.notifyDataSetChanged();
        if (grabAdapter.getData().size() <= 0) {
            grabAdapter.setEmptyView(emptyView());
        }
        ToastUtils.showShort("接单成功");
        ARouter.getInstance().build("/grab/GrabInfoActivity").withString("order_sn", order_sn).navigation();
    }

    @Override
    public void getOrderTypeSuccess(OrderTypeBean bean) {
        List<ListBean> list = bean.getList();
        ListBean all = new ListBean();
        all.setTitle("全部");
        all.setId("");
        list.add(0, all);
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)
                .asCustom(new HomePopu(getContext(), bean.getList(), (type, is_move, min, max, date) -> {
                    isRefresh = true;
                    page = 1;
                    this.type = type;
                    this.is_move = is_move;
                    this.min = min;
                    this.max = max;
                    this.date = date;
                    mPresenter.getData("" + page, "" + pageSize, this.type, this.is_move, min, max, date);
                }))
                .show();
    }

    public View emptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_deal_empty, null);
        TextView tv_text = view.findViewById(R.id.tv_text);
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText("暂无订单");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(chatMessageReceiver != null){
            Objects.requireNonNull(getContext()).unregisterReceiver(chatMessageReceiver);
            chatMessageReceiver = null;
        }
        if(voicePlayer != null){
            voicePlayer.destory();
        }
    }
}
