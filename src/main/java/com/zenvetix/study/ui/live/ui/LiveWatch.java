/*
 * Runs the viewer side of a live room: each resume requests /user/live/room, and its reply in
 * onSuccess stores userRoomBean and joins the IM group. Once the join succeeds, that reply also
 * starts LivePlay on the pull URL, fills the header and registers IMListener. Replies to the
 * getGetReal and getPostReal requests come back to the single onSuccess, which picks a branch by
 * the request URL, so fields such as red_type, mStatus, gz_id, callType, call_type, mPay_type and
 * page carry a request's context until its reply arrives. IM callbacks act only while isIm is
 * true, which the join sets and the live-end message or outIM clears. Most taps are first gated in
 * onViewClicked by login and a room status of 1, and onDestroy stops the players, pusher, timers
 * and handlers and unregisters EventBus and IM.
 */
package com.zenvetix.study.ui.live.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.AlipayRedBean;
import com.zenvetix.study.model.bean.BalanceBean;
import com.zenvetix.study.model.bean.CallConnetBean;
import com.zenvetix.study.model.bean.FansPhWanchBean;
import com.zenvetix.study.model.bean.Giftbean;
import com.zenvetix.study.model.bean.InfoBean;
import com.zenvetix.study.model.bean.IntimacyAllBean;
import com.zenvetix.study.model.bean.JinDouBean;
import com.zenvetix.study.model.bean.LiveAnchorShopBean;
import com.zenvetix.study.model.bean.Msg_bean;
import com.zenvetix.study.model.bean.PaiHangBanBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.RedBAmount;
import com.zenvetix.study.model.bean.RedEnvelopeLogBean;
import com.zenvetix.study.model.bean.ReportReasonBean;
import com.zenvetix.study.model.bean.ReportReasonNewBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.model.bean.UserRoomBean;
import com.zenvetix.study.model.bean.User_call_id_Bean;
import com.zenvetix.study.model.bean.WeChatRedBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.live.Service.FloatingWindowService;
import com.zenvetix.study.ui.live.adapter.ChatAdapter;
import com.zenvetix.study.ui.live.dialog.AddShopDialog;
import com.zenvetix.study.ui.live.dialog.CallDialog;
import com.zenvetix.study.ui.live.dialog.GiftDialog;
import com.zenvetix.study.ui.live.dialog.PayDialogPassWorld;
import com.zenvetix.study.ui.live.dialog.PhDialog;
import com.zenvetix.study.ui.live.dialog.ShopcatDialog;
import com.zenvetix.study.ui.live.dialog.TopUpJindouDialog;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.AnimationuserUtils;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.zenvetix.study.ui.live.view.BusEvent_shop_id;
import com.zenvetix.study.ui.live.view.ChatView;
import com.zenvetix.study.ui.live.view.CustomPopWindow;
import com.zenvetix.study.ui.live.view.HeartView;
import com.zenvetix.study.ui.live.view.LivePlay;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.CustormAnim;
import org.dync.giftlibrary.widget.GiftModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 主播的直播间
 */
