/*
 * Shows a full-screen popup explaining why a permission is being requested, choosing its title,
 * image and text from the permission type string. A single popup is kept in the companion object
 * and shared by the show and hide calls. Each show dismisses any earlier popup before replacing
 * it. Hiding runs 500 ms later and acts on whatever popup is stored at that moment.
 */
package com.torderio.xiaofu.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.util.PermissionType

/**
 *
 * description 申请权限提示的popupwindow
 */
class PermissionDialogTipsPopu {

    companion object {

        /**
         * Holds the most recently shown popup, or null once it has been hidden.
         */
        var popupWindowInstructions: PopupWindow? = null
        fun showPermissionInstructions(type: String?, activity: Context?, view: View?) {
            // A null view returns without showing anything; otherwise the cast requires activity
            // to be a non-null Activity instance.
            if (view == null || (activity as Activity).isFinishing) {
                return
            }
            val inflatePopuLayout: View = LayoutInflater.from(activity).inflate(
                AppResources.LayoutRes.popup_permission_tips, null
            )
            val pop_image: ImageView = inflatePopuLayout.findViewById(AppResources.IdRes.pop_image)
            val tip_content: TextView = inflatePopuLayout.findViewById(AppResources.IdRes.tip_content)
            val tip_title: TextView = inflatePopuLayout.findViewById(AppResources.IdRes.tip_title)

            // The type is compared with the string form of each PermissionType constant; null or
            // any unmatched value falls through to the default texts and image.
            if (PermissionType.STORAGE.toString() == type) {
                tip_title.text = activity.resources.getString(AppResources.StringRes.permission_storage_title)
                pop_image.setImageDrawable(activity.resources.getDrawable(AppResources.DrawableRes.ic_permission_storage))
                tip_content.text = activity.resources.getString(AppResources.StringRes.permission_storage_content)
            } else if (PermissionType.CAMERA.toString() == type) {
                tip_title.text = activity.resources.getString(AppResources.StringRes.permission_camera_title)
                pop_image.setImageDrawable(activity.resources.getDrawable(AppResources.DrawableRes.ic_permission_camera))
                tip_content.text = activity.resources.getString(AppResources.StringRes.permission_camera_content)
            } else if (PermissionType.LOCATION.toString() == type) {
                tip_title.text = activity.resources.getString(AppResources.StringRes.permission_location_title)
                pop_image.setImageDrawable(activity.resources.getDrawable(AppResources.DrawableRes.ic_permission_location))
                tip_content.text = activity.resources.getString(AppResources.StringRes.permission_location_content)
            } else {
                tip_title.text = activity.resources.getString(AppResources.StringRes.permission_default_title)
                pop_image.setImageDrawable(activity.resources.getDrawable(AppResources.DrawableRes.ic_permission_default))
                tip_content.text = activity.resources.getString(AppResources.StringRes.permission_default_content)
            }
            // The previous popup is dismissed before being replaced, so it is not left on screen
            // without a reference.
            popupWindowInstructions?.dismiss()
            popupWindowInstructions =
                PopupWindow(inflatePopuLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
            popupWindowInstructions?.isFocusable = true
            popupWindowInstructions?.isOutsideTouchable = false
            popupWindowInstructions?.contentView = inflatePopuLayout
            popupWindowInstructions?.setBackgroundDrawable(
                ColorDrawable(
                    Color.parseColor("#20000000")
                )
            )
            popupWindowInstructions?.update()
            // The popup is anchored to the top of the window that holds view, offset 50 pixels
            // down.
            popupWindowInstructions?.showAtLocation(
                view,
                Gravity.TOP,
                0,
                50
            )
        }

        fun hideInstructionsView(view: View) {
            // The field is read when the delayed task runs, so a popup shown within the 500 ms
            // delay is the one dismissed. Setting the field to null means the next show starts
            // with no popup to dismiss.
            view.postDelayed({
                if (popupWindowInstructions != null) {
                    popupWindowInstructions?.dismiss()
                    popupWindowInstructions = null
                }
            }, 500)
        }

    }

}
