/*
 * Pairs each Presenter request with one View callback, which GradFragmentPresenter calls only on
 * success; every filter value travels as a String.
 */
package com.sytero.driver.home.mvp.contract;

import com.sytero.driver.bean.GradListBean;
import com.sytero.driver.bean.UnreadMessBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.home.bean.OrderTypeBean;

/**
 * Grab tab: the paged order list with the filter, the unread count, the work switch and grabbing.
 */
public interface GrabContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getDataSussess(GradListBean bean);

        void getUnreadMessSuccess(UnreadMessBean bean);

        void switchSuccess();

        /**
         * Receives the same order_sn that was given to gradOrder, so the view knows which order
         * was grabbed.
         */
        void gradOrderSuccess(String order_sn);

        void getOrderTypeSuccess(OrderTypeBean bean);
    }

    interface Presenter extends BaseContract.BasePresenter<GrabContract.View> {
        /**
         * page and rows are strings too, forwarded unchanged to HomeModel.orderList.
         */
        void getData(String page, String rows, String type, String is_move, String min, String max, String date);

        void getUnreadMess();

        void switchWork(String is_work);

        void gradOrder(String order_sn);

        void orderType();
    }
}
