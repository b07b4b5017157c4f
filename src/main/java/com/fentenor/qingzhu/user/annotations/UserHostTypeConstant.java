/*
 * Three int codes, 0 to 2, for the list kinds noted beside them.
 */
package com.fentenor.qingzhu.user.annotations;

public @interface UserHostTypeConstant {
    int TAG_TYPE_0 = 0; // 我关注的
    int TAG_TYPE_1 = 1; // 关注我的
    int TAG_TYPE_2 = 2; // 最新入驻
}
