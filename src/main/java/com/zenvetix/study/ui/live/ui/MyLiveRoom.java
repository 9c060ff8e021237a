/*
 * Shows the user's live room screen and routes its rows to other screens. loadData sets the title
 * and requests /anchor/live/room, and onSuccess fills the header from the MyLiveRoomBean that
 * comes back. The apply status in that response picks the layout. Status 0 shows the apply entry,
 * statuses 1 and 3 hand off to ApplyLastActivity and close this screen, and any other value shows
 * the name, fan count and stat rows. onViewClicked maps each bound row to a screen, and only the
 * prohibit row depends on the stored response.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.MyLiveRoomBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.my.MyLiveAnnouncementActivity;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

@ViewInject(contentViewId =R.layout.activity_live_room)
public class MyLiveRoom extends WrapperBaseActivity {
    private static final String TAG = "MyLiveRoom.class";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.live_room_iv)
    CircleImageView liveRoomIv;
    @BindView(R.id.live_room_sq)
    TextView liveRoomSq;
    @BindView(R.id.live_room_name)
    TextView liveRoomName;
    @BindView(R.id.live_room_fans_number)
    TextView liveRoomFansNumber;
    @BindView(R.id.live_room_startlive_ck)
    AutoLinearLayout liveRoomStartliveCk;
    @BindView(R.id.live_room_Notice_ck)
    AutoLinearLayout liveRoomNoticeCk;
    @BindView(R.id.iv_si)
    ImageView ivSi;
    @BindView(R.id.live_room_tv_record)
    TextView liveRoomTvRecord;
    @BindView(R.id.live_room_ck_record)
    AutoRelativeLayout liveRoomCkRecord;
    @BindView(R.id.iv_wu)
    ImageView ivWu;
    @BindView(R.id.live_room_tv_profit)
    TextView liveRoomTvProfit;
    @BindView(R.id.live_room_ck_profit)
    AutoRelativeLayout liveRoomCkProfit;
    @BindView(R.id.iv_liu)
    ImageView ivLiu;
    @BindView(R.id.live_room_tv_Reward)
    TextView liveRoomTvReward;
    @BindView(R.id.live_room_ck_Reward)
    AutoLinearLayout liveRoomCkReward;
    @BindView(R.id.iv_qi)
    ImageView ivQi;
    @BindView(R.id.live_room_ck_Intimacy)
    AutoRelativeLayout liveRoomCkIntimacy;
    @BindView(R.id.iv_ba)
    ImageView ivBa;
    @BindView(R.id.live_room_ck_gift)
    AutoRelativeLayout liveRoomCkGift;
    @BindView(R.id.iv_jiu)
    ImageView ivJiu;
    @BindView(R.id.live_room_ck_administrators)
    AutoRelativeLayout liveRoomCkAdministrators;
    @BindView(R.id.iv_shi)
    ImageView ivShi;
    @BindView(R.id.live_room_ck_prohibit)
    AutoRelativeLayout liveRoomCkProhibit;
    @BindView(R.id.live_room_name_rl)
    AutoLinearLayout liveRoomNameRl;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.isvip)
    ImageView isvip;
    /**
     * Null until the room response arrives. onSuccess stores it, and the prohibit click reads the
     * room id from it.
     */
    private MyLiveRoomBean bean;
    @Override
    protected void initDataAndEvent() {

    }

    @Override
    protected void loadData() {
        // The base class's loading step runs first, before this screen adds its own title and
        // request.
        super.loadData();
        // An ARGB string with alpha 00, so the title bar background is fully transparent.
        TextSizeUtils.setbg(titleLayoutBg,"#00FFFFFF");
        tvTitle.setText("我的直播间");
        // onSuccess casts the result for this path to MyLiveRoomBean, so the class passed here
        // must match that cast.
        getGetReal(this, "/anchor/live/room", new RequestParams().get(), MyLiveRoomBean.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be in the window by this
        // point. Otherwise each required lookup fails.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        // The base handling runs before this screen inspects the response.
        super.onSuccess(info, vo);
        // onSuccess receives every response for this activity, so the URL check keeps the cast
        // below to the room request only.
        if (info.getUrl().contains("/anchor/live/room")) {
            bean = (MyLiveRoomBean) vo;
            Log.e(TAG, "onSuccess: ===========" + bean.getApply().getStatus());
             // Glide.with(this) ties the load to this activity's lifecycle. If the avatar fails to
             // load, liveroom_er is shown instead.
             Glide.with(this)
                    .load(bean.getUser_info().getAvatar()).error(R.mipmap.liveroom_er)
                    .into(liveRoomIv);
            // Status 0 shows the apply entry and hides the name row, so the stat texts keep their
            // layout defaults.
            if (bean.getApply().getStatus()==0){
                liveRoomSq.setVisibility(View.VISIBLE);
                liveRoomNameRl.setVisibility(View.GONE);
            }else if (bean.getApply().getStatus()==1){
                // finish() follows the start call so that pressing back from ApplyLastActivity
                // does not return to this screen. Status 3 below works the same way with "3".
                ApplyLastActivity.start(this, "1");
                finish();
            }else if (bean.getApply().getStatus()==3){
                ApplyLastActivity.start(this, "3");
                finish();
            }else {
                // Every status other than 0, 1 and 3 reaches this branch, including any value not
                // handled above, and fills in the full profile.
                liveRoomSq.setVisibility(View.GONE);
                liveRoomNameRl.setVisibility(View.VISIBLE);
                liveRoomName.setText(bean.getUser_info().getNickname());
                // Joining with an empty string makes setText receive a String. If the count is
                // numeric, this keeps it from going to the setText overload that takes a resource
                // id.
                liveRoomFansNumber.setText(""+bean.getUser_info().getFans_num());
                liveRoomTvRecord.setText(bean.getRemark().getLive());
                liveRoomTvProfit.setText(bean.getRemark().getRebate());
                liveRoomTvReward.setText(bean.getRemark().getGift());
                // The badge is only ever made visible here. Nothing in this class hides it again,
                // so its starting visibility comes from the layout.
                if (bean.getUser_info().getIdentification()==1){
                    isvip.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.live_room_sq, R.id.live_room_ck_profit, R.id.live_room_ck_Reward, R.id.live_room_ck_prohibit, R.id.live_room_ck_record, R.id.live_room_ck_Intimacy, R.id.live_room_Notice_ck, R.id.live_room_startlive_ck, R.id.live_room_ck_gift, R.id.live_room_ck_administrators})
    public void onViewClicked(View view) {
        // Each of the eleven ids in @OnClick has a case below, so every bound click leads
        // somewhere.
        switch (view.getId()) {
            case R.id.live_room_sq:
                startActivity(new Intent(MyLiveRoom.this,ApplyForAnchorActivity.class));
                break;
            case R.id.live_room_ck_profit:
                skipActivity(MyProfitActivityNew.class);
                break;
            case R.id.live_room_ck_Reward:
                skipActivity(RewardDetailsActivity.class);
                break;
            case R.id.live_room_ck_prohibit:
                // This reads the room id from bean, so it does nothing until the room response
                // has arrived.
                if (bean != null) {
                    TabooManagementActivity.start(this,bean.getRoom_id());
                }
                break;
            case R.id.live_room_ck_record:
                skipActivity(LiveRecordingActivity.class);
                break;
            case R.id.live_room_ck_Intimacy:
                // The intimacy row and the gift row open the same ranking screen. They differ only
                // in the last argument, 3 here and 1 for gift.
                SalesRankingActivity.start(this,"",3);
                break;
            case R.id.live_room_Notice_ck:
                MyLiveAnnouncementActivity.start(this);
                break;
            case R.id.live_room_startlive_ck:
                CreateLive.start(this);
                break;

            case R.id.live_room_ck_gift:
                SalesRankingActivity.start(this,"",1);
                break;
            case R.id.live_room_ck_administrators:
                skipActivity(AdministratorsListActivity.class);
                break;
            case R.id.iv_back:
                // The back icon just closes this activity. No result is set.
                finish();
                break;
        }

    }
}
