/*
 * Holds no state or behaviour beyond what BaseViewModel supplies.
 */
package com.torderio.xiaofu.viewModel

import android.app.Application
import com.torderio.xiaofu.base.BaseViewModel

class ApplicationViewModel(application: Application) :
    BaseViewModel(application) {
}
