/*
 * Lets the user edit the nickname passed in the "name" extra and hands the trimmed result back to
 * the caller. The title bar's right text saves and its left button leaves without a result.
 * Nothing is loaded or sent to a server here, so the new name reaches the caller only through
 * setResult, and the caller must start this screen for a result to read it.
 */
package com.sytero.driver.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.mine.mvp.contract.EditNameContract;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Edits the nickname given in the extra "name"; saving hands it back under "name" with RESULT_OK,
 * back leaves without a result.
 */
@Route(path = Router.EditNameActivity)
public class EditNameActivity extends BaseMvpAcitivity<EditNameContract.View, EditNameContract.Presenter> implements EditNameContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public int getContentId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initWidget() {
        // Prefills the caller's value; with no extra, getStringExtra gives null and the field
        // starts empty.
        etName.setText(getIntent().getStringExtra("name"));
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                // Trimmed so that a name made only of spaces, such as "   ", becomes empty and is
                // refused with a toast instead of being returned.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入昵称");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public EditNameContract.Presenter createPresenter() {
        return null;
    }

    @Override
    public EditNameContract.View createView() {
        return this;
    }

    @Override
    public void getDataSussess() {

    }
}
