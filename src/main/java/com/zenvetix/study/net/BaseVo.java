package com.zenvetix.study.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * A reply's "data" as a bean. Beans whose data is a list override elementType() and
 * setDataList(List); the others are filled field by field from the object.
 */
public class BaseVo implements Serializable {

    public static BaseVo parseDataVo(String json, Class<? extends BaseVo> cls) {
        Gson gson = new Gson();
        String data = json == null ? "" : json.trim();
        if (data.startsWith("[")) {
            BaseVo vo = gson.fromJson("{}", cls);
            Class<?> type = vo.elementType();
            vo.setDataList(gson.fromJson(data, type == null ? List.class
                    : TypeToken.getParameterized(List.class, type).getType()));
            return vo;
        }
        return gson.fromJson(data.startsWith("{") ? data : "{}", cls);
    }

    /** The element class of a list reply; null keeps the elements as plain JSON values. */
    public Class<?> elementType() {
        return null;
    }

    public void setDataList(List<?> data) {
    }
}
