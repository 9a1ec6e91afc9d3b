/*
 * Stores one failed skin analysis as a Room row and gives static helpers to read and delete such
 * rows for the seller who is logged in. Each companion helper reads
 * LoginUserInfoBean.get().direct_seller_id at call time and passes it to the DAO, so results
 * always follow the current login. New beans are written with save(), which first restamps userId.
 * Rows are later mapped to TestRecordsBeanV3 for listing, with the status chosen from memo. Upload
 * task info is kept as a JSON string and parsed on demand with Gson.
 */
package com.torderio.xiaofu.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torderio.xiaofu.database.room.AppDatabase
import com.torderio.xiaofu.database.room.converters.EquipmentPhotoBeanConverter
import com.mk.upload.data.MKCFileUploadTaskInfo
import java.io.Serializable

@Entity
class SkinAnalysisFailBean : Serializable {

    companion object {
        /**
         * The seller id is read on every call, so after a login switch the same call returns
         * another seller's rows.
         */
        fun queryAll(): MutableList<SkinAnalysisFailBean> {
            val me =
                AppDatabase.getDatabase().getSkinAnalysisFailDao().getByUserId(LoginUserInfoBean.get().direct_seller_id)
            LogUtils.e("Room", "queryAll : $me")
            return me
        }

        fun queryAllOnlyLocal(): MutableList<SkinAnalysisFailBean> {
            val me =
                AppDatabase.getDatabase().getSkinAnalysisFailDao().getAllByUserId(LoginUserInfoBean.get().direct_seller_id)
            LogUtils.e("Room", "queryAllOnlyLocal : $me")
            return me
        }

        fun queryAllSortByCreateTime(): MutableList<SkinAnalysisFailBean> {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().getByUserIdOrderByCreateTime(
                LoginUserInfoBean.get().direct_seller_id
            )
            LogUtils.e("Room", "queryAllSortByCreateTime : $me")
            return me
        }

        /**
         * Returns null when the current seller has no row with this recordId.
         */
        fun querySync(recordId: String): SkinAnalysisFailBean? {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().getByRecordId(LoginUserInfoBean.get().direct_seller_id, recordId)
            LogUtils.e("Room", "querySync \t$recordId : $me")
            return me
        }

        fun queryAll(recordIds: MutableList<String>): MutableList<SkinAnalysisFailBean> {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().getByRecordIds(LoginUserInfoBean.get().direct_seller_id, recordIds)
            LogUtils.e("Room", "queryAll : $me")
            return me
        }

        fun queryAllOnlyLocal(customerId: String): MutableList<SkinAnalysisFailBean> {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().getByUserIdAndCustomerId(LoginUserInfoBean.get().direct_seller_id, customerId)
            LogUtils.e("Room", "queryAllOnlyLocal \t$customerId : $me")
            return me
        }

        fun queryAllSortByCreateTime(customerId: String): MutableList<SkinAnalysisFailBean> {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().getByUserIdAndCustomerIdOrderByCreateTime(LoginUserInfoBean.get().direct_seller_id, customerId)
            LogUtils.e("Room", "queryAllSortByCreateTime \t$customerId : $me")
            return me
        }

        /**
         * Unlike the other deletes, this one returns no count and logs nothing.
         */
        fun deleteByCustomerId(customerId: String) {
            AppDatabase.getDatabase().getSkinAnalysisFailDao().deleteByCustomerId(LoginUserInfoBean.get().direct_seller_id, customerId)
        }

        /**
         * The returned Int is the value the DAO gives back for this delete and is only logged and
         * passed on.
         */
        fun deleteByRecordId(recordId: String): Int {
            val me = AppDatabase.getDatabase().getSkinAnalysisFailDao().deleteByRecordId(LoginUserInfoBean.get().direct_seller_id, recordId)
            LogUtils.e("Room", "deleteByRecordId \t$recordId: $me")
            return me
        }

        /**
         * Takes createTime as a String, while the createTime field is a Long.
         */
        fun deleteByCreateTime(createTime: String): Int {
            val me =
                AppDatabase.getDatabase().getSkinAnalysisFailDao().deleteByCreateTime(LoginUserInfoBean.get().direct_seller_id, createTime)
            LogUtils.e("Room", "deleteByCreateTime \t$createTime: $me")
            return me
        }
    }

    /**
     * Captured when the bean is built; save() overwrites it with the seller logged in at save
     * time.
     */
    var userId: String = LoginUserInfoBean.get().direct_seller_id

    /**
     * Creation millis serve as the primary key, so two beans built in the same millisecond share a
     * key.
     */
    @PrimaryKey
    var createTime: Long = System.currentTimeMillis()
    /**
     * Zero means unset; checkDate then falls back to createTime.
     */
    var createDate: Long = 0
    var recordId: String = ""
    var recordNo: String = ""

    /**
     * The prefix is glued onto each embedded column name, so customer.name is stored in column
     * "customername".
     */
    @Embedded(prefix = "customer")
    var customer: CustomerBean? = null

    /*正脸照路径*/
    var picPathFullFace: String = ""

    /*正脸照上传标识*/
    var uploadTaskIdFullFace = ""
    var resultFullFace: String = "" // 正脸肤质结果
    var originalImageUrl: String = "" //原图地址
    /**
     * Kept as a String, with "0" as the default.
     */
    var fullFaceScore: String = "0" // 正脸分数
    var bindFullFaceResult: Boolean = false // 正脸照是否绑定成功
    var deductions: String = ""

