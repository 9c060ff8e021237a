/*
 * Assigns AddShopDialog's two bound fields to views found by id, and nulls them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so it needs the content
 * view to be set first. A missing or mistyped view makes the lookup throw an error naming the
 * field.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class AddShopDialog_ViewBinding implements Unbinder {
  private AddShopDialog target;

  @UiThread
  public AddShopDialog_ViewBinding(AddShopDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopDialog_ViewBinding(AddShopDialog target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.addShopDialogRlv = Utils.findRequiredViewAsType(source, R.id.add_shop_dialog_rlv, "field 'addShopDialogRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddShopDialog target = this.target;
    // Unbinding works once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.addShopDialogRlv = null;
  }
}
