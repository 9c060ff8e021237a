/*
 * Saves a List<Reason> as Gson JSON under a key in the private "mydata" preferences file and reads
 * it back the same way.
 */
package com.zenvetix.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetix.study.model.bean.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:本地存储集合工具类
 */

public class SPUtils {

    public static  void putList(Context context,String key, List<Reason> data)
    {
        // A null or empty list returns before any write, so the list saved earlier under key stays
        // and getList still returns it.
        if (data == null || data.size()<=0)
        {
            return;
        }
        String json = new Gson().toJson(data);
        SharedPreferences sp   = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // remove() drops only this key; other keys in "mydata" stay as they are.
        edit.remove(key);
        edit.putString(key, json);
        // commit writes synchronously on the calling thread; its success flag is ignored.
        edit.commit();
    }
    public static List<Reason> getList(Context context,String key)
    {
        List<Reason> list = new ArrayList<Reason>();
        SharedPreferences sp   = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        String string = sp.getString(key, null);
        // A key that was never saved yields an empty ArrayList rather than null.
        if (string==null) {
            return  list;
        }
        list = new Gson().fromJson(string,new TypeToken<List<Reason>>(){}.getType());
        return  list;
    }
}
