/*
 * Maps one province row for DBFlow, pairing a province code with its display name; city rows point
 * back to a province through this same code.
 */
package com.fentenor.qingzhu.base.module;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 省份 (表 ProvinceModel, 适配器 ProvinceModel_Table).
 */
@Table(database = AppDataBase.class)
public class ProvinceModel extends BaseModel {

    /**
     * Database-numbered key, separate from the province code used for lookups.
     */
    @PrimaryKey(autoincrement = true)
    @Column
    int id;

    /**
     * 省份编码 (zipcode)
     */
    @Column
    String province;

    @Column
    String name;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
