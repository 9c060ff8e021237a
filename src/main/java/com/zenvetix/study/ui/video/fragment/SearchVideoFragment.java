/*
 * Shows the videos that match the keyword held by its SearchSmallVideoActivity in a two-column
 * grid, and opens SmallVideoTActivity when a tile is tapped. loadData marks the fragment prepared
 * and calls loadingData. loadingData sends the search only when the fragment is visible, has not
 * searched yet and the keyword is not empty. onSuccess replaces the grid data and rebuilds ids in
 * the same order, so the tapped position indexes the id list passed to the player.
 */
package com.zenvetix.study.ui.video.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.video.SearchSmallVideoActivity;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zenvetix.study.ui.video.adapter.SearchVideoAdapter;
import com.zenvetix.study.ui.video.bean.SearchSmallBean;

import java.util.ArrayList;

@ViewInject(contentViewId = R.layout.fragment_search_video)
public class SearchVideoFragment extends WrapperBaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Sent unchanged with every search, so each request asks for page 1 with 10 items.
     */
    private int type = 0;
    private int page = 1;
    private int limit = 10;
    private SearchSmallVideoActivity activity;
    private SearchVideoAdapter searchVideoAdapter;
    private SearchSmallBean searchSmallBean;
    /**
     * Video ids in grid order, passed whole to SmallVideoTActivity together with the tapped index.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    @Override
    protected void initDataAndEvent() {
        // The cast requires the host to be SearchSmallVideoActivity, whose keyword is read in
        // loadingData.
        activity = (SearchSmallVideoActivity) getActivity();
        iniView();
    }
    private void iniView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        searchVideoAdapter = new SearchVideoAdapter();
        recyclerView.setAdapter(searchVideoAdapter);
        searchVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getContext(), SmallVideoTActivity.class);
                intent.putIntegerArrayListExtra("ids", ids);
                intent.putExtra("index", i);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();

        // The fragment is marked ready only after the base loadData, and loading is tried at once.
        mIsPrepared = true;
        loadingData();
    }
    @Override
    protected void loadingData() {
        // The load stops if the fragment is hidden, has already searched or is not yet prepared.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        }

        // A null or empty keyword sends nothing and leaves mIsFirst true, so a later call can
        // still search.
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
        // Set right after sending, so later loadingData calls return early.
        mIsFirst = false;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        if (url.contains("/video/search")) {
            searchSmallBean = (SearchSmallBean) baseVo;
            if (searchSmallBean != null) {
                searchVideoAdapter.setNewInstance(searchSmallBean.getVideo());
                // Cleared before it is refilled so that no ids from an earlier reply remain; three
                // videos give three ids that match grid positions 0 to 2.
                ids.clear();
                if(searchSmallBean.getVideo().size() >0){
                    for (int i = 0; i < searchSmallBean.getVideo().size(); i++) {
                        ids.add(searchSmallBean.getVideo().get(i).getId());
                    }
                }
            }
        }
    }
}
