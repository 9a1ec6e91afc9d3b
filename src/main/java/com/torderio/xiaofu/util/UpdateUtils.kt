/*
 * Shows an update dialog from a check-update response. On confirm it opens the update link in a
 * viewer, downloads an APK, or reports the link as unusable. State lives in the companion:
 * isForceUpdate is set once a forced download starts and makes later showUpdateDialog calls return
 * at once, until the cancel button, the viewer path or the unavailable dialog's confirm clears it.
 * A client_status of FORBIDDEN swaps the confirm text, omits the cancel button and makes the
 * dialog non-cancelable. If a download fails, startDownload opens the URL in a viewer instead.
 */
package com.torderio.xiaofu.util

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.base.BaseApplication
import com.torderio.xiaofu.bean.device.CheckUpdateResponseBean
import com.torderio.xiaofu.view.dialog.TipsDialog
import java.io.File
import com.mk.download.versionupdate.VersionDownLoadListener
import com.mk.download.versionupdate.VersionDownloadHelper

class UpdateUtils {

    interface UpdateDismissCallback {
        fun onDismissed()
    }

    companion object UpdateHelper {
        private var isForceUpdate = false
        /**
         * Fixed at 101 and exposed only through getRequestCode.
         */
        private val requestCode = 101

        fun getRequestCode() : Int = requestCode

        fun showUpdateDialog( activity: Activity, info : CheckUpdateResponseBean?, updateText: String?, baseText: String?, callback: UpdateDismissCallback?) {
                // A forced update already under way suppresses any further dialog.
                if (isForceUpdate) { return }

                // Without a response, or with an empty update_url, nothing is shown.
                if (info != null && !StringUtil.isEmpty(info.update_url)) {
                    val builder = TipsDialog.Builder(activity)
                    builder.setTitle(updateText)
                    builder.setMessage(info.update_message)

                    var positiveText = activity.getString(AppResources.StringRes.update_confirm)
                    // An empty client_status keeps the normal confirm text and adds no cancel
                    // button; any non-empty status other than FORBIDDEN adds a cancel button.
                    if (!StringUtil.isEmpty(info.client_status)) {
                        if (info.client_status == "FORBIDDEN") {
                            positiveText = activity.getString(AppResources.StringRes.update_force_confirm)
                        } else {
                            // Cancelling dismisses the dialog, clears the force flag, notifies the
                            // caller and marks the update as skipped on the application object.
                            builder.setCancelButton(activity.getString(AppResources.StringRes.update_cancel)){ dialog, _ ->
                                dialog.dismiss()
                                isForceUpdate = false
                                callback?.onDismissed()
                                BaseApplication.getInstance().skipped = true
                            }}}
                    // A non-null baseText overrides the chosen confirm label.
                    builder.setConfirmButton(baseText ?: positiveText){ dialog, _ ->
                        dialog.dismiss()
                        // Any link not starting with http is treated as unusable.
                        if(!info.update_url.startsWith("http")){
                            showUnavailableDialog(activity)
                        }else{

                            // Links not ending in .apk, including ones with a query after .apk,
                            // open in a viewer app; if no viewer can start, the error is printed
                            // rather than thrown.
                            if(!info.update_url.endsWith(".apk")){
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info.update_url))
                                isForceUpdate = false
                                try {
                                    activity.startActivity(intent)
                                }catch (e : Exception) {
                                    e.printStackTrace()
                                }
                            }else{
                                // From API 33 the storage permission check is skipped and the
                                // download starts at once.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    startDownload(activity, info)
                                    // Only a FORBIDDEN status sets the force flag, and only after
                                    // the download has been started.
                                    if(!StringUtil.isEmpty(info.client_status)) {
                                        if(info.client_status == "FORBIDDEN") {
                                            isForceUpdate = true
                                        }
                                    }
                                    return@setConfirmButton
                                }
                                // Below API 33 the APK path needs WRITE_EXTERNAL_STORAGE; if it is
                                // missing, the download waits for the permission result.
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Permission requests go through BaseActivity's callback API;
                                    // for any other activity the click ends here without a
                                    // download.
                                    if(activity is BaseActivity) {

                                        var callback = object : BaseActivity.PermissionCallback() {

                                            override fun onPermissionGranted() {
                                                startDownload(activity, info)
                                                if(!StringUtil.isEmpty(info.client_status)) {
                                                    if(info.client_status == "FORBIDDEN") {
                                                        isForceUpdate = true
                                                    }
                                                }
                                            }

                                            // Both denial outcomes show the same storage-denied
                                            // message and start nothing.
                                            override fun onPermissionDeniedWithDoNotAskAgain() {
                                                activity.permissionDenied(AppResources.StringRes.storage_permission_denied)
                                            }

                                            override fun onPermissionDenied() {
                                                activity.permissionDenied(AppResources.StringRes.storage_permission_denied)
                                            }

                                        }
                                        activity.requestPermissions(callback,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    }
                                    return@setConfirmButton;
                                }
                                // The permission is already held, so the download starts now.
                                startDownload(activity, info)
                                if(!StringUtil.isEmpty(info.client_status)) {
                                    if(info.client_status == "FORBIDDEN") {
                                        isForceUpdate = true
                                    }
                                }

                            }
                        }

                    }
                    val dialog = builder.create()
                    builder.setContentGravity(Gravity.CENTER)
                    // A forced update cannot be dismissed with back or an outside touch, which
                    // leaves only the confirm button.
                    if (!StringUtil.isEmpty(info.client_status) && info.client_status == "FORBIDDEN") {
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(false)
                    }

