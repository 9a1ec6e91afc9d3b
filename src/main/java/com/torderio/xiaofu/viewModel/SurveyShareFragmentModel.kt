/*
 * Backs the survey share screen: it loads several page templates into LiveData, keeps the module's
 * config details and the selected module, and builds share links for modules, custom posters and
 * hostess posts. Each link builder appends the same set of query parameters to a base path:
 * language, page and module tags, resource id, link type, invite log id, scrambled seller id and
 * app version. The result then passes through shortenUrl to a callback object that also receives
 * this model. Completion and failure are signalled through finishedFlag, and outside China
 * shareModule needs findModuleByTag to have set selectedModule first.
 */
package com.torderio.xiaofu.viewModel

import app.account.CountryConfig
import app.account.LocaleProvider
import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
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
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class SurveyShareFragmentModel(application: Application) : BaseViewModel(application) {
    private val mainPager = MutableLiveData<PagerResource>()
    private val otherPager = MutableLiveData<PagerResource>()
    private val latestPager = MutableLiveData<PagerResource>()
    private val sharePager = MutableLiveData<PagerResource>()
    private val modulePager = MutableLiveData<PagerResource>()
    /**
     * Filled by loadModulePager, which only appends, so each successful load adds its entries
     * after any earlier ones; setConfigDetails replaces the whole list.
     */
    private var configDetails = ArrayList<ConfigDetail>()
    internal val inviteLogId = MutableLiveData<String>()
    internal val shareText = MutableLiveData<String>()
    internal val tagList = MutableLiveData<MutableList<String>>()
    /**
     * Single-delivery event carrying the final share text of shareCustomContent; it is set with
     * postValue because it is written from a worker thread.
     */
    internal val shareDescription = SingleLiveEvent<String>()

    /**
     * Set to true when a share finishes, or when findModuleByTag fails or the session logs out;
     * observers use it to end the flow.
     */
    internal val finishedFlag = MutableLiveData<Boolean>()
    /**
     * Chosen by findModuleByTag and read by shareModule, which needs it non-null outside China.
     */
    private val selectedModule = MutableLiveData<ModuleResource>()

    fun getTagList(): LiveData<MutableList<String>> {
        return tagList
    }


    /**
     * On failure the error message is toasted and mainPager keeps its previous value; logout is
     * ignored.
     */
    fun loadMainPager() {
        HttpContentUtil.fetchMottoTemplate(object : HttpCallback<PagerResource> {
            override fun onError(error: HttpErrorBean) {
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onSuccess(model: PagerResource?, code: Int, message: String?) {
                mainPager.value = model
            }

            override fun onLogOut() {

            }
        })
    }

    fun getMainPager(): LiveData<PagerResource> = mainPager

    fun loadOtherPager(){
        HttpContentUtil.fetchMyMessageTemplate(object : HttpCallback<PagerResource> {
            override fun onError(error: HttpErrorBean) {
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onSuccess(model: PagerResource?, code: Int, message: String?) {
                otherPager.value = model
            }

            override fun onLogOut() {}
        })
    }

    fun getOtherPager(): LiveData<PagerResource> = otherPager

    fun getConfigDetails(): ArrayList<ConfigDetail> {
        return configDetails
    }

    fun getModulePager(): LiveData<PagerResource> = modulePager

    /**
     * Loads the pager for moduleId and collects a ConfigDetail for each module resource before
     * publishing the pager, so observers of modulePager already find the details in
     * getConfigDetails.
     */
    fun loadModulePager(moduleId: String) {
        HttpContentUtil.fetchPagerByModuleId(moduleId,
                object : HttpCallback<PagerResource> {
                    override fun onError(error: HttpErrorBean) {
                        ShortToast.showLong(error.ErrorMessage)
                    }

                    override fun onSuccess(model: PagerResource?, statusCode: Int, message: String?) {
                        model?.moduleResources?.forEach {
                            // In China only resources whose banner description has additional type
                            // "4" are collected; elsewhere every resource is. Each collected entry
                            // is tagged with its resource id.
                            if (CountryConfig.isChina()) {
                                if (it.getBannerJson().getJsonDesc().getAdditionalType() == "4") {
                                    val jsonDesc = it.getBannerJson().getJsonDesc()
                                    jsonDesc.setResourceId(it.id)
                                    getConfigDetails().add(jsonDesc)
                                }
                            } else {
                                val jsonDesc = it.getBannerJson().getJsonDesc()
                                jsonDesc.setResourceId(it.id)
                                getConfigDetails().add(jsonDesc)
                            }
                        }

                        modulePager.value = model
                    }

                    override fun onLogOut() {
                    }
                })
    }

    /**
     * Looks up the pager for tagName and selects the module whose resource id equals resourceId.
     * The loop does not stop at a match, so with duplicate ids the last one wins; with no match
     * the first resource is taken.
     */
    fun findModuleByTag(tagName: String, resourceId: String) {
        HttpContentUtil.fetchRemoteAnalyzerDetail(tagName, object : HttpCallback<PagerResource> {

            // Errors and logout both end the flow through finishedFlag, since no module will be
            // selected.
            override fun onError(error: HttpErrorBean) {
                finishedFlag.value = true
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onSuccess(model: PagerResource?, code: Int, message: String?) {
                var isFound = false
                model?.let {
                    model.moduleResources?.let { items ->
                        for (resource in items) {
                            if (resource.getResourceId() == resourceId) {
                                selectedModule.value = resource
                                isFound = true
                            }
                        }
                    }
                }

                // A null model or an empty list leaves selectedModule unchanged and does not set
                // finishedFlag.
                if (!isFound) {
                    if (!ListUtil.isEmpty(model?.moduleResources)) {
                        selectedModule.value = model?.moduleResources?.get(0)
                    }
                }

            }

            override fun onLogOut() {
                finishedFlag.value = true
            }
        })
    }

    fun getInviteLogId(): LiveData<String> = inviteLogId

    fun getShareText(): LiveData<String> = shareText

    fun getSelectedModule(): LiveData<ModuleResource> = selectedModule

    fun getShareDescription(): SingleLiveEvent<String> = shareDescription

    /**
     * Shows the dialog before the request starts; the dialog and the share type go to
     * HostessShareCallback together with this model.
     */
    fun shareHostesContent(type: String, hostesPostBean: HostesPostBean, loadingDialog: LoadingDialog) {
        loadingDialog.show()
        HttpRequests.submitJson(Gson().toJson(hostesPostBean), HostessShareCallback(type, this,
                loadingDialog))
    }

    /**
     * Runs two worker threads joined by a one-count latch. The first builds and shortens the test
     * link and passes the latch to ShareDetailCallback. The second blocks on the latch and reads
     * the share URL from configDetail only once the latch reaches zero.
     */
    fun shareCustomContent(configDetail: ConfigDetail, customShareBean: CustomShareBean) {

        val locker = Ref.ObjectRef<CountDownLatch>()
        locker.element = CountDownLatch(1)

        // The language tag is the language code plus the upper-cased country code; for example,
        // "en" and "us" give "en_US".
        val lang: String = LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.currentCountryCode().uppercase()

        Thread {
            // The test URL must be set on the share content; a null value throws on this worker
            // thread.
            var testUrl = configDetail.getShareContent()?.getTestUrl()!!
            // directSellerId is passed through StringScrambler before it is added; version_code is
            // the installed app's version code.
            testUrl = Uri.parse(testUrl).buildUpon()
                    .appendQueryParameter("lang", lang)
                    .appendQueryParameter("pageTag", "questionnaireshare")
                    .appendQueryParameter("moduleTag", customShareBean.platFrom)
                    .appendQueryParameter("resourceId", customShareBean.posterId.toString())
                    .appendQueryParameter("linktype", "test")
                    .appendQueryParameter("inviteLogId", customShareBean.inviteLogId)
                    .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                    .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                    .build().toString()
            shortenUrl(testUrl, ShareDetailCallback(customShareBean, configDetail, locker))
        }.start()

        Thread {
            locker.element.await()
            // Without a usable share URL (empty or lacking "http"), no link is built: the note is
            // appended to shareDes after a blank line, and that text is published instead.
            if (TextUtils.isEmpty(configDetail.getShareContent()?.getShareUrl()) ||
                    configDetail.getShareContent()?.getShareUrl()?.contains("http") != true) {
                customShareBean.shareDes += "\n\n" + configDetail.getShareContent()?.getNote()
                shareDescription.postValue(customShareBean.shareDes)
                return@Thread
            }

            // Same parameters as the test link except linktype, which is "share". This URL goes
            // straight to the short-URL service rather than through shortenUrl, so
            // ShortUrlCallback handles its outcome.
            val shareUrl = Uri.parse(configDetail.getShareContent()?.getShareUrl()!!)
                    .buildUpon().appendQueryParameter("lang", lang)
                    .appendQueryParameter("pageTag", "questionnaireshare")
                    .appendQueryParameter("moduleTag", customShareBean.platFrom)
                    .appendQueryParameter("resourceId", customShareBean.posterId.toString())
                    .appendQueryParameter("linktype", "share")
                    .appendQueryParameter("inviteLogId", customShareBean.inviteLogId)
                    .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                    .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                    .build().toString()
            HttpUtil.fetchShortUrl(shareUrl, ShortUrlCallback(customShareBean, configDetail, this))
        }.start()
    }


    /**
     * Reports the module invitation for the given platform; every callback is empty, so the result
     * and any error are dropped.
     */
    fun sendModuleInvitation(bean: ModuleResource, platform: String) {

        HttpRequests.postPosterContent(
                bean.getPath(), bean.getModuleId().toString(), platform, true,
                object : HttpCallback<String> {
                    override fun onLogOut() {}
                    override fun onSuccess(bean: String?, statusCode: Int, message: String?) {}
                    override fun onError(error: HttpErrorBean) {}
                })
    }

    fun setConfigDetails(configDetails: ArrayList<ConfigDetail>) {
        this.configDetails = configDetails
    }

    /**
     * In China the module name and banner description are copied as plain text with no link; for
     * example, name "Quiz" and desc "Try it" give "Quiz\nTry it".
     */
    fun shareModule(platform: String) {

        if (CountryConfig.isChina()) {
            AppUtil.copyToClipboard(getSelectedModule().value?.resourceName + "\n" +
                    getSelectedModule().value?.bannerJson?.desc)
            ShortToast.showLongRes(AppResources.StringRes.copySuccess)
            finishedFlag.value = true
            return
        }

        // Elsewhere the selection must already be made, or the non-null assertion throws.
        buildModuleShareLink(getSelectedModule().value!!, platform)
    }

    /**
     * Calls back with a link whenever the service answers. On an error or a blank short URL the
     * listener gets longUrl unchanged; otherwise it gets the short one. On logout the listener is
     * not called and tagList is cleared instead.
     */
    fun shortenUrl(longUrl: String, listener: RemoteAnalyzerViewModel.ShareUrlCallback) {
        HttpUtil.fetchShortUrl(longUrl, object : HttpCallback<ShortUrlBean> {
            override fun onError(error: HttpErrorBean) {
                listener.onSuccess(longUrl)
            }

            override fun onSuccess(bean: ShortUrlBean?, statusCode: Int, message: String?) {
                val shortenUrl = bean?.shortUrl
                if (StringUtil.isBlank(shortenUrl)) {
                    listener.onSuccess(longUrl)
                } else {
                    listener.onSuccess(shortenUrl)
                }
            }

            override fun onLogOut() {
                tagList.value = null
            }
        })
    }

    /**
     * Builds a test link from the custom share path and shortens it; TransformUrlCallback receives
     * the raw path, the language tag and the bean along with this model.
     */
    fun copyCustomShareLink(customShareBean: CustomShareBean) {
        val path = customShareBean.path
        val lang: String = LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.currentCountryCode().uppercase()
        val shareUrl = Uri.parse(path).buildUpon().appendQueryParameter("lang", lang)
                .appendQueryParameter("pageTag", "questionnaireshare")
                .appendQueryParameter("moduleTag", customShareBean.platFrom)
                .appendQueryParameter("resourceId", customShareBean.posterId.toString())
                .appendQueryParameter("linktype", "test")
                .appendQueryParameter("inviteLogId", customShareBean.inviteLogId)
                .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()
        shortenUrl(shareUrl, TransformUrlCallback(path, lang, customShareBean, this))
    }

    /**
     * Loads the add-image template into latestPager; errors are toasted and logout is ignored.
     */
    fun loadLatestPager() {
        HttpContentUtil.fetchAddImageTemplate(object : HttpCallback<PagerResource> {
            override fun onLogOut() { }
            override fun onError(error: HttpErrorBean) {
                ShortToast.showLong(error.ErrorMessage)
            }

            override fun onSuccess(bean: PagerResource?, code: Int, message: String?) {
                latestPager.value = bean
            }
        })
    }

    fun getLatestPager(): LiveData<PagerResource> = latestPager

    fun getSharePager(): LiveData<PagerResource> = sharePager

    fun getFinishedFlag(): LiveData<Boolean> = finishedFlag

    /**
     * Builds the module's test link with the chosen platform as moduleTag and the current
     * inviteLogId value. It then shortens the link for PosterUrlCallback, which also receives the
     * raw path, the language tag and the platform.
     */
    private fun buildModuleShareLink(resource: ModuleResource, platform: String) {

        val path = resource.getPath()
        val lang: String = LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.currentCountryCode().uppercase()
        val shareUrl = Uri.parse(path).buildUpon().appendQueryParameter("lang", lang)
                .appendQueryParameter("pageTag", "questionnaireshare")
                .appendQueryParameter("moduleTag", platform)
                .appendQueryParameter("resourceId", resource.getResourceId().toString())
                .appendQueryParameter("linktype", "test")
                .appendQueryParameter("inviteLogId", inviteLogId.value)
                .appendQueryParameter("directSellerId", StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id))
                .appendQueryParameter("version_code", AppUtils.getAppVersionCode().toString())
                .build().toString()

        shortenUrl(shareUrl, PosterUrlCallback(resource, this, path, lang, platform))
    }
}
