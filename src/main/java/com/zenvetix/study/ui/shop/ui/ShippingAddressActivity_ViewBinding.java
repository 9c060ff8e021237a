/*
 * Connects `ShippingAddressActivity`'s three view fields and two click targets to views under a
 * root, and clears them in `unbind`. `tv_function` is both a field and a click target, so it is
 * looked up once, cast to `TextView` and then given a listener. Only the two clickable views are
 * kept in fields, because `unbind` must remove their listeners. A second `unbind` throws, since
 * `target` is null by then.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {

    private ShippingAddressActivity target;

    private View view7f09077f;

    private View view7f090321;

    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        // The decor view is the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shopping_address, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        // Found once as a plain `View` and then cast, so one object serves as both the field and
        // the click source.
        view = Utils.findRequiredView(source, R.id.tv_function, "field 'mFunctionTextView' and method 'onViewClicked'");
        target.mFunctionTextView = Utils.castView(view, R.id.tv_function, "field 'mFunctionTextView'", TextView.class);
        view7f09077f = view;
        // Each debounced listener forwards to `onViewClicked`, which tells back and add apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        ShippingAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a later call fails the check above.
        this.target = null;


        target.mRecyclerView = null;
        target.mTitleTextView = null;
        target.mFunctionTextView = null;

        // Removing listeners drops the activity reference held by each anonymous listener.
        view7f09077f.setOnClickListener(null);
        view7f09077f = null;

        view7f090321.setOnClickListener(null);
        view7f090321 = null;

    }
}
