/*
 * Shows and edits the signed-in user's profile: nickname, signature, gender, region and avatar.
 * initDataAndEvent fills the views from the UserInfoBean cached in Hawk under "userinfobean".
 * onStart asks the server for /user/info each time the screen becomes visible, and the reply is
 * cached together with its phone and uid. Nickname, signature and gender are edited on separate
 * screens, whose static callbacks update the label, the shared userInfoBean and the cache. Region
 * and avatar changes are posted to /user/update_info, and onSuccess copies the values held in
 * avatar, sheng and shi into the bean only once that request succeeds.
 */
package com.zenvetix.study.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.model.bean.UserInfoBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.net.WrapperNetWorker;
import com.zenvetix.study.ui.live.ui.SetGenderActivity;
import com.zenvetix.study.ui.live.ui.SetNikeNameActivity;
import com.zenvetix.study.ui.live.ui.SetSignActivity;
import com.zenvetix.study.utils.AreaSelectionUtils;
import com.zenvetix.study.utils.LoadingDialogUtils;
import com.zenvetix.study.utils.PictureSelectedUtil;
import com.zenvetix.study.utils.TextSizeUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(contentViewId = R.layout.activity_userinfo)
public class UserInfoActivity extends WrapperBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.title_layout_bg)
    AutoRelativeLayout titleLayoutBg;
    @BindView(R.id.info_ck_head)
    CircleImageView infoCkHead;
    @BindView(R.id.info_ck_nike)
    AutoLinearLayout infoCkNike;
    @BindView(R.id.info_ck_qm)
    AutoLinearLayout infoCkQm;
    @BindView(R.id.info_ck_xb)
    AutoLinearLayout infoCkXb;
    @BindView(R.id.info_ck_dq)
    AutoLinearLayout infoCkDq;
    @BindView(R.id.info_iv_dq)
    TextView infoIvDq;
    @BindView(R.id.info_nikename)
    TextView infoNikename;
    @BindView(R.id.info_sig)
    TextView infoSig;
    @BindView(R.id.info_nannv)
    TextView infoNannv;
    /**
     * Built in initDataAndEvent with this activity as its context; Addregion relies on it existing
     * by then.
     */
    private AreaSelectionUtils areaSelectionUtils;
    /**
     * Created fresh for each picked image in upiv and closed when the upload reply is handled.
     */
    private Dialog loadingDialog;
    private UserInfoBean userInfoBean;
    /**
     * URL returned by /upload/image, held until the /user/update_info reply so that onSuccess can
     * put it into the bean.
     */
    private String avatar;
    /**
     * Province and city picked in Addregion, held in the same way until the update reply arrives.
     */
    private String sheng, shi;

    /**
     * Opens the screen without extras, because it reads everything from the cache and the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initDataAndEvent() {
        TextSizeUtils.setbg(titleLayoutBg, "#1EA0F5");
        tvTitle.setText("个人信息");
        areaSelectionUtils = new AreaSelectionUtils(this);
        // Views are filled only from the cache. Without a cached entry the fields keep their
        // layout defaults and userInfoBean stays null until the profile reply of onStart.
        if (Hawk.contains("userinfobean")) {
            userInfoBean = Hawk.get("userinfobean");
            // Each value that is present replaces the layout text and turns it black; absent
            // values keep the layout's text and color.
            if (userInfoBean.getNickname() != null) {
                infoNikename.setText("" + userInfoBean.getNickname());
                infoNikename.setTextColor(Color.BLACK);
            }
            if (userInfoBean.getAvatar() != null) {
                Glide.with(this).load(userInfoBean.getAvatar()).into(infoCkHead);
            }
            if (userInfoBean.getSignature() != null) {
                infoSig.setText("" + userInfoBean.getSignature());
                infoSig.setTextColor(Color.BLACK);
            }
            // The region is shown only when both parts are present, joined as "province-city"; for
            // example "A" and "B" give "A-B".
            if (userInfoBean.getProvince() != null && userInfoBean.getCity() != null) {
                infoIvDq.setText(userInfoBean.getProvince() + "-" + userInfoBean.getCity());
                infoIvDq.setTextColor(Color.BLACK);
            }
            // Sex 0 shows 男 (male) and any other value shows 女 (female); the label turns black
            // either way.
            if (userInfoBean.getSex() == 0) {
                infoNannv.setText("男");
            } else {
                infoNannv.setText("女");
            }
            infoNannv.setTextColor(Color.BLACK);
        }
    }

    /**
     * Runs on the first show and again on each return from the edit screens, so every return
     * requests a fresh server copy of the profile.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getUserInfo();
    }

    /**
     * Dispatches the clicks wired in UserInfoActivity_ViewBinding. Nickname, signature and gender
     * open their edit screens with the current value and 0, and take the result back through a
     * static callback.
     */
    @OnClick({R.id.iv_back, R.id.info_ck_head, R.id.info_ck_nike, R.id.info_ck_qm, R.id.info_ck_xb, R.id.info_ck_dq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.info_ck_head:
                upiv();
                break;
            case R.id.info_ck_nike:
                if (!infoNikename.getText().toString().isEmpty()) {
                    SetNikeNameActivity.start(this, infoNikename.getText().toString(), 0);
                } else {
                    SetNikeNameActivity.start(this, "", 0);
                }
                // The callback is registered on the class after the edit screen is started, not on
                // an instance. It assumes userInfoBean was loaded from the cache or the profile reply.
                SetNikeNameActivity.setSetNikeName(new SetNikeNameActivity.setNikeName() {
                    @Override
                    public void setname(String name) {
                        infoNikename.setText(name);
                        userInfoBean.setNickname(name);
                        Hawk.put("userinfobean", userInfoBean);
                    }
                });
                break;
            case R.id.info_ck_qm:
                if (!infoSig.getText().toString().isEmpty()) {
                    SetSignActivity.start(this, infoSig.getText().toString(), 0);
                } else {
                    SetSignActivity.start(this, "", 0);
                }
                // Same pattern as the nickname: the new signature goes to the label, the bean and
                // the cache.
                SetSignActivity.setSetSign(new SetSignActivity.SetSign() {
                    @Override
                    public void SetsignString(String sign) {
                        infoSig.setText(sign);
                        userInfoBean.setSignature(sign);
                        Hawk.put("userinfobean", userInfoBean);
                    }
                });
                break;
            case R.id.info_ck_xb:
                // Passes the sex as text; for example 1 becomes "1".
                SetGenderActivity.start(this, "" + userInfoBean.getSex(), 0);
                SetGenderActivity.setSetGender(new SetGenderActivity.setGender() {
                    @Override
                    public void setGendernunber(int nunber) {
                        userInfoBean.setSex(nunber);
                        // Only 0 and 1 change the label, but any number the callback gives is
                        // still stored in the bean and the cache.
                        if (nunber == 0) {
                            infoNannv.setText("男");
                        } else if (nunber == 1) {
                            infoNannv.setText("女");
                        }
                        Hawk.put("userinfobean", userInfoBean);
                    }
                });

                break;
            case R.id.info_ck_dq:
                Addregion();
                break;
        }
    }

    /**
     * Shows the area picker with infoIvDq. On a pick it remembers province and city and posts them
     * as type "area" with the value "province.city"; for example "A" and "B" give "A.B". The third
     * part, area, is not sent, and the bean changes only in onSuccess.
     */
    private void Addregion() {
        areaSelectionUtils.showArea(infoIvDq);
        areaSelectionUtils.setGetregion(new AreaSelectionUtils.getregion() {
            @Override
            public void Getregion(String province, String city, String area) {
                sheng = province;
                shi = city;
                getPostReal(UserInfoActivity.this, "/user/update_info", new RequestParams().put("type", "area").put("value", province + "." + city).get(), BaseVo.class);
            }
        });
    }

    /**
     * Handles the replies to the requests started with getPostReal and getGetReal, told apart by
     * their URL.
     */
    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        String url = info.getUrl();

        // The avatar upload also sends "/user/update_info", so this branch keeps whichever of the
        // new avatar and region has been chosen.
        if (url.equals("/user/update_info")) {
            if (avatar != null) {
                userInfoBean.setAvatar(avatar);
            }
            if (sheng != null) {
                userInfoBean.setProvince(sheng);
                userInfoBean.setCity(shi);
            }
            Hawk.put("userinfobean", userInfoBean);
        } else if (url.contains("/user/info")) {
            userInfoBean = (UserInfoBean) vo;
            Hawk.put("mobile", userInfoBean.getPhone());
            Hawk.put("uid", userInfoBean.getUid());
            Hawk.put("userinfobean", userInfoBean);

        }
    }

    /**
     * Picks an image with the picture selector, which is also given infoCkHead. It uploads the
     * file to /upload/image, and when the JSON reply has status 200 it reads data.url into avatar
     * and posts that URL as type "avatar" to /user/update_info.
     */
    private void upiv() {
        PictureSelectedUtil.getInstance().picSelector(this, infoCkHead, "HOME_MODE", new PictureSelectedUtil.IPathCallback() {
            @Override
            public void onResult(String path) {
                File file = new File(path);
                loadingDialog = LoadingDialogUtils.createLoadingDialog(UserInfoActivity.this, "正在上传，请稍后...");
                WrapperNetWorker.uploadFile(UserInfoActivity.this, "/upload/image", file, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An HTTP failure, a status other than 200 and unparsable JSON each show
                        // the same toast and close the loading dialog.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                try {
                                    JSONObject json = new JSONObject(response.body());
                                    int status = json.getInt("status");
                                    // The update is sent only on status 200.
                                    if (status == 200) {
                                        json.getString("msg");
                                        JSONObject data = json.getJSONObject("data");
                                        avatar = data.getString("url");
                                        loadingDialog.dismiss();
                                        getPostReal(UserInfoActivity.this, "/user/update_info", new RequestParams().put("type", "avatar").put("value", avatar).get(), BaseVo.class);
                                    } else {
                                        showToast("上传失败，请稍后重试");
                                        loadingDialog.dismiss();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("上传失败，请稍后重试");
                                    loadingDialog.dismiss();
                                }
                            }


                        } else {
                            showToast("上传失败，请稍后重试");
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showToast("上传失败，请稍后重试");
                        loadingDialog.dismiss();
                    }
                });
            }

            // Cancelling the picker does nothing; no loading dialog has been created at that
            // point.
            @Override
            public void OnCancel() {

            }
        });
    }

    /**
     * Sends GET /user/info with no parameters and parses the reply as UserInfoBean, which
     * onSuccess then takes over.
     */
    private void getUserInfo() {
        getGetReal(this, "/user/info", new RequestParams().get(), UserInfoBean.class);
    }
}
