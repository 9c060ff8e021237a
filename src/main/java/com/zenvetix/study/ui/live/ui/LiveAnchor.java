/*
 * Runs the host side of a live broadcast. It first asks for storage, camera and audio permissions.
 * Once granted, a tap on the start button posts "/anchor/live/start", and its reply starts an
 * elapsed-time ticker, joins the IM group for the returned room and starts the stream pusher.
 * Server calls go out through getGetReal/getPostReal, and onSuccess picks up each reply by request
 * path to open the goods, red-packet, co-host call, profile, admin and mute dialogs or to update
 * state. IM group callbacks installed by IMListener feed the chat, counters, banners, gifts and
 * call windows while on_line is true. Fields such as id, bean, groupID, callDialog, Anchor_call_id
 * and the shared stepTimeHandler tie these flows together, and onDestroy stops the tickers, the
 * pusher, the IM layer and the EventBus subscription.
 */
package com.zenvetix.study.ui.live.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.ShareDialog;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.AddGoodsBean;
import com.zenvetix.study.model.bean.AdminListBean;
import com.zenvetix.study.model.bean.AgreementBean;
import com.zenvetix.study.model.bean.AlipayRedBean;
import com.zenvetix.study.model.bean.Anchor_call_id_Bean;
import com.zenvetix.study.model.bean.BalanceBean;
import com.zenvetix.study.model.bean.CallAnchorjsBean;
import com.zenvetix.study.model.bean.CallsettingBean;
import com.zenvetix.study.model.bean.ForbiddenWordsBean;
import com.zenvetix.study.model.bean.InfoBean;
import com.zenvetix.study.model.bean.LiveAnchorShopBean;
import com.zenvetix.study.model.bean.LiveCallBean;
import com.zenvetix.study.model.bean.LiveEndBean;
import com.zenvetix.study.model.bean.Msg_bean;
import com.zenvetix.study.model.bean.PaiHangBanBean;
import com.zenvetix.study.model.bean.PayResult;
import com.zenvetix.study.model.bean.PosterBean;
import com.zenvetix.study.model.bean.RedPacketLogBean;
import com.zenvetix.study.model.bean.ShareInfoBean;
import com.zenvetix.study.model.bean.StartLivebean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.model.bean.WeChatRedBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.live.adapter.ChatAdapter;
import com.zenvetix.study.ui.live.dialog.AddShopDialog;
import com.zenvetix.study.ui.live.dialog.CallDialog;
import com.zenvetix.study.ui.live.dialog.LiveSettingDialog;
import com.zenvetix.study.ui.live.dialog.OptionPayDialog;
import com.zenvetix.study.ui.live.dialog.RedMoneyDialog;
import com.zenvetix.study.ui.live.dialog.ShopcatDialog;
import com.zenvetix.study.ui.live.uitls.ButtonUtils;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.AnimationuserUtils;
import com.zenvetix.study.ui.live.view.BusEvent_shop_id;
import com.zenvetix.study.ui.live.view.ChatView;
import com.zenvetix.study.ui.live.view.CustomPopWindow;
import com.zenvetix.study.ui.live.view.HeartView;
import com.zenvetix.study.ui.live.view.LivePlay;
import com.zenvetix.study.ui.live.view.LivePushView;
import com.zenvetix.study.ui.login.activity.UserAgreement;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;
import com.zenvetix.study.utils.ChatDialog;
import com.zenvetix.study.utils.TextSizeUtils;
import com.liys.dialoglib.LDialog;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;

import org.dync.giftlibrary.GiftControl;
import org.dync.giftlibrary.widget.CustormAnim;
import org.dync.giftlibrary.widget.GiftModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.customldialog.IOSMsgDialog;

/**
 * 主播端
 */
@ViewInject(contentViewId = R.layout.activity_anchor_live)
public class LiveAnchor extends WrapperBaseActivity implements ShopcatDialog.UpdateDataInterface {
    /**
     * Log tag used only by the orientation listener; other log calls in this class pass literal
     * tags.
     */
    private static final String TAG = "LiveAnchor.class";
    /**
     * Both values come from the launching intent under the keys written by start. id is sent as
     * the live id in most requests and is parsed as an int in ckitem. horizontal equal to "0"
     * hides the rotation hint; any other value turns on the orientation listener, and the value is
     * parsed as an int for setHomeOrientation.
     */
    private String id, horizontal;
    @BindView(R.id.live_push)

    LivePushView livePush;
    /**
     * Reply of "/anchor/live/start", holding the sn shown on screen, the room id and the push url.
     * The mute dialogs later read the room id from it, so those flows only work after the live has
     * started.
     */
    private StartLivebean bean;
    @BindView(R.id.live_star)
    AutoLinearLayout liveStar;
    @BindView(R.id.top_yl)
    AutoRelativeLayout topYl;
    @BindView(R.id.bt_yl)
    AutoLinearLayout btYl;
    @BindView(R.id.jm_id)
    TextView jmId;
    @BindView(R.id.live_preview)
    AutoRelativeLayout livePreview;
    @BindView(R.id.live_xs)
    AutoRelativeLayout liveXs;
    @BindView(R.id.live_over)
    TextView liveOver;
    /**
     * Sent as is_release with "/anchor/live/product"; UpdateDataint sets "0" when the dialog asks
     * for tab 1 and "1" for tab 2.
     */
    private String is_release = "0";//>获取已上架/预览 （未上架=0，已上架=1）
    private UserInfoBean userInfoBean;
    private ShopcatDialog shopcatDialog;
    private CallDialog callDialog;
    private AddShopDialog shopDialog;
    private BaseRecyclerAdapter jinyanAdapter;
    /**
     * Tab last chosen in ShopcatDialog, handed back to the dialog when the product reply creates
     * or refreshes it.
     */
    private int type = 1;
    /**
     * Query values for "/anchor/live/products/choose", built in getShopList. Only page and keyword
     * change, through the AddShopDialog load-more callback; the other filters keep these initial
     * values.
     */
    private int live_id = 0;
    private String cate_id = "";
    private String sort = "";
    private int type_shop = 0;
    private String min_price = "";
    private String max_price = "";
    private String keyword = "";
    private int page = 1;
    private int limit = 10;
    /**
     * Last balance from "/user/info/balance", passed into RedMoneyDialog so the amount input can
     * be shown against it.
     */
    private String balance = "0";
    private String Money = "0";
    /**
     * Red packet kind, set to 0 by the bt_sqhb button and to 1 by bt_fxhb before the balance
     * request. It is sent as "type" with the red packet, and the record list uses the same 0/other
     * split to choose its icon.
     */
    private int type_red = 0;
    /**
     * Follow flag chosen in RedMoneyDialog and sent as need_follow.
     */
    private int need_follow = 0;
    /**
     * Payment method saved in SendRedPacket before the request goes out, because the reply arrives
     * later in onSuccess and needs it to know which bean class was parsed: 2 means WeChatRedBean
     * and 1 means AlipayRedBean.
     */
    private int mPay_type = 1;
    @BindView(R.id.stepTimeTV)
    TextView stepTimeTV;
    /**
     * Wall-clock start times of the live timer and the call timer. The displayed value is the
     * current time minus the start time, so a start of 1000 and a current time of 6000 shows five
     * seconds.
     */
    long startTime = 0;
    long startTimecall = 0;
    /**
     * Handler shared by both self-rescheduling tickers. The live start reply creates it, and each
     * narrow callback creates a new one. onDestroy, the small-window click and the call end
     * callbacks remove the tickers from whichever instance the field holds at that moment.
     */
    private Handler stepTimeHandler;
    private Runnable mTicker;
    private Runnable mTickercall;

    /**
     * True until "/anchor/live/stop" succeeds. Most IM callbacks check it before touching the
     * views, so messages that arrive while the activity is closing leave the UI alone.
     */
    private Boolean on_line = true;
    /**
     * Set only after the group join succeeds and startPusher returns something other than -5.
     * sigout uses it to decide between sending a stop request and simply finishing.
     */
    private Boolean ispush = false;
    @BindView(R.id.heartview)
    HeartView heartview;
    @BindView(R.id.zan_Number)
    TextView zanNumber;
    @BindView(R.id.ren_Number)
    TextView renNumber;
    @BindView(R.id.CK_fz)
    AutoRelativeLayout CKFz;
    @BindView(R.id.CK_shep)
    AutoRelativeLayout CKShep;
    @BindView(R.id.CK_more)
    AutoRelativeLayout CKMore;
    @BindView(R.id.Ck_msg)
    AutoRelativeLayout CkMsg;
    @BindView(R.id.CK_definition)
    AutoRelativeLayout CKDefinition;
    @BindView(R.id.Cv_msg)
    ChatView CvMsg;
    @BindView(R.id.ck_shop_cat)
    AutoRelativeLayout ckShopCat;
    private CustomPopWindow mCustomPopWindow;
    private Dialog mDialog;
    @BindView(R.id.live_back)
    ImageView liveBack;
    @BindView(R.id.CK_setting)
    AutoRelativeLayout CKSetting;
    @BindView(R.id.msg_msg)
    TextView msgMsg;
    @BindView(R.id.ck_red_b)
    AutoRelativeLayout ckRedB;
    @BindView(R.id.iv_red_b)
    ImageView ivRedB;
    /**
     * Beauty and whitening levels last chosen in LiveSettingDialog, both starting at 0, so the
     * dialog reopens showing the values in use.
     */
    private int mBeautyLevel = 0;//美颜值
    private int mWhiteningLevel = 0;//美白值
    @BindView(R.id.gointo_all_tv)
    TextView gointoAllTv;
    @BindView(R.id.live_fans_dj)
    TextView liveFansDj;
    @BindView(R.id.gointo_all_rl)
    AutoRelativeLayout gointoAllRl;
    private RedMoneyDialog redMoneyDialog;
    /**
     * Packet count string from RedMoneyDialog, sent as "num" with the red packet.
     */
    private String num_red;
    @BindView(R.id.msg_msg_b)
    TextView msgMsgB;
    @BindView(R.id.gift_ll)
    AutoLinearLayout giftLl;
    /**
     * Created on the first gift message and reused afterwards; giftModel is rebuilt for each gift.
     */
    private GiftControl giftControl;
    private GiftModel giftModel;

