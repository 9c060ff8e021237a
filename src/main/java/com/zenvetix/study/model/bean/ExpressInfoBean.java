/*
 * Holds one shipment's tracking detail: number, courier name, state and a list of info/time
 * entries.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class ExpressInfoBean extends BaseVo {

    /**
     * num : 1
     * express_name : 圆通
     * express_info : [{"info":"...","time":1585878941000}]
     * state : 已签收,感谢使用圆通速递,期待再次为您服务
     */

    public String image;
    public int num;
    public String express_sn;
    public String express_name;
    public String order_sn;
    public String state;
    public List<ExPressInfo> express_info;

    public static class ExPressInfo {
        /**
         * info : 物流节点描述
         * time : 1585878941000
         */

        public String info;
        /**
         * Kept as a String; a 13-digit value like the sample above would overflow int.
         */
        public String time;
    }
}
