/*
 * Binds collected radio items: cover, title, intro, view count and comment count. A checkbox shows
 * only while the edit flag set by changeEdit is true. The flag takes effect on the next bind.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.my.bean.CollectRadioBean;

public class CollectRadioAdapter extends BaseQuickAdapter<CollectRadioBean.DataBean, BaseRecyclerHolder> {

    private boolean isEdit;

    public CollectRadioAdapter() {
        super(R.layout.collect_radio);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectRadioBean.DataBean item) {
        helper.setImageManager(getContext(), R.id.iv_image, item.getInfo().getCover());

        helper.setText(R.id.tv_title, item.getInfo().getTitle())
                .setText(R.id.tv_desc, item.getInfo().getIntro())
                .setText(R.id.tv_radio, item.getInfo().getView_num())
                .setText(R.id.tv_comment, String.format("%s", item.getInfo().getComment_num()));

        CheckBox checkboxview = helper.getView(R.id.cb_check);
        if (isEdit) {
            checkboxview.setVisibility(View.VISIBLE);
        } else {
            checkboxview.setVisibility(View.GONE);
        }
        // Every bind clears the check, so any selection state lives outside the views.
        checkboxview.setChecked(false);
    }

    /**
     * Only stores the flag. The list has to rebind its rows before the checkboxes appear or
     * disappear.
     */
    public void changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
