/*
 * Holds typed references to the analysis layout's root FrameLayout and five of its child views: a
 * hide-score image and row, a phone-analysis block, a question-test block and a title bar. inflate
 * builds the layout and passes its root to bind, and bind can also take a root that is already
 * inflated. bind looks up each view by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding never holds a null view.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.BaseTitleBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AnalysisBinding implements ViewBinding {
    @NonNull
    public final ImageView hideScoreImage;
    @NonNull
    public final LinearLayout hideScoreLayout;
    @NonNull
    public final RelativeLayout phoneAnalysisLayout;
    @NonNull
    public final LinearLayout questionTestLayout;
    @NonNull
    public final BaseTitleBarLayout titleBar;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Private so that only bind, after it has found every view, can create an instance.
     */
    private AnalysisBinding(@NonNull FrameLayout rootView, @NonNull ImageView hideScoreIv,
            @NonNull LinearLayout hideScoreLlyt, @NonNull RelativeLayout llPhoneAnalysis,
            @NonNull LinearLayout llQuestionTest, @NonNull BaseTitleBarLayout titleBtbl) {
        this.rootView = rootView;
        this.hideScoreImage = hideScoreIv;
        this.hideScoreLayout = hideScoreLlyt;
        this.phoneAnalysisLayout = llPhoneAnalysis;
        this.questionTestLayout = llQuestionTest;
        this.titleBar = titleBtbl;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static AnalysisBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the view being looked up, so a null result breaks out of this labeled
        // block to the error path with id still set. For example, if hide_score_iv is found but
        // hide_score_llyt is not, the message names hide_score_llyt and the later lookups never
        // run.
        missingId: {
            id = AppResources.IdRes.hide_score_iv;
            ImageView hideScoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hideScoreImage == null) {
                break missingId;
            }
            id = AppResources.IdRes.hide_score_llyt;
            LinearLayout hideScoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hideScoreLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_phone_analysis;
            RelativeLayout phoneAnalysisLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneAnalysisLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_question_test;
            LinearLayout questionTestLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (questionTestLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.title_btbl;
            BaseTitleBarLayout titleBar = (BaseTitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The root itself must be a FrameLayout, or this cast throws ClassCastException even
            // though every child was found.
            return new AnalysisBinding((FrameLayout) rootView, hideScoreImage, hideScoreLayout,
                    phoneAnalysisLayout, questionTestLayout, titleBar);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static AnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static AnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // the parent still supplies layout params. Attaching is then done by hand, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
