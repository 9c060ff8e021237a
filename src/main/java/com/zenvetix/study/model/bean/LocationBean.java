/*
 * Holds a place split into province, city, district and street address.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class LocationBean extends BaseVo {

    public String province;
    public String city;
    public String district;
    public String address;
}
