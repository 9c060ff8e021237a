package com.zenvetix.study.model.bean;

import java.io.Serializable;

/**
 * Rows of the small-video strip, as VideoMinAdapter shows them.
 */
public class VideominBean {

    public static class DataBean implements Serializable {

        private String title;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
