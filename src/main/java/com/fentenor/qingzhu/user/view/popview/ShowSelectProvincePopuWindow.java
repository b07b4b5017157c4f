/*
 * Shows a single-wheel picker in a popup that spans the full width and is 300dp tall. It fills one
 * LoopView from a string array and, on confirm, writes the chosen string into an optional
 * TextView. The constructor lets the base class build the popup, then init finds the views, fills
 * the wheel and wires the confirm and cancel buttons. The public index field tracks the last
 * preselected or confirmed position, and an optional Doforchoose callback receives the confirmed
 * position.
 */
package com.fentenor.qingzhu.user.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.tool.PopwinUtil;
import com.fentenor.qingzhu.user.view.wheelview.LoopView;
import com.jalvino.utils.pop.BasePopuWindow;

import java.util.Arrays;
import java.util.List;

public class ShowSelectProvincePopuWindow extends BasePopuWindow {

    private LoopView lpv_data;
    private TextView tv_cancel, tv_confrim;

    private Doforchoose doforchoose;

    /**
     * Changed by setDeFautByString and by confirm; confirm updates it only when a TextView target
     * was given.
     */
    public int index=0;

    private TextView textView;
    private String[] data;

    public ShowSelectProvincePopuWindow(Context context, LayoutInflater inflater, String[] data, TextView textView) {
        super(context, inflater, R.layout.selectone_popupwindow, -1, ConvertUtils.dp2px(300), R.drawable.white_top_radius_bg, true);
        this.data = data;
        if (textView != null) {
            this.textView = textView;
        }
        init();
        listen();

    }

    /**
     * 通过name给默认wheel选中
     */
    public void setDeFautByString(String name) {
        int default_data = 0;
        // Stops at the first exact match. With no match, the wheel goes to position 0 while index
        // keeps its earlier value. A null data array throws here.
        for (int i=0;i<data.length;i++){
            if (data[i].equals(name)) {
                default_data = i;
                index=i;
                break;
            }
        }
        lpv_data.setCurrentPosition(default_data);
    }


    private void setLpv(List<String> list) {
        // The wheel text size follows the cancel button, converted from px to sp.
        float size = tv_cancel.getTextSize();
        float size_sp = px2sp(context, size);
        // Besides the list and the wheel, this passes the sp size and the constants 2 and 0 on to
        // PopwinUtil.
        PopwinUtil.setLoopView(list, lpv_data, size_sp, 2, 0);
        lpv_data.setNotLoop();
    }

    private int getSelect() {
        int data = lpv_data.getSelectedItem();
        return data;
    }

    /**
     * Rounds px divided by scaledDensity to the nearest int. For example, 48px at 2.0 gives 24.0 +
     * 0.5 = 24.5, which the cast cuts to 24.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }


    private void init() {
        try {
            lpv_data = root.findViewById(R.id.lpv_data);
            tv_cancel = root.findViewById(R.id.tv_cancel);
            tv_confrim = root.findViewById(R.id.tv_confirm);

            // With a null array the wheel stays empty.
            if (data != null) {
                setLpv(Arrays.asList(data));
            }
            tv_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The popup is dismissed before the wheel is read. If position 3 is
                        // selected, data[3] goes into the TextView, and the callback then receives
                        // 3.
                        pwMyPopWindow.dismiss();
                        if (textView != null) {
                            textView.setText(data[getSelect()]);
                            index=getSelect();
                        }
                        //重写选择之后执行的方法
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
            // An exception during lookup or setup is printed and swallowed, which leaves the
            // listeners after the failing step unset.
            e.printStackTrace();
        }
    }

    public void setDoforchoose(Doforchoose doforchoose) {
        this.doforchoose = doforchoose;
    }

    /**
     * 选中之后继续处理的方法
     */
    public interface Doforchoose {
        void dosomesth(int index);
    }

    private void listen() {

    }

}
