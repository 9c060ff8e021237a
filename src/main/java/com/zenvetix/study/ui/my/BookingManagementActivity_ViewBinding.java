/*
 * Wires the booking-management screen's views into a BookingManagementActivity and later removes
 * that wiring. The constructor looks up every required view by id under a root view and stores
 * each one in the matching activity field. For seven clickable views it installs a debouncing
 * listener that forwards the tap to the activity's single onViewClicked handler. Those seven views
 * are also kept in this object's own fields, so unbind can clear the activity's fields and detach
 * each listener. unbind must follow construction and may run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BookingManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private BookingManagementActivity target;

  /**
   * This and the six view fields below hold the clickable views, so unbind can remove the listener
   * from each one.
   */
  private View view7f090321;

  private View view7f0901ab;

  private View view7f0901ad;

  private View view7f0901a6;

  private View view7f0901ac;

  private View view7f09001b;

  private View view7f0901a7;

  /**
   * Uses the activity window's decor view as the search root, so the content layout must already
   * be set when this runs.
   */
  public BookingManagementActivity_ViewBinding(BookingManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes the Utils lookup throw, with the field named
   * in the message, so the layout must contain every id listed here.
   */
  public BookingManagementActivity_ViewBinding(final BookingManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Views bound with a click method are found untyped first and then cast, because the same View
    // is needed both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has reset
    // it, so a quick double tap reaches onViewClicked once; the handler tells the views apart by
    // the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_iv, "field 'createIv' and method 'onViewClicked'");
    target.createIv = Utils.castView(view, R.id.create_iv, "field 'createIv'", ImageView.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createEtTitle = Utils.findRequiredViewAsType(source, R.id.create_et_title, "field 'createEtTitle'", TextInputEditText.class);
    target.createEtDetails = Utils.findRequiredViewAsType(source, R.id.create_et_details, "field 'createEtDetails'", TextInputEditText.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_start_time, "field 'createStartTime' and method 'onViewClicked'");
    target.createStartTime = Utils.castView(view, R.id.create_start_time, "field 'createStartTime'", AutoLinearLayout.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommShow = Utils.findRequiredViewAsType(source, R.id.tv_comm_show, "field 'tvCommShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_add_bb, "field 'createAddBb' and method 'onViewClicked'");
    target.createAddBb = Utils.castView(view, R.id.create_add_bb, "field 'createAddBb'", AutoLinearLayout.class);
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createEtJd = Utils.findRequiredViewAsType(source, R.id.create_et_jd, "field 'createEtJd'", TextInputEditText.class);
    target.passwordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_setting_passwold, "field 'createSettingPasswold' and method 'onViewClicked'");
    target.createSettingPasswold = Utils.castView(view, R.id.create_setting_passwold, "field 'createSettingPasswold'", AutoLinearLayout.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createSwHp = Utils.findRequiredViewAsType(source, R.id.create_sw_hp, "field 'createSwHp'", Switch.class);
    target.scrollviewCreate = Utils.findRequiredViewAsType(source, R.id.scrollview_create, "field 'scrollviewCreate'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.Savenotice, "field 'Savenotice' and method 'onViewClicked'");
    target.Savenotice = Utils.castView(view, R.id.Savenotice, "field 'Savenotice'", TextView.class);
    view7f09001b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_begin_show, "field 'createBeginShow' and method 'onViewClicked'");
    target.createBeginShow = Utils.castView(view, R.id.create_begin_show, "field 'createBeginShow'", TextView.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first and then detaches each stored listener, so neither
   * side keeps holding the other.
   */
  @Override
  public void unbind() {
    BookingManagementActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.createIv = null;
    target.createEtTitle = null;
    target.createEtDetails = null;
    target.tvTimeS = null;
    target.createStartTime = null;
    target.tvCommShow = null;
    target.createAddBb = null;
    target.createEtJd = null;
    target.passwordTv = null;
    target.createSettingPasswold = null;
    target.createSwHp = null;
    target.scrollviewCreate = null;
    target.Savenotice = null;
    target.createBeginShow = null;

    // The listeners captured target, so removing them stops these views from keeping the activity
    // reachable.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
