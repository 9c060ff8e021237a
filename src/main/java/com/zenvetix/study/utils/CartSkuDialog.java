/*
 * Builds one row per attribute in onCreate from the lists given to the constructor, and keeps each
 * row's radio group in groups in productAttr order. confirm walks those groups, takes the checked
 * button's text from each, and compares the joined string exactly with each productValue sku. The
 * first match supplies the goods id that is passed on. A missing choice or an unmatched
 * combination shows a toast and leaves the dialog open.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.CartSkuBean;
import com.zenvetix.study.ui.live.view.FNRadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for changing the spec of a cart row: one group of choices per attribute (the
 * values marked check == 1 come preselected). Confirm joins the chosen values with "," in
 * attribute order, looks that sku up in productValue and hands the sku and its goods id (the
 * attr_id of /cart/edit) to Callback.onChangeSku.
 */
public class CartSkuDialog extends Dialog {
    private List<CartSkuBean.ProductAttrBean> productAttr;
    private List<CartSkuBean.ProductValueBean> productValue;
    /**
     * Filled in onCreate with one group per attribute, in productAttr order, so the joined sku
     * follows the same order.
     */
    private List<FNRadioGroup> groups = new ArrayList<>();
    private Callback callback;

    public interface Callback {
        void onChangeSku(String sku, String attr_id);
    }

    public CartSkuDialog(Context context, List<CartSkuBean.ProductAttrBean> productAttr,
                         List<CartSkuBean.ProductValueBean> productValue) {
        super(context, R.style.dialog_popup_bottom);
        this.productAttr = productAttr;
        this.productValue = productValue;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart_sku);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        LinearLayout attrs = findViewById(R.id.ll_cart_sku_attrs);
        // Each row is the attribute name as a plain TextView, followed by its values as radio
        // buttons.
        for (CartSkuBean.ProductAttrBean attr : productAttr) {
            TextView name = new TextView(getContext());
            name.setText(attr.attr_name);
            attrs.addView(name);
            FNRadioGroup group = new FNRadioGroup(getContext());
            for (CartSkuBean.ProductAttrBean.AttrValueBean value : attr.attr_value) {
                RadioButton button = new RadioButton(getContext());
                button.setText(value.attr);
                button.setChecked(value.check == 1);
                group.addView(button);
            }
            attrs.addView(group);
            groups.add(group);
        }
        findViewById(R.id.iv_cart_sku_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_cart_sku_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void confirm() {
        List<String> values = new ArrayList<>();
        for (FNRadioGroup group : groups) {
            RadioButton checked = null;
            // Checks every child and keeps the last checked one it finds. Every child is a
            // RadioButton, because onCreate adds only those, so the cast holds.
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (button.isChecked()) {
                    checked = button;
                }
            }
            // A group with nothing checked stops confirm with a toast asking the user to choose a
            // spec.
            if (checked == null) {
                ToastUtils.show("请选择规格");
                return;
            }
            values.add(checked.getText().toString());
        }
        // For example, choices 红色 and XL give "红色,XL", which must equal a productValue sku
        // character for character.
        String sku = TextUtils.join(",", values);
        for (CartSkuBean.ProductValueBean value : productValue) {
            if (sku.equals(value.sku)) {
                if (callback != null) {
                    // The numeric goods id is turned into a string for the callback's attr_id.
                    callback.onChangeSku(sku, String.valueOf(value.goods_info.id));
                }
                // The dialog is dismissed even when no callback is set.
                dismiss();
                return;
            }
        }
        // No sku matched, so a toast says this spec is out of stock and the dialog stays open.
        ToastUtils.show("该规格暂无库存");
    }
}
