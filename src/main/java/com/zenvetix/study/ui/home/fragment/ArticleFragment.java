/*
 * Shows a paged list of type 4 entries from /info/list, filtered by the category in the fragment
 * arguments or, once refreshData has run, by a search keyword. getInstance stores cate_id.
 * initDataAndEvent reads it, builds the list and asks loadingData for the first fetch, which runs
 * only while the visible, first and prepared flags are all set. Every response goes through
 * onSuccess to setData, which replaces the list on page 1 and appends on later pages. onLoadMore
 * moves page forward and refetches with the same filter. Tapping a row opens ArticleDetailActivity
 * for that row.
 */
package com.zenvetix.study.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.ArticleDetailActivity;
import com.zenvetix.study.ui.home.adapter.ArticleAdapter;
import com.zenvetix.study.ui.home.bean.ArticleBean;

@ViewInject(contentViewId = R.layout.fragment_article)
public class ArticleFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ArticleAdapter mAdapter;
    /**
     * Holds the most recent list response, which setData reads.
     */
    private ArticleBean articleBean;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int cate_id = 0;
    /**
     * One-based page number: refreshData resets it to 1 and onLoadMore increments it, and setData
     * uses it to choose between replacing and appending.
     */
    private int page = 1;
    private int limit = 10;
    private String keyword;


    /**
     * The "cate_id" key used here must match the key read in initDataAndEvent.
     */
    public static ArticleFragment getInstance(int cate_id) {
        ArticleFragment articleFragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", cate_id);
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    protected void initDataAndEvent() {
        if (getArguments() != null) {
            cate_id = getArguments().getInt("cate_id", 0);
        }
        initView();

        // mIsPrepared is set only after initView, so mAdapter exists before any response reaches
        // setData.
        mIsPrepared = true;
        loadingData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ArticleAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // When the first page does not fill the screen, load more is not triggered on its own.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticleBean.DataBean bean = mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
            // The detail screen receives the row's info_id under the "id" extra.
            intent.putExtra("id", bean.info_id);
            startActivity(intent);
        });
    }

    @Override
    protected void loadingData() {
        // All three flags must be true. Clearing mIsFirst afterwards means repeat calls here do
        // not fetch again.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    /**
     * Keyword search sends no cate_id, shows the loading indicator, and starts at page 1.
     */
    public void refreshData(String keyword) {
        this.keyword = keyword;
        // Resetting to 1 makes setData replace the current rows with the search results instead of
        // appending them.
        page = 1;
        getGetReal(getContext(), "/info/list", new RequestParams()
                .put("type", 4)
                .put("page", page)
                .put("limit", limit)
                .put("keyword", keyword)
                .get(), ArticleBean.class);
    }

    private void getData() {
        RequestParams params = new RequestParams().put("type", 4);
        // After a search (keyword set) cate_id is omitted, matching the first page from refreshData.
        if (keyword == null) {
            params.put("cate_id", cate_id);
        }
        getGetRealNoLoading(getContext(), "/info/list", params
                .put("page", page)
                .put("limit", limit)
                .putWithoutEmpty("keyword", keyword)
                .get(), ArticleBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        articleBean = (ArticleBean) baseVo;
        if (articleBean != null) {
            setData();
        }
    }

    private void setData() {
        // The first page replaces the list and turns load more back on, because an earlier query
        // may have ended it with loadMoreEnd.
        if (page == 1) {
            mAdapter.setNewInstance(articleBean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page ends paging. For example, with limit 10, if page 3 returns no
            // rows, loadMoreEnd shows the end state and no further load more requests are made.
            if (articleBean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(articleBean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Increments before fetching so the request asks for the next page. It reuses keyword or
        // cate_id exactly as getData chooses them.
        page++;
        getData();
    }
}
