/*
 * Holds one "about me" entry. Gson fills it from the server response and Room stores it as a
 * qz_about_me row keyed by userid, so each user has at most one row. The public fields and the
 * private fields with accessors are all columns except uuid, which is marked @Ignore and lives
 * only in memory. The unread and read counters sit on the same row as the latest entry's content.
 */
package com.fentenor.qingzhu.message.hyphenate.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 赞和评论（与我相关）：接口 userPraiseAndReplyList 的条目（Gson 按字段名取值），同时是表 qz_about_me 的实体，
 * 每个用户一行，存最新一条和未读/已读数（列见 AppDatabase_Impl / AboutMeModuleDao_Impl）。
 */
@Entity(tableName = "qz_about_me")
public class AboutMeModule {
    /**
     * These public fields have no accessors, so Room and Gson read and write them directly.
     */
    public String name;
    public String time;
    public String rightImage;
    private String resultId;
    private String nickName;
    private String userlogo;
    private String images;
    private String video;
    private int type;
    private String content;
    private long bothTime;
    private String timeStamp;
    /**
     * The key must be non-null, and a second row with the same userid conflicts with the first.
     */
    @PrimaryKey
    @NonNull
    private String userid;
    private int unReadedNum;
    private int hasReadedNum;
    private int isread;

    // 只来自接口，不存表
    @Ignore
    private String uuid;

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBothTime() {
        return bothTime;
    }

    public void setBothTime(long bothTime) {
        this.bothTime = bothTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getUnReadedNum() {
        return unReadedNum;
    }

    public void setUnReadedNum(int unReadedNum) {
        this.unReadedNum = unReadedNum;
    }

    public int getHasReadedNum() {
        return hasReadedNum;
    }

    public void setHasReadedNum(int hasReadedNum) {
        this.hasReadedNum = hasReadedNum;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    /**
     * There is no setter, so uuid gets a value only by direct field filling such as Gson's; an
     * object created with new keeps null here.
     */
    public String getUuid() {
        return uuid;
    }
}
