/*
 * Stand-in for the CityPicker library's LocatedCity: the city found by locating.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
