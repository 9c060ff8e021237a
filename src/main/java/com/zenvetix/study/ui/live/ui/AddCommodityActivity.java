/*
 * Lets the user browse a paged product list, narrow it by category tab, sort tab, price and type
 * filter popup or keyword search, and build a selection of products in list_add. Every network
 * reply arrives in onSuccess and is routed by its request path: category tabs, product pages,
 * trailer details and the edit result. The product list adapter's callback, the cart dialog and
 * the submit button all read and change the same list_add. The "type" intent extra decides how the
 * selection leaves the screen. It is posted over EventBus to the creation or booking screen, or,
 * in edit mode, sent with the trailer's fields to /anchor/live/edit.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.BookingBean;
import com.zenvetix.study.model.bean.CategoryBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.live.adapter.AddCommodityAdapter;
import com.zenvetix.study.ui.live.view.BusEvent;
import com.zenvetix.study.ui.live.view.FNRadioGroup;
import com.zenvetix.study.ui.my.BookingManagementActivity;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout is supplied by the ViewInject annotation, and views are bound by ButterKnife in
 * onCreate. The class is its own listener for both radio groups and for the adapter's load-more
 * module.
 */
@ViewInject(contentViewId = R.layout.activity_addcommodity)
public class AddCommodityActivity extends WrapperBaseActivity implements RadioGroup.OnCheckedChangeListener , OnLoadMoreListener {

