/*
 * Lets the user pick which products of an order go into an after-sales refund, then passes their
 * ids on to RefundActivity. The order id comes from the "order_id" extra, the product list from
 * "/order/refund/product", and every product starts ticked. ids mirrors the ticked rows: row taps,
 * the select-all box and the load reply all edit it, and isSelectAll keeps the box in step by
 * comparing its size with the list. Confirm joins the ids with commas and closes this page.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.RefundBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SelectRefundAdapter;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_select_refund)
public class SelectRefundActivity extends WrapperBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cb_check)
    CheckBox checkBox;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private SelectRefundAdapter adapter;
    /**
     * Rows from the last reply; null until it arrives, and both the row toggle and isSelectAll
     * index into it.
     */
    private List<RefundBean.DataBean> dataBeans;
    private StringBuffer buffer;
    /**
     * Ids of the ticked rows in the order they were ticked; submit sends them in that order.
     */
    private List<Integer> ids = new ArrayList<>();
    private int order_id;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("选择售后商品");
        // Defaults to 0 when the extra is absent, and that 0 is sent as it is.
        order_id = getIntent().getIntExtra("order_id", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SelectRefundAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(position -> {
            // Flips the row, then adds or removes its id; remove gets an Integer, so it removes
            // that value, not the element at that index.
            dataBeans.get(position).isCheck = !dataBeans.get(position).isCheck;
            if (dataBeans.get(position).isCheck) {
                ids.add(dataBeans.get(position).id);
            } else {
                ids.remove(Integer.valueOf(dataBeans.get(position).id));
            }
            adapter.notifyItemChanged(position);
            isSelectAll();
        });
        getData();
    }

    private void getData() {
        //订单id
        getGetReal(this, "/order/refund/product", new RequestParams().put(
                "order_id", order_id)
                .get(), RefundBean.class);
    }

    private void isSelectAll() {
        // Count check: with 3 rows and 2 ticked the box stays clear; ticking the third gives 3 ==
        // 3 and the box is set.
        if (ids.size() == dataBeans.size()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.cb_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.cb_check:
                selectAll();
                break;
        }
    }

    /**
     * Runs after the box has toggled itself, so isChecked already holds the new state and every
     * row copies it.
     */
    private void selectAll() {
        // ids is rebuilt from scratch so that no id is counted twice; only ticked rows go in.
        ids.clear();
        if (dataBeans != null && dataBeans.size() > 0) {
            for (int i = 0; i < dataBeans.size(); i++) {
                dataBeans.get(i).isCheck = checkBox.isChecked();
                if (dataBeans.get(i).isCheck) {
                    ids.add(dataBeans.get(i).id);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        buffer = new StringBuffer();
        if (ids.size() > 0) {
            for (int id : ids) {
                // E.g. ids 12 and 15 build "12,15,", and the substring drops the trailing comma to
                // give "12,15".
                buffer.append(id + ",");
            }
            gotoRefund(order_id, buffer.substring(0, buffer.length() - 1));
        } else {
            showToast("请选择退款商品");
        }
    }

    private void gotoRefund(int order_id, String id) {
        Intent intent = new Intent(this, RefundActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("ids", id);
        startActivity(intent);
        // Closing here means going back from RefundActivity skips this page.
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        if (info.getUrl().contains("/order/refund/product")) {
            dataBeans = ((RefundBean) vo).data;
            if (dataBeans != null && dataBeans.size() > 0) {
                adapter.setNewInstance(dataBeans);
                // Every row starts ticked with its id in ids, so isSelectAll shows the box
                // checked.
                for (int i = 0; i < dataBeans.size(); i++) {
                    dataBeans.get(i).isCheck = true;
                    ids.add(dataBeans.get(i).id);
                }
                isSelectAll();
            } else {
                // With nothing to refund, the page closes at once.
                finish();
            }
        }
    }
}
