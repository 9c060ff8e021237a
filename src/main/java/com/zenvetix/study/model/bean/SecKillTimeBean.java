/*
 * Holds a boolean, an int and two lists. Each seckillTime entry carries an id, a status code,
 * display texts and a stop value, and each pic entry carries image strings for three activity
 * kinds. The lists are plain fields; the class does not override elementType or setDataList.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * seckillCont : false
 * seckillTime : [{"id":1,"status":1,"continued":"2小时","time":"10:00","state":"即将开始","stop":1574395200},{"id":2,"status":0,"continued":"2小时","time":"12:00","state":"即将开始","stop":1574427600},{"id":6,"status":2,"continued":"2小时","time":"14:00","state":"正在疯抢","stop":1574428800},{"id":7,"status":2,"continued":"2小时","time":"15:00","state":"正在疯抢","stop":1574442000},{"id":8,"status":0,"continued":"2小时","time":"17:30","state":"即将开始","stop":0},{"id":9,"status":0,"continued":"2小时","time":"22:00","state":"即将开始","stop":1573956000}]
 * seckillTimeIndex : 0
 */
public class SecKillTimeBean extends BaseVo {

    public boolean seckillCont;
    public int seckillTimeIndex;
    public List<SeckillTimeBean> seckillTime;
    public List<PicBean> pic;

    public static class SeckillTimeBean {
        /**
         * id : 1
         * status : 1
         * continued : 2小时
         * time : 10:00
         * state : 即将开始
         * stop : 1574395200
         */
        public int id;
        public int status;
        public String continued;
        public String time;
        public String state;
        /**
         * An int. Sample values such as 1574395200 stay below its maximum of 2147483647, and one
         * sample entry has 0.
         */
        public int stop;
    }

    public static class PicBean {
        public int id;
        public String act_seckill_pic;
        public String act_bargain_pic;
        public String act_combination_pic;
    }

}
