/*
 * Hosts the collection screen: five collection fragments in a swipeable pager, with a matching
 * title indicator. The right title toggles between 管理 and 完成. Each toggle posts an edit_collect
 * EventBus message carrying the new isEdit value to whatever subscribers are registered.
 */
package com.zenvetix.study.ui.my;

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
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.ui.my.fragment.CollectArticleFragment;
import com.zenvetix.study.ui.my.fragment.CollectGoodsFragment;
import com.zenvetix.study.ui.my.fragment.CollectRadioFragment;
import com.zenvetix.study.ui.my.fragment.CollectSmallVideoFragment;
import com.zenvetix.study.ui.my.fragment.CollectVideoFragment;
import com.zenvetix.study.utils.MagicTitleUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.activity_my_collect)
public class MyCollectActivity extends WrapperBaseActivity {

    @BindView(R.id.tv_middle_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.mIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    SolveViewPager viewPager;
    /**
     * Tab titles by index. Their order must match the fragments added in initViewPager, so index
     * 1, 音频, labels CollectRadioFragment.
     */
    private String[] titles = {"文章", "音频", "视频", "小视频", "商品"};
    private List<BaseFragment> fragmentList;
    /**
     * Mirrors the right-title label: true while it reads 完成.
     */
    private boolean isEdit = false;

    @Override
    protected void initDataAndEvent() {
        tvTitle.setText("收藏");
        tvRightTitle.setText("管理");
        initViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CollectArticleFragment());
        fragmentList.add(new CollectRadioFragment());
        fragmentList.add(new CollectVideoFragment());
        fragmentList.add(new CollectSmallVideoFragment());
        fragmentList.add(new CollectGoodsFragment());

        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count, five here, keeps every page alive instead of destroying
        // those more than one swipe away.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // The indicator is built from the titles array and the same pager, so the two must stay in
        // step.
        mIndicator.setNavigator(MagicTitleUtils.initTitleIndicator(this,titles,viewPager,R.color.black_3,
                R.color.black_3, R.color.blue_5));
        // ViewPagerHelper forwards pager scrolls and selections to the indicator, so its highlight
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    @OnClick({R.id.rl_back, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right_title:
                // The label text holds the edit state. 管理 switches to 完成 with isEdit true, and any
                // other text switches back with isEdit false.
                if (tvRightTitle.getText().toString().equals("管理")) {
                    tvRightTitle.setText("完成");
                    isEdit = true;
                } else {
                    tvRightTitle.setText("管理");
                    isEdit = false;
                }
                // Posted on every toggle, so receivers get the current state without having to
                // track it.
                EventBus.getDefault().post(new EventMsg("edit_collect",isEdit));
                break;
        }
    }
}
