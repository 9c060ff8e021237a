/*
 * Shows the user's sign history as a paged vertical list. initDataAndEvent sets up the adapter and
 * the load-more listener, and loadData fetches the page named by the page field. onLoadMore
 * increments that field and calls loadData again. onSuccess uses the row count to decide whether
 * to replace the list, append to it or stop paging.
 */
package com.zenvetix.study.ui.home.activity;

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
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.SignRecordAdapter;
import com.zenvetix.study.ui.home.bean.SignRecordBean;

@ViewInject(contentViewId = R.layout.activity_sign_list)
public class SignListActivity extends WrapperBaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SignRecordAdapter mAdapter;
    /**
     * Page numbers start at 1. limit 10 is the page size, and setData treats more than 9 rows as a
     * full page that may have a successor.
     */
    private int page = 1, limit = 10;
    private SignRecordBean recordBean;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("签到记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SignRecordAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // onLoadMore calls this again for later pages; each call reads page afresh, so it requests
        // whichever page the field currently holds.
        getGetRealNoLoading(this, "/user/sign/log", new RequestParams().put("page", page).put("limit", limit).get(), SignRecordBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        recordBean = (SignRecordBean) baseVo;
        if (recordBean != null) {
            // An empty first page falls through both branches and leaves the adapter unchanged.
            if (recordBean.getData().size() > 0) {
                setData(recordBean);
            } else if (page > 1) {
                //后续页为空时结束加载更多
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    private void setData(SignRecordBean recordBean) {
        if (page == 1) {
            mAdapter.setNewInstance(recordBean.getData());
            // With limit 10, a first page of 10 rows enables load more and one of 7 disables it,
            // since a short page is taken as the last.
            if (recordBean.getData().size() > 9) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        } else {
            mAdapter.addData(recordBean.getData());
            // A later page of 10 rows keeps paging open; a page of 4 is appended and then marks
            // the end.
            if (recordBean.getData().size() > 9) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadData, so the request asks for the next page and setData sees page
        // > 1.
        page++;
        loadData();
    }
}
