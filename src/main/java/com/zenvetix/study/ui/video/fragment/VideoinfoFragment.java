/*
 * Shows a user's profile header (background, avatar, name, signature and counts) above a three-tab
 * pager of that user's videos, and handles follow and unfollow. Loading is lazy: loadData marks
 * the fragment prepared, and loadingData fetches /info/homepage only when the base-class flags say
 * it is visible, prepared and not yet loaded. The response reaches onSuccess, which stores it in
 * bean and calls setData to build the tabs and fill the header. The follow button and the profile
 * link read bean, so they expect that response to have arrived. A "small_video_main" event swaps
 * in another uid and re-arms mIsFirst so the next visible load fetches again.
 */
package com.zenvetix.study.ui.video.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.InfoHomePage;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;
import com.zenvetix.study.ui.video.FollowListActivity;
import com.zenvetix.study.ui.video.UserVideoInfoActivity;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_videoinfo, registerEventBus = true)
public class VideoinfoFragment extends WrapperBaseFragment implements OnRefreshListener {

    @BindView(R.id.iv_user_bg)
    ImageView ivUserBg;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_intro)
    TextView tvUserIntro;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_live_num)
    TextView tvLiveNum;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;


    /**
     * Built in initView, one entry per tab; its size sets both the pager's page count and the
     * indicator's title count.
     */
    private List<String> titles;
    /**
     * Reused across reloads; initViewPager clears it before refilling so a second homepage
     * response does not double the tabs.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_user_video_info)
    TextView tvUserVideoInfo;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Last /info/homepage response, null until the first one arrives; onSuccess also flips its
     * is_follow after a follow request succeeds.
     */
    private InfoHomePage bean;
    /**
     * 0 means not yet set, and getData then falls back to the uid stored in Hawk; a
     * small_video_main event overwrites it.
     */
    private int uid;
    private Intent intent;

    @Override
    protected void initDataAndEvent() {
        // A pull only reaches onRefresh, which ends the animation without sending any request.
        refresh.setOnRefreshListener(this);
    }

    public static VideoinfoFragment getInstance() {
        return new VideoinfoFragment();
    }

    /**
     * Must run after bean is set, because each title is a label followed by a count from the
     * response, e.g. a video_num of 12 makes the first title end in ·12.
     */
    private void initView() {
        titles = new ArrayList<>();
        titles.add("作品·" + bean.getVideo_num());
        titles.add("收藏·" + bean.getCollect_num());
        titles.add("喜欢·" + bean.getLike_num());
        initViewPager();
        initIndicator();
    }

    private void initViewPager() {
        fragmentList.clear();
        for (int i = 0; i < titles.size(); i++) {
            // The type is the tab position plus one, so the three tabs ask WorksFragment for types
            // 1, 2 and 3 of the same uid.
            fragmentList.add(WorksFragment.getInstance(bean.getUid(), i + 1));
        }
        viewPager.setAdapter(new BaseTabAdapter(getChildFragmentManager(), fragmentList));
        // With the limit equal to the page count, every tab fragment stays alive instead of being
        // recreated when swiped off screen.
        viewPager.setOffscreenPageLimit(titles.size());
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // The size is given in pixels, scaled to the screen by AutoUtils from the value
                // 30.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(30));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_5));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final per title, so each title's listener selects its own page.
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(4);
                indicator.setColors(getResources().getColor(R.color.blue_5));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mIndicator.setNavigator(commonNavigator);

        // Links indicator and pager both ways: swipes move the line and title colours, and title
        // clicks change the page.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    protected void loadData() {
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // All three flags must hold; clearing mIsFirst afterwards stops later visibility changes
        // from refetching until a small_video_main event sets it again.
        if (mIsVisible && mIsFirst && mIsPrepared) {
            // Posted before every homepage fetch, with the type change_tabs and the value false.
            EventBus.getDefault().post(new EventMsg("change_tabs", false));

            getData();
            mIsFirst = false;

        }
    }

    private void getData() {

        // The request and gotoFollow both use the uid a "small_video_main" event set, or else the
        // uid stored in Hawk under "uid".
        if (uid == 0)
            uid = Hawk.get("uid");
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // The result comes back through onSuccess with the url /info/homepage.
        getGetRealNoLoading(getContext(), "/info/homepage", params.get(), InfoHomePage.class);

    }


    @OnClick({R.id.tv_user_video_info, R.id.ll_fans, R.id.ll_follow, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fans:
                // ll_fans passes type 2 and ll_follow type 1 to FollowListActivity, both with the
                // uid field.
                gotoFollow(2);

                break;
            case R.id.ll_follow:
                gotoFollow(1);

                break;
            case R.id.tv_follow:
                if (MyApp.isLogin()) {
                    // The request type is the opposite of the current is_follow: 0 sends 1, any
                    // other value sends 0.
                    if (bean.getIs_follow() == 0) {
                        followUser(1);
                    } else {
                        followUser(0);
                    }
                } else
                    skipActivity(LoginActivity.class);

                break;

            case R.id.tv_user_video_info:
                // The button text doubles as state: setData writes the text containing this phrase
                // when is_self is 0, and another text otherwise, which leads to UserInfoActivity
                // instead.
                if (tvUserVideoInfo.getText().toString().contains("进入我的主页")) {

                    // Without stored user info the user is sent to log in and nothing else opens.
                    if (Hawk.get("userinfobean") == null) {

                        skipActivity(LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(getContext(), UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", bean.getUid());
                    startActivity(intent);
                } else UserInfoActivity.start(getContext());

                break;
        }
    }

    private void followUser(int type) {
        RequestParams params = new RequestParams();
        params.put("follow_uid", bean.getUid());
        params.put("type", type);
        // Nothing changes on screen here; onSuccess flips bean's is_follow and the button text
        // once this request succeeds.
        getPostRealNoLoading(getContext(), "/user/handle_follow", params.get(), BaseVo.class);
    }

    private void gotoFollow(int type) {
        intent = new Intent(getContext(), FollowListActivity.class);
        // Passes the uid field, the one last used for the homepage request, not bean.getUid().
        intent.putExtra("uid", uid);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo baseVo) {
        super.onSuccess(info, baseVo);

        String url = info.getUrl();
        // The homepage url is matched exactly, while the follow endpoint is matched by substring.
        if (url.equals("/info/homepage")) {
            bean = (InfoHomePage) baseVo;
            if (bean != null)
                setData();
        } else if (url.contains("/user/handle_follow")) {
            // Toggles from the current local state rather than reading the response, e.g.
            // is_follow 1 becomes 0 and the button shows its unfollowed label.
            if (bean.getIs_follow() == 1) {
                bean.setIs_follow(0);
                tvFollow.setText("关注");

            } else {
                bean.setIs_follow(1);
                tvFollow.setText("已关注");

            }
        }
    }

    private void setData() {
        // initView rebuilds the tabs on every response so the titles carry the fresh counts.
        initView();
        // The background is loaded only for a non-empty URL, leaving the layout's image otherwise;
        // the avatar is loaded unconditionally.
        if (!TextUtils.isEmpty(bean.getBackground_image()))
            Glide.with(getContext()).load(bean.getBackground_image()).into(ivUserBg);
        Glide.with(getContext()).load(bean.getAvatar()).into(ivUserAvatar);
        tvUserName.setText(bean.getNickname());
        tvUserIntro.setText(bean.getSignature());
        // Formatting with %s turns each count into text, so an int count is never passed to
        // setText(int), which would read it as a resource id.
        tvLikeNum.setText(String.format("%s", bean.getLike_num()));
        tvFansNum.setText(String.format("%s", bean.getFans_num()));
        tvFollowNum.setText(String.format("%s", bean.getFollow_num()));
        tvLiveNum.setText(String.format("%s", bean.getLive_num()));
        // is_self 0 shows the follow button with the label matching is_follow and sets the link
        // text onViewClicked checks for; any other value hides the button.
        if (bean.getIs_self() == 0) {
            if (bean.getIs_follow() == 1) {
                tvFollow.setText("已关注");
            } else {
                tvFollow.setText("关注");
            }
            tvFollow.setVisibility(View.VISIBLE);
            tvUserVideoInfo.setText("进入我的主页>");
        } else {
            tvFollow.setVisibility(View.GONE);
            tvUserVideoInfo.setText("编辑个人信息>");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events arrive only while the
        // fragment is started.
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
        // Events that arrive after the fragment has lost its context are ignored.
        if (getContext() == null)
            return;

        if (type.contains("small_video_main")) {
            // The event content must be a non-null Integer, or this cast throws.
            uid = (int) event.getMsgContent();
            // Re-arms loadingData so the homepage for the new uid is fetched on the next visible
            // load.
            mIsFirst = true;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The view fields are nulled by unbind, hence the null check before touching refresh.
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }
    }
}
