/*
 * Connects the views of GoodsDetailsActivity's layout to that activity's fields and routes taps on
 * its clickable views to the activity's single onViewClicked(View) method. The two-argument
 * constructor does every lookup at once against a root view and fails immediately if a required id
 * is missing or has the wrong type. It keeps each view that receives a listener in a field of its
 * own. unbind() reverses this by clearing the activity's view fields and detaching those
 * listeners, and it may be called only once per binding.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.customview.CustomScrollView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private GoodsDetailsActivity target;

  /**
   * Holds the tv_more_group view once its click listener is attached, so unbind() can detach it
   * later; the other view fields assigned in the constructor do the same for their own clickable
   * views.
   */
  private View view7f0808b5;

  private View view7f080631;

  private View view7f0805a0;

  private View view7f0805a3;

  private View view7f0805e0;

  private View view7f080540;

  private View view7f0804fd;

  private View view7f08052d;

  private View view7f080421;

  private View view7f0806d4;

  private View view7f08086e;

  private View view7f0808e0;

  private View view7f0804ad;

  /**
   * Holds all_goods_param, which has no matching field on the activity, so this reference is the
   * only way unbind() can reach that view.
   */
  private View view7f090080;

  private View view7f090321;

  /**
   * Searches the activity's window decor view, so the activity's layout must already be inflated
   * into the window; otherwise every required lookup below fails.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every view against source in one pass. Every lookup is required: Butter Knife's Utils
   * throws IllegalStateException when an id is absent and puts the quoted description, for example
   * "field 'mTabLayout'", in the message. A layout change that drops or retypes a view therefore
   * fails here rather than later as a null field.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a typed field and a listener.
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", CustomScrollView.class);
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'mContainerLayout'", AutoLinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods_details, "field 'mBanner'", Banner.class);
    target.mDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_del_price, "field 'mDelPrice'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'mGroupNum'", TextView.class);
    target.mSoilCoinDec = Utils.findRequiredViewAsType(source, R.id.tv_soil_coin_dec, "field 'mSoilCoinDec'", TextView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mExpress'", TextView.class);
    target.mSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'mSales'", TextView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", AutoLinearLayout.class);
    target.mJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'mJoinNum'", TextView.class);
    // Clickable views take two steps. findRequiredView gets the untyped view, and castView checks
    // it as a TextView for the field. The untyped reference is kept so the listener can be removed
    // in unbind().
    view = Utils.findRequiredView(source, R.id.tv_more_group, "field 'mMoreGroup' and method 'onViewClicked'");
    target.mMoreGroup = Utils.castView(view, R.id.tv_more_group, "field 'mMoreGroup'", TextView.class);
    view7f0808b5 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap does not run onViewClicked twice. Each handler passes the tapped view,
    // which is all onViewClicked receives to tell these buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mCommentNum'", TextView.class);
    // check_all_comment is cast to TextView and takes taps, while the comment list rv_comment just
    // after it is bound for display only.
    view = Utils.findRequiredView(source, R.id.check_all_comment, "field 'mCheckAllComment' and method 'onViewClicked'");
    target.mCheckAllComment = Utils.castView(view, R.id.check_all_comment, "field 'mCheckAllComment'", TextView.class);
    view7f0805a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRecyclerView'", RecyclerView.class);
    // The WebView is only located here: nothing in this class configures or destroys it, and
    // unbind() merely drops the field reference.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_goods_details, "field 'mWebView'", WebView.class);
    target.mRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRecommendRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_service, "field 'mAllService' and method 'onViewClicked'");
    target.mAllService = Utils.castView(view, R.id.all_service, "field 'mAllService'", AutoLinearLayout.class);
    view7f0805a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_collect, "field 'mAllCollect' and method 'onViewClicked'");
    target.mAllCollect = Utils.castView(view, R.id.all_collect, "field 'mAllCollect'", AutoLinearLayout.class);
    view7f0805e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_shopping, "field 'mAllShopping' and method 'onViewClicked'");
    // Unlike the neighbouring containers, all_shopping is checked as AutoRelativeLayout, so
    // turning it into a linear layout in the XML would make castView throw.
    target.mAllShopping = Utils.castView(view, R.id.all_shopping, "field 'mAllShopping'", AutoRelativeLayout.class);
    view7f080540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_add_shopping_cart feeds the field mBuy; when editing either side, the layout id is
    // what must match, not the field name.
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'mBuy' and method 'onViewClicked'");
    target.mBuy = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'mBuy'", TextView.class);
    view7f0804fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mBuyNow' and method 'onViewClicked'");
    target.mBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mBuyNow'", TextView.class);
    view7f08052d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsTypeBg = Utils.findRequiredViewAsType(source, R.id.all_goods_type, "field 'mGoodsTypeBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sharing_makes, "field 'mSharingMakes' and method 'onViewClicked'");
    target.mSharingMakes = Utils.castView(view, R.id.tv_sharing_makes, "field 'mSharingMakes'", TextView.class);
    view7f080421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsGroupList = Utils.findRequiredViewAsType(source, R.id.all_goods_group_list, "field 'mGoodsGroupList'", AutoLinearLayout.class);
    target.mCouponTag1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag1, "field 'mCouponTag1'", TextView.class);
    target.mCouponTag2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag2, "field 'mCouponTag2'", TextView.class);
    // all_coupon_bg is both the mCouponBg field and a tap target, so it goes through castView and
    // keeps a listener reference like the other containers.
    view = Utils.findRequiredView(source, R.id.all_coupon_bg, "field 'mCouponBg' and method 'onViewClicked'");
    target.mCouponBg = Utils.castView(view, R.id.all_coupon_bg, "field 'mCouponBg'", AutoLinearLayout.class);
    view7f0806d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsKnifeLayout = Utils.findRequiredViewAsType(source, R.id.all_goods_knife, "field 'mGoodsKnifeLayout'", AutoLinearLayout.class);
    target.mKnifeNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_goods_knife_num, "field 'mKnifeNumTextView'", TextView.class);
    target.mCommonLayout = Utils.findRequiredViewAsType(source, R.id.all_common_layout, "field 'mCommonLayout'", AutoLinearLayout.class);
    target.mBargainLayout = Utils.findRequiredViewAsType(source, R.id.all_bargain_layout, "field 'mBargainLayout'", AutoLinearLayout.class);
    // mSecKillLabel is bound as a plain View with no cast, so any view type may carry this id.
    target.mSecKillLabel = Utils.findRequiredView(source, R.id.view_sec_kill_label, "field 'mSecKillLabel'");
    target.mHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mHour'", TextView.class);
    target.mMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mMin'", TextView.class);
    target.mSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'mSec'", TextView.class);
    target.mSecKillState = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_state, "field 'mSecKillState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_bargain, "field 'mGotoBargain' and method 'onViewClicked'");
    target.mGotoBargain = Utils.castView(view, R.id.tv_goto_bargain, "field 'mGotoBargain'", TextView.class);
    view7f08086e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // ivQuestion is an ImageView that also takes taps, while ivCollect above is bound for display
    // only.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    view7f0808e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    // Bound for the click only: the description names just the method, and no activity field
    // receives this view, so it lives only in view7f0804ad.
    view = Utils.findRequiredView(source, R.id.all_goods_rule, "method 'onViewClicked'");
    view7f0804ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_goods_param, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back forwards to onViewClicked like the rest, which leaves the back action to the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reset on
    // the activity.
    GoodsDetailsActivity target = this.target;
    // A second call throws instead of passing silently, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its view tree after unbinding; any
    // later use of these fields sees null.
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mContainerLayout = null;
    target.mBanner = null;
    target.mDelPrice = null;
    target.mPrice = null;
    target.mGroupNum = null;
    target.mSoilCoinDec = null;
    target.mGoodsTitle = null;
    target.mAddress = null;
    target.mExpress = null;
    target.mSales = null;
    target.llGroup = null;
    target.mJoinNum = null;
    target.mMoreGroup = null;
    target.mGroupRecyclerView = null;
    target.mCommentNum = null;
    target.mCheckAllComment = null;
    target.mCommentRecyclerView = null;
    target.mWebView = null;
    target.mRecommendRecyclerView = null;
    target.mAllService = null;
    target.mAllCollect = null;
    target.mAllShopping = null;
    target.mBuy = null;
    target.tvCartNum = null;
    target.mBuyNow = null;
    target.mGoodsTypeBg = null;
    target.mSharingMakes = null;
    target.mGoodsGroupList = null;
    target.mCouponTag1 = null;
    target.mCouponTag2 = null;
    target.mCouponBg = null;
    target.mGoodsKnifeLayout = null;
    target.mKnifeNumTextView = null;
    target.mCommonLayout = null;
    target.mBargainLayout = null;
    target.mSecKillLabel = null;
    target.mHour = null;
    target.mMin = null;
    target.mSec = null;
    target.mSecKillState = null;
    target.mGotoBargain = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.ivQuestion = null;
    target.tvParams = null;

    // Each anonymous listener captures target, so clearing the listeners breaks the path from the
    // views back to the activity.
    view7f0808b5.setOnClickListener(null);
    view7f0808b5 = null;
    view7f0805a0.setOnClickListener(null);
    view7f0805a0 = null;
    view7f0805a3.setOnClickListener(null);
    view7f0805a3 = null;
    view7f0805e0.setOnClickListener(null);
    view7f0805e0 = null;
    view7f080540.setOnClickListener(null);
    view7f080540 = null;
    view7f0804fd.setOnClickListener(null);
    view7f0804fd = null;
    view7f08052d.setOnClickListener(null);
    view7f08052d = null;
    view7f080421.setOnClickListener(null);
    view7f080421 = null;
    view7f0806d4.setOnClickListener(null);
    view7f0806d4 = null;
    view7f08086e.setOnClickListener(null);
    view7f08086e = null;
    view7f0808e0.setOnClickListener(null);
    view7f0808e0 = null;
    view7f0804ad.setOnClickListener(null);
    view7f0804ad = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    // iv_back is detached as well, even though no activity field refers to it.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
