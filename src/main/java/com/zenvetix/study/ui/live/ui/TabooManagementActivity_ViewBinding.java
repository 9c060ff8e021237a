/*
 * Looks up the views of a TabooManagementActivity layout by id, stores them in the activity's
 * fields, and routes taps on the back image and the function text to the activity's
 * onViewClicked(View). The constructor does all of the binding at once. unbind reverses it by
 * nulling the fields and detaching both click listeners, and it may be called only once per
 * binding.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class TabooManagementActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value here is how a second unbind call is detected.
     */
    private TabooManagementActivity target;

    /**
     * This reference lets unbind remove the click listener it attached, because the activity's own
     * fields are nulled before the listeners are detached.
     */
    private View ivBackView;
    private View tvFunctionView;

    /**
     * The window's decor view is the root that is searched, so every id in the activity's content
     * can be found.
     */
    public TabooManagementActivity_ViewBinding(TabooManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TabooManagementActivity_ViewBinding(final TabooManagementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and the method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Both clickable views pass the tapped view itself, so onViewClicked has to tell them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
        target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
        tvFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jinyanRlv = Utils.findRequiredViewAsType(source, R.id.jinyan_rlv, "field 'jinyanRlv'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        TabooManagementActivity target = this.target;
        // Copying target into a local first lets the lines below clear the activity's fields after
        // this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvFunction = null;
        target.jinyanRlv = null;
        target.tvNoData = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFunctionView.setOnClickListener(null);
        tvFunctionView = null;
    }
}
