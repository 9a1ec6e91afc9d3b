/*
 * Submits a quick order from a list of recommended products and then routes the result by country.
 * placeOrder optionally checks the contact's RC status first, submitQuickOrder maps the products
 * to upload beans, and postQuickOrder sends them. A successful result leads to one of three
 * things: a WeChat share dialog, a deep link into another app, or an encrypted cart link that is
 * shortened and shown in a share dialog. A partial failure either lists the failed product names
 * or resubmits the remaining products under the same id. useRcFlow is written during the RC check
 * and read when the order result arrives, so the whole chain must run on one instance.
 */
package com.torderio.xiaofu.util

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.analytics.CartUpdateEvent
import app.account.CountryConfig
import app.account.EnvironmentConfig
import app.account.HttpConfig
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseHttpBean
import com.torderio.xiaofu.base.HttpCallback
import com.torderio.xiaofu.bean.EncryptBCCode
import com.torderio.xiaofu.bean.LoginUserInfoBean
import com.torderio.xiaofu.bean.QuickOrderResultBean
import com.torderio.xiaofu.bean.RecommendProduct
import com.torderio.xiaofu.bean.ShortUrlBean
import com.torderio.xiaofu.bean.UploadProductBean
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum
import com.torderio.xiaofu.http.HttpErrorBean
import com.torderio.xiaofu.http.HttpRequests
import com.torderio.xiaofu.http.HttpUtil
import com.torderio.xiaofu.view.dialog.QuickOrderFailedDialog
import com.torderio.xiaofu.view.dialog.QuickOrderShareApDialog
import com.torderio.xiaofu.view.dialog.WechatAppletShareDialog

class OrderUtil {

    /**
     * Receives the share URL and share id on a China success, or two empty strings whenever the
     * flow ends in an error.
     */
    var callBackTracking: OrderTrackingCallback? = null

    /**
     * Whether the contact's RC check passed; set before the quick order is submitted.
     */
    var useRcFlow: Boolean = false

    /* ----------- Callback Interface ----------- */
    fun interface OrderTrackingCallback {
        fun onTrackEvent(h5Url: String, shareId: String)
    }

    fun setTrackingCallback(callBackTracking: OrderTrackingCallback) {
        this.callBackTracking = callBackTracking
    }

    /**
     * Forwards the event to the tracking callback when tracking is enabled for the country.
     */
    private fun notifyTracking(h5Url: String, shareId: String) {
        // Both the callback and the country flag must be present; the safe call repeats the null
        // check because the property is mutable.
        if (callBackTracking != null && CountryConfig.isTrackingEnabled) {
            callBackTracking?.onTrackEvent(h5Url, shareId)
        }
    }

    private fun onShareIdReady(shareId: String) {
    }

