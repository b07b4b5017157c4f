/*
 * Loads province, city and area lists through DaoUtil in the background and then keeps three
 * LoopView wheels linked on the UI side. doInBackground splits a comma-separated code string,
 * fills the three name lists, finds each code's position, and returns all of them in a six-slot
 * array. The setLpv_* methods attach the wheels. Picking a province reloads the cities and then
 * the first city's areas, and picking a city reloads the areas. These reloads clear and refill the
 * same name-list objects that were returned in the result array.
 */
package com.fentenor.qingzhu.base.task;

import android.content.Context;

import com.fentenor.qingzhu.base.module.AreaModel;
import com.fentenor.qingzhu.base.module.CityModel;
import com.fentenor.qingzhu.base.module.ProvinceModel;
import com.fentenor.qingzhu.tool.DaoUtil;
import com.fentenor.qingzhu.tool.PopwinUtil;
import com.fentenor.qingzhu.user.view.wheelview.LoopView;
import com.fentenor.qingzhu.user.view.wheelview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载省市区数据. 参数为 "省编码,市编码,区编码",
 * 结果为 Object[6]: 省/市/区名称列表及当前选中位置.
 */
public class ZpTask4InitCityData extends ZpBaseTask {


    /**
     * Model lists run parallel to the name lists, so wheel position k maps to element k here. That
     * is how the getSelect*Code methods turn a selection into a code.
     */
    List<ProvinceModel> provinces;
    List<CityModel> cities;
    List<AreaModel> areas;
    private String[] codes;

    public ZpTask4InitCityData(Context context, ZpBaseTask.TaskDoneListener taskDoneListener) {
        super(context, taskDoneListener);
    }

    private LoopView lpv_province,lpv_city,lpv_aera;

    private List<String> data_province = new ArrayList<>();
    private List<String> data_city = new ArrayList<>();
    private List<String> data_area = new ArrayList<>();

    /**
     * Text size passed to PopwinUtil.setLoopView each time a wheel is refilled.
     */
    int pop_font_size =15;



    /**
     * 返回已经选择的结果.
     */
    public String getSelectProvinceCode(){
        // Needs doInBackground to have filled the lists and the matching setLpv_* call to have
        // stored the wheel; otherwise a null field or an out-of-range index throws.
        return  provinces.get(lpv_province.getSelectedItem()).getProvince();
    }
    public String getSelectCityCode(){
        return  cities.get(lpv_city.getSelectedItem()).getCity();
    }

    public String getSelectAreaeCode(){
        return areas.get(lpv_aera.getSelectedItem()).getArea();
    }





    public void setLpv_province(LoopView lv){
        this.lpv_province = lv;
        // A null wheel is stored but gets no listener, so changing the province would not refresh
        // the city and area wheels.
        if (lv == null) return;
        lpv_province.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // 设置城市
                try {
                // The index comes from the wheel, so it must line up with provinces. A bad index,
                // or a wheel not yet set, is caught below and only printed, and any lists already
                // rebuilt stay rebuilt.
                String provinceCode = provinces.get(index).getProvince();
                initCityWithProvinceCode(provinceCode);

                PopwinUtil.setLoopView(data_city,lpv_city,pop_font_size,9,0);

                // An empty city list also empties the area wheel.
                if (cities == null || cities.isEmpty()) {
                    areas = new ArrayList<>();
                    data_area.clear();
                    PopwinUtil.setLoopView(data_area,lpv_aera,pop_font_size,9,0);
                    return;
                }
                String cityCode = cities.get(0).getCity(); // 默认选择第一个
                initArWithCityCode(cityCode);
                PopwinUtil.setLoopView(data_area,lpv_aera,pop_font_size,9,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setLpv_city(LoopView LoopView){
        this.lpv_city = LoopView;
        // Unlike setLpv_province there is no null check here, so passing null throws at this call.
        lpv_city.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                // 设置区域选择.
                String cityCode = cities.get(index).getCity();
                initArWithCityCode(cityCode);
                PopwinUtil.setLoopView(data_area,lpv_aera,pop_font_size,9,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setLpv_aera(LoopView LoopView){
        this.lpv_aera = LoopView;
    }


    @Override
    protected Object doInBackground(Object... objects) {
        // The array is returned even if a step below throws, so any slots not yet filled stay null
        // for the listener.
        Object[] res = new Object[6];
        try {
        /// 初始化省份
        //1.把传递过来的string数据按照","分割成数组
        codes = objects[0].toString().split(",");

        // With input "p,c,a", cities are loaded for p, areas for c, and a is used only to find the
        // area position. Input with fewer than three parts throws an index exception, which is
        // caught below.
        initProvince();
        initCityWithProvinceCode(codes[0]);
        // Areas are loaded for codes[1] itself, not for the first city, so if c is not in p's
        // province the areas shown do not belong to the selected city.
        initArWithCityCode(codes[1]);

        res[0] = data_province; // 省份数据.
        res[1] = data_city; // 城市数据
        res[2] = data_area; // 地区数据.

        // 设置当前选中
        res[3] = selectprovince(codes[0]); // 当前省份
        res[4] = selectcity(codes[1]);  // 当前城市
        res[5] = selectAare(codes[2]); // 当前地区.

        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }



    /**
     * 设置省
     */
    private void initProvince(){
        // Appends to data_province without clearing it. This runs once per task, because an
        // AsyncTask instance can execute only once.
        provinces = DaoUtil.getAllProvince();
        for (ProvinceModel province : provinces){
            data_province.add(province.getName());
        }
    }

    /**
     * 设置市
     */
    private void initCityWithProvinceCode(String provinceCode){
        // The list is replaced even when empty, and data_city is always cleared.
        cities = DaoUtil.getCitysByProviceCode(provinceCode);
        data_city.clear();
        if (cities != null && cities.size()>0){
            for (CityModel city : cities){
                data_city.add(city.getName());
            }
        }
    }

    /**
     * 设置地区
     */
    private void initArWithCityCode(String cityCode){
        // If DaoUtil returns null, areas stays null and data_area is left empty.
        areas = DaoUtil.getAreasBycityCode(cityCode);
        data_area.clear();
        if (areas != null && areas.size()>0){
            for (AreaModel aream : areas){
                data_area.add(aream.getName());
            }
        }
    }


    /**
     * Linear scan that keeps the last index whose code equals the argument and returns 0 when
     * nothing matches. For example, with codes x,y,z, looking up y gives 1 and looking up w gives
     * 0.
     */
    private int selectprovince(String code){
        int  curid = 0;
        for (int k = 0; k<provinces.size(); k++){
            ProvinceModel province = provinces.get(k);
            if (province.getProvince().equals(code)){
                curid =k;
            }
        }
        return curid;
    }

    /**
     * Same scan over areas; it throws if areas is null.
     */
    private int selectAare(String code){
        int curid = 0;
        for (int k = 0; k<areas.size(); k++){
            AreaModel area = areas.get(k);
            if (area.getArea().equals(code)){
                curid =k;
            }
        }
        return curid;
    }

    /**
     * Same scan over cities.
     */
    private int selectcity(String code){
        int curid = 0;
        for (int k = 0; k<cities.size(); k++){
            CityModel city = cities.get(k);
            if (city.getCity().equals(code)){
                curid =k;
            }
        }
        return curid;
    }


}
