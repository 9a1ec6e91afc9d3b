/*
 * Loads pager and keyword data and builds shareable links for remote analyzer resources.
 * forwardResource posts the resource, stores the returned log id and counts the forward, then,
 * outside China, transformUrl builds a "test" link and shortens it. ShareLinkCallback receives
 * that link and either finishes with it or, when the resource has a note, builds and shortens a
 * second "share" link. ShortLinkShareCallback then finishes with both links. Finishing means
 * copying a message to the clipboard for "remote_copy" clicks, or publishing the link or links
 * through content or urls. Both links embed inviteLogId, so it must be set before they are built.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.account.CountryConfig
import app.account.LocaleProvider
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

class RemoteAnalyzerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Single-link result for non-copy clicks, set only when the resource has no note.
     */
    private val shareContent = MutableLiveData<String>()
    /**
     * Two-link result for non-copy clicks. It is also set to null when the shortening request
     * reports logout.
     */
    private val shareUrls = MutableLiveData<List<String>>()
    /**
     * Only ever set to true, once after each clipboard copy.
     */
    private val _copySuccess = MutableLiveData<Boolean>()
    /**
     * The log id returned by postPosterContent, read through getValue by both link builders.
     */
    private val inviteLogId = MutableLiveData<String>()
    /**
     * forwardResource changes the held bean in place through setForwardCountAdd without calling
     * setValue, so observers are not notified of that change.
     */
    private val _invitionCount = MutableLiveData<InvitionCountBean>()
    private val _keywords = MutableLiveData<ArrayList<String>>()

    private val _pagerResource = MutableLiveData<PagerResource>()

    /**
     * A null resource is still published. On error, the message is also shown as a long toast.
     */
    fun loadPagerResource(loadingDialog: LoadingDialog) {
        loadingDialog.show()
        HttpContentUtil.fetchRemotePager(object : HttpCallback<PagerResource> {

            override fun onSuccess(resource: PagerResource?, code: Int, message: String?) {
                _pagerResource.setValue(resource)
                loadingDialog.dismiss()
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                loadingDialog.dismiss()
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                loadingDialog.dismiss()
            }
        })
    }

    val pagerResource: LiveData<PagerResource>
        get() = _pagerResource
    val copySuccess: LiveData<Boolean>
        get() = _copySuccess

    val invitionCount: LiveData<InvitionCountBean>
        get() = _invitionCount

    val urls: LiveData<List<String>>
        get() = shareUrls

    val keywords: LiveData<ArrayList<String>>
        get() = _keywords

    /**
     * Runs without a dialog. On error or logout, keywords keeps its previous value.
     */
    fun loadKeywords() {
        HttpRequests.getStringList(object : HttpCallback<ArrayList<String>> {

            override fun onSuccess(list: ArrayList<String>?, code: Int, message: String?) {
                _keywords.setValue(list)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {

            }

            override fun onLogOut() {

            }
        })
    }
    val inviteLogID: LiveData<String>
        get() = inviteLogId
    val content: LiveData<String>
        get() = shareContent

    /**
     * On failure a toast is shown and no link is built. The content is posted with the resource
     * path, moduleId, platform and a false flag.
     */
    fun forwardResource(
        bean: ModuleResource,
        platform: String,
        clickType: String,
        moduleId: String
    ) {

        HttpRequests.postPosterContent(bean.path, moduleId, platform, false, object :
            HttpCallback<String> {

            override fun onSuccess(logId: String, code: Int, message: String?) {
                // This must run first, because setValue is synchronous and transformUrl reads the
                // new id back through getValue within the same callback.
                inviteLogId.setValue(logId)
                val invitionCountBean = _invitionCount.getValue()
                // Does nothing when no count bean has been published.
                invitionCountBean?.setForwardCountAdd()
                // no share link is built for China
                if (CountryConfig.isChina()) {
                    return
                }

                transformUrl(bean, platform, clickType)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {

            }
        })
    }

    /**
     * On error, or on a blank short URL, the listener receives the original long URL so sharing
     * continues unshortened. On logout the listener is not called and urls is set to null instead.
     */
    private fun shortenUrl(longUrl: String, listener: ShareUrlCallback) {
        HttpUtil.fetchShortUrl(longUrl, object : HttpCallback<ShortUrlBean> {
            override fun onLogOut() {
                shareUrls.setValue(null)
            }

            override fun onSuccess(bean: ShortUrlBean?, code: Int, message: String?) {
                val shortUrl = bean?.shortUrl
                if (StringUtil.isBlank(shortUrl)) {
                    listener.onSuccess(longUrl)
                } else {
                    listener.onSuccess(shortUrl)
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                listener.onSuccess(longUrl)
            }


        })
    }

    /**
     * Receives the URL to use next, which is either the short form or the long fallback.
     */
    interface ShareUrlCallback {
        fun onSuccess(shortUrl: String?)
    }

    /**
     * Carries the resource and share settings into the second step. oldPath is the bare resource
     * path, lang is the combined language_COUNTRY value, and shareType is the platform.
     */
    internal class ShareLinkCallback(
        private val resource: ModuleResource,
        private val clickType: String,
        private val model: RemoteAnalyzerViewModel,
        private val oldPath: String,
        private val lang: String,
        private val shareType: String
    ) : ShareUrlCallback {

        /**
         * The value received is the test link, shortened or left long by shortenUrl's fallback.
         */
        override fun onSuccess(longUrl: String?) {
            if (StringUtil.isBlank(resource.note)) {
                if (clickType == "remote_copy") {
                    // For example, name "Quiz", description "Try it" and link L give "Quiz\nTry
                    // it\nL". An empty description drops its line.
                    var message =
                        resource.resourceName + (if (StringUtils.isEmpty(resource.bannerJson?.desc)) "" else "\n" + resource.bannerJson?.desc)
                    message += "\n$longUrl"
                    AppUtil.copyToClipboard(message)
                    ShortToast.showLongRes(AppResources.StringRes.copy_success)
                    model._copySuccess.setValue(true)
                } else {
                    model.shareContent.setValue(longUrl)
                }

                return
            }

            // with a note, a second "share" link is shortened as well
            val url = Uri.parse(oldPath).buildUpon()
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
                .appendQueryParameter("moduleTag", shareType)
                .appendQueryParameter("resourceId", resource.resourceId.toString())
                .appendQueryParameter("linktype", "share")
                .appendQueryParameter("inviteLogId", model.inviteLogId.getValue())
                .appendQueryParameter(
                    "directSellerId",
                    StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
                )
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()
            // The test link is passed along as firstUrl so the final step can use both links.
            model.shortenUrl(url,
                    ShortLinkShareCallback(
                        longUrl,
                        clickType,
                        resource,
                        model
                    )
                )
        }


        /**
         * Combines the test link and the shortened share link into the final copy text or list.
         */
        internal class ShortLinkShareCallback(
            private val firstUrl: String?,
            private val clickType: String,
            private val resource: ModuleResource,
            private val model: RemoteAnalyzerViewModel
        ) : ShareUrlCallback {

            override fun onSuccess(shortUrl: String?) {
                // Links are added in the order test link, then share link. Null entries are
                // skipped, so the list holds zero to two URLs.
                val urls = ArrayList<String>()

                if (firstUrl != null) {
                    urls.add(firstUrl)
                }
                if (shortUrl != null) {
                    urls.add(shortUrl)
                }
                if (clickType == "remote_copy") {
                    // The copy text is the name, an optional description, the test link, a blank
                    // line, the note and then the share link. For example: "Quiz\nL1\n\nNote\nL2".
                    var message =
                        resource.resourceName + (if (StringUtils.isEmpty(resource.bannerJson?.desc)) "" else "\n" + resource.bannerJson?.desc)
                    message += "\n" + firstUrl + "\n"
                    // On the path from ShareLinkCallback the note is non-blank, so this section is
                    // included.
                    if (!StringUtil.isBlank(resource.note)) {
                        message += "\n" + resource.note + "\n" + shortUrl
                    }
                    AppUtil.copyToClipboard(message)
                    ShortToast.showLongRes(AppResources.StringRes.copy_success)
                    model._copySuccess.setValue(true)
                } else {
                    model.shareUrls.setValue(urls)
                }
            }


        }
    }

    /**
     * Builds the "test" link on the resource path and shortens it. ShareLinkCallback handles the
     * result.
     */
    private fun transformUrl(
        resource: ModuleResource,
        sharePlattform: String,
        clickType: String
    ) {
        val basePath = resource.path
        val lang = LocaleProvider.getLanguage().languageCode()
        // For example, language code "en" with country code "us" gives "en_US".
        val generateLang: String = lang + "_" + CountryConfig.currentCountryCode().uppercase()
        val related =
            Uri.parse(basePath).buildUpon()
                .appendQueryParameter("lang", generateLang)
                .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
                .appendQueryParameter("moduleTag", sharePlattform)
                .appendQueryParameter("resourceId", resource.resourceId.toString())
                .appendQueryParameter("linktype", "test")
                .appendQueryParameter("inviteLogId", inviteLogId.getValue())
                .appendQueryParameter(
                    "directSellerId",
                    StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
                )
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()

        // basePath, rather than the built link, is passed as oldPath so the second link starts
        // from a clean path.
        shortenUrl(
            related,
            ShareLinkCallback(
                resource,
                clickType,
                this,
                basePath,
                generateLang,
                sharePlattform
            )
        )
    }
}
