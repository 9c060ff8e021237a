/*
 * Runs the main screen: five tab fragments, built in a fixed order (home, video, shop, live,
 * mine), are swapped by index, and every switch goes through changeIndex, which shows the
 * fragment, restyles the bottom bar and posts start or stop messages on EventBus. Each onStart
 * requests IM credentials, and creation requests version data; onSuccess tells the two replies
 * apart by URL, saves values with Hawk and then starts IMManager or shows UpdateDialog. Accepting
 * an update checks storage permission, downloads the APK with XUpdate into the public Downloads
 * folder, compares its signatures with the installed package and only then opens the installer.
 * changeIndex needs tabAdapter, so initDataAndEvent must run before any tab switch.
 */
package com.zenvetix.study.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.zenvetix.study.R;
import com.zenvetix.study.application.MyApp;
import com.zenvetix.study.base.ViewInject;
import com.zenvetix.study.base.WrapperBaseActivity;
import com.zenvetix.study.common.CacheData;
import com.zenvetix.study.model.EventMsg;
import com.zenvetix.study.model.bean.UpdateBean;
import com.zenvetix.study.model.bean.UserImBean;
import com.zenvetix.study.net.BaseVo;
import com.zenvetix.study.net.RequestParams;
import com.zenvetix.study.net.ResponseInfo;
import com.zenvetix.study.ui.adapter.FragmentTabAdapter;
import com.zenvetix.study.ui.fragment.HomeFragment;
import com.zenvetix.study.ui.fragment.LiveFragment;
import com.zenvetix.study.ui.fragment.MineFragment;
import com.zenvetix.study.ui.fragment.ShopFragment;
import com.zenvetix.study.ui.fragment.VideoFragment;
import com.zenvetix.study.ui.live.uitls.IMManager;
import com.zenvetix.study.utils.UpdateDialog;
import com.orhanobut.hawk.Hawk;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面
 */
