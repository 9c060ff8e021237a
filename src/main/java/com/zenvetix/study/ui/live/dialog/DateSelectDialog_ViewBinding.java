/*
 * Connects DateSelectDialog's annotated fields to views looked up under a root view, and routes
 * clicks on the cancel and confirm views to onViewClicked. The one-argument constructor uses the
 * dialog window's decor view as that root. Both click views are also kept in this object, so
 * unbind can clear the target's fields and remove the listeners.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.zenvetix.study.R;

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  private View timeCancelView;

  private View timeOkView;

  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.wpYear = Utils.findRequiredViewAsType(source, R.id.wpYear, "field 'wpYear'", WheelYearPicker.class);
    target.wpMonth = Utils.findRequiredViewAsType(source, R.id.wpMonth, "field 'wpMonth'", WheelMonthPicker.class);
    target.wpDay = Utils.findRequiredViewAsType(source, R.id.wpDay, "field 'wpDay'", WheelDayPicker.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.wpTime = Utils.findRequiredViewAsType(source, R.id.wpTime, "field 'wpTime'", WheelYearPicker.class);
    target.wpbranch = Utils.findRequiredViewAsType(source, R.id.wpbranch, "field 'wpbranch'", WheelYearPicker.class);
    View view;
    // One lookup serves both the timeCancel field and the click hookup; the view is kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.time_cancel, "field 'timeCancel' and method 'onViewClicked'");
    target.timeCancel = Utils.castView(view, R.id.time_cancel, "field 'timeCancel'", TextView.class);
    timeCancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ok, "field 'timeOk' and method 'onViewClicked'");
    target.timeOk = Utils.castView(view, R.id.time_ok, "field 'timeOk'", TextView.class);
    timeOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_time_show, "field 'tvTimeShow'", TextView.class);
  }

  @Override
  public void unbind() {
    DateSelectDialog target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wpYear = null;
    target.wpMonth = null;
    target.wpDay = null;
    target.tvOne = null;
    target.wpTime = null;
    target.wpbranch = null;
    target.timeCancel = null;
    target.timeOk = null;
    target.tvTimeShow = null;

    timeCancelView.setOnClickListener(null);
    timeCancelView = null;
    timeOkView.setOnClickListener(null);
    timeOkView = null;
  }
}
