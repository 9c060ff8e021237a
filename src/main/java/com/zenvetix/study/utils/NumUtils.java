/*
 * Formats a count for display: 10000–999999 as one-decimal 万 (12345 → "1.2万"), up to 99999999 as
 * whole 万 by integer division (1234567 → "123万"), above that as one-decimal 亿; smaller and
 * negative numbers print unchanged.
 */
package com.zenvetix.study.utils;

import java.text.DecimalFormat;

public class NumUtils {

    public static String numberFilter(int number) {

        if (number > 9999 && number <= 999999) {

            DecimalFormat fnum = new DecimalFormat("##.#");

            return fnum.format(number / 10000f) + "万";

        } else if (number > 999999 && number <= 99999999) {

            return number / 10000 + "万";

        } else if (number > 99999999) {

            DecimalFormat fnum = new DecimalFormat("##.#");

            return fnum.format(number / 100000000f) + "亿";

        }

        return number + "";

    }
}