    var photoPaths: String = ""
    var deviceId: String = ""
    var lng: String = ""
    var lat: String = ""

    var distinguishId: String = ""
    var uploadTaskId: String = ""
    /**
     * JSON text of an MKCFileUploadTaskInfo, read back by getMKCFileUploadTaskInfoBean; empty
     * until a caller assigns it.
     */
    var mKCFileUploadTaskInfo: String = ""

    /**
     * The converter stores the whole wrapper in a single column.
     */
    @TypeConverters(EquipmentPhotoBeanConverter::class)
    var equipmentPhotoBeans = EquipmentPhotoBeans()

    /**
     * Wraps the list so the converter handles one concrete type.
     */
    data class EquipmentPhotoBeans(
        val data: List<EquipmentPhotoBean> = mutableListOf()
    ) : Serializable

    var cable: Boolean = false

    var kernelVersion: String = ""
    var bleVersion: String = ""
    var deviceName: String = ""
    var deviceBindId: String = ""
    var appVersion: String = ""

    /**
     * The ignored getter keeps Room from mapping this computed value to a column; it is recomputed
     * on every read, so the same row flips to false once its day has passed.
     */
    @get:Ignore
    val checkDate: Boolean
        get() = checkDate()

    /**
     * memo drives isAppTest and the status chosen in toTestRecordBeanV3.
     */
    var memo: String = "APP"

    override fun toString(): String {
        return "SkinAnalysisFailBean(userId='$userId', createTime=$createTime, createDate=$createDate, recordId='$recordId', recordNo='$recordNo', customer=$customer, picPathFullFace='$picPathFullFace', uploadTaskIdFullFace='$uploadTaskIdFullFace', resultFullFace='$resultFullFace', originalImageUrl='$originalImageUrl', fullFaceScore=$fullFaceScore, bindFullFaceResult=$bindFullFaceResult, photoPaths='$photoPaths', deviceId='$deviceId', lng='$lng', lat='$lat', distinguishId='$distinguishId', uploadTaskId='$uploadTaskId', mKCFileUploadTaskInfo=$mKCFileUploadTaskInfo, equipmentPhotoBeans=$equipmentPhotoBeans, cable=$cable, kernelVersion='$kernelVersion', bleVersion='$bleVersion', deviceName='$deviceName', deviceBindId='$deviceBindId', appVersion='$appVersion')"
    }

    /**
     * 解析保存的上传任务信息 JSON
     */
    fun getMKCFileUploadTaskInfoBean(): MKCFileUploadTaskInfo {
        // A new Gson parses the stored string on every call; the TypeToken supplies the target
        // type.
        return Gson()
            .fromJson<MKCFileUploadTaskInfo>(mKCFileUploadTaskInfo,
                object : TypeToken<MKCFileUploadTaskInfo>() {}.type)
    }

    /**
     * 将上传任务信息转为 JSON（不修改字段）
     */
    fun setMKCFileUploadTaskInfoBean(bean: MKCFileUploadTaskInfo): String {
        // The caller must assign the result to mKCFileUploadTaskInfo for it to be kept.
        return Gson().toJson(bean)
    }

    /**
     * Restamping userId files a bean built under an earlier login under the current seller.
     */
    fun save() {
        this.userId = LoginUserInfoBean.get().direct_seller_id
        return AppDatabase.getDatabase().getSkinAnalysisFailDao().insertIfAbsent(this)
    }

    /**
     * The row to delete is matched by the primary key, createTime.
     */
    fun delete() {
        return AppDatabase.getDatabase().getSkinAnalysisFailDao().delete(this)
    }

    /**
     * A missing customer yields empty userId and userName.
     */
    fun toTestRecordBeanV3(): TestRecordsBeanV3 {
        val testRecordBeanV3 = TestRecordsBeanV3(recordId)
        testRecordBeanV3.type = "AISKIN"
        testRecordBeanV3.userId = customer?.userid ?: ""
        testRecordBeanV3.userName = customer?.name ?: ""
        testRecordBeanV3.createTime = createTime
        // Example: memo "APP_DEVICE" gives status DEVICE_FAIL, while "APP" or any other value
        // gives FACE_TO_FACE_FAIL.
        if (memo == "APP_DEVICE") {
            testRecordBeanV3.status = "DEVICE_FAIL"
            testRecordBeanV3.status = "DEVICE_FAIL"
        } else {
            testRecordBeanV3.status = "FACE_TO_FACE_FAIL"
        }
        // testScene is always FACE_TO_FACE; the original memo travels in testTypeScene.
        testRecordBeanV3.testScene = "FACE_TO_FACE"
        testRecordBeanV3.testTypeScene = memo
        return testRecordBeanV3
    }

    val isAppTest: Boolean
        get() = memo == "APP"

    /**
     * Example: createDate 0 with createTime set to this morning gives true, and a nonzero
     * createDate from yesterday gives false whatever createTime is.
     */
    private fun checkDate(): Boolean {
        val isToday = if (createDate == 0L) {
            TimeUtils.isToday(createTime)
        } else {
            TimeUtils.isToday(createDate)
        }
        StringBuilder().append("checkDate -> result -> $isToday ")
        return isToday
    }
}
