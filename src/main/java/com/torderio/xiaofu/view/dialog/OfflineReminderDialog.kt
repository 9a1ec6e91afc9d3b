/*
 * Shows a dialog with a remote image scaled to the dialog's width and a close button, plus a "no
 * more reminders" checkbox row that appears only when status is 1. The window is made transparent
 * and sized from the activity's screen width before Glide loads the bitmap. Once the bitmap
 * arrives, the ImageView is resized to keep the bitmap's aspect ratio. Each checkbox tap stores
 * the new state in the default shared preferences under a key built from the logged-in contact id.
 */
package com.torderio.xiaofu.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.databinding.TipItemBinding
import com.torderio.xiaofu.util.SpUtils

class OfflineReminderDialog(
    private val activity: Activity,
    context: Context,
    private val imgUrl: String,
    private val status: Int,
    private val onCloseClick: (() -> Unit)? = null
) : Dialog(context) {
    private lateinit var binding: TipItemBinding
    /**
     * Starts unchecked each time the dialog is built; the stored preference is written here but
     * never read back.
     */
    private var isSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TipItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置透明背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 获取窗口属性并设置宽度
        val params = window?.attributes

        val dis = activity.resources.displayMetrics
        val screenWidth: Int = dis.widthPixels

        if (params != null) {
            // For example, a 1080 px wide screen gives 1080 / 1.19 = 907.56, which is truncated to
            // 907.
            params.width = (screenWidth / 1.19).toInt()
        }
        window?.attributes = params

        setCanceledOnTouchOutside(false)

        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val width = resource.width
                    val height = resource.height
                    // 确保图片尺寸有效
                    if (width > 0 && height > 0) {
                        // measuredWidth is 0 until the view has been measured, so the width falls
                        // back to the window width and then to the full screen width.
                        val imageViewWidth = binding.offlineIcon.measuredWidth.let { if (it > 0) it else params?.width ?: screenWidth }
                        // Height keeps the bitmap's aspect ratio: with width 907 and a 600x400
                        // bitmap, 907 / 600 * 400 = 604.67, which becomes 604.
                        val imageViewHeight = (imageViewWidth / width.toFloat() * height).toInt()
                        // 设置ImageView的尺寸
                        val layoutParams: ViewGroup.LayoutParams = binding.offlineIcon.layoutParams
                        layoutParams.width = imageViewWidth
                        layoutParams.height = imageViewHeight
                        binding.offlineIcon.layoutParams = layoutParams
                        // 设置图片到ImageView
                        binding.offlineIcon.setImageBitmap(resource)
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        binding.selectIcon.setOnClickListener {
            // Each tap flips the flag, swaps the checkbox drawable and immediately saves the new
            // value, so the stored flag always matches the last tap.
            isSelected = !isSelected
            if(isSelected){
                binding.selectIcon.setImageResource(AppResources.DrawableRes.ic_checkbox_checked)
            }else{
                binding.selectIcon.setImageResource(AppResources.DrawableRes.ic_checkbox_unchecked)
            }
            var contactId = LoginUserInfoBean.get().contact_id.toString()
            // The contact id suffix keeps one flag per logged-in contact.
            SpUtils.getDefaultSp().putBoolean("no_more_reminders_${contactId}", isSelected)
        }

        // Only status 1 shows the checkbox row; any other value hides it without keeping its
        // space.
        if(status==1){
            binding.tipLayout.visibility = View.VISIBLE
        }else{
            binding.tipLayout.visibility = View.GONE
        }

        binding.closeIcon.setOnClickListener {
            // The callback runs before dismissal, while the dialog is still showing.
            onCloseClick?.invoke()
            dismiss()
        }
    }
}
