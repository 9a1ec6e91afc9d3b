/*
 * Holds typed references to the views of the aoa_kernel_upgrade layout, whose root is a
 * FrameLayout. inflate builds the view tree through a LayoutInflater, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each of the eight required children by
 * resource id in alphabetical order of their id names and stops at the first one not found. Once
 * bind has built the object, callers reach the views through its public final fields and the root
 * through getRoot, and none of them change after construction.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

/**
 * Immutable holder: each field is set once in the private constructor, so an instance can only
 * come from bind or inflate, after every view was found.
 */
public final class AoaKernelUpgradeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 左按钮
     */
    @NonNull
    public final TextView aoaKernelUpgradeButtonDoubleLeftTv;
    /**
     * 右按钮
     */
    @NonNull
    public final TextView aoaKernelUpgradeButtonDoubleRightTv;
    /**
     * 说明
     */
    @NonNull
    public final TextView aoaKernelUpgradeContentTv;
    /**
     * 下载
     */
    @NonNull
    public final TextView aoaKernelUpgradeDownloadTv;

    @NonNull
    public final TextView aoaKernelUpgradeSuccessTv;

    @NonNull
    public final TextView aoaKernelUpgradeTitleTv;
    /**
     * 按钮布局
     */
    @NonNull
    public final LinearLayout btnLay;

    /**
     * Typed as plain View, so any view class placed at split_line in the layout is accepted.
     */
    @NonNull
    public final View splitLine;

    /**
     * Private, so every argument comes from bind and has already passed its null check.
     */
    private AoaKernelUpgradeBinding(@NonNull FrameLayout rootView,
                                    @NonNull TextView aoaKernelUpgradeButtonDoubleLeftTv,
                                    @NonNull TextView aoaKernelUpgradeButtonDoubleRightTv,
                                    @NonNull TextView aoaKernelUpgradeContentTv,
                                    @NonNull TextView aoaKernelUpgradeDownloadTv,
                                    @NonNull TextView aoaKernelUpgradeSuccessTv,
                                    @NonNull TextView aoaKernelUpgradeTitleTv, @NonNull LinearLayout btnLay,
                                    @NonNull View splitLine) {
        this.rootView = rootView;

        this.aoaKernelUpgradeButtonDoubleLeftTv = aoaKernelUpgradeButtonDoubleLeftTv;
        this.aoaKernelUpgradeButtonDoubleRightTv = aoaKernelUpgradeButtonDoubleRightTv;
        this.aoaKernelUpgradeContentTv = aoaKernelUpgradeContentTv;
        this.aoaKernelUpgradeDownloadTv = aoaKernelUpgradeDownloadTv;
        this.aoaKernelUpgradeSuccessTv = aoaKernelUpgradeSuccessTv;
        this.aoaKernelUpgradeTitleTv = aoaKernelUpgradeTitleTv;
        this.btnLay = btnLay;
        this.splitLine = splitLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if the content TextView is absent, the two button lookups succeed, the third
     * returns null, the break skips the return, and the message names
     * aoa_kernel_upgrade_content_tv.
     */
    @NonNull
    public static AoaKernelUpgradeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The labelled block lets every failed lookup reach the single error path below with one
        // break instead of nested ifs.
        missingId:
        {
            id = AppResources.IdRes.aoa_kernel_upgrade_button_double_left_tv;
            TextView aoaKernelUpgradeButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeButtonDoubleLeftTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.aoa_kernel_upgrade_button_double_right_tv;
            TextView aoaKernelUpgradeButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeButtonDoubleRightTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.aoa_kernel_upgrade_content_tv;
            TextView aoaKernelUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeContentTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.aoa_kernel_upgrade_download_tv;
            TextView aoaKernelUpgradeDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeDownloadTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.aoa_kernel_upgrade_success_tv;
            TextView aoaKernelUpgradeSuccessTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeSuccessTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.aoa_kernel_upgrade_title_tv;
            TextView aoaKernelUpgradeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (aoaKernelUpgradeTitleTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.btn_lay;
            // If the view with this id is not a LinearLayout, this assignment throws
            // ClassCastException instead of taking the missing-view path.
            LinearLayout btnLay = ViewBindings.findChildViewById(rootView, id);
            if (btnLay == null) {
                break missingId;
            }

            id = AppResources.IdRes.split_line;
            View splitLine = ViewBindings.findChildViewById(rootView, id);

            if (splitLine == null) {
                break missingId;
            }

            // The root passed to bind must be the FrameLayout itself; any other root type fails at
            // this cast, after all children were found.
            return new AoaKernelUpgradeBinding((FrameLayout) rootView, aoaKernelUpgradeButtonDoubleLeftTv,
                    aoaKernelUpgradeButtonDoubleRightTv, aoaKernelUpgradeContentTv,
                    aoaKernelUpgradeDownloadTv, aoaKernelUpgradeSuccessTv, aoaKernelUpgradeTitleTv,
                    btnLay, splitLine);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that catch failures from bind must expect NullPointerException here, not a
        // resources exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AoaKernelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AoaKernelUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root rather than parent.
        // parent only supplies matching layout params.
        View root = inflater.inflate(AppResources.LayoutRes.aoa_kernel_upgrade, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws only after the root has already been
        // added to parent.
        return bind(root);
    }
}
