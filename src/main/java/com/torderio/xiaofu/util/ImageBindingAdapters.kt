/*
 * Data binding adapters that set images and card colors from layout XML attributes, loading URLs
 * through GlideUtil and fixed drawables from AppResources.
 */
package com.torderio.xiaofu.util

import android.graphics.Color
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.makeramen.roundedimageview.RoundedImageView
import com.torderio.xiaofu.AppResources

/**
 * 自定义的绑定属性
 */
object ImageBindingAdapters {
    // 设置操作图标（固定使用同一图标）
    @JvmStatic
    @BindingAdapter("app:makeupOperationIcon")
    fun bindOperationIcon(iv: ImageView, operation: String) {
        // The operation argument is not read, so every bound value shows the same icon.
        iv.setImageResource(AppResources.DrawableRes.ic_makeup_operation)
    }
    /**
     * 处理 ImageView 加载图片
     */
    @JvmStatic
    @BindingAdapter("app:imgUrl")
    fun ImageView.loadImage(url: String?) {
        // A null URL leaves the view's current image unchanged, unlike loadLookOrOriginalImage,
        // which falls back to a default drawable.
        url?.let {
            GlideUtil.load(context, this , it)
        }
    }

    /**
     * 处理 RoundImageView 加载图片
     */
    @JvmStatic
    @BindingAdapter("app:imgUrl")
    fun RoundedImageView.loadRoundedImage(url: String?) {
        url?.let {
            GlideUtil.load(context, this , it)
        }
    }

    //处理 方法建议/照片 图片。url 为空时显示默认图
    @JvmStatic
    @BindingAdapter("app:lookImgOrOriginalImg")
    fun RoundedImageView.loadLookOrOriginalImage(url: String?) {
        if (url != null) {
            GlideUtil.load(context, this, url)
        } else {
            setImageResource(AppResources.DrawableRes.ic_look_default)
        }
    }

    @JvmStatic
    @BindingAdapter("app:skuColor")
    fun CardView.setCardColor(color:List<String>) {
        // Only the first color string is applied, and an empty list leaves the card background as
        // it was; Color.parseColor throws on a string it cannot parse.
        if(color.isEmpty()){
            return
        }
        setCardBackgroundColor(
            Color.parseColor(color[0]
            )
        )
    }
}
