/*
 * Turns each grab-tab request into a HomeModel call whose BaseObserver parses the answer into the
 * bean the view expects: GradListBean for the list, UnreadMessBean for the count, OrderTypeBean
 * for the filter types, and Object where only success matters. The observers get the mView of call
 * time, while each callback reads mView afresh.
 */
package com.sytero.driver.home.mvp.presenter;

import com.sytero.driver.bean.GradListBean;
import com.sytero.driver.bean.UnreadMessBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.home.bean.OrderTypeBean;
import com.sytero.driver.home.mvp.contract.GrabContract;
import com.sytero.driver.home.mvp.model.HomeModel;

/**
 * Each answer reaches the view only if it is still attached.
 */
public class GradFragmentPresenter extends BasePresenter<GrabContract.View> implements GrabContract.Presenter {
    @Override
    public void getData(String page, String rows, String type, String is_move, String min, String max, String date) {
        // Filter values pass through untouched; paging is left to the caller, which supplies page
        // and rows.
        HomeModel.getInstance().orderList(page, rows, type, is_move, min, max, date,
                new BaseObserver<BaseResponse, GradListBean>(mView, GradListBean.class, false) {
                    @Override
                    protected void onSuccess(GradListBean data) {
                        if (mView != null) {
                            mView.getDataSussess(data);
                        }
                    }
                });
    }

    @Override
    public void getUnreadMess() {
        // The whole UnreadMessBean goes to the view; reading the count out of it is the view's
        // job.
        HomeModel.getInstance().unreadMess(new BaseObserver<BaseResponse, UnreadMessBean>(mView, UnreadMessBean.class, false) {
            @Override
            protected void onSuccess(UnreadMessBean data) {
                if (mView != null) {
                    mView.getUnreadMessSuccess(data);
                }
            }
        });
    }

    @Override
    public void switchWork(String is_work) {
        // is_work is forwarded as given; the view learns only that the switch succeeded, not the
        // new state, so it must keep the value it sent.
        HomeModel.getInstance().switchWork(is_work, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    mView.switchSuccess();
                }
            }
        });
    }

    @Override
    public void gradOrder(String order_sn) {
        HomeModel.getInstance().grabOrder(order_sn, new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    // order_sn is the method parameter captured by the callback, letting the view
                    // match the grabbed order without any answer body.
                    mView.gradOrderSuccess(order_sn);
                }
            }
        });
    }

    @Override
    public void orderType() {
        HomeModel.getInstance().orderType(new BaseObserver<BaseResponse, OrderTypeBean>(mView, OrderTypeBean.class, false) {
            @Override
            protected void onSuccess(OrderTypeBean data) {
                if (mView != null) {
                    mView.getOrderTypeSuccess(data);
                }
            }
        });
    }
}
