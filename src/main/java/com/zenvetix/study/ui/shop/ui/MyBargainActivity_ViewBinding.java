/*
 * Connects MyBargainActivity's title and two RecyclerView fields to its layout and sends back
 * clicks to onViewClicked. unbind reverses this and may succeed only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class MyBargainActivity_ViewBinding implements Unbinder {
  private MyBargainActivity target;

  private View view7f090321;

  public MyBargainActivity_ViewBinding(MyBargainActivity target) {
    // The decor view is the lookup root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyBargainActivity_ViewBinding(final MyBargainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the field in that
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mBargainingRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bargaining, "field 'mBargainingRecyclerView'", RecyclerView.class);
    target.mBargainedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bargained, "field 'mBargainedRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // Ignores a repeated click that comes before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBargainActivity target = this.target;
    // A second unbind call fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBargainingRecyclerView = null;
    target.mBargainedRecyclerView = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
