/*
 * DBFlow table row for one district, holding its code, its name and the code of the city it
 * belongs to. It is saved and queried through the inherited BaseModel methods and the
 * AreaModel_Table adapter.
 */
package com.fentenor.qingzhu.base.module;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 区县 (表 AreaModel, 适配器 AreaModel_Table).
 */
@Table(database = AppDataBase.class)
public class AreaModel extends BaseModel {

    /**
     * Filled by the database on insert. It has no accessor, so code outside this package
     * identifies areas by their area code.
     */
    @PrimaryKey(autoincrement = true)
    @Column
    int id;

    /**
     * 区县编码 (zipcode)
     */
    @Column
    String area;

    @Column
    String name;

    /**
     * 所属城市编码
     */
    @Column
    String city;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
