package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.util.List;

/**
 * Message categories (/user/msg/index): the first three are shown as fixed entries.
 */
public class MsgBean extends BaseVo {

    private List<MsgInfo> data;

    @Override
    public Class<?> elementType() {
        return MsgInfo.class;
    }

    @Override
    public void setDataList(List<?> data) {
        // Unchecked: BaseVo fills the list with elements of elementType().
        this.data = (List<MsgInfo>) data;
    }

    public List<MsgInfo> getData() {
        return data;
    }
}
