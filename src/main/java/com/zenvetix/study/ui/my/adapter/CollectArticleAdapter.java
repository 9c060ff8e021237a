/*
 * Binds collected articles, each wrapping an info object with covers, title, author nickname and
 * time. A selection checkbox shows while edit mode is on. changeEdit only stores the flag, and
 * rows read it when they are next bound. The caller therefore has to refresh the list before a
 * mode change becomes visible.
 */
package com.zenvetix.study.ui.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.ui.my.bean.CollectArticleBean;

public class CollectArticleAdapter extends BaseQuickAdapter<CollectArticleBean.DataBean, BaseRecyclerHolder> {

    /**
     * Edit-mode flag read by every convert call. It is false until changeEdit sets it.
     */
    private boolean isEdit;

    public CollectArticleAdapter() {
        super(R.layout.collect_article);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, CollectArticleBean.DataBean item) {
        // A null or empty cover array skips the load and clears the image view.
        if (item.getInfo().getCover() != null && item.getInfo().getCover().length > 0) {
            helper.setImageManager(getContext(), R.id.iv_image, item.getInfo().getCover()[0]);
        } else {
            ImageView imageView = helper.getView(R.id.iv_image);
            // Clearing is needed because the row may be recycled and would otherwise keep the
            // previous item's cover.
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title, item.getInfo().getTitle())
                .setText(R.id.tv_user_nickname, item.getInfo().getUser().getNickname())
                .setText(R.id.tv_time, item.getInfo().getCreate_time());

        CheckBox checkboxview = helper.getView(R.id.cb_check);
        if (isEdit) {
            checkboxview.setVisibility(View.VISIBLE);
        } else {
            checkboxview.setVisibility(View.GONE);
        }
        // Every bind unchecks the box, so checked state does not survive scrolling or rebinding.
        // Any selection has to be tracked outside the row views.
        checkboxview.setChecked(false);
    }

    public void changeEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
