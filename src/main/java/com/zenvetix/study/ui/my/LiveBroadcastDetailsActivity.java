/*
 * Shows one live broadcast's statistics. initDataAndEvent requests /anchor/live/data with the id
 * passed in the intent. onSuccess then fills in the counters, the replay status and a blurred
 * cover from the returned LiveMoreBean. The bean is kept so the click handler can open the sales
 * ranking screen or the playback screen for the same broadcast. Until the response arrives, bean
 * is null and those clicks do nothing.
 */
package com.zenvetix.study.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.LiveMoreBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.ui.PlaybackActivity;
import com.zenvetix.study.ui.live.ui.SalesRankingActivity;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.zenvetix.study.ui.live.view.BlurTransformation;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoRelativeLayout;

@ViewInject(contentViewId = R.layout.activity_livedetails)
public class LiveBroadcastDetailsActivity extends WrapperBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.live_more_tv_head)
    TextView liveMoreTvHead;
    @BindView(R.id.live_more_tv_time)
    TextView liveMoreTvTime;
    @BindView(R.id.live_more_num_gk)
    TextView liveMoreNumGk;
    @BindView(R.id.live_more_num_dz)
    TextView liveMoreNumDz;
    @BindView(R.id.live_more_num_fx)
    TextView liveMoreNumFx;
    @BindView(R.id.live_more_num_dj)
    TextView liveMoreNumDj;
    @BindView(R.id.live_more_num_xl)
    TextView liveMoreNumXl;
    @BindView(R.id.live_more_num_xse)
    TextView liveMoreNumXse;
    @BindView(R.id.live_more_num_yjsy)
    TextView liveMoreNumYjsy;
    @BindView(R.id.live_more_num_lwsy)
    TextView liveMoreNumLwsy;
    @BindView(R.id.live_more_num_hfsy)
    TextView liveMoreNumHfsy;
    @BindView(R.id.bt_ckxsxq)
    TextView btCkxsxq;
    @BindView(R.id.live_more_iv)
    ImageView liveMoreIv;
    @BindView(R.id.live_more_pay)
    ImageView liveMorePay;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String id;
    /**
     * Null until the /anchor/live/data response is handled; onViewClicked checks it before each
     * use.
     */
    private LiveMoreBean bean;
    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1D9FF5");
        tvTitle.setText("直播详情");
        tvFunction.setText("销售详情");
        tvFunction.setVisibility(View.VISIBLE);

        // getStringExtra returns null when the caller passed no id, and the request is still sent
        // with that value.
        id = getIntent().getStringExtra("id");
        RequestParams params = new RequestParams().put("id", id);
        getGetReal(this, "/anchor/live/data", params.get(), LiveMoreBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // The URL check picks out the live data response, because other requests share this
        // callback.
        if (info.getUrl().equals("/anchor/live/data")) {
            bean = (LiveMoreBean) vo;
            // A back_status of 0 shows the pending-replay label and hides the play icon with
            // INVISIBLE, which keeps its space. Any other value removes the label with GONE and
            // shows the icon.
            if (bean.getBack_status()==0){
                liveMoreTvHead.setVisibility(View.VISIBLE);
                liveMoreTvHead.setText("回放生成中");
                liveMorePay.setVisibility(View.INVISIBLE);
            }else {
                liveMoreTvHead.setVisibility(View.GONE);
                liveMorePay.setVisibility(View.VISIBLE);
            }
            liveMoreTvTime.setText("直播时长："+ LiveUtils.cal(bean.getDuration()));
            // Concatenating with an empty string always passes text. An int given straight to
            // setText would be read as a string resource ID.
            liveMoreNumGk.setText(""+bean.getView_num());
            liveMoreNumDz.setText(""+bean.getLike_num());
            liveMoreNumFx.setText(""+bean.getShare_num());
            liveMoreNumDj.setText(""+bean.getProduct_click_num());
            liveMoreNumXl.setText(""+bean.getSale_num());
            liveMoreNumXse.setText(""+bean.getSale_amount());
            liveMoreNumYjsy.setText(""+bean.getSale_rebate());
            liveMoreNumLwsy.setText(""+bean.getGift_amount());
            liveMoreNumHfsy.setText(""+bean.getBack_amount());
            // Glide ties the load to this activity's lifecycle and applies the blur transformation
            // to the cover before showing it.
            Glide.with(this).load(bean.getImage()).apply(RequestOptions.bitmapTransform(new BlurTransformation(this,5,5))).into(liveMoreIv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the generated LiveBroadcastDetailsActivity_ViewBinding, which fills
        // the @BindView fields and attaches the click listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_ckxsxq, R.id.live_more_pay,R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The title-bar function text and the sales details button fall through to the same
            // sales ranking screen.
            case R.id.tv_function:
            case R.id.bt_ckxsxq:
                if (bean == null) break;
                SalesRankingActivity.start(this,bean.getId()+"",0);
                break;
            case R.id.live_more_pay:
                if (bean == null) break;
                // Repeats the back_status check from onSuccess, so a replay that is not ready
                // gives a toast instead of opening the player.
                if (bean.getBack_status()==0){
                    showToast("回放生成中");
                }else {
                    Intent intent = new Intent(LiveBroadcastDetailsActivity.this, PlaybackActivity.class);
                    // The playback screen receives the broadcast id as a string and the cover
                    // image under the key iv.
                    intent.putExtra("id", bean.getId() + "");
                    intent.putExtra("iv",bean.getImage());
                    startActivity(intent);
                }
                break;
        }
    }


}
