/*
 * Shows the pictures attached to feedback. One entry whose url is "0" is drawn as a camera icon,
 * and real URLs are loaded with a delete icon.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ImgBean;

public class FeedbackAdapter extends BaseQuickAdapter<ImgBean, BaseRecyclerHolder> {

    public FeedbackAdapter() {
        super(R.layout.feedback_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, ImgBean item) {
        // "0" marks the placeholder slot for adding a new picture
        if (item.url.equals("0")) {
            helper.setImageResource(R.id.iv_image, R.mipmap.camera_icon);
            // The placeholder hides the delete icon, so only real pictures offer removal.
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            // Both branches set the delete icon's visibility because rows are recycled between
            // placeholder and picture.
            helper.setImageManager(getContext(), R.id.iv_image, item.url);
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }
    }
}
