/*
 * Lets the user add a bank card or edit an existing one. initWidget reads the "type" and "bank"
 * extras, fills the fields in edit mode and wires the throttled submit button, while processLogic
 * asks the presenter for the bank list, which comes back through bankListSuccess into listBank.
 * Tapping the bank row opens a dialog built from listBank, and picking an entry sets bank_id and
 * the shown bank name. Submit checks the four inputs, then sends bank_card_id, name, branch, card
 * number and bank_id to the presenter, and addOrEditBankCardSuccess closes the screen.
 */
package com.sytero.driver.mine.activity.tixian;

import android.animation.Animator;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.sytero.driver.R;
import com.sytero.driver.bean.BankListBean;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.util.utilcode.util.StringUtils;
import com.sytero.driver.component_base.widget.CustomPopWindow;
import com.sytero.driver.component_base.widget.SuperDividerItemDecoration;
import com.sytero.driver.entrance.adapter.BankListAdapter;
import com.sytero.driver.mine.adapter.PopChooseCardAdapter;
import com.sytero.driver.mine.bean.BankCardInfo;
import com.sytero.driver.mine.bean.BankCardListEntity;
import com.sytero.driver.mine.mvp.contract.EditBankCardContract;
import com.sytero.driver.mine.mvp.presenter.EditBankCardPresenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class EditBankCardActivity extends BaseMvpAcitivity<EditBankCardContract.View
        , EditBankCardContract.Presenter>
        implements EditBankCardContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.tv_bank_name)
    TextView etBankName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.et_zhihang)
    EditText et_zhihang;
    /**
     * Mode flag: 0 (also the default when the extra is missing) means add, and any other value
     * means edit.
     */
    int type = 0;

    /**
     * Card being edited, from the "bank" extra; when it is null in edit mode the fields stay empty
     * and both ids keep their "" start values.
     */
    BankCardListEntity bank_info;
    @Override
    public EditBankCardContract.Presenter createPresenter() {
        return new EditBankCardPresenter();
    }

    @Override
    protected void initWidget() {
        // With no extras the bundle is null, so type stays 0 and the screen opens in add mode.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            bank_info = (BankCardListEntity) bundle.getSerializable("bank");
        }
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        if(type == 0){//添加
            titlebar.getCenterTextView().setText("添加银行卡");
        }else {//编辑
            titlebar.getCenterTextView().setText("编辑银行卡");
            if(bank_info != null){
                etCardName.setText(bank_info.getBank_user_name());
                etBankName.setText(bank_info.getBank());
                etCardNum.setText(bank_info.getCard_nums());
                et_zhihang.setText(bank_info.getBank_name());
                // Keeping the stored ids means an edit submitted without choosing another bank
                // sends the card's existing bank id and record id; in add mode bank_card_id stays
                // "".
                bank_id = bank_info.getBank_id();
                bank_card_id  = bank_info.getId();
            }
        }


        // throttleFirst lets only the first tap in each 2-second window through, so a quick double
        // tap submits once; the checks then run in order name, bank, branch, card number, and the
        // first empty one shows a toast and stops the submit.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    if (StringUtils.isEmpty(etCardName.getText().toString())) {
                        showToast("请输入姓名");
                        return;
                    }
                    if (StringUtils.isEmpty(etBankName.getText().toString())) {
                        showToast("请选择银行");
                        return;
                    }
                    if (StringUtils.isEmpty(et_zhihang.getText().toString())) {
                        showToast("请输入支行名称");
                        return;
                    }
                    if (StringUtils.isEmpty(etCardNum.getText().toString())) {
                        showToast("请输入卡号");
                        return;
                    }
                    // The bank name shown in etBankName is only checked for emptiness and is not
                    // sent; the chosen bank travels as bank_id.
                    mPresenter.addOrEditBankCard(bank_card_id,etCardName.getText().toString(), et_zhihang.getText().toString(), etCardNum.getText().toString(),bank_id);
                });
    }

    @OnClick(R.id.ll_bank)
    public void toSelect(){
        chooseBankPop();
    }
    /**
     * Recreated on every showing of the bank dialog, so it always wraps the current listBank.
     */
    BankListAdapter adapter ;
    /**
     * Both ids start as "" rather than null, so in add mode bank_card_id is passed as an empty
     * string.
     */
    private  String bank_id = "";
    private  String bank_card_id = "";
    /**
     * Builds a new centered dialog on each call; its rows come from listBank as it is at show
     * time, so if the bank list request has not returned yet the list is empty.
     */
    private void chooseBankPop() {
        AnyLayer.dialog(this)
                .contentView(R.layout.pop_bank_list)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        // The RecyclerView content is set up in onShow, so it is rebuilt each time
                        // the dialog appears.
                        RecyclerView rlv = layer.getView(R.id.recyclerView);
                        adapter = new BankListAdapter(listBank);
                        rlv.setLayoutManager(new LinearLayoutManager(EditBankCardActivity.this, LinearLayoutManager.VERTICAL, false));
                        rlv.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes listBank, the list the adapter was built from;
                                // the pick stores the bank id, shows its name in etBankName and
                                // closes the dialog.
                                bank_id = listBank.get(position).getId();
                      etBankName.setText(listBank.get(position).getBank_name());
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {

                    }
                })
                .show();
    }
    @Override
    protected void processLogic() {
        // The bank list is requested once when the screen starts, and the dialog reads whatever
        // has arrived since.
        getPresenter().getBankList();
    }

    @Override
    public void addOrEditBankCardSuccess() {
        finish();
    }

    /**
     * Refilled in place by bankListSuccess (clear, then addAll), so the same list object is what
     * later dialogs are built from.
     */
    List<BankListBean.ListBean> listBank = new ArrayList<>();
    @Override
    public void bankListSuccess(BankListBean bean) {
        listBank.clear();
        listBank.addAll(bean.getList());
    }

    View contentView;
    RecyclerView rlv;
    TextView tvType, tvAdd;
    PopChooseCardAdapter popChooseCardAdapter;
    CustomPopWindow popWindow;
    private String cardId;
    private String def;
    private List<BankCardInfo> infoList;
    /**
     * Inflates the card-choice popup content only on the first call and reuses it afterwards, only
     * pushing infoList into the existing adapter; a new popWindow is built on every call and shown
     * at the bottom of llLayout.
     */
    private void initCardPop() {

        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card, null);
            rlv = contentView.findViewById(R.id.rlv_card_list);
            tvType = contentView.findViewById(R.id.tv_type);
            tvAdd = contentView.findViewById(R.id.tv_add);
            tvAdd.setOnClickListener(v -> {
                gotoActivity(EditBankCardActivity.class);
            });
            changeState();
            rlv.setLayoutManager(new LinearLayoutManager(mActivity));
            popChooseCardAdapter = new PopChooseCardAdapter(infoList);
            rlv.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity).setOrientation(LinearLayoutManager.VERTICAL).setIsShowLastDivide(true)));
            rlv.setAdapter(popChooseCardAdapter);
            popChooseCardAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tapped row, records its id in cardId, then dismisses; popWindow is
                    // already assigned by the time a row can be tapped.
                    popChooseCardAdapter.changeState(position);
                    changeCard(position);
                    popWindow.dissmiss();
                }
            });
        } else {
            popChooseCardAdapter.setNewData(infoList);
        }

        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f).setAnimationStyle(R.style.pop_bottom_anim).size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT).create().showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);

    }

    private void changeCard(int position) {
        cardId = infoList.get(position).getId();
    }

    /**
     * Shows the header text and hides the add button in the popup.
     */
    private void changeState() {
        tvType.setText("请选择银行");
        tvType.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.GONE);
    }
    @Override
    public EditBankCardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_edit_bank_card;
    }

}
