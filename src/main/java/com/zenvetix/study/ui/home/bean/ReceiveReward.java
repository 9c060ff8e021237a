/*
 * Reward summary RewardDialog shows: amount, today's received count and limit.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

public class ReceiveReward extends BaseVo {

    public String amount;
    public String pre_receive_num;
    public String day_limit_num;
}
