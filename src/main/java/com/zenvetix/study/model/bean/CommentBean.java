/*
 * Maps a page of product comments. Each has the commenter's avatar, name and level, the text, a
 * star rating, a like count and flag, picture paths, the sku text and any merchant reply.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CommentBean extends BaseVo {

    /**
     * name :
     * comment : hhhhhh
     * pics : ["/uploads/comment/220RKTwawwcZXXetZh5bEJfV20rwKiYJfGFIJhIn.jpeg","/uploads/comment/n3BYQFbcEMh4Hq1cleDIJZS6Y8ieLYkScVPSKizv.jpeg","/uploads/comment/64DWU5PL5RriTYOkRympir6m1wYCLu23URGILv09.jpeg"]
     * add_time : 2019-06-19 10:46:45
     * merchant_reply_content :
     * merchant_reply_time : null
     * sku : 测试规格112:套餐1<br>测试规格2:颜色03
     */

    public List<DataBean> data;


    /**
     * Names DataBean as the element class of the data list.
     */
    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> dataList) {
        data = (List<DataBean>) dataList;
    }

    public static class DataBean {
        public int id;
        public String avatar;
        public String name;
        public String comment;
        public String add_time;
        public String merchant_reply_content;
        public String merchant_reply_time;
        public String sku;
        /**
         * pics holds paths like those in the sample, which start with "/"; ImageManager's String
         * loads strip that slash before loading.
         */
        public List<String> pics;
        public int is_like;
        public int star;
        public String level_name;
        public String level_icon;
        public int like_num;
    }
}
