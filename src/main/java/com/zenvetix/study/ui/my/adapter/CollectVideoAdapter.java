/*
 * Binds collected videos: cover, title, author nickname, creation time and duration. A checkbox
 * shows only while the edit flag set by changeEdit is true. The flag takes effect when rows are
 * next bound.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.my.bean.CollectVideoBean;

public class CollectVideoAdapter extends BaseQuickAdapter<CollectVideoBean.DataBean, BaseRecyclerHolder> {

    private boolean isEdit;

    public CollectVideoAdapter() {
        super(R.layout.collect_video);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectVideoBean.DataBean item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.getInfo().getCover());

        helper.setText(R.id.tv_title, item.getInfo().getTitle())
                .setText(R.id.tv_user_nickname, item.getInfo().getUser().getNickname())
                .setText(R.id.tv_time, item.getInfo().getCreate_time())
                .setText(R.id.tv_duration, String.format("%s", item.getInfo().getDuration()));

        CheckBox checkboxview = helper.getView(R.id.cb_check);
        if (isEdit) {
            checkboxview.setVisibility(View.VISIBLE);
        } else {
            checkboxview.setVisibility(View.GONE);
        }
        // Each bind unchecks the box, so selections must be tracked elsewhere.
        checkboxview.setChecked(false);
    }

    /**
     * Only stores the flag. The list has to be redrawn for the change to show.
     */
    public void changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
