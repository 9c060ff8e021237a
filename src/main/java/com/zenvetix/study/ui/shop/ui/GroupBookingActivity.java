/*
 * Shows group-buying goods as tabbed pages. loadData requests a category list, and onSuccess
 * builds a title array with one fixed first title followed by one title per category, then calls
 * initView. initView pairs those titles with one GroupBookingFragment per tab and links the
 * MagicIndicator to the pager. titles and cateData stay null until the response arrives, so
 * initView and initFragment must not run earlier.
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
import com.zenvetix.study.ui.shop.fragment.GroupBookingFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@ViewInject(contentViewId = R.layout.activity_group_booking)
public class GroupBookingActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    /**
     * Index 0 is the fixed first tab and index i+1 holds category i, so its length is one more
     * than cateData's size.
     */
    private String[] titles;

    @BindView(R.id.mi_group)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_group)
    SolveViewPager mViewPager;

    private List<CategoryBean.DataBean> cateData;


    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("拼团嗨购");
    }

    private void initView() {
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every tab's fragment alive while swiping.
        mViewPager.setOffscreenPageLimit(titles.length);
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, mViewPager));
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private List<BaseFragment> initFragment() {
        List<BaseFragment> list = new ArrayList<>();
        for (int i=0; i<titles.length; i++) {
            if (i == 0) {
                // Tab 0 gets -1 and tab i gets the id of cateData[i-1]; for example, categories
                // with ids 7 and 9 yield fragments for -1, 7 and 9.
                list.add((BaseFragment) GroupBookingFragment.newInstance(-1));
            } else {
                list.add((BaseFragment) GroupBookingFragment.newInstance(cateData.get(i-1).id));
            }
        }
        return list;
    }

    @Override
    protected void loadData() {
        // GET /category with type=1. onSuccess casts the result to CategoryBean, the class passed
        // here.
        getGetReal(this, "/category",
                new RequestParams().put("type", 1).get(), CategoryBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo t) {
        super.onSuccess(responseInfo, t);
        CategoryBean bean = (CategoryBean) t;
        cateData = bean.data;
        // An empty category list still gives one title, and therefore one tab whose fragment gets
        // -1.
        titles = new String[cateData.size() + 1];
        titles[0] = "全部";
        for (int i=0; i<cateData.size(); i++)
            titles[i+1] = cateData.get(i).cate_name;
        initView();
    }

    @OnClick({R.id.iv_back, R.id.all_super_bargain, R.id.all_sec_kill})
    public void onViewClicked(View view) {
        // The ids match the @OnClick list; any other view falls to the empty default and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.all_super_bargain:
                startActivity(new Intent(this, SuperBargainActivity.class));
                break;
            case R.id.all_sec_kill:
                startActivity(new Intent(this, SecKillActivity.class));
                break;
            default:
        }
    }
}