@ViewInject(contentViewId = R.layout.activity_live_watch)
public class LiveWatch extends WrapperBaseActivity {
    /**
     * Chooses the product endpoint in showshopcatDialog: "1" asks /user/live/product, anything
     * else asks /anchor/live/product with this value as is_release. onViewClicked sets it from
     * is_manager, and the shop dialog's tab callback sets it from the chosen tab.
     */
    private String is_release = "";
    /**
     * Tab type of the shop dialog. It starts at 1, is replaced by the dialog's UpdateDataint
     * callback, and is passed to ShopcatDialog when is_manager is 1.
     */
    private int type = 1;
    /**
     * Player for the anchor's main stream. onResume creates it once and keeps it; orientation
     * changes, calls and call endings move its output between views, and onDestroy stops it.
     */
    private LivePlay livePlay;// 直播播放控件
    /**
     * Second player for a co-host stream. It is created anew when a call starts for other viewers,
     * and when the room already has a call on entry; in the second case any previous instance is
     * stopped first.
     */
    private LivePlay livePlaywatch;// 直播播放控件
    /**
     * id is the room id from the "id" extra and goes out as id or live_id in most requests. iv is
     * the cover image from the "iv" extra, shown blurred and handed on to the end screen. startNew
     * puts neither extra, so both read as null there.
     */
    private String id, iv;// 直播ID
    /**
     * Empty on the first room request. When the server answers the room request with state 410006,
     * onStatusError asks for a password, stores it here and sends the room request again with it.
     */
    private String password = "";
    private UserRoomBean userRoomBean;
    /**
     * IM group that sendMsg posts to. It is taken from the room's room_id, and only when that id
     * is non-zero.
     */
    private String groupID;// 消息群组ID
    /**
     * Set in onDestroy before the main countdown is finished by hand, so setStatusBx returns early
     * and no treasure request goes out from a closing screen.
     */
    private boolean isClose;
    /**
     * indexgk is the displayed viewer count: seeded from view_num, then incremented once per
     * enter-room message. is_follow is 1 while following the anchor and is set only by the
     * handle_follow response. is_manager comes from the room response and picks the shop dialog
     * mode.
     */
    private int indexgk, is_follow, is_manager;
    /**
     * Pushes the user's own audio or video during a call. It is created when a call connects, then
     * stopped and set to null by the call-finish message, the finish reply or onDestroy.
     */
    private TXLivePusher livePusher;
    private TXLivePushConfig mTxLivePushConfig;
    /**
     * The call layout most recently inflated and added to xiaochuan. A call end clears xiaochuan
     * with removeAllViews, which takes this view out with it.
     */
    private View lianmai_view;
    private String share_uid = "";
    /**
     * Intimacy level and level name from the room reply. sendMsg attaches them to each outgoing
     * chat message, and an empty name falls back to a default label there.
     */
    private int level = 1;
    private String level_name = "";
    private String nick = "";
    /**
     * Read from Hawk before each room request and sent with it. If joining the group fails with
     * any code other than 10010, it is also the id used to log into IM.
     */
    private String im_uid = "";
    /**
     * Share data from the /share_info reply. The reply also passes it to the existing ShareDialog.
     */
    private ShareInfoBean shareInfoBean;
    private String url = "";
    private String balance;
    private int balance_type;
    /**
     * Replaced each time showCallDialog runs, whether for an incoming call or for the user's own
     * invite. The accept reply, the finish reply and the IM call callbacks all act on the latest
     * instance.
     */
    private CallDialog callDialog;
    /**
     * Loading dialog for the report image upload. The upload callback dismisses it in its success,
     * failure and parse-error branches.
     */
    private Dialog loadingDialog;
    private ImageButton mImageButton;
    /**
     * Kept and refreshed with updata when is_manager is 1. Otherwise a new dialog is built for
     * every product reply.
     */
    private ShopcatDialog shopcatDialog;
    /**
     * String form of the logged-in uid. onGroupAnchorCallStart compares it with the call's uid to
     * skip playing the user's own call stream.
     */
    private String userId;
    private UserInfoBean userInfoBean;
    /**
     * Wall-clock time at which the call dialog was minimized. The mini timer shows the time since
     * then plus the clock the dialog had already counted.
     */
    long startTimecall = 0L;
    private int live_id = 0;
    /**
     * True only between a successful group join and either the live-end message or a successful
     * outIM. Every IM callback except call start and call cancel, and outIM itself, check it
     * first.
     */
    private Boolean isIm = false;

    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.call_xiaochuan_iv)
    CircleImageView callXiaochuanIv;
    @BindView(R.id.call_xiaochuan_RL)
    AutoRelativeLayout callXiaochuanRL;
    @BindView(R.id.call_xiaochuan_tv)
    TextView callXiaochuanTv;
    @BindView(R.id.catch_close)
    ImageView catchClose;
    @BindView(R.id.catch_more)
    ImageView catchMore;
    @BindView(R.id.dz)
    AutoRelativeLayout dz;
    @BindView(R.id.gointoAllTv)
    AutoRelativeLayout gointoAllTv;
    @BindView(R.id.gongneng_right)
    AutoLinearLayout gongnengRight;
    @BindView(R.id.heartview)
    HeartView heartview;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.kaibaoxiang)
    AutoRelativeLayout kaibaoxiang;
    @BindView(R.id.kaihongbao_num)
    TextView kaihongbaoNum;
    @BindView(R.id.msg_msg)
    TextView msgMsg;
    @BindView(R.id.number_dz)
    TextView numberDz;
    @BindView(R.id.ph_all)
    AutoLinearLayout phAll;
    @BindView(R.id.ph_er)
    AutoRelativeLayout phEr;
    @BindView(R.id.ph_er_tv)
    TextView phErTv;
    @BindView(R.id.ph_san)
    AutoRelativeLayout phSan;
    @BindView(R.id.ph_san_iv)
    CircleImageView phSanIv;
    @BindView(R.id.ph_san_tv)
    TextView phSanTv;
    @BindView(R.id.ph_yi)
    AutoRelativeLayout phYi;
    @BindView(R.id.ph_yi_iv)
    CircleImageView phYiIv;
    @BindView(R.id.ph_yi_tv)
    TextView phYiTv;
    @BindView(R.id.watch_dz_bt)
    CircleImageView watchDzBt;
    @BindView(R.id.watch_Et_bt)
    EditText watchEtBt;
    @BindView(R.id.watch_fans_dj)
    TextView watchFansDj;
    @BindView(R.id.watch_gd_bt)
    AutoRelativeLayout watchGdBt;
    @BindView(R.id.watch_gz)
    TextView watchGz;
    @BindView(R.id.watch_head)
    CircleImageView watchHead;
    @BindView(R.id.watch_lm_bt)
    AutoRelativeLayout watchLmBt;
    @BindView(R.id.watch_lw_bt)
    AutoRelativeLayout watchLwBt;
    @BindView(R.id.watch_msg)
    ChatView watchMsg;
    @BindView(R.id.watch_name_ll)
    AutoLinearLayout watchNameLl;
    @BindView(R.id.watch_number)
    TextView watchNumber;
    @BindView(R.id.watch_tv_gg)
    TextView watchTvGg;
    @BindView(R.id.watch_zt)
    ImageView watchZt;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the screen can be started from a non-activity context. The
     * "id" extra becomes the room id read in initDataAndEvent.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LiveWatch.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Starts the screen without extras, so id and iv are read as null.
     */
    public static void startNew(Context context) {
        Intent intent = new Intent(context, LiveWatch.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Registers with EventBus so onEvent receives shop events, and keeps the screen awake while
     * watching. The registration is undone in onDestroy.
     */
    @Override
    protected void initDataAndEvent() {
        EventBus.getDefault().register(this);
        //防止屏幕休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        id = getIntent().getStringExtra("id");
        iv = getIntent().getStringExtra("iv");
    }

    /**
     * Index of the treasure chest whose countdown is running. It is seeded from the room reply and
     * moves up by one after each claimed chest; setStatusBx and both treasure reply branches act
     * on this index.
     */
    private int Current_index;
    /**
     * Remaining milliseconds of the current chest. Every timer tick overwrites it, so a status-0
     * row in a freshly opened chest dialog starts its own timer from the latest value.
     */
    private long countDownTime;

    //红包的分享累计数量
    private int red_fx_num = 0;
    private PhDialog phdialog;
    //关注
    private int gz_id;
    /**
     * gz_id and gz_type record the target and direction (1 follow, 0 unfollow) of the last
     * FocusOntheAnchor call. The follow reply updates the top-bar button only when gz_id is the
     * anchor's uid.
     */
    private int gz_type;

    /**
     * Created on the first gift message and reused afterwards. It shows gifts in giftLl with 3 as
     * the row count passed to setGiftLayout.
     */
    private GiftControl giftControl;
    private GiftModel giftModel;
    /**
     * Report reasons, rebuilt from each /report/reason reply. Each entry tracks its own selected
     * flag for the report dialog.
     */
    private List<ReportReasonNewBean> list = new ArrayList<>();

    /**
     * Names of the selected report reasons, at most three. It is cleared each time the report
     * dialog opens, and List.toString of it becomes the reason sent.
     */
    private List<String> stringList = new ArrayList<>();
    private String remark = "";
    private ShareDialog shareDialog;
    /**
     * Ticker for the minimized call bar. It reposts itself on stepTimeHandler each second until
     * the bar is tapped, the call finishes or the screen is destroyed.
     */
    private Runnable mTickercall;
    /**
     * Status sent with the last treasure request: 0 when the main countdown ends, 1 when the user
     * claims a chest. The reply branch reads it to decide which of the two updates to make.
     */
    private int mStatus;

    /**
     * Only defers to the base class. The IM login retry in the group-join error path calls it once
     * IM login succeeds and the screen is in the foreground.
     */
    @Override
    protected void loadData() {
        super.loadData();
    }

    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.pusher_tx_cloud_view_x)
    TXCloudVideoView pusherTxCloudViewX;
    private long firstTime = 0;
    /**
     * Total likes shown under the heart. It is seeded from the room's like_num and increased by
     * each like message from the group.
     */
    private int num_count = 0;
    /**
     * True once the main stream starts and false after the live-end message. The back key hands
     * the stream to the floating window only while it is true.
     */
    private boolean isplay = false;

    /**
     * Runs on every resume, not only the first. livePlay is created once; handler is created anew
     * and the room is requested again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the blurred cover on every resume. BlurTransformation gets 10 and 10 as its
        // arguments.
        Glide.with(this).load(iv)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 10))).into(watchZt);
        // Reads the stored user on every resume. Without "userinfobean" in Hawk, userInfoBean and
        // userId keep their earlier values, which are null on the first resume.
        if (Hawk.contains("userinfobean")) {
            userInfoBean = Hawk.get("userinfobean");

            userId = userInfoBean.getUid() + "";
        }
        // Tapping a chat line requests that sender's profile for headDialog. The user's own lines
        // are ignored, which needs userInfoBean to be present for the comparison.
        watchMsg.getAdapter().setOnClickitem(new ChatAdapter.OnClickitem() {
            @Override
            public void item(Msg_bean data) {
                if (userInfoBean != null && userInfoBean.getUid() == data.getUid()) {
                    return;
                }
                getinfo(data.getUid() + "");
            }
        });
        if (livePlay == null) {
            livePlay = new LivePlay(this);
        }

        // A new Handler is built on each resume. what 0 is the like flush posted by delay() after
        // 500 ms of quiet, and what 10000 carries a pay result map, since this handler is passed
        // to LiveUtils.doAliPay.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    default:
                        break;
                    case 0:
                        // A count of 1 only sends the like; a count above 1 also adds that many
                        // hearts before sending. Each tap sets count to 1 rather than adding to
                        // it, and the flush puts it back to 0.
                        if (count == 1) {
                            GiveTheThumbsUp(count);
                        } else if (count > 1) {
                            heartview.addHeart(count);
                            GiveTheThumbsUp(count);
                        }
                        // The Timer from delay() has already run its one task, so cancelling it
                        // here ends its thread.
                        delayTimer.cancel();
                        count = 0;
                        break;
                    case 10000:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // Only resultStatus "9000" is reported as a successful payment; any other
                        // status, including null, shows the failure text.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showToast(getString(R.string.pay_success));
                        } else {
                            showToast(getString(R.string.pay_failed));
                        }
                        KLog.d(payResult);
                        break;
                }
            }
        };

        // Re-read on every resume so that an IM uid stored since the last resume goes with the
        // room request.
        if (Hawk.contains("im_uid")) {
            im_uid = Hawk.get("im_uid");
        }
        Log.i("duan==im_uid", "进入房间的IM== " + im_uid);
        // Room request that drives the whole screen. Its success is handled in the
        // "/user/live/room" branch of onSuccess, and its password error in onStatusError.
        getGetReal(this, "/user/live/room",
                new RequestParams().put("id", id).put("password", password).put("im_uid", im_uid).get(),
                UserRoomBean.class);


    }

    /**
     * @desc 获取用户信息
     */
    private void getUserInfo() {
        getGetReal(this, "/user/info", new RequestParams().get(),
                UserInfoBean.class);
    }


    /**
     * Posts the "close" string on EventBus, leaves the IM group if joined, and finishes. outIM
     * needs userRoomBean, which is already set whenever isIm is true.
     */
    @OnClick(R.id.catch_close)
    public void onViewClickClose(View v) {
        EventBus.getDefault().post(new String("close"));
        outIM();
        finish();

    }

    @BindView(R.id.watch_fx_bt)
    AutoRelativeLayout watchFxBt;
    @BindView(R.id.cd_view)
    FrameLayout cdView;
    @BindView(R.id.gift_ll)
    AutoLinearLayout giftLl;
    @BindView(R.id.ph_er_iv)
    CircleImageView phErIv;
    @BindView(R.id.baoxiang_tv_time)
    TextView baoxiangTvTime;
    @BindView(R.id.Intimacy)
    TextView Intimacy;
    /**
     * Created in the call dialog's narrow callback; it carries the mini-bar ticker and is what
     * later removeCallbacks calls use.
     */
    private Handler stepTimeHandler;

    private Handler handler;
    @BindView(R.id.jt_sn)
    TextView jtSn;
    @BindView(R.id.xiaochuan)
    FrameLayout xiaochuan;

    /**
     * Every listed view passes two gates first: the user must be logged in and the room status
     * must be 1. Otherwise the tap only redirects to login or shows the ended toast; before the
     * room reply arrives it does nothing.
     */
    @OnClick({R.id.watch_fx_bt, R.id.watch_gd_bt, R.id.watch_iv_cat_bt, R.id.watch_lw_bt, R.id.watch_lm_bt,
            R.id.catch_more, R.id.watch_head, R.id.watch_gz, 2131296922,
            2131297635, R.id.xz_iv, R.id.xz_iv_er, R.id.watch_dz_bt, R.id.dz, R.id.watch_Et_bt,
            R.id.kaihongbao, R.id.kaibaoxiang, R.id.call_xiaochuan_RL
    })
    public void onViewClicked(View view) {
        if (!MyApp.isLogin()) {
            CacheData.shared().loginFlag = 66;
            skipActivity(LoginActivity.class);
            return;
        }
        if (userRoomBean == null) {
            return;
        }
        if (userRoomBean.getStatus() != 1) {
            showToast("直播已结束");
            return;
        }
        // Every case below runs only with a logged-in user and a room in status 1.
        switch (view.getId()) {
            case R.id.watch_dz_bt:
            case R.id.dz:
                // Each tap sets count to 1 and restarts the 500 ms delay, so taps closer than 500
                // ms apart replace the pending flush. Three taps 200 ms apart send one like
                // request with num 1, 500 ms after the third tap.
                long secondTime = System.currentTimeMillis();
                count = 1;
                delay();
                firstTime = secondTime;
                break;
            case R.id.call_xiaochuan_RL:
                // Tapping the minimized call bar hides the bar, stops its ticker and brings the
                // full call dialog back.
                callXiaochuanRL.setVisibility(View.GONE);
                if (stepTimeHandler != null)
                    stepTimeHandler.removeCallbacks(mTickercall);
                callDialog.show();
                break;
            case R.id.watch_Et_bt:
                //发送
                showInputDialog();
                break;
            case R.id.kaibaoxiang:
                showTreasureChest();
                break;
            case R.id.kaihongbao:
                // While share packets remain the tap opens the claim dialog directly; with none
                // left it opens the invite dialog in mode 1.
                if (red_fx_num > 0) {
                    //直接去开红包
                    showRedShepDialog();
                } else {
                    showOpenRedFxDialog(1);
                }
                break;
            case R.id.catch_more:
                // The first tap only requests ranking type 1. Its reply opens PhDialog when none
                // exists yet, and later taps open a new dialog from the stored Fansbean.
                if (Fansbean == null) {
                    getPhb(1);
                    return;
                }
                showPhDialog();
                break;
            case R.id.watch_fx_bt:
                showShepDialog();
                break;
            case R.id.watch_lw_bt:
                showgiftDiglog();
                break;
            case R.id.watch_head:
                getinfo(userRoomBean.getAnchor().getUid() + "");
                break;
            case R.id.watch_lm_bt:
                //连麦
                showLM(watchLmBt);
                break;
            case R.id.watch_gd_bt:
                //更多
                showMore(watchGdBt);
                break;
            case R.id.watch_gz:
                //关注和取关
                if (is_follow == 1) {
                    // The follow state is not changed here; the /user/handle_follow reply sets
                    // is_follow and the button text once the server answers.
                    FocusOntheAnchor(0, userRoomBean.getAnchor().getUid());
                } else {
                    FocusOntheAnchor(1, userRoomBean.getAnchor().getUid());
                }
                break;
            case R.id.xz_iv:
                //横竖屏的切换
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Landscape moves the main stream to pusherTxCloudView and swaps which rotate
                // button is visible. onConfigurationChanged then hides most of the controls.
                livePlay.setPlayView(pusherTxCloudView);
                xzIv.setVisibility(View.GONE);
                xzIvEr.setVisibility(View.VISIBLE);
                break;
            case R.id.xz_iv_er:
                //横竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                livePlay.setPlayView(pusherTxCloudViewX);
                xzIv.setVisibility(View.VISIBLE);
                xzIvEr.setVisibility(View.GONE);
                break;
            case R.id.watch_iv_cat_bt:
                //商品橱窗
                if (is_manager == 0) {
                    // Non-managers (is_manager 0) get the user product list; managers get the
                    // anchor list with is_release "0".
                    is_release = "1";
                } else {
                    is_release = "0";
                }
                showshopcatDialog(is_release);

                break;
        }
    }

    /**
     * Asks for the intimacy tasks of this room's anchor. The reply opens showIntimacyDialog with
     * them.
     */
    private void getqmd() {
        getGetReal(this, "/user/live/intimacy/task",
                new RequestParams().put("anchor_uid", userRoomBean.getAnchor().getUid()).get(), IntimacyAllBean.class);
    }


    /**
     * Sent without a loading dialog, so switching ranking tabs does not flash one. The reply
     * stores Fansbean and either opens PhDialog or refreshes it through fansPh.
     */
    private void getPhb(int type) {
        getGetRealNoLoading(this, "/user/live/ranking",
                new RequestParams().put("anchor_uid", userRoomBean.getAnchor().getUid()).put("type", type).get(), FansPhWanchBean.class);
    }


    /**
     * Both endpoints are handled by one onSuccess branch, which numbers the products from 1 and
     * shows ShopcatDialog.
     */
    private void showshopcatDialog(String is_release) {

        if (is_release.equals("1")) {
            getGetReal(this, "/user/live/product",
                    new RequestParams().put("id", id).get(), LiveAnchorShopBean.class);
        } else {
            getGetReal(this, "/anchor/live/product",
                    new RequestParams().put("id", id).put("is_release", is_release).get(), LiveAnchorShopBean.class);
        }

    }

    /**
     * The reply opens headDialog for this uid; chat taps and the anchor avatar both use it.
     */
    private void getinfo(String uid) {

        getGetReal(this, "/user/live/user_info",
                new RequestParams().put("uid", uid).get(), InfoBean.class);

    }

    /**
     * The gift dialog opens only when this list reply arrives; each reply builds a new GiftDialog.
     */
    private void showgiftDiglog() {
        getGetReal(this, "/user/live/gift_list", new RequestParams().get(),
                Giftbean.class);
    }

    /*
     * 获取用户余额
     * */
    private void getbalance() {
        // Sent without a loading dialog; its reply branch in onSuccess does nothing.
        getGetRealNoLoading(this, "/user/info/balance", new RequestParams().get(),
                BalanceBean.class);
    }

    /**
     * @desc 获取红包领取记录
     */
    private void RedEnvelopeCollectionRecord() {

        // Asks for the red packet log of this room; the reply opens the record dialog.
        getGetReal(this, "/user/live/red_packet/log", new RequestParams().put("live_id", id).get(),
                RedEnvelopeLogBean.class);
    }

    /**
     * Kind of red packet the pending receive is for: 0 for an anchor packet from
     * showRedPackeDiglog, 1 for a share packet from showRedShepDialog. It is set before LqRedPacke
     * and read by the receive reply.
     */
    private int red_type;

    /**
     * @desc 领取红包
     */
    private void LqRedPacke(String send_id) {

        // Anchor and share packets use the same request shape and differ only in send_id; the
        // reply branch tells them apart by red_type.
        getPostReal(this, "/user/live/red_packet/receive",
                new RequestParams().put("live_id", id).put("send_id", send_id).get(), RedBAmount.class);

    }

    /**
     * Poster URL from the /share_img reply. A new ShareDialog is built with it, and an existing
     * one receives it through setPosterImage.
     */
    private String posterImage = "";

    /**
     * @desc 举报
     */
    private void report() {
        // reason holds the selected names joined by List.toString, for example "[A, B]". remark
        // and image are cleared each time the report dialog opens.
        getPostReal(this, "/user/report",
                new RequestParams().put("report_id", id).put("type", 1).put("reason", reason)
                        .put("remark", remark).put("image", image).get(),
                BaseVo.class);
    }

    /**
     * URL of the uploaded report picture, taken from data.url of a status-200 upload reply. It is
     * empty when no picture was sent and is cleared each time the report dialog opens.
     */
    private String image = "";
    private String reason = "";

    /**
     * @desc 关注和取关主播
     */
    private void FocusOntheAnchor(int type, int follow_uid) {
        // Stored before the request so the /user/handle_follow reply can tell whether the anchor's
        // button needs updating.
        gz_id = follow_uid;
        gz_type = type;
        getPostReal(this, "/user/handle_follow",
                new RequestParams().put("follow_uid", follow_uid).put("type", type).get(), BaseVo.class);
    }

    /**
     * send_id_fx is the send id of the current share red packet. It comes from the room reply and
     * is replaced by each share-packet message, and the share claim dialog sends it.
     */
    private String send_id, send_id_fx;

    /**
     * @desc 直播间点赞
     */
    private void GiveTheThumbsUp(int num) {
        // Sent without a loading dialog so taps on the heart do not block the screen; num goes out
        // as a string.
        getPostRealNoLoading(this, "/user/live/like",
                new RequestParams().put("live_id", id).put("num", String.valueOf(num)).get(), BaseVo.class);
    }

    /**
     * Last ranking reply, null until the first one arrives; onViewClicked uses that null to decide
     * whether to fetch first.
     */
    private FansPhWanchBean Fansbean;

    /*排行榜*/
    private void showPhDialog() {
        // A new PhDialog is built on each call from the stored Fansbean. Its follow buttons post
        // /user/handle_follow directly without setting gz_id and gz_type, so that reply compares
        // with the values from the last FocusOntheAnchor call.
        phdialog = new PhDialog(this, Fansbean);
        phdialog.show();
        phdialog.setmListener(new PhDialog.PhListener() {
            @Override
            public void follow(FansPhWanchBean.ListBean bean, boolean flag) {
                //关注主播和取消关注
                if (flag) {
                    getPostReal(LiveWatch.this, "/user/handle_follow",
                            new RequestParams().put("follow_uid", bean.getUid()).put("type", 1).get(), BaseVo.class);
                } else {
                    getPostReal(LiveWatch.this, "/user/handle_follow",
                            new RequestParams().put("follow_uid", bean.getUid()).put("type", 0).get(), BaseVo.class);
                }

            }

            @Override
            public void setdataListener(int type) {
                // A tab switch fetches that ranking type. While the dialog shows, the reply
                // reaches it through fansPh and phdialog.setData.
                getPhb(type);
            }

            @Override
            public void slListener() {
                // The gift button inside the ranking closes it and starts the gift list request.
                phdialog.dismiss();
                showgiftDiglog();
            }
        });
    }

    /*亲密度弹窗*/
    private void showIntimacyDialog(IntimacyAllBean bean) {
        // Built and shown as a bottom sheet at full width, then set to 0.95 of the width, before
        // the level fields are filled.
        LDialog dialog = new LDialog(this, R.layout.dialog_intimacy).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setWidthRatio(0.95);
        dialog.show();
        TextView tv_yi = dialog.getView(R.id.Intimacy_tv_yi);
        TextView tv_san = dialog.getView(R.id.Intimacy_tv_er);
        TextView tv_si = dialog.getView(R.id.Intimacy_tv_san);
        TextView tv_jidu = dialog.getView(R.id.tv_jidu);
        AutoRelativeLayout rl_jindu = dialog.getView(R.id.rl_jindu);
        // Share of the current level reached, as a double so it is not cut down by integer
        // division. With 30 of 120 points it is 0.25, and setViewSize then makes the bar 65 of 260
        // design units wide.
        double bc = (double) bean.getIntimacy().getCurrent_level_num() / Double.parseDouble(bean.getIntimacy().getCurrent_level_max() + "");
        setViewSize(rl_jindu, bc);
        tv_jidu.setText(String.format("%s", bean.getIntimacy().getCurrent_level_num()));
        RecyclerView rlv = dialog.getView(R.id.Intimacy_rlv);
        tv_yi.setText(bean.getIntimacy().getCurrent_level_name() + "");

        tv_san.setText(bean.getIntimacy().getCurrent_level_max() + "");

        tv_si.setText(bean.getIntimacy().getNext_level_name() + "");
        BaseRecyclerAdapter<IntimacyAllBean.ListBean> adapter = new BaseRecyclerAdapter<IntimacyAllBean.ListBean>(this, R.layout.item_intimacy, bean.getList()) {

            @Override
            public void convert(BaseViewHolder holder, IntimacyAllBean.ListBean bean) {
                // Completed tasks show a disabled grey button. Every button, enabled or not, only
                // closes the dialog.
                holder.setImageByUrl(R.id.item_intimacy_iv, bean.getIcon());
                holder.setText(R.id.item_intimacy_tv_yi, bean.getTitle());
                holder.setText(R.id.item_intimacy_tv_er, bean.getNum() + "");
                holder.setText(R.id.item_intimacy_tv_san, "完成 " + bean.getComplete_num() + "/" + bean.getLimit());
                Button bt = (Button) holder.getView(R.id.item_intimacy_tv_si);
                if (bean.getIs_complete() == 1) {
                    bt.setText("已领取");
                    bt.setEnabled(false);
                    bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_17dp));
                }
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        };
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);

    }

    /**
     * Width scales 260 design units by da and height stays 10; AutoUtils turns both into screen
     * pixels. With da 0.5 the width is 130 design units before scaling.
     */
    private void setViewSize(View view, double da) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = AutoUtils.getPercentWidthSize((int) (260 * da));
        params.height = AutoUtils.getPercentHeightSize(10);
        view.setLayoutParams(params);
    }

    /*用户弹窗*/
    private void headDialog(InfoBean data) {
        // Bottom sheet for a user's profile, sized to 0.9 of the width.
        LDialog dialog = new LDialog(this, R.layout.dialog_head).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setWidthRatio(0.9);
        dialog.show();
        CircleImageView head = (CircleImageView) dialog.getView(R.id.dialog_head_iv);
        Glide.with(this).load(data.getAvatar()).into(head);
        TextView head_bq_yi = dialog.getView(R.id.dialog_head_bq_yi);
        TextView head_bq_er = dialog.getView(R.id.dialog_head_bq_er);
        TextView head_bq_san = dialog.getView(R.id.dialog_head_bq_san);
        TextView gz = dialog.getView(R.id.dialog_head_gz);
        TextView fs = dialog.getView(R.id.dialog_head_fs_num);
        TextView gz_num = dialog.getView(R.id.dialog_head_gz_num);
        TextView qm = dialog.getView(R.id.dialog_head_qm);
        TextView nikename = dialog.getView(R.id.head_nikename);
        nikename.setText(data.getNickname());
        qm.setText(data.getSignature());
        // Fills as many of the three tag views as there are tags and hides the rest. Any other
        // count, including 0, leaves all three views as the layout defines them.
        int flag = data.getTags().size();
        switch (flag) {
            default:
                break;
            case 3:
                head_bq_yi.setText(data.getTags().get(0));
                head_bq_er.setText(data.getTags().get(1));
                head_bq_san.setText(data.getTags().get(2));
                break;
            case 2:
                head_bq_san.setVisibility(View.GONE);
                head_bq_yi.setText(data.getTags().get(0));
                head_bq_er.setText(data.getTags().get(1));
                break;
            case 1:
                head_bq_san.setVisibility(View.GONE);
                head_bq_er.setVisibility(View.GONE);
                head_bq_yi.setText(data.getTags().get(0));
                break;
        }


        if (data.getIs_follow() == 1) gz.setText("已关注");
        else gz.setText("+关注");
        gz_num.setText(data.getFollow_num() + "");
        fs.setText(data.getFans_num() + "");
        dialog.getView(R.id.del_yh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog flips its label and local follow flag at once without waiting for the
                // reply. The reply changes the top-bar button only when the target is the anchor.
                if (data.getIs_follow() == 0) {
                    FocusOntheAnchor(1, data.getUid());
                    data.setIs_follow(1);
                    gz.setText("已关注");
                } else {
                    FocusOntheAnchor(0, data.getUid());
                    data.setIs_follow(0);
                    gz.setText("+关注");
                }
            }
        });
        dialog.getView(R.id.dialog_head_jtzy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }


    /**
     * Claim dialog for a share packet, closed only by its button. The button sets red_type 1 and
     * claims send_id_fx.
     */
    private void showRedShepDialog() {
        LDialog dialog = new LDialog(this, R.layout.dialog_shap_red).with();
        ImageView kai = (ImageView) dialog.getView(R.id.kai);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setBgRadiusPX(20);
        dialog.show();
        kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red_type = 1;
                LqRedPacke(send_id_fx);
                dialog.dismiss();
            }
        });
    }

    /**
     * Adapter of the treasure chest dialog, kept so the treasure reply can redraw changed rows; it
     * stays null until the chest dialog has been opened.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * @desc 倒计时宝箱
     */

    private void showTreasureChest() {
        // The dialog is shown before the list check, so a room without chests shows an empty
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_treasurechest, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(dialog, view, this);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.baoxiang_rlv);
        if (userRoomBean.getTreasure() == null || userRoomBean.getTreasure().getList() == null
                || userRoomBean.getTreasure().getList().size() == 0) {
            return;
        }
        adapter = new BaseRecyclerAdapter<UserRoomBean.TreasureBean.ListBean>(this, R.layout.item_treasurechest, userRoomBean.getTreasure().getList()) {
            @Override
            public void convert(final BaseViewHolder holder, final
            UserRoomBean.TreasureBean.ListBean bean) {
                ImageView kaibaoxiang_iv = (ImageView) holder.itemView.findViewById(R.id.ImageButton);
                final TextView time = (TextView) holder.itemView.findViewById(R.id.item_tch_tv_er);
                TextView tw = (TextView) holder.itemView.findViewById(R.id.item_tch_tv);
                Glide.with(holder.itemView).load(R.mipmap.kaibaoxiang).into(kaibaoxiang_iv);
                tw.setText(bean.getName());
                // Row status: 3 shows the chest's image and name; 0 runs a row timer from the
                // current countDownTime; 1 shows a wait label; 2 shows the claim label. Other
                // values leave both views as inflated.
                switch (bean.getStatus()) {
                    case 3:
                        time.setVisibility(View.GONE);
                        tw.setVisibility(View.VISIBLE);
                        holder.setImageByUrl(R.id.ImageButton, bean.getImage());
                        break;
                    case 0:
                        countdowntimewatch(time, (int) countDownTime, false);
                        time.setVisibility(View.VISIBLE);
                        tw.setVisibility(View.GONE);

                        break;
                    case 1:
                        time.setText("请稍后");
                        time.setVisibility(View.VISIBLE);
                        tw.setVisibility(View.GONE);
                        break;
                    case 2:
                        time.setText("待领取");
                        time.setVisibility(View.VISIBLE);
                        tw.setVisibility(View.GONE);
                        break;
                }

                kaibaoxiang_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a row showing the status-2 claim label sends a claim, which uses
                        // status 1 for that row's treasure id.
                        if (time.getText().toString().equals("待领取")) {
                            setStatusBx(1, bean.getTreasure_id());
                        }
                    }
                });

            }
        };
        // Chests are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

    }

    /**
     * @desc 红包的弹窗
     */
    private void showRedPackeDiglog(String send_id) {
        // Claim dialog for an anchor red packet. LiveUtils.countdowntime is given the button, 5
        // and the label passed with them, and the dialog closes only through that button.
        LDialog dialog = new LDialog(this, R.layout.dialog_red_sq).with();
        TextView sq = dialog.getView(R.id.sq_bt);
        LiveUtils.countdowntime(sq, 5, "开");
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setBgRadiusPX(20);
        dialog.show();
        sq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // red_type is set to 0 before the request so the receive reply shows the
                // anchor-packet result.
                red_type = 0;
                dialog.dismiss();
                LqRedPacke(send_id);
            }
        });
    }

    /**
     * Last popup built by showLM or showMore. The invite reply dismisses it.
     */
    private CustomPopWindow mCustomPopWindow;
    private TextView mTextView;

    @BindView(R.id.xz_iv)
    ImageView xzIv;
    @BindView(R.id.xz_iv_er)
    ImageView xzIvEr;
    @BindView(R.id.tv_jinru)
    TextView tvJinru;
    @BindView(R.id.kaihongbao)
    AutoRelativeLayout kaihongbao;

    @BindView(R.id.watch_iv_cat_bt)
    ImageView watchIvCatBt;
    @BindView(R.id.live_fans_dj)
    TextView liveFansDj;
    @BindView(R.id.qingmidu)
    TextView qingmidu;
    @BindView(R.id.qingmidurenwu)
    AutoRelativeLayout qingmidurenwu;
    @BindView(R.id.live_gonggao)
    AutoRelativeLayout liveGonggao;
    @BindView(R.id.watch_wei_ll)
    AutoLinearLayout watchWeiLl;
    @BindView(R.id.head_er)
    AutoRelativeLayout headEr;
    /**
     * Popup with voice call (callType 1) and video call (callType 2) options; both send
     * /user/live/call/invite for this room.
     */
    private void showLM(View view) {

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_popupwindow_more, null);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(300, 400).create();
        TextView xz_app = (TextView) contentView.findViewById(R.id.xz_app);
        TextView jb = (TextView) contentView.findViewById(R.id.jb);

        xz_app.setText("语音连麦");
        jb.setText("视频连麦");

        //+手机的一半-自己的宽度的一半
        int half = mCustomPopWindow.getWidth() / 2 - view.getWidth() / 2;
        // half centres the popup over the button: a 300-wide popup over a 100-wide button gives
        // half 100, so the popup starts 100 to the left. The y offset puts the popup's bottom edge
        // 20 pixels below the button's vertical centre.
        mCustomPopWindow.showAsDropDown(view, -half,
                -(view.getHeight() / 2 + mCustomPopWindow.getHeight() - 20));
        xz_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callType = 1;
                // All three permissions are needed. If any is missing they are requested and no
                // invite goes out from this tap.
                if (lacksPermission(writePermissions)) {
                    ActivityCompat.requestPermissions(LiveWatch.this, writePermissions, 0);
                } else {
                    getPostReal(LiveWatch.this, "/user/live/call/invite",
                            new RequestParams().put("live_id", userRoomBean.getId()).put("type", callType).get(), User_call_id_Bean.class);
                }

            }
        });
        jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callType = 2;
                if (lacksPermission(writePermissions)) {
                    ActivityCompat.requestPermissions(LiveWatch.this, writePermissions, 0);
                } else {
                    getPostReal(LiveWatch.this, "/user/live/call/invite",
                            new RequestParams().put("live_id", userRoomBean.getId()).put("type", callType).get(), User_call_id_Bean.class);
                }
            }
        });
    }

    /**
     * Same popup layout with only the report option visible, 300 by 200.
     */
    private void showMore(View view) {

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_popupwindow_more, null);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).size(300, 200).create();
        //处理popWindow 显示内容
        TextView xz_app = (TextView) contentView.findViewById(R.id.xz_app);
        xz_app.setVisibility(View.GONE);
        TextView jb = (TextView) contentView.findViewById(R.id.jb);

        //+手机的一半-自己的宽度的一半
        int half = mCustomPopWindow.getWidth() / 2 - view.getWidth() / 2;
        // This y offset puts the popup's bottom edge 40 pixels below the button's top edge.
        mCustomPopWindow.showAsDropDown(view, -half,
                -(view.getHeight() + mCustomPopWindow.getHeight() - 40));
        xz_app.setVisibility(View.GONE);
        jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Report reasons are fetched first; their reply builds list and opens
                // showReportDialog.
                getGetReal(LiveWatch.this, "/report/reason", new RequestParams().get(),
                        ReportReasonBean.class);
            }
        });
    }

    /**
     * A new ChatDialog each time. Non-empty input goes to sendMsg with no system text, and closing
     * hides the keyboard.
     */
    private void showInputDialog() {
        ChatDialog chatdialog = new ChatDialog();
        chatdialog.show(getSupportFragmentManager(), "chatdialog");
        chatdialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String a) {
                if (!a.isEmpty()) {
                    sendMsg(a, "");
                }
            }
        });
    }

    /**
     * The dialog is built once with the share data and poster held at that moment. Later values
     * arrive through the two reply branches, which call its setters.
     */
    private void showShepDialog() {

        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
        }
        shareDialog.show();
        shareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void weChatData() {
                // Both callbacks ask for share data of type 5 for this room; the replies land in
                // the /share_info and /share_img branches.
                getGetReal(LiveWatch.this, "/share_info",
                        new RequestParams().put("type", 5).put("id", id).get(), ShareInfoBean.class);
            }

            @Override
            public void pictureData() {
                getGetReal(LiveWatch.this, "/share_img",
                        new RequestParams().put("type", 5).put("id", id).get(), PosterBean.class);
            }
        });
    }


    /**
     * Builds a chat message from the user's nickname, level name and level, shows it in the own
     * chat list at once, then sends it to groupID. A send failure is only logged.
     */
    public void sendMsg(String content, String system) {
        Log.e("msg", content);
        Log.e("systemmsg", system);
        Msg_bean msg = null;
        if (!content.isEmpty()) {
            msg = new Msg_bean();
            // A missing or empty nickname falls back to the guest label, and a missing level name
            // falls back to the new-fan label.
            if (userInfoBean.getNickname() == null || userInfoBean.getNickname().isEmpty()) {
                msg.setName("游客");
            } else {
                msg.setName(userInfoBean.getNickname());
            }
            if (level_name == null || level_name.isEmpty()) {
                msg.setLevel_name("新粉");
            } else {
                msg.setLevel_name(level_name);
            }
            msg.setMsg(content);
            msg.setLevel(level);
        }
        msg.setUid(userInfoBean.getUid());
        watchMsg.addMsg(msg, system);
        // The group receives the message as Gson JSON, and onGroupMessage passes that JSON to
        // the chat view on other clients.
        String msg_str = new Gson().toJson(msg);
        IMManager.getInstance().sendGroupTextMessage(groupID, msg_str, new IMManager.Callback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.d("IMManager", "sendMsg " + errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                Log.d("IMManager", "sendMsg success");
            }
        });
    }

    /**
     * 举报弹窗
     */
    private void showReportDialog(List<ReportReasonNewBean> list) {
        // Selection, remark and image are reset on every open, so a cancelled report does not leak
        // into the next one.
        stringList.clear();
        remark = "";
        image = "";
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_repor, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(dialog, view, this);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.jb_rlv);
        TextView tv = (TextView) view.findViewById(R.id.jb_tv);
        ImageView imageView = (ImageView) view.findViewById(R.id.jb_iv);
        EditText et = (EditText) view.findViewById(R.id.jb_et);
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<ReportReasonNewBean>(this, R.layout.item_jb, list) {
            @Override
            public void convert(final BaseViewHolder holder, final ReportReasonNewBean bean) {
                final TextView tv = (TextView) holder.itemView.findViewById(R.id.item_jb);
                tv.setText(bean.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping toggles a reason. A fourth selection is refused with a toast,
                        // and deselecting removes the name by value.
                        if (!bean.getIsck()) {
                            if (stringList.size() < 3) {
                                bean.setIsck(true);
                                Drawable d = getResources().getDrawable(R.drawable.blue_17dp);
                                tv.setBackgroundDrawable(d);
                                stringList.add(bean.getName());
                            } else {
                                showToast("最多选择三个理由");
                            }
                        } else {
                            bean.setIsck(false);
                            Drawable d = getResources().getDrawable(R.drawable.grey_cc_bg_15dp);
                            tv.setBackgroundDrawable(d);
                            stringList.remove(bean.getName());
                        }
                    }
                });

            }

        };
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upIv();

            }

            private void upIv() {
                // A picked picture is uploaded to /upload/image. A status of 200 stores data.url
                // in image, any other status or a parse error shows the failure toast.
                PictureSelectedUtil.getInstance().picSelector(LiveWatch.this, imageView, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
                    @Override
                    public void onResult(String path) {
                        File file = new File(path);
                        loadingDialog = LoadingDialogUtils.createLoadingDialog(LiveWatch.this, "正在上传，请稍后...");
                        WrapperNetWorker.uploadFile(LiveWatch.this, "/upload/image", file, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        try {
                                            JSONObject object = new JSONObject(response.body());
                                            int status = object.getInt("status");
                                            if (status == 200) {
                                                String msg = object.getString("msg");
                                                JSONObject data = object.getJSONObject("data");
                                                image = data.getString("url");
                                                showToast(msg);
                                                loadingDialog.dismiss();
                                            } else {
                                                showToast("上传失败，请稍后重试");
                                                loadingDialog.dismiss();
                                            }
                                        } catch (JSONException e) {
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
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report needs at least one reason. remark is overwritten only when the box
                // has text.
                if (stringList.size() == 0) {
                    showToast("请选择举报原因");
                    return;
                }
                reason = stringList.toString();
                if (!et.getText().toString().isEmpty()) {
                    remark = et.getText().toString();
                }
                report();
                dialog.dismiss();
            }
        });
    }

    /**
     * @desc 打开分享红包-其他人领取的弹窗
     */
    private void showOpenRedFxDialogYq(double amount) {
        // Result dialog for a share packet with money. The amount is shown with the currency
        // suffix, and the record button opens the red packet log.
        LDialog dialog = new LDialog(this, R.layout.dialog_red_fx_yq).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setBgRadiusPX(20);
        dialog.setHeightRatio(0.6);
        dialog.setWidthRatio(0.7);
        TextView tv_yi = dialog.getView(R.id.red_fx_yq_tv_yi);
        TextView tv_er = dialog.getView(R.id.red_fx_yq_tv_er);
        TextView tv_san = dialog.getView(R.id.red_fx_yq_tv_san);
        TextView tv_si = dialog.getView(R.id.red_fx_yq_tv_si);
        String data = amount + "元";
        // Base size 50; zoomOutTextSize is given the range of the last character. For amount 1.5
        // the text is "1.5元" and the range is 3 to 4, the suffix.
        tv_er.setTextSize(50);

        tv_er.setText(TextSizeUtils.zoomOutTextSize(data, data.length() - 1, data.length()));
        tv_san.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeCollectionRecord();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * @desc 打开分享的红包--自己领取的
     */
    private void showOpenRedFxDialog(final int type) {
        // Mode 1 invites the user to share to earn more openings and its button opens the share
        // dialog. Any other mode says the share packets are gone and its button follows the
        // anchor.
        LDialog dialog = new LDialog(this, R.layout.dialog_red_fx).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setBgRadiusPX(20);
        dialog.setHeightRatio(0.5);
        dialog.setWidthRatio(0.85);
        ImageView iv = (ImageView) dialog.getView(R.id.red_fx_iv);
        TextView tv_yi = dialog.getView(R.id.red_fx_tv_yi);
        TextView tv_er = dialog.getView(R.id.red_fx_tv_er);
        TextView tv_san = dialog.getView(R.id.red_fx_tv_san);
        TextView tv_si = dialog.getView(R.id.red_fx_tv_si);
        Glide.with(this).load(userRoomBean.getAnchor().getAvatar()).into(iv);
        if (type == 1) {
            tv_yi.setText("每邀请一位新观众可拆一次红包");
            tv_er.setText("邀请越多奖励越多~");
            tv_san.setText("立即邀请好友");
        } else {
            tv_yi.setText("来晚了");
            tv_er.setText("本场分享红包已抢完");
            tv_san.setText("立即关注主播");
        }

        tv_san.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    showShepDialog();
                } else {
                    FocusOntheAnchor(1, userRoomBean.getAnchor().getUid());
                }
                dialog.dismiss();
            }
        });
        tv_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                RedEnvelopeCollectionRecord();
            }
        });
        dialog.show();
    }

    /*显示自己抢到的红包*/
    private void showRedEnvelopeCollectionRecordDiglog(final RedEnvelopeLogBean bean) {

        // Log of the user's red packets. Type 0 rows use one icon and all other types the share
        // icon; each row shows type name, time and amount.
        LDialog dialog = new LDialog(this, R.layout.dialog_red_b_record).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setWidthRatio(0.88);
        dialog.setBgRadiusPX(20);
        /*找控件*/
        RecyclerView rv = dialog.getView(R.id.red_b_record_rlv);
        TextView tv = dialog.getView(R.id.red_log_tv);
        ImageView iv = dialog.getView(R.id.cancel_record);
        tv.setText("红包领取记录");

        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RedEnvelopeLogBean.DataBean>(this, R.layout.item_rewarddetails
                , bean.data) {
            @Override
            public void convert(final BaseViewHolder holder, final RedEnvelopeLogBean.DataBean bean) {
                if (bean.getType() == 0) {
                    holder.setImageResource(R.id.item_rewarddetails_iv, R.mipmap.qhb);
                } else {
                    holder.setImageResource(R.id.item_rewarddetails_iv, R.mipmap.fxhb);
                }
                holder.setText(R.id.item_rewarddetails_tv_yi, bean.getType_name() + "");
                holder.setText(R.id.item_rewarddetails_tv_er, bean.getAdd_time() + "");
                holder.setText(R.id.item_rewarddetails_tv_san, bean.getAmount() + "元");
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * @desc 恭喜获得主播红包
     */
    private void showOpenRedDialog(final RedBAmount bean) {
        // Result of an anchor packet. A non-zero amount shows the sum with a keep button; zero
        // shows the empty layout, and its button follows the anchor before closing.
        LDialog dialog = new LDialog(this, R.layout.dialog_open_red).with();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setWidthRatio(0.7);
        dialog.setBgRadiusPX(20);
        /*找控件*/
        TextView tv_yi = dialog.getView(R.id.open_tv_yi);
        TextView tv_er = dialog.getView(R.id.open_tv_er);
        TextView tv_san = dialog.getView(R.id.open_tv_san);
        TextView tv_si = dialog.getView(R.id.open_tv_si);
        TextView tv_wu = dialog.getView(R.id.open_tv_wu);
        ImageView iv_er = (ImageView) dialog.getView(R.id.open_iv_er);
        AutoLinearLayout meiqian_ll = (AutoLinearLayout) dialog.getView(R.id.meiqianLl);
        TextView jine_hongbao = (TextView) dialog.getView(R.id.jine_hongbao);
        //判断红包是否有余额
        if (bean.getAmount() != 0) {
            // For amount 2.0 the text is "2.0元" and only the last character goes to
            // zoomOutTextSize.
            tv_yi.setText("恭喜获得主播红包福利");
            String data = bean.getAmount() + "元";
            jine_hongbao.setText(TextSizeUtils.zoomOutTextSize(data, data.length() - 1, data.length()));
            meiqian_ll.setVisibility(View.GONE);
            tv_si.setText("开心收下");
        } else {
            jine_hongbao.setVisibility(View.GONE);
            meiqian_ll.setVisibility(View.VISIBLE);
        }
        dialog.show();
        iv_er.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_si.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getAmount() == 0) {
                    FocusOntheAnchor(1, userRoomBean.getAnchor().getUid());
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });
        tv_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RedEnvelopeCollectionRecord();
            }
        });
    }

    /**
     * @desc 注册直播间的IM群消息监听
     */
    private void IMListener() {
        // Registered only from the successful group join, so callbacks arrive after the main
        // stream and header are set up. Each callback handles one kind of group message.
        IMManager.getInstance().setIMMessageListener(new IMManager.IMMessageListener() {
            @Override
            public void onGroupAnchorCall(int uid, int type, String
                    in, int callid
            ) {
                // An incoming call from the anchor opens a new CallDialog with the caller, type
                // and call id.
                if (isIm) {
                    showCallDialog(uid, type, in, callid);
                }

            }

            /*主播单连麦成功。推流*/
            @Override
            public void onGroupAnchorAcceptCall(int uid, int
                    type, String url
            ) {
                if (isIm) {
                    // callFlag 3 is the type guaduan later sends to /user/live/call/finish. Type 2
                    // sets up video: the local camera previews in erhaomai and the anchor plays in
                    // yihaomai. Other types push audio only, with resolution 0, and play the
                    // anchor in yihaomai.
                    callFlag = 3;
                    livePusher = new TXLivePusher(LiveWatch.this);
                    mTxLivePushConfig = new TXLivePushConfig();
                    if (type == 2) {
                        lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_macyh, null);
                        TXCloudVideoView localcameraview = (TXCloudVideoView) lianmai_view.findViewById(R.id.erhaomai);
                        TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                        callDialog.accept("正在视频连麦中");
                        livePusher.startCameraPreview(localcameraview);
                        livePlay.setPlayView(remoteCameraView);
                    } else {
                        lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_yuyin, null);
                        TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                        mTxLivePushConfig.enablePureAudioPush(true);
                        mTxLivePushConfig.setVideoResolution(0);
                        callDialog.accept("正在语音连麦中");
                        livePlay.setPlayView(remoteCameraView);
                    }
                    // The config must be set before startPusher so that audio-only mode applies to
                    // the push.
                    livePusher.setConfig(mTxLivePushConfig);
                    xiaochuan.addView(lianmai_view);
                    livePusher.startPusher(url);
                }

            }

            /*主播单连麦成功。拉流*/

            @Override
            public void onGroupAnchorCallStart(String url, String nick, String uid,
                                               int type) {
                // Sent to every viewer. A viewer who is not logged in, or whose uid is the
                // caller's, returns here; others play the caller's stream in livePlaywatch beside
                // the anchor.
                callFlag = 3;
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                if (userId.equals(uid)) {
                    return;
                }

                livePlaywatch = new LivePlay(LiveWatch.this);
                livePlaywatch.startPlay(url);
                if (type == 2) {
                    lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_macyh, null);
                    TXCloudVideoView localcameraview = (TXCloudVideoView) lianmai_view.findViewById(R.id.erhaomai);
                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                    livePlay.setPlayView(localcameraview);
                    livePlaywatch.setPlayView(remoteCameraView);

                } else {
                    lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_yuyin, null);
                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                    livePlay.setPlayView(remoteCameraView);
                }
                xiaochuan.addView(lianmai_view);
            }

            @Override
            public void onGroupAnchorCallCancel(String in) {
                // A cancelled call closes the full dialog and the minimized bar and shows the
                // server's text.
                if (callDialog.isShowing()) {
                    callDialog.MyDismiss();
                }
                callXiaochuanRL.setVisibility(View.GONE);
                showToast(in);
            }

            @Override
            public void onGroupAnchorCallEnd(String url, String nick, int type) {

                // Stops the co-host stream, clears the call views, and moves the main stream back
                // according to the room's horizontal flag. An audio call end always moves it to
                // pusherTxCloudView.
                if (livePlaywatch != null) {
                    livePlaywatch.StopPlay();
                }
                xiaochuan.removeAllViews();
                if (type == 2) {
                    if (userRoomBean.getHorizontal() == 0) {
                        xzIv.setVisibility(View.GONE);
                        livePlay.setPlayView(pusherTxCloudView);
                    } else {
                        xzIv.setVisibility(View.VISIBLE);
                        livePlay.setPlayView(pusherTxCloudViewX);
                    }
                } else {
                    livePlay.setPlayView(pusherTxCloudView);
                }
                if (callDialog != null) {
                    if (callDialog.isShowing()) {
                        callDialog.MyDismiss();
                    }
                }
            }

            @Override
            public void onGroupUserAcceptCall(String duum, int uid, int
                    type, String nick
            ) {
            }

            @Override
            public void onGroupCallNum(int num, int id) {

            }

            @Override
            public void onGroupCallRefuse(String in) {

            }

            /**
             * @desc 群聊消息
             */
            @Override
            public void onGroupTextMessage(String json) {
                // Raw text goes to the chat view as system text without a message bean.
                if (isIm) {
                    watchMsg.addMsg(null, json);
                }
            }

            @Override
            public void onGroupMessage(String str_json) {
                // An empty payload is dropped before Gson parses it. Others are parsed into
                // Msg_bean, the format sendMsg sends.
                if (str_json.isEmpty()) return;
                if (isIm) {
                    Msg_bean msgBean = new Gson().fromJson(str_json, Msg_bean.class);
                    watchMsg.addMsg(msgBean, "");
                }
            }

            /*加入直播间特效*/
            @Override
            public void onGroupEnterRoomMessage(int level, String nick, String
                    name, String status
            ) {
                if (isIm) {
                    // Each enter message adds one to the viewer count shown beside the anchor.
                    indexgk++;
                    watchNumber.setText(indexgk + "观看");
                    watchFansDj.setText(nick);
                    tvJinru.setText(name + status);
                    LiveUtils.setbg_type(watchFansDj, level, LiveWatch.this);
                    // Levels 1 to 5 each set a fixed banner background; any other level keeps the
                    // previous background.
                    switch (level) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllTv, "#FDBDBE");
                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllTv, "#55EA94");
                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllTv, "#DCAFFE");
                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllTv, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllTv, "#46E1FF");
                            break;
                    }
                    AnimationuserUtils.show(gointoAllTv, 3000, LiveWatch.this, watchFansDj);

                }

            }


            /**
             * @desc 群聊商品购买
             */
            @Override
            public void onGroupBuyGoodsMessage(int Levels, String nick,
                                               String name, String status) {
                // Purchase banner, with the same level styling as the enter banner but no change
                // to the viewer count.
                if (isIm) {
                    watchFansDj.setText(nick);
                    tvJinru.setText(name + status);
                    LiveUtils.setbg_type(watchFansDj, Levels, LiveWatch.this);
                    switch (Levels) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllTv, "#FDBDBE");
                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllTv, "#55EA94");
                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllTv, "#DCAFFE");
                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllTv, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllTv, "#46E1FF");
                            break;
                    }
                    AnimationuserUtils.show(gointoAllTv, 3000, LiveWatch.this, watchFansDj);

                }
            }


            /**
             * @desc 群聊分享
             */
            @Override
            public void onGroupShareMessage(int Levels, String nick, String
                    name, String status) {
                if (isIm) {
                    watchFansDj.setText(nick);
                    tvJinru.setText(name + status);
                    LiveUtils.setbg_type(watchFansDj, Levels, LiveWatch.this);
                    switch (Levels) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllTv, "#FDBDBE");
                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllTv, "#55EA94");
                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllTv, "#DCAFFE");
                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllTv, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllTv, "#46E1FF");
                            break;
                    }
                    AnimationuserUtils.show(gointoAllTv, 3000, LiveWatch.this, watchFansDj);

                }
            }

            /**
             * @desc 群聊关注
             */
            @Override
            public void onGroupFollowMessage(int levels, String nick, String
                    name, String status) {
                if (isIm) {
                    watchFansDj.setText(nick);
                    tvJinru.setText(name + status);
                    LiveUtils.setbg_type(watchFansDj, levels, LiveWatch.this);
                    switch (levels) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllTv, "#FDBDBE");
                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllTv, "#55EA94");
                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllTv, "#DCAFFE");
                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllTv, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllTv, "#46E1FF");
                            break;
                    }
                    AnimationuserUtils.show(gointoAllTv, 3000, LiveWatch.this, watchFansDj);

                }
            }

            /**
             * @desc 群聊点赞
             */
            @Override
            public void onGroupLikeMessage(int likeNum, String sendUserName, String
                    sendUserPic) {
                if (isIm) {
                    // Likes from others add to the total, and each message adds likeNum hearts.
                    num_count = num_count + likeNum;
                    numberDz.setText("" + num_count);
                    heartview.addHeart(likeNum);
                }
            }

            @Override
            public void onGroupRandomRedPacketMessage(int sendId) {
                Log.e("level:", String.format("%s", sendId));
                if (isIm) {
                    // Every random packet message opens its own claim dialog for that send id.
                    showRedPackeDiglog("" + sendId);
                }
            }

            /**
             * @desc 群聊发送分享红包
             */
            @Override
            public void onGroupShareRedPacketMessage(int sendId) {
                if (isIm) {
                    // Stores the packet's send id and shows the entry with the share count kept so
                    // far.
                    send_id_fx = sendId + "";
                    kaihongbao.setVisibility(View.VISIBLE);
                    kaihongbaoNum.setText("" + red_fx_num);

                }

            }

            /**
             * @desc 直播结束
             */
            @Override
            public void onGroupLiveEndMessage(String duration,
                                              int viewNum, int likeNum) {
                if (isIm) {
                    // Both flags are cleared before finishing, so outIM and the back key no longer
                    // act on the group or floating window. The duration and totals go to the end
                    // screen with the anchor's avatar and name.
                    isplay = false;
                    isIm = false;
                    CacheData.shared().liveOverFlag = 11;
                    Intent intent = new Intent(LiveWatch.this, LiveEedActivity.class);
                    intent.putExtra("duration", duration);
                    intent.putExtra("view_num", viewNum + "");
                    intent.putExtra("like_num", likeNum + "");
                    intent.putExtra("head", userRoomBean.getAnchor().getAvatar());
                    intent.putExtra("name", userRoomBean.getAnchor().getNickname());
                    intent.putExtra("iv", iv);
                    startActivity(intent);
                    finish();
                }
            }

            /**
             * @desc 群聊推送商品卡片，点击跳转到商品的详情
             */
            @Override
            public void onGroupGoodsMessage(String title, int index, String pic, String subtitle,
                                            String price, int idshop, int activity_type, int show_time) {
                if (isIm) {
                    //加载布局，显示卡片
                    View v = LayoutInflater.from(LiveWatch.this).inflate(R.layout.card_view, null);
                    TextView tv_yi = (TextView) v.findViewById(R.id.cardview_tv_yi);
                    TextView tv_er = (TextView) v.findViewById(R.id.cardview_tv_er);
                    TextView tv_san = (TextView) v.findViewById(R.id.cardview_tv_san);
                    TextView xuhao = (TextView) v.findViewById(R.id.xuhao);
                    ImageView iv_ = (ImageView) v.findViewById(R.id.iv_cd_pt);
                    xuhao.setText("" + index);
                    tv_yi.setText(title);
                    tv_er.setText(subtitle);
                    tv_san.setText("\u00a5" + price);
                    Glide.with(LiveWatch.this).load(pic).into(iv_);
                    cdView.addView(v);
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            cdView.removeAllViews();

                        }
                    };
                    handler.postDelayed(r, show_time * 1000);
                    cdView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.e("activity_type", "onClick: " + activity_type);
                            String type_;
                            // An activity_type of 0 is sent as "4", the same default the shop list
                            // uses.
                            if (activity_type != 0) {
                                type_ = "" + activity_type;
                            } else {
                                type_ = "4";
                            }
                            Log.e("购买type弹窗", "ckitem: ======" + type_);
                            Intent it = new Intent(LiveWatch.this, GoodsDetailsActivity.class);
                            it.putExtra("id", idshop);
                            it.putExtra("type", type_);
                            it.putExtra("Liveid", userRoomBean.getId());
                            startActivity(it);
                        }
                    });
                }
            }

            /**
             * @desc 群聊发送礼物消息
             */

            @Override
            public void onGroupGiftMessage(int sendUserId, String sendUserName, String giftName,
                                           int giftId, int giftCount, String giftPic, String sendUserPic,
                                           final String gift_sn) {
                if (isIm) {
                    // The background is hidden, swapped for the one matching gift_sn from "100" to
                    // "800", then shown. An unknown sn keeps the previous image. gift_sn is parsed
                    // with Integer.parseInt, so non-numeric text throws NumberFormatException.
                    GiftControl.showGiftListener listener = new GiftControl.showGiftListener() {
                        @Override
                        public void showbg() {
                            /*播放背景*/
                            if (bg.getVisibility() == View.VISIBLE) {
                                bg.setVisibility(View.GONE);
                            }
                            switch (gift_sn) {
                                case "100":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.gulibg));
                                    break;
                                case "200":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.aixinbg));
                                    break;
                                case "300":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.dianzanbg));
                                    break;
                                case "400":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.qiqiubg));
                                    break;
                                case "500":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.fengchebg));
                                    break;
                                case "600":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.huatongbg));
                                    break;
                                case "700":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.paochebg));
                                    break;
                                case "800":
                                    bg.setImageDrawable(getResources().getDrawable(R.mipmap.huojianbg));
                                    break;
                            }
                            bg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void cancelbg() {
                            /*停止播放背景*/
                            if (bg != null) {
                                if (bg.getVisibility() != View.GONE) {
                                    bg.setVisibility(View.GONE);
                                }
                            }


                        }
                    };
                    // Created on the first gift and reused; the listener is replaced on every gift
                    // message.
                    if (giftControl == null) {
                        giftControl = new GiftControl(LiveWatch.this);
                        giftControl.setGiftLayout(giftLl, 3)
                                .setHideMode(false)
                                .setCustormAnim(new CustormAnim());
                    }
                    giftControl.setmListener(listener);
                    giftModel = new GiftModel();

                    giftModel.setGiftId(giftId + "").setGiftName(giftName).setGiftCount(giftCount)
                            .setGiftPic(giftPic).setSendUserId(sendUserId + "")
                            .setSendUserName(sendUserName).setSendUserPic(sendUserPic)
                            .setSendGiftTime(System.currentTimeMillis())
                            .setCurrentStart(false)
                            .setSn(Integer.parseInt(gift_sn));
                    giftControl.loadGift(giftModel);


                }


            }

            @Override
            public void onGroupGiftRankingMessage(List<PaiHangBanBean> top_3) {
            }

            @Override
            public void onGroupCallFinish(String in) {
                // The server ended the call: the dialog, minimized bar and ticker are cleared, any
                // pusher is stopped and released, and the main stream returns to the view matching
                // the room orientation.
                if (isIm) {
                    showToast(in);
                    if (callDialog.isShowing()) {
                        callDialog.dismiss();
                    }
                    if (mTickercall != null) {
                        stepTimeHandler.removeCallbacks(mTickercall);
                    }
                    callXiaochuanRL.setVisibility(View.GONE);
                    if (livePusher != null) {
                        livePusher.stopPusher();
                        livePusher.stopCameraPreview(true);
                    }
                    livePusher = null;
                    if (userRoomBean.getHorizontal() == 0) {
                        xzIv.setVisibility(View.GONE);
                        livePlay.setPlayView(pusherTxCloudView);
                    } else {
                        xzIv.setVisibility(View.VISIBLE);
                        livePlay.setPlayView(pusherTxCloudViewX);
                    }
                }

            }

            @Override
            public void onGroupIntimacy(int levels, String name, int values) {
                if (isIm) {
                    // Updates the fan badge style and intimacy value shown in the header.
                    LiveUtils.setbg_type(liveFansDj, levels, LiveWatch.this);
                    qingmidu.setText(values + "");
                }


            }

            /**
             * @desc 群聊收到分享红包的数量
             */
            @Override
            public void onGroupRedPacketNum(int num) {
                // Adds the granted openings to the share packet count and shows the new total.
                if (isIm) {
                    red_fx_num = red_fx_num + num;
                    kaihongbaoNum.setText(red_fx_num + "");
                }
            }


        });
    }


    /**
     * @param callid 单连麦接听
     */

    private void showCallDialog(int uid, int type, String nick, final int callid) {

        // A new dialog replaces the previous one. jujue finishes with type 1, guaduan with
        // callFlag, jieshou accepts, and narrow minimizes into the bar.
        callDialog = new CallDialog(this, uid, userRoomBean.getAnchor().getAvatar(), nick, uid, callid, type);

        callDialog.show();

        callDialog.setmListener(new CallDialog.DialogCallListener() {
            @Override
            public void jujue(int callid) {
                CallFinish(1, callid);
            }

            @Override
            public void narrow(final Long clock, String avter) {
                //缩小
                callDialog.hide();
                callXiaochuanRL.setVisibility(View.VISIBLE);
                Glide.with(LiveWatch.this).load(avter).into(callXiaochuanIv);
                stepTimeHandler = new Handler();
                startTimecall = System.currentTimeMillis();
                mTickercall = new Runnable() {
                    @Override
                    public void run() {
                        long currentTime = System.currentTimeMillis();
                        // Elapsed time is the dialog's clock plus the time since minimizing: clock
                        // 65000 and 5000 ms later give 70000 ms for showTimeCount.
                        String changeTime = LiveUtils.showTimeCount(currentTime - startTimecall + clock);
                        callXiaochuanTv.setText(changeTime);
                        long l = SystemClock.uptimeMillis();
                        //毫米为单位，对齐到下一整秒
                        long next = l + (1000 - (l % 1000));
                        // Aligned on the uptime clock that postAtTime uses: at 12345 ms the next
                        // run is at 13000, so ticks land on whole seconds.
                        stepTimeHandler.postAtTime(mTickercall, next);
                    }
                };
                mTickercall.run();
            }

            @Override
            public void jieshou(int uid, int type) {
                //视频接听
                call_uid = uid;
                // call_uid goes out as call_id in the accept request, and call_type picks the
                // video or audio layout in its reply.
                call_type = type;
                if (lacksPermission(writePermissions)) {
                    ActivityCompat.requestPermissions(LiveWatch.this, writePermissions, 0);
                } else {
                    getPostReal(LiveWatch.this, "/user/live/call/accept",
                            new RequestParams().put("call_id", call_uid).get(), CallConnetBean.class);
                }
            }

            @Override
            public void guaduan(int callid) {
                CallFinish(callFlag, callid);
            }


        });


    }

    /**
     * The finish request is sent only while LiveUtils.isForeground reports the screen as
     * foreground; otherwise nothing is sent.
     */
    private void CallFinish(int type, int callid) {
        if (LiveUtils.isForeground(this)) {
            getPostReal(LiveWatch.this, "/user/live/call/finish",
                    new RequestParams().put("call_id", callid).put("type", type).get(), BaseVo.class);
        }

    }

    private int call_type;

    //点击连麦
    private int callType = 1;

    /**
     * Finish type sent by guaduan: 2 at first, set to 3 by the anchor-accept and call-start
     * messages.
     */
    private int callFlag = 2;

    /**
     * Call id sent by the accept request, stored by the dialog's jieshou callback.
     */
    private int call_uid;
    /**
     * While the ranking dialog shows, the list and user ranking go to it. Otherwise the header
     * shows the top one, two or three entries, and an empty or null list hides the header row.
     */
    private void fansPh(FansPhWanchBean bean) {

        if (phdialog != null && phdialog.isShowing()) {
            phdialog.setData(bean.getList(), bean.getUser_ranking());
        } else {
            if (bean.getList() != null && bean.getList().size() != 0) {
                phAll.setVisibility(View.VISIBLE);
                if (bean.getList().size() == 1) {
                    phYi.setVisibility(View.VISIBLE);
                    phEr.setVisibility(View.GONE);
                    phSan.setVisibility(View.GONE);

                    Glide.with(this).load(bean.getList().get(0).getUser().getAvatar()).into(phYiIv);
                    phYiTv.setText(bean.getList().get(0).getNum() + "");
                } else if (bean.getList().size() == 2) {
                    phYi.setVisibility(View.VISIBLE);
                    phEr.setVisibility(View.VISIBLE);
                    phSan.setVisibility(View.GONE);
                    Glide.with(this).load(bean.getList().get(0).getUser().getAvatar()).into(phYiIv);
                    phYiTv.setText(bean.getList().get(0).getNum() + "");
                    Glide.with(this).load(bean.getList().get(1).getUser().getAvatar()).into(phErIv);
                    phErTv.setText(bean.getList().get(1).getNum() + "");

                } else {
                    phYi.setVisibility(View.VISIBLE);
                    phEr.setVisibility(View.VISIBLE);
                    phSan.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bean.getList().get(0).getUser().getAvatar()).into(phYiIv);
                    phYiTv.setText(bean.getList().get(0).getNum() + "");
                    Glide.with(this).load(bean.getList().get(1).getUser().getAvatar()).into(phErIv);
                    phErTv.setText(bean.getList().get(1).getNum() + "");
                    Glide.with(this).load(bean.getList().get(2).getUser().getAvatar()).into(phSanIv);
                    phSanTv.setText(bean.getList().get(2).getNum() + "");
                }

            } else {
                phAll.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @desc 获取可添加到直播间的商品
     */
    private void getShopList() {
        // Fetches addable products 10 per page with the current filters and keyword; the reply
        // opens or refreshes AddShopDialog.
        getGetReal(this, "/anchor/live/products/choose", new RequestParams()
                .put("live_id", id).put("cate_id", cate_id).put("sort", sort)
                .put("type", type_shop).put("min_price", min_price)
                .put("max_price", max_price).put("keyword", keyword)
                .put("page", page)
                .put("limit", 10).get(), AddGoodsBean.class);

    }

    /**
     * Page requested by getShopList, set by the add-goods dialog's load-more callback.
     */
    private int page = 1;
    /*过滤*/
    private String cate_id = "";
    private String sort = "";
    private int type_shop = 0;
    private String min_price = "";
    private String max_price = "";
    private String keyword = "";

    /**
     * Each branch matches one request URL exactly, so a new request needs its own branch here to
     * have any effect.
     */
    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo result) {
        super.onSuccess(responseInfo, result);
        String contractUrl = responseInfo.getUrl();
        if (contractUrl.equals("/anchor/live/product") || contractUrl.equals("/user/live/product")) {
            LiveAnchorShopBean shopBean = (LiveAnchorShopBean) result;
            // Positions are numbered from 1 for display.
            for (int i = 0; i < shopBean.data.size(); i++) {
                LiveAnchorShopBean.DataBean shopDataBean = shopBean.data.get(i);
                shopDataBean.setNunber(i + 1);
            }
            // A manager keeps one dialog and refreshes it with the tab type; others get a new
            // dialog with is_manager as the third argument. The listener is attached again after
            // every reply.
            if (is_manager == 1) {
                if (shopcatDialog == null) {
                    shopcatDialog = new ShopcatDialog(LiveWatch.this, shopBean, type);

                } else {
                    shopcatDialog.updata(type, shopBean);
                }
            } else {
                shopcatDialog = new ShopcatDialog(LiveWatch.this, shopBean, is_manager);
            }
            shopcatDialog.show();
            //点击切换按钮更新上下架数据
            shopcatDialog.setGetupdata(new ShopcatDialog.UpdateDataInterface() {
                @Override
                public void UpdateDataint(int Type) {
                    // Tab 1 reloads with is_release "0" and tab 2 with "1"; other values are only
                    // stored.
                    type = Type;
                    if (type == 1) {
                        is_release = "0";
                        showshopcatDialog(is_release);
                    } else if (type == 2) {
                        is_release = "1";
                        showshopcatDialog(is_release);
                    }
                }

                @Override
                public void AddShop() {
                    //加载
                    getShopList();

                }

                @Override
                public void ckitem(LiveAnchorShopBean.DataBean bean) {
                    //商品详情
                    String type = "4";
                    // The product type defaults to "4" and takes the activity type only when an
                    // activity exists and its type is not "0".
                    if (bean.getActivity() != null) {
                        if (!bean.getActivity().getType().equals("0")) {
                            type = bean.getActivity().getType();
                        }
                    }
                    Log.e("购买type", "ckitem: ======" + type);
                    Intent it = new Intent(LiveWatch.this, GoodsDetailsActivity.class);
                    it.putExtra("id", bean.getId());
                    it.putExtra("type", type);
                    it.putExtra("Liveid", userRoomBean.getId());
                    startActivity(it);
                }
            });
        } else if (contractUrl.equals("/user/live/gift_list")) {
            // Hides the keyboard, then opens a new gift dialog for each list reply.
            LiveUtils.hideSoftKeyBoard(getWindow());
            Giftbean giftbean = (Giftbean) result;
            giftDialog = new GiftDialog(this, giftbean);
            giftDialog.show();
            giftDialog.setGiftClickListener(new GiftDialog.GiftClickListener() {
                @Override
                public void Recharge() {
                    //充值
                    getGetReal(LiveWatch.this, "/user/virtual_money/recharge_config", new RequestParams().get(),
                            JinDouBean.class);

                }

                @Override
                public void Sendgifts(Giftbean.GiftListBean bean, int num) {
                    getPostReal(LiveWatch.this, "/user/live/give_gift", new RequestParams().
                            put("live_id", id).put("gift_id", bean.getId()).put("num", num).get(), BaseVo.class);
                }
            });
        } else if (contractUrl.equals("/user/virtual_money/recharge_config")) {
            LiveUtils.hideSoftKeyBoard(getWindow());
            // Recharge options are requested only from the gift dialog, so the dialog is closed
            // before the top-up dialog opens.
            giftDialog.dismiss();
            JinDouBean jinDouBean = (JinDouBean) result;
            TopUpJindouDialog topUpJindouDialog = new TopUpJindouDialog(this, jinDouBean);
            topUpJindouDialog.show();
            topUpJindouDialog.setmListener(new TopUpJindouDialog.RechargeListener() {
                @Override
                public void Recharge(JinDouBean.RechargeListBean bean, int pay_type) {
                    // Stored so the recharge reply is read as the matching bean: pay_type 2 uses
                    // WeChatRedBean, any other AlipayRedBean.
                    mPay_type = pay_type;
                    getPostReal(LiveWatch.this, "/user/virtual_money/recharge",
                            new RequestParams().put("recharge_id", bean.getId()).put("pay_type", pay_type).get(),
                            pay_type == 2 ? WeChatRedBean.class : AlipayRedBean.class);
                }
            });
        } else if (contractUrl.equals("/user/live/room")) {
            // Stored before the status check, so later taps see the ended room and show the ended
            // toast instead of acting.
            userRoomBean = (UserRoomBean) result;
            if (userRoomBean.getStatus() != 1) {
                showToast("直播已结束");
                return;
            }
            if (userRoomBean.getRoom_id() != 0) {
                // Kept only for a non-zero room id; the join below uses the room id as it comes.
                groupID = userRoomBean.getRoom_id() + "";
            }
            if (userRoomBean.getIntimacy() != null) {
                level = userRoomBean.getIntimacy().getLevel();
                level_name = userRoomBean.getIntimacy().getLevel_name();
                qingmidu.setText(userRoomBean.getIntimacy().getNum() + "");
            }
            nick = "";
            //判断是否显示今日排行
            if (userRoomBean.getGift_ranking() != null && userRoomBean.getGift_ranking().size() > 0) {
                // Today's gift ranking is wrapped in a FansPhWanchBean so fansPh can fill the
                // header from it.
                FansPhWanchBean bean = new FansPhWanchBean();
                bean.setList(userRoomBean.getGift_ranking());
                fansPh(bean);
            } else {
                phAll.setVisibility(View.GONE);
            }
            Log.i("duan==im_uid", "进入直播间== " + im_uid);
            IMManager.getInstance().jionGroup(userRoomBean.getRoom_id() + "",
                    new IMManager.Callback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            // Code 10010 closes the screen. Any other error logs into IM with the
                            // stored user_sig, and loadData runs after that login only if the
                            // screen is in the foreground.
                            ToastUtils.show(errInfo);
                            if (errCode == 10010) {
                                finish();
                                return;
                            }
                            Log.i("duan==im_uid", "登录的IM== " + im_uid);
                            IMManager.getInstance().init(im_uid, Hawk.get("user_sig"), new IMManager.Callback() {
                                @Override
                                public void onSuccess(Object... args) {
                                    if (LiveUtils.isForeground(LiveWatch.this))
                                        loadData();
                                }

                                @Override
                                public void onError(int errCode, String errInfo) {
                                    showToast("IM登录失败");
                                }
                            });

                        }

                        @Override
                        public void onSuccess(
                                Object... args) {
                            // Joined: the floating window service starts, IM callbacks are
                            // enabled, and the header, counts and follow state are filled from the
                            // room.
                            startService(new Intent(LiveWatch.this, FloatingWindowService.class));
                            isIm = true;
                            if (userRoomBean.getNotice() != null) {
                                try {
                                    watchTvGg.setText("公告：" + userRoomBean.getNotice());
                                    watchTvGg.setSelected(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (userRoomBean.getAnchor().getAvatar() != null) {
                                try {
                                    Glide.with(LiveWatch.this).load(userRoomBean.getAnchor().getAvatar()).into(watchHead);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (userRoomBean.getAnchor().getNickname() != null) {
                                anchorName.setText(userRoomBean.getAnchor().getNickname());
                            }
                            if (userRoomBean.getSn() != null) {
                                try {
                                    jtSn.setText("ID:" + userRoomBean.getSn());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            indexgk = userRoomBean.getView_num();
                            watchNumber.setText(userRoomBean.getView_num() + "观看");
                            num_count = userRoomBean.getLike_num();
                            numberDz.setText(num_count + "");
                            is_follow = userRoomBean.getAnchor().getIs_follow();
                            is_manager = userRoomBean.getIs_manager();
                            if (is_follow == 1) {
                                try {
                                    watchGz.setText("已关注");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // A room with a share packet shows the entry with its send id and
                            // remaining count.
                            if (userRoomBean.getHas_share_red_packet() != 0) {
                                //红包的数量
                                try {
                                    send_id_fx = userRoomBean.getShareRedPacket().getSend_id() + "";
                                    kaihongbao.setVisibility(View.VISIBLE);
                                    red_fx_num = userRoomBean.getShareRedPacket().getNum();
                                    kaihongbaoNum.setText(red_fx_num + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (userRoomBean.getTreasure() != null && userRoomBean.getTreasure().getList() != null) {
                                /*拿到索引和时间*/
                                Current_index = userRoomBean.getTreasure().getCurrent_index();
                                // A chest at Current_index with status below 2 starts the main
                                // countdown from its time in seconds: 180 gives 180000 ms, shown
                                // as 03:00. Otherwise the claim label shows when a later chest
                                // exists, and the timer hides when none does.
                                if (userRoomBean.getTreasure().getList().size() > Current_index
                                        && userRoomBean.getTreasure().getList().get(Current_index).getStatus() < 2) {
                                    //未结束
                                    countDownTime = userRoomBean.getTreasure().getList().get(userRoomBean.getTreasure()
                                            .getCurrent_index()).getTime() * 1000;
                                    countdowntimewatch(baoxiangTvTime, (int) countDownTime, true);
                                    userRoomBean.getTreasure().getList().get(Current_index).setStatus(0);
                                    baoxiangTvTime.setVisibility(View.VISIBLE);
                                } else if (userRoomBean.getTreasure().getList().size() > Current_index + 1) {
                                    baoxiangTvTime.setVisibility(View.VISIBLE);
                                    baoxiangTvTime.setText("待领取");
                                } else {
                                    baoxiangTvTime.setVisibility(View.GONE);
                                }

                            }
                            //设置等级的背景
                            if (userRoomBean.getIntimacy() != null && userRoomBean.getIntimacy().getLevel_name() != null) {
                                // With intimacy data the badge uses the user's level; without it,
                                // level 6 styling is used.
                                LiveUtils.setbg_type(liveFansDj, level, LiveWatch.this);
                            } else {
                                LiveUtils.setbg_type(liveFansDj, 6, LiveWatch.this);
                            }
                            String url = userRoomBean.getPull_url();
                            // Horizontal 0 plays in pusherTxCloudView and hides the rotate button;
                            // other values use pusherTxCloudViewX and show it.
                            if (userRoomBean.getHorizontal() == 0) {
                                xzIv.setVisibility(View.GONE);
                                livePlay.setPlayView(pusherTxCloudView);
                            } else {
                                xzIv.setVisibility(View.VISIBLE);
                                livePlay.setPlayView(pusherTxCloudViewX);
                            }

                            livePlay.startPlay(url);
                            isplay = true;
                            IMListener();

                            //进入时已有连麦则同时拉连麦的流
                            if (userRoomBean.getLive_call() != null && userRoomBean.getLive_call().size() != 0) {
                                // A call already running on entry is shown too: any earlier second
                                // player is stopped, and the first call's stream plays in the same
                                // layout that onGroupAnchorCallStart uses.
                                if (livePlaywatch != null) {
                                    livePlaywatch.StopPlay();
                                }
                                livePlaywatch = new LivePlay(LiveWatch.this);
                                livePlaywatch.startPlay(userRoomBean.getLive_call().get(0).getPull_url());
                                if (userRoomBean.getLive_call().get(0).getType() == 2) {
                                    lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_macyh, null);
                                    TXCloudVideoView localcameraview = (TXCloudVideoView) lianmai_view.findViewById(R.id.erhaomai);
                                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                                    livePlay.setPlayView(localcameraview);
                                    livePlaywatch.setPlayView(remoteCameraView);
                                } else {
                                    lianmai_view = LayoutInflater.from(LiveWatch.this).inflate(R.layout.dialog_yuyin, null);
                                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                                    livePlay.setPlayView(remoteCameraView);
                                }
                                xiaochuan.addView(lianmai_view);
                            }
                        }
                    });
        } else if (contractUrl.equals("/user/live/treasure/receive")) {
            //设置宝箱状态
            if (mStatus == 1) {
                //领到了宝箱
                userRoomBean.getTreasure().getList().get(Current_index).setStatus(3);
                adapter.notifyItemChanged(Current_index);
                // mStatus 1 means a claim was answered: the row was marked 3 and the index moves
                // on. A next chest starts its countdown and is marked 0; with none left, the timer
                // view hides.
                Current_index = Current_index + 1;
                if (userRoomBean.getTreasure().getList().size() > Current_index) {
                    countDownTime = userRoomBean.getTreasure().getList().get(Current_index).getTime() * 1000;
                    countdowntimewatch(baoxiangTvTime, (int) countDownTime, true);
                    userRoomBean.getTreasure().getList().get(Current_index).setStatus(0);
                    adapter.notifyItemChanged(Current_index);
                } else {
                    baoxiangTvTime.setVisibility(View.GONE);
                }
            } else {
                // mStatus 0 means the countdown ended: the chest becomes claimable (status 2) and
                // its row is redrawn if the dialog exists.
                userRoomBean.getTreasure().getList().get(Current_index).setStatus(2);
                if (adapter != null) {
                    adapter.notifyItemChanged(Current_index);
                }
            }
        } else if (contractUrl.equals("/user/live/red_packet/receive")) {
            RedBAmount bean = (RedBAmount) result;
            // red_type picks the result dialog: 0 shows the anchor packet result, 1 counts down
            // the share openings and shows the share result.
            if (red_type == 0) {
                //主播的红包
                showOpenRedDialog(bean);
            } else {
                //分享的红包
                red_fx_num = red_fx_num - 1;
                // The room's stored count is kept in step so later readers see the same value.
                if (userRoomBean.getShareRedPacket() != null) {
                    userRoomBean.getShareRedPacket().setNum(red_fx_num);
                }
                kaihongbaoNum.setText(red_fx_num + "");
                // A positive amount shows the share result; zero or less shows the sold-out dialog
                // in mode 2.
                if (bean.getAmount() > 0) {
                    showOpenRedFxDialogYq(bean.getAmount());
                } else {
                    showOpenRedFxDialog(2);
                }
            }

        } else if (contractUrl.equals("/user/handle_follow")) {
            showToast(responseInfo.getMsg());
            //区分是用户关注
            if (gz_id == userRoomBean.getAnchor().getUid()) {
                if (gz_type == 1) {
                    is_follow = 1;
                    watchGz.setText("已关注");

                } else {
                    is_follow = 0;
                    watchGz.setText("关注");
                }
            }
        } else if (contractUrl.equals("/user/live/red_packet/log")) {
            RedEnvelopeLogBean redEnvelopeLogBean = (RedEnvelopeLogBean) result;
            showRedEnvelopeCollectionRecordDiglog(redEnvelopeLogBean);

        } else if (contractUrl.equals("/report/reason")) {
            ReportReasonBean bean = (ReportReasonBean) result;
            // The shared list is cleared and rebuilt, so each entry starts unselected.
            list.clear();
            for (int i = 0; i < bean.data.size(); i++) {
                ReportReasonNewBean bean1 = new ReportReasonNewBean();
                bean1.setName(bean.data.get(i));
                list.add(bean1);
            }
            showReportDialog(list);
        } else if (contractUrl.equals("/user/report")) {
            showToast(responseInfo.getMsg());
        } else if (contractUrl.equals("/user/live/user_info")) {
            InfoBean bean = (InfoBean) result;
            headDialog(bean);
        } else if (contractUrl.equals("/user/live/like")) {

        } else if (contractUrl.equals("/user/virtual_money/recharge")) {
            // A zero pay amount only shows the server message and starts no payment.
            if (mPay_type == 2) {
                WeChatRedBean bean = (WeChatRedBean) result;
                if (bean.getOrder().getPay_amount() == 0) {
                    showToast(responseInfo.getMsg());
                    return;
                }
                LiveUtils.doWeChatPay(bean);
            } else {
                AlipayRedBean bean = (AlipayRedBean) result;
                if (bean.getOrder().getPay_amount() == 0) {
                    showToast(responseInfo.getMsg());
                    return;
                }
                LiveUtils.doAliPay(bean.getPay_res(), this, handler);
            }

        } else if (contractUrl.equals("/user/info/balance")) {

        } else if (contractUrl.equals("/user/live/give_gift")) {
            showToast(responseInfo.getMsg());
        } else if (contractUrl.equals("/user/live/ranking")) {
            //排行数据
            Fansbean = (FansPhWanchBean) result;
            // With no dialog yet the ranking opens; a showing dialog is refreshed. A dismissed
            // dialog only updates Fansbean for the next open.
            if (phdialog == null) {
                showPhDialog();
            } else if (phdialog != null && phdialog.isShowing()) {
                fansPh(Fansbean);
            }
        } else if (contractUrl.equals("/user/live/intimacy/task")) {
            IntimacyAllBean bean = (IntimacyAllBean) result;
            showIntimacyDialog(bean);
        } else if (contractUrl.equals("/user/live/call/invite")) {
            User_call_id_Bean Id_Bean = (User_call_id_Bean) result;
            mCustomPopWindow.dissmiss();
            String text;
            if (callType == 1) {
                text = "正等待对方接受语音连麦邀请";
            } else {
                text = "正等待对方接受视频连麦邀请";
            }
            // The outgoing invite reuses CallDialog, with uid 0 and callid 0 and the waiting text
            // in place of a nickname. The second argument reaches CallDialog as the id its
            // hang-up reports, so the invite's call id goes there.
            showCallDialog(0, Id_Bean.getCall_id(), text, 0);
            // The server message is shown after the waiting dialog opens.
            showToast(responseInfo.getMsg());
        } else if (contractUrl.equals("/user/live/call/finish")) {
            // The user's finish was accepted: the call dialog and bar close, any pusher is
            // released, and the main stream returns to the view matching the room orientation.
            callDialog.dismiss();
            callXiaochuanRL.setVisibility(View.GONE);
            if (livePusher != null) {
                livePusher.stopPusher();
                livePusher.stopCameraPreview(true);
            }
            livePusher = null;
            if (userRoomBean.getHorizontal() == 0) {
                xzIv.setVisibility(View.GONE);
                livePlay.setPlayView(pusherTxCloudView);
            } else {
                xzIv.setVisibility(View.VISIBLE);
                livePlay.setPlayView(pusherTxCloudViewX);
            }
        } else if (contractUrl.equals("/user/live/call/accept")) {
            // Permissions are checked again here. Type 2 previews the camera in yihaomai and plays
            // the anchor in erhaomai; other types push audio only. The push URL is trimmed before
            // use.
            if (lacksPermission(writePermissions)) {
                ActivityCompat.requestPermissions(this, writePermissions, 0);
            } else {
                CallConnetBean call_bean = (CallConnetBean) result;
                livePusher = new TXLivePusher(this);
                mTxLivePushConfig = new TXLivePushConfig();
                if (call_type == 2) {
                    lianmai_view = LayoutInflater.from(this).inflate(R.layout.dialog_macyh, null);
                    TXCloudVideoView localcameraview = (TXCloudVideoView) lianmai_view.findViewById(R.id.erhaomai);
                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                    callDialog.accept("正在视频连麦中");
                    livePusher.startCameraPreview(remoteCameraView);
                    livePlay.setPlayView(localcameraview);
                } else {
                    lianmai_view = LayoutInflater.from(this).inflate(R.layout.dialog_yuyin, null);
                    TXCloudVideoView remoteCameraView = (TXCloudVideoView) lianmai_view.findViewById(R.id.yihaomai);
                    mTxLivePushConfig.enablePureAudioPush(true);
                    mTxLivePushConfig.setVideoResolution(0);
                    callDialog.accept("正在语音连麦中");
                    livePlay.setPlayView(remoteCameraView);
                }
                livePusher.setConfig(mTxLivePushConfig);
                xiaochuan.addView(lianmai_view);
                livePusher.startPusher(call_bean.getPush_url().trim());
            }

        } else if (contractUrl.equals("/user/live/push_success")) {

        } else if (contractUrl.equals("/share_info")) {
            //微信的分享
            shareInfoBean = (ShareInfoBean) result;
            // The reply passes its data to the dialog that asked for it.
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (contractUrl.equals("/share_img")) {
            PosterBean posterBean = (PosterBean) result;
            posterImage = posterBean.image;
            shareDialog.setPosterImage(posterImage);
        } else if (contractUrl.equals("/anchor/live/products/choose")) {
            //直播添加商品弹窗
            AddGoodsBean addGoodsBean = (AddGoodsBean) result;
            // The add-goods dialog is created once; later replies give it the data and the current
            // page.
            if (shopDialog == null) {
                shopDialog = new AddShopDialog(this, addGoodsBean);
                shopDialog.show();
            } else {
                shopDialog.setData(addGoodsBean, page);
                shopDialog.show();
            }

            shopDialog.setmListener(new AddShopDialog.LoadMoredateListener() {
                @Override
                public void LoadMoreData(int a, String k) {
                    // Load-more sets the page and keyword, then requests again with the other
                    // filters unchanged.
                    page = a;
                    keyword = k;
                    getShopList();
                }
            });
        } else if (contractUrl.equals("/anchor/live/product/add")) {
            //添加商品成功
            showToast(responseInfo.getMsg());
        }
    }

    /**
     * Only room requests answered with state 410006 ask for a password. Entering one resends the
     * room request with it; cancelling closes the screen.
     */
    @Override
    public void onStatusError(ResponseInfo info) {
        super.onStatusError(info);
        if (info.getUrl().contains("/user/live/room")) {
            if (info.getState() == 410006) {
                final PayDialogPassWorld payDialogPassWorld = new PayDialogPassWorld(this);
                payDialogPassWorld.show();
                payDialogPassWorld.setOnInputPayPasswrodSuccess(new PayDialogPassWorld.OnInputPayPasswrodSuccess() {
                    @Override
                    public void PaySuccess(String passWorld) {
                        password = passWorld;
                        payDialogPassWorld.dismiss();
                        if (Hawk.contains("im_uid")) {
                            im_uid = Hawk.get("im_uid");
                        }
                        getGetReal(LiveWatch.this, "/user/live/room",
                                new RequestParams().put("id", id).put("password", password).put("im_uid", im_uid).get(), UserRoomBean.class);
                    }

                    @Override
                    public void cencal() {
                        payDialogPassWorld.dismiss();
                        finish();//退出关闭页面
                    }
                });
            }
        }
    }

    /**
     * The single main chest timer; starting a new one cancels the previous main timer.
     */
    private CountDownTimer countDownTimer;
    /**
     * Timers started for rows of the chest dialog; onDestroy cancels them all.
     */
    private List<CountDownTimer> rowTimers = new ArrayList<>();

    /**
     * 实现倒计时
     */
    public void countdowntimewatch(final TextView button, Integer timeInterval, final boolean Flag) {

        // Ticks every 100 ms and shows the remaining time as mm:ss, so 125000 ms reads 02:05. Each
        // tick also overwrites countDownTime, whichever timer it comes from.
        CountDownTimer timer = new CountDownTimer(timeInterval, 100) {
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat formatterDate = new SimpleDateFormat("mm:ss");
                Date date = new Date(millisUntilFinished);
                button.setText(formatterDate.format(date));
                button.setClickable(false);
                countDownTime = millisUntilFinished;
            }

            public void onFinish() {
                // Only the main timer (Flag true) reports status 0 for the current chest when it
                // ends and shows the claim label.
                if (Flag) {
                    setStatusBx(0, userRoomBean.getTreasure().getList().get(Current_index).getTreasure_id());
                    if (baoxiangTvTime != null) {
                        baoxiangTvTime.setText("待领取");
                    }
                }
                button.setClickable(true);
            }
        }.start();
        if (Flag) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = timer;
        } else {
            rowTimers.add(timer);
        }
    }


    /**
     * Requests are dropped once the screen is closing. mStatus records 0 or 1 so the reply knows
     * which case it answers.
     */
    private void setStatusBx(int a, int treasure_id) {
        if (isClose) {
            return;
        }
        mStatus = a;
        getPostRealNoLoading(this, "/user/live/treasure/receive",
                new RequestParams().put("id", id).put("treasure_id", treasure_id + "").put("status", a).get(), BaseVo.class);
    }

    private int mPay_type;

    private GiftDialog giftDialog;

    private AddShopDialog shopDialog;

    private TimerTask task;
    private Timer delayTimer;
    private int count = 0;

    //延时任务
    private void delay() {
        // Each call replaces the pending task and its Timer, so only the last call within 500 ms
        // fires. The Timer thread posts to handler, which does the work on the main thread.
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        delayTimer = new Timer();
        delayTimer.schedule(task, 500);
    }

    /**
     * 更改直播间商品的上下架状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent_shop_id shopEventBus) {
        // Only events tagged "liveshop" are handled: RELEASE posts the release endpoint and
        // EXTENSION the push endpoint for that product in this room.
        if (shopEventBus.tag.equals("liveshop")) {
            switch (shopEventBus.type) {
                case RELEASE:
                    getPostReal(LiveWatch.this, "/anchor/live/product/release",
                            new RequestParams().put("live_id", id).put("live_product_id", shopEventBus.data.getProduct_id()).get(), BaseVo.class);
                    break;
                case EXTENSION:
                    getPostReal(LiveWatch.this, "/anchor/live/product/push",
                            new RequestParams().put("live_id", id).put("live_product_id", shopEventBus.data.getProduct_id()).get(), BaseVo.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An "add_shop_live" event adds the chosen product to this room together with its activity id
     * and type.
     */
    @Override
    public void handlerEvent(EventMsg eventMsg) {
        super.handlerEvent(eventMsg);
        String tag = eventMsg.getMsgType();
        switch (tag) {
            default:
                break;
            case "add_shop_live":
                //直播间添加商品
                AddGoodsBean.DataBean shopdata = (AddGoodsBean.DataBean) eventMsg.getMsgContent();
                getPostReal(LiveWatch.this, "/anchor/live/product/add",
                        new RequestParams().put("live_id", id).put("product_id", shopdata.getProduct_id())
                                .put("activity_id", shopdata.getActivity().getId()).put("activity_type", shopdata.getActivity().getType()).get(), BaseVo.class);
                break;
        }

    }


    /**
     * 监听横屏切换后的功能
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the header, ranking and side buttons. Portrait shows them again but
        // keeps the ranking row hidden.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            headEr.setVisibility(View.GONE);
            catchMore.setVisibility(View.GONE);
            catchClose.setVisibility(View.GONE);
            phAll.setVisibility(View.GONE);

            watchFxBt.setVisibility(View.GONE);
            watchGdBt.setVisibility(View.GONE);
            watchLmBt.setVisibility(View.GONE);
            watchLwBt.setVisibility(View.GONE);
            watchIvCatBt.setVisibility(View.GONE);
            gongnengRight.setVisibility(View.GONE);
        } else {
            headEr.setVisibility(View.VISIBLE);
            catchMore.setVisibility(View.VISIBLE);
            catchClose.setVisibility(View.VISIBLE);
            phAll.setVisibility(View.GONE);
            watchFxBt.setVisibility(View.VISIBLE);
            watchGdBt.setVisibility(View.VISIBLE);
            watchLmBt.setVisibility(View.VISIBLE);
            watchLwBt.setVisibility(View.VISIBLE);
            watchIvCatBt.setVisibility(View.VISIBLE);
            gongnengRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the given player.
     */
    public static void StopPlay(LivePlay p) {
        p.StopPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Broadcasts "play" with the main pull URL and room id.
     */
    private void sendBroadcastPlay() {
        Intent intent = new Intent("play");
        intent.putExtra("msg", userRoomBean.getPull_url());
        intent.putExtra("id", id);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isClose is set first so the manual onFinish below sends no treasure request. Players,
        // pusher, handler messages, the mini timer and all countdown timers are stopped before IM
        // and EventBus are released.
        isClose = true;
        livePlay.StopPlay();
        if (livePlaywatch != null) {
            livePlaywatch.StopPlay();
        }
        if (livePusher != null) {
            livePusher.stopPusher();
            livePusher.stopCameraPreview(true);
            livePusher = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mTickercall != null) {
            stepTimeHandler.removeCallbacks(mTickercall);
        }
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
        for (CountDownTimer timer : rowTimers) {
            timer.cancel();
        }
        rowTimers.clear();
        IMManager.getInstance().unInitialize();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled, not key repeats. The group is left, and a playing
        // live is handed to the floating window before the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            outIM();
            // Leaving a live that is still playing hands the stream to the floating window.
            if (isplay) {
                FloatingWindowService.getInstance().setActivity(this);
                sendBroadcastPlay();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves only while joined. Error 10010, for which the log reports the group as dissolved, is
     * handled like a successful exit.
     */
    private void outIM() {
        if (isIm) {
            IMManager.getInstance().quitGroup(userRoomBean.getRoom_id() + "",
                    new IMManager.Callback() {
                        @Override
                        public void onError(int errCode, String errInfo) {
                            if (errCode == 10010) {
                                Log.e(userRoomBean.getRoom_id() + "", "群已经解散");
                                onSuccess();
                            }

                        }

                        @Override
                        public void onSuccess(
                                Object... args) {
                            showToast("退出成功");
                            isIm = false;
                        }
                    });
        }
    }


    @Override
    protected void onRestart() {
        // Posts the same "close" string that the close button posts.
        super.onRestart();
        EventBus.getDefault().post(new String("close"));
    }


    /*判断连麦权限*/
    public boolean lacksPermission(String[] permissions) {
        // Returns true as soon as any listed permission is not granted; an empty array returns
        // false.
        for (String per : permissions) {
            int res = ContextCompat.checkSelfPermission(this, per);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @BindView(R.id.watch_tou)
    AutoRelativeLayout watchTou;
    @BindView(R.id.watch_wei)
    AutoRelativeLayout watchWei;

    /**
     * Storage, camera and microphone, all required before a call invite or accept.
     */
    private String[] writePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
}
