/*
 * Shows a tag-picking screen with three radio groups whose options come from the server, and on
 * save hands the picked texts back through a static callback. loadData requests /user/tag/list,
 * and onSuccess fills each group's image, heading and one RadioButton per option from the first
 * three entries of the reply. Each check in any group lands in onCheckedChanged, which stores the
 * checked button's text in character, hobby or occupation, chosen by the group id. Tapping the
 * function view passes those three strings to addLabel if it is set, then closes the screen; the
 * back view only closes it.
 */
package com.zenvetix.study.ui.live.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.TagBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.live.view.FNRadioGroup;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

@ViewInject(contentViewId = R.layout.activity_label)
public class LabelActivity extends WrapperBaseActivity implements FNRadioGroup.OnCheckedChangeListener {

    private static final String TAG = "LabelActivity.class";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    /**
     * This field is static, so the callback applies to every instance. If setAddLabel was not
     * called, Save closes the screen without passing the selections on.
     */
    private static AddLabel addLabel;
    @BindView(R.id.laber_xg)
    AutoLinearLayout laberXg;
    @BindView(R.id.rg_yi)
    FNRadioGroup rgYi;
    @BindView(R.id.laber_ah)
    AutoLinearLayout laberAh;
    @BindView(R.id.rg_er)
    FNRadioGroup rgEr;
    @BindView(R.id.laber_zy)
    AutoLinearLayout laberZy;
    @BindView(R.id.rg_san)
    FNRadioGroup rgSan;
    @BindView(R.id.iv_tag_yi)
    ImageView ivTagYi;
    @BindView(R.id.tv_tag_yi)
    TextView tvTagYi;
    @BindView(R.id.iv_tag_er)
    ImageView ivTagEr;
    @BindView(R.id.tv_tag_er)
    TextView tvTagEr;
    @BindView(R.id.iv_tag_san)
    ImageView ivTagSan;
    @BindView(R.id.tv_tag_san)
    TextView tvTagSan;

    /**
     * These start empty, so a group the user never touches is reported to addLabel as an empty
     * string.
     */
    private String character = "";
    private String hobby = "";
    private String occupation = "";
    /**
     * Option texts for the three groups, assigned only when the tag list reply arrives and null
     * before that.
     */
    List<String> list;
    List<String> list2;
    List<String> list3;
    RadioButton rb_er_qi;

