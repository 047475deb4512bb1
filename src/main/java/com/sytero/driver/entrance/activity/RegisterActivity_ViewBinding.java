/*
 * Binds the register screen's views into RegisterActivity's fields. Taps on the city selector, the
 * code button, the next button and the terms row go to toSelectCity, toGetYZM, toNext and
 * toTiaoKuan. Those four views are also kept in this object, so unbind can remove their listeners
 * after nulling the activity fields. unbind may run only once.
 */
package com.sytero.driver.entrance.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value means the bindings were already cleared.
     */
    private RegisterActivity target;

    /**
     * One field for each clicked view, kept only so unbind can remove that view's listener.
     */
    private View tvSelectCityView;
    private View tvCodeView;
    private View tvOkView;
    private View tvServiceTermsView;

    /**
     * Searches from the decor view, so setContentView must already have run on the activity.
     */
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // findRequiredView fails with this text if the id is absent; castView then checks the
        // view's class before the field is set.
        view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tv_select_city' and method 'toSelectCity'");
        target.tv_select_city = Utils.castView(view, R.id.tv_select_city, "field 'tv_select_city'", TextView.class);
        tvSelectCityView = view;
        // Each listener is debounced and calls the activity method directly, so the @OnClick
        // handlers run through this class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSelectCity();
            }
        });
        target.et_input_code = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'et_input_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'toGetYZM'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toGetYZM();
            }
        });
        target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
        target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
        target.et_input_phone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'et_input_phone'", EditText.class);
        target.tvServiceHotline = Utils.findRequiredViewAsType(source, R.id.tv_service_hotline, "field 'tvServiceHotline'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'toNext'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toNext();
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        // The terms row is cast to LinearLayout, matching the type of the activity's
        // tvServiceTerms field.
        view = Utils.findRequiredView(source, R.id.tv_service_terms, "field 'tvServiceTerms' and method 'toTiaoKuan'");
        target.tvServiceTerms = Utils.castView(view, R.id.tv_service_terms, "field 'tvServiceTerms'", LinearLayout.class);
        tvServiceTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTiaoKuan();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A repeated unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_select_city = null;
        target.et_input_code = null;
        target.tvCode = null;
        target.et_input_pwd = null;
        target.et_confirm_pwd = null;
        target.et_input_phone = null;
        target.tvServiceHotline = null;
        target.tvOk = null;
        target.cbAgree = null;
        target.tvServiceTerms = null;

        // Removing the listeners ends each view's hold on the activity, which the anonymous
        // listeners captured as target.
        tvSelectCityView.setOnClickListener(null);
        tvSelectCityView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvServiceTermsView.setOnClickListener(null);
        tvServiceTermsView = null;
    }
}
