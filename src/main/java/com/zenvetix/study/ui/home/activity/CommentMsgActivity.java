/*
 * Shows a paged list of messages fetched from /user/msg/list with type 4, and opens a video, audio
 * or article detail screen when an item is tapped. loadData requests the current page. The
 * load-more module calls onLoadMore, which advances page and requests again without a loading
 * indicator. Both responses arrive through onSuccess, which hands the parsed MsgListBean to
 * setData, where page decides between replacing the list and appending to it.
 */
package com.zenvetix.study.ui.home.activity;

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
import com.zenvetix.study.ui.home.adapter.CommentMsgAdapter;
import com.zenvetix.study.ui.home.bean.MsgListBean;

@ViewInject(contentViewId = R.layout.activity_comment_msg)
public class CommentMsgActivity extends WrapperBaseActivity implements OnLoadMoreListener {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private CommentMsgAdapter mAdapter;
    private Intent intent;
    private MsgListBean bean;

    /**
     * Query values sent with every list request. type is fixed at 4, page starts at 1 and only
     * increases, and limit is the page size, which also decides whether more pages may exist.
     */
    private int type = 4;
    private int page = 1;
    private int limit = 10;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("评论");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CommentMsgAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // With this false, load more does not trigger while the first page does not fill the
        // screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                MsgListBean.DataBean dataBean = mAdapter.getItem(i);
                // Dispatches on the jump_params type. 2 opens video, 3 opens audio with the item
                // image as cover, and 4 opens an article, each passing value parsed as an int id.
                // Types 1, 5 and any other value do nothing.
                switch (dataBean.getJump_params().getType()) {
                    case 1:
                        break;
                    case 2:
                        //视频
                        intent = new Intent(CommentMsgActivity.this, VideoDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        // The video screen also receives type 2 and a duration of 0.
                        intent.putExtra("type", 2);
                        intent.putExtra("duration", 0);
                        startActivity(intent);
                        break;
                    case 3:
                        //音频
                        intent = new Intent(CommentMsgActivity.this, AudioDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        //封面
                        intent.putExtra("cover", dataBean.getImage());
                        startActivity(intent);
                        break;
                    case 4:
                        //文章
                        intent = new Intent(CommentMsgActivity.this, ArticleDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(dataBean.getJump_params().getValue()));
                        startActivity(intent);

                        break;
                    case 5:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Sends the current page, which is 1 unless onLoadMore has already advanced it.
        super.loadData();
        RequestParams requestParams = new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit);
        getGetReal(this, "/user/msg/list", requestParams.get(), MsgListBean.class);
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onSuccess(ResponseInfo ri, BaseVo baseVo) {
        super.onSuccess(ri, baseVo);
        // Only responses whose URL contains the list path are cast to MsgListBean.
        if (ri.getUrl().contains("/user/msg/list")) {
            bean = (MsgListBean) baseVo;
            setData(bean);
        }
    }

    private void setData(MsgListBean bean) {
        // Worked example with limit 10: a first page of 10 items passes size > 9 and enables load
        // more, while 7 items calls loadMoreEnd, so a short page counts as the last one. An empty
        // first page leaves the list untouched and shows tvEmpty.
        if (page == 1) {
            if (bean.getData().size() > 0) {
                mAdapter.setNewInstance(bean.getData());
                if (bean.getData().size() > limit - 1) {
                    mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // A later empty page finishes the current load and marks the end, so no further load
            // is triggered. A non-empty page is appended, even if it is shorter than limit.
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
    public void onLoadMore() {
        // page is advanced before the request, so the response reaches setData's append branch.
        page = page + 1;
        RequestParams requestParams = new RequestParams()
                .put("type", type)
                .put("page", page)
                .put("limit", limit);
        getGetRealNoLoading(this, "/user/msg/list", requestParams.get(), MsgListBean.class);
    }
}
