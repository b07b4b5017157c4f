/*
 * Shows a bottom share popup from the pop_share layout, full width and as tall as its content.
 * init looks up the cancel text and listen makes a tap on it dismiss the popup, so init must run
 * first.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.pop.BasePopuWindow;

public class ShowSharePopuWindow extends BasePopuWindow {

    private static final String TAG = "ShowSharePopuWindow";


    TextView tv_cancle;


    public ShowSharePopuWindow(Context context, LayoutInflater inflater) {
        super(context, inflater, R.layout.pop_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.drawable.white_top_radius_bg, false);
        this.context = context;
        init();
        listen();
    }

    void init() {
        tv_cancle = root.findViewById(R.id.tv_cancle);
    }

    void listen() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    /**
     * Declares no methods, so nothing can be called through it.
     */
    public interface ClickListener {
    }


}
