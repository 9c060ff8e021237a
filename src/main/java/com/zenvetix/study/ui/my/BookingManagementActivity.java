/*
 * Edits an existing live preview identified by the "id" extra. It loads the preview's details and
 * its product list, then fills the form and mirrors each value into a string field. The user can
 * replace the cover (picked, then uploaded to get a URL), pick a start time, choose products
 * (returned through EventBus), set a password and toggle horizontal mode. Each change updates its
 * string field. Save validates the form and posts all fields to the edit endpoint, and delete
 * posts only the id. onSuccess dispatches every response by request URL, and the edit and delete
 * replies both end with a toast and finish.
 */
package com.zenvetix.study.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.BookingBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.live.dialog.DateSelectDialog;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.zenvetix.study.ui.live.ui.AddCommodityActivity;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.BusEvent;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 编辑预告
 */
@ViewInject(contentViewId = R.layout.activity_create)
public class BookingManagementActivity extends WrapperBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.create_begin_show)
    TextView createBeginShow;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.create_iv)
    ImageView createIv;
    @BindView(R.id.create_et_title)
    TextInputEditText createEtTitle;
    @BindView(R.id.create_et_details)
    TextInputEditText createEtDetails;
    @BindView(R.id.create_et_jd)
    TextInputEditText createEtJd;
    @BindView(R.id.create_add_bb)
    AutoLinearLayout createAddBb;
    @BindView(R.id.tv_comm_show)
    TextView tvCommShow;
    @BindView(R.id.create_start_time)
    AutoLinearLayout createStartTime;
    @BindView(R.id.create_setting_passwold)
    AutoLinearLayout createSettingPasswold;
    @BindView(R.id.password_tv)
    TextView passwordTv;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.scrollview_create)
    ScrollView scrollviewCreate;
    @BindView(R.id.create_sw_hp)
    Switch createSwHp;
    @BindView(R.id.Savenotice)
    TextView Savenotice;
    /**
     * Created fresh for each upload, and each completed branch of the upload callback dismisses
     * it.
     */
    private Dialog loadingDialog;
    /**
     * Read from the intent in initDataAndEvent, then sent with the info, product, delete and edit
     * requests.
     */
    private String id;
    private BookingBean bean;
    /**
     * An empty image blocks saving until an upload succeeds or the loaded preview supplies one.
     */
    private String image = "";
    private String title = "";
    private String introduce = "";
    /**
     * "0" means no valid start time: save refuses it, and showDataSelect resets to it when a past
     * time is picked.
     */
    private String start_time = "0";
    /**
     * Holds the JSON array text of the selected products, rebuilt whenever the product list loads
     * or a selection arrives.
     */
    private String products = "";
    /**
     * The last product selection, either from the server or from an EventBus CHOICE event, handed
     * to AddCommodityActivity so it can show what is already chosen.
     */
    private List<AddGoodsBean.DataBean> listGoods;
    private String playback_charge = "0";
    private String password = "0";
    /**
     * "1" or "0", kept in step with the switch by onCheckedChanged.
     */
    private String horizontal = "0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initDataAndEvent() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        // Registers for onEvent so that product selections made in AddCommodityActivity come back
        // here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        createSwHp.setOnCheckedChangeListener(this);
        createBeginShow.setText("保存");
        Savenotice.setText("删除");
        tvTitle.setText("直播预告");
        TextSizeUtils.setbg(titleLayoutBg,"#1EA0F5");
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Fires both loads at once, but only the info request shows a loading indicator. Replies
        // may come in either order, and the one handled last sets the product count text.
        getGetReal(this, "/anchor/live/trailer/info", new RequestParams().put("id", id).get(), BookingBean.class);
        getGetRealNoLoading(this, "/anchor/live/product", new RequestParams().put("id", id).put("is_release", "").get(), AddGoodsBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Branches on the request path, so each endpoint's reply is handled by its own block.
        if (url.equals("/anchor/live/trailer/info")) {
            bean = (BookingBean) vo;
            Glide.with(BookingManagementActivity.this).load(bean.getImage()).into(createIv);
            createEtTitle.setText(bean.getTitle());
            createEtDetails.setText("" + bean.getIntroduce());
            tvTimeS.setText(LiveUtils.timeStamp2Date("" + bean.getStart_time(), ""));
            tvCommShow.setText("已选择" + bean.getProducts().size() + "件商品");
            createEtJd.setText("" + bean.getPlayback_charge());
            passwordTv.setText(bean.getPassword() + "");
            // When the state changes, setChecked also calls onCheckedChanged, which writes
            // horizontal; the assignment below then sets it again from the bean.
            if (bean.getHorizontal() == 1) {
                createSwHp.setChecked(true);
            } else {
                createSwHp.setChecked(false);
            }
            // Copies the loaded values into the fields, so that saving without edits sends back
            // what the server gave.
            image = bean.getImage();
            title = bean.getTitle();
            introduce = bean.getIntroduce();
            start_time = "" + bean.getStart_time();
            password = bean.getPassword() + "";
            horizontal = bean.getHorizontal() + "";
            playback_charge = bean.getPlayback_charge() + "";

        } else if (url.equals("/anchor/live/product")) {
            // Turns each product into a small entry holding the product id, activity id and
            // activity type, then serialises the list into the products payload.
            listGoods = ((AddGoodsBean) vo).data;
            for (int i = 0; i < listGoods.size(); i++) {
                BusEvent.DataBean dataBean = new BusEvent.DataBean();
                dataBean.setProduct_id(listGoods.get(i).getProduct_id() + "");
                dataBean.setActivity_id(listGoods.get(i).getActivity().getId());
                dataBean.setActivity_type(listGoods.get(i).getActivity().getType());
                list.add(dataBean);
            }
            // Uses fastjson to produce a JSON array text with one object per selected product.
            JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(list));
            tvCommShow.setText("已选择" + list.size() + "件商品");
            products = jsonArray.toString();
        } else if (url.equals("/anchor/live/trailer/del")) {
            showToast(info.getMsg());
            finish();
        } else if (url.equals("/anchor/live/edit")) {
            showToast(info.getMsg());
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.create_add_bb, R.id.create_start_time, R.id.create_setting_passwold, R.id.create_iv, R.id.create_begin_show, R.id.Savenotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.create_add_bb:
                addcommodity();
                break;
            case R.id.create_start_time:
                showDataSelect();
                break;
            case R.id.create_setting_passwold:
                showPayDialog();
                break;
            case R.id.create_iv:
                upIv();
                break;
            case R.id.Savenotice:
                // Deletes with no confirmation step; the reply reaches the delete branch of
                // onSuccess, which shows the message and closes the screen.
                getPostReal(this, "/anchor/live/trailer/del", new RequestParams().put("id", id).get(), BaseVo.class);
                break;
            case R.id.create_begin_show:
                // Checks in a fixed order: title, introduction, cover, then start time. For
                // example, a screen with an empty title only shows the title toast and sends
                // nothing.
                if (createEtTitle.getText().toString().isEmpty()) {
                    showToast("请输入直播标题");
                    return;
                } else if (createEtDetails.getText().toString().isEmpty()) {
                    showToast("请输入直播介绍");
                    return;
                } else if (image.isEmpty()) {
                    showToast("请上传直播封面");
                    return;
                }
                // An empty bean-charge box is sent as "0", not as an empty string.
                if (createEtJd.getText().toString().isEmpty()) {
                    playback_charge = "0";
                } else {
                    playback_charge = createEtJd.getText().toString();
                }
                title = createEtTitle.getText().toString();
                introduce = createEtDetails.getText().toString();
                // Checked after title and introduction are copied from the inputs, so those fields
                // stay updated even when the start time check stops the save.
                if (start_time.equals("0")) {
                    showToast("请选择预约时间");
                    return;
                }

                // Sends every field, including unchanged ones. products stays "" if no product
                // list has loaded or been chosen.
                getPostReal(this, "/anchor/live/edit", new RequestParams().put("id", id).put("image", image)
                        .put("title", title).put("introduce", introduce).put("start_time", start_time)
                        .put("products", products).put("playback_charge", playback_charge)
                        .put("password", password).put("horizontal", horizontal).get(), BaseVo.class);


                break;
        }
    }

    private void addcommodity() {
        Intent intent = new Intent(this, AddCommodityActivity.class);
        // listGoods is null until the product reply or a CHOICE event sets it.
        intent.putExtra("list", (Serializable) listGoods);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    private void upIv() {
        // The picker returns a local file path, and the cover field changes only after the server
        // answers the upload with a URL.
        PictureSelectedUtil.getInstance().picSelector(BookingManagementActivity.this, createIv, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
            @Override
            public void onResult(String file) {
                File ImageFile = new File(file);
                loadingDialog = LoadingDialogUtils.createLoadingDialog(BookingManagementActivity.this, "正在上传，请稍后...");

                WrapperNetWorker.uploadFile(BookingManagementActivity.this, "/upload/image", ImageFile, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                try {
                                    JSONObject ob = new JSONObject(response.body());
                                    // The HTTP call can succeed while the body reports failure, so
                                    // the JSON "status" must be 200 before data.url is taken as
                                    // the new cover.
                                    if (ob.getInt("status") == 200) {
                                        String msg = ob.getString("msg");
                                        JSONObject mdata = ob.getJSONObject("data");
                                        image = mdata.getString("url");
                                        showToast(msg);
                                        loadingDialog.dismiss();
                                    } else {
                                        showToast("上传失败，请稍后重试");
                                        loadingDialog.dismiss();
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON is treated like a failed upload: a toast is
                                    // shown and the dialog closed.
                                    e.printStackTrace();
                                    showToast("上传失败，请稍后重试");
                                    loadingDialog.dismiss();
                                }
                            }

                        } else {
                            showToast("上传失败，请稍后重试");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("上传失败，请稍后重试");
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void OnCancel() {

            }
        });
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, BookingManagementActivity.class);
        context.startActivity(intent);
    }

    private void showDataSelect() {
        // Captures the current time once, when the dialog opens; every chosen time is compared
        // with this snapshot.
        final Calendar calendar = Calendar.getInstance();
        final int SystemYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get the usual month number.
        final int SystemMonth = calendar.get(Calendar.MONTH) + 1;
        final int SystemDay = calendar.get(Calendar.DATE);
        final int SystemHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int SystemMinute = calendar.get(Calendar.MINUTE);
        DateSelectDialog dateSelectDialog = new DateSelectDialog(BookingManagementActivity.this, SystemYear, SystemMonth, SystemDay, SystemHour, SystemMinute);
        dateSelectDialog.show();
        dateSelectDialog.setSelectAddressCallback(new DateSelectDialog.SelectDateCallback() {

            @Override
            public void selectDate(int year, int month, int day, int hour, int minute) {
                // The pattern covers only year, month and day. Parsing stops after the day and
                // ignores the "-hour-minute" tail, so d1 and d2 compare calendar days only, and
                // hours and minutes are checked by hand below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date d1 = sdf.parse(SystemYear + "-" + SystemMonth + "-" + SystemDay + "-" + SystemHour + "-" + SystemMinute);
                    Date d2 = sdf.parse(year + "-" + month + "-" + day + "-" + hour + "-" + minute);
                    // A day earlier than today is rejected: the label resets to immediate,
                    // start_time returns to "0", and the dialog stays open for another pick.
                    if (d1.getTime() > d2.getTime()) {
                        tvTimeS.setText("立即直播");
                        tvTimeS.setTextColor(Color.BLACK);
                        start_time = "0";
                        showToast("预约不能少于当前时间");
                        return;
                    } else if (d1.getTime() == d2.getTime()) {
                        if (SystemHour > hour) {
                            tvTimeS.setText("立即直播");
                            tvTimeS.setTextColor(Color.BLACK);
                            start_time = "0";
                            showToast("预约不能少于当前时间");
                            return;
                        } else if (SystemHour == hour) {
                            if (SystemMinute >= minute) {
                                tvTimeS.setText("立即直播");
                                tvTimeS.setTextColor(Color.BLACK);
                                start_time = "0";
                                showToast("预约不能少于当前时间");
                                return;
                            }
                        }
                    }

                    tvTimeS.setText("预约时间:" + year + "年-" + month + "月-" + day + "日 " + hour + ":" + minute);
                    tvTimeS.setTextColor(Color.RED);
                    // Formats the chosen time as year-month-day-hour-minute text with zero
                    // seconds, and LiveUtils.dataOne converts it into the start_time value sent on
                    // save. Only an accepted time closes the dialog.
                    start_time = LiveUtils.dataOne(year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分00秒");
                    dateSelectDialog.dismiss();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Entries for the products payload; each CHOICE event clears and rebuilds this list.
     */
    private List<BusEvent.DataBean> list = new ArrayList<>();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        // Acts only on "addcomm" events of type CHOICE; the new selection fully replaces the old
        // one rather than adding to it.
        if (busEvent.tag.equals("addcomm")) {
            switch (busEvent.type) {
                //选择的产品
                case CHOICE:
                    list.clear();
                    listGoods = busEvent.data;
                    for (int i = 0; i < listGoods.size(); i++) {
                        BusEvent.DataBean dataBean = new BusEvent.DataBean();
                        dataBean.setProduct_id(listGoods.get(i).getProduct_id() + "");
                        dataBean.setActivity_id(listGoods.get(i).getActivity().getId());
                        dataBean.setActivity_type(listGoods.get(i).getActivity().getType());
                        list.add(dataBean);
                    }
                    JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(list));
                    tvCommShow.setText("已选择" + list.size() + "件商品");
                    products = jsonArray.toString();
                    break;
            }
        }
    }

    private void showPayDialog() {
        PayDialogPassWorld dialogPassWorld = new PayDialogPassWorld(BookingManagementActivity.this);
        dialogPassWorld.show();
        dialogPassWorld.setOnInputPayPasswrodSuccess(new PayDialogPassWorld.OnInputPayPasswrodSuccess() {

            @Override
            public void PaySuccess(String str) {
                // Stores the entered password as shown and hides the soft keyboard; the password
                // is sent only when the preview is saved.
                password = str;
                passwordTv.setText(password);
                LiveUtils.hideKeyboard(BookingManagementActivity.this);
            }

            @Override
            public void cencal() {
                dialogPassWorld.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initDataAndEvent, so that events no longer reach a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the horizontal switch is registered with this listener.
        if (compoundButton == createSwHp) {
            if (b) {
                horizontal = "1";
            } else {
                horizontal = "0";
            }
        }
    }
}
