/*
 * Links the contact list's letter sidebar to its RecyclerView. setupWithRecyclerView must be
 * called first; until then every touch handler returns early. Down and move events both show the
 * touched letter and jump the list to the first row whose nickname equals that letter. The up
 * event only hides the header and leaves the list where it stopped.
 */
package com.fentenor.qingzhu.message.hyphenate.contact.presenter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.base.module.BaseData;
import com.fentenor.qingzhu.message.hyphenate.contact.adapter.ContactList2ContainsAdapter;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.List;

/**
 * 好友列表的字母侧栏：按住某个字母时在 floatingHeader 里显示它，并把列表滚到该字母的分组
 * （分组行的 nickname 就是字母，见 DataUtil.makeGroup）；松手时隐藏 floatingHeader。
 */
public class QingzhuSideBarPresenter implements EaseSidebar.OnTouchEventListener {
    private RecyclerView recyclerView;
    private ContactList2ContainsAdapter adapter;
    private TextView floatingHeader;

    public void setupWithRecyclerView(RecyclerView recyclerView, ContactList2ContainsAdapter adapter, TextView floatingHeader) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.floatingHeader = floatingHeader;
    }

    @Override
    public void onActionDown(MotionEvent event, String pointer) {
        // Down and move do the same work, so dragging across the letters keeps the list in step.
        showFloatingHeader(pointer);
        moveToGroup(pointer);
    }

    @Override
    public void onActionMove(MotionEvent event, String pointer) {
        showFloatingHeader(pointer);
        moveToGroup(pointer);
    }

    @Override
    public void onActionUp(MotionEvent event) {
        if (floatingHeader != null) {
            floatingHeader.setVisibility(View.GONE);
        }
    }

    private void showFloatingHeader(String pointer) {
        // An empty pointer leaves the header as it was.
        if (floatingHeader == null || TextUtils.isEmpty(pointer)) {
            return;
        }
        floatingHeader.setText(pointer);
        floatingHeader.setVisibility(View.VISIBLE);
    }

    private void moveToGroup(String pointer) {
        if (recyclerView == null || adapter == null || TextUtils.isEmpty(pointer)) {
            return;
        }
        // Reads the adapter's rows directly and stops at the first match.
        List<BaseData> groups = adapter.mDataList;
        for (int i = 0; i < groups.size(); i++) {
            // Uses a linear search: with rows [A, Amy, B, Bob], pointer B matches index 2.
            if (pointer.equals(groups.get(i).getNickname())) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // scrollToPositionWithOffset(i, 0) puts the matched row at the top of the list.
                // scrollToPosition may only scroll far enough to make it visible.
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                // A letter with no matching row leaves the list where it is.
                return;
            }
        }
    }
}
