/*
 * Shows the flash-sale page: a four-column grid of hot products fetched a page at a time from
 * "/products", and a pager with one SecKillGoodsFragment per time slot from "/seckill/index",
 * topped by a scrolling title strip. loadData fires both requests, and onSuccess tells the replies
 * apart by URL, either filling the grid or building the pager and strip. setData must run before
 * initTitleIndicator, because the strip is bound to the pager's adapter and then jumps to
 * hotIndex. hotGoodsPage is shared by refreshGoods and onSuccess, which step the grid through
 * pages and wrap back to page 1.
 */
package com.zenvetix.study.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.BaseTabAdapter;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.customview.SolveViewPager;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.model.bean.SecKillTimeBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.shop.adapter.SecKillHotAdapter;
import com.zenvetix.study.ui.shop.fragment.SecKillGoodsFragment;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * <p>================================================
 * <p>类描述：秒杀商品页
 * <p>================================================
 */
@ViewInject(contentViewId = R.layout.activity_sec_kill)
public class SecKillActivity extends WrapperBaseActivity {
    @BindView(R.id.rv_sec_kill_hot)
    RecyclerView mSecKillHotRecyclerView;
    @BindView(R.id.mi_sec_kill_time)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_sec_kill)
    SolveViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;

    /**
     * Time slots from the last "/seckill/index" reply; null until it arrives, and every pager and
     * strip method reads it, so none of them may run earlier.
     */
    private List<SecKillTimeBean.SeckillTimeBean> mSecKillTime;
    private SecKillHotAdapter mAdapter;
    // 当前正在抢购的时间段下标
    private int hotIndex;
    /**
     * Page of hot products now shown, starting at 1; refreshGoods moves it forward and onSuccess
     * puts it back to 1 when a page comes back empty.
     */
    private int hotGoodsPage = 1;
    /**
     * Products per request, equal to the four grid columns, so one page fills one row.
     */
    private int limit = 4;

    @Override
    protected void initDataAndEvent() {
        mTitleTextView.setText("限时秒杀");
        mAdapter = new SecKillHotAdapter();
        mSecKillHotRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mSecKillHotRecyclerView.setAdapter(mAdapter);
        // A tap opens GoodsDetailsActivity with the tapped item's activity id and type as the "id"
        // and "type" extras.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = mAdapter.getItem(position).activity.id;
                String type = mAdapter.getItem(position).activity.type;
                Intent intent = new Intent(SecKillActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves four views and switches on the view id: bargain and group-buy open their
     * pages, refresh loads the next hot page, and back closes.
     */
    @OnClick({R.id.all_super_bargain, R.id.all_group, R.id.iv_back, R.id.all_refresh_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_super_bargain:
                // 超值砍价
                startActivity(new Intent(SecKillActivity.this, SuperBargainActivity.class));
                break;
            case R.id.all_group:
                // 拼团
                startActivity(new Intent(SecKillActivity.this, GroupBookingActivity.class));
                break;
            case R.id.all_refresh_goods:
                refreshGoods();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The page moves forward before the request, so each tap asks for a new page, e.g. 2 becomes
     * 3; if that page is empty, onSuccess wraps to page 1.
     */
    private void refreshGoods() {
        hotGoodsPage++;
        getGetReal(SecKillActivity.this, "/products",
                new RequestParams()
                        .put("is_hot", 1)
                        .put("page", hotGoodsPage)
                        .put("limit", limit)
                        .get(), GoodsBean.class);
    }

    @Override
    protected void loadData() {
        // Both requests go out together and their replies may come back in either order; onSuccess
        // handles each one on its own by URL, so neither reply depends on the other.
        getGetReal(SecKillActivity.this, "/products",
                new RequestParams()
                        .put("is_hot", 1)
                        .put("page", hotGoodsPage)
                        .put("limit", limit)
                        .get(), GoodsBean.class);
        getGetRealNoLoading(SecKillActivity.this, "/seckill/index", new RequestParams().get(), SecKillTimeBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();
        // Routing is by substring match on the reply URL, so each of these two paths must not be
        // contained in any other path this activity requests.
        if (url.contains("/products")) {
            GoodsBean bean = (GoodsBean) vo;
            // 翻页到末尾时回到第一页
            if (bean.data.size() == 0 && hotGoodsPage > 1) {
                hotGoodsPage = 1;
                getGetReal(SecKillActivity.this, "/products",
                        new RequestParams()
                                .put("is_hot", 1)
                                .put("page", hotGoodsPage)
                                .put("limit", limit)
                                .get(), GoodsBean.class);
            } else {
                mAdapter.setNewInstance(bean.data);
            }
        } else if (url.contains("/seckill/index")) {
            // The slots are stored first because setData and initTitleIndicator both read
            // mSecKillTime.
            mSecKillTime = ((SecKillTimeBean) vo).seckillTime;
            setData();
            initTitleIndicator();
        }
    }

    private void setData() {
        // 初始化Fragment
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), initFragment());
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the slot count, so every slot's fragment stays alive once
        // created and swiping back does not rebuild it.
        mViewPager.setOffscreenPageLimit(mSecKillTime.size());
    }

    private List<BaseFragment> initFragment() {
        List<BaseFragment> list = new ArrayList<>();
        // One fragment per slot in list order, so pager position i matches strip index i; each
        // fragment gets that slot's id and status.
        for (int i = 0; i < mSecKillTime.size(); i++) {
            list.add((BaseFragment) SecKillGoodsFragment.newInstance(mSecKillTime.get(i).id, mSecKillTime.get(i).status));
        }
        return list;
    }

    public void initTitleIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mSecKillTime.size();
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return super.getTitleWeight(context, index);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_sec_kill_time);
                final TextView time = commonPagerTitleView.findViewById(R.id.tv_time);
                final TextView state = commonPagerTitleView.findViewById(R.id.tv_status);
                time.setText(mSecKillTime.get(index).time);
                state.setText(mSecKillTime.get(index).state);
                // Right padding in screen-scaled units spaces the titles apart.
                commonPagerTitleView.setPadding(0, 0, AutoUtils.getPercentWidthSize(28), 0);
                // hotIndex is written only here, when a title is built for a slot in the "抢购中"
                // state; with several such slots the last one built wins, and with none it keeps
                // its earlier value, 0 at first.
                if ("抢购中".equals(mSecKillTime.get(index).state)) {
                    hotIndex = index;
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        time.setTextColor(getResources().getColor(R.color.colorRedE5));
                        state.setTextColor(getResources().getColor(R.color.colorWhite));
                        state.setBackgroundResource(R.drawable.shape_red_radian_16px);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        time.setTextColor(getResources().getColor(R.color.colorNormBlack));
                        state.setTextColor(getResources().getColor(R.color.color666666));
                        state.setBackground(null);
                    }

                    // Enter and leave progress is ignored; colours change only on full selection.
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap switches the page, and the ViewPagerHelper binding below keeps the
                        // strip in step with the pager.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles, so selection shows only through the
                // title colours.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);
        // The strip and the pager both move to hotIndex, the pager without animation, so the page
        // opens on the live slot; these two lines read hotIndex and must follow the title building
        // that sets it.
        commonNavigator.onPageSelected(hotIndex);
        mViewPager.setCurrentItem(hotIndex, false);
    }
}
