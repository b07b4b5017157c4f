/*
 * Two int constants, 0 and 1, separating the two tag kinds noted beside them.
 */
package com.fentenor.qingzhu.user.annotations;

public @interface TagTypeConstant {
    public static final int TAG_TYPE_0 = 0; // 用户标签
    public static final int TAG_TYPE_1 = 1; // 用户爱好
}