    /**
     * Room id as text, set by the start reply before the join. sendMsg uses it as the IM group,
     * and TabooManagement refuses to open while it is null or empty.
     */
    private String groupID;
    @BindView(R.id.live_bt_dh)
    AutoLinearLayout liveBtDh;
    /**
     * Microphone volume and mirror flag saved from LiveSettingDialog so the next dialog starts
     * from them.
     */
    private int Mic = 0;
    @BindView(R.id.live_settiing)
    AutoLinearLayout liveSettiing;
    private Boolean mjx = false;
    @BindView(R.id.dot_live)
    TextView dotLive;
    @BindView(R.id.dot)
    TextView dot;
    /**
     * User picked for muting in adminDialog. It is held here until "/anchor/live/forbid_msg/list"
     * answers, because that reply carries only the list and jinyanshezhidialogshow also needs the
     * target user.
     */
    private InfoBean jinyaninfo;
    @BindView(R.id.live_fz)
    AutoLinearLayout liveFz;
    @BindView(R.id.xiaochuan)
    FrameLayout xiaochuan;
    /**
     * Player for the co-host's stream. Its view is inflated into lianmai_view and added to the
     * xiaochuan container when a call is accepted or starts, and it is stopped and the container
     * cleared when the call ends.
     */
    private LivePlay livePlay;
    private TXCloudVideoView mPusherView;
    private View lianmai_view;
    /**
     * Reply of "/anchor/live/call_set". It is saved before the call list request goes out so that
     * showCallList and showCallSetting can read the current status and switches.
     */
    private CallsettingBean callsettingBean;
    /**
     * List entry whose accept button was pressed. The accept reply uses its type and user to build
     * the CallDialog.
     */
    private LiveCallBean.DataBean callitembean;
    /**
     * Call id from the invite or accept reply; both hang-up paths send it to
     * "/anchor/live/call/finish".
     */
    private int Anchor_call_id;
    @BindView(R.id.call_xiaochuan_RL)
    AutoRelativeLayout callXiaochuanRL;
    @BindView(R.id.call_xiaochuan_iv)
    CircleImageView callXiaochuanIv;
    @BindView(R.id.call_xiaochuan_tv)
    TextView callXiaochuanTv;
    private ShareDialog shareDialog;
    private ShareInfoBean shareInfoBean;
    /**
     * Avatar url, call type (1 or 2) and user id chosen in showCallxz. They are saved before the
     * invite request because showCallDialog needs them when the invite reply arrives.
     */
    private String Callhead;
    private int Calltype;
    private int Calluid;
    private int call_uid;
    @BindView(R.id.anchor_tv_gg)
    TextView anchorTvGg;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.live_gonggao)
    AutoRelativeLayout liveGonggao;
    @BindView(R.id.tv_zbz)
    AutoRelativeLayout tvZbz;
    @BindView(R.id.ck_lianmai)
    AutoRelativeLayout ckLianmai;
    @BindView(R.id.tv_lianmai)
    TextView tvLianmai;
    @BindView(R.id.xuanzhuangsj)
    AutoLinearLayout xuanzhuangsj;
    /**
     * Exists only when horizontal is not "0".
     */
    private OrientationEventListener mOrientationListener;
    /**
     * Poster url from "/share_img", passed to ShareDialog if that dialog is created after the
     * poster arrived.
     */
    private String posterImage = "";
    /**
     * True while a co-host call is connected. The hang-up callbacks send finish type 1 when it is
     * false and type 2 when it is true.
     */
    private Boolean isConnect = false;
    /**
     * Mute length in seconds. The presets set 600, 1800 or 3600, and the custom option sums days,
     * hours and minutes. The value stays on the activity between dialogs.
     */
    private int duration = 0;
    /**
     * Both counters start at 0 and grow only from IM messages: number gains one per enter-room
     * message, and Fabulousnum gains each like message's count.
     */
    private int number = 0;//进房人数
    private int Fabulousnum = 0;//点赞数量
    BaseRecyclerAdapter aDminAdapter;
    @BindView(R.id.iv_lianmai)
    ImageView ivLianmai;
    @BindView(R.id.iv_db_one)
    ImageView ivDbOne;
    @BindView(R.id.iv_db_two)
    ImageView ivDbTwo;
    @BindView(R.id.iv_db_three)
    ImageView ivDbThree;
    @BindView(R.id.iv_db_four)
    ImageView ivDbFour;
    @BindView(R.id.iv_db_five)
    ImageView ivDbFive;
    @BindView(R.id.iv_db_sex)
    ImageView ivDbSex;
    @BindView(R.id.iv_xz)
    ImageView ivXz;
    @BindView(R.id.iv_shop_cat)
    ImageView ivShopCat;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;


    /**
     * Launches the host screen. The two extras are read back in initDataAndEvent under the same
     * keys.
     */
    public static void start(Context context, String id, String horizontal) {
        Intent intent = new Intent(context, LiveAnchor.class);
        intent.putExtra("id", id);
        intent.putExtra("horizontal", horizontal);
        context.startActivity(intent);
    }


    /**
     * All three must be granted before setup runs; lacksPermission reports true as soon as one is
     * missing.
     */
    private String[] writePermissions = {//存储、照相和录音权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Request code 0 is the one used by initDataAndEvent. After the user answers, the permissions
     * are checked again: if any is still missing the screen closes, otherwise initDataAndEvent
     * runs a second time and now takes the setup branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0://相机权限
                if (lacksPermission(writePermissions)) {
                    finish();
                } else {
                    initDataAndEvent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With any permission missing this only asks for them and returns, so the real setup runs on
     * the later call from onRequestPermissionsResult.
     */
    @Override
    protected void initDataAndEvent() {
        if (lacksPermission(writePermissions)) {

            ActivityCompat.requestPermissions(this, writePermissions, 0);
        } else {
            // Registered only once permissions are held, so the shop events in onEvent reach this
            // activity only after setup; onDestroy unregisters.
            EventBus.getDefault().register(this);
            //从 intent 中获取你想要操作的纯字符串
            id = getIntent().getStringExtra("id");
            horizontal = getIntent().getStringExtra("horizontal");
            anchorTvGg.setSelected(true);
            // Keeps the display on for the whole broadcast while this window is shown.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // horizontal is dereferenced here, so the launching intent has to carry it.
            if (horizontal.equals("0")) {
                xuanzhuangsj.setVisibility(View.GONE);
            } else {
                xuanzhuangsj.setVisibility(View.VISIBLE);
                mOrientationListener = new OrientationEventListener(LiveAnchor.this,
                        SensorManager.SENSOR_DELAY_NORMAL) {
                    @Override
                    public void onOrientationChanged(int rotation) {
                        Log.v(TAG, "Orientation changed to " + rotation);
                        // -1 is the unknown-orientation value of OrientationEventListener. The
                        // hint therefore shows for readings 0 to 179 and hides otherwise; for
                        // example, 90 shows it while 270 or -1 hide it.
                        if (rotation == -1 || rotation >= 180) {
                            xuanzhuangsj.setVisibility(View.GONE);
                        } else {
                            xuanzhuangsj.setVisibility(View.VISIBLE);
                        }
                    }
                };
                // The listener is enabled only when the device can report orientation; otherwise
                // it is kept disabled and the hint stays as set above.
                if (mOrientationListener.canDetectOrientation()) {
                    Log.e(TAG, "Can detect orientation");
                    mOrientationListener.enable();
                } else {
                    Log.e(TAG, "Cannot detect orientation");
                    mOrientationListener.disable();
                }
            }
            // Integer.parseInt throws NumberFormatException if horizontal is not numeric.
            livePush.setHomeOrientation(Integer.parseInt(horizontal));
            // userInfoBean stays null unless it was stored under "userinfobean". The chat click
            // handler below and sendMsg both read it.
            if (Hawk.contains("userinfobean")) {
                userInfoBean = (UserInfoBean) Hawk.get("userinfobean");
            }
            // Tapping a chat line from another user loads that user's profile through getinfo, and
            // the reply opens headDialog. The user's own lines and a uid of 0 are ignored.
            CvMsg.getAdapter().setOnClickitem(new ChatAdapter.OnClickitem() {
                @Override
                public void item(Msg_bean msg_bean) {
                    if (userInfoBean.getUid() != msg_bean.getUid() && userInfoBean.getUid()!=0) {
                        getinfo(msg_bean.getUid() + "");
                    }
                }
            });
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
        //绑定activity
    }

    @OnClick({R.id.CK_shep, R.id.live_preview, R.id.live_star, R.id.live_back, R.id.Ck_msg, R.id.CK_definition,
            R.id.ck_shop_cat, R.id.CK_setting, R.id.call_xiaochuan_RL, R.id.ck_red_b, R.id.CK_fz, R.id.ck_lianmai,
            R.id.live_settiing, R.id.live_fz, R.id.live_over, R.id.CK_more})
    public void onViewClicked(View view) {
        // CK_fz and live_fz both switch the camera, and CK_setting and live_settiing both open the
        // same settings dialog, so each action has a control in both the preview and the live
        // layouts.
        switch (view.getId()) {
            case R.id.CK_shep://>分享直播间
                showShepDialog();
                break;
            case R.id.live_preview://>直播预览
                break;
            case R.id.live_star://>点击发起直播
                // A repeat tap that ButtonUtils reports inside its 10*1000 ms window only shows a
                // toast, so the start request is not sent twice while the first reply is pending.
                if (!ButtonUtils.isFastDoubleClick(R.id.live_star, 10*1000)) {
                    startlive();
                }else{
                    showToast("已开始直播");
                }
                break;
            case R.id.live_back://>关闭链接，返回上一级
                // Stops the pusher and closes the screen directly, without the "/anchor/live/stop"
                // request that sigout sends.
                livePush.stopPusher();
                finish();
                break;
            case R.id.Ck_msg://>点击举行弹窗发送评论
                showInputDialog();
                break;
            case R.id.CK_definition://>切换清晰度
                shwodefinition(CKDefinition);
                break;
            case R.id.ck_shop_cat://>购物车选品
                showshopcatDialog();
                break;
            case R.id.CK_setting://>设置 弹窗
                LiveSetting();

                break;
            case R.id.call_xiaochuan_RL://>点击小窗回到大窗口
                // Returns from the small call window: it hides the window, stops the call ticker
                // that narrow started, and shows the CallDialog that narrow had hidden.
                callXiaochuanRL.setVisibility(View.GONE);
                if (stepTimeHandler != null) {
                    stepTimeHandler.removeCallbacks(mTickercall);
                }
                callDialog.show();
                break;
            case R.id.ck_red_b://>红包
                showHandRedBaoDialog();
                break;
            case R.id.ck_lianmai://>点击弹窗
                // First step of a chain: the call_set reply is saved and then fetches the call
                // list, whose reply opens showCallList.
                getGetReal(this, "/anchor/live/call_set", new RequestParams().get(), CallsettingBean.class);
                break;
            case R.id.CK_fz://>切换摄像头
                livePush.switchCamera();
                break;
            case R.id.live_settiing://>设置按钮
                LiveSetting();
                break;
            case R.id.live_fz://>切换摄像头
                livePush.switchCamera();
                break;
            case R.id.live_over://>结束直播
                sigout();
                break;
            case R.id.CK_more://>点开预览看见更多
                showMore();
                break;

        }
    }

    /**
     * The reply is handled in onSuccess under "/user/live/user_info", which opens headDialog.
     */
    private void getinfo(String uid) {
        getGetReal(this, "/user/live/user_info", new RequestParams().put("uid", uid).get(), InfoBean.class);
    }


    /**
     * The reply drives the whole start sequence in onSuccess: UI switch, timer, group join and
     * stream push.
     */
    private void startlive() {
        getPostReal(this, "/anchor/live/start", new RequestParams().put("id", id).get(), StartLivebean.class);
    }

    /**
     * 0/1 flags that mirror the two switches in showCallSetting; call_set always sends both of
     * them.
     */
    int fans_call = 0;

    /**
     * Sends both call restrictions at once, so each switch change resends the full pair. The reply
     * has no handler branch in onSuccess.
     */
    private void call_set() {
        getPostReal(this, "/anchor/live/call_set/edit", new RequestParams().put("only_fans_call", fans_call)
                .put("only_invite_call", invite_call).get(), BaseVo.class);
    }


    int invite_call = 0;

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
     * 获取产品列表 步骤2
     * <p>
     * host+“anchor/live/products/choose”
     */
    private void getShopList() {
        // page and keyword carry the values set by the last load-more callback, so the
        // AddShopDialog search continues from its current state.
        getGetReal(this, "/anchor/live/products/choose", new RequestParams().put("live_id", live_id)
                .put("cate_id", cate_id).put("sort", sort).put("type", type_shop).put("min_price", min_price)
                .put("max_price", max_price).put("keyword", keyword).put("page", page).put("limit", 10).get(), AddGoodsBean.class);
    }

    /**
     * 测试接口请求
     */
    private void getxiao() {
        getGetRealNoLoading(this, "/test", new RequestParams().get(), BaseVo.class);
    }

    /**
     * The reply numbers the products from 1 and creates or refreshes ShopcatDialog. This method is
     * also called again after a release succeeds, to refresh the list.
     */
    private void showshopcatDialog() {
        /**
         *   >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
         *   步骤 获取直播间的商品列表
         *   <p>
         *   host+“anchor/live/product”
         *   首次传 is_release=0
         *   切换选项卡 已上架/预览 is_release=1
         */
        getGetReal(this, "/anchor/live/product", new RequestParams().put("id", id).put("is_release", is_release).get(), LiveAnchorShopBean.class);

    }

    /**
     * 连麦列表
     */


    private void showCallList(LiveCallBean data, CallsettingBean callsettingBean) {

        // Bottom sheet listing pending co-host requests. Accepting an entry stores it in
        // callitembean, closes the sheet and posts the accept; the accept reply opens CallDialog
        // and starts the player. The settings and toggle buttons open their own dialogs and close
        // this one.
        LDialog dialog = new LDialog(this, R.layout.dialog_call_list).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);


        // The window is first set to match parent; the ratio setters on LDialog then size it to
        // 0.5 of the height and the full width.
        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(attributes);
        dialog.setHeightRatio(0.5);
        dialog.setWidthRatio(1.0);


        RecyclerView call_list_rlv = dialog.getView(R.id.call_list_rlv);
        TextView call_list_settings = dialog.getView(R.id.call_list_settings);
        TextView call_list_gb = dialog.getView(R.id.call_list_gb);
        // The toggle label follows the current status: 0 shows the enable text, and any other
        // value shows the disable text.
        if (callsettingBean.getCall_status() == 0) {
            call_list_gb.setText("开启连麦");
        } else {
            call_list_gb.setText("关闭连麦");
        }

        BaseRecyclerAdapter<LiveCallBean.DataBean> adapter = new BaseRecyclerAdapter<LiveCallBean.DataBean>(this, R.layout.item_call_list, data.data) {
            @Override
            public void convert(BaseViewHolder holder, LiveCallBean.DataBean dataBean) {
                holder.setText(R.id.call_list_item_name, dataBean.getUser().getNickname());
                holder.setText(R.id.call_list_item_xq, dataBean.getDesc());
                holder.setImageByUrl(R.id.call_list_item_iv, dataBean.getUser().getAvatar());
                holder.getView(R.id.call_list_item_js).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callitembean = dataBean;

                        dialog.dismiss();
                        getPostReal(LiveAnchor.this, "/anchor/live/call/accept", new RequestParams().put("call_id", dataBean.getCall_id() + "").get(), CallAnchorjsBean.class);


                    }
                });
            }
        };
        call_list_rlv.setLayoutManager(new LinearLayoutManager(this));
        call_list_rlv.setAdapter(adapter);

        call_list_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallSetting();
                dialog.dismiss();
            }
        });
        call_list_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCall(callsettingBean);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Asks for confirmation before changing the call feature. The title and message are chosen by
     * call_status, and confirming posts the opposite state: type 1 when the status is 0, type 0
     * otherwise. callsettingBean is not changed here; ck_lianmai fetches a fresh one next time.
     */
    private void closeCall(CallsettingBean callsettingBean) {
        String name = "";
        String msg = "";
        if (callsettingBean.getCall_status() == 0) {
            name = "确定开启连麦功能吗";
            msg = "开启后将可以接受到用户发起的连麦申请";
        } else {
            name = "确定要关闭连麦功能吗";
            msg = "关闭后将断开所有连麦，并自动拒绝 用户发起的连麦申请";
        }

        IOSMsgDialog.Companion.init(getSupportFragmentManager())
                .setTitle(name)
                .setMessage(msg)
                .setNegativeButton("取消", view -> {
                })
                .setPositiveButton("确定", view -> {
                    if (callsettingBean.getCall_status() == 0) {
                        getPostReal(LiveAnchor.this, "/anchor/live/call_status/edit"
                                , new RequestParams().put("type", 1).get(), BaseVo.class);
                    } else {
                        getPostReal(LiveAnchor.this, "/anchor/live/call_status/edit"
                                , new RequestParams().put("type", 0).get(), BaseVo.class);
                    }
                })
                .show();

    }

    /**
     * Bottom sheet with two switches for the call restrictions, each of which sends call_set on
     * change.
     */
    private void showCallSetting() {
        LDialog dialog = new LDialog(this, R.layout.dialog_call_setting).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(attributes);
        dialog.setHeightRatio(0.5);
        dialog.setWidthRatio(1.0);


        Switch only_fans_call = dialog.getView(R.id.only_fans_call);
        Switch only_invite_call = dialog.getView(R.id.only_invite_call);

        // The switches are set before their listeners are attached, so restoring the saved state
        // sends no request.
        if (callsettingBean != null) {
            if (callsettingBean.getOnly_fans_call() == 0) {
                only_fans_call.setChecked(false);
            } else {
                only_fans_call.setChecked(true);
            }
            if (callsettingBean.getOnly_invite_call() == 0) {
                only_invite_call.setChecked(false);
            } else {
                only_invite_call.setChecked(true);
            }
        }


        // Each toggle updates its own flag and then posts both flags through call_set.
        only_fans_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fans_call = 1;
                } else {
                    fans_call = 0;
                }
                call_set();
            }
        });

        only_invite_call.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    invite_call = 1;
                } else {
                    invite_call = 0;
                }
                call_set();
            }
        });

        dialog.show();
    }

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
     * 步骤 红包弹窗
     * <p>
     */
    private void showHandRedBaoDialog() {
        // Red packet menu. Its three buttons share the btn listener, which dismisses the sheet
        // through mDialog. bt_sqhb and bt_fxhb set type_red and fetch the balance, whose reply
        // opens RedMoneyDialog; bt_ckjl fetches the packet log.
        View localinflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_b, null);

        mDialog = new Dialog(this, R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(mDialog, localinflate, this);


        TextView bt_sqhb = localinflate.findViewById(R.id.bt_sqhb);
        TextView bt_fxhb = localinflate.findViewById(R.id.bt_fxhb);
        TextView bt_ckjl = localinflate.findViewById(R.id.bt_ckjl);

        bt_sqhb.setOnClickListener(btn);
        bt_fxhb.setOnClickListener(btn);
        bt_ckjl.setOnClickListener(btn);

    }

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
     * 步骤 展示分享直播弹窗
     */
    private void showShepDialog() {
        // The dialog is created once, with whatever share info and poster are held at that moment.
        // Its callbacks request "/share_info" and "/share_img" with type 5 and this live id, and
        // onSuccess pushes each result into the same dialog instance.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, shareInfoBean, posterImage);
        }
        shareDialog.show();
        shareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void weChatData() {
                getGetReal(LiveAnchor.this, "/share_info", new RequestParams().put("type", 5).put("id", id).get(), ShareInfoBean.class);
            }

            @Override
            public void pictureData() {
                getGetReal(LiveAnchor.this, "/share_img", new RequestParams().put("type", 5).put("id", id).get(), PosterBean.class);
            }
        });
    }

    /**
     * 显示底部评论输入dialog
     */
    private void showInputDialog() {

        // Only non-empty input is sent, and it is passed with an empty gift url, which makes
        // sendMsg build a normal chat bean.
        ChatDialog chatDialog = new ChatDialog();
        chatDialog.show(getSupportFragmentManager(), "chatdialog");
        chatDialog.setDismissListener(new ChatDialog.DismissListener() {
            @Override
            public void onDismiss(Window window) {
                LiveUtils.hideSoftKeyBoard(window);
            }

            @Override
            public void inputSting(String stings) {
                if (!stings.isEmpty()) {
                    sendMsg(stings, "");
                }
            }
        });
    }

    /**
     * >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
     * 步骤 直播间更多 展示
     * <p>
     */
    private void showMore() {
        // More menu: the first item opens SalesRanking with 0, the second with 3, the third opens
        // mute management, and cancel dismisses. mDialog now points at this sheet, which is what
        // btn dismisses.
        View localinflate = LayoutInflater.from(this).inflate(R.layout.dialog_live_more, null);

        mDialog = new Dialog(this, R.style.dialog_popup_bottom);
        LiveUtils.shouDialog(mDialog, localinflate, this);


        TextView more_cancel = localinflate.findViewById(R.id.more_cancel);
        AutoLinearLayout more_yi = localinflate.findViewById(R.id.more_yi);
        AutoLinearLayout more_er = localinflate.findViewById(R.id.more_er);
        AutoLinearLayout more_san = localinflate.findViewById(R.id.more_san);

        more_cancel.setOnClickListener(btn);
        more_yi.setOnClickListener(btn);
        more_er.setOnClickListener(btn);
        more_san.setOnClickListener(btn);

    }


    //清晰度弹窗
    private void shwodefinition(View view) {
        // Quality popup. Its three options go through btn, which calls setVideoResolution with 1,
        // 2 or 3 and dismisses the popup.
        View contentView2 = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_definition, null);
        TextView CQ = contentView2.findViewById(R.id.cq);
        TextView GQ = contentView2.findViewById(R.id.gq);
        TextView BZ = contentView2.findViewById(R.id.bz);
        CQ.setOnClickListener(btn);
        GQ.setOnClickListener(btn);
        BZ.setOnClickListener(btn);

        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView2)
                .size(300, 600)
                .create();

        // The offsets lift the popup above the button and shift it left by a quarter of the button
        // width. For example, a 120×80 button with a popup reporting a height of 600 gives offsets
        // -30 and -680.
        mCustomPopWindow.showAsDropDown(view, -(view.getWidth() / 4), -(view.getHeight() + mCustomPopWindow.getHeight()));
    }

    /**
     * 设置弹窗
     */
    private void LiveSetting() {
        // Opens the settings dialog seeded with the saved beauty, whitening, mic and mirror
        // values. Each callback stores the new value and applies it to the pusher at once. The
        // filter id is applied but not stored, so the dialog cannot be seeded with it.
        LiveSettingDialog dialog = new LiveSettingDialog(this, mBeautyLevel, mWhiteningLevel, Mic, mjx);
        dialog.show();
        dialog.setmOnSelectCallback(new LiveSettingDialog.OnLiveSettingSelect() {
            @Override
            public void setBeautyFilter(int progress, int whitening) {
                mBeautyLevel = progress;
                mWhiteningLevel = whitening;
                // The whitening value is passed as both the second and the third argument.
                livePush.setBeautyFilter(progress, whitening, whitening);
            }

            @Override
            public void setFilter(int id) {
                livePush.setFilter(id);

            }

            @Override
            public void setMic(int volume) {
                Mic = volume;
                livePush.setMic(volume);
            }

            @Override
            public void setMirror(Boolean mirror) {
                mjx = mirror;
                livePush.setMirror(mirror);
            }
        });
    }

    /**
     * 房间禁言管理
     */
    private void TabooManagement() {
        // groupID is only set after the start reply, so before that this shows a toast instead of
        // opening the screen.
        Log.i("duan==room", "房间号2== " + groupID);
        if (groupID == null || groupID.isEmpty()) {
            showToast("房间号未获取到");
            return;
        }
        TabooManagementActivity.start(this, groupID);
    }

    /**
     * 销售排行
     */

    private void SalesRanking(int type) {
        // Passes the live id and the entry type picked in the More menu (0 or 3).
        SalesRankingActivity.start(this, id, type);
    }


    /**
     * 红包记录展示
     */
    private void showRedBRecordDiglog(RedPacketLogBean data) {
        // Shows the red packet history in a plain Dialog stored in mDialog, so the cancel_record
        // button handled by btn can close it. Outside touches do not close it.
        View localinflate = LayoutInflater.from(this).inflate(R.layout.dialog_red_b_record, null);

        mDialog = new Dialog(this);
        RecyclerView red_b_record_rlv = localinflate.findViewById(R.id.red_b_record_rlv);

        BaseRecyclerAdapter<RedPacketLogBean.DataBean> adapter = new BaseRecyclerAdapter<RedPacketLogBean.DataBean>(this, R.layout.item_red_log, data.data) {
            @Override
            public void convert(BaseViewHolder holder, RedPacketLogBean.DataBean dataBean) {
                holder.setText(R.id.item_red_log_tv_yi, dataBean.getType_name());
                holder.setText(R.id.item_red_log_tv_er, dataBean.getAdd_time());
                holder.setText(R.id.item_red_log_tv_san, dataBean.getAmount());
                // Shows received over total; for example, 3 received out of 10 reads as that label
                // followed by "3/10".
                holder.setText(R.id.item_red_log_tv_si, "已领" + dataBean.getReceive_num() + "/" + dataBean.getNum());
                if (dataBean.getType() == 0) {
                    holder.setImageResource(R.id.item_red_log_iv, R.mipmap.qhb);
                } else {
                    holder.setImageResource(R.id.item_red_log_iv, R.mipmap.fxhb);
                }
            }
        };
        red_b_record_rlv.setLayoutManager(new LinearLayoutManager(this));
        red_b_record_rlv.setAdapter(adapter);

        ImageView cancel_record = localinflate.findViewById(R.id.cancel_record);
        cancel_record.setOnClickListener(btn);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.setContentView(localinflate);
        mDialog.show();
    }

    /**
     * 展示发红包的界面输入
     */
    private void showRedBDiglog(int type, String balance) {
        // The dialog is stored in a field because the pay-method callback, the pay_success event
        // and the send reply all dismiss it. Confirming saves the amount, count and follow flag,
        // hides the keyboard and opens the pay-method choice.
        redMoneyDialog = new RedMoneyDialog(this, type, balance);

        redMoneyDialog.show();
        redMoneyDialog.setPaymentListener(new RedMoneyDialog.PaymentListener() {
            @Override
            public void paymenting(String amount, String number, int needFollowInt, Window window, String payDescription) {

                LiveUtils.hideSoftKeyBoard(window);
                Money = amount;
                num_red = number;
                need_follow = needFollowInt;
                hideInput();
                showOptionPayDialog(amount, payDescription);
            }
        });
    }

    /**
     * 展示支付方式
     */
    private void showOptionPayDialog(String money, String payDescription) {
        // SendRedPacket closes the amount dialog, records payType in mPay_type and posts the
        // packet with the live id, count, amount, type_red, follow flag, pay type and use_balance
        // flag. The reply is parsed as WeChatRedBean when payType is 2 and as AlipayRedBean
        // otherwise.
        OptionPayDialog optionPayDialog = new OptionPayDialog(this, money, payDescription);
        optionPayDialog.show();
        optionPayDialog.setmListener(new OptionPayDialog.SendRedPacketListener() {
            @Override
            public void SendRedPacket(int userOnePay, int payType) {
                if (redMoneyDialog.isShowing()) {
                    redMoneyDialog.dismiss();
                }
                //post:/anchor/live/red_packet/send

                mPay_type = payType;
                getPostReal(LiveAnchor.this, "/anchor/live/red_packet/send",
                        new RequestParams().put("live_id", id).put("num", num_red)
                                .put("amount", money).put("type", type_red).put("need_follow", need_follow)
                                .put("pay_type", payType).put("use_balance", userOnePay).get(), payType == 2 ? WeChatRedBean.class : AlipayRedBean.class);
            }

            @Override
            public void PaymentagreementListener() {
                Intent intent = new Intent(LiveAnchor.this, UserAgreement.class);
                intent.putExtra("type", "pay");
                startActivity(intent);
            }
        });
    }

