/*
 * Shows shipping addresses with receiver and phone. The full address is joined from province,
 * city, district and address with no separator, so the parts "A", "B", "C" and "D" show as "ABCD".
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ShippingAddressBean;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean.DataBean, BaseRecyclerHolder> {

    public ShippingAddressAdapter() {
        super(R.layout.item_shipping_address);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ShippingAddressBean.DataBean item) {
        holder.setText(R.id.tv_receiver_name, item.receiver);
        holder.setText(R.id.tv_receiver_phone, item.mobile);
        holder.setText(R.id.tv_receiver_address, String.format("%s%s%s%s", item.province, item.city, item.district, item.address));
        CheckBox cheBox = holder.getView(R.id.cb_default_address);
        // Only is_default == 1 counts as the default; any other value leaves the box unchecked.
        cheBox.setChecked(item.is_default == 1);

        //选中了不能点击
        if (item.is_default == 1) {
            // Enabled is set in both branches because a recycled row may still be disabled from a
            // default address bound earlier.
            cheBox.setEnabled(false);
        } else {
            cheBox.setEnabled(true);
        }
    }
}
