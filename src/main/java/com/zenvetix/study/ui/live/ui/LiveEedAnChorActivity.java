/*
 * Shows the summary screen after a live broadcast ends, built from a LiveEndBean passed in the
 * intent under the "data" key. initDataAndEvent reads that bean and fills the screen only when it
 * is present: the cover image, the duration and sales counters, and the list of sold products.
 * With no bean the views keep their layout content. The back button closes the screen, and the
 * more button opens LiveBroadcastDetailsActivity for the same broadcast id.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.LiveEndBean;
import com.zenvetix.study.ui.live.adapter.EndshopAdapter;
import com.zenvetix.study.ui.my.LiveBroadcastDetailsActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

@ViewInject(contentViewId = R.layout.activity_liveend)
public class LiveEedAnChorActivity extends WrapperBaseActivity {
    @BindView(R.id.end_bg)
    ImageView endBg;
    @BindView(R.id.anchorend_bt_back)
    ImageView anchorendBtBack;
    @BindView(R.id.anchorend_time)
    TextView anchorendTime;
    @BindView(R.id.anchorend_bt_more)
    TextView anchorendBtMore;
    @BindView(R.id.anchorend_gk_num)
    TextView anchorendGkNum;
    @BindView(R.id.anchorend_dz_num)
    TextView anchorendDzNum;
    @BindView(R.id.anchorend_xl_num)
    TextView anchorendXlNum;
    @BindView(R.id.anchorend_xse_num)
    TextView anchorendXseNum;
    @BindView(R.id.anchorend_yj_num)
    TextView anchorendYjNum;
    @BindView(R.id.anchorend_rlv)
    RecyclerView anchorendRlv;
    @BindView(R.id.shop_end_ll)
    AutoLinearLayout shopEndLl;
    /**
     * Products of the ended broadcast; stays null when no bean arrived in the intent.
     */
    List<LiveEndBean.ProductsBean> list;
    LiveEndBean bean;
    @Override
    protected void initDataAndEvent() {
        // A missing extra yields null, and the screen then stays unfilled; the extra must be a
        // LiveEndBean for the cast to succeed.
        bean = (LiveEndBean) getIntent().getSerializableExtra("data");
        if (bean!=null){
            list =   bean.getProducts();
            initView();
        }
    }

    private void initView() {
        Glide.with(this).load(bean.getImage()).into(endBg);
        // Concatenating with an empty string always hands setText a String. If a getter returned
        // an int and were passed directly, setText would read it as a string resource id.
        anchorendTime.setText(""+bean.getDuration());
        anchorendGkNum.setText(""+bean.getView_num());
        anchorendDzNum.setText(""+bean.getLike_num());
        anchorendXlNum.setText(""+bean.getSale_num());
        anchorendXseNum.setText(""+bean.getSale_amount());
        anchorendYjNum.setText(""+bean.getSale_rebate());

        if (list!=null&&list.size()!=0){
            // Numbers the products from 1, so three products get indices 1, 2 and 3 before the
            // adapter receives them.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIndex(i+1);
            }
            EndshopAdapter endshopAdapter = new EndshopAdapter();
            endshopAdapter.setNewInstance(list);
            anchorendRlv.setLayoutManager(new LinearLayoutManager(this));
            anchorendRlv.setAdapter(endshopAdapter);
        }else {
            // With a null or empty product list the whole product section is hidden, so no empty
            // list is shown.
            shopEndLl.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.anchorend_bt_back, R.id.anchorend_bt_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorend_bt_back:
                LiveEedAnChorActivity.this.finish();
                break;
            case R.id.anchorend_bt_more:
                Intent intent = new Intent(this,LiveBroadcastDetailsActivity.class);
                // The broadcast id goes as a String extra under "id", the same key
                // LiveRecordingActivity uses to open the details screen.
                intent.putExtra("id",""+bean.getId());

                startActivity(intent);
                break;

        }
    }
}
