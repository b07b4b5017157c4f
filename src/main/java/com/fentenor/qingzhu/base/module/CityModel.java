/*
 * Maps one city row for DBFlow. Each row holds a city code, a display name and the code of its
 * province, so cities can be listed per province and a name can be turned back into a code.
 */
package com.fentenor.qingzhu.base.module;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 城市 (表 CityModel, 适配器 CityModel_Table).
 */
@Table(database = AppDataBase.class)
public class CityModel extends BaseModel {

    /**
     * Surrogate key numbered by the database on insert. Lookups go by the city code, not by this
     * id.
     */
    @PrimaryKey(autoincrement = true)
    @Column
    int id;

    /**
     * 城市编码 (zipcode)
     */
    @Column
    private String city;

    @Column
    private String name;

    /**
     * 所属省份编码
     */
    @Column
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
