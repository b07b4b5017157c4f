/*
 * Holds four int codes, 0 to 3, as constants declared inside an annotation type.
 */
package com.fentenor.qingzhu.user.annotations;

public @interface PaiHangBangTypeConstant {
    int PAIHANG_TYPE_0 = 0;
    int PAIHANG_TYPE_1 = 1;
    int PAIHANG_TYPE_2 = 2;
    int PAIHANG_TYPE_3 = 3;
}
