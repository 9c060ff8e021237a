/*
 * Butter Knife binding for RadioActivity. The constructor looks up each required view under a root
 * view, stores it in the activity's annotated fields and wires the back row to onViewClicked
 * through a debounced click listener. unbind reverses every one of these steps.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.makeramen.roundedimageview.RoundedImageView;


public class RadioActivity_ViewBinding implements Unbinder {
    private RadioActivity target;

    private View rlBackView;

    public RadioActivity_ViewBinding(RadioActivity target) {
        // Without an explicit root, the window's decor view is searched, so this must run after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public RadioActivity_ViewBinding(final RadioActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Only the rl_back view is kept here, because unbind must remove its listener later. The
        // other views stay reachable through the activity's fields.
        rlBackView = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view = rlBackView;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RadioActivity target = this.target;
        // A second unbind call throws instead of passing silently. The target is cleared first, so
        // the check fires on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.recyclerView = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
