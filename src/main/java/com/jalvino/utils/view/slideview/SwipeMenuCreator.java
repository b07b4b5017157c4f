/*
 * Single-method callback contract: an implementer receives a SwipeMenu and acts on it in create.
 */
package com.jalvino.utils.view.slideview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
