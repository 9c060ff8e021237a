/*
 * Binds collected short videos: cover, title, play count and like count. A checkbox shows only
 * while the edit flag set by changeEdit is true. The flag is read on the next bind.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.my.bean.CollectSmallVideoBean;

public class CollectSmallVideoAdapter extends BaseQuickAdapter<CollectSmallVideoBean.DataBean, BaseRecyclerHolder> {

    private boolean isEdit;

    public CollectSmallVideoAdapter() {
        super(R.layout.collect_small_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectSmallVideoBean.DataBean item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.getInfo().getCover());

        helper.setText(R.id.tv_title, item.getInfo().getTitle())
                .setText(R.id.tv_play_num, String.format("%s次播放", item.getInfo().getView_num()))
                .setText(R.id.tv_like_num, String.format("%s赞", item.getInfo().getLike_num()));

        CheckBox checkboxview = helper.getView(R.id.cb_check);
        if (isEdit) {
            checkboxview.setVisibility(View.VISIBLE);
        } else {
            checkboxview.setVisibility(View.GONE);
        }
        // Checked state resets on each bind, so it is not kept across scrolling.
        checkboxview.setChecked(false);
    }

    public void changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
