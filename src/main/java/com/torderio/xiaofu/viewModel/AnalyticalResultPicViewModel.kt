/*
 * Holds the data for an analytical result picture screen: comparison images, picture beans, text
 * fields and three dimension beans, all assigned from outside. Each get...DimensionResults method
 * keeps only the count results whose getResultNum, called with a fixed code and that dimension's
 * levelRanges, exceeds 1. The has...DimensionType methods search those filtered lists for a
 * typeCode, so the dimension fields must be set before querying.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean
import com.torderio.xiaofu.bean.AnalyticalResultPicBean
import com.torderio.xiaofu.bean.CompareImageBean

class AnalyticalResultPicViewModel(application: Application) : BaseViewModel(application) {



    var compareImages: List<CompareImageBean>? = null
    var picBeans: HashMap<Int, AnalyticalResultPicBean>? = null

    var title: String? = null
    var subtitle: String? = null
    var caption: String? = null
    var summary: String? = null

    var position: Int? = 0

    var enabled = false

    //备注
    var note: String? = null
    var loaded = false

    // 第一组维度数据
    var firstDimension: AnalyticalResultDetailBean.DimensionBean? = null
    // 第二组维度数据
    var secondDimension: AnalyticalResultDetailBean.DimensionBean? = null
    // 第三组维度数据
    var thirdDimension: AnalyticalResultDetailBean.DimensionBean? = null
    var levelIndexMap: HashMap<Int, Int>? = null
    //内容注脚
    var footer: String? = null

    /**
     * Returns true only when at least one filtered third-dimension result has this typeCode; a
     * null dimension or list counts as zero and gives false.
     */
    fun hasThirdDimensionType(type: String): Boolean {
        val list = getThirdDimensionResults()
        val count = list?.count {
            it.typeCode == type
        } ?: 0
        return count > 0
    }
    fun hasFirstDimensionType(type: String): Boolean {
        val list = getFirstDimensionResults()
        val count = list?.count {
            it.typeCode == type
        } ?: 0
        return count > 0
    }
    fun hasSecondDimensionType(type: String): Boolean {
        val list = getSecondDimensionResults()
        val count = list?.count {
            it.typeCode == type
        } ?: 0
        return count > 0
    }
    /**
     * Null when firstDimension or its countResultInfos is null; otherwise the kept entries, so a
     * result of 0 or 1 is dropped and 2 is kept, possibly leaving an empty list.
     */
    fun getFirstDimensionResults() : List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean>? {
        return firstDimension?.countResultInfos?.filter {
            it.getResultNum("11", firstDimension?.levelRanges) > 1
        }
    }
    fun getSecondDimensionResults() : List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean>? {
        return secondDimension?.countResultInfos?.filter {
            it.getResultNum("14", secondDimension?.levelRanges) > 1
        }
    }
    fun getThirdDimensionResults() : List<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean>? {
        return thirdDimension?.countResultInfos?.filter {
            it.getResultNum("13", thirdDimension?.levelRanges) > 1
        }
    }
}
