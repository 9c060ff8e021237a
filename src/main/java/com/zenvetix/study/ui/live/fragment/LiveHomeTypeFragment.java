/*
 * Shows one category of live shows as a two-column grid, fetching pages of ten from
 * /user/live/list. newInstance puts the category string into the arguments, and initDataAndEvent
 * reads it, marks the fragment prepared and calls loadingData. loadingData fetches the first page
 * only when the base class also reports the fragment visible and loading for the first time. Each
 * reply reaches onSuccess and then setData, which replaces the list for page 1 and appends later
 * pages, while onLoadMore and onRefresh change the shared page counter before fetching again.
 * Tapping an item opens either playback or the live viewer, depending on the item's status.
 */
package com.zenvetix.study.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.model.bean.LiveShowBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.adapter.LiveHomeLookAdapter;
import com.zenvetix.study.ui.live.ui.LiveWatch;
import com.zenvetix.study.ui.live.ui.PlaybackActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页数据列表
 */
@ViewInject(contentViewId = R.layout.fragment_shop_home_goods)
public class LiveHomeTypeFragment extends WrapperBaseFragment implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_shop_home_goods)
    RecyclerView rvShopHomeGoods;
    private LiveHomeLookAdapter mAdapter;
    private LiveShowBean bean;
    /**
     * Category code sent to the server, replaced by the argument in initDataAndEvent; getData only
     * sends a request for "0" through "4".
     */
    private String type = "1";
    /**
     * One-based page number shared by onLoadMore, onRefresh and setData; setData tells a first
     * page from a later one by this value, so it must be set before the request goes out.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private boolean isup = false;

    public static LiveHomeTypeFragment newInstance(String type) {
        LiveHomeTypeFragment fragment = new LiveHomeTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that setData sees the new value, e.g. 2, and
        // appends instead of replacing.
        page++;
        getData();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Flag 11 in the shared cache asks for the host screen to be rebuilt; setting it back to 0
        // right after keeps the next onStart from restarting the screen again.
        if (CacheData.shared().liveOverFlag == 11) {
            reload();

            CacheData.shared().liveOverFlag = 0;
        }
    }

    /**
     * Restarts the hosting activity with its own intent; finishing and starting again with zero
     * transition animations and the no-animation flag hides the swap from the user.
     */
    public void reload() {
        Intent intent = getActivity().getIntent();
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Marking the fragment prepared before loadingData lets the three-flag check pass on this
        // first call if the fragment is already visible.
        mIsPrepared = true;
        loadingData();
        mAdapter = new LiveHomeLookAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvShopHomeGoods.setLayoutManager(gridLayoutManager);

        rvShopHomeGoods.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        initListener();
    }

    @Override
    protected void loadingData() {
        // All three base-class flags must hold, and clearing mIsFirst afterwards stops later
        // visibility changes from fetching the first page again.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }


    private void getData() {
        // The string category becomes an int; any value other than "0" to "4" leaves types at -1,
        // so no case matches and no request is sent. For example, type "3" on page 2 sends type=3,
        // page=2, limit=10.
        int types = -1;
        String TYPE = type;
        switch (TYPE) {
            case "0":
                types = 0;
                break;
            case "1":
                types = 1;
                break;
            case "2":
                types = 2;
                break;
            case "3":
                types = 3;
                break;
            case "4":
                types = 4;
                break;
        }
        switch (types) {
            case 0:
                getGetRealNoLoading(getContext(), "/user/live/list", new RequestParams().put("type", 0).put("page", page).put("limit", limit).get(), LiveShowBean.class);
                break;
            case 1:
                getGetRealNoLoading(getContext(), "/user/live/list", new RequestParams().put("type", 1).put("page", page).put("limit", limit).get(), LiveShowBean.class);
                break;
            case 2:
                getGetRealNoLoading(getContext(), "/user/live/list", new RequestParams().put("type", 2).put("page", page).put("limit", limit).get(), LiveShowBean.class);
                break;
            case 3:
                getGetRealNoLoading(getContext(), "/user/live/list", new RequestParams().put("type", 3).put("page", page).put("limit", limit).get(), LiveShowBean.class);
                break;
            case 4:
                getGetRealNoLoading(getContext(), "/user/live/list", new RequestParams().put("type", 4).put("page", page).put("limit", limit).get(), LiveShowBean.class);
                break;
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo vo) {
        super.onSuccess(responseInfo, vo);
        // The cast holds because getData requests LiveShowBean for every call.
        bean = (LiveShowBean) vo;
        setData(bean);
    }

    private void setData(LiveShowBean bean) {
        // Page 1 replaces the list and turns load-more back on, which undoes an earlier
        // loadMoreEnd after a refresh.
        if (page == 1) {
            if (bean.data.size() == 0) {
                // The empty view is attached here and only appears because the new list has no
                // items.
                mAdapter.setEmptyView(getEmptyView(rvShopHomeGoods, -1, "暂无直播数据"));
            }
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);

        } else {
            // An empty later page, e.g. page 4 returning zero items, finishes the pending load and
            // calls loadMoreEnd so that no further pages are requested.
            if (bean.data.size() == 0) {
                mAdapter.setEmptyView(getEmptyView(rvShopHomeGoods, -1, "暂无直播数据"));

                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private void initListener() {
        mAdapter.setmListener(new LiveHomeLookAdapter.itemOnClickListener() {
            @Override
            public void item(LiveShowBean.DataBean bean) {
                // Before a show opens, the radio service is closed and the string "close" is
                // posted on the default EventBus for any subscriber.
                closeRadioService();
                EventBus.getDefault().post(new String("close"));
                // Status 2 opens playback with id, uid and image extras, status 1 opens the live
                // viewer with id and image, and any other status opens nothing; numeric ids are
                // sent as strings by appending an empty string.
                if (bean.getStatus() == 2) {
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("id", bean.getId() + "");
                    intent.putExtra("uid", bean.getUid() + "");
                    intent.putExtra("iv",bean.getImage());


                    startActivity(intent);
                } else if (bean.getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), LiveWatch.class);
                    intent.putExtra("id", bean.getId() + "");

                    intent.putExtra("iv",bean.getImage());

                    startActivity(intent);

                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshFlingLayout) {
        // Refresh restarts at page 1 so that setData replaces the list with fresh results.
        page = 1;
        getData();

    }
}
