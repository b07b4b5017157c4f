/*
 * Outer wrapper holding the whole province list; the setter returns this for chaining.
 */
package com.fentenor.qingzhu.base.module;

import java.util.List;

/**
 * 省市区封装
 */
public class ProvincePack {

    /**
     * province COMMENT '省份列表'
     */
    private List<Province> province;

    public List<Province> getProvince() {
        return province;
    }

    public ProvincePack setProvince(List<Province> province) {
        this.province = province;
        return this;
    }
}
