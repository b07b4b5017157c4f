/*
 * Holds one system-notice entry. Gson fills it from the server response and Room stores it as a
 * qz_sys_message row keyed by userid, so each user has at most one row. Every field has a getter
 * and a setter and every field is a column; none is ignored. One row carries both the latest
 * notice's details and the unread and read counts.
 */
package com.fentenor.qingzhu.message.hyphenate.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 系统通知：接口 userNoticeList 的条目（Gson 按字段名取值），同时是表 qz_sys_message 的实体，每个用户一行
 * （列见 AppDatabase_Impl / SystemModuleDao_Impl）。
 */
@Entity(tableName = "qz_sys_message")
public class SystemModule {
    private String latestSysMess;
    private int num;
    /**
     * id is a plain column, not the key; the key is userid below.
     */
    private int id;
    private String nid;
    private String title;
    private String userlogo;
    private String content;
    private String url;
    private int type;
    private long bothTime;
    private String timeStamp;
    /**
     * The counters are plain ints, so they stay 0 when the response leaves them out.
     */
    private int unReadedNum;
    private int hasReadedNum;
    /**
     * A non-null primary key, so a notice with a null userid cannot be stored.
     */
    @PrimaryKey
    @NonNull
    private String userid;

    public String getLatestSysMess() {
        return latestSysMess;
    }

    public void setLatestSysMess(String latestSysMess) {
        this.latestSysMess = latestSysMess;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserlogo() {
        return userlogo;
    }

    public void setUserlogo(String userlogo) {
        this.userlogo = userlogo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
