/*
 * Binds SignBean items to rows of the given layout. Each row is forced to itemWidth wide and to
 * the full parent height. Its name is shown with a trailing space next to its drawable.
 */
package com.torderio.xiaofu.fragment

import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torderio.xiaofu.R

class SignAdapter(
        list:MutableList<SignBean>,private val itemWidth:Int, @LayoutRes
        layoutResId: Int):BaseQuickAdapter<SignBean, BaseViewHolder>(layoutResId,list){
    override fun convert(helper: BaseViewHolder, item: SignBean) {
        helper.itemView.layoutParams = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        helper.setText(R.id.tv_sign,item.name+" ")
        helper.setImageDrawable(R.id.iv_sign,item.drawable)
    }
}
