/*
 * Forwards each click to AgingChildFragmentV4.onFirstTextSelected. It passes the fragment, content
 * reference, view, schema results and curtain view given at construction, plus the view that was
 * clicked.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.view.View
import com.torderio.xiaofu.bean.FullFaceData
import com.torderio.xiaofu.view.hetseekbarphoto.CurtainImageView
import kotlin.jvm.internal.Ref

class CurtainClickListener(
    val fragment: AgingChildFragmentV4,
    val contentRef: Ref.ObjectRef<*>,
    val view: View,
    val schemaResults: FullFaceData.SchemaResults,
    val curtainView: CurtainImageView
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        AgingChildFragmentV4.onFirstTextSelected(fragment, contentRef, view, schemaResults, curtainView, clickedView)
    }

}