@ViewInject(contentViewId = R.layout.activity_main, registerEventBus = true)
public class MainActivity extends WrapperBaseActivity implements UpdateDialog.Callback {
    @BindView(R.id.iv_tab_home)
    ImageView ivTabHome;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.iv_tab_video)
    ImageView ivTabVideo;
    @BindView(R.id.tv_tab_video)
    TextView tvTabVideo;
    @BindView(R.id.iv_tab_live)
    ImageView ivTabLive;
    @BindView(R.id.tv_tab_live)
    TextView tvTabLive;
    @BindView(R.id.tv_tab_shop)
    TextView tvTabShop;
    @BindView(R.id.iv_tab_shop)
    ImageView ivTabShop;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.lin)
    AutoLinearLayout lin;
    /**
     * Request code passed with the storage permission request in update; it is public, static and
     * not final, so any code can reassign it.
     */
    public static int REQUESTPERMISSION = 110;
    /**
     * Selected tab, 0 to 4, matching the order in which initDataAndEvent adds fragments: 0 home, 1
     * video, 2 shop, 3 live, 4 mine.
     */
    private int mIndex = 0;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    private boolean isLogin;
    private UpdateDialog updateDialog;
    /**
     * Whether the video tab uses the white bottom-bar style; it starts true, is overwritten by
     * each "change_tabs" event, and is read by textCheck when the video tab is selected.
     */
    private boolean isWhite = true;
    private String[] writePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_SETTINGS};

    /**
     * Returns true at the first permission that is not granted and stops checking there; an empty
     * array yields false, meaning nothing is missing.
     */
    public boolean lacksPermission(String[] permission) {
        for (String str : permission) {
            if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                return true;
            }
        }
        return false;
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the existing task, so the returned intent starts MainActivity
     * as the root of a fresh task; the intent can also be started from a non-Activity context.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void initDataAndEvent() {
        isLogin = MyApp.isLogin();
        // Insertion order defines the tab indexes used throughout this class; reordering here
        // without also changing onViewClicked, textCheck and onStart would select the wrong
        // fragment.
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(VideoFragment.newInstance());
        fragments.add(ShopFragment.newInstance());
        fragments.add(LiveFragment.newInstance());
        fragments.add(MineFragment.newInstance());
        // The adapter places the selected fragment into R.id.fl_layout; it must exist before
        // changeIndex calls setCurrentFragment on it.
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.fl_layout);
        // A reply whose URL contains "/version" is handled in the matching branch of onSuccess.
        getVersion();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, so IM credentials are
        // requested again each time the activity becomes visible.
        getUserIm();
        int flag = CacheData.shared().flag;
        // A shared flag of 2 jumps to the shop tab (index 2) once, then is reset to 0 so later
        // starts don't repeat the jump; any other value is ignored and left unchanged.
        if (flag == 2) {
            mIndex = flag;
            changeIndex();
            CacheData.shared().flag = 0;
        }
    }


    @OnClick({R.id.ll_tab_home, R.id.ll_tab_shop, R.id.ll_tab_live, R.id.ll_tab_video, R.id.ll_tab_mine})
    public void onViewClicked(View view) {
        // Each tab maps to its fragment index; every tab except video calls changeIndex even when
        // already selected, which posts "stop_down_time" again and restyles the bar.
        switch (view.getId()) {
            case R.id.ll_tab_home:
                mIndex = 0;
                changeIndex();
                break;
            case R.id.ll_tab_live:
                mIndex = 3;
                changeIndex();
                break;
            case R.id.ll_tab_mine:
                mIndex = 4;
                changeIndex();
                break;
            case R.id.ll_tab_shop:
                mIndex = 2;
                changeIndex();
                break;
            case R.id.ll_tab_video:
                // Skipping a repeat tap on the video tab avoids posting "start_down_time" a second
                // time.
                if (mIndex != 1) {
                    mIndex = 1;
                    changeIndex();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Releasing all Jzvd players here stops any playback that changeIndex has not already stopped,
     * such as a video still running on the video tab.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止播放
        Jzvd.releaseAllVideos();
    }

    /**
     * Single path for every tab switch: shows the fragment, then sets the bar background and the
     * video state, then restyles the tab labels for mIndex.
     */
    private void changeIndex() {
        tabAdapter.setCurrentFragment(mIndex);
        // On the video tab the bar becomes transparent and "start_down_time" is posted; any other
        // index makes the bar white, releases all Jzvd players and posts "stop_down_time", so no
        // video keeps playing behind another tab.
        if (mIndex == 1) {
            lin.setBackgroundColor(getResources().getColor(R.color.transparent));
            EventBus.getDefault().post(new EventMsg("start_down_time"));
        } else {
            lin.setBackgroundColor(getResources().getColor(R.color.white));
            Jzvd.releaseAllVideos();
            EventBus.getDefault().post(new EventMsg("stop_down_time"));
        }
        textCheck(mIndex);
    }

    /**
     * Public entry for switching tabs outside the click handler; the index must be 0 to 4, because
     * it is passed to setCurrentFragment without a check here.
     */
    public void checkIndex(int index) {
        mIndex = index;
        changeIndex();
    }

    private void getVersion() {
        getGetRealNoLoading(this, "/version", new RequestParams().get(), UpdateBean.class);
    }

    private void textCheck(int position) {
        //视频页
        if (position == 1) {
            closeRadioService();
            //视频页，默认白色
            if (isWhite) {
                setWhiteTabs();
            } else {
                defaultTabs();
                ivTabVideo.setImageResource(R.mipmap.main_video_blue);
                tvTabVideo.setTextColor(getResources().getColor(R.color.blue_5));
            }
        } else {
            // Other tabs first reset everything to default, so only the chosen tab ends up blue;
            // the shop tab changes only its text color, because ivTabShop is set by none of this
            // method, defaultTabs or setWhiteTabs.
            defaultTabs();
            switch (position) {
                case 0:
                    ivTabHome.setImageResource(R.mipmap.main_home_blue);
                    tvTabHome.setTextColor(getResources().getColor(R.color.blue_5));
                    break;
                case 2:
                    tvTabShop.setTextColor(getResources().getColor(R.color.blue_5));
                    break;
                case 3:
                    ivTabLive.setImageResource(R.mipmap.main_live_blue);
                    tvTabLive.setTextColor(getResources().getColor(R.color.blue_5));
                    break;
                case 4:
                    ivTabMine.setImageResource(R.mipmap.main_mine_blue);
                    tvTabMine.setTextColor(getResources().getColor(R.color.blue_5));
                    break;
            }
        }
    }

    /**
     * Dark icons and black_8 text for every tab; the video icon and text are reset too, so callers
     * re-highlight them when the video tab is current.
     */
    private void defaultTabs() {
        ivTabHome.setImageResource(R.mipmap.main_home);
        tvTabHome.setTextColor(getResources().getColor(R.color.black_8));
        ivTabVideo.setImageResource(R.mipmap.main_video);
        tvTabVideo.setTextColor(getResources().getColor(R.color.black_8));
        tvTabShop.setTextColor(getResources().getColor(R.color.black_8));
        ivTabLive.setImageResource(R.mipmap.main_live);
        tvTabLive.setTextColor(getResources().getColor(R.color.black_8));
        ivTabMine.setImageResource(R.mipmap.main_mine);
        tvTabMine.setTextColor(getResources().getColor(R.color.black_8));
    }

    /**
     * White style for use over the video page: every tab is white except video, which stays blue
     * as the selected tab.
     */
    private void setWhiteTabs() {
        ivTabHome.setImageResource(R.mipmap.main_home_white);
        tvTabHome.setTextColor(getResources().getColor(R.color.white));
        ivTabVideo.setImageResource(R.mipmap.main_video_blue);
        tvTabVideo.setTextColor(getResources().getColor(R.color.blue_5));
        tvTabShop.setTextColor(getResources().getColor(R.color.white));
        ivTabLive.setImageResource(R.mipmap.main_live_white);
        tvTabLive.setTextColor(getResources().getColor(R.color.white));
        ivTabMine.setImageResource(R.mipmap.main_mine_white);
        tvTabMine.setTextColor(getResources().getColor(R.color.white));
    }

    //跟随视频页的状态改变底部标签颜色
    @Override
    public void handlerEvent(EventMsg event) {
        super.handlerEvent(event);
        // The "change_tabs" content must be a non-null Boolean: another type throws
        // ClassCastException, and null throws NullPointerException on unboxing. The tabs are
        // repainted at once whatever mIndex is, and isWhite is kept for the next time textCheck(1)
        // runs.
        if (event.getMsgType().equals("change_tabs")) {
            isWhite = (Boolean) event.getMsgContent();
            if (isWhite) {
                setWhiteTabs();
            } else {
                defaultTabs();
                ivTabVideo.setImageResource(R.mipmap.main_video_blue);
                tvTabVideo.setTextColor(getResources().getColor(R.color.blue_5));
            }
        }
    }

    public void getUserIm() {
        // With a login and a cached "im_uid", that id is sent as a parameter; otherwise the same
        // request is sent with no parameters.
        if (MyApp.isLogin()) {
            //已缓存im_uid时带上
            if (Hawk.contains("im_uid")) {
                String user_id = (String) Hawk.get("im_uid");
                getGetRealNoLoading(this, "/user/im_info", new RequestParams().put("im_uid", user_id).get(), UserImBean.class);
            } else {
                getGetRealNoLoading(this, "/user/im_info", new RequestParams().get(), UserImBean.class);
            }
        } else {
            getGetRealNoLoading(this, "/user/im_info", new RequestParams().get(), UserImBean.class);
        }
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, BaseVo responseObj) {
        super.onSuccess(responseInfo, responseObj);
        // Replies are told apart by a substring match on the request URL; "/user/im_info" is
        // tested before "/version", and any other URL gets only the superclass handling.
        String url = responseInfo.getUrl();
        if (url.contains("/user/im_info")) {
            UserImBean bean = (UserImBean) responseObj;
            // Concatenating with an empty string stores the user id as text, which getUserIm reads
            // back with a String cast; info_id is reset to 0 on every fetch.
            Hawk.put("im_uid", "" + bean.getUser_id());
            Hawk.put("user_sig", bean.getUser_sig());
            Hawk.put("info_id", 0);
            // The IM login reuses the id and signature just stored; a failure only shows a toast,
            // and a success only logs.
            IMManager.getInstance().init(bean.getUser_id(), bean.getUser_sig(), new IMManager.Callback() {
                @Override
                public void onError(int i, String s) {
                    showToast("IM登录失败");
                }

                @Override
                public void onSuccess(Object... objects) {
                    Log.e("IM", "onSuccess: ");
                }
            });
        } else if (url.contains("/version")) {
            UpdateBean bean = (UpdateBean) responseObj;
            //保存启动页图片
            Hawk.put("splash", bean.startImage);
            //首先判断是否有更新
            int version = AppUtils.getAppVersionCode();
            // An update is offered only when the server code is strictly higher: server 12 against
            // installed 11 shows the dialog, while 11 against 11 does nothing. The dialog calls
            // back into update on this activity.
            if (bean.versionCode > version) {
                updateDialog = new UpdateDialog(MainActivity.this, "发现新版本", bean.versionName, bean.downloadUrl);
                updateDialog.setCallback(this);
                updateDialog.show();
            }
        }
    }

    /**
     * 保存图片到相册并更新相册元数据
     */
    private void saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "splash");
        if (appDir.exists() || appDir.mkdirs()) {
            File file = new File(appDir, "splash" + ".jpg");
            String path = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 发送通知
            galleryAddPic(path);
        }
    }

    /**
     * 刷新Gallery, 发送图片到相册应用
     *
     * @param pathName 图片对应的路径
     */
    private void galleryAddPic(String pathName) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(pathName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 更新
     *
     * @param url
     */
    @Override
    public void update(String url) {
        // Without storage permission, the request is made with REQUESTPERMISSION and the download
        // does not start in this call; with the permission, the download starts at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTPERMISSION);
            showToast("请允许权限进行下载安装");
        } else {
            useApkDownLoadFunction(url);
        }
    }

    /**
     * apk下载
     */
    private void useApkDownLoadFunction(String apkUrl) {
        // Dismisses the update dialog if one exists, and a toast takes its place while the
        // download runs.
        if (updateDialog != null) {
            updateDialog.dismiss();
            showToast("正在下载更新中");
        }
        // The APK is written under the public Downloads directory returned by getExtDownloadsPath;
        // the start, progress and error callbacks do nothing, so errors are not reported to the
        // user here.
        XUpdate.newBuild(MainActivity.this).
                apkCacheDir(getExtDownloadsPath()).
                build().download(apkUrl, new OnFileDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float progress, long total) {

            }

            @Override
            public boolean onCompleted(File file) {
                // The file is installed only if its package name and signatures match this app; a
                // mismatch shows a toast and returns before installAPK.
                if (!isSignedLikeThisApp(file)) {
                    showToast("安装包校验失败");
                    return false;
                }
                showToast("apk下载完毕，文件路径：" + file.getPath());
                installAPK(file);
                return false;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }


    /**
     * 获取apk缓存路径
     *
     * @return
     */
    public static String getExtDownloadsPath() {
        // Static, so it needs no activity instance; it points at the shared Downloads folder
        // rather than app-private storage.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * Reads the archive's package info without installing it, and rejects a null result, an empty
     * signature set or a different package name. It then compares the archive with the installed
     * app's signatures using Arrays.equals, which needs the same count and order; for example, one
     * matching signature on each side gives true.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 安装下载后的apk文件
    protected void installAPK(File apkFile) {
        // The authority is the package name plus ".fileProvider" and must equal a provider
        // authority declared in the manifest; otherwise getUriForFile throws
        // IllegalArgumentException.
        String authority = getApplicationContext().getPackageName() + ".fileProvider";
        Uri uri = FileProvider.getUriForFile(MyApp.getAppContext(), authority, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
        // The process is killed right after startActivity, so nothing in this activity runs after
        // handing off to the installer.
        android.os.Process.killProcess(android.os.Process.myPid());  //结束当前进程
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab first returns to home; only on home does it close the radio
        // service and let the default back handling run.
        if (mIndex != 0) {
            mIndex = 0;
            changeIndex();
        } else {
            closeRadioService();
            super.onBackPressed();
        }
    }
}
