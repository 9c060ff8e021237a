/*
 * Connects the bargain details screen's views to fields of BargainDetailsActivity and sends clicks
 * on four views to the activity's single onViewClicked handler. Each view is looked up by id in a
 * root view and assigned to its field. The function text, bargain-now and invite-friend views also
 * get a debouncing click listener, and so does the back icon, which has no field of its own. The
 * one-argument constructor searches the window's decor view, so the activity's content must
 * already be set. unbind nulls every bound field and detaches all four listeners, and it can run
 * only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Keeps the target and each clickable view so that unbind can undo exactly what the constructor
 * set up.
 */
public class BargainDetailsActivity_ViewBinding implements Unbinder {
  private BargainDetailsActivity target;

  /**
   * This field and the two below it, plus backView, hold the clickable views only so that unbind
   * can remove their listeners later.
   */
  private View view7f0902f4;

  private View view7f0902de;

  private View view7f0902c7;

  public BargainDetailsActivity_ViewBinding(BargainDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public BargainDetailsActivity_ViewBinding(final BargainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type. The quoted text
    // names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both stored as a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'mFunction' and method 'onViewClicked'");
    target.mFunction = Utils.castView(view, R.id.tv_function, "field 'mFunction'", TextView.class);
    view7f0902f4 = view;
    // A debouncing listener turns a fast double tap into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click sites call the same method, so the activity has to tell them apart by the
        // id of p0.
        target.onViewClicked(p0);
      }
    });
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.mLeftPrice = Utils.findRequiredViewAsType(source, R.id.tv_left_price, "field 'mLeftPrice'", TextView.class);
    target.mRightPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_price, "field 'mRightPrice'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mAvatarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_users_icon, "field 'mAvatarRecyclerView'", RecyclerView.class);
    target.mBargainFinishMun = Utils.findRequiredViewAsType(source, R.id.tv_bargain_finish_mun, "field 'mBargainFinishMun'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDay'", TextView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mHour'", TextView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mMin'", TextView.class);
    target.mSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'mSec'", TextView.class);
    target.tvBargainDec = Utils.findRequiredViewAsType(source, R.id.tv_bargain_dec, "field 'tvBargainDec'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_cut_money, "field 'mCutMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bargain_now, "field 'mBargainNow' and method 'onViewClicked'");
    target.mBargainNow = Utils.castView(view, R.id.tv_bargain_now, "field 'mBargainNow'", TextView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend_bargain, "field 'mInviteFriend' and method 'onViewClicked'");
    target.mInviteFriend = Utils.castView(view, R.id.tv_invite_friend_bargain, "field 'mInviteFriend'", TextView.class);
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBargainInfo = Utils.findRequiredViewAsType(source, R.id.tv_bargain_info, "field 'mBargainInfo'", TextView.class);
    target.mFriendListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_friends_list, "field 'mFriendListRecyclerView'", RecyclerView.class);
    target.mGoodsDetailsWebView = Utils.findRequiredViewAsType(source, R.id.wv_goods_details, "field 'mGoodsDetailsWebView'", WebView.class);
    // The back icon is bound only for its click. Its reference lives here rather than in the
    // activity, so that unbind can still reach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }
  private View backView;
  @Override
  public void unbind() {
    BargainDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared first. Any later call then fails at the guard, while this
    // method keeps its local copy to null the fields.
    this.target = null;
    target.mTitle = null;
    target.mFunction = null;
    target.mGoodsTitle = null;
    target.mGoodsIcon = null;
    target.mLeftPrice = null;
    target.mRightPrice = null;
    target.mGoodsPrice = null;
    target.mAvatarRecyclerView = null;
    target.mBargainFinishMun = null;
    target.mDay = null;
    target.mHour = null;
    target.mMin = null;
    target.mSec = null;
    target.tvBargainDec = null;
    target.mProgressBar = null;
    target.mCutMoney = null;
    target.mBargainNow = null;
    target.mInviteFriend = null;
    target.mBargainInfo = null;
    target.mFriendListRecyclerView = null;
    target.mGoodsDetailsWebView = null;

    // Removing the listeners drops the anonymous listeners' hold on the captured target, so views
    // that outlive the binding no longer reach the activity.
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
