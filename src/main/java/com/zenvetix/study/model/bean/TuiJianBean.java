/*
 * Models home page recommendations as four separate lists, one per kind: articles, long videos,
 * short videos and lives. Each list is a top-level field with its own getter; none goes through
 * elementType or setDataList. Three of the item kinds share the nested UserBean. The short video
 * item has no user, and its cover is a single string, while an article's cover is a list.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended items of the home page (/info/list/recommend), one list per kind.
 */
public class TuiJianBean extends BaseVo {

    /**
     * No empty lists are assigned, so each getter returns null for a kind that was never filled.
     * Callers check each list on its own.
     */
    private List<ArticleBean> article;
    private List<VideoBean> video;
    private List<ShortVideoBean> short_video;
    private List<LiveBean> live;

    public List<ArticleBean> getArticle() {
        return article;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public List<ShortVideoBean> getShort_video() {
        return short_video;
    }

    public List<LiveBean> getLive() {
        return live;
    }

    public static class ArticleBean implements Serializable {

        /**
         * info_id is the key on all three content kinds except lives. The live item has no id
         * field at all.
         */
        private int info_id;
        private String title;

        /**
         * One image or three; the row layout follows the count.
         */
        private List<String> cover;

        /**
         * Kept as text; this class does no date parsing.
         */
        private String create_time;
        private UserBean user;

        public int getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the list without checking its size, so a list of 0 or 2 reaches the caller as it
         * is.
         */
        public List<String> getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * A video item. It is the only kind here with comment and follow counts.
     */
    public static class VideoBean implements Serializable {

        private int info_id;
        private String title;
        private String cover;

        /**
         * Seconds.
         */
        private int duration;

        private int view_num;
        private int like_num;
        private int comment_num;
        private int is_follow;
        private UserBean user;

        public int getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        /**
         * Raw seconds. For example, 125 shows as 2:05, from 125 / 60 = 2 and 125 % 60 = 5.
         */
        public int getDuration() {
            return duration;
        }

        public int getView_num() {
            return view_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        /**
         * An int flag with no setter, so a follow change on the screen does not update this
         * object.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * The smallest item kind: an id, a title and one cover string, with no user and no counts.
     */
    public static class ShortVideoBean implements Serializable {

        private int info_id;
        private String title;
        private String cover;

        public int getInfo_id() {
            return info_id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }

    /**
     * A separate class from LiveSearchBean.LiveBean and has no status field. Code cannot tell from
     * this object whether the live is on now.
     */
    public static class LiveBean implements Serializable {

        private String title;
        private String image;
        private int view_num;
        private int like_num;
        /**
         * Null when the reply has no user object, the same as on the article and video items.
         */
        private UserBean user;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getView_num() {
            return view_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public UserBean getUser() {
            return user;
        }
    }

    /**
     * Shared by ArticleBean, VideoBean and LiveBean, so a field added here appears on all three.
     * It is Serializable so each of those items can still be serialized.
     */
    public static class UserBean implements Serializable {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
