/*
 * Holds a province, city and district tree, with a name and zipcode at each level and a list of
 * the next level down. ProvincePack wraps a list of these. Every setter returns its own object for
 * chaining.
 */
package com.fentenor.qingzhu.base.module;

import java.util.List;

public class Province {


    /**
     * name COMMENT '省份名称'
     */
    private String name;

    private String zipcode;

    /**
     * Despite the singular name, this is the list of cities in the province; it stays null until
     * setCity is called.
     */
    private List<City> city;

    public String getName() {
        return name;
    }

    public Province setName(String name) {
        this.name = name;
        return this;
    }

    public String getZipcode() {
        return zipcode;
    }

    public Province setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }

    public List<City> getCity() {
        return city;
    }

    public Province setCity(List<City> city) {
        this.city = city;
        return this;
    }

    /**
     * City and District are inner, non-static classes, so each instance is bound to an enclosing
     * Province object and must be created as province.new City() outside it.
     */
    public class City {
        /**
         * name COMMENT '城市名称'
         */
        private String name;

        private String zipcode;

        /**
         * The list of districts in this city, null until set; no empty list is created by default.
         */
        private List<District> district;

        public String getName() {
            return name;
        }

        public City setName(String name) {
            this.name = name;
            return this;
        }

        public String getZipcode() {
            return zipcode;
        }

        public City setZipcode(String zipcode) {
            this.zipcode = zipcode;
            return this;
        }

        public List<District> getDistrict() {
            return district;
        }

        public City setDistrict(List<District> district) {
            this.district = district;
            return this;
        }
    }

    /**
     * Leaf level of the tree, holding only a name and zipcode.
     */
    public class District {
        /**
         * name COMMENT '地区名称'
         */
        private String name;

        private String zipcode;

        public String getName() {
            return name;
        }

        public District setName(String name) {
            this.name = name;
            return this;
        }

        public String getZipcode() {
            return zipcode;
        }

        public District setZipcode(String zipcode) {
            this.zipcode = zipcode;
            return this;
        }
    }
}
