/*
 * Holds the signed-in user's profile as Gson parses it from the reply's data object, matching each
 * JSON key to the field of exactly the same snake_case name. The editable profile fields have
 * setters, so the object can be changed in place after an edit. Identity, level, anchor flag and
 * wallet figures have getters only, so they change only when a fresh reply is parsed.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

/**
 * The signed-in user's profile (/user/info), also kept in Hawk as "userinfobean".
 */
public class UserInfoBean extends BaseVo {

    /**
     * uid, like every int field here, stays 0 when the reply has no such key.
     */
    private int uid;
    private String sn;
    private String phone;
    private String nickname;
    private String avatar;
    private int sex;
    private String signature;
    private String province;
    private String city;

    /**
     * 1 to 6.
     */
    private int level;

    private int is_anchor;

    /**
     * 1 once real-name checked.
     */
    private int check_real;

    /**
     * Balance is kept as the string the server sent, so its formatting and decimals pass through
     * unchanged; integral and coupon_num are plain ints.
     */
    private String balance;
    private int integral;
    private int coupon_num;

    public int getUid() {
        return uid;
    }

    public String getSn() {
        return sn;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLevel() {
        return level;
    }

    public int getIs_anchor() {
        return is_anchor;
    }

    public int getCheck_real() {
        return check_real;
    }

    public void setCheck_real(int check_real) {
        this.check_real = check_real;
    }

    public String getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public int getCoupon_num() {
        return coupon_num;
    }
}
