/*
 * Plain data holder with four public string fields: title, messageurl, content and time.
 */
package com.fentenor.qingzhu.message.module;

public class MessgeModule {
    public String title;
    public String messageurl;
    public String content;
    public String time;
}
