/*
 * Shows one analysis photo in a fragment, picking the polarized or the standard image URL from its
 * arguments. newInstance stores both URLs and the light source type in a Bundle. onCreateView
 * inflates the layout and binds the image and progress views. onActivityCreated runs after view
 * creation and chooses which URL to load. Both loaders show the spinner, load through GlideUtil
 * with an error color, and hide the spinner when the request finishes, whether it succeeds or
 * fails.
 */
package com.torderio.xiaofu.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.util.GlideUtil
import com.torderio.xiaofu.util.ShortToast

/**
 * 分析报告-图片
 */
class AnalysisResultPicFragment : BaseFragment() {
    private lateinit var ivOriginal: ImageView
    private lateinit var pbImgLoading: ProgressBar

    private var rootView: View? = null
    companion object {
        const val PIC_STANDARD = "standard_picture"
        const val PIC_POLARIZED = "polarized_picture"
        const val LIGHT_SOURCE_TYPE = "lightSourceType"

        /**
         * Either URL may be null, and only the one matching lightSourceType is loaded later.
         */
        fun newInstance(standardPicture: String?, polarizedPicture : String?,lightSourceType: Int): AnalysisResultPicFragment {
            val fragment = AnalysisResultPicFragment()
            val bundle = Bundle()
            bundle.putString(PIC_STANDARD, standardPicture)
            bundle.putString(PIC_POLARIZED, polarizedPicture)
            bundle.putInt(LIGHT_SOURCE_TYPE, lightSourceType)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading happens only when onCreateView returned a view, since the loaders touch the
        // bound views.
        if (view != null) {
            // Example: lightSourceType 2 loads the polarized image. Any other value, a missing key
            // (getInt gives 0) or absent arguments load the standard one.
            val lightSourceType = arguments?.getInt(LIGHT_SOURCE_TYPE);
            if(lightSourceType != null && lightSourceType == 2) {
                setPolarized()
            } else setStandardPic()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(AppResources.LayoutRes.fragment_analysis_result_pic, container, false)
        // The lateinit views must be set here, before onActivityCreated calls either loader, or
        // touching them throws.
        ivOriginal = rootView?.findViewById<ImageView>(AppResources.IdRes.iv_original)!!
        pbImgLoading = rootView?.findViewById<ProgressBar>(AppResources.IdRes.pb_img_loading)!!
        return rootView
    }

    fun setPolarized() {
        "AnalysisResultPicFragment -> setPolarized ->  ${arguments?.getString(PIC_POLARIZED)}"
        pbImgLoading.visibility = View.VISIBLE
        // The URL is read from the fragment arguments, which the platform keeps when the fragment
        // is recreated.
        GlideUtil.loadWithErrorAndListener(context, ivOriginal, arguments?.getString(PIC_POLARIZED), AppResources.ColorRes.image_error, object : RequestListener<BitmapDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<BitmapDrawable>?, isFirstResource: Boolean): Boolean {
                pbImgLoading.visibility = View.GONE
                ShortToast.showLongRes(AppResources.StringRes.image_load_failed)
                // Returning false lets Glide continue its default failure handling on the target.
                return false
            }

            override fun onResourceReady(resource: BitmapDrawable?, model: Any?, target: Target<BitmapDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                pbImgLoading.visibility = View.GONE
                // Returning false lets Glide set the loaded drawable on the image view itself.
                return false
            }
        })
    }

    fun setStandardPic() {
        "AnalysisResultPicFragment -> setStandardPic ->  ${arguments?.getString(PIC_STANDARD)}"
        pbImgLoading.visibility = View.VISIBLE
        // This follows the same flow as setPolarized, but with the standard-light URL.
        GlideUtil.loadWithErrorAndListener(context, ivOriginal, arguments?.getString(PIC_STANDARD), AppResources.ColorRes.image_error, object : RequestListener<BitmapDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<BitmapDrawable>?, isFirstResource: Boolean): Boolean {
                pbImgLoading.visibility = View.GONE
                ShortToast.showLongRes(AppResources.StringRes.image_load_failed)
                return false
            }

            override fun onResourceReady(resource: BitmapDrawable?, model: Any?, target: Target<BitmapDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                pbImgLoading.visibility = View.GONE
                return false
            }
        })
    }
}
