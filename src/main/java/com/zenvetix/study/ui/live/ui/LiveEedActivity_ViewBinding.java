/*
 * Binds LiveEedActivity's seven views by id into its package-visible fields and attaches the
 * ah_end_bt click to onViewClicked. unbind reverses this once, nulling the fields and removing
 * that listener. The activity's fields cannot be private, because this class assigns them directly
 * from the same package.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveEedActivity_ViewBinding implements Unbinder {
  private LiveEedActivity target;

  /**
   * Kept apart from target.ahEndBt so unbind can still remove the listener after the target field
   * is nulled.
   */
  private View ahEndBtView;

  public LiveEedActivity_ViewBinding(LiveEedActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveEedActivity_ViewBinding(final LiveEedActivity target, View source) {
    this.target = target;

    View view;
    target.ahEndHead = Utils.findRequiredViewAsType(source, R.id.ah_end_head, "field 'ahEndHead'", CircleImageView.class);
    target.ahEndName = Utils.findRequiredViewAsType(source, R.id.ah_end_name, "field 'ahEndName'", TextView.class);
    target.ahEndTime = Utils.findRequiredViewAsType(source, R.id.ah_end_time, "field 'ahEndTime'", TextView.class);
    target.ahEndGkNum = Utils.findRequiredViewAsType(source, R.id.ah_end_gk_num, "field 'ahEndGkNum'", TextView.class);
    target.ahEndDzNum = Utils.findRequiredViewAsType(source, R.id.ah_end_dz_num, "field 'ahEndDzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ah_end_bt, "field 'ahEndBt' and method 'onViewClicked'");
    target.ahEndBt = Utils.castView(view, R.id.ah_end_bt, "field 'ahEndBt'", TextView.class);
    ahEndBtView = view;
    // Debounced so a quick double tap does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is discarded; this is the only
        // clickable view here.
        target.onViewClicked();
      }
    });
    target.endBgBg = Utils.findRequiredViewAsType(source, R.id.end_bg_bg, "field 'endBgBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveEedActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ahEndHead = null;
    target.ahEndName = null;
    target.ahEndTime = null;
    target.ahEndGkNum = null;
    target.ahEndDzNum = null;
    target.ahEndBt = null;
    target.endBgBg = null;

    // Removing the listener drops its captured reference to the activity, so the view cannot keep
    // it reachable.
    ahEndBtView.setOnClickListener(null);
    ahEndBtView = null;
  }
}
