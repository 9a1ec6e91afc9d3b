package com.torderio.xiaofu.bean

import java.io.Serializable

/** A selling-point tag of a product, tied to the skin dimension it answers; equal by value. */
data class Tags(
    var id: String? = null,
    var name: String? = null,
    var dimensionId: String? = null
) : Serializable
