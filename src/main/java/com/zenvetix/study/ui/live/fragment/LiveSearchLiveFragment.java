/*
 * Pages through live-show search results in a two-column grid, ten per page, sending search type
 * 3. Each time the fragment becomes visible, it reads the keyword from Hawk under "SearchKey",
 * resets to page 1 and fetches. Replies from /user/live/search go to setData, which replaces the
 * grid for page 1 and appends later pages, and onLoadMore raises the page before fetching.
 */
package com.zenvetix.study.ui.live.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.bean.LiveSearchBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.adapter.SearchLiveAdapter;
import com.orhanobut.hawk.Hawk;

@ViewInject(contentViewId = R.layout.fragment_live_searvh_live)
public class LiveSearchLiveFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.live_rlv)
    RecyclerView liveRlv;

    private String keyword = "";
    private SearchLiveAdapter searchLiveAdapter;
    private int page = 1;
    /**
     * Sent as the type parameter; setData reads only the live list from the reply.
     */
    private int type = 3;
    private int limit = 10;

    public static LiveSearchLiveFragment newInstance(String param) {
        LiveSearchLiveFragment fragment = new LiveSearchLiveFragment();

        Bundle bundle = new Bundle();
        bundle.putString("keyword", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        searchLiveAdapter = new SearchLiveAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        liveRlv.setLayoutManager(gridLayoutManager);
        liveRlv.setAdapter(searchLiveAdapter);
        // The adapter's load-more module calls onLoadMore when the user scrolls to the end of the
        // grid.
        searchLiveAdapter.getLoadMoreModule().setOnLoadMoreListener(this);


    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo vo) {
        super.onSuccess(responseInfo, vo);
        if (responseInfo.getUrl().contains("/user/live/search")) {
            LiveSearchBean bean = (LiveSearchBean) vo;
            setData(bean);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A fetch happens only when the tab becomes visible and a keyword is stored; each showing
        // starts again at page 1 so that the reply replaces the old results.
        if (isVisibleToUser) {
            if (Hawk.contains("SearchKey")) {
                keyword = (String) Hawk.get("SearchKey");
                page = 1;
                getData();

            }

        }
    }

    private void getData() {
        getGetRealNoLoading(getContext(), "/user/live/search", new RequestParams().put("type", type).put("page", page).put("limit", limit).put("keyword", keyword).get(), LiveSearchBean.class);
    }

    private void setData(LiveSearchBean bean) {
        // Page 1 replaces the grid and turns load-more back on after any earlier end.
        if (page == 1) {
            searchLiveAdapter.setNewInstance(bean.getLive());
            searchLiveAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page, e.g. page 3 with no items, ends loading so the grid stops
            // asking for more.
            if (bean.getLive().size() == 0) {
                searchLiveAdapter.getLoadMoreModule().loadMoreComplete();
                searchLiveAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                searchLiveAdapter.addData(bean.getLive());
                searchLiveAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before getData so that setData takes the append branch.
        page++;
        getData();
    }
}
