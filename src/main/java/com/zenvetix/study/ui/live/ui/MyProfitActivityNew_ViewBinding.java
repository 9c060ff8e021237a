/*
 * Extends MyProfitActivity's binding to the totals views and the statement list of
 * MyProfitActivityNew. The superclass constructor runs first on the same root view, and then this
 * one looks up eight more views. Each of them is required, so a layout missing one fails during
 * binding. unbind clears this class's fields and then hands over to the superclass, the reverse of
 * construction.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.my.MyProfitActivity_ViewBinding;

/**
 * Binds MyProfitActivityNew's totals and statement list; MyProfitActivity's own binding, run
 * first, binds the title bar and the filter and time buttons.
 */
public class MyProfitActivityNew_ViewBinding extends MyProfitActivity_ViewBinding {
    /**
     * Held with the subclass type so unbind can reach the fields that MyProfitActivity lacks; null
     * once unbound.
     */
    private MyProfitActivityNew target;

    public MyProfitActivityNew_ViewBinding(MyProfitActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyProfitActivityNew_ViewBinding(final MyProfitActivityNew target, View source) {
        // Must be the first statement, so the inherited views are always bound before this class's
        // own.
        super(target, source);

        this.target = target;

        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
        target.tvNotConfirmProfit = Utils.findRequiredViewAsType(source, R.id.tv_not_confirm_profit, "field 'tvNotConfirmProfit'", TextView.class);
        target.tvSpreadProfit = Utils.findRequiredViewAsType(source, R.id.tv_spread_profit, "field 'tvSpreadProfit'", TextView.class);
        target.tvShareProfit = Utils.findRequiredViewAsType(source, R.id.tv_share_profit, "field 'tvShareProfit'", TextView.class);
        target.tvLiveSellProfit = Utils.findRequiredViewAsType(source, R.id.tv_live_sell_profit, "field 'tvLiveSellProfit'", TextView.class);
        target.tvLiveGiftProfit = Utils.findRequiredViewAsType(source, R.id.tv_live_gift_profit, "field 'tvLiveGiftProfit'", TextView.class);
        target.tvLiveBackProfit = Utils.findRequiredViewAsType(source, R.id.tv_live_back_profit, "field 'tvLiveBackProfit'", TextView.class);
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyProfitActivityNew target = this.target;
        // A second call throws here, before super.unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTotalProfit = null;
        target.tvNotConfirmProfit = null;
        target.tvSpreadProfit = null;
        target.tvShareProfit = null;
        target.tvLiveSellProfit = null;
        target.tvLiveGiftProfit = null;
        target.tvLiveBackProfit = null;
        target.rlv = null;

        // Called last, so this class's fields are cleared before the inherited ones.
        super.unbind();
    }
}
