/*
 * Shows a two-wheel picker in a popup that spans the full width and is 300dp tall. The left and
 * right LoopView wheels are filled from two string arrays, and on confirm the chosen pair is
 * written into an optional TextView as "left/right". The constructor lets the base class build the
 * popup, then init finds the views, fills the wheels and wires both buttons, so the preselect
 * setters work only after construction. The public index array keeps the last preselected or
 * confirmed positions, and an optional Doforchoose callback receives the confirmed pair.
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

public class ShowSelectHeightWeightPopuWindow extends BasePopuWindow {

    private LoopView lpv_left, lpv_right;
    private TextView tv_cancel, tv_confrim;

    private Doforchoose doforchoose;

    /**
     * Holds the {left, right} positions. The preselect methods change it, and confirm replaces it
     * only when a TextView target was given.
     */
    public int[] index={0,0};

    private TextView textView;
    private String[] data_left, data_right;

    public ShowSelectHeightWeightPopuWindow(Context context, LayoutInflater inflater, String[] data_left, String[] data_right, TextView textView) {
        super(context, inflater, R.layout.selecttwo_popuwindow, -1, ConvertUtils.dp2px(300), R.drawable.white_top_radius_bg, true);
        this.data_left = data_left;
        this.data_right = data_right;
        if (textView != null) {
            this.textView = textView;
        }
        init();
        listen();

    }

    /**
     * 通过name给左边的默认wheel选中
     */
    public void setLeftDeFautByString(String name) {
        // Linear search that stops at the first exact match. With no match, index[0] keeps its
        // earlier value and the wheel is moved back there. A null data_left throws here.
        for(int i=0;i<data_left.length;i++){
            if (data_left[i].equals(name)) {
                index[0]=i;
                break;
            }
        }
        lpv_left.setCurrentPosition(index[0]);
    }

    /**
     * 通过name给右边的默认wheel选中
     */
    public void setRightDeFautByString(String name) {
        for(int i=0;i<data_right.length;i++){
            if (data_right[i].equals(name)) {
                index[1]=i;
                break;
            }
        }
        lpv_right.setCurrentPosition(index[1]);
    }

    private void setLpv(List<String> list_left, List<String> list_right) {
        // The wheel text size follows the cancel button: its pixel size is converted to sp before
        // it is handed to the wheels.
        float size = tv_cancel.getTextSize();
        float size_sp = px2sp(context, size);
        PopwinUtil.setLoopView(list_left, lpv_left, size_sp, 2, 5);
        PopwinUtil.setLoopView(list_right, lpv_right, size_sp, 2, 5);
        lpv_left.setNotLoop();
        lpv_right.setNotLoop();
    }

    private int[] getSelect() {
        int get_left = lpv_left.getSelectedItem();
        int get_right = lpv_right.getSelectedItem();

        int[] data = {get_left, get_right};
        return data;
    }

    /**
     * Rounds px divided by scaledDensity to the nearest int. For example, 42px at scaledDensity
     * 3.0 gives 14.0 + 0.5 = 14.5, which the cast cuts to 14.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }


    private void init() {
        try {
            lpv_left = root.findViewById(R.id.lpv_left);
            lpv_right = root.findViewById(R.id.lpv_right);

            tv_cancel = root.findViewById(R.id.tv_cancel);
            tv_confrim = root.findViewById(R.id.tv_confirm);
            // Both arrays are needed to fill the wheels; if either one is null, neither wheel is
            // filled.
            if (data_left != null && data_right != null) {
                setLpv(Arrays.asList(data_left), Arrays.asList(data_right));
            }
            tv_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The popup is dismissed before the wheels are read. For example, left
                        // position 0 holding "170" and right position 2 holding "60" show
                        // "170/60".
                        pwMyPopWindow.dismiss();
                        int[] data = getSelect();
                        if (textView != null) {
                            textView.setText(data_left[data[0]] + "/" + data_right[data[1]]);
                            index=getSelect();
                        }
                        //重写选择之后执行的方法
                        if (doforchoose != null) {
                            // The callback gets a fresh {left, right} array read from the wheels,
                            // not the index field.
                            doforchoose.dosomesth(getSelect());
                        }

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
            // Any exception during view lookup or setup is printed and swallowed, so listeners
            // after the failing step stay unset.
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
        void dosomesth(int[] index);
    }

    private void listen() {

    }


}
