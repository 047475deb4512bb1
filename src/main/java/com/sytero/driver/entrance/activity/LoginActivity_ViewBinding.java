/*
 * Wires the login screen's views into LoginActivity's fields. Taps on the back icon, the login
 * text, the forgot text and the register row all go to the single target.onViewClicked(View),
 * which must tell them apart by the view it is passed. The constructor binds everything in one
 * pass. unbind releases the bindings once and throws if it is called again.
 */
package com.sytero.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks the binding as already released.
     */
    private LoginActivity target;

    /**
     * The clickable views are kept here, apart from the activity fields, so unbind can detach
     * their listeners; llRegisterView has no matching activity field.
     */
    private View ivBackView;
    private View tvLoginView;
    private View tvForgotView;
    private View llRegisterView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text only names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view really is an ImageView before the assignment,
        // failing with the same kind of message otherwise.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops repeat taps that arrive before the previous one is
        // handled, then forwards the view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only looked up and cast; they get no listener, so unbind only nulls
        // their fields.
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onViewClicked'");
        target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
        tvForgotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click; the activity receives no field for it.
        view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
        llRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails fast here instead of reaching the listener views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.ivBack = null;
        target.ivPhone = null;
        target.etPhone = null;
        target.ivPass = null;
        target.etPass = null;
        target.tvLogin = null;
        target.tvForgot = null;

        // Removing each listener drops the anonymous class's reference to the activity that the
        // view would otherwise keep.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvForgotView.setOnClickListener(null);
        tvForgotView = null;
        llRegisterView.setOnClickListener(null);
        llRegisterView = null;
    }
}
