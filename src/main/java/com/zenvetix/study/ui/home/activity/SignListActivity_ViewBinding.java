/*
 * Butter Knife binding for SignListActivity. It finds the title text view and the list under a
 * root view, stores them in the activity's fields and forwards debounced taps on the back row to
 * onViewClicked. unbind undoes all of this once.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SignListActivity_ViewBinding implements Unbinder {
    private SignListActivity target;

    private View rlBackView;

    public SignListActivity_ViewBinding(SignListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignListActivity_ViewBinding(final SignListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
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
        SignListActivity target = this.target;
        // Throws if unbind runs a second time, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        // The back row is the only view here with a listener to remove.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
