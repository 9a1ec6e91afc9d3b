package com.torderio.xiaofu.bean

import java.io.Serializable

/**
 * The full-face part of a V4 test result: the result of each dimension (schema), the deductions
 * that the report head shows, which dimensions are shown, and the products that carry no tag.
 */
class FullFaceData : Serializable {
    var schemaResults: MutableList<SchemaResults>? = null
    var deductions: MutableList<DeductionsBean>? = null
    var dimensionFilterConfig: MutableList<DimensionStatusBean>? = null
    var noTagProducts: MutableList<RecommendProduct>? = null

    /** The result of one dimension, with its results per face part and its recommended products. */
    class SchemaResults : Serializable {
        var typeCode: String = ""
        var typeName: String? = null
        var typeImgUrl: String? = null
        var level: Int = 0
        var adviceInfo: String? = null
        var consultantAdviceInfo: String? = null
        var pagePath: String? = null
        var levelNameInfo: String? = null
        var levelDeductionName: String? = null
        var recommendProducts: ArrayList<RecommendProduct>? = null
        var maskUrls: MutableList<String>? = null
        var hetSubSchemaResults: MutableList<HetSubSchemaResults>? = null
        val xfFacePartResults: MutableList<HetSubSchemaResults>? = null
        var xfBlueZoneItems: MutableList<HetSubSchemaResults>? = null
    }

    /** The result of one dimension on one face part. */
    class HetSubSchemaResults : Serializable {
        var typeCode: String? = null
        var name: String = ""
        var facePart: Int = 0
        var facePartName: String? = null
        var resultName: String = ""
        var resultNum: Int = 0
        var url: String? = null
        var maskRgb: String? = null
        var maskUrls: MutableList<String>? = null
    }
}
