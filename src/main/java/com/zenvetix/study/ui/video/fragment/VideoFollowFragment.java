/*
 * Requests the first page of ten entries from /user/follow_list for the user id kept under "uid"
 * in Hawk. The request is made once, after the fragment is prepared and visible; onSuccess only
 * matches that reply's URL.
 */
package com.zenvetix.study.ui.video.fragment;

import com.zenvetix.study.R;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseFragment;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.orhanobut.hawk.Hawk;

@ViewInject(contentViewId = R.layout.fragment_videofollow)
public class VideoFollowFragment extends WrapperBaseFragment {
    private int uid;
    private int page = 1;
    private int limit = 10;

    @Override
    protected void initDataAndEvent() {
        // A value must be stored under "uid"; the cast unboxes it to an int.
        uid = (int)Hawk.get("uid");
    }
    @Override
    protected void loadData() {
        mIsPrepared = true;
        loadingData();
    }

    @Override
    protected void loadingData() {
        // Requests only when visible, prepared and not yet loaded; clearing mIsFirst stops any
        // repeat.
        if (!mIsVisible || !mIsFirst || !mIsPrepared) {
            return;
        } else {
            getData();
            mIsFirst = false;
        }

    }

    private void getData() {
        getGetReal(getContext(), "/user/follow_list", new RequestParams()
                .put("uid", uid)
                .put("page", page)
                .put("limit", limit)
                .get(), BaseVo.class);
    }

    @Override
    public void onSuccess(ResponseInfo info, BaseVo vo) {
        super.onSuccess(info, vo);
        if (info.getUrl().contains("/user/follow_list")){

        }
    }
}
