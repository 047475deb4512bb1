/*
 * Pairs the view and presenter for registration steps two to four. The presenter takes each step's
 * fields, an image file to upload and a company search keyword. The view gets one callback per
 * step, separate callbacks for upload success and failure, and one for the company list.
 */
package com.sytero.driver.entrance.mvp.contract;

import com.sytero.driver.bean.CompanyListBean;
import com.sytero.driver.component_base.base.mvp.inner.BaseContract;
import com.sytero.driver.component_base.util.UploadEntity;

import java.io.File;

public interface Register2Contract {

    interface RegisterView extends BaseContract.BaseView {
        void register2Success();

        void register3Success();

        void register4Success();

        void uploadSuccess(UploadEntity urlEntity);

        void uploadFaile();

        void companyListSuccess(CompanyListBean companyListBean);
    }

    interface RegisterPresenter extends BaseContract.BasePresenter<RegisterView> {
        /**
         * temporary_id leads each step's parameters, as it does in EntranceModel's register2,
         * register3 and register4 calls.
         */
        void register2(String temporary_id, String real_name, String id_num, String contact_man, String contact_mobile,
                       String company_uid);

        void register3(String temporary_id, String car_number, String car_type, String car_color, String driver_num,
                       String vehicle_num, String route_num, String car_quality, String car_load, String car_spec,
                       String car_long, String car_wide, String car_height);

        /**
         * Every image argument is a String; only uploadImage takes a File.
         */
        void register4(String temporary_id, String id_img, String id_num, String id_hand_img, String driver_img,
                       String vehicle_img, String car_img, String allow_transport_img, String load_img,
                       String business_insurance_img, String force_insurance_img);

        void uploadImage(File file);

        /**
         * The matching result arrives through companyListSuccess.
         */
        void getCompanyList(String keyword);
    }
}
