/*
 * Marks an activity or fragment class with its layout resource id.
 */
package com.jalvino.utils.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局注入: the base activity / fragment reads getLayout() from its own class at runtime and
 * sets it as the content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutInject {
    /**
     * The layout resource id. Runtime retention keeps it readable through reflection.
     */
    int getLayout();
}
