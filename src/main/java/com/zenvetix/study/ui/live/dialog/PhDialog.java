/*
 * Shows a bottom-sheet ranking list with three tabs, built from a FansPhWanchBean whose list and
 * caller's own ranking are captured in the constructor and drawn once by onCreate through setData.
 * Changing tabs only reports the tab number (1 to 3) to the PhListener and swaps unit labels; new
 * data reaches the screen only when a caller calls setData again. Follow checkboxes in the rows
 * and the two action views also report back through the same listener, so setmListener must be
 * called before the user can tap anything.
 */
package com.zenvetix.study.ui.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.FansPhWanchBean;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.ui.adapter.BaseRecyclerAdapter;
import com.zenvetix.study.ui.adapter.BaseViewHolder;
import com.zenvetix.study.ui.live.uitls.LiveUtils;
import com.liys.dialoglib.LDialog;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PhDialog extends LDialog {
    @BindView(R.id.dialog_ph_rb_yi)
    RadioButton dialogPhRbYi;
    @BindView(R.id.dialog_ph_rb_er)
    RadioButton dialogPhRbEr;
    @BindView(R.id.dialog_ph_rb_san)
    RadioButton dialogPhRbSan;
    @BindView(R.id.dialog_ph_rg)
    RadioGroup dialogPhRg;
    @BindView(R.id.dialog_ph_rlv)
    RecyclerView dialogPhRlv;
    @BindView(R.id.dialog_ph_own_tv)
    TextView dialogPhOwnTv;
    @BindView(R.id.dialog_ph_own_iv)
    CircleImageView dialogPhOwnIv;
    @BindView(R.id.dialog_ph_own_tv_name)
    TextView dialogPhOwnTvName;
    @BindView(R.id.dialog_ph_own_jinb)
    TextView dialogPhOwnJinb;
    @BindView(R.id.dialog_ph_own_jinb_c)
    TextView dialogPhOwnJinbC;
    @BindView(R.id.dialog_ph_own_tv_sl)
    TextView dialogPhOwnTvSl;
    @BindView(R.id.woyaoshangban)
    TextView woyaoshangban;
    @BindView(R.id.wusuojubangdan)
    AutoLinearLayout wusuojubangdan;
    @BindView(R.id.user_bt_ll)
    AutoLinearLayout userBtLl;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Read by setData to choose the unit label for the caller's own total and gap, where any value
     * above 2 selects the third unit.
     */
    private int type = 1;//1、2金豆，3亲密值
    private FansPhWanchBean mBean;

    private UserInfoBean userInfoBean;

    /**
     * Captured from the bean at construction and used only for the first setData call in onCreate;
     * later setData calls pass their own arguments.
     */
    private List<FansPhWanchBean.ListBean> listBean;
    private FansPhWanchBean.UserRankingBean userRankingBean;

    /**
     * mBean must be non-null because its list and user ranking are read here straight away.
     */
    public PhDialog(Context context, FansPhWanchBean mBean) {
        super(context);
        this.mBean = mBean;
        this.listBean = mBean.getList();
        this.userRankingBean = mBean.getUser_ranking();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the window to the bottom at full width with wrapped height before the content
        // view is set and the ratio setters run.
        Window window = getWindow();
        setCanceledOnTouchOutside(true);
        window.setGravity(Gravity.BOTTOM);
        setBgColor(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setContentView(R.layout.dialog_phb);
        setHeightRatio(0.7);
        setWidthRatio(1);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // window's inflated layout.
        ButterKnife.bind(this);
        // The first tab is checked before the change listener is attached, so opening the dialog
        // does not fire setdataListener.
        dialogPhRbYi.setChecked(true);
        setData(listBean, userRankingBean);
        dialogPhRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.dialog_ph_rb_yi:
                        // The listener is called before type is updated, so a setData call made
                        // directly inside setdataListener still sees the previous tab's type and
                        // unit.
                        mListener.setdataListener(1);
                        tvType.setText("金豆");
                        dialogPhOwnTvSl.setText("送礼");
                        type = 1;
                        break;
                    case R.id.dialog_ph_rb_er:
                        mListener.setdataListener(2);
                        tvType.setText("金豆");
                        dialogPhOwnTvSl.setText("送礼");
                        type = 2;
                        break;
                    case R.id.dialog_ph_rb_san:
                        mListener.setdataListener(3);
                        tvType.setText("亲密值");
                        dialogPhOwnTvSl.setText("互动");
                        type = 3;
                        break;

                }
            }
        });

    }

    /**
     * With a null list it shows the empty placeholder, hides the caller's row and the list, and
     * returns without building an adapter. Otherwise it fills the caller's row when a ranking is
     * given and always replaces the RecyclerView's adapter and layout manager.
     */
    public void setData(final List<FansPhWanchBean.ListBean> listBean, final FansPhWanchBean.UserRankingBean userRankingBean) {
        if (listBean == null) {
            wusuojubangdan.setVisibility(View.VISIBLE);
            userBtLl.setVisibility(View.GONE);
            dialogPhRlv.setVisibility(View.GONE);
            return;
        } else {
            dialogPhRlv.setVisibility(View.VISIBLE);
            wusuojubangdan.setVisibility(View.GONE);
            userBtLl.setVisibility(View.VISIBLE);
        }
        if (userRankingBean != null) {
            dialogPhOwnTv.setText(userRankingBean.getIndex() + "");
            if (type > 2) {
                dialogPhOwnJinb.setText(String.format("%s亲密值", userRankingBean.getNum()));
            } else {
                dialogPhOwnJinb.setText(String.format("%s金豆", userRankingBean.getNum()));
            }
            // An index containing "-" or equal to 1 shows a gap of 0. Otherwise the gap is the num
            // of list entry index − 2 minus the caller's num. For example, index "4" with own num
            // 120 and list.get(2).getNum() 300 shows 180. An index that is not a number, and has
            // no "-", makes parseInt throw.
            if (userRankingBean.getIndex().contains("-") || Integer.parseInt(userRankingBean.getIndex()) == 1) {
                if (type > 2) {
                    dialogPhOwnJinbC.setText(String.format("%s亲密值", 0));
                } else {
                    dialogPhOwnJinbC.setText(String.format("%s金豆", 0));
                }

            } else {
                if (type > 2) {
                    dialogPhOwnJinbC.setText(String.format("%s亲密值", listBean.get(Integer.parseInt(userRankingBean.getIndex()) - 2).getNum() - userRankingBean.getNum()));
                } else {
                    dialogPhOwnJinbC.setText(String.format("%s金豆", listBean.get(Integer.parseInt(userRankingBean.getIndex()) - 2).getNum() - userRankingBean.getNum()));
                }

            }
            // The avatar and nickname come from the cached user info under the "userinfobean" key,
            // not from the ranking bean; if that key is absent these views keep their previous
            // content.
            if (Hawk.contains("userinfobean")) {
                userInfoBean = (UserInfoBean) Hawk.get("userinfobean");
                Glide.with(getContext()).load(userInfoBean.getAvatar()).into(dialogPhOwnIv);
                dialogPhOwnTvName.setText(userInfoBean.getNickname());
            }
        }
        // Each row shows rank, nickname, num, a level tag styled by LiveUtils.setbg_type, an
        // avatar, and a follow checkbox. The row's user and its intimacy must be non-null.
        final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<FansPhWanchBean.ListBean>(getContext(), R.layout.item_fans_ph, listBean) {
            @Override
            public void convert(final BaseViewHolder holder, final FansPhWanchBean.ListBean listBean) {
                holder.setText(R.id.fansph_ph, listBean.getIndex() + "");
                holder.setText(R.id.fansph_tv_title, listBean.getUser().getNickname() + "");
                holder.setText(R.id.fansph_tv_jd, listBean.getNum() + "");
                TextView view = holder.itemView.findViewById(R.id.fansph_tv_bq);
                LiveUtils.setbg_type(view, listBean.getUser().getIntimacy().getLevel(), PhDialog.this.getContext());
                view.setText(listBean.getUser().getIntimacy().getLevel_name());
                holder.setImageByUrl(R.id.fansph_iv, listBean.getUser().getAvatar());
                final CheckBox checkBox = holder.itemView.findViewById(R.id.fansph_ck);
                // Only is_follow == 1 counts as followed; any other value leaves the box
                // unchecked.
                if (listBean.getUser().getIs_follow() == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                // A CheckBox toggles itself before its click listener runs, so isChecked() passes
                // the state after the tap, true meaning the user has just chosen to follow.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PhDialog.this.mListener.follow(listBean, checkBox.isChecked());
                    }
                });
            }
        };
        dialogPhRlv.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogPhRlv.setAdapter(adapter);

    }

    /**
     * Both the own-row action view and the second action view lead to the same slListener
     * callback.
     */
    @OnClick({R.id.dialog_ph_own_tv_sl, R.id.woyaoshangban})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_ph_own_tv_sl:
                mListener.slListener();
                break;
            case R.id.woyaoshangban:
                mListener.slListener();
                break;
        }
    }

    public PhListener mListener;

    public void setmListener(PhListener mListener) {
        this.mListener = mListener;
    }

    /**
     * slListener handles the two action views, follow handles row checkbox taps, and
     * setdataListener receives the tab number 1, 2 or 3.
     */
    public interface PhListener {
        void slListener();

        void follow(FansPhWanchBean.ListBean listBean, boolean isfollow);

        void setdataListener(int type);
    }

}
