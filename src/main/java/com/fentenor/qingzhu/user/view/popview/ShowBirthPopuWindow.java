/*
 * Shows a 300dp-tall popup with three wheel pickers for year, month and day, filled from three
 * string lists the caller supplies. The constructor stores the lists and stops with a toast if any
 * of them is null. Otherwise init binds the views, sets up each wheel through setLpv and wires the
 * two buttons. setDefaultValue scrolls each wheel to the entry that matches a number plus its 年, 月
 * or 日 suffix. Confirm dismisses the popup and passes the three selected indexes, not the strings,
 * to the Doforchoose callback set through setDoforchoose.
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
import com.jalvino.utils.view.Toasts;

import java.util.ArrayList;
import java.util.List;

public class ShowBirthPopuWindow extends BasePopuWindow {
    private TextView textView;
    private LoopView lpv_year;
    private LoopView lpv_month;
    private LoopView lpv_day;
    private TextView tv_pop_title;
    private TextView tv_cancel;
    private TextView tv_confrim;
    private ShowBirthPopuWindow.Doforchoose doforchoose;
    /**
     * These empty lists are replaced by the constructor arguments, so the wheels show whatever
     * lists the caller passed in.
     */
    private List<String> data_year = new ArrayList<>();
    private List<String> data_month = new ArrayList<>();
    private List<String> data_day = new ArrayList<>();


    private void listen() {

    }

    // Index of the match; without a match the last index of the list is returned
    int getPositonByStr(String seleStr,List<String> dataList){
        // Starting at -1 makes the first increment give index 0. With a null argument, or an empty
        // list, the result stays -1. Example: looking for "3月" in ["1月","2月","3月"] counts 0, 1, 2
        // and breaks at 2; looking for "13月" in the same list also ends at 2.
        int result=-1;
        if (seleStr!=null&&dataList!=null){
            for (String itr:dataList){
                result++;
                if (itr.equals(seleStr)){
                    break;
                }
            }
        }
        return result;
    }
    public void setDefaultValue(String year, String month, String day) {
        // The suffix is added here, so callers pass bare numbers: month "5" is looked up as "5月".
        // The list entries must use exactly that form to match.
        lpv_year.setCurrentPosition(getPositonByStr(year+"年", data_year));
        lpv_month.setCurrentPosition(getPositonByStr(month+"月", data_month));
        lpv_day.setCurrentPosition(getPositonByStr(day+"日", data_day));
    }

    private void setLpv(List<String> list, LoopView lpv_district) {
        // The wheel text follows the cancel label's size. This needs tv_cancel to be bound
        // already, which is why init finds it before the setLpv calls.
        float textsize = tv_cancel.getTextSize();
        int sp = px2sp(context, textsize);
        PopwinUtil.setLoopView(list, lpv_district, sp,9,0);
    }

    private int getYear_indexSelect() {
        // This is a position in data_year, not the text; the callback receiver maps it back
        // through its own list.
        return lpv_year.getSelectedItem();
    }

    private int getMoth_indexSelect() {
        return lpv_month.getSelectedItem();
    }

    private int getDay_indexSelect() {
        return lpv_day.getSelectedItem();
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The pixel size is divided by the font scale, and 0.5 is added before the int cast so
        // that positive values round to the nearest whole number. Example: 44px at a scaledDensity
        // of 3.0 gives 14.67 + 0.5 = 15.17, which becomes 15 rather than 14.
        return (int) (pxValue / fontScale + 0.5f);
    }


    private void init() {
        try {
            // The three wheels are found by the ids lpv_province, lpv_city and lpv_aera and are
            // used, in that order, for year, month and day.
            lpv_year = (LoopView) root.findViewById(R.id.lpv_province);
            lpv_month = (LoopView) root.findViewById(R.id.lpv_city);
            lpv_day = (LoopView) root.findViewById(R.id.lpv_aera);

            tv_cancel = (TextView) root.findViewById(R.id.tv_cancel);
            tv_confrim = (TextView) root.findViewById(R.id.tv_confirm);
            //全部设置
            setLpv(data_year, lpv_year);
            setLpv(data_month, lpv_month);
            setLpv(data_day, lpv_day);
            tv_confrim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The popup is dismissed before the selection is read and reported. Any
                        // exception, including one thrown by the callback, is printed and not
                        // rethrown.
                        pwMyPopWindow.dismiss();
                        if (doforchoose != null)
                            doforchoose.dosomesth(getYear_indexSelect(),getMoth_indexSelect(),getDay_indexSelect());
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
        void dosomesth(int yearSelectIndex,int monthSelectIndex,int daySelectIndex);
    }

    public void setDoforchoose(ShowBirthPopuWindow.Doforchoose doforchoose) {
        this.doforchoose = doforchoose;
    }

    public ShowBirthPopuWindow(Context context, LayoutInflater mInflater, List<String> data_year, List<String> data_month, List<String> data_day) {


        // The popup is full width and 300dp tall, with the white top-radius background.
        super(context, mInflater, R.layout.selectthree_popuwindow, FrameLayout.LayoutParams.MATCH_PARENT,
                ConvertUtils.dp2px(300), R.drawable.white_top_radius_bg, true);

        if (this.textView != null) {
            this.textView = textView;
        }

        this.data_year = data_year;
        this.data_month = data_month;
        this.data_day = data_day;
        // This check runs after the fields are assigned. When data is missing, init and listen are
        // skipped, so every view field stays null.
        if (data_day == null || data_month == null || data_year == null) {
            Toasts.show("配置数据存在缺失项，请检查ShowBirthPopuWindow");
            return;
        }
        init();
        listen();


    }
}
