/*
 * Shows a list of strings, putting each string into the tv_type text view of one item_invoice_type
 * row.
 */
package com.zenvetix.study.ui.invoice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;

/**
 * <pre>
 *     desc   : 发票类型列表适配器
 * </pre>
 */
public class InvoiceTypeAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
    }

    public InvoiceTypeAdapter() {
        // The base class inflates this layout id for every row.
        super(R.layout.item_invoice_type);
    }
}
