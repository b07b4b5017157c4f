/*
 * Reads and writes the province, city and area tables of AppDataBase through DBFlow. Name lookups
 * return the code string of the first matching row, or null when none matches. List queries return
 * the rows whose parent code matches: cities by province code and areas by city code, so the three
 * levels chain from province to city to area. Bulk inserts run each model's insert inside one
 * database transaction. The private saveOrUpdate methods match rows by code, not by name.
 */
package com.fentenor.qingzhu.tool;

import com.fentenor.qingzhu.base.module.AppDataBase;
import com.fentenor.qingzhu.base.module.AreaModel;
import com.fentenor.qingzhu.base.module.AreaModel_Table;
import com.fentenor.qingzhu.base.module.CityModel;
import com.fentenor.qingzhu.base.module.CityModel_Table;
import com.fentenor.qingzhu.base.module.ProvinceModel;
import com.fentenor.qingzhu.base.module.ProvinceModel_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.List;

public class DaoUtil {

    /**
     * Returns every row of the province table, with no filter or ordering.
     */
    public static List<ProvinceModel> getAllProvince(){

        List<ProvinceModel> pList = SQLite.select()
                .from(ProvinceModel.class)
                .queryList();
        return pList;
    }

    public static String getProvinceCodeByName(String name){

        // Uses an exact name match. querySingle yields one row even if several rows share the
        // name, or null when none does.
        ProvinceModel pro = SQLite.select()
                .from(ProvinceModel.class)
                .where(ProvinceModel_Table.name.eq(name))
                .querySingle();
        if(pro!=null){
            return pro.getProvince();
        }
        return null;
    }

    public static String getCityCodeByName(String name){

        CityModel model = SQLite.select()
                .from(CityModel.class)
                .where(CityModel_Table.name.eq(name))
                .querySingle();
        if(model!=null){
            return model.getCity();
        }
        return null;
    }

    public static String getAreaCodeByName(String name){

        // Uses LIKE rather than equality, so % and _ in name act as wildcards, and matching
        // follows SQLite's LIKE, which ignores case for ASCII letters.
        AreaModel model = SQLite.select()
                .from(AreaModel.class)
                .where(AreaModel_Table.name.like(name))
                .querySingle();
        if(model!=null){
            return model.getArea();
        }
        return null;
    }

    /**
     * Filters the city table's province column by equality, the same field saveOrUpdateCity fills
     * from getProvince.
     */
    public static List<CityModel> getCitysByProviceCode(String province){
        List<CityModel> clist  = SQLite.select()
                .from(CityModel.class)
                .where(CityModel_Table.province.eq(province))
                .queryList();
        return clist;
    }

    public static List<AreaModel> getAreasBycityCode(String city){
        List<AreaModel> clist  = SQLite.select()
                .from(AreaModel.class)
                .where(AreaModel_Table.city.eq(city))
                .queryList();
        return clist;
    }

    public static void insertProviceList(List<ProvinceModel> list){
        // A null or empty list returns early, so no transaction is opened for it.
        if(list!=null&&list.size()>0) {
            // BaseModel::insert is applied to each model inside the transaction. Rows are only
            // inserted, never updated, so what happens with an existing code depends on the
            // table's keys.
            ProcessModelTransaction<ProvinceModel> processModelTransaction = new ProcessModelTransaction.Builder<>(
                    BaseModel::insert).addAll(list).build();
            FlowManager.getDatabase(AppDataBase.class)
                    .executeTransaction(processModelTransaction);
        }
    }
    /**
     * Looks the city up by its code. If it is absent, a new model is built from the given name,
     * code and province and then saved. Otherwise the stored row takes the new name and province
     * and is updated, so the code itself never changes.
     */
    private static void saveOrUpdateCity(CityModel model){
        CityModel city = SQLite.select()
                .from(CityModel.class)
                .where(CityModel_Table.city.eq(model.getCity()))
                .querySingle();
        if(city==null){
            CityModel c = new CityModel();
            c.setName(model.getName());
            c.setCity(model.getCity());
            c.setProvince(model.getProvince());
            c.save();
        }else{
            city.setName(model.getName());
            city.setProvince(model.getProvince());
            city.update();
        }
    }
    private static void saveOrUpdateArea(AreaModel model){
        // Follows the same pattern, keyed by area code. The update branch also rewrites city and
        // area, and the area value is the one the row was found by.
        AreaModel area = SQLite.select()
                .from(AreaModel.class)
                .where(AreaModel_Table.area.eq(model.getArea()))
                .querySingle();
        if(area==null){
            AreaModel a = new AreaModel();
            a.setName(model.getName());
            a.setCity(model.getCity());
            a.setArea(model.getArea());
            a.save();
        }else{
            area.setName(model.getName());
            area.setCity(model.getCity());
            area.setArea(model.getArea());
            area.update();
        }
    }
    private static void saveOrUpdateProvice(ProvinceModel model){
        // Keyed by province code, so only the name can actually change on update.
        ProvinceModel pro = SQLite.select()
                .from(ProvinceModel.class)
                .where(ProvinceModel_Table.province.eq(model.getProvince()))
                .querySingle();
        if(pro==null){
            ProvinceModel p = new ProvinceModel();
            p.setName(model.getName());
            p.setProvince(model.getProvince());
            p.save();
        }else{
            pro.setName(model.getName());
            pro.setProvince(model.getProvince());
            pro.update();
        }
    }


    /**
     * Same transactional bulk insert as insertProviceList, applied to cities.
     */
    public static void insertCityList(List<CityModel> list){
        if(list!=null&&list.size()>0) {
            ProcessModelTransaction<CityModel> processModelTransaction = new ProcessModelTransaction.Builder<>(BaseModel::insert).addAll(list).build();
            FlowManager.getDatabase(AppDataBase.class)
                    .executeTransaction(processModelTransaction);
        }
    }

    public static void insertAreaList(List<AreaModel> list){
        if(list!=null&&list.size()>0) {
            ProcessModelTransaction<AreaModel> processModelTransaction = new ProcessModelTransaction.Builder<>(BaseModel::insert).addAll(list).build();
            FlowManager.getDatabase(AppDataBase.class)
                    .executeTransaction(processModelTransaction);
        }
    }
}
