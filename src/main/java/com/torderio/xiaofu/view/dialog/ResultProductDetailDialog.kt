/*
 * Builds a dialog showing one recommended product: its image, name, price, specifications,
 * description, recommend reason and consultant tip. Optional sections are hidden when their source
 * text is empty. All views are filled once in init from recommendProduct, and nothing in this
 * class refreshes them if that property is later reassigned. Tapping the title toggles the
 * recommend reason and its copy button, and the copy button puts the reason on the clipboard.
 * After a 150 ms delay, setViewHeight caps the scroll area when the measured content is taller
 * than the threshold.
 */
package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torderio.het.utils.DisplayUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.resources.SkuAttrs
import com.torderio.xiaofu.databinding.ProductDialogBinding
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ScreenSizeUtils
import com.torderio.xiaofu.util.ShortToast
import com.mk.push.utils.PushStringUtils

/**
 * recommendProduct may be null. Every read goes through ?., so a null product leaves the text
 * views empty and hides the specifications, reason and tips sections.
 */
class ResultProductDetailDialog(
    context: Context,
    var recommendProduct: RecommendProduct?
) : BaseDialog(context) {

    /**
     * Assigned first thing in init. The click listeners and the delayed setViewHeight call all
     * read it afterwards.
     */
    private lateinit var binding: ProductDialogBinding

    init {
        this.setCanceledOnTouchOutside(true)

        // Inflated without a parent, then installed as the whole dialog content on the next line.
        binding = ProductDialogBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        GlideUtil.load(context, binding.productImage, recommendProduct?.thumbImgUrl)
        binding.nameText.text = recommendProduct?.productName
        binding.symbolText.text = recommendProduct?.currency
        binding.priceText.text = recommendProduct?.price
        // TextUtils.isEmpty treats null and "" alike, so a missing product or missing
        // specifications both hide the view.
        if (TextUtils.isEmpty(recommendProduct?.specifications)) {
            binding.capacityText.visibility = View.GONE
        } else {
            binding.capacityText.visibility = View.VISIBLE
            // Specifications go through PushStringUtils.delHTMLTag before display. The description
            // below is set without it.
            val specifications =
                PushStringUtils.delHTMLTag(recommendProduct?.specifications)
            binding.capacityText.text = specifications
        }

        binding.descriptionText.text = recommendProduct?.description
        if (TextUtils.isEmpty(recommendProduct?.recommendReason)) {
            binding.recommendReasonContainer.visibility = View.GONE
        } else {
            binding.recommendReasonContainer.visibility = View.VISIBLE
            // recommendReason is non-empty in this branch, so toSpanned never takes its
            // empty-string path from here.
            binding.recommendDesText.text = recommendProduct?.recommendReason?.let { toSpanned(it) }
        }

        // A null recommendProduct or skuAttrs is treated as an empty list, which hides the tips.
        // getProductDes runs twice, once for the visibility check and once
        // for the text.
        if (TextUtils.isEmpty(getProductDes(recommendProduct?.skuAttrs.orEmpty()))) {
            binding.productTipsContainer.visibility = View.GONE
        } else {
            binding.productTipsContainer.visibility = View.VISIBLE
            binding.tipsText.text = getProductDes(recommendProduct?.skuAttrs.orEmpty())
        }

        binding.cancelIcon.setOnClickListener {
            this@ResultProductDetailDialog.dismiss()
        }

        binding.titleText.setOnClickListener {
            // The toggle state is read from recommendDesText's visibility, so the reason text and
            // the copy button always show or hide together.
            if (binding.recommendDesText.visibility == View.VISIBLE) {
                binding.recommendDesText.visibility = View.GONE
                binding.copyText.visibility = View.GONE
                val drawableRight = context.resources.getDrawable(
                    AppResources.DrawableRes.ic_expand
                )
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set.
                // Without them the arrow icon would have zero size.
                drawableRight.setBounds(
                    0,
                    0,
                    drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight()
                )
                binding.titleText.setCompoundDrawables(null, null, drawableRight, null)
            } else {
                binding.recommendDesText.visibility = View.VISIBLE
                binding.copyText.visibility = View.VISIBLE
                // Context.getDrawable is nullable, hence the ?. call. setCompoundDrawables accepts
                // a null drawable.
                val drawableRight = context.getDrawable(
                    AppResources.DrawableRes.ic_collapse
                )
                drawableRight?.setBounds(
                    0,
                    0,
                    drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight()
                )
                binding.titleText.setCompoundDrawables(null, null, drawableRight, null)
            }
        }

        binding.copyText.setOnClickListener {
            // toString on the spanned text copies only the plain characters; HTML styling is
            // dropped.
            AppUtil.copyToClipboard(binding.recommendDesText.text.toString())
            ShortToast.showLongRes(AppResources.StringRes.copy_success)
        }

        // measuredHeight is zero until layout has measured the content, so the height check is
        // posted to run 150 ms later.
        Handler().postDelayed(
            Runnable { this@ResultProductDetailDialog.setViewHeight() },
            150
        )

        setDialogWidth()
    }

    /**
     * Scans the whole list, so if several entries are named "ConsultantReminder" the last one
     * wins. For example, entries [A, ConsultantReminder=x, ConsultantReminder=y] give "y". An
     * empty list, or no match, gives "".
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
        val allHeight: Int = binding.contentContainer.measuredHeight
        // Limit the scroll area to half the screen when the content is taller than that
        if (allHeight > (ScreenSizeUtils.getScreenHeight() * 0.5).toInt() + DisplayUtils.dpToPx(
                getContext(),
                30f
            )
        ) {
            val scrollSpeLayoutParams = binding.scrollContent.layoutParams
            // The new height comes from getAppScreenHeight, while the threshold above uses
            // getScreenHeight. With an app screen height of 1900, the scroll view becomes 950 px.
            scrollSpeLayoutParams.height = (ScreenSizeUtils.getAppScreenHeight() * 0.5).toInt()
            scrollSpeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.scrollContent.layoutParams = scrollSpeLayoutParams
        }
        val animHeight: Int = (ScreenSizeUtils.getAppScreenHeight() * 0.5).toInt() + DisplayUtils.dpToPx(
            getContext(),
            30f
        )
        "获取高度大小   $allHeight      高度大小   $animHeight"
    }

    /**
     * Returns null for an empty string, which leaves the target text view empty.
     */
    fun toSpanned(source: String): Spanned? {
        if (source.isEmpty()) {
            return null
        }
        var source = source
        // "\r\n" is replaced before "\n", so Windows line ends become a single <br> with no stray
        // "\r". For example, "a\r\nb" becomes "a<br>b", keeping the line break that HTML parsing
        // would otherwise fold into whitespace.
        source = source.replace("\r\n", "\n").replace("\n", "<br>")
        // FROM_HTML_MODE_LEGACY only exists from API 24 (N). Older devices use the one-argument
        // overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(source)
    }
}
