/*
 * Shows a paged list of "likes and collects" messages from "/user/msg/list", sending type 3 and
 * pages of 10. loadData fetches the current page, starting at 1. Pull-to-refresh resets page to 1
 * and fetches again, and load-more increments page before fetching. setData either replaces the
 * list and sets the empty view and load-more state, or appends, depending on whether page is 1.
 * Tapping an item opens a video, audio or article detail screen chosen by the item's jump type.
 */
package com.zenvetix.study.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.LikeAndCollectAdapter;
import com.zenvetix.study.ui.home.bean.MsgListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@ViewInject(contentViewId = R.layout.activity_like_and_collect)
public class LikeAndCollectActivity extends WrapperBaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private LikeAndCollectAdapter mAdapter;
    private Intent intent;
    /**
     * Sent as the "type" request parameter on every list request.
     */
    private int type = 3;
    /**
     * Page to request next. onLoadMore raises it and onRefresh resets it, and setData branches on
     * its value.
     */
    private int page = 1;
    /**
     * Page size; setData's "more than 9" check stands for a full page of this size.
     */
    private int limit = 10;
    /**
     * Keeps the most recently received page.
     */
    private MsgListBean bean;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("赞与收藏");
        initView();
        refreshLayout.setOnRefreshListener(this);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new LikeAndCollectAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more does not trigger while the first page is too short to fill the list.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MsgListBean.DataBean dataBean = mAdapter.getItem(position);
                // Jump type 1 does nothing, 2 opens video, 3 audio and 4 article; any other value
                // is ignored. The jump value must be numeric text, since Integer.parseInt throws
                // otherwise.
                switch (dataBean.getJump_params().getType()) {
                    case 1:
                        break;
                    case 2:
                        intent = new Intent(LikeAndCollectActivity.this, VideoDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        intent.putExtra("type", 2);
                        // Video detail is opened with type 2 and a duration of 0.
                        intent.putExtra("duration", 0);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(LikeAndCollectActivity.this, AudioDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        intent.putExtra("cover", dataBean.getImage());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(LikeAndCollectActivity.this, ArticleDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }


    @Override
    protected void loadData() {
        super.loadData();
        // The first request uses page 1, its initial value.
        getData();
    }

    private void getData() {
        RequestParams req = new RequestParams().put("type", type).put("page", page).put("limit", limit);
        // This request shows no loading overlay.
        getGetRealNoLoading(this, "/user/msg/list", req.get(), MsgListBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo result, BaseVo vo) {
        super.onSuccess(result, vo);
        String url = result.getUrl();
        // A matching URL is treated as a MsgListBean without checking the type.
        if (url.contains("/user/msg/list")) {
            bean = (MsgListBean) vo;
            setData(bean);
        }
    }

    private void setData(MsgListBean bean) {
        if (page == 1) {
            if (bean.getData().size() > 0) {
                mAdapter.setNewInstance(bean.getData());
                tvEmpty.setVisibility(View.GONE);
                // Example: a first page of 10 items enables load-more, while 7 items marks loading
                // as ended, since there can be no second page.
                if (bean.getData().size() > 9) {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd(); // 第一页 设置加载结束 只有一页 不足10条
                }
            } else {
                // An empty first page shows tvEmpty and clears the adapter.
                mAdapter.setNewInstance(bean.getData());
                tvEmpty.setVisibility(View.VISIBLE);
            }

        } else {
            // An empty later page first completes the pending load and then marks the end, so no
            // further pages are requested.
            if (bean.getData().size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // A non-empty later page is appended to the list and the footer is reset for the
                // next load.
                mAdapter.addData(bean.getData());
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 is shown, scrolling to the bottom requests page 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh animation is stopped before the request goes out, so it does not wait for
        // the reply.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        page = 1;
        getData();

    }
}
