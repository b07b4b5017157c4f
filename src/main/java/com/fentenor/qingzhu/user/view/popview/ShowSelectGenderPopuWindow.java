/*
 * Shows a popup with five gender-role tags in a flex-layout RecyclerView through
 * RecycleGenderAdapter, so the user can pick one and confirm. The constructor calls init, which
 * fills the adapter from getString, and then listen, which wires the close and confirm views.
 * setDefault preselects a tag. Confirm reports the selected text to the PopClickListener and
 * closes the popup only after a real selection; otherwise it shows a toast and stays open.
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

public class ShowSelectGenderPopuWindow extends BasePopuWindow {
    private static final String TAG = "ShowSelectGenderPopuWindow";

    private PopClickListener clickListener;
    RecyclerView recycl_qingxutags;
    public void setClickListener(PopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    ImageView image_close;
    TextView tv_confirm;

    public ShowSelectGenderPopuWindow(Context context, LayoutInflater mInflater) {
        super(context, mInflater, R.layout.pop_select_gender, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,R.drawable.white_top_radius_bg, false);
        this.context = context;
        init();
        listen();
    }

    RecycleGenderAdapter filterListAdapter;
    void init() {
        image_close = root.findViewById(R.id.image_close);
        recycl_qingxutags = root.findViewById(R.id.recycl_qingxutags);
        tv_confirm = root.findViewById(R.id.tv_confirm);

        filterListAdapter = new RecycleGenderAdapter();
        recycl_qingxutags.setLayoutManager(ViewUtils.getFlexManager(context));
        recycl_qingxutags.setAdapter(filterListAdapter);
        filterListAdapter.updateRecycler(getString());

    }


    public void setDefault(String text) {
        // The null check lets this be called safely even before the adapter exists.
        if (filterListAdapter!=null)
            filterListAdapter.setDefault(text);

    }
    List<String> getString() {
        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        list.add("CD");
        list.add("MtF");
        list.add("FtM");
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
                // The else goes with the inner if. With no listener set, the click does nothing:
                // there is no toast and the popup stays open.
                if (clickListener != null)
                    if (!" ".equals(filterListAdapter.getSelectText())) {
                        clickListener.confirm(filterListAdapter.getSelectText());
                        cancel();
                    } else
                        Toasts.show("请选择情趣角色");
            }
        });

    }
}
