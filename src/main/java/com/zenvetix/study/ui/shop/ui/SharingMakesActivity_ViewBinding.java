/*
 * Connects `SharingMakesActivity`'s three view fields and three click targets to views under a
 * root, and undoes this in `unbind`. Each click view is kept in its own field so that `unbind` can
 * detach its listener. Every click goes through a `DebouncingOnClickListener` into the single
 * `onViewClicked`, which switches on the view id. `unbind` works once; a second call throws
 * `IllegalStateException` because `target` is already null.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SharingMakesActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; it is set to null in `unbind`, which is how a repeated `unbind` is
     * detected.
     */
    private SharingMakesActivity target;

    private View view7f090321;

    private View view7f090084;

    private View view7f09008b;

    public SharingMakesActivity_ViewBinding(SharingMakesActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SharingMakesActivity_ViewBinding(final SharingMakesActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field if the id is missing or the view has another type.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_sharing_makes, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_sharing_makes, "field 'mViewPager'", SolveViewPager.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);

        // Kept in a field only so that `unbind` can remove this listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        // All three listeners forward to the same `onViewClicked`, which tells the buttons apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_group, "method 'onViewClicked'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_sec_kill, "method 'onViewClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        SharingMakesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails the check above.
        this.target = null;


        target.mIndicator = null;
        target.mViewPager = null;
        target.mTitleTextView = null;

        // Removing the listeners drops the activity reference held by each anonymous listener.
        view7f090321.setOnClickListener(null);
        view7f090321 = null;

        view7f090084.setOnClickListener(null);
        view7f090084 = null;

        view7f09008b.setOnClickListener(null);
        view7f09008b = null;

    }
}
