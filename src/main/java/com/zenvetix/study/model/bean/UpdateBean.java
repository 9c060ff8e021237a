/*
 * Holds data for an update check: versionCode, versionName, a download link, a force flag and a
 * start image string.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class UpdateBean extends BaseVo {
    public int versionCode;
    public String versionName;
    public String downloadUrl;

    public int forceUpdate;//是否强制更新,0:不强制  1:强制

    public String startImage;
    //开屏图链接地址，{H5://80000},{WX/user_name/url}.{WX_APP/app_id/path/user_name/url}
}
