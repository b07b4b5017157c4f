/*
 * Shows a full-width popup 300dp tall, built from its own layout and background drawable, whose
 * close icon calls cancel().
 */
package com.fentenor.qingzhu.message.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentenor.qingzhu.R;
import com.jalvino.utils.SystemUtil;
import com.jalvino.utils.pop.BasePopuWindow;

public class ShowRecordVoiceWindow extends BasePopuWindow {

    private static final String TAG = "ShowRecordVoiceWindow";

    ImageView img_close;

    public ShowRecordVoiceWindow(Context context, LayoutInflater inflater) {
        // Converts the 300dp height to pixels for the screen density before passing it to the base
        // class.
        super(context, inflater, R.layout.pop_show_record_voice, ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dp2px(context, 300.0F), R.drawable.white_radius_bg, false);
        this.context = context;
        // init must run before listen, because listen attaches a listener to the img_close that
        // init looks up.
        init();
        listen();
    }

    void init(){
        // Looks up the icon in root, a view held by the base class, which must contain this id or
        // listen throws.
        img_close = (ImageView) root.findViewById(R.id.img_close);
    }

    void listen(){
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public interface ClickListener{
    }
}
