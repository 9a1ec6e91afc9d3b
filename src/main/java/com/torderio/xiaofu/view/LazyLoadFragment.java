package com.torderio.xiaofu.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment of a pager that learns when the user sees it: onFragmentFirstVisible once, on the
 * first time it is shown with its view created, and onFragmentVisibleChange on every switch
 * between shown and hidden, so the page loads its data only when it is opened.
 */
public abstract class LazyLoadFragment extends Fragment {
    private boolean isFragmentVisible;
    private boolean isFirstVisible = true;
    private View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                onVisibilityChanged(true);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void onVisibilityChanged(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    protected abstract void onFragmentFirstVisible();

    protected abstract void onFragmentVisibleChange(boolean isVisible);
}
