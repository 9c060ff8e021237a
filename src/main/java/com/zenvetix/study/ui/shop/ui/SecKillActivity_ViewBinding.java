/*
 * Connects SecKillActivity to its layout. The constructor looks up four required views into the
 * activity's fields and hooks four clickable views to onViewClicked, keeping each clickable view
 * so unbind can detach it. A lookup throws if a view is missing or has the wrong type. unbind
 * clears everything once and refuses a second call.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SecKillActivity_ViewBinding implements Unbinder {
    private SecKillActivity target;

    private View view7f090321;
    private View view7f09008a;
    private View view7f090084;
    private View view7f090092;

    public SecKillActivity_ViewBinding(SecKillActivity target) {
        // The window's decor view is the root, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public SecKillActivity_ViewBinding(final SecKillActivity target, View source) {
        this.target = target;

        View view;
        target.mSecKillHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill_hot, "field 'mSecKillHotRecyclerView'", RecyclerView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_sec_kill_time, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_sec_kill, "field 'mViewPager'", SolveViewPager.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // activities or send two page requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Refresh, group and bargain use the same pattern; each forwards the clicked view so
        // onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.all_refresh_goods, "method 'onViewClicked'");
        view7f09008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_group, "method 'onViewClicked'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_super_bargain, "method 'onViewClicked'");
        view7f090092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SecKillActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than touch views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSecKillHotRecyclerView = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.mTitleTextView = null;

        // Removing the listeners stops the views from reaching the activity through the anonymous
        // listeners once it is gone.
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f09008a.setOnClickListener(null);
        view7f09008a = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f090092.setOnClickListener(null);
        view7f090092 = null;
    }
}