    /**
     * Entry point for quick orders.
     * When the activity has RC, the contact's RC status is checked before the order is created.
     */
    fun placeOrder(
        activity: BaseActivity, useHisId: String, selectedProductList: ArrayList<RecommendProduct>
    ) {
        // The loading dialog shown here is dismissed later by whichever callback finishes the
        // flow, which can be several requests further on.
        activity.showLoadingDialog(activity.httpLoadingDialog)
        // Check backend flag
        if (activity.hasRC()) {
            // The contact id is sent as a string, and Data in the response is a Boolean that says
            // whether RC is enabled for this contact.
            HttpUtil.fetchContactStatus(
                LoginUserInfoBean.get().contact_id.toString(),
                object : HttpCallback<BaseHttpBean<Boolean>> {
                    override fun onSuccess(
                        data: BaseHttpBean<Boolean>?, code: Int, message: String?
                    ) {
                        // Code 200 means the HTTP call succeeded; the business result is in
                        // data.Code, where 0 is success, -1 is an API error and any other value is
                        // another error.
                        if (code == 200 && data != null) {
                            when (data.Code) {
                                0 -> {
                                    // A true value selects the RC flow, which postQuickOrder later
                                    // uses to choose the encrypted-link share.
                                    if (data.Data as Boolean) {
                                        useRcFlow = true      // remember flow type
                                        // proceed with the quick order
                                        submitQuickOrder(activity, useHisId, selectedProductList)
                                    } else {
                                        // Malaysia, the Philippines and Singapore still go ahead
                                        // without RC, and postQuickOrder then decides whether to
                                        // open the order natively or refuse it; every other
                                        // country stops here with a toast.
                                        if (CountryConfig.isMalaysia() || CountryConfig.isPhilippines() || CountryConfig.isSingapore()) {
                                            useRcFlow = false      // remember flow type
                                            // proceed with the quick order
                                            submitQuickOrder(activity, useHisId, selectedProductList)
                                        } else {
                                            notifyTracking("", "")
                                            // RC not available → show error
                                            activity.dismissLoadingDialog()
                                            ShortToast.showLongRes(AppResources.StringRes.rcNotEnabled)

                                        }
                                    }
                                }

                                -1 -> {
                                    notifyTracking("", "")
                                    // API error → show api message toast
                                    activity.dismissLoadingDialog()
                                    ShortToast.showLong(data.Message)
                                }

                                else -> {
                                    notifyTracking("", "")
                                    // Other Error → show message
                                    activity.dismissLoadingDialog()
                                    ShortToast.showLong(data.Message)
                                }
                            }
                        } else {
                            // request error → show toast error
                            notifyTracking("", "")
                            // If message is null, no toast is shown and only the loading dialog
                            // goes away.
                            activity.dismissLoadingDialog()
                            message?.let { ShortToast.showLong(it) }
                        }
                    }

                    // A logout ends the flow without notifying tracking.
                    override fun onLogOut() {
                        activity.dismissLoadingDialog()
                        ActivityUtil.logOut(activity)
                    }

                    override fun onError(httpErrorBean: HttpErrorBean) {
                        // network error → show toast error
                        activity.dismissLoadingDialog()
                        notifyTracking("", "")
                        ShortToast.showLong(httpErrorBean.ErrorMessage)
                    }
                })
        } else {
            // Without RC the status check is skipped and useRcFlow keeps whatever value it already
            // had.
            submitQuickOrder(activity, useHisId, selectedProductList)
        }
    }

    /**
     * Builds one UploadProductBean per product, and every bean carries the same distinguish id.
     * The thumbnail URL fills both image fields and the currency goes into specifications. For
     * example, two products with num 1 and 3 become two beans with amount 1 and 3.
     */
    private fun submitQuickOrder(
        activity: BaseActivity, distinguishId: String, uploadList: ArrayList<RecommendProduct>
    ) {
        val products = ArrayList<UploadProductBean>()
        uploadList.forEachIndexed { _, bean ->
            val product = UploadProductBean().apply {
                this.distinguish_id = distinguishId
                this.image = bean.thumbImgUrl
                this.product_id = bean.skuId
                this.product_name = bean.productName
                this.type_id = bean.dimensionId
                this.product_desc = ""
                this.product_price = bean.price
                this.product_thumbnail_url = bean.thumbImgUrl
                this.recommend_reson = ""
                this.specifications = bean.currency
                this.amount = bean.num
            }
            products.add(product)
        }
        // The original RecommendProduct list is passed along so a partial failure can map ids back
        // to names, and so the cart event can carry the products.
        postQuickOrder(activity, distinguishId, products,uploadList)

    }


