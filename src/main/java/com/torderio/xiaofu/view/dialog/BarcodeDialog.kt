/*
 * Shows a product's id, name, price and first thumbnail in a dialog and lets the user pick a
 * quantity with minus and plus buttons. Every change is written straight into the passed skuBean
 * as count and, when the cart already holds this product, as num. The caller supplies the add and
 * retry actions afterward through the two setters.
 */
package com.torderio.xiaofu.view.dialog

import android.app.Activity
import android.view.View
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.ProductInfoBean
import com.torderio.xiaofu.bean.ShoppingCartBean
import com.torderio.xiaofu.database.room.AppDatabase
import com.torderio.xiaofu.databinding.SkuAddBinding
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil

class BarcodeDialog(
    var activity: Activity,
    private val skuBean: ProductInfoBean
) : BaseDialog(activity) {
    private lateinit var binding: SkuAddBinding
    /**
     * Quantity to add. It starts at 1, the minus button never takes it below 1, and the plus
     * button has no upper bound.
     */
    private var addUnit = 1

    init {
        // The binding must be inflated before setContent, which writes into its views and attaches
        // the click handlers.
        binding = SkuAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setContent()
        setDialogWidth()
    }

    private fun setContent() {
        binding.skuIdText.text = "#" + skuBean.oe_sku_id
        binding.skuNameText.text = skuBean.name
        binding.skuPriceText.text = skuBean.price.toString()
        binding.skuPriceUnitText.text = skuBean.price_unit
        skuBean.count = addUnit

        // Cart row for this product, looked up by oe_sku_id. A null id skips the query, and a
        // missing row counts as 0 in the checks below, so num is left untouched.
        val skuBeanCart: ShoppingCartBean? =
            skuBean.oe_sku_id?.let { AppDatabase.getDatabase().getShoppingCartDao().query(it) }
        if ((skuBeanCart?.num ?: 0) > 0) {
            // For example, 3 already in the cart and addUnit 1 give num 4. It is computed here
            // and again when the buttons change addUnit.
            skuBean.num = (skuBeanCart?.num ?: 0) + addUnit
            // The label shows the quantity already in the cart, not the total after adding.
            binding.addCountText.text = activity.resources.getString(
                AppResources.StringRes.addedToCartCount,
                skuBeanCart?.num ?: 0
            )
            binding.addCountText.visibility = View.VISIBLE
        }

        binding.skuNameText.setOnClickListener {
            if (!StringUtil.isBlank(skuBean.name)) {
                ShortToast.showLong(skuBean.name!!)
            }
        }

        binding.minusImage.setOnClickListener {
            if (addUnit > 1) {
                addUnit--
                skuBean.count = addUnit
                if ((skuBeanCart?.num ?: 0) > 0) {
                    skuBean.num = (skuBeanCart?.num ?: 0) + addUnit
                }
                binding.addUnitText.text = addUnit.toString()
            }
        }

        binding.plusImage.setOnClickListener {
            addUnit++
            skuBean.count = addUnit
            if ((skuBeanCart?.num ?: 0) > 0) {
                skuBean.num = (skuBeanCart?.num ?: 0) + addUnit
            }
            binding.addUnitText.text = addUnit.toString()
        }

        val imageUrlList = skuBean.sku_thumbnail_url
        // Only the first thumbnail is used, and it is also stored in image_thumbnail. A null or
        // empty list leaves the image view as laid out.
        if (imageUrlList != null && imageUrlList.size > 0) {
            skuBean.image_thumbnail = imageUrlList[0]
            GlideUtil.load(activity, binding.skuImage, imageUrlList[0])
        }
    }

    fun setAddClickListener(listener: View.OnClickListener) {
        binding.addButton.setOnClickListener(listener)
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        binding.retryButton.setOnClickListener(listener)
    }
}
