/*
 * Receives the item index LoopView stores once the wheel settles on a row.
 */
package com.fentenor.qingzhu.user.view.wheelview;

/**
 * 滚轮停下后回调当前选中的位置.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
