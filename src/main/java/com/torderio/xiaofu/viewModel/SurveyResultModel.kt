/*
 * Holds the state behind a survey result screen and runs its network actions. loadPagerResource
 * fills pagerResult, and getInvitionLogId later reads that value: it posts the first module
 * resource, builds a share URL from the returned id, then shortens it through transformShortUrl,
 * whose callback is given this model. setSurveyTest must run before the product methods, since
 * hasSelectedProduct, shareRecommendProducts and saveProduct all read its recommendProducts and
 * testingId. Failures mostly appear as long toasts, and several callbacks ignore their results.
 */
package com.torderio.xiaofu.viewModel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import app.account.LocaleProvider
import app.analytics.PhoneAuthEvent
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.activity.WebViewActivity
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.BaseViewModel
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.LoginBean
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.ProductRecommend
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.SaveProductBean
import com.torderio.xiaofu.bean.SurveyTestBean
import com.torderio.xiaofu.bean.resources.PagerResource
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.http.HttpContentUtil
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.util.ActivityUtil
import com.torderio.xiaofu.util.ListUtil
import com.torderio.xiaofu.util.OrderUtil
import com.torderio.xiaofu.util.ShortToast
import com.torderio.xiaofu.util.StringScrambler
import com.torderio.xiaofu.view.LoadingDialog
import org.greenrobot.eventbus.EventBus

class SurveyResultModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled only by loadPagerResource's success callback; getInvitionLogId reads its current
     * value rather than observing it.
     */
    val pagerResult = MutableLiveData<PagerResource>()
    /**
     * Stays null until setSurveyTest is called from outside.
     */
    private var surveyTest: SurveyTestBean? = null

    fun getPagerResult(): LiveData<PagerResource> {
        return pagerResult
    }

    fun loadPagerResource() {
        HttpContentUtil.fetchAIFlowShareDetail(object : HttpCallback<PagerResource> {
            override fun onSuccess(resource: PagerResource?, index: Int, message: String) {
                // A null resource is stored as it is, replacing any earlier value;
                // LiveData.setValue has to run on the main thread.
                pagerResult.setValue(resource)
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {

            }
        })
    }

    fun getSurveyTest(): SurveyTestBean? {
        return surveyTest
    }

    fun setSurveyTest(surveyTest: SurveyTestBean?) {
        this.surveyTest = surveyTest
    }

    fun getInvitionLogId(httpDialog: LoadingDialog, activity: Activity) {
        // pagerResult is a non-null val, so this block always runs. Inside it, value is the
        // LiveData's current value; with no module resources it returns before the dialog shows.
        pagerResult ?.run {
            if (ListUtil.isNullOrEmpty(value?.moduleResources)) {
                return
            }
            httpDialog.show()
            // Only the first module resource is used: its path is sent along with a
            // "moduleId,resourceId" pair, so moduleId 12 and resourceId 7 give "12,7".
            HttpRequests.postPosterContent(
                value?.moduleResources?.get(0)?.path,
                value?.moduleId.toString() + "," + value?.moduleResources?.get(0)?.resourceId,
                "Result",
                true,
                object : HttpCallback<String> {
                    override fun onError(httpErrorBean: HttpErrorBean) {
                        httpDialog.dismiss()
                        ShortToast.showLong(httpErrorBean.ErrorMessage)
                    }

                    override fun onLogOut() {
                        httpDialog.dismiss()
                    }

                    override fun onSuccess(t: String?, index: Int, message: String) {
                        // The dialog is dismissed here and shown again right away by
                        // transformShortUrl.
                        httpDialog.dismiss()
                        // Language code, an underscore, then the upper-cased country code, so "en"
                        // and "us" give "en_US".
                        val locale = "${LocaleProvider.getLanguage().languageCode()}_${
                            CountryConfig.Config.currentCountryCode().uppercase()
                        }"
                        // value is read again at response time, and the query parameters are
                        // appended with "&" straight onto the resource path; t, the id returned by
                        // postPosterContent, becomes inviteLogId.
                        val url = "${value?.moduleResources?.get(0)?.path}&lang=$locale&directSellerId=${
                            StringScrambler.scramble(LoginUserInfoBean.get().direct_seller_id)
                        }&inviteLogId=$t&version_code=${
                            AppUtils.getAppVersionCode()
                        }"

                        // The tracking call below fires as soon as the shortening request is
                        // started, without waiting for its result.
                        transformShortUrl(url, "invition_custom_forward", httpDialog, activity)
                        HttpUtil.trackSurveyEvent("survey",
                            "ResultPageInviteShare",
                            surveyTest?.surveyType,
                            surveyTest?.testingId,
                            t,
                            "",
                            ""
                        )
                    }
                })
        }
    }

    /**
     * Reuses the caller's dialog with loading text; the response, together with requestCode,
     * activity, this model and the long url, goes to SurveyTransformShortUrlCallback, which is
     * left to deal with the dialog.
     */
    fun transformShortUrl(url: String, requestCode: String, httpDialog: LoadingDialog, activity: Activity) {
        httpDialog.setLoadingText(activity.getString(AppResources.StringRes.loading_text))
            .show()
        HttpUtil.fetchShortUrl(url,
            SurveyTransformShortUrlCallback(httpDialog, requestCode, activity, this, url)
        )
    }

    /**
     * Returns at the first selected product and gives false for an empty list; surveyTest and its
     * recommendProducts must be non-null.
     */
    fun hasSelectedProduct(): Boolean {
        for (recommendProduct in surveyTest?.recommendProducts!!) {
            if (recommendProduct.isSelect) return true
        }
        return false
    }

    fun openResultWebPage(activity: Activity) {
        val locale = LocaleProvider.getLanguage().languageCode() + "_" + CountryConfig.Config.currentCountryCode().uppercase()
        var url = (HttpConfig.networkConfig.baseWebUrl + "V3H5/page/skinSa3/comment.html?consultantOpen=1&lang=" + locale + "&useHisId=" + surveyTest?.testingId
                + "&survey=true&access_token=" + LoginBean.get().access_token)
        // The China production host has no "prod-" prefix
        if (CountryConfig.Config.isChina() && EnvironmentConfig.Config.currentEnvironment() == EnvironmentEnum.PROD) {
            // replace drops every "prod-" anywhere in the string, not only in the host.
            url = url.replace("prod-", "")
        }
        val bundle = Bundle()
        bundle.putString("url", url)
        // The URL is passed under the "url" key, and PhoneAuthEvent is then posted on the default
        // EventBus for any subscribers.
        ActivityUtil.startActivity(activity, WebViewActivity::class.java, bundle)
        EventBus.getDefault().post(PhoneAuthEvent())
    }

    fun shareRecommendProducts(activity: Activity?) {
        val orderUtil = OrderUtil()
        val arrayList = ArrayList<RecommendProduct>()
        // Selected products are kept in list order; with none selected, an empty list is passed
        // on.
        for (recommendProduct in surveyTest?.recommendProducts!!) {
            if (recommendProduct.isSelect) arrayList.add(recommendProduct)
        }
        // The list is built even when the activity is null or destroyed, but in that case no order
        // is placed; the cast below requires a BaseActivity.
        if (activity != null && !activity.isDestroyed) {
            // The callback is registered before placeOrder so that OrderUtil can report each url
            // and shareId, which are forwarded with the survey type and testingId.
            orderUtil.setTrackingCallback(object : OrderUtil.OrderTrackingCallback {
                override fun onTrackEvent(url: String, shareId: String) {
                    HttpUtil.trackEksStatistics("survey",
                        "ResultPageShare",
                        "RCStoreCodeShare",
                        surveyTest?.surveyType,
                        url,
                        surveyTest?.testingId,
                        shareId,
                        ""
                    )
                }
            })
            orderUtil.placeOrder(activity as BaseActivity,
                surveyTest?.testingId!!, arrayList
            )
        }
    }

    fun saveProduct() {
        val arrayList = ArrayList<SaveProductBean>()
        // Every recommended product, selected or not, is copied into a SaveProductBean and
        // serialized as a single JSON array.
        for (recommendProduct in surveyTest?.recommendProducts!!) {
            val saveProductBean = SaveProductBean()
            saveProductBean.setJavaBean(recommendProduct!!)
            arrayList.add(saveProductBean)
        }
        val json = Gson().toJson(arrayList)
        // All three callbacks are empty, so neither success nor failure is shown to the user.
        HttpRequests.postTestRecordV2(json, surveyTest?.testingId, object : HttpCallback<BaseHttpBean<Any>> {
            override fun onSuccess(t: BaseHttpBean<Any>?, index: Int, message: String?) {
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
            }

            override fun onLogOut() {
            }
        })
    }

    /**
     * Sends one ProductRecommend object carrying only the show flag, keyed by testingId; only
     * errors are reported, as a toast.
     */
    fun saveProductRecommend(showProductRecommend: Boolean){
        val productRecommend=ProductRecommend()
        productRecommend.setShowProductRecommend(showProductRecommend)
        val json = Gson().toJson(productRecommend)
        HttpRequests.postTestRecordV3(json, surveyTest?.testingId, object : HttpCallback<BaseHttpBean<Any>> {
            override fun onSuccess(t: BaseHttpBean<Any>?, index: Int, message: String?) {
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                ShortToast.showLong(httpErrorBean.ErrorMessage)
            }

            override fun onLogOut() {
            }
        })
    }
}
