/*
 * Holds the survey pages fetched from the server and turns a share or copy action into links.
 * reportShare posts the share, stores the returned invite log id and then, outside China, builds a
 * "test" link that carries that id and shortens it through ShareUrlCallback. A module with a
 * non-blank note also gets a second "share" link, shortened by ShareResultCallback. The results go
 * out through LiveData: a single share text, a list of urls, or a clipboard copy followed by
 * copyFlag set to true.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.InvitionCountBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.LoadingDialog
import app.account.CountryConfig
import app.account.LocaleProvider

class SurveyAnalyzerViewModel(application: Application) : BaseViewModel(application) {

    private val _pagerResource = MutableLiveData<PagerResource>()
    private val _detailResource = MutableLiveData<PagerResource>()
    private val _shareText = MutableLiveData<String>()
    private val invitionCount = MutableLiveData<InvitionCountBean>()
    private val _inviteLogId = MutableLiveData<String>()
    private val _shareUrls = MutableLiveData<List<String>>()
    private val _copyFlag = MutableLiveData<Boolean>()

    val pagerResource: LiveData<PagerResource>
        get() = _pagerResource

    /**
     * tags must be non-empty, or tags[0] throws. The first tag is matched against every loaded
     * page module, and the article url of the first module whose tags contain it is returned. The
     * result is an empty string when no module matches or the pager has not been loaded yet.
     */
    fun findArticleUrl(moduleResource: ModuleResource): String {
        val tag = moduleResource.tags[0]
        pagerResource.value?.moduleResources?.forEach {
            if (it.tags.contains(tag)) {
                return it.articleJson.articleUrl
            }
        }
        return ""
    }

    val copyFlag: LiveData<Boolean>
        get() = _copyFlag

    val shareUrls: LiveData<List<String>>
        get() = _shareUrls

    /**
     * Every callback path dismisses the dialog that was shown here. A successful fetch may store
     * null in pagerResource.
     */
    fun loadPagerResource(loadingDialog: LoadingDialog) {
        loadingDialog.show()
        HttpContentUtil.fetchQuestionnairePreview(object : HttpCallback<PagerResource?> {
            override fun onError(httpErrorBean: HttpErrorBean) {
                loadingDialog.dismiss()
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                loadingDialog.dismiss()
            }

            override fun onSuccess(bean: PagerResource?, code: Int, msg: String?) {
                _pagerResource.setValue(bean)
                loadingDialog.dismiss()
            }
        })
    }

    val inviteLogId: LiveData<String>
        get() = _inviteLogId

    val detailResource: LiveData<PagerResource>
        get() = _detailResource

    /**
     * Works the same way as loadPagerResource but uses a different request, and its result lands
     * only in detailResource.
     */
    fun loadDetailResource(loadingDialog: LoadingDialog) {
        loadingDialog.show()
        HttpContentUtil.fetchDefaultPager(object : HttpCallback<PagerResource?> {
            override fun onError(httpErrorBean: HttpErrorBean) {
                loadingDialog.dismiss()
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                loadingDialog.dismiss()
            }

            override fun onSuccess(bean: PagerResource?, code: Int, msg: String?) {
                _detailResource.setValue(bean)
                loadingDialog.dismiss()
            }
        })
    }

    val shareText: LiveData<String>
        get() = _shareText

    /**
     * Report share
     */
    fun reportShare(bean: ModuleResource, platform: String, clickType: String, moduleId: String) {
        // An error shows its message and logout is ignored; a failed report builds no share link.
        HttpRequests.postPosterContent(bean.path, moduleId, platform, true, object : HttpCallback<String> {
            // The id must be stored before buildShareUrl runs, because that method and
            // ShareUrlCallback read it back through inviteLogId.value. setValue updates the value
            // at once, so the read that follows sees the new id.
            override fun onSuccess(inviteLogId: String, code: Int, msg: String?) {
                _inviteLogId.setValue(inviteLogId)

                val count = invitionCount.value
                // If no count has been set yet, this does nothing.
                count?.setForwardCountAdd()

                // In China the report is the whole action, and no share link is built or
                // shortened.
                if (CountryConfig.isChina()) {
                    return
                }

                buildShareUrl(bean, platform, clickType)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }
            override fun onLogOut() {}
        })
    }

    /**
     * A blank short url or an error falls back to the long url, so the listener still gets a link.
     * On logout the listener is not called, and shareUrls is set to null.
     */
    private fun shortenUrl(longUrl: String, listener: UrlCallback) {
        HttpUtil.fetchShortUrl(longUrl, object : HttpCallback<ShortUrlBean?> {
            override fun onSuccess(shortUrl: ShortUrlBean?, code: Int, msg: String?) {
                val shortUrlString = shortUrl?.shortUrl
                if (!StringUtil.isBlank(shortUrlString)) {
                    listener.onSuccess(shortUrlString)
                } else {
                    listener.onSuccess(longUrl)
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                listener.onSuccess(longUrl)
            }

            override fun onLogOut() {
                _shareUrls.setValue(null)
            }
        })
    }

    private fun buildShareUrl(moduleResource: ModuleResource, viaTag: String, clickType: String) {
        val longUrl = moduleResource.path
        // For example, language code "en" with country "us" gives "en_US".
        val localeTag: String =
            LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.currentCountryCode().uppercase()
        // The moduleTag parameter is the platform passed to reportShare. appendQueryParameter
        // encodes each value, and the seller id is sent only in scrambled form.
        val builder = Uri.parse(longUrl).buildUpon()
            .appendQueryParameter("lang", localeTag)
            .appendQueryParameter("pageTag", "questionnaireshare")
            .appendQueryParameter("moduleTag", viaTag)
            .appendQueryParameter("resourceId", moduleResource.resourceId.toString())
            .appendQueryParameter("linktype", "test")
            .appendQueryParameter("inviteLogId", inviteLogId.value)
            .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
        shortenUrl(builder.build().toString(),
            ShareUrlCallback(moduleResource, clickType, this, longUrl, localeTag, viaTag))
    }

    interface UrlCallback {
        fun onSuccess(url: String?)
    }

    /**
     * Runs after the first asynchronous shortening, so it carries the link parts it needs to build
     * the second "share" link with the same parameters.
     */
    private class ShareUrlCallback(
        private val moduleResource: ModuleResource,
        private val clickType: String,
        private val producerModel: SurveyAnalyzerViewModel,
        private val longUrl: String,
        private val localeTag: String,
        private val channelTag: String
    ) : UrlCallback {
        override fun onSuccess(testUrl: String?) {
            // A blank note means only the test link is used, for either copying or sharing.
            if (StringUtil.isBlank(moduleResource.note)) {
                if ("remote_copy" == clickType) {
                    // 复制
                    var copyText: String = moduleResource.resourceName
                    val banner = moduleResource.bannerJson
                    if (!StringUtils.isEmpty(banner?.getDesc())) {
                        copyText = copyText + "\n" + banner?.getDesc()
                    }
                    // For example, name "Quiz" with banner description "Fun" copies "Quiz\nFun\n"
                    // followed by the url. Without a description the middle line is left out.
                    copyText = copyText + "\n" + testUrl
                    AppUtil.copyToClipboard(copyText)
                    ShortToast.showLongRes(AppResources.string.Ni)
                    producerModel._copyFlag.setValue(true)
                } else {
                    // 分享
                    producerModel._shareText.setValue(testUrl)
                }
                return
            }

            // The note is shared with a second link of link type "share"
            val builder = Uri.parse(longUrl).buildUpon()
                .appendQueryParameter("lang", localeTag)
                .appendQueryParameter("pageTag", "questionnaireshare")
                .appendQueryParameter("moduleTag", channelTag)
                .appendQueryParameter("resourceId", moduleResource.resourceId.toString())
                .appendQueryParameter("linktype", "share")
                .appendQueryParameter("inviteLogId", producerModel.inviteLogId.value)
                .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
            // The second shortening is chained here, and its result reaches ShareResultCallback
            // along with the first link.
            producerModel.shortenUrl(builder.build().toString(),
                ShareResultCallback(testUrl, clickType, moduleResource, producerModel)
            )
        }

        /**
         * This is reached only from the branch where the note was found non-blank, and it merges
         * both shortened links.
         */
        private class ShareResultCallback(
            private val testUrl: String?,
            private val clickType: String,
            private val moduleResource: ModuleResource,
            private val producerModel: SurveyAnalyzerViewModel
        ) : UrlCallback {
            override fun onSuccess(shareUrl: String?) {
                // The test url comes first and the share url second. Null urls are skipped, so the
                // list can hold fewer than two entries.
                val list = ArrayList<String>()
                testUrl?.let {
                    list.add(it)
                }
                shareUrl?.let {
                    list.add(it)
                }
                if ("remote_copy" == clickType) {
                    // 复制
                    var copyText: String = moduleResource.resourceName
                    val banner = moduleResource.bannerJson
                    if (!StringUtils.isEmpty(banner?.getDesc())) {
                        copyText = copyText + "\n" + banner?.getDesc()
                    }
                    // The trailing "\n" plus the "\n" below leaves a blank line between the test
                    // link and the note block.
                    copyText = copyText + "\n" + testUrl + "\n"
                    if (!StringUtil.isBlank(moduleResource.note)) {
                        copyText = copyText + "\n" + moduleResource.note + "\n" + shareUrl
                    }
                    AppUtil.copyToClipboard(copyText)
                    ShortToast.showLongRes(AppResources.string.Ni)
                    producerModel._copyFlag.setValue(true)
                } else {
                    // 分享
                    producerModel._shareUrls.setValue(list)
                }
            }
        }
    }
}
