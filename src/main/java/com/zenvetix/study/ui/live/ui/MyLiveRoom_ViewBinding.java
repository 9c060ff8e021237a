/*
 * Connects MyLiveRoom's annotated fields and its click handler to the views of a window. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it into the activity. Eleven of these views also get a debounced click listener that
 * forwards to onViewClicked, and they are kept in this class's view fields. unbind reverses this
 * once: it clears the activity's fields, detaches those listeners and drops its own references. A
 * second call throws.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLiveRoom_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. A null value marks the bindings as already
   * cleared.
   */
  private MyLiveRoom target;

  /**
   * Each view field like this one holds one clickable view, so that unbind can remove its listener
   * later. All eleven are assigned in the constructor and set back to null in unbind.
   */
  private View view2131297057;

  private View view2131297284;

  private View view2131297285;

  private View view2131297272;

  private View view2131297279;

  private View view2131297277;

  private View view2131297274;

  private View view2131297273;

  private View view2131297276;

  private View view2131297275;

  private View view2131297278;

  public MyLiveRoom_ViewBinding(MyLiveRoom target) {
    // The activity's decor view is used as the search root, so any view in the whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveRoom_ViewBinding(final MyLiveRoom target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method so the error message says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored. A view of another
    // type makes binding fail here instead of at a later use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable view is kept here only so that unbind can detach its listener.
    view2131297057 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been reset. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views with no click handling, findRequiredViewAsType does the lookup and the type check
    // in one call. No reference is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.liveRoomIv = Utils.findRequiredViewAsType(source, R.id.live_room_iv, "field 'liveRoomIv'", CircleImageView.class);
    // The apply entry is bound as a TextView and also routed to onViewClicked. onSuccess toggles
    // its visibility.
    view = Utils.findRequiredView(source, R.id.live_room_sq, "field 'liveRoomSq' and method 'onViewClicked'");
    target.liveRoomSq = Utils.castView(view, R.id.live_room_sq, "field 'liveRoomSq'", TextView.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveRoomName = Utils.findRequiredViewAsType(source, R.id.live_room_name, "field 'liveRoomName'", TextView.class);
    target.liveRoomFansNumber = Utils.findRequiredViewAsType(source, R.id.live_room_fans_number, "field 'liveRoomFansNumber'", TextView.class);
    // From here on, each clickable row follows the same steps: required lookup, typed cast,
    // reference kept, and a debounced listener forwarding the clicked view.
    view = Utils.findRequiredView(source, R.id.live_room_startlive_ck, "field 'liveRoomStartliveCk' and method 'onViewClicked'");
    target.liveRoomStartliveCk = Utils.castView(view, R.id.live_room_startlive_ck, "field 'liveRoomStartliveCk'", AutoLinearLayout.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layouts are cast to AutoLinearLayout or AutoRelativeLayout. The cast must match the
    // field type declared in MyLiveRoom, or binding throws.
    view = Utils.findRequiredView(source, R.id.live_room_Notice_ck, "field 'liveRoomNoticeCk' and method 'onViewClicked'");
    target.liveRoomNoticeCk = Utils.castView(view, R.id.live_room_Notice_ck, "field 'liveRoomNoticeCk'", AutoLinearLayout.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSi = Utils.findRequiredViewAsType(source, R.id.iv_si, "field 'ivSi'", ImageView.class);
    target.liveRoomTvRecord = Utils.findRequiredViewAsType(source, R.id.live_room_tv_record, "field 'liveRoomTvRecord'", TextView.class);
    // The record row and its text view are bound separately. Only the row receives clicks, and
    // onSuccess writes only to the text.
    view = Utils.findRequiredView(source, R.id.live_room_ck_record, "field 'liveRoomCkRecord' and method 'onViewClicked'");
    target.liveRoomCkRecord = Utils.castView(view, R.id.live_room_ck_record, "field 'liveRoomCkRecord'", AutoRelativeLayout.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWu = Utils.findRequiredViewAsType(source, R.id.iv_wu, "field 'ivWu'", ImageView.class);
    target.liveRoomTvProfit = Utils.findRequiredViewAsType(source, R.id.live_room_tv_profit, "field 'liveRoomTvProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_ck_profit, "field 'liveRoomCkProfit' and method 'onViewClicked'");
    target.liveRoomCkProfit = Utils.castView(view, R.id.live_room_ck_profit, "field 'liveRoomCkProfit'", AutoRelativeLayout.class);
    view2131297277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLiu = Utils.findRequiredViewAsType(source, R.id.iv_liu, "field 'ivLiu'", ImageView.class);
    target.liveRoomTvReward = Utils.findRequiredViewAsType(source, R.id.live_room_tv_Reward, "field 'liveRoomTvReward'", TextView.class);
    // The reward row is an AutoLinearLayout, unlike the profit and record rows, so its cast type
    // differs even though its handling is the same.
    view = Utils.findRequiredView(source, R.id.live_room_ck_Reward, "field 'liveRoomCkReward' and method 'onViewClicked'");
    target.liveRoomCkReward = Utils.castView(view, R.id.live_room_ck_Reward, "field 'liveRoomCkReward'", AutoLinearLayout.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQi = Utils.findRequiredViewAsType(source, R.id.iv_qi, "field 'ivQi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_room_ck_Intimacy, "field 'liveRoomCkIntimacy' and method 'onViewClicked'");
    target.liveRoomCkIntimacy = Utils.castView(view, R.id.live_room_ck_Intimacy, "field 'liveRoomCkIntimacy'", AutoRelativeLayout.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBa = Utils.findRequiredViewAsType(source, R.id.iv_ba, "field 'ivBa'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_room_ck_gift, "field 'liveRoomCkGift' and method 'onViewClicked'");
    target.liveRoomCkGift = Utils.castView(view, R.id.live_room_ck_gift, "field 'liveRoomCkGift'", AutoRelativeLayout.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJiu = Utils.findRequiredViewAsType(source, R.id.iv_jiu, "field 'ivJiu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_room_ck_administrators, "field 'liveRoomCkAdministrators' and method 'onViewClicked'");
    target.liveRoomCkAdministrators = Utils.castView(view, R.id.live_room_ck_administrators, "field 'liveRoomCkAdministrators'", AutoRelativeLayout.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShi = Utils.findRequiredViewAsType(source, R.id.iv_shi, "field 'ivShi'", ImageView.class);
    // The prohibit row is the last clickable view bound. Its click depends on the bean in
    // MyLiveRoom, which may still be null at this point.
    view = Utils.findRequiredView(source, R.id.live_room_ck_prohibit, "field 'liveRoomCkProhibit' and method 'onViewClicked'");
    target.liveRoomCkProhibit = Utils.castView(view, R.id.live_room_ck_prohibit, "field 'liveRoomCkProhibit'", AutoRelativeLayout.class);
    view2131297278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final three are display-only. onSuccess drives the name row and the badge, and loadData
    // sets the title bar background.
    target.liveRoomNameRl = Utils.findRequiredViewAsType(source, R.id.live_room_name_rl, "field 'liveRoomNameRl'", AutoLinearLayout.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.isvip = Utils.findRequiredViewAsType(source, R.id.isvip, "field 'isvip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLiveRoom target = this.target;
    // Reading target into a local before nulling the field keeps it usable for the clearing below.
    // The throw stops a second unbind from touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means later code in MyLiveRoom sees null instead of a released
    // view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.liveRoomIv = null;
    target.liveRoomSq = null;
    target.liveRoomName = null;
    target.liveRoomFansNumber = null;
    target.liveRoomStartliveCk = null;
    target.liveRoomNoticeCk = null;
    target.ivSi = null;
    target.liveRoomTvRecord = null;
    target.liveRoomCkRecord = null;
    target.ivWu = null;
    target.liveRoomTvProfit = null;
    target.liveRoomCkProfit = null;
    target.ivLiu = null;
    target.liveRoomTvReward = null;
    target.liveRoomCkReward = null;
    target.ivQi = null;
    target.liveRoomCkIntimacy = null;
    target.ivBa = null;
    target.liveRoomCkGift = null;
    target.ivJiu = null;
    target.liveRoomCkAdministrators = null;
    target.ivShi = null;
    target.liveRoomCkProhibit = null;
    target.liveRoomNameRl = null;
    target.titleLayoutBg = null;
    target.isvip = null;

    // Removing each listener breaks the link from the view back to the activity. The reference is
    // then dropped, and each of the eleven kept views gets the same two steps.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297278.setOnClickListener(null);
    view2131297278 = null;
  }
}
