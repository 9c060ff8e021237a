package com.zenvetix.study.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /** The value rounded half-up to the given number of decimal places. */
    public static double round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
