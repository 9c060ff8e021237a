package com.zenvetix.study.ui.home.bean;

import java.io.Serializable;

/**
 * One step of the reading/watching reward: time is the seconds needed to earn it.
 */
public class RewardBean implements Serializable {

    private int time;

    public int getTime() {
        return time;
    }
}
