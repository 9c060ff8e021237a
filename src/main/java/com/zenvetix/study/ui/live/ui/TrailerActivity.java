/*
 * Shows a paged list of live-stream trailers and lets the user book a trailer, follow its host, or
 * open its details. initDataAndEvent sends the first page request and wires up the adapter's
 * load-more and item callbacks. Every server reply comes back through onSuccess, which picks its
 * branch from the request URL. The list branch hands the data to setData, which replaces or
 * appends depending on page. Booking and following store the tapped TextView and the requested
 * type in fields, so the matching reply can restyle that same view.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.LiveTrailerBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.adapter.TrailerActivityAdapter;

@ViewInject(contentViewId = R.layout.activity_trailer)
public class TrailerActivity extends WrapperBaseActivity implements OnLoadMoreListener {
    @BindView(R.id.trailer_rlv)
    RecyclerView trailerRlv;
    @BindView(R.id.trailer_back)
    ImageView trailerBack;
    private TrailerActivityAdapter trailerActivityAdapter;

    /**
     * These are set by the most recent make or follow callback, and the reply handler writes its
     * label onto whichever view is stored here.
     */
    private  TextView yuyueTextview ,guanzhuTextview;
    private LiveTrailerBean bean;
  /**
   * This is a one-based page number. onLoadMore advances it before each further request, and
   * setData reads it to choose between replacing and appending.
   */
  private int  page=1;
  /**
   * Holds the type sent with the latest booking or follow request. The reply handlers treat 1 as
   * the on state and any other value as off.
   */
  private int guanzhutype ;

    public static void start(Context context){
        Intent intent = new Intent(context, TrailerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initDataAndEvent() {
        getData();

        trailerActivityAdapter = new TrailerActivityAdapter();
        trailerRlv.setLayoutManager(new LinearLayoutManager(this));
        trailerRlv.setAdapter(trailerActivityAdapter);
        trailerActivityAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        trailerActivityAdapter.setTrailer(new TrailerActivityAdapter.Trailer() {
            @Override
            public void make(LiveTrailerBean.DataBean item, int type,View view) {
                yuyueTextview=(TextView) view;
                guanzhutype = type;
                // The handler reads nothing from this reply, and the view's new look is chosen
                // from guanzhutype alone.
                getPostReal(TrailerActivity.this, "/user/live/subscribe",
                        new RequestParams()
                        .put("id", item.getId())
                        .put("type", type)
                        .get(),
                        BaseVo.class);
            }

            @Override
            public void follow(LiveTrailerBean.DataBean item, int type, View f) {
                guanzhutype = type;
                guanzhuTextview=(TextView) f;
                dataBean = item;
                getPostReal(TrailerActivity.this, "/user/handle_follow",
                        new RequestParams()
                                .put("follow_uid",item.getUser().getUid())
                                .put("type", type)
                                .get(),
                        BaseVo.class);
            }
            @Override
            public void item(LiveTrailerBean.DataBean item) {
                // The detail screen takes the id as a String, which is why it is concatenated with
                // an empty string.
                TrailerDetailsActivity.start(TrailerActivity.this,item.getId()+"");
            }
        });
    }

    /**
     * Requests ten trailers for the current page, and onSuccess passes the reply on to setData.
     */
    private void getData() {
    RequestParams requestParams = new RequestParams();
    requestParams.put("page",page);
    requestParams.put("limit",10);
        getGetReal(this,"/user/live/trailer",requestParams.get(),LiveTrailerBean.class);
    }

    private LiveTrailerBean.DataBean dataBean;
    @Override
    public void onSuccess(ResponseInfo state, BaseVo o) {
        super.onSuccess(state, o);
        String url = state.getUrl();
        // A single onSuccess receives every reply for this activity, so each branch is chosen by a
        // substring of the request URL.
        if(url.contains("/user/live/trailer")){
            bean=(LiveTrailerBean)o;
            setData(bean);
        }else if(url.contains("/user/live/subscribe")){
           // Type 1 gives the button the same background, colour and text that
           // TrailerDetailsActivity uses when is_subscribe is 1. Any other type restores the other
           // background with white text.
           if(guanzhutype==1){
               Drawable drawable = getResources().getDrawable(R.drawable.set_blue_bg);
                yuyueTextview.setTextColor(getResources().getColor(R.color.name));
               yuyueTextview.setBackgroundDrawable(drawable);
               yuyueTextview.setText("已预约");
            }else {
                Drawable drawable = getResources().getDrawable(R.drawable.pre_bg);
                yuyueTextview.setBackgroundDrawable(drawable);
               yuyueTextview.setText("立即预约");
               yuyueTextview.setTextColor(Color.WHITE);
            }


        }else if(url.contains("/user/handle_follow")){
            // Only the follow label's text changes, and its colour and background stay as they
            // were.
            if(guanzhutype==1){
                guanzhuTextview.setText("已关注");
            }else {
                guanzhuTextview.setText("关注+");
            }

        }
    }

    private void setData(LiveTrailerBean beans) {
        // The first page replaces the whole list and turns loading more back on, while later pages
        // are appended. For example, if page 3 returns zero items, loadMoreEnd marks the list as
        // fully loaded, whereas a non-empty page only marks the current load as complete.
        if(page==1){
            trailerActivityAdapter.setNewInstance(beans.data);
            trailerActivityAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }else {
            if(beans.data.size()==0){
                trailerActivityAdapter.getLoadMoreModule().loadMoreComplete();
                trailerActivityAdapter.getLoadMoreModule().loadMoreEnd();
            }else {
                trailerActivityAdapter.addData(beans.data);
                trailerActivityAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.trailer_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore() {
        page++;
        getData();
    }
}
