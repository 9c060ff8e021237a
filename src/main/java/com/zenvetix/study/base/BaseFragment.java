/*
 * Base for the app's fragments, following the activity base. onCreate reads the subclass's
 * ViewInject annotation, onCreateView inflates that layout and binds ButterKnife to it, and
 * onActivityCreated then calls initDataAndEvent followed by loadData. Pager visibility changes
 * arrive through setUserVisibleHint, which records mIsVisible and calls onVisible or onInvisible;
 * onVisible forwards to loadingData. The toast, empty-view, navigation and RadioService helpers
 * match the activity's and work through the attached activity.
 */
package com.zenvetix.study.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.ui.home.RadioService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Unbinder unbinder;   //ButterKnife注解绑定
    private int mContentViewId;
    private int mStatusBarColor;
    private boolean registerEventBus;
    protected Gson mGson = new Gson();

    /**
     * Kept in step with getUserVisibleHint by setUserVisibleHint.
     */
    protected boolean mIsVisible = false;  // 是否可见
    protected boolean mIsPrepared = false; // 是否初始化完成
    protected boolean mIsFirst = true;

    protected abstract void initDataAndEvent();

    /**
     * 当Fragment与Activity建立关联时调用
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // The cast requires the host context to be an Activity, otherwise it throws
        // ClassCastException.
        this.mActivity = (Activity) context;
        super.onAttach(context);
    }

    /***
     * 当创建Fragment时调用
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values are stored now and used when onCreateView inflates the layout.
        if (getClass().isAnnotationPresent(ViewInject.class)) {
            ViewInject viewInject = getClass().getAnnotation(ViewInject.class);
            mContentViewId = viewInject.contentViewId();
            mStatusBarColor = viewInject.statusBarColr();
            registerEventBus = viewInject.registerEventBus();
        } else {
            throw new RuntimeException("Class must add annotations of ViewInject.class");
        }
    }

    /**
     * 当Fragment生成View的时候首先调用
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View rootView = inflater.inflate(mContentViewId, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 当onCreateView()方法执行完  代表Activity及其布局文件创建完成时调用此方法
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so ButterKnife fields are bound by the time the subclass
        // initializes.
        initDataAndEvent();//初始化界面以及事件
        loadData();//加载数据
    }

    /**
     * 当Fragment的可见状态变化时调用此方法
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before the fragment is created or its view inflated, so
        // loadingData overrides must not assume bound views.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            onVisible();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    //可见时回调此方法
    protected void onVisible() {
        // loadingData runs on every switch to visible, while loadData runs once per view creation
        // from onActivityCreated.
        loadingData();
    }

    //不可见时回调此方法
    protected void onInvisible() {

    }

    protected void loadData() {

    }

    protected void loadingData() {

    }

    //关闭后台声音
    protected void closeRadioService() {
        Intent intent = new Intent(mActivity, RadioService.class);
        // Goes through the attached activity, since stopService is a Context method.
        mActivity.stopService(intent);
    }

    protected View getHelperView(ViewGroup parent, int layoutId, final OnViewHelper helper) {
        // Same inflation rule as the activity helper: a RecyclerView parent hands layout params to
        // its own ViewGroup parent, and nothing is attached.
        View itemView = getLayoutInflater().inflate(layoutId,
                parent instanceof RecyclerView ? (ViewGroup) parent.getParent() : parent, false);
        ViewHelper viewHelper = new ViewHelper(itemView);
        if (helper != null) {
            helper.help(viewHelper);
        }
        return viewHelper.getItemView();
    }

    protected View getEmptyView(RecyclerView recyclerView, final int imageId, final CharSequence empty) {
        return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
            @Override
            public void help(ViewHelper helper) {
                // View.NO_ID keeps the layout's own image; the tip text is always set.
                if (imageId != View.NO_ID) {
                    helper.setImageResource(R.id.iv_flag, imageId);
                }
                helper.setText(R.id.tv_tip, empty);
            }
        });
    }

    /**
     * 展示Toast
     *
     * @param text
     */
    protected void showToast(String text) {
        if (!TextUtils.isEmpty(text))
            ToastUtils.show(text);
    }

    //生命周期onDestroy()  Fragment销毁
    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind(); //解除注解绑定
        super.onDestroy();
    }

    /**
     * 跳转到某Activity
     *
     * @param c
     */
    protected void skipActivity(Class<? extends Activity> c) {
        // Uses mActivity as the intent's context, so the fragment must be attached.
        startActivity(new Intent(mActivity, c));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(EventMsg msgEvent) {
    }
}
