/*
 * Holds one content item as a plain data holder: identity and text fields, public counters, the
 * viewer's own flags, and nested author, recommendation and reward objects. Only like_num,
 * comment_num, the like, collect, dislike and follow flags and charge_num have setters, so a
 * screen can update them in place after an action without reloading. Every other field has just a
 * getter. No field gets a default here, so an absent int reads 0 and an absent object or list
 * reads null.
 */
package com.zenvetix.study.ui.home.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * One content item (article, audio, video or small video) with its counters and the
 * viewer's state: the reply of /info/detail and of /video/one.
 */
public class ArticleDetailBean extends BaseVo {

    private int id;
    private int uid;
    private int cate_id;
    private String title;
    private String content;
    private String cover;
    private String url;
    private String create_time;
    /**
     * like_num and comment_num can be changed locally through their setters; share_num has no
     * setter and only changes when the object is loaded again.
     */
    private int like_num;
    private int comment_num;
    private int share_num;
    /**
     * Viewer flags are held as ints rather than booleans; is_like, is_collect, is_dislike and
     * is_follow each have a setter so a tap can be reflected without a reload.
     */
    private int is_like;
    private int is_collect;
    private int is_dislike;
    private int is_follow;

    /**
     * Price to keep watching; 0 once paid or free.
     */
    private int charge_num;

    /**
     * 0 when the item has no vote attached.
     */
    private int vote_id;

    private int question_id;
    private int log_id;
    private UserBean user;
    /**
     * Null when absent, because nothing here defaults it to an empty list.
     */
    private List<RecommendBean> recommend;
    /**
     * Null when the reply has no reward block, and its reward list can in turn be null, so two
     * checks are needed before reading the steps.
     */
    private RewardInfoBean reward_info;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getShare_num() {
        return share_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_dislike() {
        return is_dislike;
    }

    public void setIs_dislike(int is_dislike) {
        this.is_dislike = is_dislike;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getCharge_num() {
        return charge_num;
    }

    /**
     * The only way the price changes after loading; writing 0 here puts the item into the paid or
     * free state described on the field.
     */
    public void setCharge_num(int charge_num) {
        this.charge_num = charge_num;
    }

    public int getVote_id() {
        return vote_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getLog_id() {
        return log_id;
    }

    public UserBean getUser() {
        return user;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public RewardInfoBean getReward_info() {
        return reward_info;
    }

    /**
     * Reward steps for reading or watching this item.
     */
    public static class RewardInfoBean implements Serializable {

        private List<RewardBean> reward;

        public List<RewardBean> getReward() {
            return reward;
        }
    }
}
