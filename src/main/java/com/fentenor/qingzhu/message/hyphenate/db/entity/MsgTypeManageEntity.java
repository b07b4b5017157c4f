/*
 * Room row for a message type, keyed by an int id, with a unique index on type so no two rows can
 * share a type string. The nested enum supplies the names stored in type.
 */
package com.fentenor.qingzhu.message.hyphenate.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 表 em_msg_type：消息类型（type 唯一），例如赞和评论通知 PRAISECOMMENT
 */
@Entity(tableName = "em_msg_type", indices = {@Index(value = {"type"}, unique = true)})
public class MsgTypeManageEntity {
    // There is no autoGenerate, so the caller chooses the id; two rows left at 0 collide on the
    // key.
    @PrimaryKey
    private int id;
    private String type;
    private String extField;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    /**
     * 存进 type 列的名字（name()），也用作自定义消息的 event
     */
    public enum msgType {
        PRAISECOMMENT
    }
}
