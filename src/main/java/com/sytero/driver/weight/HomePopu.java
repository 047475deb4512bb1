/*
 * Filter drawer for the grab list. onCreate builds one radio button per order type, tagged with
 * its id, and checks the first one. The sure view reads the five filters, passes them to the
 * listener and dismisses the drawer. The carrying choice becomes "1", "0", or "" when neither
 * button is checked, and the text fields are trimmed.
 */
package com.sytero.driver.weight;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.DrawerPopupView;
import com.sytero.driver.R;
import com.sytero.driver.home.bean.ListBean;

import java.util.List;

/**
 * The grab list's filter drawer: order type, carrying, price range and date. Confirming hands the
 * chosen values ("" for any) to the callback and closes the drawer.
 */
public class HomePopu extends DrawerPopupView {

    public interface OnChooseListener {
        void onChoose(String type, String is_move, String min, String max, String date);
    }

    private final List<ListBean> types;
    private final OnChooseListener listener;

    public HomePopu(Context context, List<ListBean> types, OnChooseListener listener) {
        super(context);
        this.types = types;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_home;
    }

    @Override
    protected void onCreate() {
        RadioGroup rgType = findViewById(R.id.rg_type);
        for (ListBean bean : types) {
            RadioButton rb = new RadioButton(getContext());
            rb.setText(bean.getTitle());
            // The id is stored as the tag, so the checked button's tag is the type value handed
            // back.
            rb.setTag(bean.getId());
            rgType.addView(rb);
        }
        ((RadioButton) rgType.getChildAt(0)).setChecked(true);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            int move = ((RadioGroup) findViewById(R.id.rg_move)).getCheckedRadioButtonId();
            // RadioGroup gives each added button an id, which is how the checked type button is
            // found here.
            listener.onChoose((String) findViewById(rgType.getCheckedRadioButtonId()).getTag(),
                    move == R.id.rb_move_yes ? "1" : move == R.id.rb_move_no ? "0" : "",
                    text(R.id.et_min), text(R.id.et_max), text(R.id.et_date));
            dismiss();
        });
    }

    /**
     * Trimmed, so a field holding only spaces becomes "", the same as an empty filter.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
