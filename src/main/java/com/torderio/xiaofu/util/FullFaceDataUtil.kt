/*
 * Turns skin-analysis results into AnalysisReportLabelModel labels for a face report. The four
 * convert*To* methods share one pipeline: drop entries whose resolved level is not positive, group
 * the rest by zone name ("T"/"U") or by numeric face part, emit at most one label per known group
 * in a fixed order, and invert the level so it counts down from the number of ranges. Two of these
 * read a DimensionBean and two read FullFaceData.SchemaResults with separately passed level
 * ranges. addSkinIssueItems appends wrinkle, pigmentation, acne and blackhead labels to a caller's
 * list, and convertDeductions turns deduction entries into labels in a fixed typeCode order.
 */
package com.torderio.xiaofu.util

import android.content.Context
import app.account.LocaleProvider
import com.calsalio.skinanalysis.sdk.model.SkinAnalysisResult
import com.torderio.het.model.AnalysisReportLabelModel
import com.torderio.het.model.PointType
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.AnalyticalResultDetailBean
import com.torderio.xiaofu.bean.DeductionsBean
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.bean.LevelRangesBean
import com.torderio.xiaofu.config.enumConfig.LanguageEnum

/**
 * 全脸切图数据转化为分析报告数据
 *
 */
class FullFaceDataUtil {


