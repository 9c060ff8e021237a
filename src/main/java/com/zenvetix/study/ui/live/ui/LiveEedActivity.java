/*
 * Shows the summary screen at the end of a live session: a head image, background image, name,
 * duration and two counts, all passed in as intent extras. Its single button returns to
 * MainActivity and closes this screen.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.ui.activity.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

@ViewInject(contentViewId = R.layout.activity_anchor_end)
public class LiveEedActivity extends WrapperBaseActivity {


    @BindView(R.id.ah_end_head)
    CircleImageView ahEndHead;
    @BindView(R.id.ah_end_name)
    TextView ahEndName;
    @BindView(R.id.ah_end_time)
    TextView ahEndTime;
    @BindView(R.id.ah_end_gk_num)
    TextView ahEndGkNum;
    @BindView(R.id.ah_end_dz_num)
    TextView ahEndDzNum;
    @BindView(R.id.ah_end_bt)
    TextView ahEndBt;
    @BindView(R.id.end_bg_bg)
    ImageView endBgBg;
    /**
     * Every value is kept as a String, exactly as received, and is never parsed.
     */
    private String duration;
    private String view_num;
    private String like_num;
    private String head;
    private String name;
    private String iv;

    @Override
    protected void initDataAndEvent() {
        // getStringExtra returns null when a key is missing or was stored with a non-String type,
        // so a caller sending a number under "view_num" leaves that count blank.
        duration = getIntent().getStringExtra("duration");
        view_num = getIntent().getStringExtra("view_num");
        like_num = getIntent().getStringExtra("like_num");
        head = getIntent().getStringExtra("head");
        name = getIntent().getStringExtra("name");
        iv = getIntent().getStringExtra("iv");
        Glide.with(this).load(head).into(ahEndHead);
        Glide.with(this).load(iv).into(endBgBg);
        ahEndName.setText(name);
        ahEndTime.setText(duration);
        ahEndGkNum.setText(view_num);
        ahEndDzNum.setText(like_num);

    }

    @OnClick(R.id.ah_end_bt)
    public void onViewClicked() {
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
