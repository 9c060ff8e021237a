/*
 * Shows the user's bargains in two lists: a request with type 1 fills the first list and a request
 * with type 0 fills the second. getData sends both requests. The type-1 response comes back
 * through the activity's onSuccess, which builds a fresh adapter and then attaches every item
 * listener. The type-0 response goes to its own callback, which puts the data straight into the
 * second adapter. A cancel request, once it succeeds, runs getData again, and taps open goods
 * details, bargain details or order confirmation through gotoDetails and buyNow.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.MyBargainBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetCallback;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.shop.adapter.MyBargainedAdapter;
import com.zenvetix.study.ui.shop.adapter.MyBargainingAdapter;

@ViewInject(contentViewId = R.layout.activity_my_bargain)
public class MyBargainActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rv_bargaining)
    RecyclerView mBargainingRecyclerView;
    @BindView(R.id.rv_bargained)
    RecyclerView mBargainedRecyclerView;

    private MyBargainingAdapter mBargainingAdapter;
    private MyBargainedAdapter mBargainedAdapter;
    /**
     * Holds the latest type-1 response and is replaced each time one arrives.
     */
    private MyBargainBean bargainBean;

    @Override
    protected void initDataAndEvent() {
        initView();
        getData();
    }


    private void initView() {
        mTitle.setText("我的砍价");

        // This first adapter is temporary; onSuccess swaps in a new one with every type-1
        // response.
        mBargainingAdapter = new MyBargainingAdapter();
        mBargainingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBargainingRecyclerView.setAdapter(mBargainingAdapter);

        mBargainedAdapter = new MyBargainedAdapter();
        mBargainedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBargainedRecyclerView.setAdapter(mBargainedAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void getData() {
        // Only this request reaches the activity's onSuccess, while the type-0 request below is
        // handled entirely by its own callback.
        getGetReal(this, "/bargain/user/list", new RequestParams().put("type", 1).get(), MyBargainBean.class);
        WrapperNetWorker.getGetReal(this, "/bargain/user/list", new RequestParams().put("type", 0).get(), new WrapperNetCallback() {
            @Override
            public void onSuccess(ResponseInfo innerCmd, BaseVo info) {
                MyBargainBean bargainBean = (MyBargainBean) info;

                // setNewInstance replaces the second list's data; the error callbacks are empty,
                // so a failed request leaves the previous rows in place.
                mBargainedAdapter.setNewInstance(bargainBean.data);
            }

            @Override
            public void onError(ResponseInfo innerCmd, String msg) {

            }

            @Override
            public void onStatusError(ResponseInfo info) {

            }

            @Override
            public void unRegister(WrapperNetCallback wrapperNetCallback) {

            }
        }, MyBargainBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo innerCmd, BaseVo info) {
        super.onSuccess(innerCmd, info);
        // Responses are told apart by a substring of the request URL.
        String cmd = innerCmd.getUrl();
        if (cmd.contains("/bargain/user/list")) {
            bargainBean = (MyBargainBean) info;

            // Because the adapter is rebuilt, initListener must run again so that the new instance
            // gets its listeners.
            mBargainingAdapter = null;
            mBargainingAdapter = new MyBargainingAdapter();

            if (mBargainingRecyclerView != null) {
                mBargainingRecyclerView.setAdapter(mBargainingAdapter);
            }

            // The size check needs data to be non-null; an empty result shows an empty view
            // instead of rows.
            if (bargainBean.data.size() == 0) {
                mBargainingAdapter.setEmptyView(getEmptyView(mBargainingRecyclerView, -1, "暂无数据"));
            } else {
                mBargainingAdapter.setNewInstance(bargainBean.data);
            }
            // This also sets the second adapter's listener, so taps in the second list do nothing
            // until a type-1 response has arrived.
            initListener();
        } else if (cmd.contains("/bargain/user/cancel")) {
            getData();
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the adapters recycles every row, which stops the rows' countdowns.
        mBargainingRecyclerView.setAdapter(null);
        mBargainedRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private void initListener() {
        mBargainingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                final MyBargainBean.DataBean dataBean = mBargainingAdapter.getItem(position);
                gotoDetails(dataBean.bargain_id, "2", 1);
            }
        });

        // Child views only report clicks after their ids are registered here.
        mBargainingAdapter.addChildClickViewIds(R.id.tv_cancel_bargain, R.id.tv_continue_bargain);
        mBargainingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MyBargainBean.DataBean bean = mBargainingAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_cancel_bargain:
                        // Sends the row's id as join_id; the response comes back to onSuccess,
                        // which reloads both lists.
                        getPostReal(MyBargainActivity.this, "/bargain/user/cancel", new RequestParams().put("join_id", bean.id).get(), BaseVo.class);
                        break;
                    case R.id.tv_continue_bargain:
                        gotoDetails(bean.id, "2", 2);
                        break;
                }
            }
        });

        mBargainedAdapter.setOnClickListener(new MyBargainedAdapter.OnClickListener() {
            @Override
            public void onItemClicked(MyBargainBean.DataBean bean, int type) {
                // For example, type 1 opens goods details for bargain_id, type 2 opens the
                // confirm-order screen, and type 3 opens bargain details for id with type "3".
                if (type == 1) {
                    gotoDetails(bean.bargain_id, "2", 1);
                } else if (type == 2) {
                    buyNow(bean);
                } else if (type == 3) {
                    gotoDetails(bean.id, "3", 2);
                }
            }
        });
    }

    private void buyNow(MyBargainBean.DataBean bean) {
        Intent intent = new Intent(MyBargainActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("bargainBean", bean);
        // attr_id is passed as the string "0" and action as the int 1.
        intent.putExtra("attr_id", "0");
        intent.putExtra("action", 1);
        startActivity(intent);
    }

    private void gotoDetails(int id, String type, int action) {
        Intent intent;
        // Action 1 opens GoodsDetailsActivity with extra "id", and any other action opens
        // BargainDetailsActivity with "join_id". For example, gotoDetails(5, "2", 1) opens goods
        // details with id=5 and type="2".
        if (action == 1) {
            intent = new Intent(MyBargainActivity.this, GoodsDetailsActivity.class);
            intent.putExtra("id", id);
        } else {
            intent = new Intent(MyBargainActivity.this, BargainDetailsActivity.class);
            intent.putExtra("join_id", id);
        }
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
