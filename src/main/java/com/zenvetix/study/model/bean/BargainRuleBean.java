/*
 * Holds a banner image path and the rule text, which the sample shows as HTML.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class BargainRuleBean extends BaseVo {

    /**
     * banner :
     * rule : <p>砍价规则</p>
     */

    public String banner;
    public String rule;
}
