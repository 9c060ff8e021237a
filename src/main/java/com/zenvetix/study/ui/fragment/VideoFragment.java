/*
 * Shows three child fragments as swipeable pages under a tab strip, opening on the middle page.
 * When initDataAndEvent runs with the pager bound, setupViewPager builds the adapter, links the
 * tabs and selects the starting tab. Selecting the third page posts a "change_tabs" event. A
 * "small_video" event received while the fragment is started jumps back to the starting tab.
 */
package com.zenvetix.study.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.ui.video.MyViewPagerAdapter;
import com.zenvetix.study.ui.video.VideoViewPager;
import com.zenvetix.study.ui.video.fragment.FollowFragment;
import com.zenvetix.study.ui.video.fragment.VideoinfoFragment;
import com.zenvetix.study.ui.video.fragment.VideovideoFragment;

import org.greenrobot.eventbus.EventBus;

@ViewInject(contentViewId = R.layout.fragment_video_layout,registerEventBus = true)
public class VideoFragment extends WrapperBaseFragment {
    @BindView(R.id.video_vp)
    VideoViewPager videoVp;
    @BindView(R.id.video_talayout)
    TabLayout videoTalayout;
    private MyViewPagerAdapter mAdapter;
    /**
     * Tab index selected at setup and on "small_video". Index 1 is the second page added, the
     * VideovideoFragment.
     */
    private int type=1;
    public static Fragment newInstance() {
        VideoFragment aboutFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        aboutFragment.setArguments(bundle);
        return aboutFragment;
    }
    @Override
    protected void initDataAndEvent() {
        // Skips setup entirely when the pager field was not bound. Without this, setupViewPager
        // would fail on a null view.
        if (videoVp!=null){
            setupViewPager(videoVp);
        }
    }

    private void setupViewPager(ViewPager videoVp) {
        mAdapter=new MyViewPagerAdapter(getChildFragmentManager(),getContext());
        // The order of addFragment calls fixes page and tab indices: 0 follow, 1 recommended, 2
        // home. Both type and the position check below depend on this order.
        mAdapter.addFragment(new FollowFragment(),"关注");
        mAdapter.addFragment(new VideovideoFragment(),"推荐");
        mAdapter.addFragment(new VideoinfoFragment(),"主页");
        videoVp.setAdapter(mAdapter);
        // The tabs are built from the adapter's pages and titles, so this must follow setAdapter.
        // getTabAt(type) only returns a tab once they exist.
        videoTalayout.setupWithViewPager(videoVp);
        videoTalayout.getTabAt(type).select();
        // A limit of 3 exceeds the largest distance between the three pages, so none of them is
        // destroyed while switching.
        videoVp.setOffscreenPageLimit(3);
        videoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is VideoinfoFragment. Each time it becomes selected, the event is
                // posted with false to all current subscribers.
                if (position==2){
                    EventBus.getDefault().post(new EventMsg("change_tabs",false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events reach handlerEvent only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void handlerEvent(EventMsg msg) {
        super.handlerEvent(msg);
        // Messages of any other type are left to the base class handling above.
        if (msg.getMsgType().equals("small_video")){
            videoTalayout.getTabAt(type).select();
        }
    }
}
