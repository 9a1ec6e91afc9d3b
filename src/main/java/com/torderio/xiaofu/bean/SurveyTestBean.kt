/*
 * Holds one survey test result as mutable nullable fields, mostly defaulting to empty strings,
 * zero or false, with list and nested-object fields starting null. Two helpers turn the focus
 * product and referrer lists into display text. The nested tips and advice types are Serializable,
 * so the whole object graph can be serialized.
 */
package com.torderio.xiaofu.bean

import java.io.Serializable

class SurveyTestBean : Serializable {
    /// 测试id
    var testingId: String? = ""

    /// 客户id
    var contactId: String? = ""

    /// 用户性别
    var userSex: Int? = 0

    /// 用户年龄
    var userAge: Int? = 0

    /// 创建时间
    var createTime: Long? = 0

    /// 调研报告编号
    var testingNo: String? = ""

    /// 适宜产品信息
    var focusProducts: List<String>? = null

    /// 产品建议
    var adviceInfo: String? = ""

    /// 肌肤衰老应对之策
    var consultantAdviceInfo: String? = ""

    /// 说明
    var description: String? = ""

    /// 是否可以转发
    var canForward: Boolean? = false

    /// 是否已经查看
    var evaluationHasRead: Boolean? = false

    /// 肌肤衰老程度图
    var levelImgUrl: String? = ""

    /// userId
    var userId: String? = ""

    /// 肌肤衰老程度
    var level: Int? = 0

    /// 介绍信息
    var referrers: List<String>? = null

    /// 顾问评语
    var comment: String? = ""

    /// 测试密码
    var sharePassword: String? = ""

    /// 测试类型
    var testType: String? = ""

    /// 问卷种类
    var surveyType: String? = ""

    /// 问卷测试过期时间
    var expirationTime: Long? = 0

    /// 问卷版本信息
    var surveyVersion: String? = ""

    /// 是否命中避坑建议
    var tipsFlag: Boolean? = false

    /// 避坑建议
    var agingTips: AgingTips? = null

    /// 推荐产品
    var recommendProducts: ArrayList<RecommendProduct>? = null

    /// 问卷答案
    var questionAnswers: String? = ""

    /// 顾问建议
    var consultantAdviceInfoJson: ConsultantAdviceInfoJson? = null

    /// 是否显示推荐产品
    var isShowProductRecommend = false

    /// 最多取前3个产品，每行一个
    fun getFocusProductsText(): String? {
        // Only a non-null empty list returns here; a null list skips the loop below and still
        // yields an empty string.
        if (this.focusProducts?.size == 0) {
            return ""
        }
        var text = ""
        // Keeps only indexes 0 to 2, for example ["A","B","C","D"] builds "A\nB\nC\n", and the
        // trim then drops the final newline.
        this.focusProducts?.forEachIndexed { index, item ->
            if (index < 3) {
                text += item + "\n"
            }
        }
        return text.trim()
    }

    /**
     * Appends a space after every item without trimming, so ["x","y"] gives "x y " and a null or
     * empty list gives "".
     */
    fun getReferrersText(): String? {
        var text = ""
        if (!referrers.isNullOrEmpty()) {
            this.referrers?.forEach { item ->
                text += "$item "
            }
        }

        return text
    }


    class AgingTips : Serializable {
        /// 图标
        var icon: String? = ""

        /// 文字
        var content: String? = ""
    }

    class ConsultantAdviceInfoJson : Serializable {
        //护肤建议
        var content: List<Content>? = null
        var title: String? = ""

        class Content : Serializable {
            // 问题
            var question: String? = ""
            //解答
            var answerUri: String? = ""
        }

    }


}
