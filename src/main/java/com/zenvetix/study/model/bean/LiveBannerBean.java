package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Banners of the live tab (/user/live/banner).
 */
public class LiveBannerBean extends BaseVo {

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

        private String banner;
        private int live_id;

        public String getBanner() {
            return banner;
        }

        public int getLive_id() {
            return live_id;
        }
    }
}
