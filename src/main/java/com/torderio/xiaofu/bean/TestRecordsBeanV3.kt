/*
 * Holds one test record parsed by Gson and shown as item type 1 in a multi-item list adapter.
 * Equality, hash code and toString use only id, so two records with the same id count as the same
 * record. The forward names are joined with "、" and shortened for display by isGoBeyondRule and
 * getForwardListStr. toTestRecordBean copies the record into a TestRecordsBean, and convertState
 * turns status and type into a numeric state there.
 */
package com.torderio.xiaofu.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torderio.xiaofu.util.ListUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

data class TestRecordsBeanV3(
    @SerializedName("testingId")
    @Expose
    val id: String
) : MultiItemEntity, Serializable {
    var useHisNo: String = ""
    var updateTime: Long = 0
    var creator: String = ""
    var userName: String = ""
    var createTime: Long = 0
    var version: String = ""
    var userId: String = ""
    var memo: String = ""
    @SerializedName("totalScore")
    @Expose
    var score: Int = 0
    var projectName: String = ""
    var status: String? = ""
    var type: String = ""
    var isDeleted: Boolean = false
    var forwardList: List<String>? = null
    var hasRead: Boolean = true
    var testUserAge: String = ""
    var testUserGender: String = ""
    var testUserName: String = ""
    var testScene: String = ""
    var testType: String = ""
    var testTypeScene: String = ""
    @SerializedName("hideScore")
    @Expose
    var hideScore: Boolean = false
    var hasEvaluation: Boolean = true
    var surveyType: String = "1000"
    var expire: Boolean = true
    var newRecord: Boolean = true
    var surveyName: String = ""
    @SerializedName("surveyStatus")
    @Expose
    var surveyHasRead: String = "2"

    companion object {
        /**
         * Sorts the given list in place by createTime, oldest first, and returns nothing.
         */
        fun sort(list: List<TestRecordsBeanV3>) {
            (list as? MutableList<TestRecordsBeanV3>)?.sortBy { it.createTime }
        }
    }

    private fun convertState(): Int {
        // A FINISH record maps to 1 even when its type is INVITATION; an unfinished INVITATION
        // maps to 3, and anything else maps to -1.
        return if (isConpleted()) 1 else if (type == "INVITATION") 3 else -1
    }

    override fun getItemType(): Int {
        return 1
    }

    fun formatCreateTime(): String {
        // createTime is read as epoch milliseconds and formatted with the default locale and time
        // zone.
        return SimpleDateFormat("yyyy/MM/dd").format(Date(createTime))
    }

    fun isGoBeyondRule(): Boolean {
        // A single name never counts as too long; a null or empty list yields an empty string and
        // so returns false.
        if (forwardList?.size == 1) return false
        var forwardListStr = ""
        if (!ListUtil.isEmpty(forwardList)) {
            forwardList?.forEach {
                forwardListStr += "$it、"
            }
        }
        // A trailing separator is counted, so ["abcdefgh","ijklmn"] gives 9+7=16 characters, which
        // is not over the limit.
        return forwardListStr.length > 16
    }

    fun getForwardListStr(): String {
        var forwardListStr = ""
        if (!ListUtil.isEmpty(forwardList)) {
            if (forwardList?.size == 1) return forwardList?.get(0)!!

            // Collect names until the joined text would exceed 15 characters
            run loop@{
                forwardList?.forEach {
                    if ("$forwardListStr$it、".length <= 15) {
                        forwardListStr += "$it、"
                    } else {
                        return@loop
                    }
                }
            }

            // A first name of 15 or more characters can never fit, so it is added alone to avoid
            // an empty result.
            if (forwardListStr.isEmpty() && forwardList?.size!! > 1 && forwardList?.get(0)?.length!! >= 15) {
                forwardListStr += "${forwardList?.get(0)}、"
            }
        }
        // Drops the trailing separator.
        return if (forwardListStr.isNotEmpty()) forwardListStr.substring(0, forwardListStr.length - 1) else forwardListStr
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestRecordsBeanV3) return false

        if (id != other.id) return false

        return true
    }

    fun isAppTest(): Boolean {
        return memo == "APP"
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun isConpleted(): Boolean {
        // getItemType always returns 1, so only status "FINISH" makes this true, and a null status
        // gives false.
        return getItemType() != 1 || status == "FINISH"
    }

    override fun toString(): String {
        return "TestRecordsBeanV3(id=$id)"
    }

    fun toTestRecordBean(): TestRecordsBean {
        // Only id, the times, the state and the user name and id are carried over.
        val recordBean = TestRecordsBean()
        recordBean.distinguish_id = id
        recordBean.created_date = createTime
        recordBean.updated_date = updateTime
        recordBean.status = convertState()
        recordBean.customer = CustomerBean().apply {
            name = userName
            userid = userId
        }
        return recordBean
    }
}