    private fun postQuickOrder(
        activity: BaseActivity,
        useHisId: String,
        uploadList: ArrayList<UploadProductBean>,
        selectedProductList: List<RecommendProduct>
    ) {
        // Unlike the RC check, this callback treats code 0 as success and code 1 as a partial
        // failure.
        HttpUtil.submitQuickOrder(uploadList, useHisId,
            object : HttpCallback<QuickOrderResultBean> {
                override fun onSuccess(
                    data: QuickOrderResultBean?, code: Int, message: String?
                ) {
                    if (code == 0 && data != null) {

                        // China shows the WeChat share. Malaysia, the Philippines and Singapore
                        // share an encrypted link in the RC flow; otherwise they open the native
                        // deep link unless the function config requires RC logic. Taiwan allows
                        // only the RC flow, and other countries always use the deep link.
                        if (activity.isCn()) {
                            notifyTracking(data.url, data.shareId)
                            showWechatShareDialog(activity, data.url, data.shareId)
                        } else if (CountryConfig.isMalaysia() || CountryConfig.isPhilippines() || CountryConfig.isSingapore()) {
                            val bean = AppUtil.getFunctionConfig()
                            if (useRcFlow) {
                                fetchEncryptAndShare(activity, data.shareId)
                            } else {
                                if (bean.isRcLogic()) {
                                    ShortToast.showLongRes(AppResources.StringRes.rcOrderNotAllowed)
                                } else {
                                    openNativeOrder(activity, data.shareId)
                                }
                            }
                        } else if(CountryConfig.isTaiwan()){
                            if (useRcFlow) {
                                fetchEncryptAndShare(activity, data.shareId)
                            } else {
                                ShortToast.showLongRes(AppResources.StringRes.rcOrderNotAllowed)
                            }
                        } else {
                            //other countries open share order
                            openNativeOrder(activity, data.shareId)
                        }
                        // Dismissal happens right after routing. On the encrypted-link path the
                        // loading dialog is therefore already gone while the encryption and
                        // short-URL requests are still running.
                        activity.dismissLoadingDialog()
                        // A cart event of type 0 with the submitted products is posted after every
                        // code-0 result, whichever branch above ran.
                        CartUpdateEvent().withType(0).withData(selectedProductList).post()
                        onShareIdReady(data.shareId)
                    } else if (code == 1 && data != null) {
                        activity.dismissLoadingDialog()
                        notifyTracking("", "")
                        handlePartialOrder(activity, useHisId, data.productIds, selectedProductList)
                    } else {
                        notifyTracking("", "")
                        activity.dismissLoadingDialog()
                        message?.let { ShortToast.showLong(it) }

                    }
                }

                override fun onLogOut() {
                    activity.dismissLoadingDialog()
                    ActivityUtil.logOut(activity)
                }

                override fun onError(httpErrorBean: HttpErrorBean) {
                    notifyTracking("", "")
                    activity.dismissLoadingDialog()
                    ShortToast.showLong(httpErrorBean.ErrorMessage)
                }
            })
    }



    private fun showWechatShareDialog(activity: BaseActivity, h5Url: String, shareId: String) {
        val dialog = WechatAppletShareDialog(activity, h5Url, shareId).apply {
            // The loading dialog stays up until the share dialog is actually on screen.
            setOnShowListener { dialog -> dismissLoadingOnShow(activity, dialog) }
        }
        dialog.show()
    }

