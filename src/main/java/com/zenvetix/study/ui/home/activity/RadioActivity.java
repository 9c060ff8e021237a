/*
 * Shows an audio listing screen with a header (title, description and an image drawn twice, once
 * blurred as a backdrop) above a paged vertical list of audio items. loadData fires two requests,
 * one for the header and one for the first page of the list. Both answers come back through
 * onSuccess, which tells them apart by the request URL. The page field is shared state: onLoadMore
 * increments it before asking for the next page, and setData reads it to decide whether to replace
 * the list or append to it. Tapping an item closes the radio service and opens the detail screen.
 */
package com.zenvetix.study.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.adapter.AudioAdapter;
import com.zenvetix.study.ui.home.bean.AudioBean;
import com.zenvetix.study.ui.home.bean.AudioBg;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.makeramen.roundedimageview.RoundedImageView;

@ViewInject(contentViewId = R.layout.activity_radio)
public class RadioActivity extends WrapperBaseActivity implements OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AudioAdapter mAdapter;
    /**
     * Sent unchanged as the type query parameter of every list request.
     */
    private int type = 3;
    /**
     * One-based page number. It starts at 1 and only ever grows, through onLoadMore, so the first
     * answer replaces the list and later ones append to it.
     */
    private int page = 1;
    /**
     * Page size sent as limit. setData never compares a page against it, so paging ends only when
     * a later page comes back empty.
     */
    private int limit = 10;
    private AudioBean bean;

    @Override
    protected void initDataAndEvent() {
        initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The two requests are independent and their answers may arrive in either order, since
        // onSuccess routes each one by URL.
        getAudioBackground();
        getData();
    }

    private void getAudioBackground() {
        getGetRealNoLoading(this, "/info/audio/background", new RequestParams().get(), AudioBg.class);
    }

    private void getData() {
        getGetReal(this, "/info/list", new RequestParams().put("type", type).put("page", page).put("limit", limit).get(), AudioBean.class);
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        finish();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new AudioAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Load more does not trigger when the first page is too short to fill the list.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //进入详情前先关闭电台服务
            closeRadioService();
            // The item is the row at the tapped position in the adapter's current data, and its
            // fields are passed under the keys id, title and cover.
            AudioBean.DataBean item = mAdapter.getItem(position);
            Intent intent = new Intent(this, AudioDetailActivity.class);
            intent.putExtra("id", item.info_id);
            intent.putExtra("title", item.title);
            intent.putExtra("cover", item.cover);
            startActivity(intent);
        });
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // Routing is by substring of the request URL, so the two endpoint paths must stay distinct
        // from each other. A response for any other URL is left to the base class alone.
        if (url.contains("/info/audio/background")) {
            AudioBg bean = (AudioBg) baseVo;
            setAudioBg(bean);
        } else if (url.contains("/info/list")) {
            // Stored in the field rather than a local so setData can read it. A null response
            // leaves the list and the load-more state untouched.
            bean = (AudioBean) baseVo;
            if (bean != null) {
                setData();
            }
        }
    }

    private void setData() {
        // Page 1 replaces the adapter data and re-enables load more. For example, with limit 10, a
        // page 2 holding 4 rows is appended and completes, then a page 3 holding 0 rows ends
        // loading.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            if (bean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    private void setAudioBg(AudioBg bean) {
        tvTitle.setText(bean.title);
        tvDesc.setText(bean.desc);
        // The same image URL loads twice: blurred into ivBack as the backdrop, and unchanged into
        // the rounded ivImage.
        Glide.with(this).load(bean.image).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 10, 5))).into(ivBack);
        Glide.with(this).load(bean.image).into(ivImage);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the field already holds the number of the page being
        // fetched when onSuccess reaches setData.
        page++;
        getData();
    }
}
