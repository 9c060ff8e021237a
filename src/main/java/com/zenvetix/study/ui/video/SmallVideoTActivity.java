/*
 * Shows a paged set of short videos, one SmallVideoFragment for each id in the "ids" intent extra,
 * and opens at the position given by "index". Every page is kept alive by making the offscreen
 * limit equal to the number of ids. Each start of the screen calls closeRadioService. Both
 * stopping and destroying the screen call Jzvd.releaseAllVideos.
 */
package com.zenvetix.study.ui.video;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.youngkaaa.yviewpager.YViewPager;

import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseFragment;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.adapter.MyAdapter;
import com.zenvetix.study.ui.video.fragment.SmallVideoFragment;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_small_video_t)
public class SmallVideoTActivity extends WrapperBaseActivity {

    @BindView(R.id.rl_container)
    AutoFrameLayout rlContainer;

    @BindView(R.id.viewPager)
    YViewPager viewPager;

    private int mIndex;
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyAdapter myAdapter;
    private List<Integer> list;

    @Override
    protected void initDataAndEvent() {
        // getIntegerArrayListExtra returns null when the extra is absent, and the loop below needs
        // a list, so callers must pass "ids".
        list = getIntent().getIntegerArrayListExtra("ids");
        // Defaults to 0 when absent, so the first video is shown.
        mIndex = getIntent().getIntExtra("index", 0);

        for (int i = 0; i < list.size(); i++) {
            fragments.add(SmallVideoFragment.getInstance(list.get(i)));
        }
        myAdapter = new MyAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the fragment count (for example, 5 ids gives 5), so no page is
        // destroyed and rebuilt while swiping, and memory grows with the list length.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(myAdapter);
        viewPager.setCurrentItem(mIndex);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, not only on first creation.
        closeRadioService();
    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing here ends playback each time the screen is stopped, and onDestroy calls the
        // same release again afterwards.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

}
