/*
 * Shows a paged list of the users that someone follows, or of their fans, for the user id passed
 * in the intent. getData requests the current page, ten entries at a time, from the endpoint that
 * matches the mode. onSuccess sends list replies to setData. After a follow toggle succeeds,
 * onSuccess reloads from page 1. onLoadMore advances the page and requests again. A follow button
 * in each row toggles the follow state on the server, and tapping a row opens that user's video
 * page and closes this list.
 */
package com.zenvetix.study.ui.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.video.adapter.FollowAdapter;
import com.zenvetix.study.ui.video.bean.FollowBean;
import com.zenvetix.study.ui.video.bean.FollowInfo;

/**
 * 关注列表
 */
@ViewInject(contentViewId = R.layout.activity_follow)
public class FollowListActivity extends WrapperBaseActivity implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private FollowAdapter mAdapter;
    private FollowBean followBean;
    /**
     * One-based page number: incremented by onLoadMore and reset to 1 after a follow toggle.
     */
    private int page = 1;
    private int limit = 10;
    private int type;
    private int uid;
    private int follow = 0;

    @Override
    protected void initDataAndEvent() {
        // Type 1 selects the follow list; any other value, including the default -1 when the extra
        // is missing, selects the fans list.
        type = getIntent().getIntExtra("type", -1);
        // A missing extra leaves uid at -1, which is sent to the server unchanged.
        uid = getIntent().getIntExtra("uid", -1);
        if (type == 1) {
            tvTitle.setText("关注");
        } else {
            tvTitle.setText("粉丝");
        }
        initView();
        getData();
    }

    private void getData() {
        String url;
        if (type == 1) {
            url = "/user/follow_list";
        } else {
            url = "/user/fans_list";
        }
        RequestParams params = new RequestParams()
                .put("uid", uid).put("page", page).put("limit", limit);
        getGetReal(this, url, params.get(), FollowBean.class);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new FollowAdapter(type);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load-more does not fire while the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.tv_follow);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_follow) {
                FollowInfo followInfo = mAdapter.getItem(position);
                // A row with is_follow 0 sends type 1 to follow that user, and any other value
                // sends type 0 to unfollow. The row's data is not changed here, so the redraw
                // below shows the old state until the reload started in onSuccess arrives.
                if (followInfo.getIs_follow() == 0) {
                    follow(1, followInfo.getUid());
                    follow = 0;
                } else {
                    follow(0, followInfo.getUid());
                    follow = 1;
                }
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * The parameters shadow the fields: type here is the follow action and uid is the tapped user,
     * not the list mode or the list owner.
     */
    private void follow(int type, int uid) {
        RequestParams params = new RequestParams()
                .put("follow_uid", uid).put("type", type);
        getPostRealNoLoading(this, "/user/handle_follow", params.get(), BaseVo.class);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        if (url.contains("/user/follow_list") || url.contains("/user/fans_list")) {
            followBean = (FollowBean) vo;
            // The empty label is shown only when page 1 comes back null or without entries.
            if ((followBean == null || followBean.getData() == null || followBean.getData().size() <= 0) && page == 1) {
                tvEmpty.setVisibility(View.VISIBLE);
            }
            if (followBean != null && followBean.getData() != null) {
                setData();
            }
        } else if (url.contains("/user/handle_follow")) {
            // After a follow toggle succeeds, the list is requested again from the first page.
            page = 1;
            getData();
        }
    }

    /**
     * Page 1 replaces the adapter's list and later pages are appended. An empty page ends paging:
     * for example, if page 3 returns no entries, loadMoreEnd is called and no further onLoadMore
     * follows.
     */
    private void setData() {
        if (page == 1) {
            mAdapter.setNewInstance(followBean.getData());
        }
        if (followBean.getData().size() == 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            if (page == 1) {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            } else {
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.addData(followBean.getData());
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
        mAdapter.notifyDataSetChanged();

        // The listener is reinstalled on every load. It reads the tapped entry from the adapter
        // and then closes this list.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(FollowListActivity.this, UserVideoInfoActivity.class);
                intent.putExtra("user_uid", mAdapter.getItem(position).getUid());
                intent.putExtra("isFinish", true);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so the reply is handled as that new page in
        // setData.
        page++;
        getData();
    }
}
