/*
 * Lists the driver's messages and then tells the server they were read. The adapter is made with
 * the activity and attached to the RecyclerView in initWidget; processLogic requests the list,
 * puts it into the adapter, and only after that succeeds sends readMessage. It has no presenter
 * and uses itself as the view for both observers.
 */
package com.sytero.driver.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.home.bean.MessageBean;
import com.sytero.driver.home.mvp.model.HomeModel;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * The driver's messages; once they are shown they are marked read, so the grab tab's badge drops.
 */
@Route(path = Router.MessageActivity)
public class MessageActivity extends BaseMvpAcitivity<BaseContract.BaseView, BasePresenter<BaseContract.BaseView>> {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Starts with null data, which BaseQuickAdapter treats as an empty list until processLogic
     * fills it.
     */
    private final BaseQuickAdapter<MessageBean.Item, BaseViewHolder> adapter =
            new BaseQuickAdapter<MessageBean.Item, BaseViewHolder>(R.layout.item_company, null) {
                @Override
                protected void convert(BaseViewHolder helper, MessageBean.Item item) {
                    // Each row is title, a full-width colon, then content; title Pay and content
                    // Done give "Pay：Done".
                    helper.setText(R.id.tv_title, item.getTitle() + "：" + item.getContent());
                }
            };

    @Override
    public int getContentId() {
        return R.layout.activity_message;
    }

    @Override
    public BasePresenter<BaseContract.BaseView> createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return this;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The RecyclerView lays out no rows until a layout manager is set.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void processLogic() {
        HomeModel.getInstance().messageList(new BaseObserver<BaseResponse, MessageBean>(this, MessageBean.class, false) {
            @Override
            protected void onSuccess(MessageBean bean) {
                adapter.setNewData(bean.getList());
                // Nested in onSuccess so messages are marked read only after the list has been
                // received and handed to the adapter; if the list request fails, nothing is
                // marked. The answer to the read call is ignored.
                HomeModel.getInstance().readMessage(new BaseObserver<BaseResponse, Object>(MessageActivity.this, Object.class, false) {
                    @Override
                    protected void onSuccess(Object data) {
                    }
                });
            }
        });
    }
}
