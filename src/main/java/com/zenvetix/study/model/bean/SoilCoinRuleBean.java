package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class SoilCoinRuleBean extends BaseVo {

    /**
     * rule holds HTML markup, as the sample below shows, so it is meant to be rendered as HTML
     * rather than plain text.
     */
    public String rule;

    /*
            status = true
            rule = <p><span style="color: rgb(224, 62, 45);">111</span></p>
         */
}
