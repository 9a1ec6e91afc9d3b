/*
 * Shows a standard picture and a polarized picture side by side, each loaded from a string passed
 * in the fragment arguments. newInstance stores the two strings under the PIC_STANDARD and
 * PIC_POLARIZED keys, and onCreateView reads them back. onCreateView starts two independent loads
 * through GlideUtil, passing an error color resource with each. Each load has its own listener,
 * which hides that picture's progress view on success or failure.
 */
package com.torderio.xiaofu.fragment

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.databinding.PolarizedStandardPicBinding
import com.torderio.xiaofu.util.GlideUtil

class AnalyticalResultPictureShowFragment : BaseFragment() {

    companion object {
        fun newInstance(picStandard: String?, picPolarized: String?): AnalyticalResultPictureShowFragment {
            val fragment = AnalyticalResultPictureShowFragment()
            // message is built but not written anywhere
            "AnalyticalResultPictureShowFragment -> newInstance -> picStandard : " + picStandard + "\tpicPolarized : " + picPolarized + "  "
            val bundle = Bundle()
            bundle.putString(PIC_STANDARD, picStandard)
            bundle.putString(PIC_POLARIZED, picPolarized)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These keys are shared by newInstance and onCreateView, so both sides always use the same
         * names.
         */
        const val PIC_STANDARD = "standard_picture"
        const val PIC_POLARIZED = "polarized_picture"
    }

    private lateinit var binding: PolarizedStandardPicBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflated without a parent, so the container plays no part in the root's layout
        // parameters.
        binding = PolarizedStandardPicBinding.inflate(inflater)

        // A missing argument is passed on as null. Each image's progress view is hidden only by
        // its own listener.
        GlideUtil.loadWithErrorAndListener(context,
                binding.standardImage,
                arguments?.getString(PIC_STANDARD),
                AppResources.ColorRes.imageLoadError, object : RequestListener<BitmapDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<BitmapDrawable>?, isFirstResource: Boolean): Boolean {
                binding.standardProgress.visibility = View.GONE
                // Returning false lets Glide carry on with its default handling, so the error
                // placeholder is still shown.
                return false
            }

            override fun onResourceReady(resource: BitmapDrawable?, model: Any?, target: Target<BitmapDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.standardProgress.visibility = View.GONE
                // Returning false lets Glide put the loaded drawable into the image view itself.
                return false
            }

        })

        // This second load is fully separate, so a failure here leaves the standard picture and
        // its progress view untouched.
        GlideUtil.loadWithErrorAndListener(context,
                binding.polarizedImage,
                arguments?.getString(PIC_POLARIZED),
                AppResources.ColorRes.imageLoadError, object : RequestListener<BitmapDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<BitmapDrawable>?, isFirstResource: Boolean): Boolean {
                binding.polarizedProgress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: BitmapDrawable?, model: Any?, target: Target<BitmapDrawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                binding.polarizedProgress.visibility = View.GONE
                return false
            }

        })

        return binding.root
    }

}
