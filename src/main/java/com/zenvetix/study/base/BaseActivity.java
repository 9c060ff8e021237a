/*
 * Base for the app's activities. onCreate reads the subclass's ViewInject annotation, sets that
 * layout, binds ButterKnife views and styles the status bar. It then calls the subclass hooks
 * initDataAndEvent, loadData and initPresenter, in that order. The registerEventBus flag ties
 * EventBus registration to onStart and unregistration to onDestroy. Subclasses share helpers for
 * toasts, empty-list views, navigation and stopping RadioService, and a touch no view consumes
 * hides the keyboard when a view has focus.
 */
package com.zenvetix.study.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.ui.home.RadioService;
import com.zenvetix.study.ui.live.uitls.ActivityCollectorUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FragmentActivity基类
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    private Unbinder unbinder;   //ButterKnife注解绑定
    /**
     * Filled from the annotation in onCreate; ViewInject defaults it to -1, so an annotation that
     * omits it leaves setContentView without a usable layout.
     */
    protected int mContentViewId;
    private int mStatusBarColor;
    private boolean registerEventBus;
    protected Gson mGson = new Gson();

    protected abstract void initDataAndEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取Activity
        this.mActivity = this;
        // 将具体的Activity添加到列表进行统一管理
        ActivityCollectorUtil.addActivity(this);
        if (getClass().isAnnotationPresent(ViewInject.class)) {
            ViewInject viewInject = getClass().getAnnotation(ViewInject.class);
            mContentViewId = viewInject.contentViewId();
            mStatusBarColor = viewInject.statusBarColr();
            registerEventBus = viewInject.registerEventBus();
        } else {
            throw new RuntimeException("Class must add annotations of ViewInject.class");
        }
        // 绑定XML
        setContentView(mContentViewId);
        // 绑定注解
        unbinder = ButterKnife.bind(this);

        //初始化沉浸式
        configStatusBar(); //设置状态栏样式
        // Runs after setContentView and ButterKnife.bind, so subclasses can use bound views here;
        // initPresenter comes last, so loadData cannot rely on anything initPresenter sets up.
        initDataAndEvent();//初始化界面以及事件
        loadData();//加载数据
        initPresenter();//初始化Presenter层
    }

    private void configStatusBar() {
        // Only the white color resource gets styling, a white navigation bar with dark icons; any
        // other value leaves the bars as they are.
        if (mStatusBarColor == R.color.colorWhite) {
            ImmersionBar.with(this).navigationBarColor(R.color.colorWhite)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true).init();
        }
    }

    protected void initPresenter() {
    }

    // onStart()方法表示Activity已经可见，但还没在前台
    @Override
    protected void onStart() {
        super.onStart();
        // 注册Event
        if (registerEventBus) {
            // onStart runs each time the activity becomes visible again, but unregistering waits
            // for onDestroy, so this check stops a second register call, which EventBus rejects.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(EventMsg msgEvent) {
    }

    protected void loadData() {

    }

    //关闭后台声音
    protected void closeRadioService() {
        Intent intent = new Intent(mActivity, RadioService.class);
        stopService(intent);
    }

    //生命周期onDestroy()  Activity销毁
    @Override
    protected void onDestroy() {
        unbinder.unbind(); //Activity都要解注解
        //反注册EventBus
        if (registerEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    /**
     * Activity 返回键被点击  则销毁界面
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /***
     * 触屏事件来关闭键盘
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed; with a focused view,
        // super is skipped and the touch counts as handled if the keyboard was hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return methodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 展示Toast
     *
     * @param text
     */
    protected void showToast(String text) {
        // TextUtils.isEmpty also covers null, so null or empty text shows nothing.
        if (!TextUtils.isEmpty(text))
            ToastUtils.show(text);
    }

    protected View getHelperView(ViewGroup parent, int layoutId, final OnViewHelper helper) {
        // A RecyclerView parent hands layout params to its own parent, which must be a ViewGroup;
        // attachToRoot is false, so the view is only returned, never added.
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
                // Passing View.NO_ID keeps the layout's own image; the tip text is always set,
                // even when empty.
                if (imageId != View.NO_ID) {
                    helper.setImageResource(R.id.iv_flag, imageId);
                }
                helper.setText(R.id.tv_tip, empty);
            }
        });
    }


    /**
     * 跳转到某Activity
     *
     * @param c
     */
    protected void skipActivity(Class<? extends Activity> c) {
        startActivity(new Intent(this, c));
    }
}
