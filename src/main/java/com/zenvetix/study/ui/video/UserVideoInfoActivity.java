/*
 * Shows one user's profile page. initDataAndEvent takes the uid from the "user_uid" extra, or from
 * the uid kept in Hawk storage, and requests /info/homepage. When onSuccess receives that reply it
 * stores the InfoHomePage in bean, and setData fills the header and builds three WorksFragment
 * tabs with a MagicIndicator title strip bound to the pager. The follow button posts to
 * /user/handle_follow, and on success bean's is_follow flag and the button text are flipped
 * locally. onViewClicked routes the back, follow list, fans list, info link and follow controls,
 * sending users who are not logged in to LoginActivity where login is checked.
 */
package com.zenvetix.study.ui.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.MyColorTransitionPagerTitleView;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.InfoHomePage;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.UserInfoActivity;
import com.zenvetix.study.ui.video.fragment.WorksFragment;
import com.orhanobut.hawk.Hawk;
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

@ViewInject(contentViewId = R.layout.activity_user_video_info)
public class UserVideoInfoActivity extends WrapperBaseActivity {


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
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;
    private int uid;

    private InfoHomePage bean;
    private List<String> titles;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private Intent intent;

    @Override
    protected void initDataAndEvent() {
        // -1 marks a missing extra. In that case the uid kept in Hawk is used, and the int cast
        // throws if Hawk holds no value for "uid".
        uid = getIntent().getIntExtra("user_uid", -1);
        if (uid == -1) {
            uid = (int) Hawk.get("uid");
        }
        getData();
    }

    private void getData() {
        // The reply comes back in onSuccess keyed by this exact path, which must match the equals
        // check there.
        getGetRealNoLoading(UserVideoInfoActivity.this, "/info/homepage", new RequestParams().put("uid", uid).get(), InfoHomePage.class);
    }

    /**
     * Titles are built from counts in bean: for example, video_num 12 gives "作品·12". The order of
     * the titles fixes the type number each tab's fragment receives.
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
        for (int i = 0; i < titles.size(); i++) {
            // Tab i gets type i + 1, so the three tabs map to types 1, 2 and 3.
            fragmentList.add(WorksFragment.getInstance(uid, i + 1));
        }
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragmentList));
        // A limit equal to the tab count keeps all three pages alive.
        viewPager.setOffscreenPageLimit(titles.size());
    }

    @OnClick({R.id.rl_back, R.id.ll_follow, R.id.ll_fans, R.id.tv_user_info, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_follow:
                // ll_follow passes type 1 and ll_fans passes type 2 to gotoFollow. Both require
                // login.
                if (MyApp.isLogin()) {
                    gotoFollow(1);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_fans:
                if (MyApp.isLogin()) {
                    gotoFollow(2);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_user_info:
                // The label set in setData picks the branch. On another user's page the link opens
                // the viewer's own profile, using the uid in the stored UserInfoBean. On one's own
                // page it opens UserInfoActivity instead.
                if (tvUserInfo.getText().toString().contains("进入我的主页")) {
                    UserInfoBean userBean = (UserInfoBean) Hawk.get("userinfobean");
                    if (userBean == null) {
                        skipActivity(LoginActivity.class);
                        return;
                    }
                    Intent intent = new Intent(this, UserVideoInfoActivity.class);
                    intent.putExtra("user_uid", userBean.getUid());
                    startActivity(intent);
                } else {
                    UserInfoActivity.start(this);
                }
                break;
            case R.id.tv_follow:
                if (MyApp.isLogin()) {
                    // An is_follow of 0 sends type 1. Any other value sends type 0.
                    if (bean.getIs_follow() == 0) {
                        followUser(1);
                    } else {
                        followUser(0);
                    }
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
        }
    }

    private void followUser(int i) {
        // The result is handled in onSuccess, which matches the path with contains and toggles the
        // local state.
        getPostRealNoLoading(UserVideoInfoActivity.this, "/user/handle_follow", new RequestParams().put("follow_uid", bean.getUid()).put("type", i).get(), BaseVo.class);
    }

    private void gotoFollow(int e) {
        // Does nothing until the homepage data has loaded, because the list needs bean's uid.
        if (bean == null) return;
        // When isFinish is true, this page closes after opening the list, so it is not left
        // beneath it.
        boolean isFinish = getIntent().getBooleanExtra("isFinish", false);
        intent = new Intent(this, FollowListActivity.class);
        intent.putExtra("uid", bean.getUid());
        intent.putExtra("type", e);
        startActivity(intent);
        if (isFinish) finish();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so AutoUtils scales the design size 30 to
                // a pixel height for the current screen.
                simplePagerTitleView.setTextSize(0, AutoUtils.getPercentHeightSize(30));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.blue_5));
                // Tapping a title moves the pager. ViewPagerHelper.bind below makes the indicator
                // follow swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // The homepage path is matched with equals and the follow path with contains, so the two
        // checks differ in strictness.
        if (url.equals("/info/homepage")) {
            bean = (InfoHomePage) baseVo;
            // A null body leaves the header and tabs unbuilt instead of throwing.
            if (bean != null) {
                setData();
            }
        } else if (url.contains("/user/handle_follow")) {
            // The toggle relies on bean's current flag, not on anything in the reply. For example,
            // is_follow 1 becomes 0 and the button reads "关注" again. A value other than 0 or 1
            // only shows a failure toast.
            if (bean.getIs_follow() == 1) {
                bean.setIs_follow(0);
                tvFollow.setText("关注");
                showToast("取消关注");
            } else if (bean.getIs_follow() == 0) {
                bean.setIs_follow(1);
                showToast("关注成功");
                tvFollow.setText("已关注");
            } else {
                showToast("操作失败");
            }
        }
    }

    private void setData() {
        // Tabs are built only here, after the homepage data arrives, so the titles can include
        // counts.
        initView();
        // The background image loads only when a URL is present. The avatar below loads without
        // that check.
        if (!TextUtils.isEmpty(bean.getBackground_image())) {
            Glide.with(UserVideoInfoActivity.this).load(bean.getBackground_image()).into(ivUserBg);
        }
        // When is_self is 1, tvFollow keeps its layout state and the link gets the edit label.
        // Otherwise the follow button is shown, with text that matches is_follow.
        if (bean.getIs_self() == 1) {  //自己
            tvUserInfo.setText("编辑个人信息>");
        } else {
            tvUserInfo.setText("进入我的主页>");
            if (bean.getIs_follow() == 1) {
                tvFollow.setText("已关注");
            } else {
                tvFollow.setText("关注");
            }
            tvFollow.setVisibility(View.VISIBLE);
        }
        Glide.with(UserVideoInfoActivity.this).load(bean.getAvatar()).into(ivUserAvatar);
        tvUserName.setText(bean.getNickname());
        tvUserIntro.setText(bean.getSignature());
        // Formatting with %s turns each count into text whatever its type. This avoids
        // setText(int), which would treat a number as a string resource id.
        tvLikeNum.setText(String.format("%s", bean.getLike_num()));
        tvFansNum.setText(String.format("%s", bean.getFans_num()));
        tvFollowNum.setText(String.format("%s", bean.getFollow_num()));
        tvLiveNum.setText(String.format("%s", bean.getLive_num()));
    }
}
