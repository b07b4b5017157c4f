/*
 * Shows a 300dp popup with one non-looping wheel picker over a string array. On confirm it can
 * write the chosen string into a given TextView and passes the chosen index to a Doforchoose
 * callback. init binds the views, fills the wheel only when data is non-null, and wires the
 * confirm and cancel buttons. setDeFautByString moves the wheel to a matching entry. The public
 * index field records the position from the last successful match or confirm.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.tool.PopwinUtil;
import com.fentenor.qingzhu.user.view.wheelview.LoopView;
import com.jalvino.utils.pop.BasePopuWindow;

import java.util.Arrays;
import java.util.List;

public class ShowSelectHeightPopuWindow extends BasePopuWindow {
    private LoopView lpv_data;
    private TextView tv_cancel;
    private TextView tv_confrim;
    /**
     * Updated by setDeFautByString when it finds a match, and on confirm only when a target
     * TextView was given.
     */
    public int index = 0;
    private ShowSelectHeightPopuWindow.Doforchoose doforchoose;
    private String[] data;
    private TextView textView;

    private void listen() {

    }

    public void setDeFautByString(String data) {
        // If nothing matches, index_temp stays 0, so the wheel shows the first entry while index
        // keeps its old value. Example: with ["160cm","170cm"], "170cm" gives 1 and "150cm" gives
        // 0. The array must not be null, because its length is read.
        int index_temp = 0;
        for (int i = 0; i < this.data.length; i++) {
            if (this.data[i].equals(data)) {
                index = i;
                index_temp = index;
                break;
            }
        }
        lpv_data.setCurrentPosition(index_temp);
    }

    private void setLpv(List<String> list) {
        float textsize = tv_cancel.getTextSize();
        int sp = px2sp(context, textsize);
        PopwinUtil.setLoopView(list, lpv_data, sp, 2, 0);
        // setNotLoop is called after setLoopView, so the wheel stops at the first and last entries
        // instead of wrapping around.
        lpv_data.setNotLoop();

    }

    private int getSelect() {
        return lpv_data.getSelectedItem();
    }


    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }


    private void init() {
        try {
            lpv_data = (LoopView) root.findViewById(R.id.lpv_data);
            tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
            tv_confrim = (TextView) root.findViewById(R.id.tv_confirm);
            //全部设置
            if (data != null)
                setLpv(Arrays.asList(data));
            tv_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pwMyPopWindow.dismiss();
                        if (textView != null) {
                            // The wheel index is mapped back into data to get the text to show;
                            // getSelect is read again to store the index.
                            textView.setText(ShowSelectHeightPopuWindow.this.data[getSelect()]);
                            index = getSelect();
                        }
                        // The callback gets the index whether or not a TextView was given.
                        // Exceptions from it are printed and not rethrown.
                        if (doforchoose != null)
                            doforchoose.dosomesth(getSelect());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        pwMyPopWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Doforchoose {
        void dosomesth(int item);
    }

    public void setDoforchoose(ShowSelectHeightPopuWindow.Doforchoose doforchoose) {
        this.doforchoose = doforchoose;
    }

    public ShowSelectHeightPopuWindow(Context context, LayoutInflater mInflater, String[] data, TextView textView) {


        // The popup is full width and 300dp tall, with the white top-radius background.
        super(context, mInflater, R.layout.selectone_popupwindow, FrameLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(300), R.drawable.white_top_radius_bg, true);
        this.data = data;
        if (textView != null) {
            this.textView = textView;
        }
        init();
        listen();


    }
}
