/*
 * Binds TrailerActivity's list and back image from the layout and sends taps on the back image to
 * the activity's no-argument onViewClicked. unbind nulls both fields, removes the listener, and
 * throws if the binding was already cleared.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class TrailerActivity_ViewBinding implements Unbinder {
    private TrailerActivity target;

    private View trailerBackView;

    public TrailerActivity_ViewBinding(TrailerActivity target) {
        // The decor view is the root that is searched, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public TrailerActivity_ViewBinding(final TrailerActivity target, View source) {
        this.target = target;

        View view;
        target.trailerRlv = Utils.findRequiredViewAsType(source, R.id.trailer_rlv, "field 'trailerRlv'", RecyclerView.class);
        // Throws if trailer_back is missing from the layout, and the message names the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.trailer_back, "field 'trailerBack' and method 'onViewClicked'");
        target.trailerBack = Utils.castView(view, R.id.trailer_back, "field 'trailerBack'", ImageView.class);
        trailerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TrailerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trailerRlv = null;
        target.trailerBack = null;

        trailerBackView.setOnClickListener(null);
        trailerBackView = null;
    }
}
