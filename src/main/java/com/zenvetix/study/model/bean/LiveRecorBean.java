/*
 * Holds a list of recorded live sessions. Each DataBean keeps private fields behind getters and
 * setters, and the overrides store the incoming list as DataBean elements after an unchecked cast.
 * Setters store values unchanged, with no range checks.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

public class LiveRecorBean extends BaseVo {
    @Override
    public void setDataList(List<?> data) {
        this.data = (List<DataBean>) data;
    }

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    public List<DataBean> data;

    public static class DataBean {

        /**
         * "id":99,"start_time":"2020-10-21 14:02:38","title":"微信鉴权总结伟大的小程序4","view_num":"0","is_hidden":0,"duration":"00:14:11","playback_charge":2000,"status":1
         */

        private int id;
        /**
         * Time kept as the string sent; nothing here parses it.
         */
        private String start_time;
        private String title;
        private int view_num;
        /**
         * Not in the sample above; it stays null until set.
         */
        private String image;
        private int is_hidden;//是否隐藏0显示1隐藏
        /**
         * Kept as text such as "00:14:11"; in seconds that is 14 × 60 + 11 = 851, and the
         * conversion is left to callers.
         */
        private String duration;//视频录制时间
        private int playback_charge;//回放频道
        private int status;//是否转码,1是,0不是
        /**
         * Separate from playback_charge; the sample has playback_charge 2000 and no back_amount,
         * which defaults to 0.0 when never set.
         */
        private double back_amount;//回放费用

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getPlayback_charge() {
            return playback_charge;
        }

        public void setPlayback_charge(int playback_charge) {
            this.playback_charge = playback_charge;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getBack_amount() {
            return back_amount;
        }

        public void setBack_amount(double back_amount) {
            this.back_amount = back_amount;
        }
    }

}
