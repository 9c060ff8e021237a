/*
 * Carries the balance as the server's text, so no rounding or number parsing happens here.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * The user's balance (/user/info/balance).
 */
public class BalanceBean extends BaseVo {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