//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
//    步骤 直播间商品操作监听

    @Override
    public void UpdateDataint(int type) {
        // Tab change from ShopcatDialog. The tab is saved first so that the reply refreshes the
        // dialog on the right tab; 1 reloads with is_release "0", 2 with "1", and other values
        // only record the tab.
        this.type = type;
        if (type == 1) {
            is_release = "0";
            showshopcatDialog();
        } else if (type == 2) {
            is_release = "1";
            showshopcatDialog();
        }
    }

    @Override
    public void AddShop() {
        // Opens the goods picker: the reply creates or refreshes AddShopDialog.
        getShopList();

    }

    @Override
    public void ckitem(LiveAnchorShopBean.DataBean dataBean) {
        // Opens product details with the product id, its activity type as text and the live id.
        // The live id is parsed as an int here, so a non-numeric id throws.
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("id",dataBean.getId());
        intent.putExtra("type",dataBean.getActivity().getType()+"");
        intent.putExtra("Liveid",Integer.parseInt(id));
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent_shop_id busEvent_shop_id) {

        // Only events tagged "liveshop" are handled. RELEASE posts the release, and its reply
        // reloads the product list; EXTENSION posts the push, whose reply needs no handling. Both
        // send the event's product id as live_product_id.
        if (busEvent_shop_id.tag.equals("liveshop")) {
            switch (busEvent_shop_id.type) {
                case RELEASE://>上架 post:/anchor/live/product/release
                getPostReal(this, "/anchor/live/product/release", new RequestParams().put("live_id", id).put("live_product_id", busEvent_shop_id.data.getProduct_id()).get(), BaseVo.class);
                    break;
                case EXTENSION://>推广 post:/anchor/live/product/push
                getPostReal(this, "/anchor/live/product/push", new RequestParams().put("live_id", id).put("live_product_id", busEvent_shop_id.data.getProduct_id()).get(), BaseVo.class);
                    break;
            }
        }
    }

    @Override
    public void handlerEvent(EventMsg eventMsg) {
        // pay_success closes the red packet amount dialog. add_shop_live posts the chosen product
        // together with its activity id and activity type, and the reply shows the server message
        // as a toast.
        String mkey = eventMsg.getMsgType();

        if (mkey.equals("pay_success")) {//>>>>>>>>>>>>>>>>>监听支付成功

            redMoneyDialog.dismiss();

        } else if (mkey.equals("add_shop_live")) {
            AddGoodsBean.DataBean msgContent = (AddGoodsBean.DataBean) eventMsg.getMsgContent();
            //------------添加售品成功后 调用接口 post：/anchor/live/product/add
            getPostReal(this, "/anchor/live/product/add", new RequestParams().put("live_id", id).put("product_id", msgContent.getProduct_id()).put("activity_id",
                    msgContent.getActivity().getId()).put("activity_type", msgContent.getActivity().getType()).get(), BaseVo.class);
        }


    }


    /**
     * 发送聊天消息：加入本地消息列表并发送到群组
     */
    public void sendMsg(String msg, String gift_url) {
        // For a non-empty msg the bean is labelled as the host with level 0, and the name and uid
        // come from userInfoBean. For an empty msg the bean stays null, so null is added to the
        // chat and Gson turns it into the text null, which is still sent.
        Msg_bean msgBean = null;
        if (!msg.isEmpty()) {
            msgBean = new Msg_bean();
            msgBean.setLevel(0);
            msgBean.setLevel_name("主播");
            msgBean.setMsg(msg);
            msgBean.setName(userInfoBean.getNickname());
            msgBean.setUid(userInfoBean.getUid());

        }
        // The message is added locally before the IM send, so it appears even if sending fails;
        // send results are only logged.
        CvMsg.addMsg(msgBean, gift_url);
        Gson gson = new Gson();
        String json = gson.toJson(msgBean);
        IMManager.getInstance().sendGroupTextMessage(groupID, json, new IMManager.Callback() {

            @Override
            public void onSuccess(Object... args) {
                Log.d("IMManager", "sendMsg success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.d("IMManager", "sendMsg " + desc);
            }
        });
    }

    private void IMListener() {
        // Installs a single listener on the IMManager singleton, called after a successful group
        // join or after IM re-initialises following a join error. Most handlers return early when
        // on_line is false.
        IMManager.getInstance().setIMMessageListener(new IMManager.IMMessageListener() {
            @Override
            public void onGroupTextMessage(String message) {
                Log.e("text", message);
                if (on_line) {
                    // Plain text messages are added with a null bean and the raw text as the
                    // second argument.
                    CvMsg.addMsg(null, message);

                }

            }

            @Override
            public void onGroupEnterRoomMessage(int Level, String Title_name, String Nick_name, String Msg) {
                if (on_line) {
                    gointoAllRl.setVisibility(View.VISIBLE);
                    // Each enter message adds one to the local viewer count, so 12 shown becomes
                    // 13.
                    number = number + 1;
                    renNumber.setText(number + "");
                    // Level 0 gets the host prefix. Levels 1 to 5 each get a fixed banner colour
                    // below, and any other level keeps the previous background.
                    if (Level == 0) {
                        gointoAllTv.setText("主播" + Msg);
                    } else {
                        gointoAllTv.setText(Nick_name + Msg);
                    }
                    liveFansDj.setText(Title_name);
                    LiveUtils.setbg_type(liveFansDj, Level, LiveAnchor.this);
                    switch (Level) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllRl, "#FDBDBE");

                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllRl, "#55EA94");

                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllRl, "#DCAFFE");

                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllRl, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllRl, "#46E1FF");
                            break;


                    }

                    // Shows the banner for 3000 ms through AnimationuserUtils.
                    AnimationuserUtils.show(gointoAllRl, 3 * 1000, LiveAnchor.this,gointoAllTv);
                }

            }

            @Override
            public void onGroupLikeMessage(int likeCount, String Nick_name, String Avater) {
                if (on_line) {
                    // Likes accumulate: messages of 5 and then 3 show 8.
                    Fabulousnum = Fabulousnum + likeCount;
                    zanNumber.setText(Fabulousnum + "");
                    heartview.addHeart(likeCount);
                }
            }

            @Override
            public void onGroupRandomRedPacketMessage(int money_Type) {
                Log.e("level:", String.format("%s", money_Type));

            }

            @Override
            public void onGroupGiftMessage(int userId, String Nike_name, String Name, int giftId, int giftNumber, String giftUrl, String Avertar, String gift_url) {
                if (on_line) {
                    // The gift line goes into the chat first, then the animated gift panel is fed.
                    CvMsg.addMsg(null, Nike_name + Name + "给主播 +" + giftNumber);

                    if (giftControl == null) {
                        giftControl = new GiftControl(LiveAnchor.this);
                        giftControl.setGiftLayout(giftLl, 3).setHideMode(false)//控制礼物框隐藏模式
                                .setCustormAnim(new CustormAnim());//自定义礼物动画进出场效果
                    }

                    //传入礼物对象实体进入动画效果
                    giftModel = new GiftModel();
                    giftModel.setGiftId(giftId + "").setGiftName(Name).setGiftCount(giftNumber).setGiftPic(giftUrl)
                            .setSendUserId(userId + "").setSendUserName(Nike_name).setSendUserPic(Avertar)
                            .setSendGiftTime(System.currentTimeMillis()).setCurrentStart(false).setSn(Integer.parseInt(gift_url));
                    giftControl.loadGift(giftModel);
                }
            }

            @Override
            public void onGroupMessage(String str_json) {
                // Empty payloads are dropped before the on_line check. Otherwise the JSON is
                // parsed as Msg_bean, the same shape that sendMsg sends.
                if (str_json.isEmpty()) return;
                if (on_line) {
                    Gson gson = new Gson();
                    Msg_bean msgBean = gson.fromJson(str_json, Msg_bean.class);
                    CvMsg.addMsg(msgBean, "");
                }

            }

            @Override
            public void onGroupShareMessage(int Level, String Title_name, String Nick_name, String Msg) {

                if (on_line) {
                    // Share, buy and follow messages use level 6 for the host prefix, whereas
                    // enter messages use level 0. They reuse the banner and colours but do not
                    // change the viewer count.
                    if (Level == 6) {
                        gointoAllTv.setText("主播" + Msg);
                    } else {
                        gointoAllTv.setText(Nick_name + Msg);
                    }
                    liveFansDj.setText(Title_name);
                    LiveUtils.setbg_type(liveFansDj, Level, LiveAnchor.this);
                    switch (Level) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllRl, "#FDBDBE");

                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllRl, "#55EA94");

                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllRl, "#DCAFFE");

                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllRl, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllRl, "#46E1FF");
                            break;


                    }
                    AnimationuserUtils.show(gointoAllRl, 3 * 1000, LiveAnchor.this,gointoAllTv);
                }

            }

            @Override
            public void onGroupBuyGoodsMessage(int Level, String Title_name, String Nick_name, String Msg) {
                if (on_line) {
                    if (Level == 6) {
                        gointoAllTv.setText("主播" + Msg);
                    } else {
                        gointoAllTv.setText(Nick_name + Msg);
                    }
                    liveFansDj.setText(Title_name);
                    LiveUtils.setbg_type(liveFansDj, Level, LiveAnchor.this);
                    switch (Level) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllRl, "#FDBDBE");

                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllRl, "#55EA94");

                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllRl, "#DCAFFE");

                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllRl, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllRl, "#46E1FF");
                            break;


                    }


                    AnimationuserUtils.show(gointoAllRl, 3 * 1000, LiveAnchor.this,gointoAllTv);
                }
            }

            @Override
            public void onGroupLiveEndMessage(String Living_msg, int live_status, int Save_time) {

            }

            @Override
            public void onGroupRedPacketNum(int num) {

            }

            @Override
            public void onGroupShareRedPacketMessage(int num) {

            }

            @Override
            public void onGroupFollowMessage(int Level, String Title_name, String Nick_name, String Msg) {
                if (on_line) {
                    if (Level == 6) {
                        gointoAllTv.setText("主播" + Msg);
                    } else {
                        gointoAllTv.setText(Nick_name + Msg);
                    }
                    liveFansDj.setText(Title_name);
                    LiveUtils.setbg_type(liveFansDj, Level, LiveAnchor.this);
                    switch (Level) {
                        case 1:
                            TextSizeUtils.setbg(gointoAllRl, "#FDBDBE");

                            break;
                        case 2:
                            TextSizeUtils.setbg(gointoAllRl, "#55EA94");

                            break;
                        case 3:
                            TextSizeUtils.setbg(gointoAllRl, "#DCAFFE");

                            break;
                        case 4:
                            TextSizeUtils.setbg(gointoAllRl, "#FF6FB6");
                            break;
                        case 5:
                            TextSizeUtils.setbg(gointoAllRl, "#46E1FF");
                            break;


                    }

                    AnimationuserUtils.show(gointoAllRl, 3 * 1000, LiveAnchor.this,gointoAllTv);
                }
            }

            @Override
            public void onGroupCallNum(int Rtc_count, int Call_type) {
                Log.e("num:", String.format("%s", Rtc_count));
                Log.e("type:", String.format("%s", Call_type));
                if (on_line) {
                    ckLianmai.setVisibility(View.VISIBLE);

                    // tvLianmai holds the pending request count as text, and that text must parse
                    // as an int. Type 0 subtracts Rtc_count and hides the badge at zero; any other
                    // type adds Rtc_count and shows it. For example, "2" plus 1 gives "3", and "1"
                    // minus 1 gives "0" and hides it.
                    String mLianmai_num = tvLianmai.getText().toString();
                    if (Call_type == 0) {
                        int i = Integer.parseInt(mLianmai_num);
                        i = i - Rtc_count;
                        tvLianmai.setText(i + "");
                        if (i == 0) {
                            tvLianmai.setVisibility(View.GONE);
                        }
                    } else {
                        int i = Integer.parseInt(mLianmai_num);
                        i = i + Rtc_count;
                        tvLianmai.setVisibility(View.VISIBLE);
                        tvLianmai.setText(i + "");
                    }
                }
            }

            @Override
            public void onGroupIntimacy(int userId, String userName, int level) {
                if (on_line) {
                    // Shows the intimacy level in msgMsg and passes STATE_HIDDEN with 30000 to
                    // AnimationuserUtils.
                    msgMsg.setVisibility(View.VISIBLE);
                    msgMsg.setText("亲密度达到" + level);
                    AnimationuserUtils.showAndHiddenAnimation(msgMsg, AnimationuserUtils.AnimationState.STATE_HIDDEN, 30000);
                }
            }

            @Override
            public void onGroupCallFinish(String Call_msg) {

                // The toast is shown even when offline. The rest resets the call: the connected
                // flag, the dialog, the call ticker, the small window and the player. livePlay is
                // set to null so that the next call builds a new one.
                Log.e("onGroupCallFinish:", Call_msg);
                showToast(Call_msg);
                if (on_line) {
                    isConnect = false;
                    callDialog.dismiss();
                    if (mTickercall != null) {
                        stepTimeHandler.removeCallbacks(mTickercall);
                    }
                    callXiaochuanRL.setVisibility(View.GONE);
                    if (livePlay != null) {

                        livePlay.StopPlay();

                        xiaochuan.removeAllViews();


                    }
                    livePlay = null;
                }
            }

            @Override
            public void onGroupCallRefuse(String call_msg) {
                // Refused request: closes the call dialog and small window and stops the call
                // ticker. No player has been started at this stage in the shown paths.
                if (on_line) {
                    showToast(call_msg);
                    callDialog.dismiss();
                    callXiaochuanRL.setVisibility(View.GONE);
                    if (mTickercall != null) {
                        stepTimeHandler.removeCallbacks(mTickercall);
                    }
                }
            }

            @Override
            public void onGroupAnchorCall(int mcall_type, int mAnchor_uid, String callInvite_msg, int call_status) {

                Log.e("onGroupAnchorCall:", "onGroupAnchorCall");
            }

            @Override
            public void onGroupAnchorCallCancel(String callInvite_msg) {

                Log.e("onGroupAnchorCall:", "onGroupAnchorCall");
            }

            @Override
            public void onGroupAnchorAcceptCall(int mCall_type, int Call_time, String anchor_call_msg) {

            }

            @Override
            public void onGroupAnchorCallStart(String pullUrl, String userName, String callMsg, int callType) {
                // A call started by IM marks the call as connected, reopens the dialog if it is
                // hidden, sets the voice text for type 1 and the video text otherwise, and plays
                // pullUrl in a freshly inflated view added to xiaochuan.
                if (on_line) {
                    isConnect = true;
                    if (!callDialog.isShowing()) {
                        callDialog.show();
                    }
                    if (callType == 1) {
                        callDialog.accept("正在语音连麦中");
                    } else {
                        callDialog.accept("正在视频连麦中");
                    }

                    lianmai_view = LayoutInflater.from(LiveAnchor.this).inflate(R.layout.dialog_xiaochuanpush, null);
                    mPusherView = lianmai_view.findViewById(R.id.xiaochuan_bofangqi);
                    livePlay = new LivePlay(LiveAnchor.this);
                    livePlay.setPlayView(mPusherView);
                    livePlay.startPlay(pullUrl);
                    xiaochuan.addView(lianmai_view);
                }
            }

            @Override
            public void onGroupAnchorCallEnd(String callMsg, String userName, int callType) {
                // Runs regardless of on_line and only shows a toast and closes the dialog; the
                // player is released by onGroupCallFinish or by the finish reply.
                showToast("已断开连麦");
                callDialog.dismiss();
            }

            @Override
            public void onGroupUserAcceptCall(String userName, int userId, int callType, String userAccept_msg) {
                // Same setup as onGroupAnchorCallStart, except that userAccept_msg is used as the
                // stream url to play.
                Log.e("onGroupUserAcceptCall", String.valueOf(on_line));
                if (on_line) {
                    isConnect = true;
                    if (!callDialog.isShowing()) {
                        callDialog.show();
                    }
                    if (callType == 1) {
                        callDialog.accept("正在语音连麦中");
                    } else {
                        callDialog.accept("正在视频连麦中");
                    }


                    lianmai_view = LayoutInflater.from(LiveAnchor.this).inflate(R.layout.dialog_xiaochuanpush, null);
                    mPusherView = lianmai_view.findViewById(R.id.xiaochuan_bofangqi);
                    livePlay = new LivePlay(LiveAnchor.this);
                    livePlay.setPlayView(mPusherView);
                    livePlay.startPlay(userAccept_msg);
                    xiaochuan.addView(lianmai_view);
                }
            }

            @Override
            public void onGroupGiftRankingMessage(List<PaiHangBanBean> listdata) {

            }

            @Override
            public void onGroupGoodsMessage(String mActivity_msg, int mProduct_id, String mProduct_img, String mProduct_price, String mProduct_name, int ActivityPrice, int mActivityId, int mSales_numActivity) {

            }


        });
    }

    @Override
    public void onSuccess(ResponseInfo response, BaseVo obj) {
        super.onSuccess(response, obj);
        // Replies are matched by request path. The start, release and push paths use contains, and
        // the rest use exact equals; "/anchor/live/product" needs equals because the release and
        // push paths contain it. The start branch comes first, so its contains check wins for any
        // path containing it.
        String url = response.getUrl();//获取链接头，用作判断解析、处理数据相关标志
        if (url.contains("/anchor/live/start")) {
            // Switches from the preview controls to the live controls and shows the room sn.
            bean = (StartLivebean) obj;
            topYl.setVisibility(View.GONE);
            btYl.setVisibility(View.GONE);
            liveXs.setVisibility(View.VISIBLE);
            jmId.setText("ID:" + bean.getSn());

            stepTimeTV.setText("00:00:00");
            stepTimeHandler = new Handler();
            startTime = System.currentTimeMillis();
            // Each run shows elapsed wall time and reschedules itself for the next whole second of
            // uptime. For example, an uptime of 12345 gives advanceTime 655, so the next run is at
            // 13000. The direct run() call fills the display at once.
            mTicker = new Runnable() {
                public void run() {
                    long millis = System.currentTimeMillis() - startTime;
                    String time_count = LiveUtils.showTimeCount(millis);
                    stepTimeTV.setText(time_count);
                    long newtime = SystemClock.uptimeMillis();
                    long advanceTime = 1000 - newtime % 1000;
                    // 在下一个整秒时再次执行此runable对象
                    stepTimeHandler.postAtTime(mTicker, newtime + advanceTime);
                }
            };
            mTicker.run();
            // groupID is set before the join so that sendMsg and mute management can use the room
            // at once.
            groupID = bean.getRoom_id() + "";
            Log.i("duan==room", "房间号== " + groupID);
            // The stream starts only after the group join succeeds; a return of -5 from
            // startPusher shows a toast and leaves ispush false. On a join error, IM is
            // re-initialised with the stored im_uid and user_sig and the listener is installed,
            // but the pusher is not started on that path.
            IMManager.getInstance().jionGroup(bean.getRoom_id() + "", new IMManager.Callback() {
                @Override
                public void onSuccess(Object... args) {
                    Log.e("LiveAnchor.class", "推流地址====" + bean.getPush_url());
                    int resultInt = livePush.startPusher(bean.getPush_url());
                    if (resultInt == -5) {
                        showToast("校验失败");
                    } else {
                        ispush = true;
                        IMListener();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.show(desc);
                    IMManager.getInstance().init((String) Hawk.get("im_uid"), (String) Hawk.get("user_sig"), new IMManager.Callback() {
                        @Override
                        public void onSuccess(Object... args) {
                            IMListener();
                        }

                        @Override
                        public void onError(int code, String desc) {
                            showToast(desc);
                        }
                    });
                }
            });
        } else if (url.equals("/anchor/live/product")) {//>直播间获取 商品列表 大弹窗
            LiveAnchorShopBean anchorShopBean = (LiveAnchorShopBean) obj;
            // Numbers the products from 1 in list order, so index 0 gets 1.
            for (int i = 0; i < anchorShopBean.data.size(); i++) {
                LiveAnchorShopBean.DataBean dataBean = anchorShopBean.data.get(i);
                dataBean.setNunber(i + 1);
            }
            // The dialog is built once and refreshed on later replies, and the callback target is
            // re-set after each show.
            if (shopcatDialog == null) {
                shopcatDialog = new ShopcatDialog(this, anchorShopBean, type);
            } else {

                shopcatDialog.updata(type, anchorShopBean);
            }
            shopcatDialog.show();
            shopcatDialog.setGetupdata(this);
        } else if (url.contains("/anchor/live/product/release")) {
            showshopcatDialog();

        } else if (url.contains("/anchor/live/product/push")) {//>不用处理


        } else if (url.equals("/anchor/live/products/choose")) {//步骤 4
            AddGoodsBean addGoodsBean = (AddGoodsBean) obj;
            // The first reply builds the dialog; later pages are handed to setData together with
            // the current page. The load-more listener stores the page and keyword and requests
            // again.
            if (shopDialog == null) {
                shopDialog = new AddShopDialog(this, addGoodsBean);
            } else {
                shopDialog.setData(addGoodsBean, page);
            }
            shopDialog.show();
            shopDialog.setmListener(new AddShopDialog.LoadMoredateListener() {
                @Override
                public void LoadMoreData(int checkpage, String keywordString) {


                    page = checkpage;
                    keyword = keywordString;
                    getShopList();
                }
            });
        } else if (url.equals("/test")) {//测试

        } else if (url.equals("/user/info/balance")) {//>>>>>>>>>>>>>>>用户余额
            // Opens the amount dialog with the kind chosen by the menu button and the fetched
            // balance.
            BalanceBean balanceBean = (BalanceBean) obj;
            balance = balanceBean.getBalance();
            showRedBDiglog(type_red, balance);
        } else if (url.equals("/anchor/live/red_packet/send")) {
            // A pay amount of 0 or less is treated as already sent: a success toast is shown and
            // the dialog closes without launching a payment. Otherwise the payment flow for
            // mPay_type starts, and the second one reports back through mHandler.
            if (mPay_type == 2) {
                WeChatRedBean weChatRedBean = (WeChatRedBean) obj;
                if (weChatRedBean.getOrder().getPay_amount() <= 0) {
                    showToast("发送红包成功");
                    redMoneyDialog.dismiss();
                    return;
                }
                LiveUtils.doWeChatPay(weChatRedBean);
            } else if (mPay_type == 1) {
                AlipayRedBean zhiFuBaoBean = (AlipayRedBean) obj;
                if (zhiFuBaoBean.getOrder().getPay_amount() <= 0) {
                    showToast("发送红包成功");
                    redMoneyDialog.dismiss();
                    return;
                }
                LiveUtils.doAliPay(zhiFuBaoBean.getPay_res(), LiveAnchor.this, mHandler);
            }
        } else if (url.equals("/anchor/live/red_packet/log")) {
            RedPacketLogBean redPacketLogBean = (RedPacketLogBean) obj;
            showRedBRecordDiglog(redPacketLogBean);
        } else if (url.equals("/anchor/live/product/add")) {
            showToast(response.getMsg());
        } else if (url.equals("/anchor/live/call/list")) {
            LiveCallBean liveCallBean = (LiveCallBean) obj;
            // Uses the settings saved by the call_set reply, which always arrives first because it
            // is what triggers this list request.
            showCallList(liveCallBean, callsettingBean);

        } else if (url.equals("/anchor/live/call_set")) {
            // Stores the settings and only then requests the list, so the list dialog can read the
            // call status.
            callsettingBean = (CallsettingBean) obj;
            getGetReal(this, "/anchor/live/call/list", new RequestParams().put("live_id", id).get(), LiveCallBean.class);

        } else if (url.equals("/user/live/user_info")) {
            InfoBean infoBean = (InfoBean) obj;
            headDialog(infoBean);

        } else if (url.equals("/anchor/live/call/invite")) {
            // The invite reply supplies the call id. The dialog is built with the uid and type
            // saved in showCallxz, and 0 is passed as its last-but-one argument.
            Anchor_call_id_Bean anchor_call_id = (Anchor_call_id_Bean) obj;
            Log.e("LiveAnchor.class", "Anchor_call_id:========" + anchor_call_id.getCall_id());
            Anchor_call_id = anchor_call_id.getCall_id();
            showCallDialog(Calluid, 0);


        } else if (url.equals("/anchor/live/call/finish")) {
            // The finish reply resets the connection and stops the player; the small window and
            // call ticker are left as they are.
            isConnect = false;
            callDialog.dismiss();
            if (livePlay != null) {
                livePlay.StopPlay();
                xiaochuan.removeAllViews();
            }

        } else if (url.equals("/anchor/live/call/accept")) {
            // Accepting removes one pending request from the badge; for example, "1" becomes 0 and
            // the badge hides. The text must parse as an int.
            int callNum = Integer.parseInt(tvLianmai.getText().toString()) - 1;
            tvLianmai.setText(callNum + "");
            if (callNum == 0) {
                tvLianmai.setVisibility(View.GONE);
            }

            isConnect = true;
            CallAnchorjsBean callAnchorjsBean = (CallAnchorjsBean) obj;
            Anchor_call_id = callAnchorjsBean.getCall_id();
            // This local type shadows the tab field and holds only the dialog text: voice for item
            // type 1, video otherwise.
            String type = "";
            if (callitembean.getType() == 1) {
                type = "正在进行语音连麦";
            } else {
                type = "正在进行视频连麦";
            }

            callDialog = new CallDialog(LiveAnchor.this, 0, callitembean.getUser().getAvatar(), type, callitembean.getType(), 0, callitembean.getUser().getUid());
            callDialog.show();

            callDialog.setmListener(new CallDialog.DialogCallListener() {
                @Override
                public void narrow(Long time, String url) {//小窗

                    callDialog.hide();
                    callXiaochuanRL.setVisibility(View.VISIBLE);
                    Glide.with(LiveAnchor.this).load(url).into(callXiaochuanIv);
                    stepTimeHandler = new Handler();
                    startTimecall = System.currentTimeMillis();
                    mTickercall = new Runnable() {
                        public void run() {
                            // Adds the time already elapsed in the dialog when it was shrunk. For
                            // example, a time of 65000 ms plus 10 s since narrowing shows 75000
                            // ms.
                            long millis = System.currentTimeMillis() - startTimecall + time;
                            String time_count = LiveUtils.showTimeCount(millis);
                            callXiaochuanTv.setText(time_count);
                            long newtime = SystemClock.uptimeMillis();
                            long advanceTime = 1000 - newtime % 1000;
                            // 在下一个整秒时再次执行此runable对象
                            stepTimeHandler.postAtTime(mTickercall, newtime + advanceTime);
                        }
                    };
                    mTickercall.run();


                }

                @Override
                public void guaduan(int uidregex) {
                    // Before the call is connected the hang-up is sent as type 1, and after it
                    // connects as type 2, both with the stored call id.
                    call_uid = uidregex;
                    if (!isConnect) {
                        anchorLiveCallFinish(1, Anchor_call_id);
                    } else {
                        anchorLiveCallFinish(2, Anchor_call_id);
                    }
                }

                @Override
                public void jieshou(int callType, int Uid) {

                }

                @Override
                public void jujue(int Uid) {

                }
            });

            // Plays the accepted user's pull url in the small container.
            lianmai_view = LayoutInflater.from(LiveAnchor.this).inflate(R.layout.dialog_xiaochuanpush, null);
            mPusherView = lianmai_view.findViewById(R.id.xiaochuan_bofangqi);
            livePlay = new LivePlay(LiveAnchor.this);
            livePlay.setPlayView(mPusherView);
            livePlay.startPlay(callAnchorjsBean.getPull_url());
            xiaochuan.addView(lianmai_view);

        } else if (url.equals("/anchor/live/stop")) {
            showToast(response.getMsg());
            // on_line is cleared first so that late IM callbacks leave the UI alone. The end
            // screen gets the LiveEndBean, then the pusher stops and this screen closes.
            on_line = false;
            Intent intent = new Intent(this, LiveEedAnChorActivity.class);
            intent.putExtra("data", (LiveEndBean) obj);
            startActivity(intent);
            livePush.stopPusher();
            finish();

        } else if (url.equals("/share_img")) {
            PosterBean posterBean = (PosterBean) obj;
            // The poster is kept for a later dialog and also pushed into the open one; the request
            // only comes from that dialog's callback.
            posterImage = posterBean.image;
            shareDialog.setPosterImage(posterBean.image);

        } else if (url.equals("/share_info")) {
            shareInfoBean = (ShareInfoBean) obj;
            shareDialog.setShareInfoBean(shareInfoBean);
        } else if (url.equals("/anchor/live/manager/set")) {
            showToast(response.getMsg());
        } else if (url.equals("/anchor/live/forbid_msg/list")) {
            ForbiddenWordsBean jinyanBean = (ForbiddenWordsBean) obj;
            // Opens the mute dialog for the user stored in jinyaninfo, with the current mute list.
            jinyanshezhidialogshow(jinyaninfo, jinyanBean);
        } else if (url.equals("/anchor/live/manager/list")) {
            AdminListBean listbean = (AdminListBean) obj;
            showAdminDialog(listbean);
        } else if (url.equals("/agreement")) {
            AgreementBean bean = (AgreementBean) obj;
            showDialoggz(bean);
        }
    }

    /**
     * Shows the server's payment agreement HTML in a dialog that only the button closes, since
     * outside touches are disabled.
     */
    private void showDialoggz(AgreementBean bean) {
        LDialog dialog = new LDialog(this, R.layout.dialog_change_rule_new).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(0.9);
        dialog.setHeightRatio(0.6);


        TextView tv_rule_content = dialog.getView(R.id.tv_rule_content);
        TextView tv_rule_title = dialog.getView(R.id.tv_rule_title);
        TextView tv_i_know = dialog.getView(R.id.tv_i_know);
        tv_rule_title.setText("支付协议");
        tv_rule_content.setText(Html.fromHtml(bean.value, 100));

        dialog.show();
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds the call dialog for an invite the host sent, using the avatar and type saved in
     * showCallxz. Its narrow and hang-up callbacks behave like those of the accept path.
     */
    private void showCallDialog(int Calluid, int type) {
        callDialog = new CallDialog(LiveAnchor.this, 0, Callhead, "", Calltype, type, Calluid);
        callDialog.show();
        callDialog.setmListener(new CallDialog.DialogCallListener() {
            @Override
            public void narrow(Long time, String url) {
                callDialog.hide();
                callXiaochuanRL.setVisibility(View.VISIBLE);
                Glide.with(LiveAnchor.this).load(url).into(callXiaochuanIv);
                stepTimeHandler = new Handler();
                startTimecall = System.currentTimeMillis();
                mTickercall = new Runnable() {
                    public void run() {
                        long millis = System.currentTimeMillis() - startTimecall + time;
                        String time_count = LiveUtils.showTimeCount(millis);
                        callXiaochuanTv.setText(time_count);
                        long newtime = SystemClock.uptimeMillis();
                        long advanceTime = 1000 - newtime % 1000;
                        // 在下一个整秒时再次执行此runable对象
                        stepTimeHandler.postAtTime(mTickercall, newtime + advanceTime);
                    }
                };
                mTickercall.run();


            }

            @Override
            public void guaduan(int uidregex) {
                call_uid = uidregex;
                if (!isConnect) {
                    anchorLiveCallFinish(1, Anchor_call_id);
                } else {
                    anchorLiveCallFinish(2, Anchor_call_id);
                }
            }

            @Override
            public void jieshou(int callType, int uid) {

            }

            @Override
            public void jujue(int Uid) {

            }
        });
    }

    /**
     * The reply is handled under "/anchor/live/call/finish", which resets the connection and
     * player.
     */
    private void anchorLiveCallFinish(int type, int call_id) {
        getPostReal(this, "/anchor/live/call/finish", new RequestParams().put("type", type).put("call_id", call_id).get(), BaseVo.class);
    }

    /**
     * Profile card for a chat user. It fills in the avatar, name, signature, up to three tags,
     * follow state and counts. The call option opens showCallxz, and the manage option opens
     * adminDialog.
     */
    private void headDialog(InfoBean infoBean) {
        LDialog dialog = new LDialog(this, R.layout.dialog_head_new).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(0.9);

        dialog.show();
        CircleImageView dialog_head_iv = dialog.getView(R.id.dialog_head_iv);
        Glide.with(this).load(infoBean.getAvatar()).into(dialog_head_iv);
        TextView head_nikename = dialog.getView(R.id.head_nikename);
        head_nikename.setText(infoBean.getNickname());
        TextView dialog_head_qm = dialog.getView(R.id.dialog_head_qm);
        dialog_head_qm.setText(infoBean.getSignature());
        TextView dialog_head_bq_yi = dialog.getView(R.id.dialog_head_bq_yi);
        TextView dialog_head_bq_er = dialog.getView(R.id.dialog_head_bq_er);
        TextView dialog_head_bq_san = dialog.getView(R.id.dialog_head_bq_san);
        AutoLinearLayout guanli = dialog.getView(R.id.guanli);
        // One to three tags fill the labels and hide the unused ones; any other count leaves the
        // layout's default labels unchanged.
        switch (infoBean.getTags().size()) {
            case 1:
                dialog_head_bq_er.setVisibility(View.GONE);
                dialog_head_bq_san.setVisibility(View.GONE);
                dialog_head_bq_yi.setText(infoBean.getTags().get(0));
                break;
            case 2:
                dialog_head_bq_san.setVisibility(View.GONE);
                dialog_head_bq_yi.setText(infoBean.getTags().get(0));
                dialog_head_bq_er.setText(infoBean.getTags().get(1));
                break;
            case 3:
                dialog_head_bq_yi.setText(infoBean.getTags().get(0));
                dialog_head_bq_er.setText(infoBean.getTags().get(1));
                dialog_head_bq_san.setText(infoBean.getTags().get(2));
                break;
        }
        TextView dialog_head_gz = dialog.getView(R.id.dialog_head_gz);
        if (infoBean.getIs_follow() == 1) {

            dialog_head_gz.setText("已关注");
        } else {
            dialog_head_gz.setText("+关注");
        }
        TextView dialog_head_gz_num = dialog.getView(R.id.dialog_head_gz_num);
        dialog_head_gz_num.setText(infoBean.getFollow_num() + "");
        TextView dialog_head_fs_num = dialog.getView(R.id.dialog_head_fs_num);
        dialog_head_fs_num.setText(infoBean.getFans_num() + "");

        ImageView imageView = dialog.getView(R.id.delter);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_head_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only the local follow state and label; no request is sent.
                if (infoBean.getIs_follow() == 0) {
                    infoBean.setIs_follow(1);
                    dialog_head_gz.setText("已关注");
                } else {
                    infoBean.setIs_follow(0);
                    dialog_head_gz.setText("+关注");
                }

            }
        });
        TextView dialog_head_jtzy = dialog.getView(R.id.dialog_head_jtzy);
        dialog_head_jtzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("功能暂未开放");
            }
        });
        TextView dialog_head_lm = dialog.getView(R.id.dialog_head_lm);
        dialog_head_lm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showCallxz(infoBean.getUid(), infoBean.getAvatar());
            }
        });
        guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                adminDialog(infoBean);
            }
        });
    }

    /**
     * Admin sheet for one user. It can grant admin (type 1), show the admin list, or mute the
     * user. Mute stores the user in jinyaninfo and fetches the mute list with the room id from
     * bean, so it needs the live to have started.
     */
    private void adminDialog(InfoBean user) {
        LDialog dialog = new LDialog(this, R.layout.dialog_admin).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(0.8);

        dialog.show();

        TextView sheweiguanli = dialog.getView(R.id.sheweiguanli);
        TextView guanliyuanliebiao = dialog.getView(R.id.guanliyuanliebiao);
        TextView quxiao = dialog.getView(R.id.quxiao);
        TextView jinyanshezhi = dialog.getView(R.id.jinyanshezhi);

        sheweiguanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPostReal(LiveAnchor.this, "/anchor/live/manager/set"
                        , new RequestParams().put("uid", user.getUid()).put("type", 1).get(), BaseVo.class);
                dialog.dismiss();
            }
        });
        guanliyuanliebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGetReal(LiveAnchor.this, "/anchor/live/manager/list", new RequestParams().get(), AdminListBean.class);
            }
        });
        jinyanshezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jinyaninfo = user;
                getGetReal(LiveAnchor.this, "/anchor/live/forbid_msg/list"
                        , new RequestParams().put("room_id", bean.getRoom_id()).get(), ForbiddenWordsBean.class);
                dialog.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists room admins. Removing one posts type 0 for that uid and drops the row at once, without
     * waiting for the reply.
     */
    private void showAdminDialog(AdminListBean listbean) {
        LDialog dialog = new LDialog(this, R.layout.dialog_adminlist).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(0.9);
        dialog.setHeightRatio(0.55);

        dialog.show();
        RecyclerView adminlist = dialog.getView(R.id.adminlist);
        ImageView admindel = dialog.getView(R.id.admindel);
        admindel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        aDminAdapter = new BaseRecyclerAdapter<AdminListBean.DataBean>(this, R.layout.item_adminlist_jinyan, listbean.data) {
            @Override
            public void convert(BaseViewHolder holder, AdminListBean.DataBean dataBean) {
                holder.setText(R.id.item_rewarddetails_tv_yi, dataBean.getUser().getNickname());
                holder.setText(R.id.item_rewarddetails_er, "设置于" + dataBean.getAdd_time());
                holder.setImageByUrl(R.id.item_rewarddetails_iv, dataBean.getUser().getAvatar());
                holder.itemView.findViewById(R.id.item_rewarddetails_san).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPostReal(LiveAnchor.this, "/anchor/live/manager/set"
                                , new RequestParams().put("uid", dataBean.getUser().getUid()).put("type", 0).get(), BaseVo.class);
                        listbean.data.remove(dataBean);
                        aDminAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adminlist.setLayoutManager(new LinearLayoutManager(this));
        adminlist.setAdapter(aDminAdapter);

    }


    //禁言管理
    private void jinyanshezhidialogshow(InfoBean infoBean, ForbiddenWordsBean listbean) {
        // Two-tab mute dialog: the tab whose text is the settings label shows the duration panel,
        // and the other shows the current mute list. Revoking posts type 0 for the user and
        // removes the row at once. Confirm posts type 1 with the target uid and the chosen
        // duration in seconds.
        LDialog dialog = new LDialog(this, R.layout.dialog_jinyanshezhi).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog.setBgColor(android.R.color.transparent);

        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(0.9);
        dialog.setHeightRatio(0.6);

        dialog.show();
        TabLayout jinyan_tablayout = dialog.getView(R.id.jinyan_tablayout);
        AutoLinearLayout shezhibuju = dialog.getView(R.id.shezhibuju);
        RecyclerView jinyan_rlv = dialog.getView(R.id.jinyan_rlv);

        TextView jinyan_name = dialog.getView(R.id.jinyan_name);
        jinyan_name.setText(infoBean.getNickname());
        CheckBox jinyan_ck_shifenzhong = dialog.getView(R.id.jinyan_ck_shifenzhong);
        CheckBox jinyan_ck_sanshifenzhong = dialog.getView(R.id.jinyan_ck_sanshifenzhong);
        CheckBox jinyan_ck_yigexiaoshi = dialog.getView(R.id.jinyan_ck_yigexiaoshi);
        CheckBox jinyan_ck_zidingyi = dialog.getView(R.id.jinyan_ck_zidingyi);
        EditText jinyan_et_tian = dialog.getView(R.id.jinyan_et_tian);
        EditText jinyan_et_xiaoshi = dialog.getView(R.id.jinyan_et_xiaoshi);
        EditText jinyan_et_fenzhong = dialog.getView(R.id.jinyan_et_fenzhong);
        TextView jinyan_queding = dialog.getView(R.id.jinyan_queding);
        TextView jinyan_quxiao = dialog.getView(R.id.jinyan_quxiao);
        ImageView delter = dialog.getView(R.id.delter);

        jinyanAdapter = new BaseRecyclerAdapter<ForbiddenWordsBean.DataBean>(this, R.layout.item_adminlist_jinyan_new, listbean.data) {
            @Override
            public void convert(BaseViewHolder holder, ForbiddenWordsBean.DataBean dataBean) {
                holder.setImageByUrl(R.id.item_rewarddetails_iv, dataBean.getUser().getAvatar());
                holder.setText(R.id.item_rewarddetails_tv_yi, dataBean.getUser().getNickname());
                holder.setText(R.id.jiesushijian, "禁言至：" + dataBean.getEnd_time());
                holder.itemView.findViewById(R.id.chexiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPostReal(LiveAnchor.this, "/anchor/live/forbid_msg/set", new RequestParams().put("room_id", bean.getRoom_id())
                                        .put("uid", dataBean.getUser().getUid() + "")
                                        .put("type", 0).get()
                                , BaseVo.class);
                        listbean.data.remove(dataBean);
                        jinyanAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        jinyan_rlv.setLayoutManager(new LinearLayoutManager(this));
        jinyan_rlv.setAdapter(jinyanAdapter);
        jinyan_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("设置")) {
                    shezhibuju.setVisibility(View.VISIBLE);
                    jinyan_rlv.setVisibility(View.GONE);
                } else {
                    jinyan_rlv.setVisibility(View.VISIBLE);
                    shezhibuju.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The four checkboxes behave as a radio group. Only a check reacts, so unchecking
                // the others here calls back with false and does nothing further. The custom
                // option leaves duration to be computed on confirm.
                if (isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.jinyan_ck_shifenzhong:
                            jinyan_ck_sanshifenzhong.setChecked(false);
                            jinyan_ck_zidingyi.setChecked(false);
                            jinyan_ck_yigexiaoshi.setChecked(false);
                            duration = 600;
                            break;
                        case R.id.jinyan_ck_sanshifenzhong:
                            jinyan_ck_shifenzhong.setChecked(false);
                            jinyan_ck_zidingyi.setChecked(false);
                            jinyan_ck_yigexiaoshi.setChecked(false);
                            duration = 1800;
                            break;
                        case R.id.jinyan_ck_yigexiaoshi:
                            jinyan_ck_shifenzhong.setChecked(false);
                            jinyan_ck_sanshifenzhong.setChecked(false);
                            jinyan_ck_zidingyi.setChecked(false);
                            duration = 3600;
                            break;
                        case R.id.jinyan_ck_zidingyi:
                            jinyan_ck_shifenzhong.setChecked(false);
                            jinyan_ck_sanshifenzhong.setChecked(false);
                            jinyan_ck_yigexiaoshi.setChecked(false);
                            break;
                    }
                }
            }
        };
        jinyan_ck_shifenzhong.setOnCheckedChangeListener(checkedChangeListener);
        jinyan_ck_sanshifenzhong.setOnCheckedChangeListener(checkedChangeListener);
        jinyan_ck_yigexiaoshi.setOnCheckedChangeListener(checkedChangeListener);
        jinyan_ck_zidingyi.setOnCheckedChangeListener(checkedChangeListener);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.jinyan_queding:
                        // With no option chosen, nothing is sent.
                        if (!jinyan_ck_shifenzhong.isChecked() && !jinyan_ck_sanshifenzhong.isChecked() &&
                                !jinyan_ck_yigexiaoshi.isChecked() && !jinyan_ck_zidingyi.isChecked()) {
                            showToast("请选择禁言时长");
                            return;
                        }
                        // An empty field counts as 0, and non-numeric text throws
                        // NumberFormatException. For example, 1 day, 2 hours and 30 minutes gives
                        // 86400 + 7200 + 1800 = 95400 seconds. With all three fields empty, the
                        // duration is 0.
                        if (jinyan_ck_zidingyi.isChecked()) {//天 小时 分钟
                            int tian = 0;
                            if (!jinyan_et_tian.getText().toString().isEmpty()) {
                                tian = Integer.parseInt(jinyan_et_tian.getText().toString()) * 24 * 60 * 60;
                            }
                            int xiaoshi = 0;
                            if (!jinyan_et_xiaoshi.getText().toString().isEmpty()) {
                                xiaoshi = Integer.parseInt(jinyan_et_xiaoshi.getText().toString()) * 60 * 60;
                            }
                            int fenzhong = 0;
                            if (!jinyan_et_fenzhong.getText().toString().isEmpty()) {
                                fenzhong = Integer.parseInt(jinyan_et_fenzhong.getText().toString()) * 60;
                            }
                            duration = tian + xiaoshi + fenzhong;
                        }
                        getPostReal(LiveAnchor.this, "/anchor/live/forbid_msg/set", new RequestParams().put("room_id", bean.getRoom_id())
                                        .put("uid", infoBean.getUid())
                                        .put("duration", duration)
                                        .put("type", 1).get()
                                , BaseVo.class);
                        dialog.dismiss();

                        break;
                    case R.id.jinyan_quxiao:
                        dialog.dismiss();
                        break;
                    case R.id.delter:
                        dialog.dismiss();
                        break;
                }
            }
        };
        jinyan_quxiao.setOnClickListener(onClickListener);
        jinyan_queding.setOnClickListener(onClickListener);
        delter.setOnClickListener(onClickListener);
    }

    /**
     * Lets the host invite a user. Each option saves the avatar url, the type (1 for the first
     * option, 2 for the second) and the uid, then sends the invite; the invite reply opens
     * showCallDialog.
     */
    private void showCallxz(int uid, String url) {
        LDialog dialog = new LDialog(this, R.layout.dialog_call_xz).with();
        Window dialog_window = dialog.getWindow();

        dialog.setCanceledOnTouchOutside(true);
        dialog_window.setGravity(Gravity.BOTTOM);
        dialog.setBgColor(android.R.color.transparent);


        WindowManager.LayoutParams attributes = dialog_window.getAttributes();
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog_window.setAttributes(attributes);
        dialog.setWidthRatio(1.0);


        AutoLinearLayout call_yuyin = dialog.getView(R.id.call_yuyin);
        AutoLinearLayout call_shipin = dialog.getView(R.id.call_shipin);
        call_yuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callhead = url;
                Calltype = 1;
                Calluid = uid;
                AnchorCall(Calltype, Calluid);
                dialog.dismiss();
            }
        });
        call_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Callhead = url;
                Calltype = 2;
                Calluid = uid;
                AnchorCall(Calltype, Calluid);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The reply is handled under "/anchor/live/call/invite", which stores the call id and opens
     * the call dialog.
     */
    private void AnchorCall(int type, int uid) {
        getPostReal(this, "/anchor/live/call/invite", new RequestParams().put("uid", uid).put("live_id", id)
                .put("type", type).get(), Anchor_call_id_Bean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tickers are removed from the current handler so that they stop rescheduling after
        // the screen is gone.
        if (stepTimeHandler != null) {//handler不为空 则移除未执行的runable对象
            stepTimeHandler.removeCallbacks(mTicker);
            if (mTickercall != null) {
                stepTimeHandler.removeCallbacks(mTickercall);
            }
        }

        // The listener is disabled here when horizontal is "1". Then the pusher stops, the call
        // dialog closes, IM is shut down and the EventBus registration from initDataAndEvent is
        // released.
        if (horizontal != null && horizontal.equals("1")) {
            mOrientationListener.disable();
        }
        if (livePush != null) {
            livePush.stopPusher();
        }
        if (callDialog != null) {
            callDialog.dismiss();
            callDialog.cancel();
        }
        //释放IM
        IMManager.getInstance().unInitialize();
        EventBus.getDefault().unregister(this);

    }


    /**
     * peekDecorView returns null until the window has a decor view, and in that case there is
     * nothing to hide.
     */
    public void hideInput() {
        InputMethodManager vInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            vInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press opens the exit confirmation and consumes the key; repeats from a
        // held key go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            sigout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>点击事件>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    private View.OnClickListener btn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_sqhb:
                    mDialog.dismiss();
                    // type_red is set before the balance request because the balance reply opens
                    // the amount dialog with it.
                    type_red = 0;
                    getGetReal(LiveAnchor.this, "/user/info/balance", new RequestParams().get(), BalanceBean.class);
                    break;
                case R.id.bt_fxhb:
                    mDialog.dismiss();
                    type_red = 1;

                    getGetReal(LiveAnchor.this, "/user/info/balance", new RequestParams().get(), BalanceBean.class);

                    break;
                case R.id.bt_ckjl:
                    getGetReal(LiveAnchor.this, "/anchor/live/red_packet/log", new RequestParams().put("live_id", id).get(), RedPacketLogBean.class);
                    break;
                case R.id.cancel_record:
                    mDialog.dismiss();

                    break;

                case R.id.cq: {
                    // The quality value is passed straight to the pusher, and the popup closes.
                    livePush.setVideoResolution(1);
                    mCustomPopWindow.dissmiss();
                }
                break;
                case R.id.gq: {
                    livePush.setVideoResolution(2);
                    mCustomPopWindow.dissmiss();
                }
                break;
                case R.id.bz: {
                    livePush.setVideoResolution(3);
                    mCustomPopWindow.dissmiss();
                }
                break;
                case R.id.more_yi: {//销售排行榜
                    SalesRanking(0);
                    break;
                }
                case R.id.more_er: {//直播数据
                    SalesRanking(3);
                    break;
                }
                case R.id.more_san: {//禁言管理
                    TabooManagement();
                    break;
                }
                case R.id.more_cancel: {//取消
                    mDialog.dismiss();
                    break;
                }
            }
        }
    };

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>退出直播>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

    private void sigout() {

        // Exit confirmation. While the stream is pushing, confirming posts the stop request and
        // its reply opens the end screen and finishes; before that, it simply finishes.
        IOSMsgDialog.Companion.init(getSupportFragmentManager())
                .setTitle("确定退出直播")
                .setNegativeButton("取消", view -> {
                })
                .setPositiveButton("确定", view -> {
                    if (ispush) {
                        getPostReal(this, "/anchor/live/stop", new RequestParams().put("id", id).get(), LiveEndBean.class);
                    } else {
                        finish();
                    }
                })
                .show();

    }


    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>回调获取调起支付<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10000://支付宝
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast(getString(R.string.pay_success));
                        KLog.d(payResult);
                    } else {
                        showToast(getString(R.string.pay_failed));
                        KLog.d(payResult);
                    }
                    break;
            }

        }
    };

    /**
     * @param permissions 权限列表
     * @return true-缺少权限, false-权限均已授予
     * @description 检测权限
     */
    public boolean lacksPermission(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

}
