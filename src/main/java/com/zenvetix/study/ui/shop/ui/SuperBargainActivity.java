/*
 * Shows the bargain screen. A category response fills parallel titles and cid arrays with a
 * leading catch-all entry. From these it builds a CommonNavigator title bar of color-changing
 * titles and a view pager with one SuperBargainFragment per title. Header clicks open the seckill,
 * group-booking and my-bargain screens, and the last one requires a logged-in user. loadData
 * issues only the category request, and onSuccess casts every response to CategoryBean.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.zenvetix.study.model.bean.CategoryBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.shop.fragment.SuperBargainFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@ViewInject(contentViewId = R.layout.activity_super_bargain)
public class SuperBargainActivity extends WrapperBaseActivity {
    @BindView(R.id.all_tag)
    ImageView allTag;
    @BindView(R.id.vp_bargain)
    SolveViewPager mViewPager;
    @BindView(R.id.mi_bargain)
    MagicIndicator mMagicIndicator;
    /**
     * Categories from the category response. Tab i (for i at least 1) corresponds to entry i-1.
     */
    private List<CategoryBean.DataBean> data;

    private String[] titles;
    private Intent intent;
    /**
     * Category id for each tab, parallel to titles. cid[0] is -1 for the catch-all tab and cid[i]
     * is the id of data entry i-1.
     */
    private int[] cid;

    @Override
    protected void initDataAndEvent() {
        // Loads the bundled bargain banner image into the tag view.
        Glide.with(this)
                .load(R.mipmap.bg_super_bargain)
                .fitCenter()//等比例传入ImageView宽高中较大的一个，多余空间留白
                .into(allTag);
    }

    @Override
    protected void loadData() {
        // The only request this screen makes, sent without the loading variant.
        getGetRealNoLoading(this, "/category", new RequestParams().put("type", 1).get(), CategoryBean.class);
    }

    private void setData() {
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // Keeps every tab's fragment alive. For example, 5 titles give an offscreen limit of 5.
        mViewPager.setOffscreenPageLimit(titles.length);
    }

    private List<BaseFragment> initFragment() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                fragments.add(SuperBargainFragment.newInstance(-1));
            } else {
                // cid already holds the one-slot offset, so it is indexed by i directly. For
                // example, tab 3 gets data.get(2).id.
                fragments.add(SuperBargainFragment.newInstance(cid[i]));
            }
        }

        return fragments;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        // Safe to cast without checking the URL, because the category call is the only request
        // sent.
        CategoryBean bean = (CategoryBean) baseVo;
        data = bean.data;
        titles = new String[data.size() + 1];
        // Sized to match titles so both arrays share the same tab index.
        cid = new int[data.size() + 1];
        this.titles[0] = "全部";
        this.cid[0] = -1;
        for (int i = 0; i < data.size(); i++) {
            this.titles[i + 1] = data.get(i).cate_name;
            this.cid[i + 1] = data.get(i).id;
        }
        // Both calls read titles and cid, so they must come after the arrays are filled.
        initIndicator();
        setData();
    }

    /*初始化 二级分类 下方 指示器*/
    private void initIndicator() {
        //初始化顶部分类滑动栏
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //是否自适应宽度，这样每条数据均分宽度，不能滑动
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from titles, so it matches the fragment count built by
                // initFragment.
                return titles.length;
            }

            //指示器的title
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new MyColorTransitionPagerTitleView(context);//颜色渐变的指示器
                simplePagerTitleView.setText(titles[index]);
                // The text size is scaled from a design size of 28 to the current screen height
                // and applied in pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoUtils.getPercentHeightSize(28));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorNormBlack));//字体默认颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorRedE5));//字体选中颜色
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so tapping a title switches the pager to
                        // that same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Keeps the library's default weight for each title.
                return super.getTitleWeight(context, index);
            }

            //点击效果的指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn under the titles, only the
                // color change.
                return null;
            }
        });
        //绑定指示器navigator
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the title bar so the selected title follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick({R.id.iv_back, R.id.all_sec_kill, R.id.all_group, R.id.iv_my_bargain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_sec_kill:
                intent = new Intent(SuperBargainActivity.this, SecKillActivity.class);
                startActivity(intent);
                break;
            case R.id.all_group:
                intent = new Intent(SuperBargainActivity.this, GroupBookingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_my_bargain:
                // The my-bargain screen needs a logged-in user, and otherwise the login screen
                // opens instead.
                if (MyApp.isLogin()) {
                    intent = new Intent(SuperBargainActivity.this, MyBargainActivity.class);
                    startActivity(intent);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and @OnClick handler to the views in its content.
        ButterKnife.bind(this);
    }
}
