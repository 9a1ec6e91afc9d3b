/*
 * Binds the sign-edit screen's FrameLayout root to thirteen typed child views. They are minus and
 * plus buttons, a PhotoView mask, a top container, two loading spinners for the mask and original
 * images, a RecyclerView list, a scale seek bar, and five text labels for acne, lines, original
 * picture, pigmentation and wrinkles. inflate builds the layout and passes its root to bind, or a
 * caller hands bind a root that is already inflated. bind finds every child by id in a fixed order
 * and throws a NullPointerException naming the first missing id, so a returned binding has no null
 * field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.torderio.xiaofu.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SignEditBinding implements ViewBinding {
    @NonNull
    public final ImageView minusButton;
    @NonNull
    public final ImageView plusButton;
    @NonNull
    public final PhotoView maskImage;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final ProgressBar maskLoadingProgress;
    @NonNull
    public final ProgressBar originalLoadingProgress;
    @NonNull
    public final RecyclerView signList;
    @NonNull
    public final AppCompatSeekBar scaleSeekBar;
    @NonNull
    public final TextView acneText;
    @NonNull
    public final TextView lineText;
    @NonNull
    public final TextView originalPicText;
    @NonNull
    public final TextView pigmentationText;
    @NonNull
    public final TextView wrinkleText;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Private, so only bind can build it after every lookup succeeds. The parameters run in bind's
     * lookup order. The two ImageViews, the two ProgressBars and the five TextViews each share a
     * type, so a mix-up within one of those groups would still compile.
     */
    private SignEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnMinus,
            @NonNull ImageView btnPlus, @NonNull PhotoView ivMask,
            @NonNull LinearLayout llContainerTop, @NonNull ProgressBar pbMaskImgLoading,
            @NonNull ProgressBar pbOriginalImgLoading, @NonNull RecyclerView rvSign,
            @NonNull AppCompatSeekBar seekBarScale,
            @NonNull TextView tvAcne, @NonNull TextView tvLine, @NonNull TextView tvOriginalPic,
            @NonNull TextView tvPigmentation, @NonNull TextView tvWrinkle) {
        this.rootView = rootView;
        this.minusButton = btnMinus;
        this.plusButton = btnPlus;
        this.maskImage = ivMask;
        this.topContainer = llContainerTop;
        this.maskLoadingProgress = pbMaskImgLoading;
        this.originalLoadingProgress = pbOriginalImgLoading;
        this.signList = rvSign;
        this.scaleSeekBar = seekBarScale;
        this.acneText = tvAcne;
        this.lineText = tvLine;
        this.originalPicText = tvOriginalPic;
        this.pigmentationText = tvPigmentation;
        this.wrinkleText = tvWrinkle;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static SignEditBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path after the labeled block always
        // knows which view failed.
        int id;
        // Each lookup that returns null breaks out of this block, skipping the later lookups and
        // the constructor. With thirteen ids checked in turn, a layout missing both tv_line and
        // tv_wrinkle reports only tv_line, because tv_line is checked tenth and tv_wrinkle last.
        // The wrinkle id would surface only after tv_line is restored.
        missingId: {
            id = AppResources.IdRes.btn_minus;
            ImageView minusButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }
            id = AppResources.IdRes.btn_plus;
            ImageView plusButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }
            id = AppResources.IdRes.iv_mask;
            PhotoView maskImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (maskImage == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_container_top;
            LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            id = AppResources.IdRes.pb_mask_img_loading;
            ProgressBar maskLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (maskLoadingProgress == null) {
                break missingId;
            }
            id = AppResources.IdRes.pb_original_img_loading;
            ProgressBar originalLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (originalLoadingProgress == null) {
                break missingId;
            }
            id = AppResources.IdRes.rv_sign;
            RecyclerView signList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (signList == null) {
                break missingId;
            }
            id = AppResources.IdRes.seek_bar_scale;
            // The view found must really be an AppCompatSeekBar, or this cast throws
            // ClassCastException.
            AppCompatSeekBar scaleSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (scaleSeekBar == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_acne;
            TextView acneText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (acneText == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_line;
            TextView lineText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lineText == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_original_pic;
            TextView originalPicText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originalPicText == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_pigmentation;
            TextView pigmentationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pigmentationText == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_wrinkle;
            TextView wrinkleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wrinkleText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups have succeeded. The root must itself be a
            // FrameLayout, or the cast throws.
            return new SignEditBinding((FrameLayout) rootView, minusButton, plusButton, maskImage,
                    topContainer, maskLoadingProgress, originalLoadingProgress, signList,
                    scaleSeekBar, acneText, lineText, originalPicText, pigmentationText,
                    wrinkleText);
        }
        // Converts the failing numeric id into its resource name, so the exception message says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static SignEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns a binding whose root is not attached to any view
        // group.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SignEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent while
        // still returning the layout's own root for bind. Attaching is done by addView instead,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.sign_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
