/*
 * Looks up the views of the LiveAnchor screen by resource id and assigns them to the target's
 * fields, then attaches click handlers to sixteen of them. Every one of those handlers forwards to
 * the target's single onViewClicked(View), which must tell the clicks apart by the view it
 * receives. The constructor does all lookups at once, and unbind undoes them: it nulls the
 * target's fields and detaches the listeners. Each instance binds once and clears once. Calling
 * unbind again throws rather than silently doing nothing.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.ChatView;
import com.zenvetix.study.ui.live.view.HeartView;
import com.zenvetix.study.ui.live.view.LivePushView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the sixteen clickable views apart from the target's own fields, so unbind can still reach
 * them after it has nulled those fields.
 */
public class LiveAnchor_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here as the sign that the
   * bindings were already cleared.
   */
  private LiveAnchor target;

  /**
   * Each of these fields holds the same object as the matching target field, kept untyped only so
   * its click listener can be removed later.
   */
  private View liveBackView;

  private View livePreviewView;

  private View liveSettiingView;

  private View liveStarView;

  private View liveFzView;

  private View liveOverView;

  private View ckMsgView;

  private View ckSettingView;

  private View ckDefinitionView;

  private View ckMoreView;

  private View ckShepView;

  private View ckFzView;

  private View ckShopCatView;

  private View ckRedBView;

  private View ckLianmaiView;

  private View callXiaochuanRLView;

  /**
   * Uses the window's decor view as the search root, so every id anywhere in the activity's layout
   * can be found. The activity's content view must already be set, or the first required lookup
   * throws.
   */
  public LiveAnchor_ViewBinding(LiveAnchor target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below. Each lookup throws
   * IllegalStateException, quoting its description string, if the id is absent or the view has the
   * wrong class. Because lookups run in order, a failure partway leaves the earlier target fields
   * assigned and this binding without a completed target.
   */
  public LiveAnchor_ViewBinding(final LiveAnchor target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from lookup through the cast to listener
    // registration.
    View view;
    target.livePush = Utils.findRequiredViewAsType(source, R.id.live_push, "field 'livePush'", LivePushView.class);
    // Lookup and cast are split here, unlike the plain fields, so the untyped View can also be
    // stored for unbind and given a listener. The description names both the field and the handler
    // for error messages.
    view = Utils.findRequiredView(source, R.id.live_back, "field 'liveBack' and method 'onViewClicked'");
    target.liveBack = Utils.castView(view, R.id.live_back, "field 'liveBack'", ImageView.class);
    liveBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled. This keeps a fast double tap from running onViewClicked twice. Each of the
    // sixteen listeners is built the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onViewClicked can switch on its id; for this
        // listener that is always the liveBack view.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no handler use the combined lookup-and-cast call.
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_preview, "field 'livePreview' and method 'onViewClicked'");
    target.livePreview = Utils.castView(view, R.id.live_preview, "field 'livePreview'", AutoRelativeLayout.class);
    livePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_settiing, "field 'liveSettiing' and method 'onViewClicked'");
    target.liveSettiing = Utils.castView(view, R.id.live_settiing, "field 'liveSettiing'", AutoLinearLayout.class);
    liveSettiingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_star, "field 'liveStar' and method 'onViewClicked'");
    target.liveStar = Utils.castView(view, R.id.live_star, "field 'liveStar'", AutoLinearLayout.class);
    liveStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXz = Utils.findRequiredViewAsType(source, R.id.iv_xz, "field 'ivXz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_fz, "field 'liveFz' and method 'onViewClicked'");
    target.liveFz = Utils.castView(view, R.id.live_fz, "field 'liveFz'", AutoLinearLayout.class);
    liveFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dotLive = Utils.findRequiredViewAsType(source, R.id.dot_live, "field 'dotLive'", TextView.class);
    target.tvZbz = Utils.findRequiredViewAsType(source, R.id.tv_zbz, "field 'tvZbz'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_over, "field 'liveOver' and method 'onViewClicked'");
    target.liveOver = Utils.castView(view, R.id.live_over, "field 'liveOver'", TextView.class);
    liveOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbOne = Utils.findRequiredViewAsType(source, R.id.iv_db_one, "field 'ivDbOne'", ImageView.class);
    // The id names mix letter case (Ck_msg, CK_setting, ck_shop_cat), and each must match its
    // layout declaration exactly or the lookup throws.
    view = Utils.findRequiredView(source, R.id.Ck_msg, "field 'CkMsg' and method 'onViewClicked'");
    target.CkMsg = Utils.castView(view, R.id.Ck_msg, "field 'CkMsg'", AutoRelativeLayout.class);
    ckMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbTwo = Utils.findRequiredViewAsType(source, R.id.iv_db_two, "field 'ivDbTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CK_setting, "field 'CKSetting' and method 'onViewClicked'");
    target.CKSetting = Utils.castView(view, R.id.CK_setting, "field 'CKSetting'", AutoRelativeLayout.class);
    ckSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbThree = Utils.findRequiredViewAsType(source, R.id.iv_db_three, "field 'ivDbThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CK_definition, "field 'CKDefinition' and method 'onViewClicked'");
    target.CKDefinition = Utils.castView(view, R.id.CK_definition, "field 'CKDefinition'", AutoRelativeLayout.class);
    ckDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbFour = Utils.findRequiredViewAsType(source, R.id.iv_db_four, "field 'ivDbFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CK_more, "field 'CKMore' and method 'onViewClicked'");
    target.CKMore = Utils.castView(view, R.id.CK_more, "field 'CKMore'", AutoRelativeLayout.class);
    ckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbFive = Utils.findRequiredViewAsType(source, R.id.iv_db_five, "field 'ivDbFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CK_shep, "field 'CKShep' and method 'onViewClicked'");
    target.CKShep = Utils.castView(view, R.id.CK_shep, "field 'CKShep'", AutoRelativeLayout.class);
    ckShepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDbSex = Utils.findRequiredViewAsType(source, R.id.iv_db_sex, "field 'ivDbSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.CK_fz, "field 'CKFz' and method 'onViewClicked'");
    target.CKFz = Utils.castView(view, R.id.CK_fz, "field 'CKFz'", AutoRelativeLayout.class);
    ckFzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveBtDh = Utils.findRequiredViewAsType(source, R.id.live_bt_dh, "field 'liveBtDh'", AutoLinearLayout.class);
    // Typed as the custom ChatView, so the layout must declare that exact class (or a subclass) at
    // Cv_msg, or the cast fails.
    target.CvMsg = Utils.findRequiredViewAsType(source, R.id.Cv_msg, "field 'CvMsg'", ChatView.class);
    target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    target.liveGonggao = Utils.findRequiredViewAsType(source, R.id.live_gonggao, "field 'liveGonggao'", AutoRelativeLayout.class);
    target.liveFansDj = Utils.findRequiredViewAsType(source, R.id.live_fans_dj, "field 'liveFansDj'", TextView.class);
    target.ivShopCat = Utils.findRequiredViewAsType(source, R.id.iv_shop_cat, "field 'ivShopCat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ck_shop_cat, "field 'ckShopCat' and method 'onViewClicked'");
    target.ckShopCat = Utils.castView(view, R.id.ck_shop_cat, "field 'ckShopCat'", AutoRelativeLayout.class);
    ckShopCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRedB = Utils.findRequiredViewAsType(source, R.id.iv_red_b, "field 'ivRedB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ck_red_b, "field 'ckRedB' and method 'onViewClicked'");
    target.ckRedB = Utils.castView(view, R.id.ck_red_b, "field 'ckRedB'", AutoRelativeLayout.class);
    ckRedBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topYl = Utils.findRequiredViewAsType(source, R.id.top_yl, "field 'topYl'", AutoRelativeLayout.class);
    target.btYl = Utils.findRequiredViewAsType(source, R.id.bt_yl, "field 'btYl'", AutoLinearLayout.class);
    target.liveXs = Utils.findRequiredViewAsType(source, R.id.live_xs, "field 'liveXs'", AutoRelativeLayout.class);
    target.anchorTvGg = Utils.findRequiredViewAsType(source, R.id.anchor_tv_gg, "field 'anchorTvGg'", TextView.class);
    target.gointoAllTv = Utils.findRequiredViewAsType(source, R.id.gointo_all_tv, "field 'gointoAllTv'", TextView.class);
    target.gointoAllRl = Utils.findRequiredViewAsType(source, R.id.gointo_all_rl, "field 'gointoAllRl'", AutoRelativeLayout.class);
    target.jmId = Utils.findRequiredViewAsType(source, R.id.jm_id, "field 'jmId'", TextView.class);
    target.renNumber = Utils.findRequiredViewAsType(source, R.id.ren_Number, "field 'renNumber'", TextView.class);
    target.zanNumber = Utils.findRequiredViewAsType(source, R.id.zan_Number, "field 'zanNumber'", TextView.class);
    target.stepTimeTV = Utils.findRequiredViewAsType(source, R.id.stepTimeTV, "field 'stepTimeTV'", TextView.class);
    target.xuanzhuangsj = Utils.findRequiredViewAsType(source, R.id.xuanzhuangsj, "field 'xuanzhuangsj'", AutoLinearLayout.class);
    target.ivLianmai = Utils.findRequiredViewAsType(source, R.id.iv_lianmai, "field 'ivLianmai'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ck_lianmai, "field 'ckLianmai' and method 'onViewClicked'");
    target.ckLianmai = Utils.castView(view, R.id.ck_lianmai, "field 'ckLianmai'", AutoRelativeLayout.class);
    ckLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLianmai = Utils.findRequiredViewAsType(source, R.id.tv_lianmai, "field 'tvLianmai'", TextView.class);
    target.callXiaochuanIv = Utils.findRequiredViewAsType(source, R.id.call_xiaochuan_iv, "field 'callXiaochuanIv'", CircleImageView.class);
    target.callXiaochuanTv = Utils.findRequiredViewAsType(source, R.id.call_xiaochuan_tv, "field 'callXiaochuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_xiaochuan_RL, "field 'callXiaochuanRL' and method 'onViewClicked'");
    target.callXiaochuanRL = Utils.castView(view, R.id.call_xiaochuan_RL, "field 'callXiaochuanRL'", AutoRelativeLayout.class);
    callXiaochuanRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // HeartView is also a custom class; the same class rule applies at heartview.
    target.heartview = Utils.findRequiredViewAsType(source, R.id.heartview, "field 'heartview'", HeartView.class);
    target.msgMsg = Utils.findRequiredViewAsType(source, R.id.msg_msg, "field 'msgMsg'", TextView.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", AutoLinearLayout.class);
    target.msgMsgB = Utils.findRequiredViewAsType(source, R.id.msg_msg_b, "field 'msgMsgB'", TextView.class);
    // Reaching the end of the constructor means every target field and every stored click view is
    // non-null, which unbind relies on.
    target.xiaochuan = Utils.findRequiredViewAsType(source, R.id.xiaochuan, "field 'xiaochuan'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveAnchor target = this.target;
    // A second unbind fails loudly instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before any other clearing, so even if a later step throws, this binding already counts
    // as cleared.
    this.target = null;

    // After this, any target code that reads these fields gets a NullPointerException instead of a
    // view from a torn-down layout.
    target.livePush = null;
    target.liveBack = null;
    target.dot = null;
    target.livePreview = null;
    target.ivSetting = null;
    target.liveSettiing = null;
    target.liveStar = null;
    target.ivXz = null;
    target.liveFz = null;
    target.dotLive = null;
    target.tvZbz = null;
    target.liveOver = null;
    target.ivDbOne = null;
    target.CkMsg = null;
    target.ivDbTwo = null;
    target.CKSetting = null;
    target.ivDbThree = null;
    target.CKDefinition = null;
    target.ivDbFour = null;
    target.CKMore = null;
    target.ivDbFive = null;
    target.CKShep = null;
    target.ivDbSex = null;
    target.CKFz = null;
    target.liveBtDh = null;
    target.CvMsg = null;
    target.ivGg = null;
    target.liveGonggao = null;
    target.liveFansDj = null;
    target.ivShopCat = null;
    target.ckShopCat = null;
    target.ivRedB = null;
    target.ckRedB = null;
    target.topYl = null;
    target.btYl = null;
    target.liveXs = null;
    target.anchorTvGg = null;
    target.gointoAllTv = null;
    target.gointoAllRl = null;
    target.jmId = null;
    target.renNumber = null;
    target.zanNumber = null;
    target.stepTimeTV = null;
    target.xuanzhuangsj = null;
    target.ivLianmai = null;
    target.ckLianmai = null;
    target.tvLianmai = null;
    target.callXiaochuanIv = null;
    target.callXiaochuanTv = null;
    target.callXiaochuanRL = null;
    target.heartview = null;
    target.msgMsg = null;
    target.giftLl = null;
    target.msgMsgB = null;
    target.xiaochuan = null;

    // Each anonymous listener captures the target. Detaching them stops the views from keeping the
    // activity reachable. These calls cannot hit null because the constructor only finishes after
    // every stored view was found.
    liveBackView.setOnClickListener(null);
    liveBackView = null;
    livePreviewView.setOnClickListener(null);
    livePreviewView = null;
    liveSettiingView.setOnClickListener(null);
    liveSettiingView = null;
    liveStarView.setOnClickListener(null);
    liveStarView = null;
    liveFzView.setOnClickListener(null);
    liveFzView = null;
    liveOverView.setOnClickListener(null);
    liveOverView = null;
    ckMsgView.setOnClickListener(null);
    ckMsgView = null;
    ckSettingView.setOnClickListener(null);
    ckSettingView = null;
    ckDefinitionView.setOnClickListener(null);
    ckDefinitionView = null;
    ckMoreView.setOnClickListener(null);
    ckMoreView = null;
    ckShepView.setOnClickListener(null);
    ckShepView = null;
    ckFzView.setOnClickListener(null);
    ckFzView = null;
    ckShopCatView.setOnClickListener(null);
    ckShopCatView = null;
    ckRedBView.setOnClickListener(null);
    ckRedBView = null;
    ckLianmaiView.setOnClickListener(null);
    ckLianmaiView = null;
    callXiaochuanRLView.setOnClickListener(null);
    callXiaochuanRLView = null;
  }
}