    /**
     * Starts the screen with no extras, so any callback has to be installed through setAddLabel
     * beforehand.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LabelActivity.class);
        context.startActivity(intent);
    }

    /**
     * Sets this activity as the change listener on all three groups before onSuccess has added any
     * buttons to them.
     */
    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg,"#1D9FF5");
        tvTitle.setText("标签");
        tvFunction.setText("保存");
        tvFunction.setVisibility(View.VISIBLE);
        rgYi.setOnCheckedChangeListener(this);
        rgEr.setOnCheckedChangeListener(this);
        rgSan.setOnCheckedChangeListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestParams params = new RequestParams();
        getGetReal(this, "/user/tag/list", params.get(), TagBean.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        // Replies from other URLs get only the superclass handling and nothing more.
        if (info.getUrl().contains("/user/tag/list")) {
            // Entries 0, 1 and 2 of data feed the first, second and third group in that order. The
            // cast requires vo to be a TagBean, and a reply with fewer than three entries throws
            // at the get call.
            TagBean tagBean = (TagBean) vo;
            list = tagBean.data.get(0).getList();
            list2 = tagBean.data.get(1).getList();
            list3 = tagBean.data.get(2).getList();
            // If an image fails to load, Glide shows liveroom_er in its place.
            Glide.with(this).load(tagBean.data.get(0).getImage()).error(R.mipmap.liveroom_er).into(ivTagYi);
            Glide.with(this).load(tagBean.data.get(1).getImage()).error(R.mipmap.liveroom_er).into(ivTagEr);
            Glide.with(this).load(tagBean.data.get(2).getImage()).error(R.mipmap.liveroom_er).into(ivTagSan);
            tvTagYi.setText(tagBean.data.get(0).getName());
            tvTagEr.setText(tagBean.data.get(1).getName());
            tvTagSan.setText(tagBean.data.get(2).getName());

            // Adds one RadioButton per option string; for example, a list of four names gives four
            // buttons in rgYi. The three loops differ only in the background drawable and the
            // target group. The later setTextColor call replaces the earlier one, so biaoqian_text
            // is the colour list in effect.
            for (int i = 0; i < list.size(); i++) {

                RadioButton rb_xg = new RadioButton(LabelActivity.this);
                rb_xg.setTextColor(getResources ().getColorStateList(R.drawable.rdbt_bg_text));
                // Removing the radio circle leaves the text and background as the whole visible
                // button.
                rb_xg.setButtonDrawable(null);
                rb_xg.setBackgroundDrawable(getResources().getDrawable(R.drawable.rdbt_bg_xg));
                // setPadding takes raw pixels, so this spacing does not scale with screen density.
                rb_xg.setPadding(80, 16, 80, 16);
                // With a single argument, setTextSize treats the value as sp.
                rb_xg.setTextSize(14);
                rb_xg.setTextColor(getResources().getColorStateList(R.drawable.biaoqian_text));
                rb_xg.setText(list.get(i));
                rgYi.addView(rb_xg);
            }
            for (int i = 0; i < list2.size(); i++) {
                RadioButton rb_xg = new RadioButton(LabelActivity.this);
                rb_xg.setTextColor(getResources ().getColorStateList(R.drawable.rdbt_bg_text));
                rb_xg.setButtonDrawable(null);
                rb_xg.setBackgroundDrawable(getResources().getDrawable(R.drawable.rdbt_bg_ah));
                rb_xg.setPadding(80, 16, 80, 16);
                rb_xg.setTextSize(14);
                rb_xg.setTextColor(getResources().getColorStateList(R.drawable.biaoqian_text));
                rb_xg.setText(list2.get(i));
                rgEr.addView(rb_xg);
            }
            for (int i = 0; i < list3.size(); i++) {
                RadioButton rb_xg = new RadioButton(LabelActivity.this);
                rb_xg.setTextColor(getResources ().getColorStateList(R.drawable.rdbt_bg_text));
                rb_xg.setButtonDrawable(null);
                rb_xg.setBackgroundDrawable(getResources().getDrawable(R.drawable.rdbt_bg_zy));
                rb_xg.setPadding(80, 16, 80, 16);
                rb_xg.setTextSize(14);
                rb_xg.setTextColor(getResources().getColorStateList(R.drawable.biaoqian_text));
                rb_xg.setText(list3.get(i));
                rgSan.addView(rb_xg);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method from the window's views, so the layout
        // must already be set when this runs.
        ButterKnife.bind(this);
    }

    /**
     * Receives the three chosen texts in group order: character, hobby, occupation.
     */
    public interface AddLabel {
        void addlabel_sting(String character, String hobby, String occupation);
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                if (addLabel != null) {
                    addLabel.addlabel_sting(character, hobby, occupation);
                }
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(FNRadioGroup group, int checkedId) {
        // Looks up the checked button by id across the whole window and takes its text. The group
        // id decides which of the three strings is overwritten, so the latest check in each group
        // wins.
        RadioButton rb = (RadioButton)findViewById(checkedId);
        switch (group.getId()){
            case R.id.rg_yi:
                character = rb.getText().toString();
                break;
            case R.id.rg_er:
                hobby = rb.getText().toString();
                break;
            case R.id.rg_san:
                occupation = rb.getText().toString();
                break;
            default:
                break;
        }

    }

    /**
     * Replaces any earlier callback. Because the field is static, the reference stays after this
     * screen closes until another call replaces it.
     */
    public static void setAddLabel(AddLabel addLabel) {
        LabelActivity.addLabel = addLabel;
    }
}
