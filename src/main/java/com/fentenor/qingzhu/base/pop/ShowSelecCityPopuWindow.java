/*
 * Lets the user pick a province, a city and a district on three linked wheels, then writes the
 * chosen names, joined by "-", into the given TextView. The constructor binds the views and starts
 * a ZpTask4InitCityData. That task first turns the starting names into codes off the main thread,
 * then fills the wheels through showData. On confirm, getSelectText reads the current wheel
 * positions against the name lists the task handed back.
 */
package com.fentenor.qingzhu.base.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.fentenor.qingzhu.R;
import com.fentenor.qingzhu.base.module.AreaModel;
import com.fentenor.qingzhu.base.module.CityModel;
import com.fentenor.qingzhu.base.module.ProvinceModel;
import com.fentenor.qingzhu.base.task.ZpTask4InitCityData;
import com.fentenor.qingzhu.tool.DaoUtil;
import com.fentenor.qingzhu.tool.PopwinUtil;
import com.fentenor.qingzhu.user.view.wheelview.LoopView;
import com.jalvino.utils.pop.BasePopuWindow;

import java.util.List;

/**
 * 省-市-区 三级选择弹窗. 数据来自启动时导入的省市区表 (ZpTask4InitCityData 读取),
 * 初始选中由 "省-市-区" 名称决定, 确定后把 "省-市-区" 名称写回 TextView.
 */
public class ShowSelecCityPopuWindow extends BasePopuWindow {

    /**
     * These wheels are also passed to the task in loadData.
     */
    private LoopView lpv_province, lpv_city, lpv_aera;
    private TextView tv_cancel, tv_confrim;

    private Doforchoose doforchoose;

    private TextView textView;

    // 任务返回的名称列表 (与任务内部的列表为同一对象, 滚动省/市时由任务刷新)
    private List<String> data_province, data_city, data_area;

    int pop_font_size = 15;

    public ShowSelecCityPopuWindow(Context context, LayoutInflater inflater, TextView textView, String defaultText) {
        super(context, inflater, R.layout.selectcity_popuwindow, -1, ConvertUtils.dp2px(300), R.drawable.white_top_radius_bg, true);
        this.textView = textView;
        // init must run before loadData, because loadData passes the wheel views found here to the
        // task.
        init();
        loadData(defaultText);
    }

    private void init() {
        lpv_province = root.findViewById(R.id.lpv_province);
        lpv_city = root.findViewById(R.id.lpv_city);
        lpv_aera = root.findViewById(R.id.lpv_aera);
        tv_cancel = root.findViewById(R.id.tv_cancel);
        tv_confrim = root.findViewById(R.id.tv_confirm);

        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The window is dismissed before the selection is read, so it closes even when
                    // the data has not loaded and the method returns early.
                    pwMyPopWindow.dismiss();
                    String text = getSelectText();
                    // Null means the lists are not loaded yet, so neither the TextView nor the
                    // listener is touched. The listener only ever gets the province wheel index.
                    if (text == null) return;
                    if (textView != null) {
                        textView.setText(text);
                    }
                    //重写选择之后执行的方法
                    if (doforchoose != null)
                        doforchoose.dosomesth(lpv_province.getSelectedItem());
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
    }

    /**
     * 后台把 "省-市-区" 名称换成编码, 再由 ZpTask4InitCityData 读出三级列表和选中位置.
     */
    private void loadData(String defaultText) {
        // The result callback expects an Object[]. The subclass wraps doInBackground so the
        // name-to-code conversion runs on the background thread before the task's own loading.
        ZpTask4InitCityData task = new ZpTask4InitCityData(context, o -> showData((Object[]) o)) {
            @Override
            protected Object doInBackground(Object... objects) {
                return super.doInBackground(namesToCodes(String.valueOf(objects[0])));
            }
        };
        task.setLpv_province(lpv_province);
        task.setLpv_city(lpv_city);
        task.setLpv_aera(lpv_aera);
        task.execute(defaultText);
    }

    /**
     * "湖北省-武汉市-江汉区" -> "省编码,市编码,区编码". 找不到的名称 (或不属于上一级的) 取该级第一项.
     */
    private static String namesToCodes(String text) {
        // Missing names fall back level by level. For example, "A-B" with a known province A and a
        // city B outside it gives A's code, A's first city and that city's first district, since
        // no third name is present.
        String[] names = text == null ? new String[0] : text.split("-");

        String province = names.length > 0 ? DaoUtil.getProvinceCodeByName(names[0]) : null;
        if (province == null) {
            List<ProvinceModel> provinces = DaoUtil.getAllProvince();
            if (!provinces.isEmpty()) province = provinces.get(0).getProvince();
        }

        // A city code is kept only if it appears in the chosen province's list, so a name from
        // another province cannot select a city in the wrong province.
        String city = names.length > 1 ? DaoUtil.getCityCodeByName(names[1]) : null;
        List<CityModel> cities = DaoUtil.getCitysByProviceCode(province);
        boolean cityFound = false;
        for (CityModel model : cities) {
            if (model.getCity().equals(city)) cityFound = true;
        }
        if (!cityFound) city = cities.isEmpty() ? null : cities.get(0).getCity();

        String area = names.length > 2 ? DaoUtil.getAreaCodeByName(names[2]) : null;
        List<AreaModel> areas = DaoUtil.getAreasBycityCode(city);
        boolean areaFound = false;
        for (AreaModel model : areas) {
            if (model.getArea().equals(area)) areaFound = true;
        }
        if (!areaFound) area = areas.isEmpty() ? null : areas.get(0).getArea();

        // Codes are joined with commas in province, city, district order, which is the single
        // string super.doInBackground receives.
        return province + "," + city + "," + area;
    }

    @SuppressWarnings("unchecked")
    private void showData(Object[] res) {
        // Indexes 0 to 2 hold the name lists and 3 to 5 the selected positions. A null district
        // position counts as a failed load and leaves the wheels untouched.
        if (res == null || res[5] == null) return;
        data_province = (List<String>) res[0];
        data_city = (List<String>) res[1];
        data_area = (List<String>) res[2];
        PopwinUtil.setLoopView(data_province, lpv_province, pop_font_size, 9, (Integer) res[3]);
        PopwinUtil.setLoopView(data_city, lpv_city, pop_font_size, 9, (Integer) res[4]);
        PopwinUtil.setLoopView(data_area, lpv_aera, pop_font_size, 9, (Integer) res[5]);
    }

    /**
     * 当前三个滚轮选中的名称, 以 "-" 连接; 数据未读出时为 null.
     */
    private String getSelectText() {
        // Builds "province", "province-city" or "province-city-district" depending on which lists
        // are non-empty. An empty city list also skips the district.
        if (data_province == null || data_province.isEmpty()) return null;
        StringBuilder text = new StringBuilder(data_province.get(lpv_province.getSelectedItem()));
        if (!data_city.isEmpty()) {
            text.append("-").append(data_city.get(lpv_city.getSelectedItem()));
            if (!data_area.isEmpty()) {
                text.append("-").append(data_area.get(lpv_aera.getSelectedItem()));
            }
        }
        return text.toString();
    }

    public void setDoforchoose(Doforchoose doforchoose) {
        this.doforchoose = doforchoose;
    }

    /**
     * 选中之后继续处理的方法
     */
    public interface Doforchoose {
        void dosomesth(int selectIndex);
    }
}
