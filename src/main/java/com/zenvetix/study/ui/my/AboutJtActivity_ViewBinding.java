/*
 * Connects AboutJtActivity to its layout: each of the thirteen annotated fields is filled by
 * looking its id up under source. The back icon, which is both a field and a click target, also
 * gets a debounced listener that calls onViewClicked. The back view is kept here so unbind can
 * remove its listener after nulling every field; a second unbind throws.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutJtActivity_ViewBinding implements Unbinder {
  private AboutJtActivity target;

  private View ivBackView;

  /**
   * The decor view is the lookup root, so setContentView must have run before this constructor.
   */
  public AboutJtActivity_ViewBinding(AboutJtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutJtActivity_ViewBinding(final AboutJtActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: castView checks that the view is an ImageView for the field,
    // and the same instance receives the listener. A wrong type fails with a message naming
    // ivBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyUrl = Utils.findRequiredViewAsType(source, R.id.tv_company_url, "field 'tvCompanyUrl'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    target.tvCompanyEmail = Utils.findRequiredViewAsType(source, R.id.tv_company_email, "field 'tvCompanyEmail'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutJtActivity target = this.target;
    // Throwing on a null target makes a repeated unbind an explicit error instead of a silent
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.tvVersion = null;
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyUrl = null;
    target.tvService = null;
    target.tvServicePhone = null;
    target.tvCompanyEmail = null;
    target.tvEmail = null;
    target.tvVersionInfo = null;

    // The anonymous listener captures the activity, so clearing it removes the back view's path to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
