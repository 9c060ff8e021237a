/*
 * Shows the results of one keyword search in two lists: matching users in a vertical list with
 * follow buttons, and matching videos in a two-column grid. getData sends the /video/search
 * request. onSuccess tells replies apart by URL: a search reply replaces both lists and the video
 * id list, and a /user/handle_follow reply flips the follow flag of one user row. Follow taps wait
 * in pendingFollows, and each follow reply or status error takes the oldest one. Tapping a video
 * opens SmallVideoTActivity with every result id and the tapped position.
 */
package com.zenvetix.study.ui.video.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zenvetix.study.ui.video.adapter.SearchUserAdapter;
import com.zenvetix.study.ui.video.adapter.SearchVideoAdapter;
import com.zenvetix.study.ui.video.bean.SearchSmallBean;

import java.util.ArrayDeque;
import java.util.ArrayList;

@ViewInject(contentViewId = R.layout.fragment_search_small_video)
public class SearchSmallVideoFragment extends WrapperBaseFragment {
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    /**
     * type, page and limit go unchanged into every search request, and nothing in this class
     * changes them, so each search asks for page 1 with 10 items.
     */
    private int type = 0;
    private int page = 1;
    private int limit = 10;
    private SearchSmallBean searchSmallBean;
    private SearchUserAdapter searchUserAdapter;
    private SearchVideoAdapter searchVideoAdapter;
    /**
     * Video ids of the current results in grid order, so grid position i matches ids.get(i) when
     * both are passed to SmallVideoTActivity.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Position of the row that the current handle_follow reply updates.
     */
    private int index;
    /**
     * Positions of follow taps whose handle_follow reply has not arrived yet, oldest first.
     */
    private final ArrayDeque<Integer> pendingFollows = new ArrayDeque<>();
    @Override
    protected void initDataAndEvent() {
        initView();
    }

    private void initView() {
        rvUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        searchUserAdapter = new SearchUserAdapter();
        rvUser.setAdapter(searchUserAdapter);
        searchUserAdapter.addChildClickViewIds(R.id.tv_follow);
        searchUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A user who is not logged in is sent to login instead, and no position is queued,
                // so the queue stays in step with the requests sent.
                if(MyApp.isLogin()) {
                    // The position is queued before the request goes out, so the reply handler can
                    // find its row; replies are matched to taps in the order the taps were made.
                    pendingFollows.add(position);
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

        rvVideo.setLayoutManager(new GridLayoutManager(getContext(), 2));
        searchVideoAdapter = new SearchVideoAdapter();
        rvVideo.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getContext(), SmallVideoTActivity.class);
                // Passes the whole id list plus the tapped position; with ids [7, 9, 12] and a tap
                // on the second tile, the player gets index 1.
                intent.putIntegerArrayListExtra("ids", ids);
                intent.putExtra("index", i);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void loadData() {
        super.loadData();

        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        if (!mIsVisible || !mIsFirst || mIsPrepared) {
            return;
        }

    }


    /**
     * The reply arrives in onSuccess. mIsFirst is cleared as soon as the request is sent, not when
     * the reply comes back.
     */
    public void getData(String keyword) {
        getGetReal(getContext(), "/video/search", new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit)
                .put("keyword", keyword)
                .get(), SearchSmallBean.class);
        mIsFirst = false;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // Replies are told apart by a substring of the request URL.
        if (url.contains("/video/search")) {
            searchSmallBean = (SearchSmallBean) baseVo;
            if (searchSmallBean != null) {
                setData();
            }
        }else if (url.contains("/user/handle_follow")) {
            // Takes the oldest pending tap. With taps on rows 2 and then 5, the first reply
            // toggles row 2 and the second toggles row 5.
            index = pendingFollows.poll();
            // The local flag is flipped without reading the reply body, so the row now shows the
            // state the request asked for.
            if(searchSmallBean.getUser().get(index).getIs_follow() ==1){
                searchSmallBean.getUser().get(index).setIs_follow(0);
            }else {
                searchSmallBean.getUser().get(index).setIs_follow(1);
            }
            // Only the changed row is redrawn.
            searchUserAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onStatusError(ResponseInfo info) {
        super.onStatusError(info);
        // A refused follow leaves its row as it is, so the next reply goes to the next tap.
        if (info.getUrl().contains("/user/handle_follow")) {
            pendingFollows.poll();
        }
    }
    /**
     * Each list is replaced only when the reply contains it: a null list keeps the old rows and
     * header, and an empty list hides its header.
     */
    private void setData() {
        if(searchSmallBean.getUser() !=null){
            searchUserAdapter.setNewInstance(searchSmallBean.getUser());
            if(searchSmallBean.getUser().size() >0){
                tvUser.setVisibility(View.VISIBLE);
            }else {
                tvUser.setVisibility(View.GONE);
            }
        }
        if(searchSmallBean.getVideo() !=null){
            searchVideoAdapter.setNewInstance(searchSmallBean.getVideo());
            // ids is rebuilt from scratch so that it matches the grid adapter's new data position
            // by position.
            ids.clear();
            if(searchSmallBean.getVideo().size() >0){
                tvVideo.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchSmallBean.getVideo().size(); i++) {
                    ids.add(searchSmallBean.getVideo().get(i).getId());
                }
            }else {
                tvVideo.setVisibility(View.GONE);
            }
        }
    }
}
