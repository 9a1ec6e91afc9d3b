/*
 * Lets Room store the equipment photo list as a JSON string column. It writes the wrapped list
 * with Gson and, on reading, rebuilds the wrapper from the parsed list.
 */
package com.torderio.xiaofu.database.room.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.torderio.xiaofu.bean.EquipmentPhotoBean
import com.torderio.xiaofu.bean.SkinAnalysisFailBean
import java.io.Serializable

class EquipmentPhotoBeanConverter : Serializable {
    @TypeConverter
    fun equipmentPhotoBean2String(equipmentPhotoBeans: SkinAnalysisFailBean.EquipmentPhotoBeans): String {
        return Gson().toJson(equipmentPhotoBeans.data)
    }

    @TypeConverter
    fun string2EquipmentPhotoBean(string: String): SkinAnalysisFailBean.EquipmentPhotoBeans {
        // The TypeToken subclass keeps the generic element type, so Gson builds EquipmentPhotoBean
        // items.
        val listType = EquipmentPhotoBeanListType().type
        val list = Gson().fromJson<List<EquipmentPhotoBean>>(string, listType)
        return SkinAnalysisFailBean.EquipmentPhotoBeans(list)
    }
}
