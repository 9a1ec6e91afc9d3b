/*
 * Reacts to the album permission request from CustomEditInfoActivity. Either kind of denial
 * reports the album-denied message through the activity's permissionDenied with false. A grant
 * hides the permission tips over the head view, then starts picture selection tagged autocreate.
 */
package com.torderio.xiaofu.activity

import com.torderio.xiaofu.AppResources
import com.torderio.xiaofu.base.BaseActivity
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu

class CustomEditInfoOpenAlbumPermissionCallback(private val activity: CustomEditInfoActivity) : BaseActivity.PermissionCallback() {
    override fun onPermissionDenied() {
        // Only this denial path runs the base class handler first.
        super.onPermissionDenied()
        activity.permissionDenied(AppResources.StringRes.album_permission_denied, false)

    }

    override fun onPermissionDeniedWithDoNotAskAgain() {
        activity.permissionDenied(AppResources.StringRes.album_permission_denied, false)
    }

    override fun onPermissionGranted() {
        PermissionDialogTipsPopu.hideInstructionsView(activity.binding.includeMyHead.head)
        activity.linkSelectPic("autocreate")
    }
}
