/*
 * Connects ShopFragment's view fields to views looked up by ID in the source hierarchy, and routes
 * taps on seven views to the fragment's single onViewClicked method. The constructor does all
 * lookups and listener wiring in one pass. It keeps its own references to the clickable views so
 * that unbind can detach their listeners later. unbind then clears every field and listener. It
 * may run only once per binding.
 */
package com.zenvetix.study.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first, so a null here means the
   * bindings are already cleared.
   */
  private ShopFragment target;

  /**
   * Kept only so unbind can remove the click listener again. The same reasoning applies to the
   * other six view fields below.
   */
  private View adImageView;

  private View searchView;

  private View goodsCartView;

  private View moreSecKillView;

  private View moreGroupView;

  /**
   * Six of these seven clickable views have no matching field on the fragment, so this object
   * holds their only reference.
   */
  private View groupView;

  private View secKillView;

  /**
   * Each required lookup throws if the ID is absent from source or the view has the wrong class.
   * The quoted description names the field or method that needed it. The fragment's layout and
   * field types must therefore match these IDs exactly.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It is reassigned before every
    // setOnClickListener call, so each listener lands on the view just looked up.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_shop, "field 'mBanner'", Banner.class);
    target.mMenusRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_menus, "field 'mMenusRecyclerView'", RecyclerView.class);
    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_category, "field 'mCategoryRecyclerView'", RecyclerView.class);
    target.mSecKillRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_secKill, "field 'mSecKillRecyclerView'", RecyclerView.class);
    target.mCombinationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_combination, "field 'mCombinationRecyclerView'", RecyclerView.class);
    target.mSecRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill, "field 'mSecRecyclerView'", RecyclerView.class);
    target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_title, "field 'mTitleRecyclerView'", RecyclerView.class);
    // iv_ad is both a field and a click target. It is found once untyped, then cast for the field,
    // and that same view object receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mAdImage' and method 'onViewClicked'");
    target.mAdImage = Utils.castView(view, R.id.iv_ad, "field 'mAdImage'", ImageView.class);
    adImageView = view;
    // The debouncing listener swallows further clicks that arrive before the current click has
    // been handled and re-enabled. This stops double taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked and passes the tapped
        // view. The fragment must therefore tell the seven sources apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_shop_home, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_shop_home, "field 'mViewPager'", SolveViewPager.class);
    target.mBargainGoodsDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_bargain_goods_del_price, "field 'mBargainGoodsDelPrice'", TextView.class);
    target.mBargainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bargain_goods_price, "field 'mBargainGoodsPrice'", TextView.class);
    target.mBargainGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_bargain_goods_title, "field 'mBargainGoodsTitle'", TextView.class);
    target.mGroupGoodsDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_del_price, "field 'mGroupGoodsDelPrice'", TextView.class);
    target.mGroupGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_price, "field 'mGroupGoodsPrice'", TextView.class);
    target.mGroupGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_goods_title, "field 'mGroupGoodsTitle'", TextView.class);
    target.mBargainIcon = Utils.findRequiredViewAsType(source, R.id.iv_bargain_goods_icon, "field 'mBargainIcon'", ImageView.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.iv_group_goods_icon, "field 'mGroupIcon'", ImageView.class);
    target.mBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIcon'", ImageView.class);
    target.tvSkillTitle = Utils.findRequiredViewAsType(source, R.id.tv_skill_title, "field 'tvSkillTitle'", TextView.class);
    target.tvSkillInfo = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_info, "field 'tvSkillInfo'", TextView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvGroupInfo = Utils.findRequiredViewAsType(source, R.id.tv_group_info, "field 'tvGroupInfo'", TextView.class);
    target.tvBargainInfo = Utils.findRequiredViewAsType(source, R.id.tv_bargain_info, "field 'tvBargainInfo'", TextView.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", AutoLinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", AutoLinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The search field is bound only for clicks, with no fragment field, so the lookup is untyped
    // and skips any cast.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_cart, "method 'onViewClicked'");
    goodsCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_seckill, "method 'onViewClicked'");
    moreSecKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_group, "method 'onViewClicked'");
    moreGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seckill, "method 'onViewClicked'");
    secKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets it stop holding the old view hierarchy after its
    // views are destroyed.
    target.mBanner = null;
    target.mMenusRecyclerView = null;
    target.mCategoryRecyclerView = null;
    target.mSecKillRecyclerView = null;
    target.mCombinationRecyclerView = null;
    target.mSecRecyclerView = null;
    target.mTitleRecyclerView = null;
    target.mAdImage = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mBargainGoodsDelPrice = null;
    target.mBargainGoodsPrice = null;
    target.mBargainGoodsTitle = null;
    target.mGroupGoodsDelPrice = null;
    target.mGroupGoodsPrice = null;
    target.mGroupGoodsTitle = null;
    target.mBargainIcon = null;
    target.mGroupIcon = null;
    target.mBackIcon = null;
    target.tvSkillTitle = null;
    target.tvSkillInfo = null;
    target.tvGroupTitle = null;
    target.tvGroupInfo = null;
    target.tvBargainInfo = null;
    target.llSkill = null;
    target.llGroup = null;
    target.refresh = null;

    // Each listener is an anonymous class that captures target. Removing the listeners breaks the
    // path from the views back to the fragment.
    adImageView.setOnClickListener(null);
    adImageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    goodsCartView.setOnClickListener(null);
    goodsCartView = null;
    moreSecKillView.setOnClickListener(null);
    moreSecKillView = null;
    moreGroupView.setOnClickListener(null);
    moreGroupView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    secKillView.setOnClickListener(null);
    secKillView = null;
  }
}
