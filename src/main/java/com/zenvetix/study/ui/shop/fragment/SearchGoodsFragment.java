/*
 * Shows a pull-to-refresh, paged list of goods from "/products", filtered by the category ids and
 * keyword given to newInstance and by the flags and price order that refreshData sets. Tapping a
 * row opens GoodsDetailsActivity with that row's activity id and type. initDataAndEvent reads the
 * arguments and builds the adapter. The first fetch waits in loadingData until the visible, first
 * and prepared flags are all set. refreshData, onRefresh and onLoadMore each set page and then
 * call getData. onSuccess passes the result to setData, which reads the shared page field to
 * decide whether to replace the list or append to it.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.ShopHomeGoodsAdapter;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

import java.util.List;

/**
 * 搜索商品
 */
@ViewInject(contentViewId = R.layout.fragment_search_goods)
public class SearchGoodsFragment extends WrapperBaseFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_shop_home_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_search)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Shared by all request paths; created once in initView and reused.
     */
    private ShopHomeGoodsAdapter mAdapter;
    private int cid;
    private int sid;
    private String keyword;
    /**
     * Page number sent with each request; page 1 means replace the list, any higher value means
     * append.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * The four flags default to 0 and priceOrder to "" until refreshData sets them, and they are
     * sent on every request.
     */
    private int is_new;
    private int is_best;
    private int is_good;
    private int is_hot;
    private String priceOrder = "";

    /**
     * keyword may be null, which later selects the request form that carries no keyword parameter.
     */
    public static BaseFragment newInstance(int cid, int sid, String keyword) {
        SearchGoodsFragment searchFragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("sid", sid);
        bundle.putString("keyword", keyword);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    protected void initDataAndEvent() {
        // Relies on the arguments set by newInstance; without them getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        cid = bundle.getInt("cid");
        sid = bundle.getInt("sid");
        Log.e("cid : ", "cid == " + cid);
        Log.e("sid : ", "sid == " + sid);
        keyword = bundle.getString("keyword");
        // initView must come first because initListener attaches to the adapter that initView
        // creates.
        initView();
        initListener();
    }

    /**
     * 刷新商品
     */
    public void refreshData(String keyword, int is_new, int is_best, int is_good, int is_hot, String priceOrder) {
        // Replaces every filter at once, so a caller passing 0 or "" clears the earlier value.
        this.keyword = keyword;
        this.is_new = is_new;
        this.is_best = is_best;
        this.is_good = is_good;
        this.is_hot = is_hot;
        this.priceOrder = priceOrder;
        // Resetting to 1 makes setData replace the current rows instead of appending the new
        // results after them.
        page = 1;
        getData();
    }

    private void initView() {
        mAdapter = new ShopHomeGoodsAdapter(null);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Stops a load-more from firing when the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("id", mAdapter.getItem(i).activity.id);
                intent.putExtra("type", mAdapter.getItem(i).activity.type);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // All three flags must hold; clearing mIsFirst afterwards limits this automatic fetch to
        // once, and later fetches come only from refresh, refreshData or load more.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    private void getData() {
        // A null keyword omits the parameter; an empty string is not null, so it is still sent as
        // keyword.
        if (null == keyword) {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("cid", cid)
                    .put("sid", sid)
                    .put("is_new", is_new)
                    .put("is_best", is_best)
                    .put("is_good", is_good)
                    .put("is_hot", is_hot)
                    .put("priceOrder", priceOrder)
                    .put("page", page).put("limit", limit).get(), GoodsBean.class);
        } else {
            getGetRealNoLoading(getContext(), "/products", new RequestParams().put("cid", cid)
                    .put("sid", sid)
                    .put("keyword", keyword)
                    .put("is_new", is_new)
                    .put("is_best", is_best)
                    .put("is_good", is_good)
                    .put("is_hot", is_hot)
                    .put("priceOrder", priceOrder)
                    .put("page", page).put("limit", limit).get(), GoodsBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The cast matches the GoodsBean class passed to getGetRealNoLoading in getData.
        GoodsBean discountBean = (GoodsBean) vo;
        setData(discountBean.data);
    }

    private void setData(List<GoodsBean.DataBean> goodsBeans) {
        // On page 1, the empty text and the list swap visibility: for example, a refresh that
        // returns 0 items shows tvEmpty and hides the list. The spinner stops, and load more is
        // re-enabled after onRefresh turned it off.
        if (page == 1) {
            if (goodsBeans.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewInstance(goodsBeans);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else if (goodsBeans.size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.addData(goodsBeans);
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // For example, after 10 rows from page 1, this requests page 2, and setData then appends
        // its rows.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Turned off so a load-more cannot start while page 1 reloads; setData turns it back on
        // when page 1 arrives.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        page = 1;
        getData();
    }
}
