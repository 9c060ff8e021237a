/*
 * Holds one agreement entry: its type, a link_type such as h5, and its value.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class AgreementBean extends BaseVo {

    /**
     * type : 1
     * link_type : h5
     * value :
     */

    public String type;
    public String link_type;
    public String value;
}
