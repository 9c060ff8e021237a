/*
 * Shows combined search results for a keyword: matching users in a one-column list and live shows
 * in a two-column grid. During setup it registers a callback on LiveSearchActivity, and each
 * keyword that callback delivers is stored and sent to /user/live/search with type 0. onSuccess
 * sorts replies by URL. A search reply builds fresh adapters for both lists, while a follow reply
 * reruns the search so the user list shows the new follow state.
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
import com.zenvetix.study.ui.live.adapter.SearchUserAdapter;
import com.zenvetix.study.ui.live.ui.LiveSearchActivity;

@ViewInject(contentViewId = R.layout.fragment_live_searvh_all)
public class LiveSearchFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    @BindView(R.id.rlv_user)
    RecyclerView rlvUser;

    @BindView(R.id.rlv_live)
    RecyclerView rlvLive;

    private String keyword ;
    private SearchUserAdapter searchUserAdapter;
    private SearchLiveAdapter searchLiveAdapter;
    private int type = 0;
    public static LiveSearchFragment newInstance(String param) {
        LiveSearchFragment fragment =new LiveSearchFragment();

        Bundle bundle = new Bundle();
        bundle.putString("keyword", param);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void onLoadMore() {

    }
    private void getData(){
        getGetReal(getContext(), "/user/live/search", new RequestParams().put("type", type).put("keyword", keyword).get(), LiveSearchBean.class);
    }

    @Override
    protected void initDataAndEvent() {
        mIsPrepared = true;
        // The keyword field is filled only through this static hook, so no search runs until
        // LiveSearchActivity calls it.
        LiveSearchActivity.setSetdata(new LiveSearchActivity.setdata() {
            @Override
            public void setdata(String keyowrd) {
                keyword = keyowrd;
                getData();
            }
        });
    }
    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo vo) {
        super.onSuccess(responseInfo, vo);
        String url = responseInfo.getUrl();
        // One handler serves both endpoints, so the request URL decides which branch runs.
        if (url.contains("/user/live/search")){
            LiveSearchBean bean = (LiveSearchBean) vo;
            // Adapters and layout managers are rebuilt on every search reply, so each result
            // replaces whatever both lists showed before.
            searchUserAdapter = new SearchUserAdapter();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            rlvUser.setLayoutManager(gridLayoutManager);
            rlvUser.setAdapter(searchUserAdapter);
            searchUserAdapter.setNewInstance(bean.getUser());
            searchUserAdapter.setFollow(new SearchUserAdapter.follow() {
                @Override
                public void follow_user(LiveSearchBean.UserBean bean,int type) {
                    getPostReal(getContext(),"/user/handle_follow",new RequestParams().put("follow_uid",bean.getUid())
                            .put("type",type).get(),BaseVo.class);
                }
            });

            searchLiveAdapter = new SearchLiveAdapter();
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
            rlvLive.setLayoutManager(gridLayoutManager1);
            rlvLive.setAdapter(searchLiveAdapter);
            searchLiveAdapter.setNewInstance(bean.getLive());
        }else if (url.contains("/user/handle_follow")){
            // After a follow change the search is repeated with the current keyword, which
            // rebuilds both lists.
            getData();
        }

    }
}
