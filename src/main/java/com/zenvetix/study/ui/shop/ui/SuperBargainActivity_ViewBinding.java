/*
 * Connects SuperBargainActivity's fields and click handler to its layout. The constructor looks up
 * the indicator, pager and tag image into the activity's fields. It then attaches debounced
 * listeners to four clickable views, and each listener forwards to onViewClicked, which picks the
 * action by view id. The clickable views are kept in fields so that unbind can clear their
 * listeners along with the activity's fields. unbind may run once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuperBargainActivity_ViewBinding implements Unbinder {
  private SuperBargainActivity target;

  private View view7f090321;

  private View view7f090084;

  private View view7f09008b;

  private View view7f09035b;

  public SuperBargainActivity_ViewBinding(SuperBargainActivity target) {
    // The activity's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SuperBargainActivity_ViewBinding(final SuperBargainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_bargain, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_bargain, "field 'mViewPager'", SolveViewPager.class);
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // Debounced so a rapid repeat tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_group, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_sec_kill, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_bargain, "method 'onViewClicked'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperBargainActivity target = this.target;
    // Throws if unbind already ran, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.allTag = null;

    // Removes each listener so the views stop referencing the activity, then drops the stored
    // view.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
  }
}
