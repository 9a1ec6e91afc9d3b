package com.torderio.xiaofu.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The common parent of the app's ViewModels: an AndroidViewModel, so the default factory of
 * ViewModelProviders builds each one with the application.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
