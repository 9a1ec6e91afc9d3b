package com.torderio.xiaofu.bean.user;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

/** Stores a consultant's employee profile in one column as JSON text; null passes through. */
public final class ProfileConverter {
    @TypeConverter
    @Nullable
    public final String toJson(@Nullable ProfileBean.EmployeeProfileBean profile) {
        return profile == null ? null : new Gson().toJson(profile);
    }

    @TypeConverter
    @Nullable
    public final ProfileBean.EmployeeProfileBean fromJson(@Nullable String json) {
        return json == null ? null : new Gson().fromJson(json, ProfileBean.EmployeeProfileBean.class);
    }
}
