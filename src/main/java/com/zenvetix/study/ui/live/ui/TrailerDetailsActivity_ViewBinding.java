/*
 * Binds the views of a TrailerDetailsActivity under a root view into thirteen fields of the
 * activity, and routes taps on three of them to its onViewClicked. For each of those three, a
 * single lookup fills the field after a type-checked cast and also receives a debounced click
 * listener. The view is kept here as well so that unbind can detach the listener. Every lookup is
 * required, so a missing id or a view of the wrong class fails during construction.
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

/**
 * Binds the trailer detail views. Close, share and the subscribe text send clicks to
 * onViewClicked(View).
 */
public class TrailerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private TrailerDetailsActivity target;

  /**
   * Kept only to remove the click listener in unbind; the same view also sits in the activity's
   * trailerdetailsIvYi field.
   */
  private View trailerdetailsIvYiView;

  private View trailerdetailsIvErView;

  private View trailerdetailsTvWuView;

  public TrailerDetailsActivity_ViewBinding(TrailerDetailsActivity target) {
    // The single-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TrailerDetailsActivity_ViewBinding(final TrailerDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.trailerdetailsTvTitle = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_title, "field 'trailerdetailsTvTitle'", TextView.class);
    target.trailerdetailsTvQi = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_qi, "field 'trailerdetailsTvQi'", TextView.class);
    target.trailerdetailsTvLiu = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_liu, "field 'trailerdetailsTvLiu'", TextView.class);
    // findRequiredView followed by castView lets one found view serve both the field and the
    // listener. The description names both, so a failure message points at the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.trailerdetails_iv_yi, "field 'trailerdetailsIvYi' and method 'onViewClicked'");
    target.trailerdetailsIvYi = Utils.castView(view, R.id.trailerdetails_iv_yi, "field 'trailerdetailsIvYi'", ImageView.class);
    trailerdetailsIvYiView = view;
    // All three listeners pass the tapped view to the same onViewClicked, so the activity has to
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trailerdetailsTvYi = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_yi, "field 'trailerdetailsTvYi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trailerdetails_iv_er, "field 'trailerdetailsIvEr' and method 'onViewClicked'");
    target.trailerdetailsIvEr = Utils.castView(view, R.id.trailerdetails_iv_er, "field 'trailerdetailsIvEr'", ImageView.class);
    trailerdetailsIvErView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trailerdetailsTvEr = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_er, "field 'trailerdetailsTvEr'", TextView.class);
    target.trailerdetailsIvSan = Utils.findRequiredViewAsType(source, R.id.trailerdetails_iv_san, "field 'trailerdetailsIvSan'", ImageView.class);
    target.trailerdetailsTvSan = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_san, "field 'trailerdetailsTvSan'", TextView.class);
    // This view must be a CircleImageView, not just an ImageView, or the type check in the lookup
    // fails.
    target.trailerdetailsIvSi = Utils.findRequiredViewAsType(source, R.id.trailerdetails_iv_si, "field 'trailerdetailsIvSi'", CircleImageView.class);
    target.trailerdetailsTvName = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_name, "field 'trailerdetailsTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trailerdetails_tv_wu, "field 'trailerdetailsTvWu' and method 'onViewClicked'");
    target.trailerdetailsTvWu = Utils.castView(view, R.id.trailerdetails_tv_wu, "field 'trailerdetailsTvWu'", TextView.class);
    trailerdetailsTvWuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trailerdetailsTvSi = Utils.findRequiredViewAsType(source, R.id.trailerdetails_tv_si, "field 'trailerdetailsTvSi'", TextView.class);
  }

  @Override
  public void unbind() {
    TrailerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of on the
    // nulled views below.
    this.target = null;

    target.trailerdetailsTvTitle = null;
    target.trailerdetailsTvQi = null;
    target.trailerdetailsTvLiu = null;
    target.trailerdetailsIvYi = null;
    target.trailerdetailsTvYi = null;
    target.trailerdetailsIvEr = null;
    target.trailerdetailsTvEr = null;
    target.trailerdetailsIvSan = null;
    target.trailerdetailsTvSan = null;
    target.trailerdetailsIvSi = null;
    target.trailerdetailsTvName = null;
    target.trailerdetailsTvWu = null;
    target.trailerdetailsTvSi = null;

    // Each listener holds the activity, so removing them stops these views from keeping it
    // reachable.
    trailerdetailsIvYiView.setOnClickListener(null);
    trailerdetailsIvYiView = null;
    trailerdetailsIvErView.setOnClickListener(null);
    trailerdetailsIvErView = null;
    trailerdetailsTvWuView.setOnClickListener(null);
    trailerdetailsTvWuView = null;
  }
}
