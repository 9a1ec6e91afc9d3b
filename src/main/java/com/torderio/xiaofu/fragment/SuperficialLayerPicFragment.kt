/*
 * Shows a face photo from a skin analysis record and lets the user switch between the plain photo
 * and overlays for acne, pigmentation and wrinkles, with zoom controls kept in step with a seek
 * bar. onCreateView reads the record id and image URLs from an activity-scoped
 * AnalyticalResultPicViewModel, hides tabs whose layer URL is empty, and starts downloading the
 * original photo. Once the original has been downloaded and compressed, setDefaultMask opens a tab
 * chosen from position. Each tab recolours the tab texts and calls a set*Layer method, which
 * downloads the layer image and passes it to loadCompoundBitmap; that method draws the layer over
 * the original, caches the result as a PNG under the cache directory keyed by record id and layer
 * type, and shows it in maskImage. Zoom state lives in seekProgress, which the seek bar listener,
 * the plus and minus buttons and the image's scale listener all read and write.
 */
package com.torderio.xiaofu.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ConvertUtils
import com.luck.picture.lib.photoview.OnScaleChangedListener
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.AnalyticalResultPictureActivityV3
import com.torderio.xiaofu.activity.AnalyticalResultPictureFullFaceActivity
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.base.BaseFragment
import com.torderio.xiaofu.databinding.SignEditBinding
import com.torderio.xiaofu.util.ImageCompressUtil
import com.torderio.xiaofu.util.ImageUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.viewModel.AnalyticalResultPicViewModel
import top.zibin.luban.OnCompressListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The hosting activity must be AnalyticalResultPictureFullFaceActivity when the het_boolean
 * argument is true, and AnalyticalResultPictureActivityV3 otherwise, because onCreateView casts to
 * one of them to get the shared view model.
 */
class SuperficialLayerPicFragment : BaseFragment() {

    private var contentView: View? = null

    private lateinit var viewModel: AnalyticalResultPicViewModel

    /**
     * Record id copied from the view model's note; it becomes part of every cache file name in
     * getFile, so composites for different records don't collide. A null id is written into the
     * name as the text "null".
     */
    private var recoderId: String? = null

    private var originalUrl: String? = null

    /**
     * Compressed copy of the downloaded original. It stays null until compression succeeds, and
     * until then tab clicks only recolour the tab texts.
     */
    private var originalFile: File? = null

    private lateinit var binding: SignEditBinding

    /**
     * Layer URLs come from the view model. A blank URL makes the matching set*Layer method show
     * the original alone, and an empty one also hides that tab in onCreateView.
     */
    private var pigmentationLayer: String? = null

    private var wrinkleLayer: String? = null

    private var crowFeetLayer: String? = null

    private var acneLayer: String? = null

    /**
     * Chooses which activity type onCreateView casts to. It becomes true when arguments exist but
     * lack the key, and stays false when there are no arguments at all, as with newInstance.
     */
    private var onlyHet: Boolean = false

    /**
     * Zoom as seek bar progress from 0 to 300, where scale = 1 + progress / 100; for example, 150
     * means 2.5x.
     */
    private var seekProgress = 0

    /**
     * Tab to open first: 1 is pigmentation, 2 acne, 3 the original, and any other value wrinkle.
     */
    private var pos: Int = 0

    /**
     * Names the cache file for single-layer composites. It is set when a set*Layer call starts but
     * read by loadCompoundBitmap only when the download callback fires, so it holds whichever tab
     * was clicked last.
     */
    private var currentType: String = "acne"

