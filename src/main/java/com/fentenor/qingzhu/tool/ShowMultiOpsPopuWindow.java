/*
 * Popup listing option strings in a vertical RecyclerView with a cancel button below. The
 * constructor stores the list, then init creates the MultiOpsAdapter, attaches it and hands it the
 * data, so the options are in place once the popup is built. listen makes the cancel button close
 * the popup. Clicks on an option go to whatever OnItemClickListener is later given to
 * setClickListener, which forwards it to the adapter.
 */
package com.fentenor.qingzhu.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.OnItemClickListener;
import com.fentenor.qingzhu.tool.popadapter.MultiOpsAdapter;
import com.jalvino.utils.pop.BasePopuWindow;
import com.jalvino.utils.proxy.ClickProxy;

import java.util.List;

public class ShowMultiOpsPopuWindow extends BasePopuWindow {

    private static final String TAG = "ShowMultiOpsPopuWindow";
    RecyclerView recyle_ops;
    TextView tv_cancle;

    /**
     * The listener is handed straight to multiOpsAdapter, which init creates, so this works only
     * after construction.
     */
    public void setClickListener(OnItemClickListener<String> clickListener) {
        this.clickListener = clickListener;


        multiOpsAdapter.setOnItemClickListener(clickListener);
    }

    OnItemClickListener<String> clickListener;

    private  List<String> data;

    public ShowMultiOpsPopuWindow(Context context, LayoutInflater inflater, List<String> data) {
        super(context, inflater, R.layout.pop_multi_ops, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.drawable.pop_fillter_shadow_bg, true);
        this.context=context;
        // data is stored before init runs, because init passes it to the adapter.
        this.data=data;
        init();
        listen();


    }

    MultiOpsAdapter multiOpsAdapter;
    void init() {
        recyle_ops=(RecyclerView) root.findViewById(R.id.recyle_ops);
        tv_cancle=(TextView) root.findViewById(R.id.tv_cancle);


        multiOpsAdapter=new MultiOpsAdapter();

        recyle_ops.setLayoutManager(new LinearLayoutManager(root.getContext()));
        recyle_ops.setAdapter(multiOpsAdapter);
        multiOpsAdapter.setData(data);
        multiOpsAdapter.notifyDataSetChangedOnIdle();

    }

    void listen(){


        tv_cancle.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        }));
    }

}
