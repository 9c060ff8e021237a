/*
 * Binds the sales-ranking screen's views into a SalesRankingActivity's fields and sends clicks on
 * the back icon and on the title's function text to its onViewClicked. All lookups happen in the
 * constructor, which ButterKnife.bind in the activity reaches. unbind clears the fields and
 * detaches both listeners, and it may run only once.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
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

public class SalesRankingActivity_ViewBinding implements Unbinder {
  private SalesRankingActivity target;

  private View ivBackView;

  private View tvFunctionView;

  public SalesRankingActivity_ViewBinding(SalesRankingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SalesRankingActivity_ViewBinding(final SalesRankingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent from the layout,
    // which stops binding before any field can stay null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A click here reaches onViewClicked, whose switch acts only on iv_back, so it ends in the
    // default branch.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.phBq = Utils.findRequiredViewAsType(source, R.id.ph_bq, "field 'phBq'", TextView.class);
    target.phRbXs = Utils.findRequiredViewAsType(source, R.id.ph_rb_xs, "field 'phRbXs'", RadioButton.class);
    target.phRbY = Utils.findRequiredViewAsType(source, R.id.ph_rb_y, "field 'phRbY'", RadioButton.class);
    target.phRG = Utils.findRequiredViewAsType(source, R.id.ph_RG, "field 'phRG'", RadioGroup.class);
    target.phRlv = Utils.findRequiredViewAsType(source, R.id.ph_rlv, "field 'phRlv'", RecyclerView.class);
    target.paihangbanZhutu = Utils.findRequiredViewAsType(source, R.id.paihangban_zhutu, "field 'paihangbanZhutu'", AutoLinearLayout.class);
    target.gengxingshijian = Utils.findRequiredViewAsType(source, R.id.gengxingshijian, "field 'gengxingshijian'", TextView.class);
    target.biaoqianLl = Utils.findRequiredViewAsType(source, R.id.biaoqian_ll, "field 'biaoqianLl'", AutoLinearLayout.class);
    target.moneyType = Utils.findRequiredViewAsType(source, R.id.money_type, "field 'moneyType'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesRankingActivity target = this.target;
    // Throws when called after the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.phBq = null;
    target.phRbXs = null;
    target.phRbY = null;
    target.phRG = null;
    target.phRlv = null;
    target.paihangbanZhutu = null;
    target.gengxingshijian = null;
    target.biaoqianLl = null;
    target.moneyType = null;

    // The two views are kept in fields so their listeners can be removed here, after the
    // activity's own fields are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
  }
}
