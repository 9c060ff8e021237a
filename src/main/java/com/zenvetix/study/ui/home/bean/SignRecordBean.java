/*
 * Holds the check-in history as a list of RecordData that BaseVo fills through elementType() and
 * setDataList(); each record has a title, a time kept as text and an int reward.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Check-in history (/user/sign/log).
 */
public class SignRecordBean extends BaseVo {

    private List<RecordData> data;

    @Override
    public Class<?> elementType() {
        return RecordData.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<RecordData>) data;
    }

    public List<RecordData> getData() {
        return data;
    }

    /**
     * add_time stays a string, so any date ordering or formatting is left to the reader.
     */
    public static class RecordData implements Serializable {

        private String title;
        private String add_time;
        private int reward;

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getReward() {
            return reward;
        }
    }
}
