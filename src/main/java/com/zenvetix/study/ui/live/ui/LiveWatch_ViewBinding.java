/*
 * Connects a LiveWatch screen to its layout. The constructor finds each required view by resource
 * id, checks and casts it to the declared type, and stores it in the screen's field. For the
 * tappable views it attaches click handlers that forward taps to the screen's onViewClicked, or to
 * onViewClickClose for the close icon. Views that get a handler are also kept in this binder's own
 * fields so unbind can detach their listeners later. unbind reverses all of this: it clears every
 * field it set on the screen and every listener it attached, and it may run only once per binder.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.ChatView;
import com.zenvetix.study.ui.live.view.HeartView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound screen and one reference per clicked view. The screen reference and the nineteen
 * clickable fields are all set in the constructor and all cleared in unbind.
 */
public class LiveWatch_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings are
   * already gone.
   */
  private LiveWatch target;

  /**
   * Each Clickable field holds the same view that got a listener, typed as a plain View. unbind
   * clears listeners through these fields because by then it has already nulled the screen's own
   * fields for the same views.
   */
  private View watchHeadClickable;
  private View watchGzClickable;
  private View catchCloseClickable;
  private View catchMoreClickable;
  private View headErClickable;
  private View watchIvCatBtClickable;
  private View watchLwBtClickable;
  private View watchLmBtClickable;
  private View watchGdBtClickable;
  private View watchFxBtClickable;
  private View watchDzBtClickable;
  private View watchEtBtClickable;
  private View kaibaoxiangClickable;
  private View kaihongbaoClickable;
  private View dzClickable;
  private View xzIvClickable;
  private View xzIvErClickable;
  private View qingmidurenwuClickable;
  private View callXiaochuanRLClickable;

  /**
   * Binds against the window's decor view, so the screen's content must already be inflated, for
   * example after setContentView. Otherwise the first required lookup, watch_head, throws.
   */
  public LiveWatch_ViewBinding(LiveWatch target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with the given view class. A missing id or a wrong
   * class throws at once and names the field in the message. Binding then stops partway, with
   * earlier screen fields set and later ones still unset.
   */
  public LiveWatch_ViewBinding(final LiveWatch target, View source) {
    this.target = target;

    // This local is reused for each clickable view in a fixed order: find it, cast it into the
    // screen's field, remember it in this binder, then attach the listener.
    View view;
    // The description string is only used in the exception message when the id is not found. It
    // names both the field and the handler method tied to this id.
    view = Utils.findRequiredView(source, R.id.watch_head, "field 'watchHead' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView, so a layout using another class for
    // this id fails here instead of at first use in the screen.
    target.watchHead = Utils.castView(view, R.id.watch_head, "field 'watchHead'", CircleImageView.class);
    watchHeadClickable = view;
    // The library's debouncing wrapper ignores a click that arrives before the previous click's
    // re-enable post has run. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so the single shared onViewClicked handler has to tell the
        // many buttons apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and typed in one call and are not remembered by this
    // binder. For these, unbind only nulls the screen's field.
    target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
    target.watchNumber = Utils.findRequiredViewAsType(source, R.id.watch_number, "field 'watchNumber'", TextView.class);
    target.watchNameLl = Utils.findRequiredViewAsType(source, R.id.watch_name_ll, "field 'watchNameLl'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.watch_gz, "field 'watchGz' and method 'onViewClicked'");
    target.watchGz = Utils.castView(view, R.id.watch_gz, "field 'watchGz'", TextView.class);
    watchGzClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the one binding with a different handler: the close icon calls onViewClickClose
    // instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.catch_close, "field 'catchClose' and method 'onViewClickClose'");
    target.catchClose = Utils.castView(view, R.id.catch_close, "field 'catchClose'", ImageView.class);
    catchCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.catch_more, "field 'catchMore' and method 'onViewClicked'");
    target.catchMore = Utils.castView(view, R.id.catch_more, "field 'catchMore'", ImageView.class);
    catchMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers and the text views inside them are looked up independently by id, so their order
    // here does not matter, except that a failure stops at the first bad id.
    target.watchTou = Utils.findRequiredViewAsType(source, R.id.watch_tou, "field 'watchTou'", AutoRelativeLayout.class);
    target.jtSn = Utils.findRequiredViewAsType(source, R.id.jt_sn, "field 'jtSn'", TextView.class);
    target.liveFansDj = Utils.findRequiredViewAsType(source, R.id.live_fans_dj, "field 'liveFansDj'", TextView.class);
    target.Intimacy = Utils.findRequiredViewAsType(source, R.id.Intimacy, "field 'Intimacy'", TextView.class);
    target.qingmidu = Utils.findRequiredViewAsType(source, R.id.qingmidu, "field 'qingmidu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_er, "field 'headEr' and method 'onViewClicked'");
    target.headEr = Utils.castView(view, R.id.head_er, "field 'headEr'", AutoRelativeLayout.class);
    headErClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_iv_cat_bt, "field 'watchIvCatBt' and method 'onViewClicked'");
    target.watchIvCatBt = Utils.castView(view, R.id.watch_iv_cat_bt, "field 'watchIvCatBt'", ImageView.class);
    watchIvCatBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_lw_bt, "field 'watchLwBt' and method 'onViewClicked'");
    target.watchLwBt = Utils.castView(view, R.id.watch_lw_bt, "field 'watchLwBt'", AutoRelativeLayout.class);
    watchLwBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_lm_bt, "field 'watchLmBt' and method 'onViewClicked'");
    target.watchLmBt = Utils.castView(view, R.id.watch_lm_bt, "field 'watchLmBt'", AutoRelativeLayout.class);
    watchLmBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_gd_bt, "field 'watchGdBt' and method 'onViewClicked'");
    target.watchGdBt = Utils.castView(view, R.id.watch_gd_bt, "field 'watchGdBt'", AutoRelativeLayout.class);
    watchGdBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_fx_bt, "field 'watchFxBt' and method 'onViewClicked'");
    target.watchFxBt = Utils.castView(view, R.id.watch_fx_bt, "field 'watchFxBt'", AutoRelativeLayout.class);
    watchFxBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_dz_bt, "field 'watchDzBt' and method 'onViewClicked'");
    target.watchDzBt = Utils.castView(view, R.id.watch_dz_bt, "field 'watchDzBt'", CircleImageView.class);
    watchDzBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberDz = Utils.findRequiredViewAsType(source, R.id.number_dz, "field 'numberDz'", TextView.class);
    target.watchWeiLl = Utils.findRequiredViewAsType(source, R.id.watch_wei_ll, "field 'watchWeiLl'", AutoLinearLayout.class);
    // The id is spelled watch_Et_bt with a capital E and must match the layout exactly. This
    // EditText gets a click listener, so a tap on it is routed to onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.watch_Et_bt, "field 'watchEtBt' and method 'onViewClicked'");
    target.watchEtBt = Utils.castView(view, R.id.watch_Et_bt, "field 'watchEtBt'", EditText.class);
    watchEtBtClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.watchWei = Utils.findRequiredViewAsType(source, R.id.watch_wei, "field 'watchWei'", AutoRelativeLayout.class);
    target.watchMsg = Utils.findRequiredViewAsType(source, R.id.watch_msg, "field 'watchMsg'", ChatView.class);
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.watchTvGg = Utils.findRequiredViewAsType(source, R.id.watch_tv_gg, "field 'watchTvGg'", TextView.class);
    target.liveGonggao = Utils.findRequiredViewAsType(source, R.id.live_gonggao, "field 'liveGonggao'", AutoRelativeLayout.class);
    target.watchFansDj = Utils.findRequiredViewAsType(source, R.id.watch_fans_dj, "field 'watchFansDj'", TextView.class);
    target.tvJinru = Utils.findRequiredViewAsType(source, R.id.tv_jinru, "field 'tvJinru'", TextView.class);
    target.gointoAllTv = Utils.findRequiredViewAsType(source, R.id.gointoAllTv, "field 'gointoAllTv'", AutoRelativeLayout.class);
    target.cdView = Utils.findRequiredViewAsType(source, R.id.cd_view, "field 'cdView'", FrameLayout.class);
    target.baoxiangTvTime = Utils.findRequiredViewAsType(source, R.id.baoxiang_tv_time, "field 'baoxiangTvTime'", TextView.class);
    // kaibaoxiang and kaihongbao follow the same find, cast, remember and listen pattern. Their
    // counters, baoxiangTvTime and kaihongbaoNum, are plain lookups bound separately.
    view = Utils.findRequiredView(source, R.id.kaibaoxiang, "field 'kaibaoxiang' and method 'onViewClicked'");
    target.kaibaoxiang = Utils.castView(view, R.id.kaibaoxiang, "field 'kaibaoxiang'", AutoRelativeLayout.class);
    kaibaoxiangClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kaihongbaoNum = Utils.findRequiredViewAsType(source, R.id.kaihongbao_num, "field 'kaihongbaoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kaihongbao, "field 'kaihongbao' and method 'onViewClicked'");
    target.kaihongbao = Utils.castView(view, R.id.kaihongbao, "field 'kaihongbao'", AutoRelativeLayout.class);
    kaihongbaoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // HeartView and ChatView are project view classes. The type check only requires that the
    // layout inflates exactly these classes (or subclasses) at these ids.
    target.heartview = Utils.findRequiredViewAsType(source, R.id.heartview, "field 'heartview'", HeartView.class);
    view = Utils.findRequiredView(source, R.id.dz, "field 'dz' and method 'onViewClicked'");
    target.dz = Utils.castView(view, R.id.dz, "field 'dz'", AutoRelativeLayout.class);
    dzClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", AutoLinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    // The three ranking slots each bind an image, a text and a container in the same order. The
    // yi, er and san ids must all be present even if a slot is hidden at runtime.
    target.phYiIv = Utils.findRequiredViewAsType(source, R.id.ph_yi_iv, "field 'phYiIv'", CircleImageView.class);
    target.phYiTv = Utils.findRequiredViewAsType(source, R.id.ph_yi_tv, "field 'phYiTv'", TextView.class);
    target.phYi = Utils.findRequiredViewAsType(source, R.id.ph_yi, "field 'phYi'", AutoRelativeLayout.class);
    target.phErIv = Utils.findRequiredViewAsType(source, R.id.ph_er_iv, "field 'phErIv'", CircleImageView.class);
    target.phErTv = Utils.findRequiredViewAsType(source, R.id.ph_er_tv, "field 'phErTv'", TextView.class);
    target.phEr = Utils.findRequiredViewAsType(source, R.id.ph_er, "field 'phEr'", AutoRelativeLayout.class);
    target.phSanIv = Utils.findRequiredViewAsType(source, R.id.ph_san_iv, "field 'phSanIv'", CircleImageView.class);
    target.phSanTv = Utils.findRequiredViewAsType(source, R.id.ph_san_tv, "field 'phSanTv'", TextView.class);
    target.phSan = Utils.findRequiredViewAsType(source, R.id.ph_san, "field 'phSan'", AutoRelativeLayout.class);
    target.phAll = Utils.findRequiredViewAsType(source, R.id.ph_all, "field 'phAll'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xz_iv, "field 'xzIv' and method 'onViewClicked'");
    target.xzIv = Utils.castView(view, R.id.xz_iv, "field 'xzIv'", ImageView.class);
    xzIvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both TXCloudVideoView fields come from the Tencent RTMP SDK and are only bound here as
    // views. Nothing in this binder starts, stops or releases video on them.
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    target.pusherTxCloudViewX = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view_x, "field 'pusherTxCloudViewX'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.xz_iv_er, "field 'xzIvEr' and method 'onViewClicked'");
    target.xzIvEr = Utils.castView(view, R.id.xz_iv_er, "field 'xzIvEr'", ImageView.class);
    xzIvErClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gongnengRight = Utils.findRequiredViewAsType(source, R.id.gongneng_right, "field 'gongnengRight'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qingmidurenwu, "field 'qingmidurenwu' and method 'onViewClicked'");
    target.qingmidurenwu = Utils.castView(view, R.id.qingmidurenwu, "field 'qingmidurenwu'", AutoRelativeLayout.class);
    qingmidurenwuClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callXiaochuanIv = Utils.findRequiredViewAsType(source, R.id.call_xiaochuan_iv, "field 'callXiaochuanIv'", CircleImageView.class);
    target.callXiaochuanTv = Utils.findRequiredViewAsType(source, R.id.call_xiaochuan_tv, "field 'callXiaochuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_xiaochuan_RL, "field 'callXiaochuanRL' and method 'onViewClicked'");
    target.callXiaochuanRL = Utils.castView(view, R.id.call_xiaochuan_RL, "field 'callXiaochuanRL'", AutoRelativeLayout.class);
    callXiaochuanRLClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.watchZt = Utils.findRequiredViewAsType(source, R.id.watch_zt, "field 'watchZt'", ImageView.class);
    target.msgMsg = Utils.findRequiredViewAsType(source, R.id.msg_msg, "field 'msgMsg'", TextView.class);
    // After this last lookup, each of the 61 screen fields that unbind later clears has been set.
    target.xiaochuan = Utils.findRequiredViewAsType(source, R.id.xiaochuan, "field 'xiaochuan'", FrameLayout.class);
  }

  /**
   * Clears what the constructor set, in two passes: first the screen's fields, then the listeners
   * through this binder's own references.
   */
  @Override
  public void unbind() {
    LiveWatch target = this.target;
    // A second call throws IllegalStateException rather than silently doing nothing, which exposes
    // code that unbinds the same screen twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so even if a later step threw, a repeated call
    // still fails at the check above instead of running on half-cleared state.
    this.target = null;

    // Nulling these 61 fields drops the screen's references into the layout. Any screen code that
    // reads one of them after unbind gets null.
    target.watchHead = null;
    target.anchorName = null;
    target.watchNumber = null;
    target.watchNameLl = null;
    target.watchGz = null;
    target.catchClose = null;
    target.catchMore = null;
    target.watchTou = null;
    target.jtSn = null;
    target.liveFansDj = null;
    target.Intimacy = null;
    target.qingmidu = null;
    target.headEr = null;
    target.watchIvCatBt = null;
    target.watchLwBt = null;
    target.watchLmBt = null;
    target.watchGdBt = null;
    target.watchFxBt = null;
    target.watchDzBt = null;
    target.numberDz = null;
    target.watchWeiLl = null;
    target.watchEtBt = null;
    target.watchWei = null;
    target.watchMsg = null;
    target.ivGg = null;
    target.watchTvGg = null;
    target.liveGonggao = null;
    target.watchFansDj = null;
    target.tvJinru = null;
    target.gointoAllTv = null;
    target.cdView = null;
    target.baoxiangTvTime = null;
    target.kaibaoxiang = null;
    target.kaihongbaoNum = null;
    target.kaihongbao = null;
    target.heartview = null;
    target.dz = null;
    target.giftLl = null;
    target.bg = null;
    target.phYiIv = null;
    target.phYiTv = null;
    target.phYi = null;
    target.phErIv = null;
    target.phErTv = null;
    target.phEr = null;
    target.phSanIv = null;
    target.phSanTv = null;
    target.phSan = null;
    target.phAll = null;
    target.xzIv = null;
    target.pusherTxCloudView = null;
    target.pusherTxCloudViewX = null;
    target.xzIvEr = null;
    target.gongnengRight = null;
    target.qingmidurenwu = null;
    target.callXiaochuanIv = null;
    target.callXiaochuanTv = null;
    target.callXiaochuanRL = null;
    target.watchZt = null;
    target.msgMsg = null;
    target.xiaochuan = null;

    // The 19 listeners are removed through the binder's own references because the screen's fields
    // were nulled above. Each anonymous listener captured the screen, so detaching it keeps a view
    // that is still attached from holding the screen reachable.
    watchHeadClickable.setOnClickListener(null);
    watchHeadClickable = null;
    watchGzClickable.setOnClickListener(null);
    watchGzClickable = null;
    catchCloseClickable.setOnClickListener(null);
    catchCloseClickable = null;
    catchMoreClickable.setOnClickListener(null);
    catchMoreClickable = null;
    headErClickable.setOnClickListener(null);
    headErClickable = null;
    watchIvCatBtClickable.setOnClickListener(null);
    watchIvCatBtClickable = null;
    watchLwBtClickable.setOnClickListener(null);
    watchLwBtClickable = null;
    watchLmBtClickable.setOnClickListener(null);
    watchLmBtClickable = null;
    watchGdBtClickable.setOnClickListener(null);
    watchGdBtClickable = null;
    watchFxBtClickable.setOnClickListener(null);
    watchFxBtClickable = null;
    watchDzBtClickable.setOnClickListener(null);
    watchDzBtClickable = null;
    watchEtBtClickable.setOnClickListener(null);
    watchEtBtClickable = null;
    kaibaoxiangClickable.setOnClickListener(null);
    kaibaoxiangClickable = null;
    kaihongbaoClickable.setOnClickListener(null);
    kaihongbaoClickable = null;
    dzClickable.setOnClickListener(null);
    dzClickable = null;
    xzIvClickable.setOnClickListener(null);
    xzIvClickable = null;
    xzIvErClickable.setOnClickListener(null);
    xzIvErClickable = null;
    qingmidurenwuClickable.setOnClickListener(null);
    qingmidurenwuClickable = null;
    callXiaochuanRLClickable.setOnClickListener(null);
    callXiaochuanRLClickable = null;
  }
}
