/*
 * Annotation type whose only members are int constants one through six.
 */
package com.fentenor.qingzhu.main.annotation;

public @interface AccessConstantTool {
    int ACCESS_1=1;
    int ACCESS_2=2;
    int ACCESS_3=3;
    int ACCESS_4=4;
    int ACCESS_5=5;
    int ACCESS_6=6;
}
