/*
 * One debouncing listener serves all seven clickable views, and each of those views is also kept
 * in a field here, because the activity has no field for them and unbind() must reach them to
 * detach the listener. Only target.tvTitle is written into the activity. unbind() may run once per
 * binding; a second call throws IllegalStateException.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds SettingActivity's title and sends every entry's click to onViewClicked(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View ivBackView;

    private View rlResetPwdView;

    private View rlAgreementView;

    private View rlPushView;

    private View rlFeedbackView;

    private View rlAboutView;

    private View tvLogoutView;

    /**
     * Uses the window's decor view as the search root, so the activity's content layout must
     * already be set when this runs, or the required lookups below fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The listener keeps a reference to target, which is why unbind() takes it off each view
        // again; without that, a view outliving the activity would keep it reachable.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // findRequiredView throws IllegalStateException when the id is absent from source, so a
        // layout missing any of these ids fails here at bind time rather than at click time.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_reset_pwd, "method 'onViewClicked'");
        rlResetPwdView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        rlAgreementView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_push, "method 'onViewClicked'");
        rlPushView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedbackView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
        rlAboutView = view;
        view.setOnClickListener(listener);
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlResetPwdView.setOnClickListener(null);
        rlResetPwdView = null;
        rlAgreementView.setOnClickListener(null);
        rlAgreementView = null;
        rlPushView.setOnClickListener(null);
        rlPushView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
