/*
 * Pages through user search results in a one-column list, ten per page, sending search type 1, and
 * lets the user follow or unfollow each entry. Whenever the fragment becomes visible, it reads the
 * keyword from Hawk under "SearchKey", resets to page 1 and fetches. onSuccess routes replies by
 * URL. Search replies go to setData, which replaces the list on page 1 and appends later pages. A
 * follow reply restarts the search from page 1 so that follow states update.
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
import com.zenvetix.study.ui.live.adapter.SearchUserAdapter;
import com.orhanobut.hawk.Hawk;

@ViewInject(contentViewId = R.layout.fragment_live_searvh_user)
public class LiveSearchUserFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    @BindView(R.id.user_rlv)
    RecyclerView userRlv;

    private String keyword = "";
    private SearchUserAdapter searchUserAdapter;
    private int page = 1;
    private int type = 1;
    private int limit = 10;

    public static LiveSearchUserFragment newInstance(String param) {
        LiveSearchUserFragment fragment = new LiveSearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        searchUserAdapter = new SearchUserAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        userRlv.setLayoutManager(gridLayoutManager);
        userRlv.setAdapter(searchUserAdapter);
        searchUserAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // The adapter hands back the tapped user and a follow type, which are posted with that
        // user's uid to /user/handle_follow.
        searchUserAdapter.setFollow(new SearchUserAdapter.follow() {
            @Override
            public void follow_user(LiveSearchBean.UserBean bean, int type) {

                getPostReal(getContext(), "/user/handle_follow", new RequestParams().put("follow_uid", bean.getUid())
                        .put("type", type).get(), BaseVo.class);
            }
        });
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

        if (isVisibleToUser) {
            // A fetch happens only when the tab becomes visible and a keyword is stored; the page
            // reset makes the reply replace the list.
            if (Hawk.contains("SearchKey")) {
                keyword = (String) Hawk.get("SearchKey");
                page = 1;
                getData();

            }

        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo vo) {
        super.onSuccess(responseInfo, vo);
        String url = responseInfo.getUrl();
        if (url.contains("/user/live/search")) {
            LiveSearchBean bean = (LiveSearchBean) vo;
            setData(bean);
        } else if (url.contains("/user/handle_follow")) {
            // After a follow change the list reloads from page 1, so any later pages shown before
            // are dropped when the reply replaces the list.
            page = 1;
            getData();
            // Redraws the current rows at once; the reloaded data replaces them when the search
            // reply arrives.
            searchUserAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that the reply is appended.
        page++;
        getData();
    }

    private void getData() {
        getGetRealNoLoading(getContext(), "/user/live/search", new RequestParams().put("type", type).put("page", page).put("limit", limit).put("keyword", keyword).get(), LiveSearchBean.class);
    }

    private void setData(LiveSearchBean bean) {
        // Page 1 replaces the list and turns load-more back on.
        if (page == 1) {
            searchUserAdapter.setNewInstance(bean.getUser());
            searchUserAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // A later page with zero users, e.g. an empty page 2, finishes and ends loading so
            // that no more pages are requested.
            if (bean.getUser().size() == 0) {
                searchUserAdapter.getLoadMoreModule().loadMoreComplete();
                searchUserAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                searchUserAdapter.addData(bean.getUser());
                searchUserAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
