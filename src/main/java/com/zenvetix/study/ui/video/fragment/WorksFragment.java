/*
 * Shows one list of a user's small videos in a two-column grid, loaded page by page from
 * /user/video/list for the uid and type given to getInstance. The first request runs lazily when
 * the base-class flags say the fragment is visible and prepared. Further pages come from the
 * adapter's load-more callback, which advances page before calling getData. Each response reaches
 * onSuccess, which updates the adapter through setData and keeps ids in step with the adapter's
 * items, so a tapped position can be passed with the whole id list to SmallVideoTActivity.
 */
package com.zenvetix.study.ui.video.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.video.SmallVideoTActivity;
import com.zenvetix.study.ui.video.adapter.SmallVideoListAdapter;
import com.zenvetix.study.ui.video.bean.SmallVideoBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_works, registerEventBus = true)
public class WorksFragment extends WrapperBaseFragment implements OnLoadMoreListener {
    /**
     * Starts at 1, is raised by onLoadMore and is reset to 1 by a small_video_main event.
     */
    private int page =1;
    /**
     * Page size; setData's size > 9 check matches this value of 10.
     */
    private int limit =10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private int type;
    private int uid;
    private SmallVideoListAdapter mAdapter;
    private SmallVideoBean bean;

    /**
     * Video ids in adapter order, passed whole to the player with the tapped position as index.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * uid and type travel in the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static WorksFragment getInstance(int uid, int type) {
        WorksFragment worksFragment = new WorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("uid", uid);
        worksFragment.setArguments(bundle);
        return worksFragment;
    }

    @Override
    protected void initDataAndEvent() {
        type = getArguments().getInt("type", 0);
        // -1 when no uid argument was given, and the uid stored in Hawk is used instead.
        uid = getArguments().getInt("uid", -1);
        if (uid == -1)
            uid = Hawk.get("uid");
        initView();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new SmallVideoListAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load more does not fire while the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), SmallVideoTActivity.class);
            // The adapter position equals the index into ids because both lists are filled from
            // the same responses in the same order.
            intent.putIntegerArrayListExtra("ids", ids);
            intent.putExtra("index", position);
            startActivity(intent);
        });

    }

    @Override
    protected void loadData() {
        mIsPrepared = true;
        loadingData();

    }

    @Override
    protected void loadingData() {
        // Fetches once per arming of mIsFirst; later visibility changes do not reload until an
        // event sets it again.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getData();
            mIsFirst = false;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("uid",uid);
        params.put("type",type);
        params.put("page",page);
        params.put("limit",limit);
        getGetReal(getContext(), "/user/video/list",params.get(), SmallVideoBean.class);

    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);

        String url = info.getUrl();

        // Matched by substring so the query string sent with the path still matches.
        if (url.contains("/user/video/list")) {
        bean = (SmallVideoBean) baseVo;
        if (bean != null) {
            setData();
            // the first page replaces the list, so the ids start over as well
            if (page == 1) {
                ids.clear();
            }
            for (int i = 0; i < bean.getData().size(); i++) {
                ids.add(bean.getData().get(i).getId());
            }
        }
        }

    }

    private void setData() {
        if (page == 1) {
            mAdapter.setNewInstance(bean.getData());
            // A full first page of 10 turns load more on; fewer ends it. For 23 videos: page 1
            // gives 10, page 2 gives 10, page 3 gives 3 and completes, and page 4 returns 0 and
            // ends loading.
            if(bean.getData().size()>9){
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }else
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            // An empty later page ends loading; a short non-empty one only completes, so the next
            // scroll asks once more and that empty reply ends it.
            if (bean.getData().size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.getData());
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg event) {
        super.handlerEvent(event);

        String type = event.getMsgType();
        // A new uid restarts at page 1 and re-arms the lazy load; adapter and ids are replaced
        // when that first page returns.
        if (type.contains("small_video_main")) {
            uid = (int) event.getMsgContent();
            page = 1;
            mIsFirst = true;

        }
    }

    @Override
    public void onLoadMore() {
        // page advances before the request, so getData sends the next page number.
        page++;
        getData();
    }
}
