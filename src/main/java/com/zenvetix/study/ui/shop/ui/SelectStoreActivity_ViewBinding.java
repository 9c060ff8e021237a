/*
 * Connects SelectStoreActivity to its layout. The store list and the title are looked up into its
 * fields, and the back button forwards clicks to onViewClicked. The back button is kept so unbind
 * can detach its listener; unbind then nulls the fields and throws on a second call.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SelectStoreActivity_ViewBinding implements Unbinder {
    private SelectStoreActivity target;

    private View view7f090321;

    public SelectStoreActivity_ViewBinding(SelectStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectStoreActivity_ViewBinding(final SelectStoreActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_store, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        // Repeated quick taps on back reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectStoreActivity target = this.target;
        // target also serves as the "already unbound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleTextView = null;

        view7f090321.setOnClickListener(null);
        view7f090321 = null;
    }
}
