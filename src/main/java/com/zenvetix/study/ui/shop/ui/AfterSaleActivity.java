/*
 * Shows a paged list of refund orders fetched from /order/refund/list, ten per page, with an
 * empty-state view when the first page has no rows. initDataAndEvent builds the adapter and
 * requests the first page. onSuccess routes each response by URL: list results go to setData, and
 * a successful cancel restarts from page 1. Scrolling to the end calls onLoadMore, which raises
 * the shared page counter before requesting, and setData reads that counter to choose between
 * replacing the list, appending to it, or ending load-more.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.AfterSaleBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.AfterSaleAdapter;
import com.zenvetix.study.utils.AlertDialogUtil;

@ViewInject(contentViewId = R.layout.activity_after_sale,registerEventBus = true)
public class AfterSaleActivity extends WrapperBaseActivity implements AlertDialogUtil.Callback, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AfterSaleAdapter mAdapter;
    private Intent intent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * One-based page number shared by the request methods and setData, so it must match the page
     * the latest list response answers.
     */
    private int page=1;
    private int limit=10;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("售后");
        // initAdapter must run before getData so that mAdapter exists when the first response
        // reaches setData.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AfterSaleAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // With this off, a first page too short to fill the screen does not fire onLoadMore on its
        // own.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        //查看物流
        mAdapter.setOnClickListener((id, tv) -> {
            details(id, tv);
        });
    }

    private void getData() {
        // Requests the current page; the result comes back through onSuccess and is matched by
        // URL.
        getGetReal(this, "/order/refund/list", new com.zenvetix.study.net.RequestParams()
                .put("page",page).put("limit",limit).get(),AfterSaleBean.class);
    }

    /**
     * Only the exact text 查看物流 opens LogisticsDetailActivity; any other text goes to
     * WriteExpressActivity as the "address" extra, along with the order id.
     */
    private void details(int id, String tv) {
        // tv must be non-null, because equals is called on it.
        if(tv.equals("查看物流")){
            intent = new Intent(this, LogisticsDetailActivity.class);
            intent.putExtra("order_id", id);
        }else{
            intent = new Intent(this, WriteExpressActivity.class);
            intent.putExtra("order_id", id);
            intent.putExtra("address",tv);
        }
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Routing is by substring match on the request URL, so neither endpoint path here may
        // contain the other.
        if(url.contains("/order/refund/list")){
            AfterSaleBean bean = (AfterSaleBean) vo;
            setData(bean);
        }else if(url.contains("/order/refund/cancel")){
            // Resetting to 1 makes setData replace the whole list instead of appending to what was
            // shown before the cancel.
            page=1;
            getData();
        }
    }

    private void setData(AfterSaleBean bean) {
        // An empty result shows the empty view only on page 1; for example, an empty page 3 keeps
        // the current list and just ends load-more.
        if(bean.data.size()==0&&page==1){
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            if(page==1){
                tvEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setNewInstance(bean.data);
                // Re-enabling load-more undoes any loadMoreEnd from an earlier paging run once the
                // list has been replaced.
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else{
                if (bean.data.size() == 0) {
                    //完成加载并标记没有更多数据
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    // loadMoreEnd marks that no more data exists, so onLoadMore stops firing for
                    // this list.
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.addData(bean.data);
                    //完成加载
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    /**
     * 取消售后
     * @param id
     */
    @Override
    public void alertDialog(int id) {
        // AlertDialogUtil callback for cancelling the refund with this id; the success reply
        // reloads the list through onSuccess.
        getPostRealNoLoading(this, "/order/refund/cancel", new RequestParams()
                .put("id", id).get(), BaseVo.class);
    }
    //刷新
    @Override
    public void handlerEvent(EventMsg eventMsg) {
        super.handlerEvent(eventMsg);
        String msgType = eventMsg.getMsgType();
        // Re-requests using whatever page value is current at the time of the event.
        if (msgType.equals("refresh_refund")) {
           getData();
        }
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request so setData treats the reply as a later page; for
        // example, after page 1 this asks for page=2 and its rows are appended.
        page++;
        getGetRealNoLoading(this, "/order/refund/list", new com.zenvetix.study.net.RequestParams().put("page", page).put("limit", limit).get(), AfterSaleBean.class);
    }
}
