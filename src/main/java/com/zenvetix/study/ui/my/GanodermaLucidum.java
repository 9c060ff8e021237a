/*
 * Shows a WaterFlake view filled with six models labelled "0" through "5", and a tap on any item
 * shows a toast with its content. The models are given to the view only in a posted Runnable,
 * which runs after the current setup returns.
 */
package com.zenvetix.study.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.live.view.WaterFlake;
import com.zenvetix.study.ui.live.view.WaterModel;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@ViewInject(contentViewId = R.layout.activity_ganodermalucidum)
public class GanodermaLucidum extends WrapperBaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, GanodermaLucidum.class);
        context.startActivity(starter);
    }

    @BindView(R.id.custom_view)
    WaterFlake customView;
    @BindView(R.id.head_zlz)
    CircleImageView headZlz;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.anchor_shop_rl_jd)
    AutoRelativeLayout anchorShopRlJd;
    @BindView(R.id.xs)
    TextView xs;
    /**
     * Filled once in initDataAndEvent; a second call would append six more.
     */
    private List<WaterModel> mModelList = new ArrayList<>();

    @Override
    protected void initDataAndEvent() {
        // The labels are the loop index as strings, "0" up to "5".
        for (int i = 0; i < 6; i++) {
            mModelList.add(new WaterModel("" + i));
        }
        customView.setOnWaterItemListener(new WaterFlake.OnWaterItemListener() {
            @Override
            public void onItemClick(WaterModel waterModel) {
                showToast("点击了+"+waterModel.getContent());
            }
        });
        // Posting on xs delays setModelList until a later pass of the UI thread, so xs is attached
        // before it is handed over.
        xs.post(new Runnable() {
            @Override
            public void run() {
                customView.setModelList(mModelList,xs);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
