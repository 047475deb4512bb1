/*
 * Drives the later registration steps. Each of register2, register3 and register4 hands its
 * strings, keyed by temporary_id, to the matching EntranceModel call and tells the view which step
 * succeeded. Those three share the done helper, which wraps a view callback in an observer;
 * uploadImage and getCompanyList build their own observers, which pass parsed data to the view.
 * The view is looked up when each answer arrives, not when the call is made.
 */
package com.sytero.driver.entrance.mvp.presenter;

import com.sytero.driver.bean.CompanyListBean;
import com.sytero.driver.component_base.base.mvp.BasePresenter;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.component_base.util.UploadEntity;
import com.sytero.driver.entrance.mvp.contract.Register2Contract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;

import java.io.File;

public class Register2Presenter extends BasePresenter<Register2Contract.RegisterView> implements Register2Contract.RegisterPresenter {

    /** Calls back with the view when the call succeeds and the view is still there. */
    private BaseObserver<BaseResponse, Object> done(Runnable then) {
        // mView is captured here for the observer, but the null check below reads the field again
        // when the answer comes. The Runnable therefore runs only while a view is attached, which
        // is why the lambdas passed in call mView without their own check.
        return new BaseObserver<BaseResponse, Object>(mView, Object.class, false) {
            @Override
            protected void onSuccess(Object data) {
                if (mView != null) {
                    then.run();
                }
            }
        };
    }

    @Override
    public void register2(String temporary_id, String real_name, String id_num, String contact_man, String contact_mobile,
                          String company_uid) {
        // EntranceModel receives the arguments in the same order as this method's parameters, so
        // that order must match its signature exactly.
        EntranceModel.getInstance().register2(temporary_id, real_name, id_num, contact_man, contact_mobile, company_uid,
                done(() -> mView.register2Success()));
    }

    @Override
    public void register3(String temporary_id, String car_number, String car_type, String car_color, String driver_num,
                          String vehicle_num, String route_num, String car_quality, String car_load, String car_spec,
                          String car_long, String car_wide, String car_height) {
        EntranceModel.getInstance().register3(temporary_id, car_number, car_type, car_color, driver_num, vehicle_num,
                route_num, car_quality, car_load, car_spec, car_long, car_wide, car_height, done(() -> mView.register3Success()));
    }

    @Override
    public void register4(String temporary_id, String id_img, String id_num, String id_hand_img, String driver_img,
                          String vehicle_img, String car_img, String allow_transport_img, String load_img,
                          String business_insurance_img, String force_insurance_img) {
        EntranceModel.getInstance().register4(temporary_id, id_img, id_num, id_hand_img, driver_img, vehicle_img, car_img,
                allow_transport_img, load_img, business_insurance_img, force_insurance_img, done(() -> mView.register4Success()));
    }

    @Override
    public void uploadImage(File file) {
        EntranceModel.getInstance().uploadImage(file, new BaseObserver<BaseResponse, UploadEntity>(mView, UploadEntity.class, false) {
            @Override
            protected void onSuccess(UploadEntity data) {
                if (mView != null) {
                    mView.uploadSuccess(data);
                }
            }

            // The only observer in this file that overrides onFailed, so a failed upload reaches
            // the view through uploadFaile as well as a successful one through uploadSuccess.
            @Override
            protected void onFailed(String errorMsg) {
                if (mView != null) {
                    mView.uploadFaile();
                }
            }
        });
    }

    @Override
    public void getCompanyList(String keyword) {
        EntranceModel.getInstance().companyList(keyword, new BaseObserver<BaseResponse, CompanyListBean>(mView, CompanyListBean.class, false) {
            @Override
            protected void onSuccess(CompanyListBean data) {
                if (mView != null) {
                    mView.companyListSuccess(data);
                }
            }
        });
    }
}
