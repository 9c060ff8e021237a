/*
 * Binds RadioFragment's five view fields from a source view and clears them again on unbind. The
 * constructor looks up each id and casts it to the field's type; unbind nulls those fields and
 * drops the target.
 */
package com.zenvetix.study.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  /**
   * Each findRequiredViewAsType call fails with an exception naming the field if the id is missing
   * or the view has another type.
   */
  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclerView = null;
  }
}
