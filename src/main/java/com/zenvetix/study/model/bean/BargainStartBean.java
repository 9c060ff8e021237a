/*
 * Holds only the join_id of a bargain join.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

public class BargainStartBean extends BaseVo {

    /**
     * join_id : 11
     */

    public int join_id;
}
