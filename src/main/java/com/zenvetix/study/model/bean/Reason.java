package com.zenvetix.study.model.bean;

import java.io.Serializable;

/**
 * A message paired with a selection flag, both set by the only constructor; it is Serializable, so
 * instances can go through Java serialization.
 */
public class Reason implements Serializable {
    public String message;
    public boolean isCheck;//选中

    public Reason(String message, boolean isCheck) {
        this.message = message;
        this.isCheck = isCheck;
    }

    @Override
    public String toString() {
        return "Reason{" +
                "message='" + message + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
