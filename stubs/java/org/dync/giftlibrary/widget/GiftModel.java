package org.dync.giftlibrary.widget;

/**
 * Stand-in for the gift library's gift entry (not served by any registry): who sent which gift how
 * many times, with fluent setters.
 */
public class GiftModel {
    private String giftId;
    private String giftName;
    private int giftCount;
    private String giftPic;
    private String sendUserId;
    private String sendUserName;
    private String sendUserPic;
    private long sendGiftTime;
    private boolean currentStart;
    private int sn;

    public String getGiftId() {
        return giftId;
    }

    public GiftModel setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public GiftModel setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public GiftModel setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public GiftModel setGiftPic(String giftPic) {
        this.giftPic = giftPic;
        return this;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public GiftModel setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
        return this;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public GiftModel setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
        return this;
    }

    public String getSendUserPic() {
        return sendUserPic;
    }

    public GiftModel setSendUserPic(String sendUserPic) {
        this.sendUserPic = sendUserPic;
        return this;
    }

    public GiftModel setSendGiftTime(long sendGiftTime) {
        this.sendGiftTime = sendGiftTime;
        return this;
    }

    public GiftModel setCurrentStart(boolean currentStart) {
        this.currentStart = currentStart;
        return this;
    }

    public GiftModel setSn(int sn) {
        this.sn = sn;
        return this;
    }
}
