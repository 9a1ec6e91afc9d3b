package com.torderio.xiaofu.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's view models: an AndroidViewModel built with the application, as every
 * subclass passes it up.
 */
public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
