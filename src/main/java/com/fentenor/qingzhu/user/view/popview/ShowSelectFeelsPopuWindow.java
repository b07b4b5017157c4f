/*
 * Shows a popup with three relationship-status tags in a flex-layout RecyclerView, driven by
 * RecycleGenderAdapter, so the user can pick one and confirm. The constructor calls init before
 * listen: init builds the list and attaches the adapter, and the handlers rely on that adapter.
 * setDafault preselects a tag through the adapter. Confirm closes the popup, then passes the
 * adapter's selected text to the PopClickListener, or shows a toast if that text is a single
 * space.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.login.adapter.RecycleGenderAdapter;
import com.fentenor.qingzhu.tool.ViewUtils;
import com.fentenor.qingzhu.user.interfaces.PopClickListener;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

public class ShowSelectFeelsPopuWindow extends BasePopuWindow { private static final String TAG =ShowSelectquXiangRolePopuWindow.class.getSimpleName();

    private PopClickListener clickListener;
    RecyclerView recycl_quxiangtags;
    public void setClickListener(PopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ImageView image_close;
    TextView tv_confirm;

    public ShowSelectFeelsPopuWindow(Context context, LayoutInflater mInflater) {
        super(context, mInflater, R.layout.pop_select_feel, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,R.drawable.white_top_radius_bg, false);
        this.context = context;
        init();
        listen();
    }

    RecycleGenderAdapter filterListAdapter;
    void init() {
        image_close = root.findViewById(R.id.image_close);
        recycl_quxiangtags = root.findViewById(R.id.recycl_quxiangtags);
        tv_confirm = root.findViewById(R.id.tv_confirm);

        filterListAdapter = new RecycleGenderAdapter();
        recycl_quxiangtags.setLayoutManager(ViewUtils.getFlexManager(context));
        recycl_quxiangtags.setAdapter(filterListAdapter);
        // The tags shown are the three strings returned by getString.
        filterListAdapter.updateRecycler(getString());

    }


    public void setDafault(String text) {
        // The constructor always runs init, so filterListAdapter is set here without needing a
        // null check.
        filterListAdapter.setDefault(text);
    }

    List<String> getString() {
        List<String> list = new ArrayList<>();
        list.add("已婚");
        list.add("恋爱中");
        list.add("单身");
        return list;
    }

    void listen() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the selection is checked, so it closes even when the
                // toast asks the user to choose. The else goes with the inner if, so when no
                // listener is set, nothing else happens.
                cancel();
                if (clickListener != null)
                    if (!" ".equals(filterListAdapter.getSelectText()))
                        clickListener.confirm(filterListAdapter.getSelectText());
                    else
                        Toasts.show("请选择取向身份");
            }
        });

    }
}
