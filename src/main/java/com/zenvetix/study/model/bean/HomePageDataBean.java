/*
 * Collects everything the home page shows in one reply: a banner carousel, one small banner with
 * its type, a menu, an audio list and the unread message count. Banner and menu items pair an int
 * type with a string value, so what a tap opens depends on reading the two together. No field has
 * a setter, so everything stays as loaded.
 */
package com.zenvetix.study.model.bean;

import com.zenvetix.study.net.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * Home page (/info/index): banners, menu, audio list and the unread message count.
 */
public class HomePageDataBean extends BaseVo {

    private List<BannerBean> banner;
    /**
     * A single image whose link kind is given by little_banner_type; no mapping of that number is
     * defined here.
     */
    private String little_banner;
    private int little_banner_type;
    private List<MenuBean> menu;
    private List<AudioListBean> audio_list;
    private int msg_num;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public String getLittle_banner() {
        return little_banner;
    }

    public int getLittle_banner_type() {
        return little_banner_type;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    public List<AudioListBean> getAudio_list() {
        return audio_list;
    }

    public int getMsg_num() {
        return msg_num;
    }

    /**
     * For types 1 to 4, value holds an id that must be parsed from text, and for type 5 it holds
     * an address; for example, type 2 with value "15" points at video 15.
     */
    public static class BannerBean implements Serializable {

        private String name;
        private String pic;

        /**
         * 1 live, 2 video, 3 audio, 4 article, 5 web page.
         */
        private int type;

        /**
         * The target id or address, as text.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Only type 0 has a documented meaning for value; for other types this class defines none.
     */
    public static class MenuBean implements Serializable {

        private String name;
        private String image;
        private int type;

        /**
         * The category id for type 0, as text.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * An audio item; id is what identifies it, and view_num is a plain count.
     */
    public static class AudioListBean implements Serializable {

        private int id;
        private String title;
        private String cover;
        private int view_num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public int getView_num() {
            return view_num;
        }
    }
}
