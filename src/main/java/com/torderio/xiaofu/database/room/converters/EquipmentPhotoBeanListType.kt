/*
 * Captures List<EquipmentPhotoBean> as a runtime type for Gson parsing.
 */
package com.torderio.xiaofu.database.room.converters

import com.google.gson.reflect.TypeToken
import com.torderio.xiaofu.bean.EquipmentPhotoBean

class EquipmentPhotoBeanListType : TypeToken<List<EquipmentPhotoBean>>()
