/*
 * Unlike the library's view, which greys out values that no in-stock sku can complete with the
 * current choices, this stub keeps every value tappable and never reads stockQuantity.
 */
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sku selection view (not served by any registry): a ScrollView listing each
 * attribute key (in the order the skus first name it) with its values as buttons. Tapping a value
 * selects it (replacing that key's earlier choice) and reports onSelect; tapping the selected value
 * again deselects it and reports onUnselected. Once every key has a value, the sku holding exactly
 * those values is reported to onSkuSelected.
 */
public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    // key -> the value buttons of that key, in order
    private final Map<String, List<TextView>> buttons = new LinkedHashMap<>();
    // key -> the selected value, or absent
    private final Map<String, String> selected = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the buttons from these skus; any earlier selection is dropped. */
    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
        content.removeAllViews();
        buttons.clear();
        selected.clear();
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> keyValues = values.get(attribute.getKey());
                if (keyValues == null) {
                    keyValues = new ArrayList<>();
                    values.put(attribute.getKey(), keyValues);
                }
                if (!keyValues.contains(attribute.getValue())) {
                    keyValues.add(attribute.getValue());
                }
            }
        }
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextSize(14);
            title.setTextColor(0xFF333333);
            title.setPadding(0, dp(12), 0, dp(6));
            content.addView(title);

            FlexboxLayout group = new FlexboxLayout(getContext());
            group.setFlexWrap(FlexWrap.WRAP);
            List<TextView> keyButtons = new ArrayList<>();
            for (String value : entry.getValue()) {
                TextView button = new TextView(getContext());
                button.setText(value);
                button.setGravity(Gravity.CENTER);
                button.setPadding(dp(14), dp(6), dp(14), dp(6));
                button.setOnClickListener(v -> onValueClicked(entry.getKey(), value));
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, dp(10), dp(10));
                group.addView(button, params);
                keyButtons.add(button);
                paint(button, false);
            }
            buttons.put(entry.getKey(), keyButtons);
            content.addView(group);
        }
    }

    private void onValueClicked(String key, String value) {
        SkuAttribute attribute = new SkuAttribute();
        attribute.setKey(key);
        attribute.setValue(value);
        if (value.equals(selected.get(key))) {
            selected.remove(key);
            refreshButtons(key);
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected.put(key, value);
        refreshButtons(key);
        if (listener != null) {
            listener.onSelect(attribute);
        }
        if (selected.size() == buttons.size()) {
            Sku sku = findSelectedSku();
            if (sku != null && listener != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    /**
     * Stock is ignored here, so a sku with zero stock still matches. A combination that no sku
     * holds reports nothing, though the library would not let it be chosen.
     */
    private Sku findSelectedSku() {
        for (Sku sku : skuList) {
            boolean matches = sku.getAttributes().size() == selected.size();
            for (SkuAttribute attribute : sku.getAttributes()) {
                matches &= attribute.getValue().equals(selected.get(attribute.getKey()));
            }
            if (matches) {
                return sku;
            }
        }
        return null;
    }

    private void refreshButtons(String key) {
        for (TextView button : buttons.get(key)) {
            paint(button, button.getText().toString().equals(selected.get(key)));
        }
    }

    private void paint(TextView button, boolean isSelected) {
        button.setSelected(isSelected);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setColor(isSelected ? 0xFFFFEBEE : 0xFFF2F2F2);
        background.setStroke(dp(1), isSelected ? 0xFFE53935 : 0xFFF2F2F2);
        button.setBackground(background);
        button.setTextColor(isSelected ? 0xFFE53935 : 0xFF333333);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
