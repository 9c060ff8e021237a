/*
 * Looks up each view of the add-commodity screen by id under one root view, stores it in the
 * matching field of AddCommodityActivity, and sends clicks on four of those views to the
 * activity's shared onViewClicked(View) handler. The constructor does all lookups and listener
 * wiring at once, and Utils fails with the quoted field description if a required id is absent or
 * has the wrong type. unbind undoes this in reverse: it nulls every bound field, then detaches the
 * four listeners. The target reference is the state that marks the binding as live, so unbind may
 * run only once.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and a second unbind call then
   * throws.
   */
  private AddCommodityActivity target;

  /**
   * Each of the four view fields keeps one clickable view so unbind can remove its listener
   * without looking the view up again.
   */
  private View view7f090321;

  private View view7f09033c;

  private View view7f0905eb;

  private View view7f09005e;

  public AddCommodityActivity_ViewBinding(AddCommodityActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommodityActivity_ViewBinding(final AddCommodityActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception raised when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same handler and pass the clicked view, so the handler
        // must tell them apart by the view itself.
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_cart, "field 'ivGoodsCart' and method 'onViewClicked'");
    target.ivGoodsCart = Utils.castView(view, R.id.iv_goods_cart, "field 'ivGoodsCart'", ImageView.class);
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", AutoLinearLayout.class);
    target.addCommodityRl = Utils.findRequiredViewAsType(source, R.id.add_commodity_rl, "field 'addCommodityRl'", RecyclerView.class);
    target.addcommodityTitle = Utils.findRequiredViewAsType(source, R.id.addcommodity_title_rg, "field 'addcommodityTitle'", RadioGroup.class);
    target.addcommodityTitleSv = Utils.findRequiredViewAsType(source, R.id.addcommodity_title_sv, "field 'addcommodityTitleSv'", HorizontalScrollView.class);
    target.addcommodityIvSx = Utils.findRequiredViewAsType(source, R.id.addcommodity_iv_sx, "field 'addcommodityIvSx'", ImageView.class);
    target.addcommodityPpRl = Utils.findRequiredViewAsType(source, R.id.addcommodity_pp_rl, "field 'addcommodityPpRl'", AutoRelativeLayout.class);
    target.addcommodityTitleRgTo = Utils.findRequiredViewAsType(source, R.id.addcommodity_title_rg_to, "field 'addcommodityTitleRgTo'", RadioGroup.class);
    target.rddiobuttonYi = Utils.findRequiredViewAsType(source, R.id.rddiobutton_yi, "field 'rddiobuttonYi'", RadioButton.class);
    target.rddiobuttonEr = Utils.findRequiredViewAsType(source, R.id.rddiobutton_er, "field 'rddiobuttonEr'", RadioButton.class);
    target.rddiobuttonSan = Utils.findRequiredViewAsType(source, R.id.rddiobutton_san, "field 'rddiobuttonSan'", RadioButton.class);
    // Bound as a plain View, so no cast check applies to this id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.rll_cat, "field 'rllCat' and method 'onViewClicked'");
    target.rllCat = Utils.castView(view, R.id.rll_cat, "field 'rllCat'", AutoRelativeLayout.class);
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rllCatAll = Utils.findRequiredViewAsType(source, R.id.rll_cat_all, "field 'rllCatAll'", AutoRelativeLayout.class);
    target.addNunberTvSl = Utils.findRequiredViewAsType(source, R.id.add_nunber_tv_sl, "field 'addNunberTvSl'", TextView.class);
    target.addNunberTv = Utils.findRequiredViewAsType(source, R.id.add_nunber_tv, "field 'addNunberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_tv_xhl, "field 'addTvXhl' and method 'onViewClicked'");
    target.addTvXhl = Utils.castView(view, R.id.add_tv_xhl, "field 'addTvXhl'", TextView.class);
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target first so the field can be cleared before the activity's fields are
    // touched.
    AddCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ivBack = null;
    target.etSearch = null;
    target.ivGoodsCart = null;
    target.allTag = null;
    target.addCommodityRl = null;
    target.addcommodityTitle = null;
    target.addcommodityTitleSv = null;
    target.addcommodityIvSx = null;
    target.addcommodityPpRl = null;
    target.addcommodityTitleRgTo = null;
    target.rddiobuttonYi = null;
    target.rddiobuttonEr = null;
    target.rddiobuttonSan = null;
    target.view = null;
    target.rllCat = null;
    target.rllCatAll = null;
    target.addNunberTvSl = null;
    target.addNunberTv = null;
    target.addTvXhl = null;

    // Removing the listeners matters because each anonymous listener holds the activity target.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
  }
}
