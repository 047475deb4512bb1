/*
 * Fills Register2Activity's view fields from its layout. These cover the step markers and timeline
 * texts, text inputs for identity, contact, vehicle and company details, three recycler lists and
 * the confirm texts. Unlike the other bindings it sets no click listeners, so the activity has to
 * attach its own handlers, and unbind only clears fields. Every lookup is required, so a layout
 * missing any of these ids fails at construction.
 */
package com.sytero.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class Register2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private Register2Activity target;

    /**
     * Searches the decor view, so the activity's layout has to be in place before the binding is
     * created.
     */
    public Register2Activity_ViewBinding(Register2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binding runs in a single pass; if an id is missing or a view has the wrong class, it throws
     * and the fields assigned before that point keep their values.
     */
    public Register2Activity_ViewBinding(Register2Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType both checks that the id exists and casts the view to the given
        // class; the quoted text is used only in the failure message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
        target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_point_2, "field 'tvPoint2'", TextView.class);
        target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
        target.tvPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_point_3, "field 'tvPoint3'", TextView.class);
        target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line_4, "field 'tvLine4'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
        target.tvPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_point_1, "field 'tvPoint1'", TextView.class);
        target.etInputRealName = Utils.findRequiredViewAsType(source, R.id.et_input_real_name, "field 'etInputRealName'", EditText.class);
        target.etInputIdcard = Utils.findRequiredViewAsType(source, R.id.et_input_idcard, "field 'etInputIdcard'", EditText.class);
        target.etInputContact = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'etInputContact'", EditText.class);
        target.etInputContactPhone = Utils.findRequiredViewAsType(source, R.id.et_input_contact_phone, "field 'etInputContactPhone'", EditText.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.etInputCarNum = Utils.findRequiredViewAsType(source, R.id.et_input_car_num, "field 'etInputCarNum'", EditText.class);
        // Bound as a TextView although its name starts with et, so code that reads it gets a
        // TextView, not an EditText.
        target.etInputCarType = Utils.findRequiredViewAsType(source, R.id.et_input_car_type, "field 'etInputCarType'", TextView.class);
        // rvList, rv_company and rvSpecification are the three RecyclerView lookups; adapters and
        // layout managers are left to the activity.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTimelineOne = Utils.findRequiredViewAsType(source, R.id.tv_timeline_one, "field 'tvTimelineOne'", TextView.class);
        target.tvTimelineTwo = Utils.findRequiredViewAsType(source, R.id.tv_timeline_two, "field 'tvTimelineTwo'", TextView.class);
        target.tvTimelineThree = Utils.findRequiredViewAsType(source, R.id.tv_timeline_three, "field 'tvTimelineThree'", TextView.class);
        target.et_input_contact_company = Utils.findRequiredViewAsType(source, R.id.et_input_contact_company, "field 'et_input_contact_company'", EditText.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.rv_company = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rv_company'", RecyclerView.class);
        // tvOk, tvOk2 and tvOk3 are three separate confirm texts, and none of them gets a listener
        // here.
        target.tvOk2 = Utils.findRequiredViewAsType(source, R.id.tv_ok_2, "field 'tvOk2'", TextView.class);
        target.tvOk3 = Utils.findRequiredViewAsType(source, R.id.tv_ok_3, "field 'tvOk3'", TextView.class);
        // rvSpecification is bound to the id rv_chexing.
        target.rvSpecification = Utils.findRequiredViewAsType(source, R.id.rv_chexing, "field 'rvSpecification'", RecyclerView.class);
        target.et_input_car_color = Utils.findRequiredViewAsType(source, R.id.et_input_car_color, "field 'et_input_car_color'", EditText.class);
        target.et_input_driver_num = Utils.findRequiredViewAsType(source, R.id.et_input_driver_num, "field 'et_input_driver_num'", EditText.class);
        target.et_input_route_num = Utils.findRequiredViewAsType(source, R.id.et_input_route_num, "field 'et_input_route_num'", EditText.class);
        target.et_input_car_quality = Utils.findRequiredViewAsType(source, R.id.et_input_car_quality, "field 'et_input_car_quality'", EditText.class);
        target.et_input_car_load = Utils.findRequiredViewAsType(source, R.id.et_input_car_load, "field 'et_input_car_load'", EditText.class);
        target.et_cat_long = Utils.findRequiredViewAsType(source, R.id.et_cat_long, "field 'et_cat_long'", EditText.class);
        target.et_cat_wide = Utils.findRequiredViewAsType(source, R.id.et_cat_wide, "field 'et_cat_wide'", EditText.class);
        target.et_cat_height = Utils.findRequiredViewAsType(source, R.id.et_cat_height, "field 'et_cat_height'", EditText.class);
        target.et_input_xingshizheng = Utils.findRequiredViewAsType(source, R.id.et_input_xingshizheng, "field 'et_input_xingshizheng'", EditText.class);
        target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // Bound as a plain View, since findRequiredView does no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    }

    @Override
    public void unbind() {
        Register2Activity target = this.target;
        // Throws if unbind already ran, because target was nulled on that earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released before the fields are touched.
        this.target = null;

        // Nulling the fields makes the activity drop its view references; the views themselves
        // need no other cleanup, since this class set no listeners on them.
        target.titleBar = null;
        target.tvLine2 = null;
        target.tvPoint2 = null;
        target.tvLine3 = null;
        target.tvPoint3 = null;
        target.tvLine4 = null;
        target.tvLine1 = null;
        target.tvPoint1 = null;
        target.etInputRealName = null;
        target.etInputIdcard = null;
        target.etInputContact = null;
        target.etInputContactPhone = null;
        target.tvOk = null;
        target.etInputCarNum = null;
        target.etInputCarType = null;
        target.rvList = null;
        target.tvTimelineOne = null;
        target.tvTimelineTwo = null;
        target.tvTimelineThree = null;
        target.et_input_contact_company = null;
        target.ll_company = null;
        target.rv_company = null;
        target.tvOk2 = null;
        target.tvOk3 = null;
        target.rvSpecification = null;
        target.et_input_car_color = null;
        target.et_input_driver_num = null;
        target.et_input_route_num = null;
        target.et_input_car_quality = null;
        target.et_input_car_load = null;
        target.et_cat_long = null;
        target.et_cat_wide = null;
        target.et_cat_height = null;
        target.et_input_xingshizheng = null;
        target.etInputPhone = null;
        target.llType = null;
        target.viewLine = null;
        target.llCarType = null;
        target.ivType = null;
    }
}
