/*
 * Pairs a CountryEnum value with a mutable selection flag, both set by the constructor; the fields
 * are public and are also reachable through getters and setters.
 */
package com.torderio.xiaofu.bean;

import com.torderio.xiaofu.config.enumConfig.CountryEnum;

public class CountryBean {

    public boolean isSelected;
    public CountryEnum countryEnum;

    public CountryBean(CountryEnum countryEnum, boolean isSelected) {
        this.countryEnum = countryEnum;
        this.isSelected = isSelected;
    }

    public CountryEnum getCountryEnum() {
        return countryEnum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCountryEnum(CountryEnum countryEnum) {
        this.countryEnum = countryEnum;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
