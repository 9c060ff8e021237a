/*
 * Connects a CreateLive screen to the views of its layout, sends clicks on eight of them to its
 * onViewClicked method, and undoes all of that in unbind. The two-argument constructor looks up
 * each view by resource id under the given root and stores it in the matching field of the target.
 * For each clickable view it also keeps the view in a private field, so that unbind can remove the
 * listener later. Every click, whichever view it comes from, reaches the same onViewClicked, which
 * has to tell the views apart by id. unbind may run only once per instance; a second call throws.
 */
package com.zenvetix.study.ui.live.ui;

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

public class CreateLive_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, so a null value marks these bindings as already cleared.
   */
  private CreateLive target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to detach their listeners after it has nulled the target's fields.
   */
  private View ivBackView;
  private View createIvView;
  private View createStartTimeView;
  private View createAddBbView;
  private View createSettingPasswoldView;
  private View savenoticeView;
  private View createBeginShowView;
  private View xiangguanshumingView;

  /**
   * Uses the activity window's decor view as the root, so each id is searched across the whole
   * window. The activity's layout must already be in place, or the required lookups below fail.
   */
  public CreateLive_ViewBinding(CreateLive target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateLive_ViewBinding(final CreateLive target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and method in the error message. castView then checks that the view is an ImageView
    // and throws if it is not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call, and no reference to
    // them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_iv, "field 'createIv' and method 'onViewClicked'");
    target.createIv = Utils.castView(view, R.id.create_iv, "field 'createIv'", ImageView.class);
    createIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createEtTitle = Utils.findRequiredViewAsType(source, R.id.create_et_title, "field 'createEtTitle'", TextInputEditText.class);
    target.createEtDetails = Utils.findRequiredViewAsType(source, R.id.create_et_details, "field 'createEtDetails'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.create_start_time, "field 'createStartTime' and method 'onViewClicked'");
    target.createStartTime = Utils.castView(view, R.id.create_start_time, "field 'createStartTime'", AutoLinearLayout.class);
    createStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_add_bb, "field 'createAddBb' and method 'onViewClicked'");
    target.createAddBb = Utils.castView(view, R.id.create_add_bb, "field 'createAddBb'", AutoLinearLayout.class);
    createAddBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createEtJd = Utils.findRequiredViewAsType(source, R.id.create_et_jd, "field 'createEtJd'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.create_setting_passwold, "field 'createSettingPasswold' and method 'onViewClicked'");
    target.createSettingPasswold = Utils.castView(view, R.id.create_setting_passwold, "field 'createSettingPasswold'", AutoLinearLayout.class);
    createSettingPasswoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createSwHp = Utils.findRequiredViewAsType(source, R.id.create_sw_hp, "field 'createSwHp'", Switch.class);
    view = Utils.findRequiredView(source, R.id.Savenotice, "field 'Savenotice' and method 'onViewClicked'");
    target.Savenotice = Utils.castView(view, R.id.Savenotice, "field 'Savenotice'", TextView.class);
    savenoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_begin_show, "field 'createBeginShow' and method 'onViewClicked'");
    target.createBeginShow = Utils.castView(view, R.id.create_begin_show, "field 'createBeginShow'", TextView.class);
    createBeginShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordtv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'passwordtv'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_time_s, "field 'tvTimeS'", TextView.class);
    target.tvCommShow = Utils.findRequiredViewAsType(source, R.id.tv_comm_show, "field 'tvCommShow'", TextView.class);
    target.scrollviewCreate = Utils.findRequiredViewAsType(source, R.id.scrollview_create, "field 'scrollviewCreate'", ScrollView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.xiangguanshuoming, "field 'xiangguanshuoming' and method 'onViewClicked'");
    target.xiangguanshuoming = Utils.castView(view, R.id.xiangguanshuoming, "field 'xiangguanshuoming'", TextView.class);
    xiangguanshumingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field at once, so any later unbind call hits
    // the null check and throws.
    CreateLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in CreateLive that reads these fields sees null, so none of them may be
    // used once unbind has run.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.createIv = null;
    target.createEtTitle = null;
    target.createEtDetails = null;
    target.createStartTime = null;
    target.createAddBb = null;
    target.createEtJd = null;
    target.createSettingPasswold = null;
    target.createSwHp = null;
    target.Savenotice = null;
    target.createBeginShow = null;
    target.passwordtv = null;
    target.tvTimeS = null;
    target.tvCommShow = null;
    target.scrollviewCreate = null;
    target.titleLayoutBg = null;
    target.xiangguanshuoming = null;

    // Removing each listener before dropping the view means the view no longer holds the anonymous
    // listener, which captures target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    createIvView.setOnClickListener(null);
    createIvView = null;
    createStartTimeView.setOnClickListener(null);
    createStartTimeView = null;
    createAddBbView.setOnClickListener(null);
    createAddBbView = null;
    createSettingPasswoldView.setOnClickListener(null);
    createSettingPasswoldView = null;
    savenoticeView.setOnClickListener(null);
    savenoticeView = null;
    createBeginShowView.setOnClickListener(null);
    createBeginShowView = null;
    xiangguanshumingView.setOnClickListener(null);
    xiangguanshumingView = null;
  }
}
