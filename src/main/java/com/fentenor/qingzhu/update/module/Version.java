/*
 * Holds the version record the update check receives: the latest versionCode, the limitCode below
 * which updating is required, the package url, HTML notes and a launch video url. It is read-only
 * and Serializable.
 */
package com.fentenor.qingzhu.update.module;

import java.io.Serializable;

/**
 * 版本信息（接口 data.info.userVersionEntity）
 */
public class Version implements Serializable {
    // 最新版本号
    private int versionCode;
    // 低于此版本号必须更新
    private int limitCode;
    // 安装包地址
    private String url;
    // 更新说明（HTML）
    private String content;
    // 启动视频地址
    private String videoUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getLimitCode() {
        return limitCode;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
