/*
 * A plain Dialog that stores the rule text when constructed and puts it into its layout in
 * onCreate, which runs on the first show. Both the close text and a touch outside the dialog
 * dismiss it.
 */
package com.zenvetix.study.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvetix.study.R;

/**
 * A centred note with the integral (coin) usage rule text; "我知道了" closes it.
 */
public class IntegralRuleDialog extends Dialog {
    private String rule;

    public IntegralRuleDialog(Context context, String rule) {
        super(context, R.style.MyDialogStyle);
        this.rule = rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_integral_rule);
        setCanceledOnTouchOutside(true);
        TextView tvRule = findViewById(R.id.tv_integral_rule_content);
        // Set here rather than in the constructor because the views exist only after
        // setContentView.
        tvRule.setText(rule);
        findViewById(R.id.tv_integral_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
