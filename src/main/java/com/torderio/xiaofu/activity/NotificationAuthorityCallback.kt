/*
 * Implements every outcome of BaseActivity.PermissionCallback with an empty body, so no result
 * triggers any action.
 */
package com.torderio.xiaofu.activity

import com.torderio.xiaofu.base.BaseActivity

class NotificationAuthorityCallback : BaseActivity.PermissionCallback() {
    override fun onPermissionGranted() {

    }

    override fun onPermissionDenied() {

    }

    override fun onPermissionDeniedWithDoNotAskAgain() {

    }
}
