package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class AboutAsBean extends BaseVo {

    public String logo;
    public String version;
    public String site_name;
    public String copyright;
    public List<Info> info;

    public static class Info {
        public String title;
        public String value;
    }
}
