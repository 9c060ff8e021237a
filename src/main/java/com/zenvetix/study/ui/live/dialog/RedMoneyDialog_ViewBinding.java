/*
 * Looks up each view of the red packet dialog's layout, stores it in the dialog's package-private
 * fields, and routes clicks on red_b_tv_er, red_b_iv_er and tishiwenhao to onViewClicked. It keeps
 * those three views so that unbind can detach their listeners. unbind then nulls every field,
 * returning the dialog to its unbound state.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.RoundImageView;
import com.zhy.autolayout.AutoRelativeLayout;

public class RedMoneyDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees the null and throws.
     */
    private RedMoneyDialog target;

    /**
     * The three clickable views, held only so unbind can remove their listeners.
     */
    private View redBTvErView;
    private View redBIvErView;
    private View tishiwenhaoView;

    /**
     * Uses the dialog window's decor view as the search root, so setContentView must have run
     * first.
     */
    public RedMoneyDialog_ViewBinding(RedMoneyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RedMoneyDialog_ViewBinding(final RedMoneyDialog target, View source) {
        this.target = target;

        // Reused for each view that gets both a field and a click listener.
        View view;
        // Each lookup throws IllegalStateException if the id is missing from the layout or the
        // view has another type, so binding fails at once instead of leaving a null field.
        target.redBIv = Utils.findRequiredViewAsType(source, R.id.red_b_iv, "field 'redBIv'", RoundImageView.class);
        target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
        target.redBEtYi = Utils.findRequiredViewAsType(source, R.id.red_b_et_yi, "field 'redBEtYi'", EditText.class);
        target.ge = Utils.findRequiredViewAsType(source, R.id.ge, "field 'ge'", TextView.class);
        target.jiao = Utils.findRequiredViewAsType(source, R.id.jiao, "field 'jiao'", TextView.class);
        target.redBEtEr = Utils.findRequiredViewAsType(source, R.id.red_b_et_er, "field 'redBEtEr'", EditText.class);
        target.gz = Utils.findRequiredViewAsType(source, R.id.gz, "field 'gz'", TextView.class);
        target.redBRbYi = Utils.findRequiredViewAsType(source, R.id.red_b_rb_yi, "field 'redBRbYi'", RadioButton.class);
        target.redBRbEr = Utils.findRequiredViewAsType(source, R.id.red_b_rb_er, "field 'redBRbEr'", RadioButton.class);
        target.redBRg = Utils.findRequiredViewAsType(source, R.id.red_b_rg, "field 'redBRg'", RadioGroup.class);
        target.redBTvYi = Utils.findRequiredViewAsType(source, R.id.red_b_tv_yi, "field 'redBTvYi'", TextView.class);
        // findRequiredView followed by castView splits the lookup so the same View can also
        // receive the listener; the description names both the field and the method for the error
        // text.
        view = Utils.findRequiredView(source, R.id.red_b_tv_er, "field 'redBTvEr' and method 'onViewClicked'");
        target.redBTvEr = Utils.castView(view, R.id.red_b_tv_er, "field 'redBTvEr'", TextView.class);
        redBTvErView = view;
        // DebouncingOnClickListener ignores further clicks until a message it posts to the main
        // thread has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.red_b_iv_er, "field 'redBIvEr' and method 'onViewClicked'");
        target.redBIvEr = Utils.castView(view, R.id.red_b_iv_er, "field 'redBIvEr'", ImageView.class);
        redBIvErView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.redBRl = Utils.findRequiredViewAsType(source, R.id.red_b_rl, "field 'redBRl'", AutoRelativeLayout.class);
        target.redBTvSan = Utils.findRequiredViewAsType(source, R.id.red_b_tv_san, "field 'redBTvSan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tishiwenhao, "field 'tishiwenhao' and method 'onViewClicked'");
        target.tishiwenhao = Utils.castView(view, R.id.tishiwenhao, "field 'tishiwenhao'", ImageView.class);
        tishiwenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target first so a second call throws. Nulling the fields drops the view references,
     * and removing the listeners stops the views from holding the dialog.
     */
    @Override
    public void unbind() {
        RedMoneyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.redBIv = null;
        target.yuan = null;
        target.redBEtYi = null;
        target.ge = null;
        target.jiao = null;
        target.redBEtEr = null;
        target.gz = null;
        target.redBRbYi = null;
        target.redBRbEr = null;
        target.redBRg = null;
        target.redBTvYi = null;
        target.redBTvEr = null;
        target.redBIvEr = null;
        target.redBRl = null;
        target.redBTvSan = null;
        target.tishiwenhao = null;

        redBTvErView.setOnClickListener(null);
        redBTvErView = null;
        redBIvErView.setOnClickListener(null);
        redBIvErView = null;
        tishiwenhaoView.setOnClickListener(null);
        tishiwenhaoView = null;
    }
}
