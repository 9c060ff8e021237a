/*
 * Lists the users that match the keyword held by its SearchSmallVideoActivity, with a follow
 * button on each row. initDataAndEvent caches the activity, builds the list, marks the fragment
 * prepared and then tries loadingData. loadingData searches only when the fragment is visible, no
 * search has been sent yet and the keyword is not empty. onSuccess fills the list from a
 * /video/search reply. For a /user/handle_follow reply, it flips the follow flag of the row stored
 * in index and redraws that row.
 */
package com.zenvetix.study.ui.video.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.video.SearchSmallVideoActivity;
import com.zenvetix.study.ui.video.adapter.SearchUserAdapter;
import com.zenvetix.study.ui.video.bean.SearchSmallBean;

@ViewInject(contentViewId = R.layout.fragment_search_small_video_user)
public class SearchSmallVideoUserFragment extends WrapperBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Sent unchanged with every search, so each request asks for page 1 with 10 items.
     */
    private int type = 0;
    private int page = 1;
    private int limit = 10;
    /**
     * Set by a cast of getActivity, so the fragment must be hosted by SearchSmallVideoActivity;
     * the activity's keyword field drives the search.
     */
    private SearchSmallVideoActivity activity;
    private SearchUserAdapter searchUserAdapter;
    private SearchSmallBean searchSmallBean;
    /**
     * Position of the most recent follow tap, read when a follow reply arrives.
     */
    private int index;
    @Override
    protected void initDataAndEvent() {
        activity = (SearchSmallVideoActivity) getActivity();
        initView();
        mIsPrepared = true;
        loadingData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchUserAdapter = new SearchUserAdapter();
        recyclerView.setAdapter(searchUserAdapter);
        searchUserAdapter.addChildClickViewIds(R.id.tv_follow);
        searchUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored before the login check, so it changes even when the tap only leads to the
                // login screen.
                index=position;
                if(MyApp.isLogin()) {
                    SearchSmallBean.UserBean item = searchUserAdapter.getItem(position);
                    getPostReal(getContext(), "/user/handle_follow", new RequestParams()
                            .put("follow_uid", item.getUid())
                            .put("type", (item.getIs_follow() == 1 ? 0 : 1))
                            .get(), BaseVo.class);
                }else {
                    skipActivity(LoginActivity.class);
                }
            }
        });
    }


    @Override
    protected void loadingData() {
        // Loads only once, and only when the fragment is visible, no search has been sent and the
        // views are ready.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }
        // A null or empty keyword sends nothing and leaves mIsFirst true, so a later call can
        // still load.
        if (!TextUtils.isEmpty(activity.keyword)) {
            getData(activity.keyword);
        }
    }


    public void getData(String keyword) {
        getGetReal(getContext(), "/video/search", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .put("keyword", keyword)
                .get(), SearchSmallBean.class);
        // Cleared as soon as the request is sent, so later loadingData calls return early even if
        // this search fails.
        mIsFirst = false;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/video/search")) {
            searchSmallBean = (SearchSmallBean) baseVo;
            if (searchSmallBean != null) {
                // Only the user list from the reply is used here.
                searchUserAdapter.setNewInstance(searchSmallBean.getUser());
            }
        }else if (url.contains("/user/handle_follow")) {
            // Flips the local flag without reading the reply body, then redraws only that row.
            if(searchSmallBean.getUser().get(index).getIs_follow() ==1){
                searchSmallBean.getUser().get(index).setIs_follow(0);
            }else {
                searchSmallBean.getUser().get(index).setIs_follow(1);
            }
            searchUserAdapter.notifyItemChanged(index);
        }
    }
}
