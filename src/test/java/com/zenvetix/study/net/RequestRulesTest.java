/*
 * Plain JUnit tests of RequestParams, of WrapperNetWorker.sortMap and of BaseVo.parseDataVo, none
 * of which needs Android or the backend. They pin how parameters are dropped, stamped and ordered,
 * and how a reply's data becomes a bean, whether it is an object, an array, empty or null.
 */
package com.zenvetix.study.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvetix.study.model.bean.CodeBean;
import com.zenvetix.study.model.bean.CouponBean;
import com.zenvetix.study.model.bean.HotWordsBean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The request rules every call rests on, and the parsing of a reply's data into its bean. */
public class RequestRulesTest {

    @Test
    public void putWithoutEmptyLeavesOutNullBlankAndMinusOne() {
        // putWithoutEmpty drops null, blank and -1 but keeps 0; getNull returns only the keys that
        // were put, in insertion order, with no timestamp.
        LinkedHashMap<String, Serializable> map = new RequestParams()
                .putWithoutEmpty("a", null)
                .putWithoutEmpty("b", "  ")
                .putWithoutEmpty("c", -1)
                .putWithoutEmpty("d", 0)
                .putWithoutEmpty("e", "x")
                .getNull();
        assertEquals("[d, e]", map.keySet().toString());
    }

    @Test
    public void getAddsTheTimestampInSeconds() {
        // Reading the clock in seconds before and after the call brackets the timestamp that get()
        // adds as a String.
        long before = System.currentTimeMillis() / 1000;
        Serializable stamp = new RequestParams().put("page", 1).get().get("timestamp");
        long after = System.currentTimeMillis() / 1000;
        long seconds = Long.parseLong((String) stamp);
        assertTrue(before <= seconds && seconds <= after);
    }

    @Test
    public void sortMapOrdersByKeyCaseSensitivelyAndKeepsTheMap() {
        LinkedHashMap<String, Serializable> map = new RequestParams().put("b", 2).put("a", 1).put("Zed", 3).getNull();
        StringBuilder order = new StringBuilder();
        // sortMap yields the entries in String order, where uppercase comes before lowercase, so
        // "Zed" comes before "a".
        for (Map.Entry<String, Serializable> entry : WrapperNetWorker.sortMap(map)) {
            order.append(entry.getKey()).append(entry.getValue()).append(' ');
        }
        assertEquals("Zed3 a1 b2 ", order.toString());
        // The map passed in keeps its own insertion order after sorting.
        assertEquals("[b, a, Zed]", map.keySet().toString());
    }

    @Test
    public void objectDataFillsTheBean() {
        // A JSON object fills the bean's fields, including the nested token object.
        BaseVo vo = BaseVo.parseDataVo("{\"token\":{\"token\":\"t1\",\"expires_time\":5},\"openid\":\"o1\"}", CodeBean.class);
        CodeBean bean = (CodeBean) vo;
        assertEquals("t1", bean.token.token);
        assertEquals("o1", bean.openid);
    }

    @Test
    public void listDataGoesThroughSetDataListAsTheElementType() {
        // A JSON array becomes the bean's data list; CouponBean gets objects, and HotWordsBean
        // gets plain strings.
        CouponBean coupons = (CouponBean) BaseVo.parseDataVo("[{\"id\":3,\"title\":\"c\"},{\"id\":4}]", CouponBean.class);
        assertEquals(2, coupons.data.size());
        assertEquals(3, coupons.data.get(0).id);
        assertEquals("c", coupons.data.get(0).title);

        HotWordsBean words = (HotWordsBean) BaseVo.parseDataVo("[\"java\",\"art\"]", HotWordsBean.class);
        List<String> list = words.data;
        assertEquals("art", list.get(1));
    }

    @Test
    public void emptyOrNullDataGivesAnEmptyBean() {
        // "null" still yields a bean object, and "" yields one whose fields are left null.
        assertFalse(BaseVo.parseDataVo("null", CodeBean.class) == null);
        assertEquals(null, ((CodeBean) BaseVo.parseDataVo("", CodeBean.class)).openid);
    }
}
