/*
 * Callback for a tapped list item, which receives the item and its position.
 */
package com.fentenor.qingzhu.base;

/**
 * 列表条目点击
 */
public interface OnItemClickListener<T> {

    void onItemClick(T data, int position);
}