    /**
     * Open the quick order in the Intouch app via deep link
     */
    private fun openNativeOrder(activity: BaseActivity, shareId: String) {
        activity.dismissLoadingDialog()
        try {
            val nativeUrl =
                String.format( "mkintouch%s://ReactNative?pageId=CDSOCustomerOrderNew&id=%s&type=SA_CART", CountryConfig.currentCountryCode(), shareId)

            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(nativeUrl)))
        } catch (e: Exception) {
            // Only a missing target app produces a toast; any other exception is just printed.
            if (e is ActivityNotFoundException) {
                ShortToast.showLong(activity.getString(AppResources.StringRes.appNotInstalled, "Intouch"))
            }
            e.printStackTrace()
        }
    }

    private fun dismissLoadingOnShow(activity: BaseActivity, dialog: DialogInterface) {
        activity.dismissLoadingDialog()
    }

    private fun fetchEncryptAndShare(activity: BaseActivity, shareId: String) {
        // The encrypted string is requested for the logged-in direct seller id and becomes a path
        // segment of the share URL.
        HttpRequests.getEncryptBCCode(LoginUserInfoBean.get().direct_seller_id,
            object : HttpCallback<EncryptBCCode> {
                override fun onSuccess(
                    data: EncryptBCCode?, code: Int, message: String?
                ) {
                    // With no data, the flow ends quietly after the loading dialog is dismissed.
                    if (data != null) {
                        openShortCartLink(activity, shareId, data.encrypt_str)
                    } else {
                        activity.dismissLoadingDialog()
                    }
                }

                override fun onError(httpErrorBean: HttpErrorBean) {
                    activity.dismissLoadingDialog()
                    ShortToast.showLong(httpErrorBean.ErrorMessage)
                }

                override fun onLogOut() {
                    activity.dismissLoadingDialog()
                    ActivityUtil.logOut(activity)
                }
            })

    }

    private fun openShortCartLink(activity: BaseActivity, shareId: String, encStr: String) {
        val serverUrl = HttpConfig.networkConfig.shareOrderUrl
        val finalUrl = if (EnvironmentConfig.currentEnvironment() != EnvironmentEnum.PROD) {
            // The server URL, the encrypted string and the query are joined with no separator
            // added. A server S, encStr ab and shareId 7 give S +
            // ab/sa?id=7&type=SA_CART&openExternalBrowser=1.
            serverUrl + encStr + "/sa?id=$shareId&type=SA_CART&openExternalBrowser=1"
        } else {
            serverUrl + encStr + "/sa?id=$shareId&type=SA_CART&openExternalBrowser=1"
        }
        HttpUtil.fetchShortUrl(finalUrl, object : HttpCallback<ShortUrlBean> {
            override fun onSuccess(
                data: ShortUrlBean?, code: Int, message: String?
            ) {
                // If shortening returns no data or fails, the full URL is shared instead, so a
                // share dialog appears on every path except logout.
                if (data != null) {
                    showShareApDialog(activity, data.shortUrl)
                } else {
                    showShareApDialog(activity, finalUrl)
                }
                activity.dismissLoadingDialog()
            }

            override fun onError(httpErrorBean: HttpErrorBean) {
                activity.dismissLoadingDialog()
                showShareApDialog(activity, finalUrl)
            }

            override fun onLogOut() {
                activity.dismissLoadingDialog()
                ActivityUtil.logOut(activity)
            }
        })

    }

    /**
     * Display the share dialog for the cart link.
     *
     * @param activity Current activity.
     * @param shortUrl The URL to share.
     */
    private fun showShareApDialog(activity: BaseActivity, shortUrl: String) {
        QuickOrderShareApDialog(activity, shortUrl).show()
    }

    /**
     * Handle partial success / failure response.
     *
     * @param activity        Current activity (dialogs).
     * @param pdsOrderHisId   The order history ID.
     * @param failedProductIds List of product IDs that failed.
     * @param selectedProductList The products that were submitted.
     */
    private fun handlePartialOrder(
        activity: BaseActivity,
        pdsOrderHisId: String,
        failedProductIds: List<String>,
        selectedProductList: List<RecommendProduct>
    ) {
        // The all-failed case is decided by comparing counts only. When the server lists as many
        // failed ids as products were submitted, a dialog names them; otherwise the rest are
        // resubmitted.
        if (failedProductIds.size == selectedProductList.size) {
            // All failed – show alert
            val productNames = ArrayList<String>()
            // Each product's skuId is checked against every failed id, so a product is added once
            // for each matching id.
            for (i in selectedProductList.indices) {
                val product = selectedProductList[i]
                for (j in failedProductIds.indices) {
                    if (TextUtils.equals(product.skuId, failedProductIds[j])) {
                        productNames.add(product.productName)
                    }
                }
            }

            QuickOrderFailedDialog(activity, productNames).show()
        } else {

            // Removal is done on the list returned by AppUtil.deepCopyList, not on
            // selectedProductList itself.
            val selectList = AppUtil.deepCopyList(selectedProductList) as ArrayList<RecommendProduct>
            //Remove the failed products
            val failedIterator = selectList.iterator()
            // Removing through the iterator avoids ConcurrentModificationException while dropping
            // products whose skuId is among the failed ids. For example, if A, B and C are
            // submitted and only B fails, the counts 1 and 3 differ, so A and C are resubmitted
            // with the same history id.
            while (failedIterator.hasNext()) {
                val productId = failedIterator.next().skuId
                for (i in failedProductIds.indices) {
                    if (TextUtils.equals(productId, failedProductIds[i])) {
                        failedIterator.remove()
                    }
                }
            }
            //Resubmit quickorder for successful products
            submitQuickOrder(activity, pdsOrderHisId, selectList)
        }
    }

}
