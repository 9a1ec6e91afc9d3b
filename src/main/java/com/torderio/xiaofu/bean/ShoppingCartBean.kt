/*
 * Stores one shopping cart item as a Room table row.
 */
package com.torderio.xiaofu.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Rows are keyed by id; num is the only mutable field and starts at 0.
 */
@Entity
data class ShoppingCartBean(
    @PrimaryKey val id: String,
    val name: String?,
    val price: Int?,
    val priceUnit: String?,
    val saleUnit: String?,
    val thumbnailUrl: String?,
    var num: Int = 0
) : Serializable
