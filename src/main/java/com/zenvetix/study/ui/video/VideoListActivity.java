/*
 * Shows videos one per page in a vertically paged list, loading them one at a time from the server
 * and playing whichever page is selected. initDataAndEvent reads page, uid and type from the
 * intent, sets up the list and requests the first item. Each successful /video/one response
 * appends one item, and reaching the end of the list requests page + 1. The pager listener drives
 * autoVideoPlay, which stores the selected row's video view and cover image in fields. The
 * lifecycle callbacks then pause, stop or start that stored video view.
 */
package com.zenvetix.study.ui.video;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.FullScreenVideoView;
import com.zenvetix.study.customview.OnViewPagerListener;
import com.zenvetix.study.customview.VideoViewPagerLayoutManager;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.bean.ArticleDetailBean;
import com.zenvetix.study.ui.video.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 *
 */
@ViewInject(contentViewId = R.layout.activity_video_list)
public class VideoListActivity extends WrapperBaseActivity implements OnLoadMoreListener{
    /**
     * Filled by VideoListActivity_ViewBinding from R.id.recyclerView and set back to null by its
     * unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VideoListAdapter mAdapter;
    /**
     * Backing list handed to the adapter once in initView; items are then added through
     * mAdapter.addData.
     */
    private List<ArticleDetailBean> list = new ArrayList<>();
    /**
     * Server page of the next request. It starts from the intent extra, which is 0 if absent, and
     * goes up by one on each load-more.
     */
    private int page;
    private int uid;
    private int type;
    private ArticleDetailBean articleDetailBean;
    /**
     * Video view and cover of the row last chosen by autoVideoPlay. They stay null until a page
     * has been selected, which is why the lifecycle methods and onPageRelease check for null.
     */
    private FullScreenVideoView videoView;
    private ImageView imageView;
    private VideoViewPagerLayoutManager viewPagerLayoutManager;
    /**
     * Position now playing. -1 means none, so the first call for position 0 is not skipped as a
     * repeat.
     */
    private int mCurrentPosition = -1;

    @Override
    protected void initDataAndEvent() {
        page = getIntent().getIntExtra("page", 0);
        uid = getIntent().getIntExtra("uid", 0);
        type = getIntent().getIntExtra("type", 0);
        // The list is set up before getData, because onSuccess adds its items to mAdapter.
        initView();
        getData();
    }

    private void initView() {
        viewPagerLayoutManager = new VideoViewPagerLayoutManager(this);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        mAdapter = new VideoListAdapter();
        // Reaching the end of the list calls this activity's onLoadMore.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewInstance(list);
        // Callbacks from the paging layout manager decide which row plays.
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Once the first rows are laid out, position 0 plays.
                autoVideoPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Shows again the cover last bound by autoVideoPlay, so it hides the old frame.
                if (imageView != null)
                    imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                autoVideoPlay(position);
            }
        });

    }


    /**
     * Plays the row at the given position; the parameter shadows the field of the same name.
     * Selecting the position that is already playing returns early, so the video is not restarted.
     * The cover stays visible until the player reports its first rendered frame, and the prepared
     * player is set to loop.
     */
    private void autoVideoPlay(int mCurrentPosition) {
        if (this.mCurrentPosition == mCurrentPosition)
            return;
        this.mCurrentPosition = mCurrentPosition;
        // getViewByPosition finds views only for rows that are laid out, which is why the video
        // view is checked for null.
        videoView =  (FullScreenVideoView) mAdapter.getViewByPosition(mCurrentPosition, R.id.small_video_play);
        imageView = (ImageView) mAdapter.getViewByPosition(mCurrentPosition, R.id.iv_video_bg);
        imageView.setVisibility(View.VISIBLE);
        if (videoView != null){
            videoView.setVideoPath(mAdapter.getItem(mCurrentPosition).getUrl());
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // 首帧渲染后隐藏封面
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                imageView.setVisibility(View.GONE);
                            }
                            return true;
                        }
                    });
                    // Looping is set once the player is prepared, so each video repeats until the
                    // page changes.
                    mediaPlayer.setLooping(true);
                }
            });
        }
    }

    /**
     * Asks /video/one for one item at the current page; the reply is handled in onSuccess.
     */
    private void getData() {
        RequestParams params = new RequestParams()
                .put("uid", uid)
                .put("page", page)
                .put("type", type);
        getGetReal(this, "/video/one", params.get(), ArticleDetailBean.class);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Closes the screen; onPause and onStop then pause and stop the video.
        finish();
    }

    @Override
    protected void onStop() {
        // Stops playback of the last bound video view; onStart later calls start on that same
        // view.
        super.onStop();
        if (videoView != null)
            videoView.stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pause();
    }

    @Override
    protected void onStart() {
        // When the activity returns to the foreground, start is called on the last bound video
        // view, if there is one.
        super.onStart();
        if (videoView != null)
            videoView.start();
    }

    /**
     * 用于解析网络请求返回的数据
     *
     * @param info 原始数据
     * @param vo   解析好的JavaBeans
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Each response with a video URL adds exactly one item. Load-more is then re-enabled and marked
        // complete so that reaching the bottom asks for page + 1.
        if (info.getUrl().contains("/video/one")) {
            articleDetailBean = (ArticleDetailBean) vo;
            if (null != articleDetailBean && !TextUtils.isEmpty(articleDetailBean.getUrl())) {
                mAdapter.addData(articleDetailBean);
                mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                // A reply that is null or has no URL ends paging, so the list shows its end state
                // and stops asking for more.
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * 加载更多
     *
     */
    @Override
    public void onLoadMore() {
        // For example, a screen opened with page 3 asks for page 4 next, then page 5.
        page = page + 1;
        getData();
    }
}
