package com.zenvetix.study.ui.live.view;

/**
 * One drop of a WaterFlake: the text it shows.
 */
public class WaterModel {
    private String content;

    public WaterModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
