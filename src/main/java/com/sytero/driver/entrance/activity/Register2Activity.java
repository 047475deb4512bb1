/*
 * Runs a three-step driver sign-up screen: personal details, then vehicle details, then nine
 * document photos. Each step is one of three panels under a progress timeline. Steps one and two
 * check their fields locally with Observable.zip and, when every check passes, hand the field text
 * and temporary_id to the presenter; the view callbacks register2Success and register3Success then
 * show the next panel, and register4Success opens the result screen. mRequestEntity is the shared
 * record: step one stores personal fields in it, each finished photo upload stores its URL there,
 * and step3 reads them back. Photos travel from a grid tap through chooseImg, the picker result in
 * onActivityResult and an upload, with mUploadSlots pairing each answer with its slot, while car
 * type, spec and company suggestions come from server lists.
 */
package com.sytero.driver.entrance.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sytero.driver.R;
import com.sytero.driver.bean.CarTypeEntity;
import com.sytero.driver.bean.CompanyListBean;
import com.sytero.driver.bean.RegisterImageEntity;
import com.sytero.driver.bean.RegisterRequestEntity;
import com.sytero.driver.component_base.base.mvp.BaseMvpAcitivity;
import com.sytero.driver.component_base.okgo.BaseObserver;
import com.sytero.driver.component_base.okgo.BaseResponse;
import com.sytero.driver.component_base.util.UploadEntity;
import com.sytero.driver.component_base.util.utilcode.util.RegexUtils;
import com.sytero.driver.component_base.util.utilcode.util.ToastUtils;
import com.sytero.driver.entrance.adapter.CarSpecificationAdapter;
import com.sytero.driver.entrance.adapter.CarTypeAdapter;
import com.sytero.driver.entrance.adapter.CompanyListAdapter;
import com.sytero.driver.entrance.adapter.RegisterImageAdapter;
import com.sytero.driver.entrance.mvp.contract.Register2Contract;
import com.sytero.driver.entrance.mvp.model.EntranceModel;
import com.sytero.driver.entrance.mvp.presenter.Register2Presenter;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.driver.util.GlideEngine;
import com.sytero.driver.weight.RegisterExitPopup;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class Register2Activity extends BaseMvpAcitivity<Register2Contract.RegisterView, Register2Contract.RegisterPresenter> implements Register2Contract.RegisterView {

    /**
     * Popup of car types, built by showAllCar during processLogic and opened or closed by taps on
     * llType.
     */
    private Layer carLayer;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_timeline_one)
    TextView tvTimelineOne;
    @BindView(R.id.tv_line_1)
    TextView tvLine1;
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;
    @BindView(R.id.tv_timeline_two)
    TextView tvTimelineTwo;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_line_2)
    TextView tvLine2;
    @BindView(R.id.tv_point_2)
    TextView tvPoint2;
    @BindView(R.id.tv_timeline_three)
    TextView tvTimelineThree;
    @BindView(R.id.tv_ok_2)
    TextView tvOk2;
    @BindView(R.id.tv_ok_3)
    TextView tvOk3;
    @BindView(R.id.tv_line_3)
    TextView tvLine3;
    @BindView(R.id.tv_point_3)
    TextView tvPoint3;
    @BindView(R.id.et_input_real_name)
    EditText etInputRealName;
    @BindView(R.id.et_input_idcard)
    EditText etInputIdcard;
    @BindView(R.id.et_input_contact)
    EditText etInputContact;
    @BindView(R.id.et_input_contact_phone)
    EditText etInputContactPhone;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_car_num)
    EditText etInputCarNum;
    @BindView(R.id.et_input_car_type)
    TextView etInputCarType;
    @BindView(R.id.et_input_car_color)
    EditText et_input_car_color;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rv_chexing)
    RecyclerView rvSpecification;
    @BindView(R.id.tv_line_4)
    TextView tvLine4;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.et_cat_long)
    EditText et_cat_long;
    @BindView(R.id.et_cat_wide)
    EditText et_cat_wide;
    @BindView(R.id.et_cat_height)
    EditText et_cat_height;
    @BindView(R.id.rv_company)
    RecyclerView rv_company;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    /**
     * The three step panels; initTimeLine and the register success callbacks each leave exactly
     * one of them visible.
     */
    private View layout_one;
    private View layout_two;
    private View layout_three;
    /**
     * Read once, in processLogic, to draw step one; the later steps switch panels in
     * register2Success and register3Success without changing this value.
     */
    private int mStatus = 1;

    /**
     * Adapter over entityList, the two-column grid of photo slots.
     */
    private RegisterImageAdapter mImagesAdapter;

    @BindView(R.id.et_input_route_num)
    EditText et_input_route_num;
    @BindView(R.id.et_input_car_quality)
    EditText et_input_car_quality;
    @BindView(R.id.et_input_car_load)
    EditText et_input_car_load;
    @BindView(R.id.et_input_xingshizheng)
    EditText et_input_xingshizheng;

    @BindView(R.id.et_input_contact_company)
    EditText et_input_contact_company;

    @BindView(R.id.et_input_driver_num)
    EditText et_input_driver_num;

    /**
     * Index of the photo slot last tapped. onActivityResult queues it with each upload it starts.
     */
    private int mImageSelect = 0;

    /**
     * Slots of the uploads still waiting for their answer, oldest first, so an answer fills the
     * slot its photo was picked for even when another slot was tapped since.
     */
    private final ArrayDeque<Integer> mUploadSlots = new ArrayDeque<>();
    /**
     * Taken from the launching intent's temporary_id extra (null if absent); every presenter
     * register call and mRequestEntity carry it.
     */
    private String temporary_id;

    /**
     * Collects step one's personal fields and the uploaded photo URLs, which step3 checks and
     * sends with register4.
     */
    private RegisterRequestEntity mRequestEntity;

    /**
     * One entry per photo slot; the list index is the slot number that uploadSuccess maps to a
     * request field, and each path starts empty and becomes the uploaded URL.
     */
    private List<RegisterImageEntity> entityList;
    /**
     * Car id of the chosen type, set by the first loaded type or by a pick in the popup, and sent
     * by step2; null until the type list arrives.
     */
    private String car_type;
    private CarSpecificationAdapter mSpecificationAdapter;
    /**
     * Spec id sent by step2: the first spec of the chosen type, replaced by a tap in the spec
     * strip, and null when the chosen type has no specs.
     */
    private String car_spec;

    /**
     * Empty until a company is picked from the suggestion list, and emptied again when the field is
     * edited; step1 sends it as it stands.
     */
    private String company_uid = "";

    /**
     * Suggestion list shown under the company field; companyListSuccess refills listCompany in
     * place before handing it to this adapter.
     */
    CompanyListAdapter adapterCompany;
    List<CompanyListBean.DataBean> listCompany = new ArrayList<>();


    /**
     * Uses find rather than matches, so the result is true when some run of 2 to 20 characters
     * from the class appears anywhere in str; two ideographs followed by digits still pass, while
     * a single ideograph fails.
     */
    public static boolean isChinese(String str) {

        String regex = "[\u4e00-\u9fa5\uF900-\uFA2D\u00b7s]{2,20}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        return matcher.find();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_register_info;
    }

    /**
     * The activity serves as its own view, so presenter callbacks such as uploadSuccess and
     * companyListSuccess arrive at the methods below.
     */
    @Override
    public Register2Contract.RegisterPresenter createPresenter() {
        return new Register2Presenter();
    }


    @Override
    public Register2Contract.RegisterView createView() {
        return this;
    }

    /**
     * Finds the three panels and wires the step buttons, the title bar, the car type toggle and
     * the company text watcher; the panels must be found here because initTimeLine and the success
     * callbacks use them.
     */
    @Override

    protected void initWidget() {
        // Resizes the window around the soft keyboard instead of panning it, which keeps the lower
        // inputs and buttons inside the visible area.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        layout_one = findViewById(R.id.rl_one);
        layout_two = findViewById(R.id.rl_two);
        layout_three = findViewById(R.id.rl_three);
        // Any title bar action, not only its back button, opens the exit popup rather than leaving
        // the screen.
        titleBar.setListener((view, action, extra) -> {
            RegisterExitPopup.getInstance().init(getContext(), titleBar);
        });
        tvOk.setOnClickListener(view -> step1());
        // An empty plate number is stopped here with its own message before step2 runs its own
        // checks.
        tvOk2.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(etInputCarNum.getText().toString())) {
                step2();
            } else {
                showToast("请输入车牌号");
            }

        });
        tvOk3.setText("确认注册");
        tvOk3.setOnClickListener(view -> step3());

        // Depends on carLayer having been built by showAllCar; the arrow icon is switched to match
        // whether the popup is opening or closing.
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (carLayer.isShow()) {
                    ivType.setBackgroundResource(R.drawable.home_icon_pulldown);
                    carLayer.dismiss();
                } else {
                    ivType.setBackgroundResource(R.drawable.home_icon_pullup);
                    carLayer.show();
                }
            }
        });
        /**
         * 输入公司
         */

        et_input_contact_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Logs at error level on every edit of the company field.
                Log.e("输入前确认执行该方法", "开始输入");
            }




            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // isUserEdit is false only right after a suggestion was picked, so the setText done
                // by that pick does not start another company query. That call lands in the else
                // branch, which hides the list and re-arms the flag for the next edit. An empty
                // field also hides the list. A user's edit drops the picked company.
                if (isUserEdit) {
                    company_uid = "";
                }
                if (!TextUtils.isEmpty(et_input_contact_company.getText().toString())&&isUserEdit) {
                    getPresenter().getCompanyList(et_input_contact_company.getText().toString());
                }else {
                    ll_company.setVisibility(View.GONE);
                    isUserEdit=true;
                }
            }
        });
    }

    /**
     * Starts true, so the first character typed into the company field already starts a suggestion
     * query.
     */
    private boolean isUserEdit=true;

    /**
     * temporary_id is read before mRequestEntity is created so the record and all later register
     * calls carry it; initAdapter starts the car type request and showAllCar builds the popup that
     * llType toggles.
     */
    @Override
    protected void processLogic() {
        temporary_id = getIntent().getStringExtra("temporary_id");
        mRequestEntity = new RegisterRequestEntity();
        mRequestEntity.setTemporary_id(temporary_id);

        initTimeLine(mStatus);
        initAdapter();
        showAllCar();
    }

    private void initTimeLine(int status) {
        tvTimelineTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        tvTimelineThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));

        layout_one.setVisibility(View.GONE);
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.GONE);

        tvLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colord2d2d2));
        tvPoint1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.point));
        tvLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colord2d2d2));
        tvPoint2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.point));
        tvLine3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colord2d2d2));
        tvPoint3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.point));
        tvLine4.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colord2d2d2));

        switch (status) {
            case 1:
                tvTimelineOne.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                layout_one.setVisibility(View.VISIBLE);

                tvLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));
                break;
            case 2:
                tvTimelineOne.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvTimelineTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                layout_two.setVisibility(View.VISIBLE);

                tvLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));
                tvLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));
                break;
            case 3:
                tvTimelineOne.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvTimelineTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvTimelineThree.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                layout_three.setVisibility(View.VISIBLE);
                tvLine1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));
                tvLine2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));

                tvLine3.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                tvPoint3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.register_icon_info_02));


                // The fourth line turns orange only at step three.
                tvLine4.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff6503));
                break;
        }
    }

    /**
     * Builds the photo grid, the company suggestion list and the horizontal spec strip, then
     * fetches car types and preselects the first type and its first spec.
     */
    private void initAdapter() {
        // Nine titles give slots 0 to 8, in the same order as the cases in uploadSuccess and the
        // checks in step3; reordering them would put photos into the wrong request fields.
        String[] titles = {"身份证照片", "手持身份证照片", "驾驶证照片", "行驶证照片", "交强险照片", "商业险照片", "准运证照片", "车辆45°角侧面照片", "道路运输证(4.5吨以上需上传)"};

        entityList = new ArrayList<>();
        for (int a = 0; a < titles.length; a++) {
            entityList.add(new RegisterImageEntity(titles[a], ""));
        }

        // Two columns, so the ninth slot sits alone in the fifth row.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mImagesAdapter = new RegisterImageAdapter(entityList);
        rvList.setAdapter(mImagesAdapter);
        // The tapped position is stored before the picker opens, because onActivityResult queues
        // it with the upload it starts.
        mImagesAdapter.setOnItemClickListener((adapter, view, position) -> {
            mImageSelect = position;
            chooseImg();
        });


        adapterCompany=new CompanyListAdapter(listCompany);
        rv_company.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rv_company.setAdapter(adapterCompany);

        adapterCompany.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared before setText, because setText calls afterTextChanged at once and the
                // flag must already be false there; company_uid is also set first, so the watcher
                // keeps it instead of emptying it.
                isUserEdit=false;
                ll_company.setVisibility(View.GONE);
                company_uid=listCompany.get(position).getCompany_uid();
                et_input_contact_company.setText(listCompany.get(position).getCompany_name());
            }
        });


        mSpecificationAdapter = new CarSpecificationAdapter(listCheXing);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvSpecification.setLayoutManager(manager);
        rvSpecification.setAdapter(mSpecificationAdapter);
        // Single selection: every spec flag is cleared, then only the tapped spec is marked and
        // its id kept for step2.
        mSpecificationAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int a = 0; a < listCheXing.size(); a++) {
                listCheXing.get(a).setSelect(false);
            }

            listCheXing.get(position).setSelect(true);
            car_spec = listCheXing.get(position).getCar_spec_id();
            mSpecificationAdapter.notifyDataSetChanged();
        });

        // Runs once per screen; if the answer has no types, car_type and car_spec stay null and
        // the spec list stays empty.
        EntranceModel.getInstance().carType(new BaseObserver<BaseResponse, CarTypeEntity>(mView, CarTypeEntity.class, false) {
            @Override
            protected void onSuccess(CarTypeEntity o) {
                listType.clear();
                listType.addAll(o.getData());
                if (listType.size() > 0) {
                    listCheXing.clear();
                    // The first type is preselected, so step2 has a car_type and the label is
                    // filled without opening the popup.
                    car_type = o.getData().get(0).getCar_id();
                    listCheXing.addAll(o.getData().get(0).getCar_spec());
                    etInputCarType.setText(o.getData().get(0).getTitle());
                    listType.get(0).setSelect(true);
                    // A type without specs hides the spec row, and car_spec then keeps whatever it
                    // held before.
                    if (listType.get(0).getCar_spec().size() > 0) {
                        llCarType.setVisibility(View.VISIBLE);
                        listType.get(0).getCar_spec().get(0).setSelect(true);
                        car_spec=listType.get(0).getCar_spec().get(0).getCar_spec_id();
                    } else {
                        llCarType.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    //选择车辆类型
    private void showAllCar() {
        // Places the popup below viewLine with a dimmed background; outside touches neither close
        // it nor are intercepted by it, so a second tap on llType reaches its toggle, and a type
        // pick also closes it.
        carLayer = AnyLayer.popup(viewLine)
                .align(Align.Direction.VERTICAL,
                        Align.Horizontal.CENTER,
                        Align.Vertical.BELOW,
                        false)
                .outsideInterceptTouchEvent(false)
                .outsideTouchedToDismiss(false)
                .backgroundDimDefault()
                .contentView(R.layout.pop_all_car)

                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView rvList = layer.getView(R.id.rv_list);
                        rvList.setLayoutManager(new GridLayoutManager(Register2Activity.this, 3));

                        CarTypeAdapter carTypeAdapter = new CarTypeAdapter(listType);
                        rvList.setAdapter(carTypeAdapter);
                        // Single selection over types: all flags are cleared, the tapped type is
                        // marked, and car_type and the label are updated before the spec list is
                        // rebuilt.
                        carTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
                            for (int a = 0; a < listType.size(); a++) {
                                listType.get(a).setSelect(false);
                            }

                            car_type = listType.get(position).getCar_id();
                            listType.get(position).setSelect(true);

                            etInputCarType.setText(listType.get(position).getTitle());
                            carTypeAdapter.setNewData(listType);
                            // Switching type replaces the spec list and preselects only its first
                            // spec, so car_spec belongs to the current type; a type with no specs
                            // sends none.
                            listCheXing.clear();
                            listCheXing.addAll(listType.get(position).getCar_spec());
                            for (int a = 0; a < listCheXing.size(); a++) {
                                listCheXing.get(a).setSelect(false);
                            }

                            if (listCheXing.size() > 0) {
                                llCarType.setVisibility(View.VISIBLE);
                                listCheXing.get(0).setSelect(true);
                                car_spec=listCheXing.get(0).getCar_spec_id();
                            } else {
                                llCarType.setVisibility(View.GONE);
                                car_spec = null;
                            }
                            mSpecificationAdapter.notifyDataSetChanged();
                            layer.dismiss();
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
    }


    /**
     * 第一步
     */
    private void step1() {

        // Each source emits one Boolean right away on subscribe, so zip calls the combiner once,
        // inside the click, and subscribe receives its result. Checks run in field order and stop
        // at the first failure with its toast; each field goes into mRequestEntity only after its
        // own check passes, so a later failure still leaves earlier fields stored. The ID number
        // is only tested for being non-empty.
        Observable.zip(

                Observable.create(emitter -> {
                    String name = etInputRealName.getText().toString();
                    emitter.onNext(!TextUtils.isEmpty(name) && isChinese(name));
                }),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputIdcard.getText().toString()))),
                Observable.create(emitter -> {
                    String name = etInputContact.getText().toString();
                    emitter.onNext(!TextUtils.isEmpty(name) && isChinese(name));
                }),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputContactPhone.getText().toString()) && RegexUtils.isMobileExact(etInputContactPhone.getText().toString()))),
                (Boolean a1, Boolean a2, Boolean a3, Boolean a4) -> {
                    if (!a1) {
                        showToast("真实姓名格式错误");
                        return false;
                    }

                    mRequestEntity.setReal_name(etInputRealName.getText().toString());
                    if (!a2) {
                        showToast("身份证号码格式不正确");
                        return false;
                    }

                    // This stored value is the id number that step3 later sends with the photos,
                    // so it reflects the text as of the last step1 that got past this check.
                    mRequestEntity.setId_num(etInputIdcard.getText().toString());
                    if (!a3) {
                        showToast("紧急联系人姓名格式错误");
                        return false;
                    }

                    mRequestEntity.setContact_man(etInputContact.getText().toString());
                    if (!a4) {
                        showToast("手机号码格式不正确");
                        return false;
                    }

                    mRequestEntity.setContact_mobile(etInputContactPhone.getText().toString());

                    return true;
                }).subscribe(a -> {
            if (a) {
                // The presenter gets the field text read again here, not the values stored in
                // mRequestEntity above.
                mPresenter.register2(temporary_id, etInputRealName.getText().toString(), etInputIdcard.getText().toString(), etInputContact.getText().toString(), etInputContactPhone.getText().toString(),company_uid);

            }
        });

    }

    /**
     * 第二步
     */
    private void step2() {
        // Same one-shot synchronous zip as step1, over eight sources. The combiner checks plate,
        // type label, colour, driver licence number, total mass, rated load and licence archive
        // number in that order, then all three dimensions, stopping at the first empty one. Only
        // emptiness is tested, not format.
        Observable.zip(

                Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputCarNum.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(etInputCarType.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_car_color.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_driver_num.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_route_num.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_car_quality.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_car_load.getText().toString()))),
                Observable.create(e -> e.onNext(!TextUtils.isEmpty(et_input_xingshizheng.getText().toString()))),
                (Boolean a1, Boolean a2, Boolean a3, Boolean a4, Boolean a5, Boolean a6, Boolean a7, Boolean a8) -> {

                    if (!a1) {
                        showToast("车牌号格式不正确");
                        return false;
                    }

                    if (!a2) {
                        showToast("请选择车辆类型");
                        return false;
                    }

                    if (!a3) {
                        showToast("请填写车牌颜色");
                        return false;
                    }

                    if (!a4) {
                        showToast("请填写机动车驾驶证号");
                        return false;
                    }

                    if (!a6) {
                        showToast("请填写车辆总质量");
                        return false;
                    }

                    if (!a7) {
                        showToast("请填写核定载质量");
                        return false;
                    }

                    if (!a8) {
                        showToast("请填写车辆行驶证档案编号");
                        return false;
                    }

                    if (TextUtils.isEmpty(et_cat_long.getText().toString())||TextUtils.isEmpty(et_cat_wide.getText().toString())||TextUtils.isEmpty(et_cat_height.getText().toString())) {
                        showToast("请填写长宽高");
                        return false;
                    }
                    return true;
                }).subscribe(a -> {
            if (a) {
                // car_type and car_spec come from the popup and spec strip, not from
                // mRequestEntity, and car_spec may be null; four of the text values are trimmed
                // before sending, the rest go as typed.
                mPresenter.register3(temporary_id, etInputCarNum.getText().toString(), car_type, et_input_car_color.getText().toString(), et_input_driver_num.getText().toString(), et_input_xingshizheng.getText().toString().trim(), et_input_route_num.getText().toString().trim(), et_input_car_quality.getText().toString().trim(), et_input_car_load.getText().toString().trim(),car_spec, et_cat_long
                        .getText().toString(), et_cat_wide
                        .getText().toString(), et_cat_height
                        .getText().toString());
            }
        });

    }

    /**
     * 第三步
     */
    private void step3() {

        // Requires the URLs of slots 0 to 7, checked in slot order, and stops at the first empty
        // one with its toast; slot 8 is not required, and register4 sends getLoad_img whether or
        // not it was uploaded.
        if (TextUtils.isEmpty(mRequestEntity.getId_img())) {
            showToast("请上传身份证照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getId_hand_img())) {
            showToast("请上传手持身份证照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getDriver_img())) {
            showToast("请上传驾驶证照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getVehicle_img())) {
            showToast("请上传行驶证照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getForce_Insurance_img())) {
            showToast("请上传交强险照片");
            return;
        }
        if (TextUtils.isEmpty(mRequestEntity.getBusiness_Insurance_img())) {
            showToast("请上传商业险照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getAllow_transport_img())) {
            showToast("请上传准运证照片");
            return;
        }

        if (TextUtils.isEmpty(mRequestEntity.getCar_img())) {
            showToast("请上传车辆45°角侧面照片");
            return;
        }


        // id_num is the value step1 stored, not the ID field's current text.
        mPresenter.register4(temporary_id,
                mRequestEntity.getId_img(),
                mRequestEntity.getId_num(),
                mRequestEntity.getId_hand_img(),
                mRequestEntity.getDriver_img(),
                mRequestEntity.getVehicle_img(),
                mRequestEntity.getCar_img(),
                mRequestEntity.getAllow_transport_img(),
                mRequestEntity.getLoad_img(),
                mRequestEntity.getBusiness_Insurance_img(),
                mRequestEntity.getForce_Insurance_img());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 1000 is treated as the image picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                if (data != null) {
                    // Request code 1000 returns a type id and name; this branch updates
                    // mRequestEntity's car type and the label, while step2 sends the car_type
                    // field.
                    String carType = data.getStringExtra("type");
                    String carName = data.getStringExtra("name");

                    mRequestEntity.setCar_type(carType);
                    etInputCarType.setText(carName);
                }
            } else {

                // Takes the compressed path of the first picked item; chooseImg's picker allows
                // only one pick.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                if (selectList.size() > 0) {
                    path = selectList.get(0).getCompressPath();
                }

                Log.e("aaaaaa", "select---" + mImageSelect);

                // Example: tap slot 3 and pick, then tap slot 7 and pick before the first answer
                // returns; the queue holds 3 then 7, and the two answers fill those slots in that
                // order.
                mUploadSlots.add(mImageSelect);
                mPresenter.uploadImage(new File(path));
            }
        }
    }

    /**
     * Pairs each answer with the oldest queued slot, so it expects one queued slot per answer and
     * answers in the order the uploads began. The first URL in upload_list goes into the grid
     * entry, which is then redrawn, and by slot number into mRequestEntity.
     */
    @Override
    public void uploadSuccess(UploadEntity urlEntity) {
        String path = urlEntity.getUpload_list().get(0);
        int slot = mUploadSlots.poll();
        entityList.get(slot).setPath(path);
        mImagesAdapter.setNewData(entityList);
        mImagesAdapter.notifyDataSetChanged();

        // Example: an answer for slot 4 sets Force_Insurance_img, which step3 checks fifth; slot 8
        // sets Load_img, which step3 does not require.
        switch (slot) {
            case 0:
                mRequestEntity.setId_img(path);
                break;
            case 1:
                mRequestEntity.setId_hand_img(path);
                break;
            case 2:
                mRequestEntity.setDriver_img(path);
                break;
            case 3:
                mRequestEntity.setVehicle_img(path);
                break;
            case 4:
                mRequestEntity.setForce_Insurance_img(path);
                break;
            case 5:
                mRequestEntity.setBusiness_Insurance_img(path);
                break;
            case 6:
                mRequestEntity.setAllow_transport_img(path);
                break;
            case 7:
                mRequestEntity.setCar_img(path);
                break;
            case 8:
                mRequestEntity.setLoad_img(path);
                break;
        }
    }

    /**
     * Drops the failed upload's slot so the next answer still pairs with the next queued slot; the
     * grid entry and mRequestEntity keep their previous values.
     */
    @Override
    public void uploadFaile() {
        mUploadSlots.poll();
        ToastUtils.showShort("图片上传失败,请重新选择");
    }

    /**
     * Back shows the exit popup and is consumed, so it never closes the screen directly; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RegisterExitPopup.getInstance().init(getContext(), titleBar);
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void register2Success() {
        tvPoint2.setBackgroundResource(R.drawable.register_icon_info_02);
        tvLine2.setBackgroundResource(R.color.color_ff6503);
        tvTimelineTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        layout_one.setVisibility(View.GONE);
        layout_two.setVisibility(View.VISIBLE);
        layout_three.setVisibility(View.GONE);
    }

    @Override
    public void register3Success() {
        tvPoint3.setBackgroundResource(R.drawable.register_icon_info_02);
        tvTimelineThree.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        tvLine3.setBackgroundResource(R.color.color_ff6503);
        tvLine4.setBackgroundResource(R.color.color_ff6503);

        layout_one.setVisibility(View.GONE);
        layout_two.setVisibility(View.GONE);
        layout_three.setVisibility(View.VISIBLE);
    }

    @Override
    public void register4Success() {
        startActivity(new Intent(getContext(), RegisterResultActivity.class));
        finish();
    }

    /**
     * Refills listCompany in place and shows the list only when it has entries; an empty answer
     * hides it.
     */
    @Override
    public void companyListSuccess(CompanyListBean companyListBean) {
        listCompany.clear();
        listCompany.addAll(companyListBean.getData());
        if (listCompany.size()>0){
            adapterCompany.setNewData(listCompany);
            ll_company.setVisibility(View.VISIBLE);
        }else {
            ll_company.setVisibility(View.GONE);
        }

    }

    /**
     * Car types from initAdapter's fetch; the popup adapter is built over this list, and its
     * select flags mark the current type.
     */
    List<CarTypeEntity.DataBean> listType = new ArrayList<>();
    /**
     * Specs of the current type; changed only in place with clear and addAll, after which
     * mSpecificationAdapter, built over this list, is notified.
     */
    List<CarTypeEntity.DataBean.CarSpecBean> listCheXing = new ArrayList<>();


    /**
     * requestEachCombined emits one Permission for the three together: granted only when all are
     * granted, and shouldShowRequestPermissionRationale when one was denied without being blocked,
     * which gets a different toast from the permanent refusal.
     */
    private void chooseImg() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The picker opens for one PNG image with compression on.
                        if (permission.granted) {// 用户已经同意该权限
                            // Its request code reaches the non-1000 branch of onActivityResult.
                            PictureSelector.create(Register2Activity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".png")
                                    .maxSelectNum(1)
                                    .compress(true)
                                    .minimumCompressSize(100)
                                    .withAspectRatio(16, 9)
                                    .imageEngine(new GlideEngine())
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (permission.shouldShowRequestPermissionRationale) {

                            ToastUtils.showShort("请开启相机和读写手机存储权限");

                        } else {
                            ToastUtils.showShort("已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }

                });

    }
}
