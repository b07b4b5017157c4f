/*
 * Five string constants whose values are Chinese words rather than numeric codes, so any
 * comparison against them is an exact text match.
 */
package com.fentenor.qingzhu.user.annotations;

public @interface UserListTypeConstant {
    public static final String USERLIST_TYPE_0 = "好友";
    public static final String USERLIST_TYPE_1 = "关注";
    public static final String USERLIST_TYPE_2 = "粉丝";
    public static final String USERLIST_TYPE_3 = "群组";
    public static final String USERLIST_TYPE_4 = "黑名单";
}
