/*
 * Room entity storing a product's SKU identifiers, display text, price and image lists, and also
 * Serializable and Selectable, so the selection flag and count are stored and carried with the
 * product. Room turns every field into a column named after the field, whether or not it carries
 * @ColumnInfo.
 */
package com.torderio.xiaofu.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.torderio.xiaofu.database.room.converters.StringListConverter

import app.callbacks.Selectable

import java.io.Serializable

@Entity
class ProductInfoBean : Serializable, Selectable {

    @ColumnInfo
    override var isSelected: Boolean = false

    @ColumnInfo
    var count: Int = 0

    /**
     * Primary key that must be assigned before insert or any read, since an unset lateinit
     * property throws when read.
     */
    @PrimaryKey
    lateinit var id: String

    @ColumnInfo
    var p_sku_id: String? = ""

    @ColumnInfo
    var oe_sku_id: String? = ""

    var name: String?  = ""
    var image_thumbnail: String? = ""

    @ColumnInfo
    var capacity: String? = ""

    @ColumnInfo
    var smudge_image: String? = ""

    @ColumnInfo
    var rgb_code: String? = ""

    @ColumnInfo
    var shade_name: String? = ""

    var price: Int? = 0

    var price_unit: String? = ""

    var sale_unit: String? = ""

    @ColumnInfo
    var description: String? = ""

    @ColumnInfo
    var overview: String? = ""

    @ColumnInfo
    var application_tips: String? = ""

    @ColumnInfo
    var how_it_works: String? = ""

    @ColumnInfo
    var key_ingredients: String? = ""

    @ColumnInfo
    var num: Int = 0

    @ColumnInfo
    var sku_thumbnail_url: List<String>? = null

    /**
     * Room converts this list to and from a single column value through StringListConverter.
     */
    @ColumnInfo
    @TypeConverters(StringListConverter::class)
    var images: List<String>? = null

}
