package com.torderio.xiaofu.view.dialog

import android.content.Context
import android.graphics.Bitmap
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail

/**
 * Share dialog of the overseas questionnaire invitation poster: the same poster, texts and buttons as the China
 * share dialog, with the score always shown.
 */
class SurveyShareDialogAP(
    context: Context,
    bean: CustomShareBean?,
    configDetail: ConfigDetail
) : CustomSharedDialogCN(context, bean, configDetail, false) {

    fun setOnShareClickListener(listener: OnShareClickListener) {
        onShareClickListener = object : CustomSharedDialogCN.OnShareClickListener {
            override fun onShareClickType(type: String?, bitmap: Bitmap?) {
                listener.onShareClickType(type, bitmap)
            }
        }
    }

    interface OnShareClickListener {
        fun onShareClickType(type: String?, bitmap: Bitmap?)
    }
}
