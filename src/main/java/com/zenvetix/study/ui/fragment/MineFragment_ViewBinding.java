/*
 * Connects the views of one fragment layout to the fields of a MineFragment and routes their
 * clicks to that fragment. The constructor looks up each view by id inside the inflated root
 * `source`, casts it to the field's declared type and stores it on the target. For each clickable
 * id it also keeps the view in a private field and installs a listener that forwards to
 * `target.onViewClicked(v)`. `unbind()` must run after the constructor and only once: it clears
 * every target field, detaches every listener and drops the view references this object holds.
 */
package com.zenvetix.study.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's `Unbinder`, so whoever creates this object with the fragment and its
 * root view keeps it and calls `unbind()` when those views are torn down. Reading or clicking the
 * bound views after that point finds null fields on the fragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by `unbind()`. A null value marks the bindings as
   * already cleared, which is how a second `unbind()` call is detected.
   */
  private MineFragment target;

  /**
   * Each `...ClickView` field holds a view that got a click listener, so `unbind()` can later
   * remove exactly those listeners. There is one per clickable id, 28 in all. That includes
   * `my_collect` and `ll_bargain`, whose views have no matching field on the fragment and are
   * reachable only through these references.
   */
  private View mySettingClickView;
  private View myMsgClickView;
  private View myCkCopyClickView;
  private View myJtCkClickView;
  private View myYhCkClickView;
  private View myYeCkClickView;
  private View myDdCkClickView;
  private View myCkDfkClickView;
  private View myCkDfhClickView;
  private View myCkDshClickView;
  private View myCkPjClickView;
  private View myCkShClickView;
  private View myCkGwcClickView;
  private View myCkQbClickView;
  private View myCkDzglClickView;
  private View myCkGzClickView;
  private View myCkRzClickView;
  private View myCkLiveClickView;
  private View myCkClLiveClickView;
  private View myCkYgClickView;
  private View myCkZlzClickView;
  private View myCkJkglClickView;
  private View myCkTgdsClickView;
  private View myTouxiangClickView;
  private View tvLoginClickView;
  private View tvMsgClickView;
  private View myCollectClickView;
  private View llBargainClickView;

  /**
   * `source` must be the root that contains every id used below. `findRequiredView` throws an
   * `IllegalStateException` as soon as one id is missing, so binding stops there. `castView` and
   * `findRequiredViewAsType` throw the same exception when the view has a different class than the
   * field expects. The quoted strings only serve as the description in those error messages.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored before any lookup so that `unbind()` has a target to clear. The listeners below do
    // not read this field; they capture the `final` parameter instead.
    this.target = target;

    // Reused scratch variable: it holds each clickable view between the lookup, the cast into the
    // fragment field and the listener registration.
    View view;
    // The lookup and the cast are separate steps for clickable views. The untyped `View` is what
    // gets kept for listener removal, while the cast copy goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    mySettingClickView = view;
    // `DebouncingOnClickListener` calls `doClick` only while its debounce gate is open. A rapid
    // second tap, even on another of these views, within the same frame is dropped, so
    // `onViewClicked` runs once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this single method, so the fragment must tell them
        // apart by `v.getId()`. Adding a new clickable id means adding a branch there as well as a
        // block here.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onViewClicked'");
    target.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
    myMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound with the combined typed lookup. They get no click-view field
    // and no listener, and `unbind()` only nulls their fragment field.
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myYaoqingma = Utils.findRequiredViewAsType(source, R.id.my_yaoqingma, "field 'myYaoqingma'", TextView.class);
    // Same four-step pattern as above: find the view, cast it into the fragment field, remember it
    // for `unbind()`, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.my_ck_copy, "field 'myCkCopy' and method 'onViewClicked'");
    target.myCkCopy = Utils.castView(view, R.id.my_ck_copy, "field 'myCkCopy'", TextView.class);
    myCkCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myJtNumber = Utils.findRequiredViewAsType(source, R.id.my_jt_number, "field 'myJtNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_jt_ck, "field 'myJtCk' and method 'onViewClicked'");
    // The cast type has to match the class the layout declares for `my_jt_ck`. If the layout uses
    // a different view class here, binding fails with an `IllegalStateException` instead of a
    // `ClassCastException` at a later use.
    target.myJtCk = Utils.castView(view, R.id.my_jt_ck, "field 'myJtCk'", AutoLinearLayout.class);
    myJtCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myJhNumber = Utils.findRequiredViewAsType(source, R.id.my_jh_number, "field 'myJhNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_yh_ck, "field 'myYhCk' and method 'onViewClicked'");
    target.myYhCk = Utils.castView(view, R.id.my_yh_ck, "field 'myYhCk'", AutoLinearLayout.class);
    myYhCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myYeNumber = Utils.findRequiredViewAsType(source, R.id.my_ye_number, "field 'myYeNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_ye_ck, "field 'myYeCk' and method 'onViewClicked'");
    target.myYeCk = Utils.castView(view, R.id.my_ye_ck, "field 'myYeCk'", AutoLinearLayout.class);
    myYeCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two images that follow are bound for the fragment to update. Clicks land on the
    // enclosing `my_dd_ck` container bound next, not on these images.
    target.myIvDingdan = Utils.findRequiredViewAsType(source, R.id.my_iv_dingdan, "field 'myIvDingdan'", ImageView.class);
    target.myIvDingdanBack = Utils.findRequiredViewAsType(source, R.id.my_iv_dingdan_back, "field 'myIvDingdanBack'", ImageView.class);
    // The container is cast to `AutoRelativeLayout` while most other clickable rows are
    // `AutoLinearLayout`. Each cast must follow the layout, not the neighbouring rows.
    view = Utils.findRequiredView(source, R.id.my_dd_ck, "field 'myDdCk' and method 'onViewClicked'");
    target.myDdCk = Utils.castView(view, R.id.my_dd_ck, "field 'myDdCk'", AutoRelativeLayout.class);
    myDdCkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_dfk, "field 'myCkDfk' and method 'onViewClicked'");
    target.myCkDfk = Utils.castView(view, R.id.my_ck_dfk, "field 'myCkDfk'", AutoLinearLayout.class);
    myCkDfkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_dfh, "field 'myCkDfh' and method 'onViewClicked'");
    target.myCkDfh = Utils.castView(view, R.id.my_ck_dfh, "field 'myCkDfh'", AutoLinearLayout.class);
    myCkDfhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_dsh, "field 'myCkDsh' and method 'onViewClicked'");
    target.myCkDsh = Utils.castView(view, R.id.my_ck_dsh, "field 'myCkDsh'", AutoLinearLayout.class);
    myCkDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_pj, "field 'myCkPj' and method 'onViewClicked'");
    target.myCkPj = Utils.castView(view, R.id.my_ck_pj, "field 'myCkPj'", AutoLinearLayout.class);
    myCkPjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_sh, "field 'myCkSh' and method 'onViewClicked'");
    target.myCkSh = Utils.castView(view, R.id.my_ck_sh, "field 'myCkSh'", AutoLinearLayout.class);
    myCkShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myIvFuwu = Utils.findRequiredViewAsType(source, R.id.my_iv_fuwu, "field 'myIvFuwu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_ck_gwc, "field 'myCkGwc' and method 'onViewClicked'");
    target.myCkGwc = Utils.castView(view, R.id.my_ck_gwc, "field 'myCkGwc'", AutoLinearLayout.class);
    myCkGwcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_qb, "field 'myCkQb' and method 'onViewClicked'");
    target.myCkQb = Utils.castView(view, R.id.my_ck_qb, "field 'myCkQb'", AutoLinearLayout.class);
    myCkQbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_dzgl, "field 'myCkDzgl' and method 'onViewClicked'");
    target.myCkDzgl = Utils.castView(view, R.id.my_ck_dzgl, "field 'myCkDzgl'", AutoLinearLayout.class);
    myCkDzglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_gz, "field 'myCkGz' and method 'onViewClicked'");
    target.myCkGz = Utils.castView(view, R.id.my_ck_gz, "field 'myCkGz'", AutoLinearLayout.class);
    myCkGzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_rz, "field 'myCkRz' and method 'onViewClicked'");
    // `my_ck_rz` is one of the few clickable views bound as an `ImageView` rather than a layout
    // container.
    target.myCkRz = Utils.castView(view, R.id.my_ck_rz, "field 'myCkRz'", ImageView.class);
    myCkRzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three live-related views have no listener. Only the containers `my_ck_live` and
    // `my_ck_cl_live` bound below react to taps.
    target.myIvMyLive = Utils.findRequiredViewAsType(source, R.id.my_iv_my_live, "field 'myIvMyLive'", ImageView.class);
    target.myTvMyLive = Utils.findRequiredViewAsType(source, R.id.my_tv_my_live, "field 'myTvMyLive'", TextView.class);
    target.myIvMyLiveBack = Utils.findRequiredViewAsType(source, R.id.my_iv_my_live_back, "field 'myIvMyLiveBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_ck_live, "field 'myCkLive' and method 'onViewClicked'");
    target.myCkLive = Utils.castView(view, R.id.my_ck_live, "field 'myCkLive'", AutoRelativeLayout.class);
    myCkLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_cl_live, "field 'myCkClLive' and method 'onViewClicked'");
    target.myCkClLive = Utils.castView(view, R.id.my_ck_cl_live, "field 'myCkClLive'", AutoRelativeLayout.class);
    myCkClLiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_yg, "field 'myCkYg' and method 'onViewClicked'");
    target.myCkYg = Utils.castView(view, R.id.my_ck_yg, "field 'myCkYg'", AutoRelativeLayout.class);
    myCkYgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_zlz, "field 'myCkZlz' and method 'onViewClicked'");
    target.myCkZlz = Utils.castView(view, R.id.my_ck_zlz, "field 'myCkZlz'", AutoLinearLayout.class);
    myCkZlzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_jkgl, "field 'myCkJkgl' and method 'onViewClicked'");
    target.myCkJkgl = Utils.castView(view, R.id.my_ck_jkgl, "field 'myCkJkgl'", AutoLinearLayout.class);
    myCkJkglClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ck_tgds, "field 'myCkTgds' and method 'onViewClicked'");
    target.myCkTgds = Utils.castView(view, R.id.my_ck_tgds, "field 'myCkTgds'", AutoLinearLayout.class);
    myCkTgdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar is a `CircleImageView`, so the layout must declare that exact class (or a
    // subclass) for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.my_touxiang, "field 'myTouxiang' and method 'onViewClicked'");
    target.myTouxiang = Utils.castView(view, R.id.my_touxiang, "field 'myTouxiang'", CircleImageView.class);
    myTouxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // `my_ck_live_tow` is bound without a listener, unlike `my_ck_live`. Taps on it reach
    // `onViewClicked` only if it sits inside a clickable parent.
    target.myCkLiveTow = Utils.findRequiredViewAsType(source, R.id.my_ck_live_tow, "field 'myCkLiveTow'", AutoLinearLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    // The field name `refreshLayout` differs from its id `R.id.refresh`. Renaming either side
    // requires updating this line, and the error description uses the field name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.y = Utils.findRequiredViewAsType(source, R.id.y, "field 'y'", ImageView.class);
    target.hDfk = Utils.findRequiredViewAsType(source, R.id.h_dfk, "field 'hDfk'", TextView.class);
    target.hDfh = Utils.findRequiredViewAsType(source, R.id.h_dfh, "field 'hDfh'", TextView.class);
    target.hDsh = Utils.findRequiredViewAsType(source, R.id.h_dsh, "field 'hDsh'", TextView.class);
    target.hPj = Utils.findRequiredViewAsType(source, R.id.h_pj, "field 'hPj'", TextView.class);
    target.hSh = Utils.findRequiredViewAsType(source, R.id.h_sh, "field 'hSh'", TextView.class);
    // `llisLogin` and `llNoLogin` are bound as plain fields with no listener here. Only the
    // `tv_login` text inside the layout gets a listener below.
    target.llisLogin = Utils.findRequiredViewAsType(source, R.id.ll_is_login, "field 'llisLogin'", AutoLinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is `tvMsgNum` while the saved view is `tvMsgClickView` and the id is `tv_msg`.
    // `unbind()` clears both names, so a rename has to touch all three places.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsgNum' and method 'onViewClicked'");
    target.tvMsgNum = Utils.castView(view, R.id.tv_msg, "field 'tvMsgNum'", TextView.class);
    tvMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the listener is wired here: the description names no field, and nothing is written to
    // the fragment for this id. The id still has to exist, because this lookup throws when it is
    // absent.
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'onViewClicked'");
    myCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. Like `my_collect`, the view is kept solely so `unbind()` can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_bargain, "method 'onViewClicked'");
    llBargainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears this binding in two passes: first the fragment's view fields, then the listeners and
   * the saved views. Calling it again throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Read into a local before nulling the field, so the fragment can still be cleared after
    // `this.target` is reset.
    MineFragment target = this.target;
    // This guard makes a second call fail loudly: the first call leaves `this.target` null, so a
    // repeated `unbind()` throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field-clearing work, so even if a later statement threw, the binding would
    // still count as cleared.
    this.target = null;

    // Nulling the fragment fields lets views outlive their references from the fragment without
    // being kept alive by it. Code in the fragment that runs after this point sees null for every
    // bound view.
    target.mySetting = null;
    target.myMsg = null;
    target.myName = null;
    target.myYaoqingma = null;
    target.myCkCopy = null;
    target.myJtNumber = null;
    target.myJtCk = null;
    target.myJhNumber = null;
    target.myYhCk = null;
    target.myYeNumber = null;
    target.myYeCk = null;
    target.myIvDingdan = null;
    target.myIvDingdanBack = null;
    target.myDdCk = null;
    target.myCkDfk = null;
    target.myCkDfh = null;
    target.myCkDsh = null;
    target.myCkPj = null;
    target.myCkSh = null;
    target.myIvFuwu = null;
    target.myCkGwc = null;
    target.myCkQb = null;
    target.myCkDzgl = null;
    target.myCkGz = null;
    target.myCkRz = null;
    target.myIvMyLive = null;
    target.myTvMyLive = null;
    target.myIvMyLiveBack = null;
    target.myCkLive = null;
    target.myCkClLive = null;
    target.myCkYg = null;
    target.myCkZlz = null;
    target.myCkJkgl = null;
    target.myCkTgds = null;
    target.myTouxiang = null;
    target.myCkLiveTow = null;
    target.ivLevel = null;
    target.refreshLayout = null;
    target.y = null;
    target.hDfk = null;
    target.hDfh = null;
    target.hDsh = null;
    target.hPj = null;
    target.hSh = null;
    target.llisLogin = null;
    target.llNoLogin = null;
    target.tvLogin = null;
    target.tvMsgNum = null;

    // Removing each listener is needed because every anonymous listener captured the fragment
    // through the constructor's `final` parameter, not through `this.target`. Without this step a
    // surviving view would keep calling `onViewClicked` on a fragment whose fields are already
    // null.
    mySettingClickView.setOnClickListener(null);
    mySettingClickView = null;
    myMsgClickView.setOnClickListener(null);
    myMsgClickView = null;
    myCkCopyClickView.setOnClickListener(null);
    myCkCopyClickView = null;
    myJtCkClickView.setOnClickListener(null);
    myJtCkClickView = null;
    myYhCkClickView.setOnClickListener(null);
    myYhCkClickView = null;
    myYeCkClickView.setOnClickListener(null);
    myYeCkClickView = null;
    myDdCkClickView.setOnClickListener(null);
    myDdCkClickView = null;
    myCkDfkClickView.setOnClickListener(null);
    myCkDfkClickView = null;
    myCkDfhClickView.setOnClickListener(null);
    myCkDfhClickView = null;
    myCkDshClickView.setOnClickListener(null);
    myCkDshClickView = null;
    myCkPjClickView.setOnClickListener(null);
    myCkPjClickView = null;
    myCkShClickView.setOnClickListener(null);
    myCkShClickView = null;
    myCkGwcClickView.setOnClickListener(null);
    myCkGwcClickView = null;
    myCkQbClickView.setOnClickListener(null);
    myCkQbClickView = null;
    myCkDzglClickView.setOnClickListener(null);
    myCkDzglClickView = null;
    myCkGzClickView.setOnClickListener(null);
    myCkGzClickView = null;
    myCkRzClickView.setOnClickListener(null);
    myCkRzClickView = null;
    myCkLiveClickView.setOnClickListener(null);
    myCkLiveClickView = null;
    myCkClLiveClickView.setOnClickListener(null);
    myCkClLiveClickView = null;
    myCkYgClickView.setOnClickListener(null);
    myCkYgClickView = null;
    myCkZlzClickView.setOnClickListener(null);
    myCkZlzClickView = null;
    myCkJkglClickView.setOnClickListener(null);
    myCkJkglClickView = null;
    myCkTgdsClickView.setOnClickListener(null);
    myCkTgdsClickView = null;
    myTouxiangClickView.setOnClickListener(null);
    myTouxiangClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvMsgClickView.setOnClickListener(null);
    tvMsgClickView = null;
    // `my_collect` and `ll_bargain` are handled here like the others even though they have no
    // fragment field. These saved references are the only way to reach their listeners.
    myCollectClickView.setOnClickListener(null);
    myCollectClickView = null;
    // After this line the binding holds no views and no fragment. Any further `unbind()` call
    // fails at the null-target check above.
    llBargainClickView.setOnClickListener(null);
    llBargainClickView = null;
  }
}
