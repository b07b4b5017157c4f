/*
 * Annotation type grouping int constants INTER_1 to INTER_6, valued one to six.
 */
package com.fentenor.qingzhu.main.annotation;

public @interface InterConstantTool {
    int INTER_1=1;
    int INTER_2=2;
    int INTER_3=3;
    int INTER_4=4;
    int INTER_5=5;
    int INTER_6=6;
}
