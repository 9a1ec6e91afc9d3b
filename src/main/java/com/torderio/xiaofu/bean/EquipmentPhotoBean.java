/*
 * Pairs a muscle_name with a muscle_key, both set by the constructor.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;

public class EquipmentPhotoBean implements Serializable {


    /**
     * Java serialization checks this value, so changing it stops older serialized instances from
     * loading.
     */
    public static final long serialVersionUID = 1000006L;
    public String muscle_name;
    public String muscle_key;

    public EquipmentPhotoBean(String muscle_name, String muscle_key) {
        this.muscle_name = muscle_name;
        this.muscle_key = muscle_key;
    }
}
