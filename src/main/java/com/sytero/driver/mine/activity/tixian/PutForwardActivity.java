/*
 * Withdrawal screen. processLogic loads the balance through the presenter's getInfo, and
 * getInfoSuccess shows it. Submit checks that the amount and the password are filled and sends
 * both to putForward. On putForwardSuccess both fields are cleared and the balance is loaded
 * again, so it reflects the request. The bank card view opens BankCardListActivity.
 */
package com.sytero.driver.mine.activity.tixian;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytero.driver.R;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.util.utilcode.util.StringUtils;
import com.sytero.driver.mine.bean.PutForwardEntity;
import com.sytero.driver.mine.mvp.contract.PutForwardContract;
import com.sytero.driver.mine.mvp.presenter.PutForwardPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Withdraw: shows the balance, submits the amount with the withdraw password, then reloads the
 * balance. The bank card row opens the driver's cards.
 */
public class PutForwardActivity extends BaseMvpAcitivity<PutForwardContract.View, PutForwardContract.Presenter> implements PutForwardContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getInfo();
    }

    @Override
    public void getInfoSuccess(PutForwardEntity bean) {
        // The balance is shown as the string the entity holds, with no formatting.
        tvBalance.setText(bean.getMoney());
    }

    @OnClick(R.id.tv_submit)
    public void submit() {
        // Only emptiness is checked on this screen. An amount such as "0" or "abc" is passed on
        // exactly as typed.
        if (StringUtils.isEmpty(etMoney.getText().toString())) {
            showToast("请输入提现金额");
            return;
        }
        // The password is checked second, so when both fields are empty only the amount prompt
        // appears.
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            showToast("请输入提现密码");
            return;
        }
        // Both values are read from the fields again and sent as strings.
        mPresenter.putForward(etMoney.getText().toString(), etPwd.getText().toString());
    }

    @Override
    public void putForwardSuccess() {
        showToast("提现申请已提交");
        // Clearing both fields means a second tap on submit stops at the amount check instead of
        // sending the same request again.
        etMoney.setText("");
        etPwd.setText("");
        // The balance is fetched again rather than reduced locally by the submitted amount.
        mPresenter.getInfo();
    }

    @OnClick(R.id.tv_bank_card)
    public void toBankCard() {
        gotoActivity(BankCardListActivity.class);
    }

    @Override
    public PutForwardContract.Presenter createPresenter() {
        return new PutForwardPresenter();
    }

    @Override
    public PutForwardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_put_forward;
    }
}
