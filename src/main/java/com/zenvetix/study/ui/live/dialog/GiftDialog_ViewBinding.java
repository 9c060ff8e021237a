/*
 * Binds a GiftDialog's views into its fields and routes clicks on three of them to the dialog's
 * onViewClicked, then undoes both in unbind. The constructor must run after the dialog's content
 * view is set, because each required lookup in the root view throws when the id is absent or the
 * view has another class. The binding holds the target and the three clicked views until unbind,
 * which may run only once.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target marks the binding as released, so a
   * second unbind throws.
   */
  private GiftDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view; the next two fields serve
   * the same purpose.
   */
  private View viewVtCz;

  private View viewTvNumber;

  private View viewTvFs;

  public GiftDialog_ViewBinding(GiftDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vt_cz, "field 'vtCz' and method 'onViewClicked'");
    target.vtCz = Utils.castView(view, R.id.vt_cz, "field 'vtCz'", TextView.class);
    viewVtCz = view;
    // All three clickable views get the same debounced body forwarding to onViewClicked, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    viewTvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fs, "field 'tvFs' and method 'onViewClicked'");
    target.tvFs = Utils.castView(view, R.id.tv_fs, "field 'tvFs'", TextView.class);
    viewTvFs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.llDot = null;
    target.tvJe = null;
    target.vtCz = null;
    target.tvNumber = null;
    target.tvFs = null;

    // Listeners are removed so the views no longer reach the dialog through the anonymous listener
    // classes.
    viewVtCz.setOnClickListener(null);
    viewVtCz = null;
    viewTvNumber.setOnClickListener(null);
    viewTvNumber = null;
    viewTvFs.setOnClickListener(null);
    viewTvFs = null;
  }
}
