/*
 * Shows a full-screen pager of a review's pictures, opened with the "images", "position", "name",
 * "sku" and "comment" intent extras. initDataAndEvent reads those extras, fills the header texts,
 * hands the list to ViewPageAdapter and jumps to the requested page. The activity then listens to
 * page changes to keep the "n/total" counter current. Tapping a picture (through the adapter
 * callback) or the close icon finishes the screen.
 */
package com.zenvetix.study.ui.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;

import java.util.ArrayList;

/**
 * 商品评论图片详情预览
 */
@ViewInject(contentViewId = R.layout.activity_image_browse, registerEventBus = true)
public class ImageBrowseActivity extends WrapperBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Picture URLs from the "images" extra. onPageSelected reads its size for the counter, so it
     * must be set before any page change fires.
     */
    ArrayList<String> images;
    @BindView(R.id.viewPager)
    ViewPagerFixed viewPager;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSku;
    @BindView(R.id.tv_goods_comment)
    TextView tvGoodsComment;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_page)
    TextView tvPage;

    @Override
    protected void initDataAndEvent() {
        Intent intent = getIntent();
        images = intent.getStringArrayListExtra("images");
        int position = intent.getIntExtra("position", 0);
        String name = intent.getStringExtra("name");
        String sku = intent.getStringExtra("sku");
        String comment = intent.getStringExtra("comment");
        tvUserName.setText("@ " + name);
        tvGoodsComment.setText(comment);
        tvGoodsSku.setText(sku);

        ViewPageAdapter adapter = new ViewPageAdapter(this, images);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(this);
        // Pages are zero-based while the counter is one-based: position 0 of three images shows
        // "1/3".
        tvPage.setText((position + 1) + "/" + images.size());
        adapter.setCallBack(new ViewPageAdapter.CallBack() {
            @Override
            public void OnClick(int position) {
                finish();
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tvPage.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_close, R.id.rl_image})
    public void onViewClicked(View view) {
        // rl_image clicks also arrive here but fall through, so only iv_close finishes the screen
        // from this handler.
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }
}
