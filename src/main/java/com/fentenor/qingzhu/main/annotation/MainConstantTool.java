/*
 * Annotation type grouping four zero-based int constants, FRAG_1=0 through FRAG_4=3.
 */
package com.fentenor.qingzhu.main.annotation;

public @interface MainConstantTool {
    int FRAG_1=0;
    int FRAG_2=1;
    int FRAG_3=2;
    int FRAG_4=3;
}