    private static final String TAG = "AddCommodityActivity.class";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_goods_cart)
    ImageView ivGoodsCart;
    /**
     * Category tab group, filled at runtime from the /category reply; each button's tag carries
     * the cate_id it selects.
     */
    @BindView(R.id.addcommodity_title_rg)
    RadioGroup addcommodityTitle;
    @BindView(R.id.addcommodity_title_sv)
    HorizontalScrollView addcommodityTitleSv;
    /**
     * Sort tab group: rddiobutton_yi clears the sort, rddiobutton_er sorts by sales, and
     * rddiobutton_san opens the filter popup instead of loading.
     */
    @BindView(R.id.addcommodity_title_rg_to)
    RadioGroup addcommodityTitleRgTo;
    @BindView(R.id.rddiobutton_yi)
    RadioButton rddiobuttonYi;
    @BindView(R.id.rddiobutton_er)
    RadioButton rddiobuttonEr;
    @BindView(R.id.rddiobutton_san)
    RadioButton rddiobuttonSan;
    @BindView(R.id.addcommodity_pp_rl)
    AutoRelativeLayout addcommodityPpRl;
    @BindView(R.id.addcommodity_iv_sx)
    ImageView addcommodityIvSx;
    /**
     * Anchor view that the filter popup drops down beneath.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.add_commodity_rl)
    RecyclerView addCommodityRl;
    /**
     * This label and add_nunber_tv_sl both show list_add.size() and are rewritten after every
     * change to the selection.
     */
    @BindView(R.id.add_nunber_tv)
    TextView addNunberTv;
    @BindView(R.id.add_nunber_tv_sl)
    TextView addNunberTvSl;
    @BindView(R.id.add_tv_xhl)
    TextView addTvXhl;
    @BindView(R.id.rll_cat)
    AutoRelativeLayout rllCat;
    @BindView(R.id.rll_cat_all)
    AutoRelativeLayout rllCatAll;
    @BindView(R.id.all_tag)
    AutoLinearLayout allTag;
    private AddCommodityAdapter mAddCommodityAdapter;
    private PopupWindow popupWindow;

    /**
     * Buffer rebuilt from list_add on each edit-mode submit and serialized into the "products"
     * parameter.
     */
    private List<BusEvent.DataBean> list = new ArrayList<>();
    /**
     * Query fields sent by getData on every request. Empty strings and type 0 are the reset values
     * restored by the popup's reset button.
     */
    private String live_id = "";
    private String cate_id = "";
    private String sort = "";
    /**
     * Filter code from the popup: 0 after reset, otherwise 1 to 5. pp_rb_si maps to 3 and
     * pp_rb_san to 4.
     */
    private int type =0;
    private String min_price = "";
    private String max_price = "";
    private String keyword = "";
    /**
     * Page to fetch, starting at 1. It is reset to 1 by each new search, tab or category and
     * raised by onLoadMore; setData reads it to choose between replacing and appending.
     */
    private int page = 1;
    private int limit = 10;
    private FNRadioGroup ppRg;
    private RadioButton ppRbYi;
    private RadioButton ppRbEr;
    private RadioButton ppRbSan;
    private RadioButton ppRbSi;
    private RadioButton ppRbWu;
    private EditText ppEtYi;
    private EditText ppEtEr;
    private TextView ppBtYi;
    private TextView ppBtEr;

    private AddGoodsBean bean;
    /**
     * The current selection, owned by this activity. It is seeded from the intent, changed by the
     * adapter callback and the cart dialog, and sent out on submit.
     */
    private List<AddGoodsBean.DataBean> list_add = new ArrayList<>();
    private List<AddGoodsBean.DataBean> list_add_accept;
    private String image="";
    private String title="";
    private String introduce="";
    /**
     * Trailer fields resent by the edit request. They keep these defaults unless the
     * /anchor/live/trailer/info reply has filled them first.
     */
    private String start_time="0";
    private String products="";
    private String playback_charge="0";
    private String password="0";
    private String horizontal="0";
    /**
     * Trailer id from the intent, set only when typeactivity is "2".
     */
    private String id;
    /**
     * Mode from the intent's "type" extra, which must be present because it is dereferenced
     * directly. "0" returns to CreateLive, "1" returns to BookingManagementActivity, and any other
     * value edits the trailer here.
     */
    private String typeactivity;


    /**
     * Reads the mode and the incoming selection, wires the tab groups, the product list, the
     * add/remove callback and keyboard search.
     */
    @Override
    protected void initDataAndEvent() {

        Intent intent = getIntent();
        typeactivity = intent.getStringExtra("type");
        // Edit mode fetches the trailer's current details so the edit request can resend them
        // alongside the new product list.
        if (typeactivity.equals("2")){
             id = intent.getStringExtra("id");
            getGetRealNoLoading(this,"/anchor/live/trailer/info", new RequestParams().put("id",id).get(), BookingBean.class);
        }

        // The passed list is copied into list_add, so later changes never touch list_add_accept.
        list_add_accept = (List<AddGoodsBean.DataBean>) intent.getSerializableExtra("list");
        list_add.clear();
        if (list_add_accept != null) {
             list_add.addAll(list_add_accept);
        }
        TextSizeUtils.setbg(rllCatAll, "#00FFFFFF");
        addcommodityTitleRgTo.setOnCheckedChangeListener(this);
        addcommodityTitle.setOnCheckedChangeListener(this);
        etSearch.setFocusable(true);//可获取焦点
        etSearch.setFocusableInTouchMode(true);//可触摸获取焦点
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mAddCommodityAdapter = new AddCommodityAdapter();
        addCommodityRl.setLayoutManager(mLayoutManager);
        addCommodityRl.setAdapter(mAddCommodityAdapter);
        // Scrolling to the end calls onLoadMore, which requests the next page.
        mAddCommodityAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Type 0 from the adapter appends the bean. Any other type removes every selected entry
        // whose getId matches the bean's id.
        mAddCommodityAdapter.setMaddshop(new AddCommodityAdapter.addshopListener() {
            @Override
            public void addshop(AddGoodsBean.DataBean bean, int type) {
                if (type == 0) {
                    list_add.add(bean);
                } else {
                    for (int i = 0; i < list_add.size(); i++) {
                        if (bean.getId() == list_add.get(i).getId()) {
                            list_add.remove(list_add.get(i));
                        }
                    }
                }

                addNunberTv.setText("已选" + list_add.size() + "件商品");
                addNunberTvSl.setText("" + list_add.size());
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hardware Enter typically reaches this listener with IME_ACTION_UNSPECIFIED,
                // which is why it is accepted alongside IME_ACTION_SEARCH.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs once per action: on a keyboard action without a KeyEvent, or
                    // on the key-down of a hardware key. Returning false
                    // leaves the editor's default handling in place.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // A new keyword restarts at page 1, so setData replaces the list instead
                        // of appending to it.
                        page = 1;
                        keyword = etSearch.getText().toString().trim();
                        getData();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads the category tabs without a loading indicator, then requests the first product page.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getGetRealNoLoading(this, "/category", new RequestParams().put("type", 1).get(), CategoryBean.class);
        getData();
    }

    /**
     * Sends every filter field on each call. The reply is handled in onSuccess, and setData reads
     * page only when the reply arrives.
     */
    private void getData() {

        getGetReal(this, "/anchor/live/products/choose", new RequestParams().put("live_id", live_id)
                .put("cate_id", cate_id).put("sort", sort).put("type", type)
                .put("min_price", min_price).put("max_price", max_price)
                .put("keyword", keyword).put("page", page)
                .put("limit", limit).get(), AddGoodsBean.class);

    }

    /**
     * Every request made here is answered through this callback and distinguished by
     * info.getUrl().
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.equals("/anchor/live/products/choose")) {
            bean = (AddGoodsBean) vo;
            /*先做保存的标记*/
            if (list_add != null) {
                for (int i = 0; i < list_add.size(); i++) {
                    int cart_id = list_add.get(i).getProduct_id();
                    for (int j = 0; j < bean.data.size(); j++) {
                        if (bean.data.get(j).getId() == cart_id) {
                            bean.data.get(j).setIs_choose(1);
                        }
                    }
                }
            }
            // Marks are set before setData, so the adapter receives rows that already carry their
            // chosen state.
            setData(bean);
            if (list_add != null) {
                addNunberTv.setText("已选" + list_add.size() + "件商品");
                addNunberTvSl.setText("" + list_add.size());
            }
        } else if (url.equals("/category")) {
            CategoryBean bean = (CategoryBean) vo;
            // The leading "all" tab has tag "", so choosing it sets cate_id to an empty string.
            RadioButton inflate = new RadioButton(this);
            inflate.setText("全部");
            inflate.setTextColor(getResources().getColorStateList(R.drawable.textview_ck_bg));
            inflate.setTextSize(18);
            inflate.setButtonDrawable(null);
            inflate.setTag("");
            addcommodityTitle.addView(inflate);
            inflate.setPadding(25, 0, 15, 0);
            for (int i = 0; i < bean.data.size(); i++) {
                RadioButton mrbFirst = new RadioButton(this);
                // The category id is stored as the tag and read back with toString in
                // onCheckedChanged.
                mrbFirst.setTag(bean.data.get(i).id);
                mrbFirst.setText(bean.data.get(i).cate_name);
                mrbFirst.setTextColor(getResources().getColorStateList(R.drawable.textview_ck_bg));
                mrbFirst.setTextSize(18);
                mrbFirst.setPadding(25, 0, 25, 0);
                mrbFirst.setButtonDrawable(null);
                addcommodityTitle.addView(mrbFirst);
            }
        } else if (url.equals("/anchor/live/trailer/info")) {
            // Trailer fields are kept as strings, exactly as the edit request sends them.
            BookingBean bbean = (BookingBean) vo;
            image = bbean.getImage();
            title = bbean.getTitle();
            introduce = bbean.getIntroduce();
            start_time = "" + bbean.getStart_time();
            password = "" + bbean.getPassword();
            horizontal ="" +bbean.getHorizontal();
            playback_charge = "" + bbean.getPlayback_charge();
        }else if (url.equals("/anchor/live/edit")){
            showToast(info.getMsg());
            finish();
        }
    }

    /**
     * Page 1 replaces the adapter data and re-enables load-more, which an earlier loadMoreEnd may
     * have switched off. A later page appends its rows, or, when it is empty (for example page 3
     * with 0 rows), ends load-more so onLoadMore stops firing.
     */
    private void setData(AddGoodsBean bean) {
        if (page == 1) {
            mAddCommodityAdapter.setNewInstance(bean.data);
            mAddCommodityAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            if (bean.data.size() == 0) {
                mAddCommodityAdapter.getLoadMoreModule().loadMoreComplete();
                mAddCommodityAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAddCommodityAdapter.addData(bean.data);
                mAddCommodityAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_goods_cart, R.id.add_tv_xhl, R.id.rll_cat})
    public void onViewClicked(View view) {
        // Back, cart icon, cart bar and confirm share one click handler, chosen by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                // Modes "0" and "1" go back by starting the calling screen rather than by finish.
                if (typeactivity.equals("0")){
                    CreateLive.start(this);
                }else if (typeactivity.equals("1")){
                    BookingManagementActivity.start(this);
                }else {
                    finish();
                }
                break;
            case R.id.iv_goods_cart:
            // The cart icon and the cart bar both open the selection dialog.
            case R.id.rll_cat:
                ShowcatDialog();
                break;
            case R.id.add_tv_xhl:
                // The selection is posted right after starting CreateLive. A plain EventBus post
                // reaches only subscribers registered at that moment.
                if (typeactivity.equals("0")){
                    CreateLive.start(this);
                    EventBus.getDefault().post(new BusEvent(BusEvent.Type.CHOICE,"addcomm", list_add));
                }else if (typeactivity.equals("1")){
                    BookingManagementActivity.start(this);
                    EventBus.getDefault().post(new BusEvent(BusEvent.Type.CHOICE,"addcomm", list_add));
                }else {
                    // Each selected item becomes a DataBean with its product id as a string plus
                    // its activity's id and type.
                    Log.e("选好的商品", "======= " + list_add.size());
                    list.clear();
                    for (int i = 0; i < list_add.size(); i++) {
                        BusEvent.DataBean data = new BusEvent.DataBean();
                        data.setProduct_id(""+list_add.get(i).getProduct_id());
                        data.setActivity_id(list_add.get(i).getActivity().getId());
                        data.setActivity_type(list_add.get(i).getActivity().getType());
                        list.add(data);
                    }
                    // Serialising the DataBean list with JSON.toJSONString, parsing it and
                    // printing it again yields the JSON array text sent as "products".
                    products = JSONArray.parseArray(JSON.toJSONString(list)).toString();
                    // Trailer fields come from the info reply, or from their field defaults if
                    // that reply has not arrived yet.
                    getPostReal(this,"/anchor/live/edit", new RequestParams().put("id",id).put("image",image)
                            .put("title",title).put("introduce",introduce).put("start_time",start_time).put("products",products)
                            .put("playback_charge",playback_charge).put("password",password).put("horizontal",horizontal).get(), BaseVo.class);
                }
                break;
        }
    }

    /**
     * Shows the selection as a bottom sheet at full width and 0.6 of the height, after a
     * toast-and-return when nothing is selected. Its adapter is built over list_add itself, so
     * removals show after a refresh.
     */
    private void ShowcatDialog() {
        if (list_add == null || list_add.size() == 0) {
            showToast("未选择商品");
            return;
        }
        LDialog dialog = new LDialog(this, R.layout.dialog_shop_cat_add).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //显示dialog的宽度，MATCH_PARENT:填充父控件的宽度;MATCH_PARENT:填充父控件的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//显示dialog的高度，WRAP_CONTENT：自适应
        window.setAttributes(lp);
        dialog.setWidthRatio(1);
        dialog.setHeightRatio(0.6);
        dialog.show();
        RecyclerView mShoprecyclerview = dialog.findViewById(R.id.add_shop_recyclerview);
        TextView mtvqc = dialog.findViewById(R.id.tv_qc);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<AddGoodsBean.DataBean>(AddCommodityActivity.this, R.layout.item_shop_cat_live, list_add) {
            @Override
            public void convert(BaseViewHolder holder, AddGoodsBean.DataBean beanitem) {
                holder.setImageByUrl(R.id.anchor_shop_iv, beanitem.getImage());
                holder.setText(R.id.anchor_shop_tv_yi, beanitem.getTitle());
                AutoRelativeLayout mjd = holder.itemView.findViewById(R.id.anchor_shop_rl_jd);
                TextView mtvliu = holder.itemView.findViewById(R.id.anchor_shop_tv_liu);
                TextView mtvsi = holder.itemView.findViewById(R.id.anchor_shop_tv_si);
                TextView mtvwu = holder.itemView.findViewById(R.id.anchor_shop_tv_wu);
                mtvwu.setVisibility(View.GONE);
                // Writes the row's 1-based position in list_add; for example, a match at index 2
                // shows "3".
                for (int j = 0; j < list_add.size(); j++) {
                    if (beanitem.getId() == list_add.get(j).getId()) {
                        j++;
                        holder.setText(R.id.add_tv_xh, "" + j);
                    }
                }
                // Either activity type shows the stock line and hides anchor_shop_rl_jd.
                if (beanitem.getActivity().getType().equals("0")) {
                    mjd.setVisibility(View.GONE);
                    mtvliu.setVisibility(View.VISIBLE);
                    mtvliu.setText("剩余库存：" + beanitem.getStock());
                } else {
                    mjd.setVisibility(View.GONE);
                    mtvliu.setVisibility(View.VISIBLE);
                    mtvliu.setText("剩余库存：" + beanitem.getStock());
                }
                holder.setText(R.id.anchor_shop_tv_er, beanitem.getDel_price());
                TextView textView = holder.itemView.findViewById(R.id.anchor_shop_tv_er);
                // The del_price text is drawn struck through.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // A positive integral is appended to the price; otherwise only the price is shown.
                if (beanitem.getIntegral() > 0) {
                    holder.setText(R.id.anchor_shop_tv_san, "¥" + beanitem.getPrice() + "+" + beanitem.getIntegral() + "积土币");
                } else {
                    holder.setText(R.id.anchor_shop_tv_san, "¥" + beanitem.getPrice());
                }
                mtvsi.setText("取消");
                TextSizeUtils.setbg(mtvsi, "#E53C40");
                // Cancel removes this item from the selection, refreshes the dialog and counters,
                // and clears is_choose on the matching main-list row so both lists agree.
                mtvsi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        list_add.remove(beanitem);
                        notifyDataSetChanged();
                        addNunberTv.setText("已选" + list_add.size() + "件商品");
                        addNunberTvSl.setText("" + list_add.size());
                        for (int i = 0; i < mAddCommodityAdapter.getData().size(); i++) {
                            if (beanitem.getId() == mAddCommodityAdapter.getData().get(i).getId()) {
                                mAddCommodityAdapter.getData().get(i).setIs_choose(0);
                                mAddCommodityAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        };
        GridLayoutManager layoutManagers = new GridLayoutManager(this, 1);
        mShoprecyclerview.setNestedScrollingEnabled(false);
        mShoprecyclerview.setLayoutManager(layoutManagers);
        mShoprecyclerview.setAdapter(adapter);
        mtvqc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              /*全部取消*/
                list_add.clear();
                // Reloading page 1 after clearing lets onSuccess rebuild the rows with no
                // is_choose marks.
                dialog.dismiss();
                showToast("已取消全部");
                page = 1;
                getData();
                addNunberTv.setText("已选" + list_add.size() + "件商品");
                addNunberTvSl.setText("" + list_add.size());
            }
        });

    }

    /**
     * Both tab groups report here and are told apart by the group id; each change restarts at page
     * 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()) {
            case R.id.addcommodity_title_rg:
                page = 1;
                // i is the checked button's id. Buttons added at runtime get ids generated by the
                // RadioGroup when added.
                RadioButton radioButton = findViewById(i);
                cate_id = radioButton.getTag().toString();
                getData();
                break;
            case R.id.addcommodity_title_rg_to:
                page = 1;
                switch (i) {
                    case R.id.rddiobutton_yi:
                        addcommodityIvSx.setImageResource(R.mipmap.shanxuan_ck);
                        sort = "";
                        getData();
                        break;
                    case R.id.rddiobutton_er:
                        addcommodityIvSx.setImageResource(R.mipmap.shanxuan_ck);
                        sort = "sales";
                        getData();
                        break;
                    // The filter tab only opens the popup; its buttons trigger the reload.
                    case R.id.rddiobutton_san:
                        addcommodityIvSx.setImageResource(R.mipmap.shaixuan);
                        PopwindowDialog();
                        break;
                }
            default:
                break;
        }
    }

    /**
     * Builds the filter popup the first time and reuses it later, re-registering its listeners on
     * each call. The window is dimmed to 0.5 while it shows and restored to 1 when it is
     * dismissed.
     */
    private void PopwindowDialog() {
        // Clearing the sort group lets the filter tab be picked again, since a RadioGroup reports
        // only changes. The resulting callback with id -1 matches no case.
        addcommodityTitleRgTo.clearCheck();
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
            // The popup is created focusable so its price EditTexts can take keyboard input.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ppRg = view.findViewById(R.id.pp_rg);
            ppRbYi = view.findViewById(R.id.pp_rb_yi);
            ppRbEr = view.findViewById(R.id.pp_rb_er);
            ppRbSan = view.findViewById(R.id.pp_rb_san);
            ppRbSi = view.findViewById(R.id.pp_rb_si);
            ppRbWu = view.findViewById(R.id.pp_rb_wu);
            ppEtYi = view.findViewById(R.id.pp_et_yi);
            ppEtEr = view.findViewById(R.id.pp_et_er);
            ppBtYi = view.findViewById(R.id.pp_bt_yi);
            ppBtEr = view.findViewById(R.id.pp_bt_er);
            popupWindow.setTouchable(true);
            // Anchored to the activity's view field, because the local view here is the popup's
            // own content.
            popupWindow.showAsDropDown(this.view);
            setBackgroundAlpha(0.5f);
        } else {
            popupWindow.showAsDropDown(view);
            setBackgroundAlpha(0.5f);
        }
        // Choosing a type option only stores the code; nothing is fetched until the confirm
        // button.
        ppRg.setOnCheckedChangeListener(new FNRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FNRadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.pp_rb_yi:
                        type = 1;
                        break;
                    case R.id.pp_rb_er:
                        type = 2;
                        break;
                    case R.id.pp_rb_si:
                        type = 3;
                        break;
                    case R.id.pp_rb_san:
                        type = 4;
                        break;
                    case R.id.pp_rb_wu:
                        type = 5;
                        break;
                }

            }
        });
        // Reset restores type 0 and empty prices, clears the inputs and options, then reloads.
        ppBtYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type =0;
                max_price = "";
                min_price = "";
                ppEtYi.setText("");
                ppEtEr.setText("");
                ppRg.clearCheck();
                popupWindow.dismiss();
                getData();
            }
        });
        // Confirm sends the trimmed price text as typed, together with whatever type is stored.
        ppBtEr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                min_price = ppEtYi.getText().toString().trim();
                max_price = ppEtEr.getText().toString().trim();
                popupWindow.dismiss();
                getData();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }


    /**
     * Asks for the next page; setData appends it because page is now above 1.
     */
    @Override
    public void onLoadMore() {
        page++;
        getData();
    }

    /**
     * Sets the alpha of the activity window and toggles FLAG_DIM_BEHIND. The exact comparison with
     * 1 holds because callers pass the literal 1f to restore.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

}
