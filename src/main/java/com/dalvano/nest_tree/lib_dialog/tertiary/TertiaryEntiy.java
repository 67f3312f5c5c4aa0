/*
 * Read-only holder for one province: a name and a list of CityBean. Each CityBean has a name and a
 * list of district names. No setters are declared.
 */
package com.dalvano.nest_tree.lib_dialog.tertiary;

import java.util.List;

/**
 * assets/province.json 中的一个省：省名、下属城市，每个城市有下属的区县
 */
public class TertiaryEntiy {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
