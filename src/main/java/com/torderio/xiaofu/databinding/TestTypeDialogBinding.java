/*
 * Gives typed access to the twenty child views of the test_type_dialog layout under its
 * LinearLayout root. Instances come only from bind, reached directly or through inflate and
 * inflateWithParent, which inflate the layout first. bind resolves each child by id in a fixed
 * order. It either passes all twenty to the private constructor or stops at the first missing one
 * and throws a NullPointerException carrying its resource name.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class TestTypeDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ConstraintLayout, so the lookup for cl_select_all fails with a
     * ClassCastException if that view has another type.
     */
    @NonNull
    public final ConstraintLayout clSelectAll;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final LinearLayout llCycleTime;

    @NonNull
    public final LinearLayout llTestRecord;

    @NonNull
    public final LinearLayout llTestTypeDes;

    /**
     * The three day views are separate fields looked up in the order 30, 60, then 7. This order
     * decides which id the error names when more than one is missing.
     */
    @NonNull
    public final TextView tvDay30;

    @NonNull
    public final TextView tvDay60;

    @NonNull
    public final TextView tvDay7;

    @NonNull
    public final TextView tvDisplay;

    @NonNull
    public final TextView tvFaceToFaceDevice;

    @NonNull
    public final TextView tvFaceToFaceTest;

    @NonNull
    public final TextView tvRemotePhotoTest;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvStar;

    @NonNull
    public final TextView tvSurveyTest;

    @NonNull
    public final TextView tvTestRecord;

    @NonNull
    public final TextView tvTestType;

    @NonNull
    public final TextView tvTips;

    /**
     * Reached only from bind after all twenty lookups succeeded. Fifteen parameters are TextViews,
     * so a swapped argument in bind would still compile and silently bind the wrong view.
     */
    private TestTypeDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull ConstraintLayout clSelectAll,
        @NonNull ImageView ivClose,
        @NonNull ImageView ivGif,
        @NonNull LinearLayout llCycleTime,
        @NonNull LinearLayout llTestRecord,
        @NonNull LinearLayout llTestTypeDes,
        @NonNull TextView tvDay30,
        @NonNull TextView tvDay60,
        @NonNull TextView tvDay7,
        @NonNull TextView tvDisplay,
        @NonNull TextView tvFaceToFaceDevice,
        @NonNull TextView tvFaceToFaceTest,
        @NonNull TextView tvRemotePhotoTest,
        @NonNull TextView tvReset,
        @NonNull TextView tvScreen,
        @NonNull TextView tvStar,
        @NonNull TextView tvSurveyTest,
        @NonNull TextView tvTestRecord,
        @NonNull TextView tvTestType,
        @NonNull TextView tvTips
    ) {
        this.rootView = rootView;
        this.clSelectAll = clSelectAll;
        this.ivClose = ivClose;
        this.ivGif = ivGif;
        this.llCycleTime = llCycleTime;
        this.llTestRecord = llTestRecord;
        this.llTestTypeDes = llTestTypeDes;
        this.tvDay30 = tvDay30;
        this.tvDay60 = tvDay60;
        this.tvDay7 = tvDay7;
        this.tvDisplay = tvDisplay;
        this.tvFaceToFaceDevice = tvFaceToFaceDevice;
        this.tvFaceToFaceTest = tvFaceToFaceTest;
        this.tvRemotePhotoTest = tvRemotePhotoTest;
        this.tvReset = tvReset;
        this.tvScreen = tvScreen;
        this.tvStar = tvStar;
        this.tvSurveyTest = tvSurveyTest;
        this.tvTestRecord = tvTestRecord;
        this.tvTestType = tvTestType;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflateWithParent(inflater, null,false);
    }

    @NonNull
    public static TestTypeDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added afterwards
        // with addView, so the same root reaches bind either way.
        View root = inflater.inflate(R.layout.test_type_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestTypeDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a failed lookup leaves the block, it
        // identifies which view was missing.
        int id;
        // The success path returns from inside this block, so any exit from it means a lookup
        // returned null.
        missingId: {
            id = R.id.cl_select_all;
            // The generic lookup casts on assignment, so a type mismatch shows up here as a
            // ClassCastException instead of a null result.
            ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (clSelectAll == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.ll_cycle_time;
            LinearLayout llCycleTime = ViewBindings.findChildViewById(rootView, id);
            if (llCycleTime == null) {
                break missingId;
            }

            id = R.id.ll_test_record;
            LinearLayout llTestRecord = ViewBindings.findChildViewById(rootView, id);
            if (llTestRecord == null) {
                break missingId;
            }

            id = R.id.ll_test_type_des;
            LinearLayout llTestTypeDes = ViewBindings.findChildViewById(rootView, id);
            if (llTestTypeDes == null) {
                break missingId;
            }

            // tv_day30 is looked up before tv_day60 and tv_day7, so if all three are missing the
            // message names tv_day30.
            id = R.id.tv_day30;
            TextView tvDay30 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay30 == null) {
                break missingId;
            }

            id = R.id.tv_day60;
            TextView tvDay60 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay60 == null) {
                break missingId;
            }

            id = R.id.tv_day7;
            TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDay7 == null) {
                break missingId;
            }

            id = R.id.tv_display;
            TextView tvDisplay = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplay == null) {
                break missingId;
            }

            id = R.id.tv_face_to_face_device;
            TextView tvFaceToFaceDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceToFaceDevice == null) {
                break missingId;
            }

            id = R.id.tv_face_to_face_test;
            TextView tvFaceToFaceTest = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceToFaceTest == null) {
                break missingId;
            }

            id = R.id.tv_remote_photo_test;
            TextView tvRemotePhotoTest = ViewBindings.findChildViewById(rootView, id);
            if (tvRemotePhotoTest == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            id = R.id.tv_star;
            TextView tvStar = ViewBindings.findChildViewById(rootView, id);
            if (tvStar == null) {
                break missingId;
            }

            id = R.id.tv_survey_test;
            TextView tvSurveyTest = ViewBindings.findChildViewById(rootView, id);
            if (tvSurveyTest == null) {
                break missingId;
            }

            id = R.id.tv_test_record;
            TextView tvTestRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvTestRecord == null) {
                break missingId;
            }

            id = R.id.tv_test_type;
            TextView tvTestType = ViewBindings.findChildViewById(rootView, id);
            if (tvTestType == null) {
                break missingId;
            }

            // tv_tips is the last lookup; getting past it means all twenty children were found.
            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after every child lookup has succeeded.
            return new TestTypeDialogBinding((LinearLayout) rootView, clSelectAll, ivClose, ivGif,
                llCycleTime, llTestRecord, llTestTypeDes, tvDay30, tvDay60, tvDay7, tvDisplay,
                tvFaceToFaceDevice, tvFaceToFaceTest, tvRemotePhotoTest, tvReset, tvScreen, tvStar,
                tvSurveyTest, tvTestRecord, tvTestType, tvTips);
        }
        // Converts the id left by the failed lookup into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
