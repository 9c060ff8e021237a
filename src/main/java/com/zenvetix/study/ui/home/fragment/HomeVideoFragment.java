/*
 * Lists items from /info/list with type 2 for the category given to getInstance, and a tapped row
 * opens VideoDetailActivity. The first page loads lazily once loadingData finds the visible,
 * first-load and prepared flags set. refreshData restarts at page 1 with a search term, and
 * onLoadMore fetches the next page with the stored keyword. Each response reaches onSuccess, where
 * setData uses page to replace rows on page 1 or append them later. A small_video_refresh event
 * resets page and keyword and re-arms the first load.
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
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.VideoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.VideoDetailActivity;
import com.zenvetix.study.ui.live.view.SpacesItemDecoration;
import com.zenvetix.study.ui.my.adapter.VideoAdapter;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_shop_home_goods,registerEventBus = true)
public class HomeVideoFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rv_shop_home_goods)
    RecyclerView rvShopHomeGoods;

    private VideoAdapter mAdapter;
    private int type = 2, page = 1,limit = 10;//页数
    private int cate_id=0;
    private String keyword="";//搜索框内容
    private VideoBean bean;

    /**
     * Puts the category id in the fragment arguments, which Android keeps when it re-creates the
     * fragment; initDataAndEvent reads it back.
     */
    public static HomeVideoFragment getInstance(int id){
        HomeVideoFragment dynamicFragment = new HomeVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id",id);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Override
    protected void initDataAndEvent() {
        if (getArguments() != null){
            // Without arguments, or without this key, cate_id stays 0.
            cate_id = getArguments().getInt("cate_id",0);
        }

        mAdapter = new VideoAdapter();
        rvShopHomeGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShopHomeGoods.addItemDecoration(new SpacesItemDecoration(10, getContext()));
        rvShopHomeGoods.setAdapter(mAdapter);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            closeRadioService();
            VideoBean.DataBean bean = mAdapter.getItem(position);
            Intent intent = new Intent(getContext(), VideoDetailActivity.class);
            // The detail screen receives the row's info id, the fixed type 2 and the row's
            // duration.
            intent.putExtra("id", bean.getInfo_id());
            intent.putExtra("type",2);
            intent.putExtra("duration",bean.getDuration());
            startActivity(intent);
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        mIsPrepared = true;
        loadingData();
    }

    /**
     * 获取网络数据
     */
    @Override
    protected void loadingData() {
        if (mIsVisible&&mIsFirst&&mIsPrepared){
            getData();
            // Cleared after the first request, so later visibility changes do not refetch until
            // handlerEvent sets it again.
            mIsFirst = false;
        }
    }

    /**
     * Starts again from page 1 and stores the search term. This request and onLoadMore send
     * keyword; getData sends type, page, cate_id and limit only.
     */
    public void refreshData(String search){
        // Saved so that onLoadMore keeps searching the same term on later pages.
        keyword = search;
        // Resetting page makes setData replace the current rows with the search results.
        page = 1;
        getGetReal(getContext(), "/info/list", new RequestParams().
                        put("type", type)
                        .put("page", page)
                        .put("limit", limit)
                        .put("keyword", search)
                        .put("cate_id", cate_id)
                        .get(),
                VideoBean.class);
    }

    /**
     * 请求当前页数据
     */
    private void getData() {
        getGetReal(getContext(), "/info/list", new RequestParams().
                        put("type", type)
                        .put("page", page).put("cate_id", cate_id)
                        .put("limit",limit)
                        .get(),
                VideoBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo data) {
        super.onSuccess(info, data);
        if (info.getUrl().equals("/info/list")) {
            bean = (VideoBean) data;
            setData(bean);
        }
    }

    /**
     * 给列表填充数据
     */
    private void setData(VideoBean bean) {
        // Page 1 replaces the rows and enables load more again.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page finishes the pending load and marks the end. Example: if page 4
            // returns 0 items, loading ends and page stays at 4.
            if (bean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented first, so the response is appended. The stored keyword is sent too, so
        // search results continue. Example: after refreshData("x"), page 2 is requested with
        // keyword x.
        page++;
        getGetRealNoLoading(getContext(), "/info/list", new RequestParams().
                        put("type", type).put("page", page).put("cate_id", cate_id).put("limit",limit)
                        .put("keyword", keyword)
                        .get(),
                VideoBean.class);
    }


    @Override
    public void onStart() {
        super.onStart();
        //在onStart里面注册，onStop里面解绑
        EventBus.getDefault().register(this); //订阅
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg event) {
        super.handlerEvent(event);
        switch (event.getMsgType()) {
            case "small_video_refresh": //刷新小视频页面

                if (getContext() != null){
                    // This marks the screen for a reload on the next visible loadingData
                    // call. page and keyword are reset so the reload starts from page 1.
                    page = 1;
                    keyword = "";
                    mIsFirst=true;
                }

                break;
            default:
                break;
        }
    }
}
