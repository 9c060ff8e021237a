/*
 * Shows one audio category as a header (title, description, blurred backdrop and cover) above a
 * paged list, and can rerun the list as a keyword search. initDataAndEvent reads cate_id, builds
 * the list and adapter, marks the fragment prepared and calls loadingData, which sends the header
 * and first-page requests only while mIsVisible, mIsFirst and mIsPrepared all hold. Both responses
 * come back through onSuccess, which picks setAudioBg or setData by a substring of the request
 * URL. page, keyword and bean are shared state: refreshData resets page to 1, onLoadMore advances
 * it, and setData uses it to decide between replacing and appending rows.
 */
package com.zenvetix.study.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.home.activity.AudioDetailActivity;
import com.zenvetix.study.ui.home.adapter.AudioAdapter;
import com.zenvetix.study.ui.home.bean.AudioBean;
import com.zenvetix.study.ui.home.bean.AudioBg;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 广播
 */



@ViewInject(contentViewId = R.layout.fragment_radio)
public class RadioFragment extends WrapperBaseFragment implements OnLoadMoreListener {

    /**
     * Stays 0 when the fragment has no arguments; it is sent with the header request and with list
     * pages while no keyword is set.
     */
    private int cate_id;//分类id
    /**
     * Sent as the type parameter of every list request; nothing here changes it.
     */
    private int type = 3;
    private AudioAdapter mAdapter;
    /**
     * page is 1-based; setData treats page 1 as a fresh list. limit is the fixed page size.
     */
    private int page = 1, limit = 10;
    /**
     * Latest list response; setData reads this field, so it must be assigned before setData runs.
     */
    private AudioBean bean;
    /**
     * Null until refreshData sets it; after that every later page omits cate_id and carries the
     * keyword.
     */
    private String keyword;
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

    /**
     * The category id goes into the arguments Bundle, so the platform restores it when the
     * fragment is re-created.
     */
    public static RadioFragment getInstance(int cate_id) {
        RadioFragment fragment = new RadioFragment();
        Bundle b = new Bundle();
        b.putInt("cate_id", cate_id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initDataAndEvent() {
        // Without arguments, cate_id keeps its default of 0.
        if (getArguments() != null) {
            cate_id = getArguments().getInt("cate_id", 0);
        }
        initView();
        // The flag is set only after initView, so loadingData cannot send requests whose results
        // would reach an adapter that does not exist yet.
        mIsPrepared = true;
        loadingData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new AudioAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // A first page that does not fill the screen does not trigger load-more on its own.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setAdapter(mAdapter);
        // Stops the radio service first, then opens the detail screen with the row's info_id,
        // title and cover as extras.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            closeRadioService();
            AudioBean.DataBean bean = mAdapter.getItem(position);
            Intent i = new Intent(getContext(), AudioDetailActivity.class);
            i.putExtra("id", bean.info_id);
            i.putExtra("title", bean.title);
            i.putExtra("cover", bean.cover);
            startActivity(i);
        });
    }

    @Override
    protected void loadingData() {
        // mIsFirst is cleared after the first pass, so later calls do not reload the header or
        // reset the list.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            getAudioBackground();
            getData();
            mIsFirst = false;
        }
    }

    /**
     * 广播分类顶部背景
     */
    private void getAudioBackground() {
        // The response is handled in onSuccess and reaches setAudioBg.
        getGetRealNoLoading(getContext(), "/info/audio/background", new RequestParams().put("cate_id", cate_id).get(), AudioBg.class);
    }

    /**
     * 广播列表
     */
    private void getData() {
        RequestParams params = new RequestParams().put("type", type);
        // After a search (keyword set) cate_id is omitted, matching the first page from refreshData.
        if (keyword == null) {
            params.put("cate_id", cate_id);
        }
        // Example: second page with no keyword sends type=3, cate_id, page=2 and limit=10.
        getGetRealNoLoading(getContext(), "/info/list", params.put("page", page).put("limit", limit).putWithoutEmpty("keyword", keyword).get(), AudioBean.class);
    }

    /**
     * 搜索
     */
    public void refreshData(String s) {
        // The keyword stays set, so onLoadMore keeps paging through the search results.
        keyword = s;
        page = 1;
        // Search omits cate_id and starts at page 1, so the results replace the list in setData.
        getGetRealNoLoading(getContext(), "/info/list", new RequestParams().put("type", type).put("page", page).put("limit", limit).put("keyword", keyword).get(), AudioBean.class);
    }


    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        // Responses are told apart by a substring of their URL, so each endpoint path must contain
        // its marker.
        String url = responseInfo.getUrl();
        if (url.contains("/info/audio/background")) {
            AudioBg bean = (AudioBg) baseVo;
            setAudioBg(bean);
        } else if (url.contains("/info/list")) {
            // The local AudioBg in the branch above is separate; only this branch writes the bean
            // field.
            bean = (AudioBean) baseVo;
            if (bean != null)
                setData();
        }
    }

    private void setAudioBg(AudioBg bean) {
        tvTitle.setText(bean.title);
        tvDesc.setText(bean.desc);
        // The same image is loaded twice: blurred into the backdrop view and unchanged into the
        // rounded cover.
        Glide.with(this).load(bean.image).apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext(), 10, 5))).into(ivBack);
        Glide.with(getContext()).load(bean.image).into(ivImage);
    }

    private void setData() {
        // Page 1 replaces the rows and turns load-more back on, because an earlier loadMoreEnd may
        // have switched it off.
        if (page == 1) {
            mAdapter.setNewInstance(bean.data);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            // An empty later page ends paging; a page with rows is appended and its load-more
            // state is completed.
            if (bean.data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(bean.data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after page 1 asks for page 2.
        page++;
        getData();
    }
}
