/*
 * Binds PlaybackActivity's annotated view fields to their layout views and routes clicks on four
 * of them to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the root for every lookup. Each required lookup throws if the view is missing or has the wrong
 * type, so the layout must contain all these ids. unbind clears the fields and listeners and can
 * run only once.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlaybackActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PlaybackActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View view2131298545;
    private View view2131296578;
    private View view2131297560;
    private View view2131298234;

    public PlaybackActivity_ViewBinding(PlaybackActivity target) {
        // Delegates with the decor view so lookups cover the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
        this.target = target;

        View view;
        target.payIv = Utils.findRequiredViewAsType(source, R.id.pay_iv, "field 'payIv'", ImageView.class);
        target.watchHead = Utils.findRequiredViewAsType(source, R.id.watch_head, "field 'watchHead'", CircleImageView.class);
        target.anchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'anchorName'", TextView.class);
        target.watchNumber = Utils.findRequiredViewAsType(source, R.id.watch_number, "field 'watchNumber'", TextView.class);
        target.watchNameLl = Utils.findRequiredViewAsType(source, R.id.watch_name_ll, "field 'watchNameLl'", AutoLinearLayout.class);
        // watch_gz is both a bound field and a click source, so it is looked up once, cast to its
        // field type, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.watch_gz, "field 'watchGz' and method 'onViewClicked'");
        target.watchGz = Utils.castView(view, R.id.watch_gz, "field 'watchGz'", TextView.class);
        view2131298545 = view;
        // The library's debouncing listener hands each accepted tap to onViewClicked, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.catch_close, "field 'catchClose' and method 'onViewClicked'");
        target.catchClose = Utils.castView(view, R.id.catch_close, "field 'catchClose'", ImageView.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.ckPay = Utils.findRequiredViewAsType(source, R.id.ck_pay, "field 'ckPay'", CheckBox.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.beauty_seek_bar_third, "field 'mSeekBar'", SeekBar.class);
        target.payButton = Utils.findRequiredViewAsType(source, R.id.pay_button, "field 'payButton'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_shop, "field 'payShop' and method 'onViewClicked'");
        target.payShop = Utils.castView(view, R.id.pay_shop, "field 'payShop'", ImageView.class);
        view2131297560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
        target.mTextStart = Utils.findRequiredViewAsType(source, R.id.superplayer_tv_play_start, "field 'mTextStart'", TextView.class);
        target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.superplayer_tv_duration, "field 'mTextDuration'", TextView.class);
        target.rlJindou = Utils.findRequiredViewAsType(source, R.id.rl_jindou, "field 'rlJindou'", AutoRelativeLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jindou, "field 'tvJindou' and method 'onViewClicked'");
        target.tvJindou = Utils.castView(view, R.id.tv_jindou, "field 'tvJindou'", TextView.class);
        view2131298234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlaybackActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.payIv = null;
        target.watchHead = null;
        target.anchorName = null;
        target.watchNumber = null;
        target.watchNameLl = null;
        target.watchGz = null;
        target.catchClose = null;
        target.ckPay = null;
        target.mSeekBar = null;
        target.payButton = null;
        target.payShop = null;
        target.pusherTxCloudView = null;
        target.mTextStart = null;
        target.mTextDuration = null;
        target.rlJindou = null;
        target.tvDuration = null;
        target.tvJindou = null;

        // Removing the listeners breaks the views' references back to the activity before the
        // stored views are dropped.
        view2131298545.setOnClickListener(null);
        view2131298545 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131297560.setOnClickListener(null);
        view2131297560 = null;
        view2131298234.setOnClickListener(null);
        view2131298234 = null;
    }
}