    /**
     * Every helper lives in the companion and keeps no state between calls, so each result depends
     * only on its arguments, the Context resources and the current locale.
     */
    companion object {

        /**
         * 解析多维度数据转化为区域切图列表
         */
        fun convertDimensionToZones(
                dimensionBean: AnalyticalResultDetailBean.DimensionBean
        ): List<AnalysisReportLabelModel> {
            // A null result list ends the conversion at once with an empty list, before any
            // grouping is done.
            dimensionBean.countResultInfos ?: return emptyList()
            val resultList = arrayListOf<AnalysisReportLabelModel>()
            val countResultInfoList = dimensionBean.countResultInfos

            // Keeps only entries whose getResultNum for this dimension's typeCode and levelRanges
            // is above zero; entries resolving to zero or less never produce a label or appear in
            // a problems list.
            val validGroupedCountResultInfoList =
                    countResultInfoList.filter {
                        it.getResultNum(dimensionBean.typeCode,
                                dimensionBean.levelRanges
                        ) > 0
                    }

            // Groups the kept entries by name, keeping input order inside each group. A group is
            // created only together with its first entry, so every list in the map has at least
            // one element and the it[0] reads below cannot fail on an empty group.
            val tabList = mutableMapOf<String, MutableList<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean>>()
            validGroupedCountResultInfoList.forEach {
                var groupResultInfoList = tabList[it.name]
                if (groupResultInfoList == null) {
                    groupResultInfoList = mutableListOf()
                    groupResultInfoList.add(it)
                    tabList[it.name] = groupResultInfoList
                } else {
                    groupResultInfoList.add(it)
                }
            }
            // Builds a diagnostic string that is not passed anywhere, so it has no effect on the
            // returned list.
            StringBuilder().append("FullFaceDataUtil -> group size : -> ").append(tabList.size).append(" ")
            // Only the "T" and "U" groups are read; entries under any other name pass the filter
            // but produce no label. The T zone is always added before the U zone, whatever order
            // the input had.
            tabList["T"]?.let {
                // The label's face-part name, description and level all come from the first entry
                // of the group, while problems gathers text from every entry.
                val resultModel = AnalysisReportLabelModel(PointType.T_ZONE, it[0].facePartName)

                // One problem string per grouped entry, in input order; duplicates are kept, so
                // two entries with the same result text give two identical strings.
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                // The first entry's resolved number is stored first and then rewritten by the two
                // steps below.
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)

                // Together with the decrement that follows, this gives levelRanges.size minus the
                // resolved number. For 4 ranges and a resolved value of 1: 4 + 1 - 1 = 4, then 4 -
                // 1 = 3; a resolved value of 4 ends as 0. The filter above guarantees the resolved
                // value is at least 1, so the result is at most size - 1.
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                // levelRangeCount carries the number of ranges next to the inverted level, so the
                // level can be read relative to the same scale.
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                resultList.add(resultModel)
            }
            // The U zone follows the same steps as the T zone, so a change to the level formula
            // has to be made in both blocks and in the other converters to keep them consistent.
            tabList["U"]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.U_ZONE, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                resultList.add(resultModel)
            }
            StringBuilder().append("FullFaceDataUtil -> convertHeadViewData result size : -> ")
                .append(resultList.size).append(" ")
            // The list holds zero, one or two labels: none when neither group survives the filter.
            return resultList
        }

        /**
         * 解析新方案数据转化为区域切图列表
         */
        fun convertSchemaToZones(
                schemaResults: FullFaceData.SchemaResults,
                levelRanges: ArrayList<LevelRangesBean>
        ): List<AnalysisReportLabelModel> {
            // Same flow as convertDimensionToZones, but the entries come from xfFacePartResults
            // and the level ranges are passed in rather than read from the schema result.
            schemaResults.xfFacePartResults ?: return emptyList()
            val resultList = arrayListOf<AnalysisReportLabelModel>()
            val countResultInfoList = schemaResults.xfFacePartResults

            // Filtering goes through calculateResultLevel with the schema's typeCode and each
            // entry's resultNum, so the threshold logic is whatever LevelResolver.resolveLevel2
            // returns for those inputs.
            val validGroupedCountResultInfoList =
                    countResultInfoList.filter {
                        calculateResultLevel(
                                schemaResults.typeCode,
                                levelRanges, it.resultNum) > 0
                    }

            // Groups by name as in the dimension version; each group has at least one entry
            // because it is created together with its first element.
            val tabList = mutableMapOf<String, MutableList<FullFaceData.HetSubSchemaResults>>()
            validGroupedCountResultInfoList.forEach {
                var groupResultInfoList = tabList[it.name]
                if (groupResultInfoList == null) {
                    groupResultInfoList = mutableListOf()
                    groupResultInfoList.add(it)
                    tabList[it.name] = groupResultInfoList
                } else {
                    groupResultInfoList.add(it)
                }
            }
            StringBuilder().append("FullFaceDataUtil -> group size : -> ").append(tabList.size).append(" ")
            // Labels are emitted for the T group and then the U group only; other names are
            // dropped.
            tabList["T"]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.T_ZONE, it[0].facePartName)

                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                // The level is recomputed from the first entry's resultNum; the value the filter
                // already calculated is not reused.
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)

                // Inverts against the passed levelRanges: with 3 ranges and a resolved level of 2,
                // 3 + 1 - 2 = 2, then 2 - 1 = 1.
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                resultList.add(resultModel)
            }
            // U zone, built the same way from its group's first entry.
            tabList["U"]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.U_ZONE, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                resultList.add(resultModel)
            }
            StringBuilder().append("FullFaceDataUtil -> convertHeadViewData result size : -> ")
                .append(resultList.size).append(" ")

            // Returns zero to two zone labels in T-then-U order.
            return resultList
        }

        /**
         * 解析多维度数据转化为小标签数据
         */
        fun convertDimensionToFaceParts(
                dimensionBean: AnalyticalResultDetailBean.DimensionBean,
                isNewSchema: Boolean
        ): List<AnalysisReportLabelModel> {
            // Face-part numbers for nose and the two cheeks depend on the data layout; forehead
            // (1) and chin (5 and 8) are the same in both layouts.
            var leftFacePosition = 3
            var rightFacePosition = 4
            var nosePosition = 2
            // In the new layout the numbers move: left face becomes 2, right face 3 and nose 4,
            // the same numbers convertSchemaToFaceParts uses.
            if (isNewSchema) {
                leftFacePosition = 2
                nosePosition = 4
                rightFacePosition = 3
            }

            // Null countResultInfos gives an empty list before the position mapping is used.
            dimensionBean.countResultInfos ?: return emptyList()
            val resultList = arrayListOf<AnalysisReportLabelModel>()
            val countResultInfoList = dimensionBean.countResultInfos

            // Same positive-level filter as the zone conversion, applied before grouping by face
            // part.
            val validGroupedCountResultInfoList =
                    countResultInfoList.filter {
                        it.getResultNum(dimensionBean.typeCode,
                                dimensionBean.levelRanges) > 0 }
            // Keys are the nullable facePart numbers; an entry with a null facePart forms its own
            // group, but no lookup below reads the null key, so it never yields a label.
            val tabList = mutableMapOf<Int?, MutableList<AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean>>()
            validGroupedCountResultInfoList.forEach {
                var groupResultInfoList = tabList[it.facePart]
                if (groupResultInfoList == null) {
                    groupResultInfoList = mutableListOf()
                    groupResultInfoList.add(it)
                    tabList[it.facePart] = groupResultInfoList
                } else {
                    groupResultInfoList.add(it)
                }
            }
            StringBuilder().append("FullFaceDataUtil -> group size : -> ").append(tabList.size).append(" ")
            // Emission order is forehead, nose, left face, right face, chin (5), chin (8); the
            // returned list follows this order, not the input order.
            tabList[1]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.foreHead, it[0].facePartName)

                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                // desc comes only from the group's first entry, even when the group holds several
                // results.
                resultModel.desc = it[0].resultName
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                // levelRangeCount is set before the level here, unlike the other blocks; the two
                // fields are independent, so the order does not change the result.
                resultModel.level = it[0].getResultNum(
                    dimensionBean.typeCode, dimensionBean.levelRanges
                )
                // Inversion to size minus resolved level: with 5 ranges and a resolved value of 2,
                // 5 + 1 - 2 = 4, then 4 - 1 = 3.
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                // The level/size string is built and then discarded; it does not touch the model.
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // The nose key is 2 in the old layout and 4 in the new one, chosen by isNewSchema at
            // the top.
            tabList[nosePosition]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.nose, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // The left face key is 3 in the old layout and 2 in the new one.
            tabList[leftFacePosition]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.leftFace, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // The right face key is 4 in the old layout and 3 in the new one.
            tabList[rightFacePosition]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.rightFace, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Face part 5 becomes a chin label.
            tabList[5]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.chin, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Face part 8 also becomes a chin label, so when both 5 and 8 have surviving entries
            // the result holds two separate chin labels, the one from 5 first.
            tabList[8]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.chin, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatCountResultName(dimensionBean, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = it[0].getResultNum(dimensionBean.typeCode, dimensionBean.levelRanges)
                resultModel.level = dimensionBean.levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = dimensionBean.levelRanges.size
                val level = resultModel.level
                val dataSize = dimensionBean.levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            StringBuilder().append("FullFaceDataUtil -> convertHeadViewData result size : -> ")
                .append(resultList.size).append(" ")
            // Returns up to six labels, one per matched face part.
            return resultList
        }

        /**
         * 解析新方案数据转化为小标签数据
         */
        fun convertSchemaToFaceParts(
                schemaResults: FullFaceData.SchemaResults,
                levelRanges: ArrayList<LevelRangesBean>
        ): List<AnalysisReportLabelModel> {
            // Schema counterpart of convertDimensionToFaceParts; a null xfFacePartResults gives an
            // empty list.
            schemaResults.xfFacePartResults ?: return emptyList()
            val resultList = arrayListOf<AnalysisReportLabelModel>()
            val countResultInfoList = schemaResults.xfFacePartResults

            // Entries whose calculated level is zero or less are dropped before grouping.
            val validGroupedCountResultInfoList =
                    countResultInfoList.filter {
                        calculateResultLevel(
                            schemaResults.typeCode, levelRanges, it.resultNum) > 0
                    }
            // Groups by facePart; every group list is created with its first entry, so it[0] is
            // always present.
            val tabList = mutableMapOf<Int?, MutableList<FullFaceData.HetSubSchemaResults>>()
            validGroupedCountResultInfoList.forEach {
                var groupResultInfoList = tabList[it.facePart]
                if (groupResultInfoList == null) {
                    groupResultInfoList = mutableListOf()
                    groupResultInfoList.add(it)
                    tabList[it.facePart] = groupResultInfoList
                } else {
                    groupResultInfoList.add(it)
                }
            }
            StringBuilder().append("FullFaceDataUtil -> group size : -> ").append(tabList.size).append(" ")
            // Face-part numbers here are fixed: 1 forehead, 4 nose, 2 left face, 3 right face, 5
            // and 8 chin. No isNewSchema switch exists in this method.
            tabList[1]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.foreHead, it[0].facePartName)

                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName

                // The range count comes from the levelRanges argument, the same list used to
                // resolve and invert the level.
                resultModel.levelRangeCount = levelRanges.size
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum
                )

                // With 4 ranges and a resolved level of 3: 4 + 1 - 3 = 2, then 2 - 1 = 1.
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Nose is emitted second, before both cheeks, although its key number is larger.
            tabList[4]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.nose, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Left face from face part 2.
            tabList[2]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.leftFace, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Right face from face part 3.
            tabList[3]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.rightFace, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Chin from face part 5.
            tabList[5]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.chin, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum)
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            // Face part 8 yields a second chin-typed label, added after the one from part 5.
            tabList[8]?.let {
                val resultModel = AnalysisReportLabelModel(PointType.chin, it[0].facePartName)
                resultModel.problems = it.map { resultInfo ->
                    formatSubSchemaResultName(schemaResults, resultInfo)
                }
                resultModel.desc = it[0].resultName
                resultModel.level = calculateResultLevel(
                    schemaResults.typeCode, levelRanges, it[0].resultNum
                )
                resultModel.level = levelRanges.size + 1 - resultModel.level
                resultModel.level -= 1
                resultModel.levelRangeCount = levelRanges.size
                val level = resultModel.level
                val dataSize = levelRanges.size
                StringBuilder().append("level=").append(level).append("_Size=").append(dataSize)
                resultList.add(resultModel)
            }
            StringBuilder().append("FullFaceDataUtil -> convertHeadViewData result size : -> ")
                .append(resultList.size).append(" ")
            // Result order is forehead, nose, left, right, chin, chin, with absent parts skipped.
            return resultList
        }

        /**
         * 根据检测结果添加皱纹、色斑、痤疮、黑头标签
         */
        fun addSkinIssueItems(context: Context, skinAnalysisResult: SkinAnalysisResult, itemsList: MutableList<AnalysisReportLabelModel>?) {
            // Shared holder for each section's label; every section assigns it before reading it,
            // so no value leaks from one skin issue to the next.
            var labelBean: AnalysisReportLabelModel?
            // 皱纹
            if (ListUtil.isNotEmpty(skinAnalysisResult.wrinkles)) {
                // Tracks the highest level among all wrinkle items; starting at 0 means zero or
                // negative levels never raise it.
                var maxLevel = 0
                for (i in 0 until skinAnalysisResult.wrinkles.size) {
                    val item = skinAnalysisResult.wrinkles[i]
                    if (item.level > maxLevel) {
                        maxLevel = item.level
                    }
                }
                // Only the maximum matters: max 4 gives level text "3", max 3 gives "2", max 2
                // gives "1". A maximum of 0 or 1, or anything above 4, adds nothing. Label text is
                // the level string followed by the wrinkle name string.
                labelBean = when (maxLevel) {
                    4 -> {
                        AnalysisReportLabelModel(
                            PointType.wrinkle, "3",
                            context.getString(AppResources.StringRes.wrinkle_level_3) + context.getString(AppResources.StringRes.wrinkle_name)
                        )
                    }
                    3 -> {
                        AnalysisReportLabelModel(
                            PointType.wrinkle, "2",
                            context.getString(AppResources.StringRes.wrinkle_level_2) + context.getString(AppResources.StringRes.wrinkle_name)
                        )
                    }
                    2 -> {
                        AnalysisReportLabelModel(
                            PointType.wrinkle, "1",
                            context.getString(AppResources.StringRes.wrinkle_level_1) + context.getString(AppResources.StringRes.wrinkle_name)
                        )
                    }
                    else -> {
                        null
                    }
                }
                // When itemsList is null the label is built but discarded; the method returns
                // nothing, so callers only see results through that list.
                if (labelBean != null) {
                    itemsList?.add(labelBean)
                }
            }

            // 色斑
            if (ListUtil.isNotEmpty(skinAnalysisResult.pigmentations)) {
                // Same maximum scan for pigmentation items.
                var maxLevel = 0
                for (i in 0 until skinAnalysisResult.pigmentations.size) {
                    val item = skinAnalysisResult.pigmentations[i]
                    if (item.level > maxLevel) {
                        maxLevel = item.level
                    }
                }
                // Pigmentation uses the same mapping: 4→"3", 3→"2", 2→"1", anything else adds no
                // label.
                labelBean = when (maxLevel) {
                    4 -> {
                        AnalysisReportLabelModel(
                            PointType.pigmentation, "3",
                            context.getString(AppResources.StringRes.pigmentation_level_3) + context.getString(AppResources.StringRes.pigmentation_name)
                        )
                    }
                    3 -> {
                        AnalysisReportLabelModel(
                            PointType.pigmentation, "2",
                            context.getString(AppResources.StringRes.pigmentation_level_2) + context.getString(AppResources.StringRes.pigmentation_name)
                        )
                    }
                    2 -> {
                        AnalysisReportLabelModel(
                            PointType.pigmentation, "1",
                            context.getString(AppResources.StringRes.pigmentation_level_1) + context.getString(AppResources.StringRes.pigmentation_name)
                        )
                    }
                    else -> {
                        null
                    }
                }
                // Appended after any wrinkle label, so the list grows in the order wrinkle,
                // pigmentation, acne, blackhead.
                if (labelBean != null) {
                    itemsList?.add(labelBean)
                }
            }
            // 痤疮
            if (ListUtil.isNotEmpty(skinAnalysisResult.acnes)) {
                // Highest acne level, starting from 0.
                var maxLevel = 0
                for (i in 0 until skinAnalysisResult.acnes.size) {
                    val item = skinAnalysisResult.acnes[i]
                    if (item.level > maxLevel) {
                        maxLevel = item.level
                    }
                }
                // Acne uses the same three-step mapping; for example levels [1, 3, 2] give maximum
                // 3 and therefore level text "2".
                labelBean = when (maxLevel) {
                    4 -> {
                        AnalysisReportLabelModel(
                            PointType.acne, "3",
                            context.getString(AppResources.StringRes.acne_level_3) + context.getString(AppResources.StringRes.acne_name)
                        )
                    }
                    3 -> {
                        AnalysisReportLabelModel(
                            PointType.acne, "2",
                            context.getString(AppResources.StringRes.acne_level_2) + context.getString(AppResources.StringRes.acne_name)
                        )
                    }
                    2 -> {
                        AnalysisReportLabelModel(
                            PointType.acne, "1",
                            context.getString(AppResources.StringRes.acne_level_1) + context.getString(AppResources.StringRes.acne_name)
                        )
                    }
                    else -> {
                        null
                    }
                }
                if (labelBean != null) {
                    itemsList?.add(labelBean)
                }
            }

            // 黑头
            if (skinAnalysisResult.blackHead != null) {
                // Blackhead has one more step than the other issues: 5→"4", 4→"3", 3→"2", 2→"1";
                // levels 1 or below and above 5 add nothing.
                labelBean = when (skinAnalysisResult.blackHead.level) {
                    5 -> {
                        AnalysisReportLabelModel(
                            PointType.blackHead, "4",
                            context.getString(AppResources.StringRes.black_head_level_4) + context.getString(AppResources.StringRes.black_head_name)
                        )
                    }
                    4 -> {
                        AnalysisReportLabelModel(
                            PointType.blackHead, "3",
                            context.getString(AppResources.StringRes.black_head_level_3) + context.getString(AppResources.StringRes.black_head_name)
                        )
                    }
                    3 -> {
                        AnalysisReportLabelModel(
                            PointType.blackHead, "2",
                            context.getString(AppResources.StringRes.black_head_level_2) + context.getString(AppResources.StringRes.black_head_name)
                        )
                    }
                    2 -> {
                        AnalysisReportLabelModel(
                            PointType.blackHead, "1",
                            context.getString(AppResources.StringRes.black_head_level_1) + context.getString(AppResources.StringRes.black_head_name)
                        )
                    }
                    else -> {
                        null
                    }
                }
                // Added last, after any acne label.
                if (labelBean != null) {
                    itemsList?.add(labelBean)
                }
            }
        }

        /**
         * 计算结果等级
         */
        fun calculateResultLevel(
            dimensionId: String?,
            levelRanges: ArrayList<LevelRangesBean>?,
            resultNum: Int
        ): Int {
            // Delegates to LevelResolver.resolveLevel2, which takes resultNum first; the
            // parameters are reordered here so callers pass typeCode, ranges and value.
            return LevelResolver.resolveLevel2(resultNum, dimensionId, levelRanges)
        }

        /**
         * Builds the problem text for a dimension entry. For typeCode "14" or "11" the entry's
         * name follows its result text after one space, so resultName "A" and name "T" give "A T";
         * any other typeCode, including null, uses resultName alone.
         */
        private fun formatCountResultName(
            dimensionBean: AnalyticalResultDetailBean.DimensionBean,
            resultInfo: AnalyticalResultDetailBean.DimensionBean.CountResultInfoBean
        ): String {
            return if (dimensionBean.typeCode == "14" || dimensionBean.typeCode == "11") {
                "${resultInfo.resultName} ${resultInfo.name}"
            } else {
                resultInfo.resultName
            }
        }

        /**
         * Schema counterpart of formatCountResultName with the same rule: typeCode "14" or "11"
         * appends the sub-result name after a space, all others use resultName alone.
         */
        private fun formatSubSchemaResultName(
            schemaResults: FullFaceData.SchemaResults,
            subResult: FullFaceData.HetSubSchemaResults
        ): String {
            return if (schemaResults.typeCode == "14" || schemaResults.typeCode == "11") {
                "${subResult.resultName} ${subResult.name}"
            } else {
                subResult.resultName
            }
        }

        /**
         * Produces one label per matched deduction, ordered by the fixed typeCode sequence below
         * rather than by the order of the input list.
         */
        fun convertDeductions(dimensions: List<DeductionsBean>): List<AnalysisReportLabelModel> {
            // Filled in the fixed sequence below and handed back as a read-only copy.
            val items = mutableListOf<AnalysisReportLabelModel>()
            // find returns only the first deduction with a given typeCode, so later duplicates are
            // ignored, and typeCodes not in this sequence never appear. Each label uses
            // PointType.acne with the deduction's score and its resolved name.
            dimensions.find { it.typeCode == "2" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            // The sequence continues 6, 1, 5, 13, 3, 14, 11, 4, 12, 15, 16, 17, 18, 21, 8, 7, 19,
            // 9, 10, 22, 23, 31, 24, 32; reordering these blocks changes the displayed order.
            dimensions.find { it.typeCode == "6" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "1" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "5" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "13" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "3" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            // "14" and "11" are also the codes formatCountResultName treats specially, but here
            // they follow the same path as every other code.
            dimensions.find { it.typeCode == "14" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "11" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "4" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "12" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "15" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "16" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "17" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "18" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "21" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "8" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "7" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "19" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "9" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "10" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "22" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "23" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            // "31" is looked up before "24" and "32", so the order is not numeric.
            dimensions.find { it.typeCode == "31" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "24" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            dimensions.find { it.typeCode == "32" }?.let {
                val item = AnalysisReportLabelModel(
                        PointType.acne,
                        it.score,
                        resolveDeductionName(it)
                )
                items.add(item)
            }
            // At most 25 labels, one per listed typeCode; an empty input list gives an empty
            // result.
            return items.toList()
        }

        /**
         * Both branches return deduction.name, so the label text is the same for every language
         * that LocaleProvider reports.
         */
        private fun resolveDeductionName(deduction: DeductionsBean): String {
            return when (LocaleProvider.currentLanguage()) {
                LanguageEnum.ZH -> deduction.name
                else -> deduction.name
            }
        }

    }
}
