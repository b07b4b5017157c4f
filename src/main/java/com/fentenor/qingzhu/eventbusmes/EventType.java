/*
 * Names the kinds of event an EventMessage can carry; each constant is only a tag and holds no
 * data.
 */
package com.fentenor.qingzhu.eventbusmes;

public enum EventType {
    GENDER,
    LOGIN_OUT,
    UPDATE_USER_INFO,
    DOWNLOAD_APK_OK, //APK下载完成
    DELETE_PIC_FILE,//删除照片文件
    GET_MESSAGE_NUM, //获取消息数量
    UPDATE_MESSAGE_NUM,
    DOWNLOAD_APK,//APK下载中
    CLASS_HOUR_LIST_UPDATE,
    NET_ERROR,
    MESSAGE_READED,//消息已读
    FINISH_LIVING, //直播结束
    CHANGE_PAGE
}
