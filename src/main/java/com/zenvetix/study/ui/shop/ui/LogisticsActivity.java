/*
 * Lists the shipments of one order. The order_id extra is sent to /order/express, and the reply's
 * data list goes into an ExpressAdapter. Tapping a row opens LogisticsDetailActivity with that
 * order id and the row's express id.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.ExpressBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.ExpressAdapter;

import java.util.List;

@ViewInject(contentViewId = R.layout.activity_logistics)
public class LogisticsActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int order_id;
    private ExpressAdapter mAdapter;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("物流信息");

        // Set to -1 when the extra is missing; that value is still sent and forwarded unchanged.
        order_id = getIntent().getIntExtra("order_id", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new ExpressAdapter();
        recyclerView.setAdapter(mAdapter);
        getData();

        // Rows appear only after the asynchronous reply is handled, so a listener attached after
        // getData is still in place before any tap. The express id comes from the first product of
        // the tapped row, so each row needs a non-empty product list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExpressBean.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(this, LogisticsDetailActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("express_id", item.product.get(0).express_id);
            startActivity(intent);
        });
    }

    private void getData() {
        getGetReal(this,"/order/express",new RequestParams()
                .put("order_id",order_id)
                .get(),ExpressBean.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Only the express reply is handled; its data list replaces the adapter's contents.
        if (url.contains("/order/express")){
            ExpressBean bean = (ExpressBean) vo;
            setData(bean.data);
        }
    }

    private void setData(List<ExpressBean.DataBean> list) {
        mAdapter.setNewInstance(list);
    }
}
