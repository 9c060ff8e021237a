/*
 * Butter Knife binding for SignActivity. The constructor finds every required view under a root,
 * stores the annotated ones in the activity's fields, and gives eight views a debounced click
 * listener that forwards to onViewClicked, which then switches on the view id. Views that are both
 * a field and a click target are found once, cast to their field type and also kept here, because
 * unbind needs them to remove their listeners. unbind clears the activity's fields and every
 * listener, and may run only once.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SignActivity target;

    /**
     * One field per click target, kept only so that unbind can detach its listener.
     */
    private View tvRightTitleView;
    private View tvIntegralView;
    private View tvSignRecordView;
    private View rlBackView;
    private View rlArticleView;
    private View tvIntegralRuleView;
    private View rlRadioView;
    private View rlVideoView;

    public SignActivity_ViewBinding(SignActivity target) {
        // The decor view serves as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names both the field and the method. It is only used in the error raised
        // when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        // castView converts the found view to the field's type and raises an error on a type
        // mismatch, rather than letting the activity fail later.
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        tvRightTitleView = view;
        // Each listener is debounced, so a rapid second tap on any bound view is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
        target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        tvIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGe = Utils.findRequiredViewAsType(source, R.id.tv_ge, "field 'tvGe'", TextView.class);
        target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
        target.tvBai = Utils.findRequiredViewAsType(source, R.id.tv_bai, "field 'tvBai'", TextView.class);
        target.tvQian = Utils.findRequiredViewAsType(source, R.id.tv_qian, "field 'tvQian'", TextView.class);
        target.tvSpecialDay = Utils.findRequiredViewAsType(source, R.id.tv_special_day, "field 'tvSpecialDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_record, "field 'tvSignRecord' and method 'onViewClicked'");
        target.tvSignRecord = Utils.castView(view, R.id.tv_sign_record, "field 'tvSignRecord'", TextView.class);
        tvSignRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound only for clicks, such as rl_back, have no field in the activity and are
        // reachable only through these saved references.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_article, "method 'onViewClicked'");
        rlArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_rule, "method 'onViewClicked'");
        tvIntegralRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_radio, "method 'onViewClicked'");
        rlRadioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video, "method 'onViewClicked'");
        rlVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // Calling unbind twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, the activity holds no views from the binding, and any use
        // of them afterwards fails.
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.recyclerView = null;
        target.tvIntegral = null;
        target.tvGe = null;
        target.tvShi = null;
        target.tvBai = null;
        target.tvQian = null;
        target.tvSpecialDay = null;
        target.tvSignRecord = null;

        // Each listener removed here holds a reference to target, so removing it stops the views
        // from keeping the activity reachable.
        tvRightTitleView.setOnClickListener(null);
        tvRightTitleView = null;
        tvIntegralView.setOnClickListener(null);
        tvIntegralView = null;
        tvSignRecordView.setOnClickListener(null);
        tvSignRecordView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlArticleView.setOnClickListener(null);
        rlArticleView = null;
        tvIntegralRuleView.setOnClickListener(null);
        tvIntegralRuleView = null;
        rlRadioView.setOnClickListener(null);
        rlRadioView = null;
        rlVideoView.setOnClickListener(null);
        rlVideoView = null;
    }
}
