/*
 * Builds a product detail dialog from recommendProduct once in init, using the
 * ProductDetailBinding2 layout. The name, specifications and description pass through
 * PushStringUtils.delHTMLTag, and the recommend reason is rendered as HTML. The reason and tip
 * sections are hidden when their text is empty. A header row shows or hides llSuggestContent and
 * turns its arrow icon, and a copy button puts the reason on the clipboard. setViewHeight runs 150
 * ms after construction and caps the scroll view when the measured content is taller than the
 * threshold.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.torderio.het.utils.DisplayUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.resources.SkuAttrs
import com.torderio.xiaofu.databinding.ProductDetailBinding2
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.mk.push.utils.PushStringUtils

class ResultProductDetailDialogV4(
    context: Context,
    var recommendProduct: RecommendProduct?
) : BaseDialog(context) {

    private lateinit var binding: ProductDetailBinding2

    init {
        this.setCanceledOnTouchOutside(true)
        // Uses the dialog's own layoutInflater, then installs the binding root as the whole
        // content.
        binding = ProductDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        GlideUtil.load(context, binding.ivProductImg, recommendProduct?.thumbImgUrl)
        // Unlike the description in some layouts, the product name here is also passed through
        // delHTMLTag before display.
        val productName = PushStringUtils.delHTMLTag(recommendProduct?.productName)
        binding.tvProductName.text = productName
        binding.tvSymbol.text = recommendProduct?.currency
        binding.tvProductPrice.text = recommendProduct?.price
        if (TextUtils.isEmpty(recommendProduct?.specifications)) {
            binding.tvProductCapacity.visibility = View.GONE
        } else {
            binding.tvProductCapacity.visibility = View.VISIBLE
            val specifications =
                PushStringUtils.delHTMLTag(recommendProduct?.specifications)
            binding.tvProductCapacity.text = specifications
        }

        val productDes = PushStringUtils.delHTMLTag(recommendProduct?.description)
        binding.tvProductDes.text = productDes
        if (TextUtils.isEmpty(recommendProduct?.recommendReason)) {
            binding.llRecommendReson.visibility = View.GONE
        } else {
            binding.llRecommendReson.visibility = View.VISIBLE
            // The reason is non-empty in this branch, so toSpanned turns its line breaks into <br>
            // and renders the HTML.
            binding.tvRecmmendDes.text = recommendProduct?.recommendReason?.let { toSpanned(it) }
        }

        // A null recommendProduct or missing skuAttrs hides llProductTips.
        if (TextUtils.isEmpty(recommendProduct?.skuAttrs?.let { getProductDes(it) })) {
            binding.llProductTips.visibility = View.GONE
        } else {
            binding.llProductTips.visibility = View.VISIBLE
            // getProductDes runs a second time here to produce the text, once the first call has
            // found it non-empty.
            binding.tvProductTips.text = recommendProduct?.skuAttrs?.let { getProductDes(it) }
        }

        binding.ivCancel.setOnClickListener {
            this@ResultProductDetailDialogV4.dismiss()
        }

        binding.rlCloseAndOpen.setOnClickListener {
            // The state is read from llSuggestContent's visibility. The arrow is turned 180
            // degrees while the content is shown and back to 0 while it is hidden.
            if (binding.llSuggestContent.visibility == View.GONE) {
                binding.llSuggestContent.visibility = View.VISIBLE
                binding.ivOpenAndClose.rotation = 180F
            } else {
                binding.llSuggestContent.visibility = View.GONE
                binding.ivOpenAndClose.rotation = 0F

            }
        }

        binding.tvCopyText.setOnClickListener {
            // toString keeps only the plain characters of the spanned reason; styling is not
            // copied.
            AppUtil.copyToClipboard(binding.tvRecmmendDes.text.toString())
            ShortToast.showLongRes(AppResources.StringRes.copy_success)
        }

        // Posted with a delay so layout can measure llAllView before setViewHeight reads
        // measuredHeight, which is zero until then.
        Handler().postDelayed(
            Runnable { this@ResultProductDetailDialogV4.setViewHeight() },
            150
        )

        setDialogWidth()
    }

    /**
     * The last entry named "ConsultantReminder" wins. An empty list, or one with no such entry,
     * returns "".
     */
    private fun getProductDes(list: List<SkuAttrs>): String {
        if (ListUtil.isEmpty(list)) {
            return ""
        }
        var des = ""
        for (attrs in list) {
            if (attrs.attrName == "ConsultantReminder") {
                des = attrs.attrValue
            }
        }
        return des
    }

    fun setViewHeight() {
        val allHeight: Int = binding.llAllView.measuredHeight
        // Limit the scroll area to half the screen when the content is taller than that
        if (allHeight > (ScreenSizeUtils.getScreenHeight() * 0.5).toInt() + DisplayUtils.dpToPx(
                getContext(),
                30f
            )
        ) {
            val scrollSpeLayoutParams: ViewGroup.LayoutParams = binding.nsContent.layoutParams
            // The cap is half of getAppScreenHeight, not of the getScreenHeight used for the
            // threshold. An app height of 1900 gives 950 px.
            scrollSpeLayoutParams.height = (ScreenSizeUtils.getAppScreenHeight() * 0.5).toInt()
            scrollSpeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.nsContent.layoutParams = scrollSpeLayoutParams
        }
        val animHeight: Int = (ScreenSizeUtils.getAppScreenHeight() * 0.5).toInt() + DisplayUtils.dpToPx(
            getContext(),
            30f
        )
        "获取高度大小   $allHeight      高度大小   $animHeight"
    }

    fun toSpanned(source: String): Spanned? {
        if (source.isEmpty()) {
            return null
        }
        var source = source
        // Replacing "\r\n" first stops a stray "\r" from sitting before each <br>.
        source = source.replace("\r\n", "\n").replace("\n", "<br>")
        // The two-argument Html.fromHtml is only available from API 24 (N); below that the legacy
        // overload is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(source)
    }
}
