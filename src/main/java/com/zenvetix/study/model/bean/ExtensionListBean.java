/*
 * Holds one page of people the user brought in, built through elementType() and passed whole into
 * data by setDataList(). Each row keeps avatar, nickname, time and amount as strings.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * People the user brought in (/user/spread_people).
 */
public class ExtensionListBean extends BaseVo {

    public List<DataBean> data;

    @Override
    public Class<?> elementType() {
        return DataBean.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<DataBean>) data;
    }

    public static class DataBean implements Serializable {

        private String avatar;
        private String nickname;
        private String time;
        /**
         * Amount is text, so any sum or comparison needs parsing first.
         */
        private String amount;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
