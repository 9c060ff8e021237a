/*
 * Maps one combination activity. It holds a product summary, the joined users and their count, the
 * activity and join ids, and the people count. It also holds surplus_time and surplus_user, a
 * status, an info text, and join_info with a user avatar and its own text.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class CombinationDetailsBean extends BaseVo {

    /**
     * product : {"title":"A组-拼团活动","image":"","price":0.1,"integral":0,"sales":7016,"del_price":100,"percent":99,"product_id":53}
     * join_user : [{"avatar":"","nickname":""},{"avatar":"","nickname":"微信用户"}]
     * join_count : 2
     * combination_id : 10
     * join_id : 1090
     * people : 2
     * surplus_time : 17272330925939
     * surplus_user : 0
     * info : 看看是否能达到两人团
     * join_info : {"user":{"avatar":""},"info":"皆在拼团成功"}
     * status : 0
     */

    public ProductBean product;
    public int join_count;
    public int combination_id;
    public int join_id;
    public int people;
    /**
     * surplus_time is a long because the sample's 17272330925939 exceeds int's maximum of
     * 2147483647.
     */
    public long surplus_time;
    public int surplus_user;
    public String info;
    public JoinInfoBean join_info;
    public int status;
    public List<JoinUserBean> join_user;


    public static class ProductBean {
        /**
         * title : A组-拼团活动
         * image :
         * price : 0.1
         * integral : 0
         * sales : 7016
         * del_price : 100
         * percent : 99
         * product_id : 53
         */

        public String title;
        public String image;
        /**
         * Unlike CombinationBean, which keeps price and del_price as strings, this product holds
         * them as doubles.
         */
        public double price;
        public double integral;
        public int sales;
        public double del_price;
        public int percent;
        public int product_id;
    }

    public static class JoinInfoBean {
        /**
         * user : {"avatar":""}
         * info : 皆在拼团成功
         */

        public User user;
        public String info;

        /**
         * User holds only an avatar.
         */
        public static class User {
            public String avatar;
        }
    }

    public static class JoinUserBean {
        public String avatar;
        public String nickname;
    }
}
