/*
 * Finds the seven views of the shop sheet layout and stores them in the dialog's fields; unbind
 * nulls them again. No click handlers are bound here, because ShopcatDialog sets its own listeners
 * in code.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ShopcatDialog_ViewBinding implements Unbinder {
    private ShopcatDialog target;

    public ShopcatDialog_ViewBinding(ShopcatDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent or the view has a different
     * type.
     */
    public ShopcatDialog_ViewBinding(ShopcatDialog target, View source) {
        this.target = target;

        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.shopRecyclerview = Utils.findRequiredViewAsType(source, R.id.shop_recyclerview, "field 'shopRecyclerview'", RecyclerView.class);
        target.dfb = Utils.findRequiredViewAsType(source, R.id.dfb, "field 'dfb'", RadioButton.class);
        target.yfb = Utils.findRequiredViewAsType(source, R.id.yfb, "field 'yfb'", RadioButton.class);
        target.rgShop = Utils.findRequiredViewAsType(source, R.id.rg_shop, "field 'rgShop'", RadioGroup.class);
        target.allShopTv = Utils.findRequiredViewAsType(source, R.id.all_shop_tv, "field 'allShopTv'", TextView.class);
        target.wushuju = Utils.findRequiredViewAsType(source, R.id.wushuju, "field 'wushuju'", AutoLinearLayout.class);
    }

    /**
     * Clearing target first makes a second call throw instead of silently repeating.
     */
    @Override
    public void unbind() {
        ShopcatDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAdd = null;
        target.shopRecyclerview = null;
        target.dfb = null;
        target.yfb = null;
        target.rgShop = null;
        target.allShopTv = null;
        target.wushuju = null;
    }
}
