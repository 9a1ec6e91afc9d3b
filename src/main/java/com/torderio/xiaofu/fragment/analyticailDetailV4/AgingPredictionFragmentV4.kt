/*
 * Shows one face photo, loaded by Glide from a URL given at creation, in an image view with
 * zooming turned off. newInstance puts the URL into the arguments bundle. Once the activity is
 * created, the fragment reads the URL back and loads the image, so a fragment built without
 * newInstance has no URL to load.
 */
package com.torderio.xiaofu.fragment.analyticailDetailV4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.databinding.PhotoViewBinding

class AgingPredictionFragmentV4 : BaseFragment() {
    private var rootView: View? = null
    private lateinit var binding: PhotoViewBinding
    var faceOriginalUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhotoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads only when onCreateView returned a view, because binding is assigned there and
        // initLoadData draws into binding.imgView.
        if (view != null) {
            faceOriginalUrl = arguments?.getString(FACE_ORIGINAL_URL)
            initEvent()
            initLoadData()
        }
    }

    private fun initEvent() {}
    private fun initLoadData() {
        // activity!! throws if the fragment is not attached to an activity at this point.
        val decorView = activity!!
        Glide.with(decorView)
            .load(faceOriginalUrl)
            .into(binding.imgView)
        binding.imgView.setZoomable(false)
    }

    companion object {
        private const val FACE_ORIGINAL_URL = "face_original_url"
        fun newInstance(facePhotoUrl: String?): AgingPredictionFragmentV4 {
            val fragment = AgingPredictionFragmentV4()
            val args = Bundle()
            args.putString(FACE_ORIGINAL_URL, facePhotoUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
