/*
 * Binds rows of a fan ranking list, with paging through LoadMoreModule. Each row shows rank,
 * nickname, count, intimacy level badge and avatar, and a follow checkbox whose toggles go to
 * followListener along with the bean.
 */
package com.zenvetix.study.ui.live.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.FansPhBean;
import com.zenvetix.study.ui.live.uitls.LiveUtils;

public class FansPhAdapter extends BaseQuickAdapter<FansPhBean.ListBean, BaseRecyclerHolder> implements LoadMoreModule {


    public FansPhAdapter() {
        super(R.layout.item_fans_ph);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, FansPhBean.ListBean dataBean) {
        holder.setText(R.id.fansph_ph, dataBean.getIndex() + "");
        holder.setText(R.id.fansph_tv_title, dataBean.getUser().getNickname());
        holder.setText(R.id.fansph_tv_jd, dataBean.getNum() + "");
        TextView tv_intim = holder.itemView.findViewById(R.id.fansph_tv_bq);
        LiveUtils.setbg_type(tv_intim, dataBean.getUser().getIntimacy().getLevel(), getContext());
        tv_intim.setText(dataBean.getUser().getIntimacy().getLevel_name());
        holder.setImageManager(getContext(), R.id.fansph_iv, dataBean.getUser().getAvatar());
        CheckBox fansph_ck = holder.itemView.findViewById(R.id.fansph_ck);
        // Clearing the listener before setChecked stops the restored state of a recycled row from
        // firing a follow callback; the listener is attached again afterwards.
        fansph_ck.setOnCheckedChangeListener(null);
        if (dataBean.getUser().getIs_follow()==1){
            fansph_ck.setChecked(true);
        }else {
            fansph_ck.setChecked(false);
        }
        fansph_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // followListener must be set before the user toggles a checkbox, as it is called
                // with no null check.
                followListener.follow(dataBean, isChecked);
            }
        });

    }

    public interface followListener {
        void follow(FansPhBean.ListBean bean, Boolean followstue);
    }

    public void setFollowListener(followListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Assigned through setFollowListener.
     */
    public followListener followListener;

}
