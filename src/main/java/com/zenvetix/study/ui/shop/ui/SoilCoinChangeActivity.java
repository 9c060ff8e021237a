/*
 * Shows the soil-coin exchange screen. A category request produces one tab per category plus a
 * leading catch-all tab, and each tab is a SoilCoinGoodsListFragment in a view pager linked to the
 * MagicIndicator title bar. Two more requests fill in the user's coin balance and the
 * exchange-rule text. The rule text lives in a dialog view that is inflated up front and shown
 * when asked for. All three responses arrive through onSuccess, which tells them apart by URL.
 * ruleContent is set only by initCustomView, so the rule branch depends on that view already
 * having been inflated.
 */
package com.zenvetix.study.ui.shop.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.CategoryBean;
import com.zenvetix.study.model.bean.SoilCoinBean;
import com.zenvetix.study.model.bean.SoilCoinRuleBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.login.activity.LoginActivity;
import com.zenvetix.study.ui.my.IntegralActivity;
import com.zenvetix.study.ui.shop.fragment.SoilCoinGoodsListFragment;
import com.zenvetix.study.utils.DialogUtils;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

@ViewInject(contentViewId = R.layout.activity_soil_coin_change)
public class SoilCoinChangeActivity extends WrapperBaseActivity {

    @BindView(R.id.mi_soil_coin)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_soil_coin)
    SolveViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.tv_soil_coin)
    TextView mSoilCoin;

    /**
     * Tab labels, null until the category response arrives. Index 0 is the catch-all tab and index
     * i is the name of cateData entry i-1, so the array always has one more entry than cateData.
     */
    private String[] titles;

    /**
     * Categories from the last category response. Tab i (for i at least 1) maps to entry i-1.
     */
    private List<CategoryBean.DataBean> cateData;

    /**
     * Created on the first rule click and reused after that. The button inside ruleView dismisses
     * it.
     */
    private Dialog mDialog;
    /**
     * Inflated once without a parent so it can be passed to DialogUtils as the dialog's content.
     */
    private View ruleView;
    private TextView ruleContent;

    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("积土币兑换");
        initCustomView();
    }

    /**
     * Called only after titles has been filled. The pager adapter is set before the indicator's
     * navigator is built over titles and mViewPager, and then the two are bound so swipes and
     * title taps stay in step.
     */
    private void initView() {
        setData();
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this, titles, mViewPager));
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    private void initCustomView() {
        ruleView = LayoutInflater.from(this).inflate(R.layout.dialog_change_rule, null);
        TextView mKnow = ruleView.findViewById(R.id.tv_i_know);
        ruleContent = ruleView.findViewById(R.id.tv_rule_content);
        mKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is assigned by the rule click before the dialog is shown, so it is set
                // whenever this button can be tapped.
                mDialog.dismiss();
            }
        });
    }

    private void setData() {
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // The limit equals the tab count, so every tab's fragment stays alive while the user
        // swipes. For example, 4 categories give 5 titles and a limit of 5.
        mViewPager.setOffscreenPageLimit(titles.length);
    }

    /**
     * Builds one fragment per title, in the same order as titles. Position 0 gets -1, and position
     * i gets the id of cateData entry i-1. For example, position 2 uses cateData.get(1).id.
     */
    private List<BaseFragment> initFragment() {
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                fragments.add(SoilCoinGoodsListFragment.newInstance(-1));
            } else {
                fragments.add(SoilCoinGoodsListFragment.newInstance(cateData.get(i - 1).id));
            }
        }

        return fragments;
    }

    @Override
    protected void loadData() {
        // Only the category request uses the loading variant, while the balance and rule requests
        // load quietly. onSuccess tells the three apart by URL, not by the order they come back
        // in.
        getGetReal(this, "/category", new RequestParams().put("type", 1).get(), CategoryBean.class);
        getGetRealNoLoading(this, "/integral/index", new RequestParams().get(), SoilCoinBean.class);
        getGetRealNoLoading(this, "/integral/rule", new RequestParams().get(), SoilCoinRuleBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo baseVo) {
        super.onSuccess(responseInfo, baseVo);
        String url = responseInfo.getUrl();
        // Matches on a substring of the request URL. Neither integral path contains "/category",
        // so each response reaches exactly one branch.
        if (url.contains("/category")) {
            CategoryBean categoryBean = (CategoryBean) baseVo;
            cateData = categoryBean.data;
            // One extra slot for the catch-all tab. For example, 3 categories give titles of
            // length 4, with category names at indices 1 to 3.
            titles = new String[cateData.size() + 1];
            titles[0] = "全部";
            for (int i = 0; i < cateData.size(); i++) {
                titles[i + 1] = cateData.get(i).cate_name;
            }
            initView();
        } else if (url.contains("/integral/index")) {
            SoilCoinBean soilCoinBean = (SoilCoinBean) baseVo;

            // The balance is an integer formatted with %d after the fixed label.
            mSoilCoin.setText(String.format("我的积土币 %d", soilCoinBean.integral));

        } else if (url.contains("/integral/rule")) {
            SoilCoinRuleBean soilCoinRuleBean = (SoilCoinRuleBean) baseVo;

            ruleContent.setText(soilCoinRuleBean.rule);

        }
    }

    @OnClick({R.id.all_change_rule, R.id.all_soil_coin, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_change_rule:
                // Builds the dialog from ruleView only once. Later clicks reuse the same dialog,
                // which already holds whatever rule text was set.
                if (mDialog == null) {
                    mDialog = DialogUtils.changeRuleDialog(this, ruleView);
                }
                mDialog.show();
                break;
            case R.id.all_soil_coin:
                // The balance row opens the points screen for a logged-in user and the login
                // screen otherwise.
                if (MyApp.isLogin()) {
                    skipActivity(IntegralActivity.class);
                } else {
                    skipActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