    /**
     * Builds six legend entries, each pairing a label with its own marker drawable stroked 2dp
     * wide in that category's colour. The cast throws if the fragment has no activity, because a
     * null result can't be cast to GradientDrawable.
     */
    private fun buildAcneSign(): List<SignBean> {
        val list = ArrayList<SignBean>()

        val acneMediumDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        acneMediumDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.acneMedium)
        )
        val acneMedium = getString(AppResources.StringRes.acneMedium)
        list.add(SignBean(acneMedium, acneMediumDrawable))

        val acneModerateDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        acneModerateDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.acneModerate)
        )
        val acneModerate = getString(AppResources.StringRes.acneModerate)
        list.add(SignBean(acneModerate, acneModerateDrawable))

        val acneClosedDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        acneClosedDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.acneClosed)
        )
        val acneClosed = getString(AppResources.StringRes.acneClosed)
        list.add(SignBean(acneClosed, acneClosedDrawable))

        val acneInflammatoryDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        acneInflammatoryDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.acneInflammatory)
        )
        val acneInflammatory = getString(AppResources.StringRes.acneInflammatory)
        list.add(SignBean(acneInflammatory, acneInflammatoryDrawable))

        val acneCystDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        acneCystDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.acneCyst)
        )
        val acneCyst = getString(AppResources.StringRes.acneCyst)
        list.add(SignBean(acneCyst, acneCystDrawable))

        val combinationAcneDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        combinationAcneDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.combinationAcne)
        )
        val combinationAcne = getString(AppResources.StringRes.combinationAcne)
        list.add(SignBean(combinationAcne, combinationAcneDrawable))

        return list
    }

    /**
     * Builds four legend entries in the same pattern as buildAcneSign, one per pigmentation
     * category.
     */
    private fun buildPigmentationSign(): List<SignBean> {
        val list = ArrayList<SignBean>()

        val freckleDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        freckleDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.freckle)
        )
        val freckle = getString(AppResources.StringRes.freckle)
        list.add(SignBean(freckle, freckleDrawable))

        val flashDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        flashDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.flash)
        )
        val flash = getString(AppResources.StringRes.flash)
        list.add(SignBean(flash, flashDrawable))

        val agingSpotsDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        agingSpotsDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.agingSpots)
        )
        val agingSpots = getString(AppResources.StringRes.agingSpots)
        list.add(SignBean(agingSpots, agingSpotsDrawable))

        val inflammatoryPigmentationDrawable =
            activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        inflammatoryPigmentationDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.inflammatoryPigmentation)
        )
        val inflammatoryPigmentation = getString(AppResources.StringRes.inflammatoryPigmentation)
        list.add(SignBean(inflammatoryPigmentation, inflammatoryPigmentationDrawable))
        return list
    }


    /**
     * Builds three wrinkle legend entries in the same pattern; the crow's feet entry sits second.
     */
    private fun buildWrinkleSign(): List<SignBean> {
        val list = ArrayList<SignBean>()

        val fineDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        fineDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.fine)
        )
        val fine = getString(AppResources.StringRes.fine)
        list.add(SignBean(fine, fineDrawable))

        val crowFootsDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        crowFootsDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.crowFoot)
        )
        val crowFoot = getString(AppResources.StringRes.crowFoot)
        list.add(SignBean(crowFoot, crowFootsDrawable))

        val smileGrooveDrawable = activity?.resources?.getDrawable(AppResources.DrawableRes.signMarker) as GradientDrawable
        smileGrooveDrawable.setStroke(
            ConvertUtils.dp2px(2f),
            resources.getColor(AppResources.ColorRes.smileGroove)
        )
        val smileGroove = getString(AppResources.StringRes.smileGroove)
        list.add(SignBean(smileGroove, smileGrooveDrawable))
        return list
    }


    /**
     * The isAdded check keeps resources from being read while the fragment is detached. The tab is
     * highlighted after the layer load has started, but that load finishes later in a callback
     * when a download is needed.
     */
    private fun clickPigmentation() {
        if (isAdded()) {
            binding.originalPicText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.acneText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.wrinkleText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            originalFile?.let {
                setPigmentationLayer(it)
            }
            binding.pigmentationText.setTextColor(resources.getColor(AppResources.ColorRes.tabSelected))
        }
    }

    /**
     * Highlights the acne tab and greys the other three before loading the acne overlay.
     */
    private fun clickAnce() {
        if (isAdded()) {
            binding.originalPicText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.acneText.setTextColor(resources.getColor(AppResources.ColorRes.tabSelected))
            binding.pigmentationText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.wrinkleText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            originalFile?.let {
                setAcneLayer(it)
            }
        }
    }

    /**
     * Like clickPigmentation: the other tabs are greyed first and the wrinkle tab is highlighted
     * after the load starts.
     */
    private fun clickWrinkle() {
        if (isAdded()) {
            binding.originalPicText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.acneText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.pigmentationText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            originalFile?.let {
                setWrinkleLayer(it)
            }
            binding.wrinkleText.setTextColor(resources.getColor(AppResources.ColorRes.tabSelected))
        }
    }

    /**
     * Shows the compressed original with no overlay; this needs no download.
     */
    private fun clickOriginalPic() {
        if (isAdded()) {
            binding.originalPicText.setTextColor(resources.getColor(AppResources.ColorRes.tabSelected))
            binding.acneText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.pigmentationText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            binding.wrinkleText.setTextColor(resources.getColor(AppResources.ColorRes.tabNormal))
            originalFile?.let {
                setOriginalLayer(it)
            }
        }
    }

    /**
     * Example: a position of 0 or 4 falls through to the wrinkle tab, even when that tab was
     * hidden for an empty URL; setWrinkleLayer then shows the original unless the crow's feet URL
     * is set.
     */
    private fun setDefaultMask() {
        if (pos == 1) {
            clickPigmentation()
        } else if (pos == 2) {
            clickAnce()
        } else if (pos == 3) {
            clickOriginalPic()
        } else {
            clickWrinkle()
        }
    }

    /**
     * Tab taps go through the same click methods that setDefaultMask uses, so highlighting and
     * layer loading behave the same either way.
     */
    private fun initClickListener() {
        binding.originalPicText.setOnClickListener {
            clickOriginalPic()
        }
        binding.acneText.setOnClickListener {
            clickAnce()
        }
        binding.pigmentationText.setOnClickListener {
            clickPigmentation()
        }
        binding.wrinkleText.setOnClickListener {
            clickWrinkle()
        }
    }


    /**
     * Puts the legend entries into a horizontal list; the adapter gets a mutable copy, so later
     * changes inside it don't reach the caller's list.
     */
    private fun setSignRV(list: List<SignBean>, titleId: Int) {
        binding.signList.setLayoutManager(LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false))
        binding.signList.setAdapter(SignAdapter(list.toMutableList(), titleId, AppResources.LayoutRes.signItem))
    }

    /**
     * Sets up the zoom controls. The image starts at its minimum scale, which the levels make 1x,
     * and the seek bar starts from the stored seekProgress.
     */
    private fun setTopView() {
        binding.scaleSeekBar.setProgress(seekProgress)
        binding.scaleSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        binding.maskImage.setScaleLevels(1f, 2f, 4f)
        binding.maskImage.setScale(binding.maskImage.minimumScale)
        binding.maskImage.setOnScaleChangeListener(object : OnScaleChangedListener {
            override fun onScaleChange(
                scaleFactor: Float,
                focusX: Float,
                focusY: Float
            ) {
                // Map the zoom (1x..4x) to the seek bar range 0..300, snapping near the ends
                seekProgress = (binding.maskImage.scale * 100).toInt() - 100
                // Example: a scale of 1.03 gives progress 3, which snaps to 0, and 3.97 gives 297,
                // which snaps to 300.
                if (seekProgress < 5) {
                    seekProgress = 0
                }
                if (seekProgress > 295) {
                    seekProgress = 300
                }
                // Clearing selfScroll makes the listener store the new progress without calling
                // setScale again, which stops the image and seek bar from updating each other in a
                // loop.
                seekBarChangeListener.selfScroll = false
                binding.scaleSeekBar.setProgress(seekProgress)
                LogUtils.d("scaleFactor:" + scaleFactor + ",seekProgress:" + seekProgress + ",scale:" + binding.maskImage.scale)
            }

        })
        // Zooms out by one whole step of 100, or 1x: progress 150 becomes 50 (1.5x), and 50 clamps
        // to 0 (1x).
        binding.minusButton.setOnClickListener {
            if (seekProgress == 0) {
                return@setOnClickListener
            }
            if (seekProgress - 100 < 0) {
                seekProgress = 0
            } else {
                seekProgress -= 100
            }
            seekBarChangeListener.selfScroll = false
            binding.scaleSeekBar.setProgress(seekProgress)
            setScale(seekProgress)
        }
        // Zooms in by 100: progress 150 becomes 250 (3.5x), and 250 clamps to 300, the 4x maximum.
        binding.plusButton.setOnClickListener {
            if (seekProgress == 300) {
                return@setOnClickListener
            }
            if (seekProgress + 100 >= 300) {
                seekProgress = 300
            } else {
                seekProgress += 100
            }
            seekBarChangeListener.selfScroll = false
            binding.scaleSeekBar.setProgress(seekProgress)
            setScale(seekProgress)
        }
    }

    /**
     * Converts progress back into a scale: 0 gives 1x, 100 gives 2x and 300 gives 4x, matching the
     * levels set in setTopView.
     */
    private fun setScale(progress: Int) {
        val scale = progress / 100f + 1
        binding.maskImage.setScale(scale)
    }

    /**
     * Shared by the seek bar and by the code that moves the bar itself; selfScroll tells the two
     * cases apart.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        // True only while the user drags the seek bar
        var selfScroll = false

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is always recorded, so moves made by the code keep seekProgress in step
            // without changing the image's scale.
            seekProgress = progress
            if (selfScroll) {
                setScale(seekProgress)
            }
            LogUtils.d("onProgressChanged,seekProgress:" + seekProgress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            selfScroll = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            selfScroll = false
        }

    }

    /**
     * Example: record 42 and flag "acne" give FullFaceImage/full_face_42_acne.png under the app
     * cache directory. The directory is created on demand, and because the same name comes back
     * each time, a composite built once is reused on later visits.
     */
    private fun getFile(flag: String): File {
        val path =
            BaseApplication.getInstance().cacheDir.path + File.separator + "FullFaceImage"
        val file1 = File(path)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        return File(file1, "full_face_" + recoderId + "_" + flag + ".png")
    }

    /**
     * The download is observed with the activity as lifecycle owner, which needs the context to be
     * a BaseActivity. When the result is null, originalFile stays null, so no tab can draw
     * anything, but the loading dialog is dismissed either way.
     */
    private fun loadOriginalImg() {
        binding.originalLoadingProgress.setVisibility(View.VISIBLE)
        ImageUtil.downloadPicByUrlFlagged(getContext(), originalUrl).observe(getContext() as BaseActivity) { file ->
            binding.originalLoadingProgress.setVisibility(View.GONE)
            if (file != null) {
                loadOriginal(file)
            }
            dismissLoadingDialog()
        }
    }

    /**
     * Only a successful compression stores originalFile and opens the default tab. On error the
     * progress bar is hidden and originalFile stays as it was.
     */
    private fun loadOriginal(file: File) {
        binding.originalLoadingProgress.setVisibility(View.VISIBLE)
        ImageCompressUtil.compressImage(getActivity(), file.absolutePath, 100, false, object : OnCompressListener {
            override fun onError(e: Throwable?) {
                binding.originalLoadingProgress.setVisibility(View.GONE)
            }

            override fun onStart() {
                binding.originalLoadingProgress.setVisibility(View.VISIBLE)
            }

            override fun onSuccess(compressedFile: File?) {
                originalFile = compressedFile
                binding.originalLoadingProgress.setVisibility(View.GONE)
                compressedFile?.let {
                    binding.originalLoadingProgress.setVisibility(View.VISIBLE)
                    binding.originalLoadingProgress.setVisibility(View.GONE)
                    setDefaultMask()
                }
            }
        })
    }

    /**
     * Sets currentType even though no composite is cached for the original, so the tab that opens
     * next does not reuse an old type name.
     */
    private fun setOriginalLayer(file: File) {
        currentType = "original"
        binding.maskLoadingProgress.setVisibility(View.GONE)
        loadCompoundBitmap(true, file, null)
    }

    /**
     * Three outcomes: a blank URL shows the original alone, a null or missing download shows a
     * toast and leaves the image as it was, and a download that exists is drawn over the original.
     */
    private fun setAcneLayer(file: File) {
        currentType = "acne"
        binding.maskLoadingProgress.setVisibility(View.VISIBLE)
        if (StringUtil.isBlank(acneLayer)) {
            binding.maskLoadingProgress.setVisibility(View.GONE)
            loadCompoundBitmap(true, file, null)
        } else {
            ImageUtil.downloadPicByUrlFlagged(getContext(), acneLayer).observe(getContext() as BaseActivity) { acneFile ->
                binding.maskLoadingProgress.setVisibility(View.GONE)
                if (acneFile != null) {
                    if (!acneFile.exists()) {
                        ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                        binding.maskLoadingProgress.setVisibility(View.GONE)
                    } else {
                        loadCompoundBitmap(false, file, acneFile)
                    }
                }
                if (acneFile == null) {
                    ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                    binding.maskLoadingProgress.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Follows setAcneLayer step for step, but with the pigmentation URL and cache name.
     */
    private fun setPigmentationLayer(file: File) {
        currentType = "pigmentation"
        binding.maskLoadingProgress.setVisibility(View.VISIBLE)
        if (StringUtil.isBlank(pigmentationLayer)) {
            binding.maskLoadingProgress.setVisibility(View.GONE)

            loadCompoundBitmap(true, file, null)
        } else {
            ImageUtil.downloadPicByUrlFlagged(getContext(), pigmentationLayer).observe(getContext() as BaseActivity) { pigmentationFile ->
                binding.maskLoadingProgress.setVisibility(View.GONE)
                if (pigmentationFile != null) {
                    if (!pigmentationFile.exists()) {
                        ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                        binding.maskLoadingProgress.setVisibility(View.GONE)
                    } else {
                        loadCompoundBitmap(false, file, pigmentationFile)
                    }
                }
                if (pigmentationFile == null) {
                    ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                    binding.maskLoadingProgress.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * Four cases. No wrinkle or crow's feet URL shows the original. Only a crow's feet URL draws
     * that layer under the cache name "wrinkle". Only a wrinkle URL draws the wrinkle layer. Both
     * URLs draw the wrinkle layer and then the crow's feet layer through setCrowFeet. When both
     * URLs are set and the wrinkle download is null, no toast is shown.
     */
    private fun setWrinkleLayer(file: File) {
        currentType = "wrinkle"
        binding.maskLoadingProgress.setVisibility(View.VISIBLE)
        if (StringUtil.isBlank(wrinkleLayer)) {
            if (StringUtil.isBlank(crowFeetLayer)) {
                binding.maskLoadingProgress.setVisibility(View.GONE)
                loadCompoundBitmap(true, file, null)
            } else {
                ImageUtil.downloadPicByUrlFlagged(getContext(), crowFeetLayer).observe(getContext() as BaseActivity) { crowFile ->
                    binding.maskLoadingProgress.setVisibility(View.GONE)
                    if (crowFile != null) {
                        if (!crowFile.exists()) {
                            ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                            binding.maskLoadingProgress.setVisibility(View.GONE)
                        } else {
                            loadCompoundBitmap(false, file, crowFile)
                        }
                    }
                    if (crowFile == null) {
                        ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                        binding.maskLoadingProgress.setVisibility(View.GONE)
                    }
                }
            }
        } else {
            ImageUtil.downloadPicByUrlFlagged(getContext(), wrinkleLayer).observe(getContext() as BaseActivity) { wrinkleFile ->
                binding.maskLoadingProgress.setVisibility(View.GONE)
                if (wrinkleFile != null) {
                    if (!wrinkleFile.exists()) {
                        ShortToast.showLongRes(AppResources.StringRes.layerLoadFailed)
                        binding.maskLoadingProgress.setVisibility(View.GONE)
                    } else {
                        if (StringUtil.isBlank(crowFeetLayer)) {
                            binding.maskLoadingProgress.setVisibility(View.GONE)
                            loadCompoundBitmap(false, file, wrinkleFile)
                        } else {
                            setCrowFeet(file, wrinkleFile)
                        }
                    }
                }
            }
        }

    }

    // Shows the original alone, or the original overlaid with the layer image (cached per type)
    private fun loadCompoundBitmap(only: Boolean, original: File?, features: File?) {
        // With only set, the features file is ignored. Otherwise, if the cache file for
        // currentType already exists, it is shown without decoding either input again, so an
        // outdated cached composite keeps being used. When the features file is missing, the image
        // doesn't change. Every path that shows an image also resets zoom to 1x and progress to 0.
        if (original != null && original.exists()) {
            if (only) {
                binding.maskImage.setImageURI(Uri.parse(original.absolutePath))
                binding.maskImage.setScale(binding.maskImage.minimumScale)
                seekProgress = 0
                binding.scaleSeekBar.setProgress(seekProgress)
            } else {
                if (features != null && features.exists()) {
                    val file = getFile(currentType)
                    var file2 = file
                    if (!file.exists()) {
                        file2 = saveBitmapToFile(
                            ImageUtil.overlayBitmap(
                                BitmapFactory.decodeFile(original.absolutePath),
                                BitmapFactory.decodeFile(features.absolutePath)
                            ), currentType
                        )
                    }
                    binding.maskImage.setImageURI(Uri.parse(file2.absolutePath))
                    binding.maskImage.setScale(binding.maskImage.minimumScale)
                    seekProgress = 0
                    binding.scaleSeekBar.setProgress(seekProgress)
                }
            }

        }
    }

    // Overlays the wrinkle layer and, if present, the crow's feet layer on the original
    private fun loadCompoundBitmap(original: File, features: File, crowFeet: File?) {
        // Checks for a cached two-layer result first. If there is none, it reuses or builds the
        // single wrinkle composite and then draws the crow's feet layer over that, saving it as
        // "wrinkle_crow". When the crow's feet file is missing, it shows only the wrinkle
        // composite and caches nothing more.
        if (original != null && original.exists()) {
            if (features != null && features.exists()) {
                val file = getFile("wrinkle_crow")
                val exists = file.exists()
                if (exists) {
                    binding.maskImage.setImageURI(Uri.parse(file.absolutePath))
                    binding.maskImage.setScale(binding.maskImage.minimumScale)
                    seekProgress = 0
                    binding.scaleSeekBar.setProgress(seekProgress)
                } else {
                    val file1 = getFile("wrinkle")
                    var file2 = file1
                    if (!file1.exists()) {
                        file2 = saveBitmapToFile(
                            ImageUtil.overlayBitmap(
                                BitmapFactory.decodeFile(original.absolutePath),
                                BitmapFactory.decodeFile(features.absolutePath)
                            ), "wrinkle"
                        )
                    }
                    if (crowFeet != null && crowFeet.exists()) {
                        file2 = saveBitmapToFile(
                            ImageUtil.overlayBitmap(
                                BitmapFactory.decodeFile(file2.absolutePath),
                                BitmapFactory.decodeFile(crowFeet.absolutePath)
                            ), "wrinkle_crow"
                        )
                    }
                    binding.maskImage.setImageURI(Uri.parse(file2.absolutePath))
                    binding.maskImage.setScale(binding.maskImage.minimumScale)
                    seekProgress = 0
                    binding.scaleSeekBar.setProgress(seekProgress)
                }
            }

        }
    }


    /**
     * Runs only after the wrinkle layer has downloaded. A null or missing crow's feet file falls
     * back to the single-layer overload, which uses currentType, still "wrinkle", to show the
     * wrinkle overlay alone.
     */
    private fun setCrowFeet(original: File, features: File) {
        ImageUtil.downloadPicByUrlFlagged(getContext(), crowFeetLayer).observe(getContext() as BaseActivity) { crowFile ->
            binding.maskLoadingProgress.setVisibility(View.GONE)
            if (crowFile != null) {
                if (!crowFile.exists()) {
                    loadCompoundBitmap(false, original, features)
                } else {
                    loadCompoundBitmap(original, features, crowFile)
                }
            }
            if (crowFile == null) {
                loadCompoundBitmap(false, original, features)
            }
        }
    }

    // Writes the bitmap as PNG into the cache file unless that file already exists
    private fun saveBitmapToFile(bitmap: Bitmap?, name: String): File {
        // A null bitmap writes nothing. Either way the file object is returned without checking
        // that it exists, so callers may try to show a path with nothing in it.
        val file = getFile(name)
        if (bitmap != null) {
            if (!file.exists()) {
                val path = file.absolutePath
                val s = "不存在:$path"
                try {
                    // use closes the stream even if compress throws. Android ignores the quality
                    // value for PNG, and a false result or an exception deletes the partly written
                    // file.
                    val stream: OutputStream = BufferedOutputStream(FileOutputStream(file))
                    val saved = stream.use {
                        val ok = bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream)
                        stream.flush()
                        ok
                    }
                    if (!saved) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    file.delete()
                }
            } else {
                val path = file.absolutePath
                val s = "已存在:$path"
            }
            // The bitmap is recycled in both branches, so callers must not touch it after this
            // call.
            bitmap.recycle()
        }
        return file
    }

    /**
     * Order matters here. The view model has to be set before its fields are copied, and the
     * binding has to be inflated before loadOriginalImg, whose callbacks update binding views. The
     * !! on position throws if the view model has no position set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val bundle = getArguments()
        if (bundle != null) {
            onlyHet = bundle.getBoolean("het_boolean", true)
        }
        if (onlyHet) {
            viewModel = ViewModelProvider(getActivity() as AnalyticalResultPictureFullFaceActivity)[AnalyticalResultPicViewModel::class.java]
        } else {
            viewModel = ViewModelProvider(getActivity() as AnalyticalResultPictureActivityV3)[AnalyticalResultPicViewModel::class.java]
        }

        recoderId = viewModel.note
        originalUrl = viewModel.caption
        acneLayer = viewModel.title
        pigmentationLayer = viewModel.subtitle
        wrinkleLayer = viewModel.footer
        crowFeetLayer = viewModel.summary

        pos = viewModel.position!!

        binding = SignEditBinding.inflate(inflater, container, false)

        // The legend list, its divider and the zoom container start hidden; none of the code here
        // shows them again.
        binding.lineText.setVisibility(View.GONE)
        binding.signList.setVisibility(View.GONE)
        binding.topContainer.setVisibility(View.GONE)

        loadOriginalImg()
        // Hides tabs with no layer URL. This only affects taps, because setDefaultMask can still
        // open a hidden tab.
        if (TextUtils.isEmpty(acneLayer)) {
            binding.acneText.setVisibility(View.GONE)
        } else {
            binding.acneText.setVisibility(View.VISIBLE)
        }
        if (TextUtils.isEmpty(pigmentationLayer)) {
            binding.pigmentationText.setVisibility(View.GONE)
        } else {
            binding.pigmentationText.setVisibility(View.VISIBLE)
        }
        if (TextUtils.isEmpty(wrinkleLayer)) {
            binding.wrinkleText.setVisibility(View.GONE)
        } else {
            binding.wrinkleText.setVisibility(View.VISIBLE)
        }

        setTopView()
        initClickListener()
        return binding.root
    }

    /**
     * newInstance sets no arguments, so onlyHet stays false and the host must be
     * AnalyticalResultPictureActivityV3; getInstance stores the flag so onCreateView can pick the
     * activity type.
     */
    companion object {

        fun newInstance(): SuperficialLayerPicFragment {
            return SuperficialLayerPicFragment()
        }

        fun getInstance(onlyHet: Boolean): SuperficialLayerPicFragment {
            val args = Bundle()
            val fragment = SuperficialLayerPicFragment()
            args.putBoolean("het_boolean", onlyHet)

            fragment.setArguments(args)
            return fragment
        }
    }
}
