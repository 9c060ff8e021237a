package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class DefaultAddressBean extends BaseVo {

    /**
     * id : 13
     * province : 北京市
     * city : 市辖区
     * district : 东城区
     * address : 测试1号
     * mobile : 手机号
     * receiver : 测
     * is_default : 1
     */

    public int id;
    public String province;
    public String city;
    public String district;
    public String address;
    public String mobile;
    public String receiver;
    /**
     * Per the sample above, is_default is 1 on the default address.
     */
    public int is_default;
}
