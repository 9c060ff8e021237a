/*
 * Maps the details of one bargain activity in four nested parts. info covers the product, its
 * prices, stock and time window, and bargain covers progress. join lists the users who joined, and
 * help lists the help records with their prices. join_id sits beside these four at the top level.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class BargainDetailsBean extends BaseVo {

    /**
     * info : {"id":17,"description":"","title":"测试商品titile","price":"12.00","image":"","unit_name":"斤","del_price":"0","is_share":1,"share_profit":"24.00","stock":9819,"sales":8403,"quota":9999999,"quota_show":2,"integral":"0.00","stop_time":17078016000000,"product_id":49,"uid":160,"can_buy_num":9997,"start_time":1559232000000,"current_time":1605183296000}
     * bargain : {"status":0,"percent":0,"desc":"需要等级1次");直接购买可以享受 8.25 折 ！"}
     * join : {"desc":"已有0名用户参与砍价","user":[]}
     * help : {"count":0,"list":[]}
     */

    public InfoBean info;
    public BargainBean bargain;
    public JoinBean join;
    public HelpBean help;
    /**
     * join_id is top-level, outside the four nested objects.
     */
    public int join_id;

    public static class InfoBean {
        /**
         * id : 17
         * description :
         * title : 测试商品titile
         * price : 12.00
         * image :
         * unit_name : 斤
         * del_price : 0
         * is_share : 1
         * share_profit : 24.00
         * stock : 9819
         * sales : 8403
         * quota : 9999999
         * quota_show : 2
         * integral : 0.00
         * stop_time : 17078016000000
         * product_id : 49
         * uid : 160
         * can_buy_num : 9997
         * start_time : 1559232000000
         * current_time : 1605183296000
         */

        public int id;
        public String description;
        public String title;
        public String price;
        public String image;
        public String unit_name;
        public String del_price;
        public int is_share;
        public String share_profit;
        public int stock;
        public int sales;
        public int quota;
        public int quota_show;
        public int integral;
        /**
         * stop_time, start_time and current_time are longs because sample values such as
         * 1559232000000 exceed int's maximum of 2147483647.
         */
        public long stop_time;
        public int product_id;
        public int uid;
        public int can_buy_num;
        public long start_time;
        public long current_time;
    }

    public static class BargainBean {
        /**
         * status : 0
         * percent : 0
         * desc : 需要等级1次");直接购买可以享受 8.25 折 ！
         */

        public int status;
        /**
         * percent is a double here, unlike the int percent in BargainGoodsListBean.DataBean.
         */
        public double percent;
        public String desc;
        /**
         * is_self and the surplus and already fields do not appear in the sample above.
         */
        public int is_self;
        public double surplus_percent;
        public double already_price;
        public double surplus_price;
    }

    public static class JoinBean {
        /**
         * desc : 已有0名用户参与砍价
         * user : []
         */

        public String desc;
        public List<UserBean> user;

        /**
         * Each joined user is only an avatar and a uid; the sample shows an empty user list.
         */
        public static class UserBean {
            public String avatar;
            public int uid;
        }
    }

    public static class HelpBean {
        /**
         * count : 0
         * list : []
         */

        public int count;
        public List<ListBean> list;

        /**
         * One help record: who helped, plus the price and time, both held as strings.
         */
        public static class ListBean {
            public String avatar;
            public String nickname;
            public String price;
            public String add_time;
        }
    }
}
