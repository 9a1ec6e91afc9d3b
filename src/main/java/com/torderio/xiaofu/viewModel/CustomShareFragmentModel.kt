/*
 * Loads page templates from the server into LiveData for a share screen, and builds the text users
 * share or copy for a chosen module or custom post. The load methods each fetch a PagerResource
 * and store it in their own LiveData. loadTagResource picks the selected module, which
 * shareSelectedModule later copies: outside China this runs a chain of shortenUrl,
 * ResourceShareCallback, shortenUrl again and CopyContentCallback, which writes the clipboard and
 * sets finished. shareCustomContent and parseShortUrl append shortened links to
 * CustomShareBean.shareDes and emit the result through shareMessage. Every link built here carries
 * the same lang, pageTag, moduleTag, resourceId, linktype, inviteLogId, directSellerId and
 * version_code parameters.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.CountryConfig
import app.account.LocaleProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.CustomShareBean
import com.torderio.xiaofu.bean.HostesPostBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.bean.customsharebean.ConfigDetail
import com.torderio.xiaofu.bean.resources.ModuleResource
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.AppUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.SingleLiveEvent
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.util.StringUtil
import com.torderio.xiaofu.view.LoadingDialog
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CountDownLatch

class CustomShareFragmentModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Each pager keeps a private mutable value and exposes it as read-only LiveData. These values
     * are written with setValue, which LiveData allows only on the main thread.
     */
    private val _basePager = MutableLiveData<PagerResource>()
    val basePager: LiveData<PagerResource>
        get() = _basePager
    private val _sharePager = MutableLiveData<PagerResource>()
    val sharePager: LiveData<PagerResource>
        get() = _sharePager

    private val _posterPager = MutableLiveData<PagerResource>()
    val posterPager: LiveData<PagerResource> get() = _posterPager

    private val _modulePager = MutableLiveData<PagerResource?>()
    val modulePager: LiveData<PagerResource?>
        get() = _modulePager
    /**
     * loadModuleResources only appends to this list, so each repeated call adds the same entries
     * again.
     */
    var configDetails: ArrayList<ConfigDetail> = ArrayList()
    /**
     * The current value is sent as the inviteLogId parameter when copyContent and
     * ResourceShareCallback build their links.
     */
    internal val _shareUrl = MutableLiveData<String>()
    val shareUrl: LiveData<String>
        get() = _shareUrl
    internal val _shareNote = MutableLiveData<String>()
    val shareNote: LiveData<String>
        get() = _shareNote
    /**
     * The only write in this class clears it when shortenUrl hits a logout.
     */
    internal val _tags = MutableLiveData<List<String?>?>()
    val tags: LiveData<List<String?>?>
        get() = _tags
    /**
     * Written with postValue, so it can be set from the worker threads started by parseShortUrl.
     */
    val shareMessage = SingleLiveEvent<String?>()
    /**
     * Set to true after the clipboard copy ends a share, and when loading the tag detail fails or
     * the user is logged out.
     */
    internal val _finished = MutableLiveData<Boolean>()
    val finished: LiveData<Boolean> get() = _finished
    /**
     * Set by loadTagResource. Outside China, shareSelectedModule reads it with !!, so a module
     * must be selected first.
     */
    private val _selectedModule = MutableLiveData<ModuleResource?>()
    val selectedModule: LiveData<ModuleResource?>
        get() = _selectedModule

    /**
     * Always answers through listener.onSuccess: it passes the short link if it is not blank, and
     * otherwise the original long link. For example, a blank shortUrl or any HTTP error both hand
     * back longUrl unchanged. On logout the listener is never called, so any share chain stops at
     * this point.
     */
    internal fun shortenUrl(longUrl: String, listener: RemoteAnalyzerViewModel.ShareUrlCallback) {
        HttpUtil.fetchShortUrl(longUrl, object : HttpCallback<ShortUrlBean?> {
            override fun onSuccess(bean: ShortUrlBean?, nPage: Int, totalPage: String?) {
                val shortUrl: String? = bean?.shortUrl
                if (!StringUtil.isBlank(shortUrl)) listener.onSuccess(shortUrl) else listener.onSuccess(
                    longUrl
                )
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                listener.onSuccess(longUrl)
            }

            override fun onLogOut() {
                _tags.value = null
            }
        })
    }

    /**
     * Second step of copyContent. It receives the shortened test link, builds the matching share
     * link with linktype set to share from the same path and lang, and shortens that link too.
     */
    private inner class ResourceShareCallback(
        private val resource: ModuleResource,
        private val model: CustomShareFragmentModel,
        private val path: String?,
        private val lang: String,
        private val additionType: String
    ) : RemoteAnalyzerViewModel.ShareUrlCallback {
        override fun onSuccess(shortUrl: String?) {
            // 测试链接缩短后，再缩短分享链接并复制内容
            val shareLink: String = Uri.parse(path).buildUpon()
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
                .appendQueryParameter("moduleTag", additionType)
                .appendQueryParameter("resourceId", resource.resourceId.toString())
                .appendQueryParameter("linktype", "share")
                .appendQueryParameter("inviteLogId", _shareUrl.value)
                .appendQueryParameter(
                    "directSellerId",
                    StringScrambler.scramble(LoginUserInfoBean.get()!!.direct_seller_id)
                )
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()
            // CopyContentCallback's path argument receives the short test link here. The short
            // share link arrives later as its shortUrl.
            shortenUrl(shareLink, CopyContentCallback(shortUrl, resource, model))
        }
    }

    /**
     * A null result on success is still stored, so observers must handle null. An error only shows
     * a toast and keeps the previous value.
     */
    fun loadBasePager() {
        HttpContentUtil.fetchMottoTemplate(object : HttpCallback<PagerResource> {
            override fun onSuccess(resource: PagerResource?, nPage: Int, totalPage: String?) {
                _basePager.value = resource
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {}
        })
    }

    fun loadSharePager() {
        HttpContentUtil.fetchMyMessageTemplate(object : HttpCallback<PagerResource> {
            override fun onSuccess(resource: PagerResource?, nPage: Int, totalPage: String?) {
                _sharePager.value = resource
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {}
        })
    }

    /**
     * In China only modules whose additional type is "4" are collected; in other countries every
     * module is collected. Each ConfigDetail is the module's own jsonDesc object, so setResourceId
     * also changes the module's data. Every module must carry bannerJson and jsonDesc, or the !!
     * throws.
     */
    fun loadModuleResources(moduleId: String) {
        HttpContentUtil.fetchPagerByModuleId(
            moduleId,
            object : HttpCallback<PagerResource?> {
                override fun onSuccess(resource: PagerResource?, nPage: Int, totalPage: String?) {
                    if (null != resource) {
                        val moduleResources: List<ModuleResource>? = resource.getModuleResources()
                        if (null != moduleResources) {
                            for (moduleResource in moduleResources) {
                                if (CountryConfig.isChina()) {
                                    if (("4" == moduleResource.bannerJson!!.jsonDesc!!.getAdditionalType())) {
                                        val configDetailTemp: ConfigDetail = moduleResource.bannerJson!!.jsonDesc!!
                                        configDetailTemp.setResourceId(moduleResource.id)
                                        configDetails.add(configDetailTemp)
                                    }
                                } else {
                                    val configDetailTemp: ConfigDetail = moduleResource.bannerJson!!.jsonDesc!!
                                    configDetailTemp.setResourceId(moduleResource.id)
                                    configDetails.add(configDetailTemp)
                                }
                            }
                        }
                    }
                    // This is stored after configDetails is filled, and it is stored even when the
                    // result is null, so observers always see the list already updated.
                    _modulePager.value = resource
                }

                override fun onError(httpErrorBean: HttpErrorBean) {
                    ShortToast.showLong(httpErrorBean.ErrorMessage)
                }

                override fun onLogOut() {}
            })
    }

    /**
     * Selects the module whose resourceId matches, and otherwise the first module. For example,
     * with ids "7" and "9", asking for "9" selects the second module and asking for "5" selects
     * the first. If the list is null or empty, the selection stays as it was.
     */
    fun loadTagResource(tagName: String, resourceId: String) {
        HttpContentUtil.fetchRemoteAnalyzerDetail(tagName, object : HttpCallback<PagerResource?> {
            override fun onSuccess(resource: PagerResource?, nPage: Int, totalPage: String?) {
                val moduleResources: MutableList<ModuleResource>? =
                    resource?.getModuleResources()
                var isSelectModule = false
                if (null != resource && null != moduleResources) {
                    for (moduleResource in moduleResources) {
                        // The loop does not break, so if several modules match, the last one stays
                        // selected.
                        if (moduleResource.resourceId == resourceId) {
                            _selectedModule.value = moduleResource
                            isSelectModule = true
                        }
                    }
                }
                if (!isSelectModule) {
                    if (!ListUtil.isEmpty<ModuleResource>(resource?.getModuleResources())) {
                        _selectedModule.value = resource?.getModuleResources()?.get(0)
                    }
                }
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                _finished.value = true
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
                _finished.value = true
            }
        })
    }

    /**
     * The dialog is shown before the bean is sent as a Gson JSON body, and it is handed to the
     * callback together with the type and this model.
     */
    fun shareHostesContent(
        type: String,
        hostesPostBean: HostesPostBean,
        loadingDialog: LoadingDialog
    ) {
        loadingDialog.show()
        HttpRequests.submitJson(Gson().toJson(hostesPostBean), HostesShareContentCallback(type, this, loadingDialog))
    }

    /**
     * Dismisses the dialog on success, error and logout alike, so the loading state always ends.
     */
    private inner class HostesShareCallback(
        private val type: String,
        private val model: CustomShareFragmentModel,
        private val dialog: LoadingDialog
    ) : HttpCallback<Any> {
        override fun onSuccess(content: Any?, nPage: Int, totalPage: String?) {
            dialog.dismiss()
        }

        override fun onError(httpErrorBean: HttpErrorBean) {
            dialog.dismiss()
        }

        override fun onLogOut() {
            dialog.dismiss()
        }
    }



    /**
     * Last step of parseShortUrl. On success it appends the short share link after a blank line;
     * for example, shareDes "Hi" plus short link "S" gives "Hi\n\nS". On error it appends the raw
     * share URL, a space and the note instead; a null part prints as "null". On logout nothing is
     * posted.
     */
    private inner class ParseShortUrlCallback(
        private val customShareBean: CustomShareBean,
        private val configDetail: ConfigDetail,
        private val model: CustomShareFragmentModel
    ) : HttpCallback<ShortUrlBean> {
        override fun onSuccess(shortUrlBean: ShortUrlBean?, nPage: Int, totalPage: String?) {
            customShareBean.shareDes =
                customShareBean.shareDes + "\n\n" + (shortUrlBean?.getShortUrl() ?: "")
            shareMessage.postValue(customShareBean.shareDes)
        }

        override fun onError(httpErrorBean: HttpErrorBean) {
            customShareBean.shareDes = customShareBean.shareDes + "\n\n" + configDetail.shareContent?.shareUrl+" "+configDetail.shareContent?.note
            shareMessage.postValue(customShareBean.shareDes)
        }

        override fun onLogOut() {
        }
    }

    /**
     * Appends the short test link, then counts the latch down. The countDown comes last so the
     * waiting thread in parseShortUrl already sees this text in shareDes.
     */
    private inner class ShareLinkCallback(
        private val customShareBean: CustomShareBean,
        private val configDetail: ConfigDetail,
        private val httpCount: CountDownLatch
    ) : RemoteAnalyzerViewModel.ShareUrlCallback {
        override fun onSuccess(shortUrl: String?) {
            customShareBean.shareDes = customShareBean.shareDes +
                    "\n\n" + shortUrl
            httpCount.countDown()
        }
    }

    /**
     * Appends one shortened link after a blank line and posts the full text.
     */
    private inner class ShareUrlTransformCallback(
        private val path: String?,
        private val lang: String?,
        private val customShareBean: CustomShareBean,
        private val model: CustomShareFragmentModel
    ) : RemoteAnalyzerViewModel.ShareUrlCallback {
        override fun onSuccess(shortUrl: String?) {
            customShareBean.shareDes = customShareBean.shareDes + "\n\n" + shortUrl
            shareMessage.postValue(customShareBean.shareDes)
        }
    }

    /**
     * Sends the module's path, its moduleId as text, the platform and a false flag.
     */
    fun sendInvitation(bean: ModuleResource, platform: String) {
        HttpRequests.postPosterContent(
            bean.path, bean.moduleId.toString(),
            platform, false, SendInvitationCallback()
        )
    }

    /**
     * Ignores every outcome, so the result of sendInvitation is never shown to the user.
     */
    private class SendInvitationCallback : HttpCallback<String> {
        override fun onSuccess(content: String?, nPage: Int, totalPage: String?) {
        }

        override fun onError(httpErrorBean: HttpErrorBean) {
        }

        override fun onLogOut() {
        }
    }

    /**
     * In China it copies the module name and description with no network call; a null part is
     * copied as the text "null". Elsewhere it starts the two-link chain in copyContent.
     */
    fun shareSelectedModule(platform: String) {
        if (CountryConfig.isChina()) {
            AppUtil.copyToClipboard(selectedModule.value?.resourceName + "\n" + selectedModule.value
                ?.bannerJson
                ?.desc)
            ShortToast.showLongRes(AppResources.StringRes.copy_success)
            _finished.value = true
        } else {
            copyContent(selectedModule.value!!, platform)
        }
    }

    /**
     * lang joins the language code and the upper-cased country code; for example, "en" and "us"
     * give "en_US". LoginUserInfoBean.get() must not be null, or the !! throws.
     */
    private fun copyContent(resource: ModuleResource, platformName: String) {
        val path = resource.path
        val lang: String = LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.currentCountryCode()
            .uppercase(Locale.getDefault())
        val url: String = Uri.parse(path).buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
            .appendQueryParameter("moduleTag", platformName)
            .appendQueryParameter("resourceId", resource.resourceId.toString())
            .appendQueryParameter("linktype", "test")
            .appendQueryParameter("inviteLogId", _shareUrl.value)
            .appendQueryParameter(
                "directSellerId",
                StringScrambler.scramble(LoginUserInfoBean.get()!!.direct_seller_id)
            )
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
            .build().toString()
        shortenUrl(
            url,
            ResourceShareCallback(resource, this, path, lang, platformName)
        )
    }

    /**
     * Builds the clipboard text from the resource name, its description if not empty, then path,
     * which holds the short test link. The note and the short share link are added only when the
     * note is not blank. For example, name "A", empty description, path "T", note "N" and shortUrl
     * "S" give "A\nT\n\nN\nS". With a blank note, the share link is not copied.
     */
    internal inner class CopyContentCallback(
        private val path: String?,
        private val resource: ModuleResource,
        private val model: CustomShareFragmentModel
    ) : RemoteAnalyzerViewModel.ShareUrlCallback {
        override fun onSuccess(shortUrl: String?) {
            val images: MutableList<String?> = ArrayList<String?>()
            if (null != path) images.add(path)
            if (null != shortUrl) images.add(shortUrl)

            var copyContent = resource.resourceName
            if (!StringUtils.isEmpty(resource.bannerJson?.desc)) {
                copyContent += "\n" + resource.bannerJson?.desc
            }
            copyContent += "\n" + path + "\n"
            if (!StringUtil.isBlank(resource.note)) {
                copyContent += "\n" + resource.note + "\n" + shortUrl
            }
            AppUtil.copyToClipboard(copyContent)
            ShortToast.showLongRes(AppResources.StringRes.copy_success)
            _finished.value = true
        }
    }

    /**
     * Unlike copyContent, this takes inviteLogId from the bean rather than from _shareUrl. It
     * builds only one test link, and ShareUrlTransformCallback appends and posts it.
     */
    fun shareCustomContent(customShareBean: CustomShareBean) {
        val language = LocaleProvider.getLanguage().languageCode()
        val country: String = CountryConfig.currentCountryCode().uppercase(Locale.getDefault())
        val lang =language+"_"+country
        val path = customShareBean.path
        val url = Uri.parse(path).buildUpon()
            .appendQueryParameter("lang", lang)
            .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
            .appendQueryParameter("moduleTag", customShareBean.platFrom)
            .appendQueryParameter("resourceId", customShareBean.posterId.toString())
            .appendQueryParameter("linktype", "test")
            .appendQueryParameter(
                "inviteLogId",
               customShareBean.inviteLogId
            )
            .appendQueryParameter(
                "directSellerId",
                StringScrambler.scramble(LoginUserInfoBean.get()!!.direct_seller_id)
            )
            .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
            .build().toString()
        shortenUrl(
            url,
            ShareUrlTransformCallback(path, lang, customShareBean, this)
        )
    }

    /**
     * Runs two threads joined by a latch of one. The first shortens the test link and appends it.
     * The second waits, then appends either the short share link or the note. With a valid share
     * URL, shareDes ends as the original text, a blank line, the short test link, a blank line and
     * the short share link.
     */
    fun parseShortUrl(configDetail: ConfigDetail, customShareBean: CustomShareBean) {
        var httpCount = CountDownLatch(1)
        val language = LocaleProvider.getLanguage().languageCode()
        val country: String = CountryConfig.currentCountryCode().uppercase(Locale.getDefault())
        val lang =language+"_"+country

        Thread {
            // The test URL must be present; the !! throws on this worker thread if it is not.
            val url: String = Uri.parse(configDetail.shareContent?.getTestUrl()!!).buildUpon()
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
                .appendQueryParameter("moduleTag", customShareBean.platFrom)
                .appendQueryParameter("resourceId", customShareBean.posterId.toString())
                .appendQueryParameter("linktype", "test")
                .appendQueryParameter(
                    "inviteLogId",
                    customShareBean.inviteLogId
                )
                .appendQueryParameter(
                    "directSellerId",
                    StringScrambler.scramble(LoginUserInfoBean.get()!!.direct_seller_id)
                )
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()
            shortenUrl(url, ShareLinkCallback(customShareBean, configDetail, httpCount))
        }.start()

        // await blocks this second thread, not the main thread, until ShareLinkCallback counts
        // down.
        Thread(Runnable {
            // 等待测试链接缩短完成后再处理分享链接
            httpCount.await()

            // Only a non-empty value that contains "http" counts as a link. Otherwise, for a share
            // URL such as "abc", only the note is appended.
            if (!TextUtils.isEmpty(configDetail.shareContent?.getShareUrl()) &&
                configDetail.shareContent?.getShareUrl()?.contains("http") == true
            ) {
                val shareUrl: String =
                    Uri.parse(configDetail.shareContent?.getShareUrl()!!)
                        .buildUpon()
                        .appendQueryParameter("lang", lang)
                        .appendQueryParameter("pageTag", "phoneAnalyzerShare4")
                        .appendQueryParameter("moduleTag", customShareBean.platFrom)
                        .appendQueryParameter(
                            "resourceId",
                            customShareBean.posterId.toString()
                        )
                        .appendQueryParameter("linktype", "share")
                        .appendQueryParameter(
                            "inviteLogId",
                            customShareBean.inviteLogId
                        )
                        .appendQueryParameter(
                            "directSellerId",
                            StringScrambler.scramble(LoginUserInfoBean.get()!!.direct_seller_id)
                        )
                        .appendQueryParameter(
                            "version_code",
                            AppUtils.getAppVersionCode().toString()
                        )
                        .build().toString()
                // This calls HttpUtil directly rather than shortenUrl, so there is no long-link
                // fallback here. Errors go to ParseShortUrlCallback.onError instead.
                HttpUtil.fetchShortUrl(shareUrl, ParseShortUrlCallback(customShareBean, configDetail, this))
            } else {
                // A null note is appended as the text "null".
                customShareBean.shareDes = customShareBean.shareDes + "\n\n" + configDetail.shareContent?.note
                shareMessage.postValue(customShareBean.shareDes)
            }
        }).start()
    }

    /**
     * Follows the same pattern as loadBasePager: a null success result is stored, and an error
     * only shows a toast.
     */
    fun loadPosterPager() {
        HttpContentUtil.fetchAddImageTemplate(object : HttpCallback<PagerResource> {
            override fun onSuccess(resource: PagerResource?, nPage: Int, totalPage: String?) {
                _posterPager.value = resource
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {}
        })
    }
}
