/*
 * Shows a tabbed list of share-to-earn goods, with one tab per category plus a leading "全部" tab. A
 * category request fills `cateData` and `titles` in `onSuccess`, and only then does `initView`
 * build the pager, one `SharingMakesFragment` per title, and bind the indicator to it. `titles[0]`
 * always maps to fragment id -1, and each later index i maps to `cateData` entry i-1, so both
 * arrays must be filled before the pager is built. The header buttons close the screen or open the
 * seckill and group-buying screens.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.CategoryBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.fragment.SharingMakesFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 分享赚页面（享赚）
 */
@ViewInject(contentViewId = R.layout.activity_sharing_makes)
public class SharingMakesActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.mi_sharing_makes)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_sharing_makes)
    SolveViewPager mViewPager;

    /**
     * Tab labels, sized to the category count plus one; null until the first `onSuccess`.
     */
    private String[] titles;
    /**
     * Categories from the /category response, shifted one index behind `titles`.
     */
    private List<CategoryBean.DataBean> cateData;

    @Override
    protected void initDataAndEvent() {
        // Only sets the header text; the tabs wait for the category response.
        mTitleTextView.setText("分享赚");
    }

    private void initView() {
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // Keeps every tab page alive: with 3 categories, `titles.length` is 4, so all four
        // fragments stay created.
        mViewPager.setOffscreenPageLimit(titles.length);
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, mViewPager));
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    /**
     * Builds fragments in tab order, so cateData ids [7, 9] give fragments for -1, 7 and 9.
     */
    private List<BaseFragment> initFragment() {
        List<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                list.add((BaseFragment) SharingMakesFragment.newInstance(-1));
            } else {
                list.add((BaseFragment) SharingMakesFragment.newInstance(cateData.get(i - 1).id));
            }
        }
        return list;
    }

    @Override
    protected void loadData() {
        // Asks for categories with type=1; the result arrives in `onSuccess`.
        getGetReal(this, "/category", new RequestParams().put("type", 1).get(), CategoryBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        cateData = ((CategoryBean) vo).data;
        // Two categories "A" and "B" give titles {"全部", "A", "B"}.
        titles = new String[cateData.size() + 1];
        titles[0] = "全部";
        for (int i = 0; i < cateData.size(); i++) {
            titles[i + 1] = cateData.get(i).cate_name;
        }
        // Runs last because `initFragment` and `setOffscreenPageLimit` read `titles` and
        // `cateData`.
        initView();
    }


    @OnClick({R.id.iv_back, R.id.all_sec_kill, R.id.all_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_sec_kill:
                startActivity(new Intent(this, SecKillActivity.class));
                break;
            case R.id.all_group:
                startActivity(new Intent(this, GroupBookingActivity.class));
                break;
        }
    }
}