                    try {
                        // Showing is skipped if the dialog is already visible, and failures while
                        // showing are printed rather than thrown.
                        if(!dialog.isShowing) {
                            dialog.show()
                        }
                    }catch (e : Exception) {
                        e.printStackTrace()
                    }
                }
        }

         fun startDownload(activity: Activity, info : CheckUpdateResponseBean?) {
            var mTempPath : String?  = null
            // On API 24 and above the APK goes to the app cache as <label>-<millis>.apk, so each
            // download gets a new name; below that the helper receives a null path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTempPath = activity.cacheDir
                    .toString() + File.separator +
                        AppUtil.getAppLabel(activity) + "-" + System.currentTimeMillis() + ".apk"
            }
            val builder = VersionDownloadHelper.Builder(activity)
                .appName(AppUtil.getAppLabel(activity))
                .downloadUrl(info?.update_url)
                .downloadFilePath(
                    mTempPath
                )
                .isApk(true)
                .showDialog(true)
            val download = builder.build()
            download.startVersionDownload(object :
                VersionDownLoadListener {
                override fun downloadProgress(downloadedLength: Long, totalLength: Long) {
                }

                override fun downloadStart() {}
                override fun downloadSuccess(result: String?) {}
                // A failed download falls back to opening update_url in a viewer app.
                override fun downloadFailed() {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(info?.update_url))
                    activity.startActivity(intent)
                }

                override fun downloadCancel() {}
            })
        }


         /**
          * Confirm handler of the unavailable dialog; it also clears the force flag so a later
          * update dialog can appear.
          */
         private fun onDismissClicked( dialog: DialogInterface, which: Int) {
            isForceUpdate = false
            dialog.dismiss()
        }

        fun showUnavailableDialog( context: Activity) {
            val builder = TipsDialog.Builder(context)
            // No title is set, only the unavailable message and a confirm button.
            builder.setTitle(null)
            builder.setMessage(AppResources.StringRes.update_unavailable)

            builder.setConfirmButton(AppResources.StringRes.confirm, this::onDismissClicked)
            val dialog = builder.create()
            try {
                dialog.show()
            }catch (e : Exception) {
                e.printStackTrace()
            }
        }


        /**
         * Requests a single permission through ActivityCompat with the given request code;
         * rationale is not passed on.
         */
        private  fun requestStoragePermission(activity: Activity, permission: String, rationale: String, permissionRequestCode: Int) = ActivityCompat.requestPermissions(
            activity,
            arrayOf(permission),
            permissionRequestCode
        )

    }


}
