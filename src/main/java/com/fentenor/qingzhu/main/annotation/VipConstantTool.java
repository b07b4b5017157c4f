/*
 * Annotation type grouping three int constants, VIP_0 to VIP_2, each equal to its suffix.
 */
package com.fentenor.qingzhu.main.annotation;

public @interface VipConstantTool {
    int VIP_0=0;
    int VIP_1=1;
    int VIP_2=2;
}
