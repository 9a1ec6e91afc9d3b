/*
 * Wraps a code, a message and a list of Tags. The constructor sets Code and Message to "", and
 * neither has a setter. Data also has no setter and starts null, so getData can return null, as
 * its annotation states.
 */
package com.torderio.xiaofu.bean;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.annotation.Nullable;

public final class DimesionIdList implements Serializable {

    @Nullable
    private final String Code;
    @Nullable
    private final String Message;
    @Nullable
    private ArrayList<Tags> Data;

    public DimesionIdList() {
        Code = "";
        Message = "";
    }

    @Nullable
    public final String getCode() {
        return Code;
    }

    @Nullable
    public final ArrayList<Tags> getData() {
        return Data;
    }

    @Nullable
    public final String getMessage() {
        return Message;
    }
}
