/*
 * Stand-in for the CityPicker library's HotCity: a city of the hot-city list.
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
