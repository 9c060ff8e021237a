/*
 * Collects the settings for a new live broadcast (cover image, title, introduction, playback
 * charge, optional scheduled start, password, products and screen orientation) and submits them in
 * two network steps. The cover file is uploaded first, and the returned URL is then posted with
 * the other fields to the create endpoint. The click handlers, dialogs and the EventBus product
 * selection fill string fields; StarLive validates them and the upload callback reads them.
 * Results come back through the base activity's onSuccess, onStatusError and onError, which tell
 * requests apart by URL and either open the next screen or re-enable the two submit buttons.
 */
package com.zenvetix.study.ui.live.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.BargainRuleBean;
import com.zenvetix.study.model.bean.TwoStringBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.live.dialog.DateSelectDialog;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.BusEvent;
import com.zenvetix.study.ui.my.MyLiveAnnouncementActivity;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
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

/**
 * Screen for creating a live session or saving it as a scheduled notice; the layout comes from the
 * ViewInject annotation and views are bound by ButterKnife.
 */
@ViewInject(contentViewId = R.layout.activity_create)
public class CreateLive extends WrapperBaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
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
    @BindView(R.id.create_start_time)
    AutoLinearLayout createStartTime;
    @BindView(R.id.create_setting_passwold)
    AutoLinearLayout createSettingPasswold;
    @BindView(R.id.create_begin_show)
    TextView createBeginShow;//开始直播
    @BindView(R.id.Savenotice)
    TextView Savenotice;//保存预告
    @BindView(R.id.create_add_bb)
    AutoLinearLayout createAddBb;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;
    @BindView(R.id.password_tv)
    TextView passwordtv;
    @BindView(R.id.tv_comm_show)
    TextView tvCommShow;
    @BindView(R.id.create_sw_hp)
    Switch createSwHp;
    @BindView(R.id.xiangguanshuoming)
    TextView xiangguanshuoming;
    @BindView(R.id.scrollview_create)
    ScrollView scrollviewCreate;
    /**
     * Cover image chosen in upIv; it stays null until a picture is picked, and StarLive refuses to
     * submit while it is null.
     */
    private File file;
    private String image = "";
    private String title = "";
    private String introduce = "";
    /**
     * "0" is the sentinel for no scheduled time: saving a notice requires a value other than "0",
     * while starting immediately requires exactly "0". A valid pick in showDataSelect replaces it
     * with the LiveUtils.dataOne result, and a rejected pick resets it.
     */
    private String start_time = "0";
    /**
     * JSON array text built in onEvent from the chosen goods; it stays empty when no goods were
     * chosen and is sent as-is.
     */
    private String products = "";
    /**
     * Sent as "0" when the playback charge field is left empty, otherwise the raw text typed by
     * the user.
     */
    private String playback_charge = "0";
    /**
     * Stays "0" unless the password dialog reports a value through PaySuccess.
     */
    private String password = "0";
    private String horizontal = "0";//直播间方向（0竖屏，1横屏）
    private static final String TAG = "CreateLive.class";
    /**
     * Per-product request entries rebuilt from scratch on each selection event, so an earlier
     * selection never accumulates.
     */
    private List<BusEvent.DataBean> list = new ArrayList<>();
    /**
     * Loading dialog opened by StarLive just before the upload; every failure path and the create
     * success close it, and onError uses its showing state to tell whether a create request is in
     * flight.
     */
    private Dialog loadingDialog;
    /**
     * Raw goods from the last selection event, passed back to AddCommodityActivity so it can show
     * that selection; it is null before the first event.
     */
    private List<AddGoodsBean.DataBean> listGoods;

    public static void start(Context context) {
        Intent starter = new Intent(context, CreateLive.class);
        context.startActivity(starter);
    }

    /**
     * Read in onSuccess after the create request returns to choose the next screen, so it must be
     * set before StarLive runs.
     */
    private int type;//0:立即直播 1:保存预告

    @Override
    protected void initDataAndEvent() {
        // Must be paired with the unregister in onDestroy, otherwise EventBus keeps a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        createSwHp.setOnCheckedChangeListener(this);
        tvTitle.setText("开启直播");
        tvTitle.setTextColor(Color.BLACK);
        TextSizeUtils.setbg(titleLayoutBg, "#FFFFFF");
        //样式重置
        Drawable navigation = getResources().getDrawable(R.mipmap.arrow_left_black);
        ivBack.setImageDrawable(navigation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both submit paths disable their button before StarLive to block double submits; each exit
     * that does not reach a successful create turns both buttons back on.
     */
    @OnClick({R.id.iv_back, R.id.create_iv, R.id.create_start_time, R.id.create_setting_passwold, R.id.create_begin_show, R.id.Savenotice, R.id.create_add_bb, R.id.xiangguanshuoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.create_iv:
                upIv();
                break;
            case R.id.create_start_time:
                showDataSelect();
                break;
            case R.id.create_setting_passwold:
                showPayDialog();
                break;
            case R.id.create_begin_show:
                createBeginShow.setEnabled(false);
                type = 0;
                StarLive(0);
                break;
            case R.id.Savenotice:
                // A notice without a scheduled time is refused here, before the button is
                // disabled, so nothing needs re-enabling.
                if (start_time.equals("0")) {
                    showToast("请选择预约时间");
                    return;
                }
                Savenotice.setEnabled(false);
                type = 1;
                StarLive(1);
                break;
            case R.id.create_add_bb:
                addcommodity();
                break;
            case R.id.xiangguanshuoming:
                // Fetches the rule text with type=live; the reply reaches onSuccess, which matches
                // "/rule_explain" and shows it in showDialoggz.
                getGetReal(this, "/rule_explain", new RequestParams()
                        .put("type", "live")
                        .get(), BargainRuleBean.class);
                break;
        }
    }


    //########开播########
    private String[] writePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Validates cover, title and introduction in that order, stopping at the first gap with a
     * toast. It then normalises the charge, captures the text fields and checks that starting now
     * has no scheduled time. If any permission is missing it requests them and stops, so the user
     * has to tap again after granting; otherwise it shows the loading dialog and begins the
     * upload. The parameter shadows the type field.
     */
    private void StarLive(int type) {
        if (null == file) {
            showToast("请选择封面图");
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
            return;
        }
        if (createEtTitle.getText().toString().isEmpty()) {
            showToast("请输入直播标题");
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
            return;
        }
        if (createEtDetails.getText().toString().isEmpty()) {
            showToast("请输入直播介绍");
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
            return;
        }
        // An empty charge field becomes "0" so the request never carries an empty charge.
        if (createEtJd.getText().toString().isEmpty()) {
            playback_charge = "0";
        } else {
            playback_charge = createEtJd.getText().toString();
        }

        title = createEtTitle.getText().toString();
        introduce = createEtDetails.getText().toString();
        Log.e(TAG, "Startime====: " + start_time);
        // Starting immediately while a scheduled time is set is refused, so the user must either
        // save the notice or reset the time by making an invalid pick.
        if (type == 0) {
            if (!start_time.equals("0")) {
                showToast("请保存直播预告");
                Savenotice.setEnabled(true);
                createBeginShow.setEnabled(true);
                return;
            }
        }
        // The request code 0 used here is the one onRequestPermissionsResult checks.
        if (lacksPermission(writePermissions)) {
            ActivityCompat.requestPermissions(this, writePermissions, 0);
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
        } else {
            loadingDialog = LoadingDialogUtils.createLoadingDialog(this, "正在加载");
            updataIv();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only warns when permissions are still missing; it does not resume the submission, which
        // StarLive already abandoned.
        if (requestCode == 0) {
            // 部分权限未获取
            if (lacksPermission(writePermissions)) {
                ToastUtils.showShort("请同意权限");
            }
        }
    }


    //########上传封面图开始########
    private void upIv() {
        // A cancelled pick leaves any previously chosen file in place.
        PictureSelectedUtil.getInstance().picSelector(this, createIv, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
            @Override
            public void onResult(String path) {
                //创建文件
                file = new File(path);
            }

            @Override//取消选择
            public void OnCancel() {
                Log.d(TAG, "取消图片选择");
            }
        });
    }

    /**
     * First network step. The body must parse as JSON with status 200, and data.url becomes the
     * image value for the create request. A failed HTTP response, a null body, another status or a
     * JSON error each close the loading dialog and re-enable both buttons; only the JSON error
     * path skips the toast.
     */
    private void updataIv() {
        WrapperNetWorker.uploadFile(this, "/upload/image", file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        JSONObject jObject=null;
                        try {
                            jObject = new JSONObject(response.body());
                            int intType = jObject.getInt("status");
                             if (intType == 200) {
                                 jObject.getString("msg");
                                 JSONObject jObjecth = jObject.getJSONObject("data");
                                 image=jObjecth.getString("url");
                                // The no-loading variant is used because the loading dialog from
                                // StarLive is still showing; the result is handled in onSuccess,
                                // onStatusError or onError by matching "/anchor/live/create".
                                getPostRealNoLoading(CreateLive.this, "/anchor/live/create", new RequestParams()
                                        .put("image", image)
                                        .put("title", title)
                                        .put("introduce", introduce)
                                        .put("start_time", start_time)
                                        .put("products", products)
                                        .put("playback_charge", playback_charge)
                                        .put("password", password)
                                         .put("horizontal", horizontal)
                                        .get(), TwoStringBean.class);
                            } else {
                                showToast("上传失败，请稍后重试");
                                LoadingDialogUtils.closeDialog(loadingDialog);
                                Savenotice.setEnabled(true);
                                createBeginShow.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoadingDialogUtils.closeDialog(loadingDialog);
                            Savenotice.setEnabled(true);
                            createBeginShow.setEnabled(true);
                        }
                    } else {
                        showToast("上传失败，请稍后重试");
                        LoadingDialogUtils.closeDialog(loadingDialog);
                        Savenotice.setEnabled(true);
                        createBeginShow.setEnabled(true);
                    }
                } else {
                    showToast("上传失败，请稍后重试");
                    LoadingDialogUtils.closeDialog(loadingDialog);
                    Savenotice.setEnabled(true);
                    createBeginShow.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("上传失败，请稍后重试");
                LoadingDialogUtils.closeDialog(loadingDialog);
                Savenotice.setEnabled(true);
                createBeginShow.setEnabled(true);
            }
        });
    }

    //########跳转添加直播商品########
    private void addcommodity() {
        Intent intent = new Intent(this, AddCommodityActivity.class);
        // Sends the previous selection, possibly null, so the picker can start from it; the result
        // comes back as an "addcomm" BusEvent.
        intent.putExtra("list", (Serializable) listGoods);
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    //########时间选择########
    private void showDataSelect() {

        // The current date and time are captured once when the dialog opens and are compared with
        // whatever the user later selects.
        Calendar calendar = Calendar.getInstance();
        final int SystemYear = calendar.get(Calendar.YEAR);
        final int SystemMonth = calendar.get(Calendar.MONTH) + 1;
        final int SystemDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int SystemHour = calendar.get(Calendar.HOUR_OF_DAY);
        final int SystemMinute = calendar.get(Calendar.MINUTE);
        DateSelectDialog dateSelectDialog = new DateSelectDialog(this, SystemYear, SystemMonth, SystemDay, SystemHour, SystemMinute);
        dateSelectDialog.show();
        dateSelectDialog.setSelectAddressCallback(new DateSelectDialog.SelectDateCallback() {
            @Override
            public void selectDate(int year, int month, int day, int hour, int minute) {
                // The pattern covers only year, month and day, and SimpleDateFormat.parse ignores
                // the trailing "-hour-minute" text. So d1 and d2 compare calendar days only, and
                // hour and minute are checked by hand when the days are equal.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = sdf.parse(SystemYear + "-" + SystemMonth + "-" + SystemDay + "-" + SystemHour + "-" + SystemMinute);
                    d2 = sdf.parse(year + "-" + month + "-" + day + "-" + hour + "-" + minute);
                    if (d1.getTime() > d2.getTime()) {
                        tvTimeS.setText("立即直播");
                        tvTimeS.setTextColor(Color.BLACK);
                        start_time = "0";
                        showToast("预约不能少于当前时间");
                        return;
                    } else if (d1.getTime() == d2.getTime()) {
                        // On the same day, a pick at or before the current minute is rejected. For
                        // example, if it is now 14:30, choosing 14:30 is rejected and choosing
                        // 14:31 is accepted.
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
                } catch (ParseException e) {
                    // A parse failure leaves start_time and the label unchanged and keeps the
                    // dialog open.
                    e.printStackTrace();
                    return;
                }

                String monthS = "";
                String dayS = "";
                String timeS = "";
                String timefm = "";
                String minuteS = "";
                // Builds the label from zero-padded parts, with hour 24 and minute 60 shown as
                // "00"; for example, hour 9 and minute 5 display as 09:05.
                if (year < 10) {
                    monthS = "0" + year;
                } else {
                    monthS = year + "";
                }
                if (month < 10) {
                    dayS = "0" + month;
                } else {
                    dayS = month + "";
                }
                if (day < 10) {
                    timeS = "0" + day;
                } else {
                    timeS = day + "";
                }
                if (hour == 24) {
                    timefm = "00";
                } else {
                    if (hour < 10) {
                        timefm = "0" + hour;
                    } else {
                        timefm = hour + "";
                    }
                }
                if (minute == 60) {
                    minuteS = "00";
                } else {
                    if (minute < 10) {
                        minuteS = "0" + minute;
                    } else {
                        minuteS = minute + "";
                    }

                }

                tvTimeS.setText("预约时间:" + monthS + "-" + dayS + "-" + timeS + " " + timefm + ":" + minuteS);
                tvTimeS.setTextColor(Color.RED);
                // The stored value is whatever LiveUtils.dataOne returns for the
                // year-month-day-hour-minute text with seconds fixed at 00; it is sent as
                // start_time.
                start_time = LiveUtils.dataOne(year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分00秒");
                dateSelectDialog.dismiss();
            }
        });

    }

    //########密码设置########
    private void showPayDialog() {
        PayDialogPassWorld payDialog = new PayDialogPassWorld(this);
        payDialog.show();
        // The entered password replaces the "0" default and is shown as entered; cancelling only
        // closes the dialog and keeps the earlier value.
        payDialog.setOnInputPayPasswrodSuccess(new PayDialogPassWorld.OnInputPayPasswrodSuccess() {
            @Override
            public void PaySuccess(String password2) {
                password = password2;
                passwordtv.setText(password);
                passwordtv.setTextColor(Color.BLACK);
                LiveUtils.hideKeyboard(CreateLive.this);
            }

            @Override
            public void cencal() {
                payDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // Only CHOICE events tagged "addcomm" are handled. Each selected good is mapped to its
        // product id plus its activity id and type, the mapped list is serialised with fastjson
        // into products, and the count is shown.
        if (event.tag.equals("addcomm")) {
            switch (event.type) {
                case CHOICE:
                    list.clear();
                    listGoods = event.data;
                    for (int i = 0; i < listGoods.size(); i++) {
                        BusEvent.DataBean dataBean = new BusEvent.DataBean();
                        dataBean.setProduct_id(listGoods.get(i).getProduct_id() + "");
                        // Assumes every selected good has a non-null activity.
                        dataBean.setActivity_id(listGoods.get(i).getActivity().getId());
                        dataBean.setActivity_type(listGoods.get(i).getActivity().getType());
                        list.add(dataBean);
                    }
                    JSONArray json1 = JSONArray.parseArray(JSON.toJSONString(list));
                    tvCommShow.setText("已选择" + list.size() + "件商品");
                    tvCommShow.setTextColor(Color.BLACK);
                    products = json1.toString();
                    break;
            }

        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the orientation switch is registered with this listener; it keeps horizontal in
        // sync with the switch.
        if (buttonView == createSwHp) {
            if (isChecked) {
                horizontal = "1";
            } else {
                horizontal = "0";
            }
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // The create request is matched by substring and the rule request by exact equality. After
        // a create, type picks the next screen: the anchor screen with the new id and orientation
        // for an immediate start, or the announcements list for a saved notice. In both cases this
        // activity closes.
        if (url.contains("/anchor/live/create")) {
            TwoStringBean twoStringBean = (TwoStringBean) baseVo;
            if (type == 0) {
                LiveAnchor.start(this, twoStringBean.getId(), twoStringBean.getHorizontal());
            } else {
                MyLiveAnnouncementActivity.start(this);
            }
            LoadingDialogUtils.closeDialog(loadingDialog);
            Log.e(TAG, "创建的直播id=========" + twoStringBean.getId());
            Log.e(TAG, "创建的直播方向=========" + twoStringBean.getHorizontal());
            finish();
        } else if (url.equals("/rule_explain")){
            BargainRuleBean rm = (BargainRuleBean) baseVo;
            showDialoggz(rm);
        }
    }

    /**
     * 异常
     *
     * @param responseInfo
     */
    @Override
    public void onStatusError(ResponseInfo responseInfo) {
        super.onStatusError(responseInfo);
        String url = responseInfo.getUrl();
        // Only a failed create needs cleanup here; other requests have no dialog or disabled
        // buttons to restore.
        if (url.contains("/anchor/live/create")) {
            LoadingDialogUtils.closeDialog(loadingDialog);
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
        }
    }

    //规则说明
    private void showDialoggz(BargainRuleBean rm) {
        // The local dialog shadows the loadingDialog field, so showing or closing it never affects
        // the create request's progress dialog.
        LDialog loadingDialog = new LDialog(CreateLive.this, R.layout.dialog_change_rule).with();
        Window window = loadingDialog.getWindow();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置固定大小
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The window first fills the screen, and the width ratio then narrows the dialog to 90% of
        // the width.
        loadingDialog.setWidthRatio(0.9);
        TextView tvContent = (TextView) loadingDialog.getView(R.id.tv_rule_content);
        TextView tvTitle = (TextView) loadingDialog.getView(R.id.tv_rule_title);
        TextView tvKnow = (TextView) loadingDialog.getView(R.id.tv_i_know);
        tvTitle.setText("直播说明");
        tvContent.setText(rm.rule);
        loadingDialog.show();
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
    }
    @Override
    public void onError(ResponseInfo responseInfo, String msg) {
        super.onError(responseInfo, msg);
        // onError brings no URL (often no ResponseInfo); the create dialog shows only while a
        // create request is out.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            LoadingDialogUtils.closeDialog(loadingDialog);
            Savenotice.setEnabled(true);
            createBeginShow.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true at the first permission that is not granted; it returns false when all are
     * granted or the array is empty.
     */
    public boolean lacksPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
