/*
 * Stand-in for the AndroidPicker library's CountyEntity: a county (district) name.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String provideText() {
        return name;
    }
}
