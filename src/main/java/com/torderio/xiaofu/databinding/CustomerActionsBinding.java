/*
 * Binds the customer_actions layout, whose root is a LinearLayout, to typed references for its
 * image views, layouts and text views. inflate and inflateWithParent build the view tree and pass
 * its root to bind. bind resolves 27 child ids one after another, in the same order as the fields,
 * and calls the private constructor only after every lookup succeeds. Any absent id stops the
 * sequence and raises a NullPointerException naming that id, so a caller gets either a fully
 * populated binding or an exception. The binding holds no other state and does no work after
 * construction.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class CustomerActionsBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as LinearLayout to match the cast bind applies to
     * the inflated root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The child fields are set once in the constructor, and bind rejects every null lookup before
     * calling it, so a binding that was created never holds a null view.
     */
    @NonNull
    public final ImageView ivGoneScore;

    @NonNull
    public final ImageView ivInvitionCustomComment;

    @NonNull
    public final ImageView ivQuickOrder;

    @NonNull
    public final ImageView ivShareNursingProgram;

    @NonNull
    public final ImageView ivSurveyCard;

    /**
     * Declared as LinearLayout, so the view under ll_gone_score must be a LinearLayout or a
     * subclass; a view of another class fails in bind with ClassCastException, not with the
     * missing-view message.
     */
    @NonNull
    public final LinearLayout llGoneScore;

    /**
     * The RelativeLayout fields follow the same rule: the view class in the layout and the field
     * type must agree for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rlInvitionCustomComment;

    @NonNull
    public final RelativeLayout rlInvitionCustomForward;

    @NonNull
    public final RelativeLayout rlQuickOrder;

    @NonNull
    public final RelativeLayout rlShareNursingProgram;

    @NonNull
    public final RelativeLayout rlShareTestResult;

    @NonNull
    public final RelativeLayout rlSurveyCard;

    /**
     * Fields, constructor parameters, assignments and lookups all run in alphabetical order of id,
     * so adding or removing a view means editing all four in matching positions.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGoneScore;

    @NonNull
    public final TextView tvInvitionCustomComment;

    @NonNull
    public final TextView tvInvitionCustomCommentDes;

    @NonNull
    public final TextView tvInvitionCustomForward;

    @NonNull
    public final TextView tvLookComment;

    @NonNull
    public final TextView tvLookSurvey;

    @NonNull
    public final TextView tvNowForWord;

    @NonNull
    public final TextView tvQuickOrder;

    @NonNull
    public final TextView tvQuickOrderDes;

    @NonNull
    public final TextView tvShareNursingProgram;

    @NonNull
    public final TextView tvShareNursingProgramDes;

    @NonNull
    public final TextView tvShareTestResult;

    @NonNull
    public final TextView tvSurveyCard;

    @NonNull
    public final TextView tvSurveyCardDes;

    /**
     * Parameters are positional and many share a type, so swapping two TextView arguments at the
     * call in bind would still compile and bind the wrong views; the call must list them in
     * exactly this order.
     */
    private CustomerActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoneScore,
            @NonNull ImageView ivInvitionCustomComment,
            @NonNull ImageView ivQuickOrder, @NonNull ImageView ivShareNursingProgram,
            @NonNull ImageView ivSurveyCard, @NonNull LinearLayout llGoneScore,
            @NonNull RelativeLayout rlInvitionCustomComment,
            @NonNull RelativeLayout rlInvitionCustomForward,
            @NonNull RelativeLayout rlQuickOrder,
            @NonNull RelativeLayout rlShareNursingProgram,
            @NonNull RelativeLayout rlShareTestResult,
            @NonNull RelativeLayout rlSurveyCard,
            @NonNull TextView tvCancel,
            @NonNull TextView tvGoneScore, @NonNull TextView tvInvitionCustomComment,
            @NonNull TextView tvInvitionCustomCommentDes,
            @NonNull TextView tvInvitionCustomForward,
            @NonNull TextView tvLookComment,
            @NonNull TextView tvLookSurvey, @NonNull TextView tvNowForWord,
            @NonNull TextView tvQuickOrder, @NonNull TextView tvQuickOrderDes,
            @NonNull TextView tvShareNursingProgram,
            @NonNull TextView tvShareNursingProgramDes,
            @NonNull TextView tvShareTestResult,
            @NonNull TextView tvSurveyCard,
            @NonNull TextView tvSurveyCardDes) {
        // Plain assignments only: no listeners, text or visibility are set here, so callers
        // configure the views after bind returns.
        this.rootView = rootView;
        this.ivGoneScore = ivGoneScore;
        this.ivInvitionCustomComment = ivInvitionCustomComment;
        this.ivQuickOrder = ivQuickOrder;
        this.ivShareNursingProgram = ivShareNursingProgram;
        this.ivSurveyCard = ivSurveyCard;
        this.llGoneScore = llGoneScore;
        this.rlInvitionCustomComment = rlInvitionCustomComment;
        this.rlInvitionCustomForward = rlInvitionCustomForward;
        this.rlQuickOrder = rlQuickOrder;
        this.rlShareNursingProgram = rlShareNursingProgram;
        this.rlShareTestResult = rlShareTestResult;
        this.rlSurveyCard = rlSurveyCard;
        this.tvCancel = tvCancel;
        this.tvGoneScore = tvGoneScore;
        this.tvInvitionCustomComment = tvInvitionCustomComment;
        this.tvInvitionCustomCommentDes = tvInvitionCustomCommentDes;
        this.tvInvitionCustomForward = tvInvitionCustomForward;
        this.tvLookComment = tvLookComment;
        this.tvLookSurvey = tvLookSurvey;
        this.tvNowForWord = tvNowForWord;
        this.tvQuickOrder = tvQuickOrder;
        this.tvQuickOrderDes = tvQuickOrderDes;
        this.tvShareNursingProgram = tvShareNursingProgram;
        this.tvShareNursingProgramDes = tvShareNursingProgramDes;
        this.tvShareTestResult = tvShareTestResult;
        this.tvSurveyCard = tvSurveyCard;
        this.tvSurveyCardDes = tvSurveyCardDes;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; it is the view inflate produced or the one
        // passed to bind.
        return rootView;
    }

    @NonNull
    public static CustomerActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent-derived layout params; adding getRoot to a
        // container is left to the caller.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CustomerActionsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attaching: passing parent lets the inflater derive
        // LayoutParams from it, and leaving the attach to the branch below makes inflate return
        // the layout's own root rather than parent.
        View root = inflater.inflate(AppResources.LayoutRes.customer_actions, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or
            // addView is invoked on null and throws.
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static CustomerActionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Each step sets id before its lookup, so when a lookup fails the variable already
            // holds the id that is reported after the block.
            id = AppResources.IdRes.iv_gone_score;
            // findChildViewById is generic and takes its result type from this declaration; the
            // cast to ImageView happens at this assignment, so a view of another class with this
            // id throws ClassCastException here.
            ImageView ivGoneScore = ViewBindings.findChildViewById(rootView, id);
            if (ivGoneScore == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_invition_custom_comment;
            ImageView ivInvitionCustomComment = ViewBindings.findChildViewById(rootView, id);
            if (ivInvitionCustomComment == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_quick_order;
            ImageView ivQuickOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivQuickOrder == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_share_nursing_program;
            ImageView ivShareNursingProgram = ViewBindings.findChildViewById(rootView, id);
            if (ivShareNursingProgram == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_survey_card;
            ImageView ivSurveyCard = ViewBindings.findChildViewById(rootView, id);
            if (ivSurveyCard == null) {
                break missingId;
            }

            // Failing here means all five image views were found; the message after the block
            // names ll_gone_score.
            id = AppResources.IdRes.ll_gone_score;
            LinearLayout llGoneScore = ViewBindings.findChildViewById(rootView, id);
            if (llGoneScore == null) {
                break missingId;
            }

            // Worked case: with both rl_invition_custom_comment and tv_cancel absent, this seventh
            // lookup fails first, the message names rl_invition_custom_comment, and tv_cancel, the
            // thirteenth, is never checked.
            id = AppResources.IdRes.rl_invition_custom_comment;
            RelativeLayout rlInvitionCustomComment = ViewBindings.findChildViewById(rootView, id);
            if (rlInvitionCustomComment == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_invition_custom_forward;
            RelativeLayout rlInvitionCustomForward = ViewBindings.findChildViewById(rootView, id);
            if (rlInvitionCustomForward == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_quick_order;
            RelativeLayout rlQuickOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlQuickOrder == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_share_nursing_program;
            RelativeLayout rlShareNursingProgram = ViewBindings.findChildViewById(rootView, id);
            if (rlShareNursingProgram == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_share_test_result;
            RelativeLayout rlShareTestResult = ViewBindings.findChildViewById(rootView, id);
            if (rlShareTestResult == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_survey_card;
            RelativeLayout rlSurveyCard = ViewBindings.findChildViewById(rootView, id);
            if (rlSurveyCard == null) {
                break missingId;
            }

            // A later lookup runs only if every earlier one succeeded, so the missing-view message
            // never lists more than one id even when several are absent.
            id = AppResources.IdRes.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_gone_score;
            TextView tvGoneScore = ViewBindings.findChildViewById(rootView, id);
            if (tvGoneScore == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_invition_custom_comment;
            TextView tvInvitionCustomComment = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitionCustomComment == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_invition_custom_comment_des;
            TextView tvInvitionCustomCommentDes = ViewBindings.findChildViewById(rootView,id);
            if (tvInvitionCustomCommentDes == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_invition_custom_forward;
            TextView tvInvitionCustomForward = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitionCustomForward == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_look_comment;
            TextView tvLookComment = ViewBindings.findChildViewById(rootView, id);
            if (tvLookComment == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_look_survey;
            TextView tvLookSurvey = ViewBindings.findChildViewById(rootView, id);
            if (tvLookSurvey == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_now_for_word;
            TextView tvNowForWord = ViewBindings.findChildViewById(rootView, id);
            if (tvNowForWord == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_quick_order;
            TextView tvQuickOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickOrder == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_quick_order_des;
            TextView tvQuickOrderDes = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickOrderDes == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_share_nursing_program;
            TextView tvShareNursingProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNursingProgram == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_share_nursing_program_des;
            TextView tvShareNursingProgramDes = ViewBindings.findChildViewById(rootView, id);
            if (tvShareNursingProgramDes == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_share_test_result;
            TextView tvShareTestResult = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTestResult == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_survey_card;
            TextView tvSurveyCard = ViewBindings.findChildViewById(rootView, id);
            if (tvSurveyCard == null) {
                break missingId;
            }

            // Last of the 27 lookups; getting past this check means every required view exists.
            id = AppResources.IdRes.tv_survey_card_des;
            TextView tvSurveyCardDes = ViewBindings.findChildViewById(rootView,id);
            if (tvSurveyCardDes == null) {
                break missingId;
            }

            // The root cast assumes customer_actions has a LinearLayout at its top, and another
            // root class throws ClassCastException; the arguments follow the constructor's
            // parameter order exactly.
            return new CustomerActionsBinding((LinearLayout) rootView, ivGoneScore,
                    ivInvitionCustomComment, ivQuickOrder, ivShareNursingProgram, ivSurveyCard,
                    llGoneScore, rlInvitionCustomComment, rlInvitionCustomForward, rlQuickOrder,
                    rlShareNursingProgram, rlShareTestResult, rlSurveyCard, tvCancel,
                    tvGoneScore, tvInvitionCustomComment, tvInvitionCustomCommentDes,
                    tvInvitionCustomForward, tvLookComment, tvLookSurvey, tvNowForWord,
                    tvQuickOrder, tvQuickOrderDes, tvShareNursingProgram,
                    tvShareNursingProgramDes,
                    tvShareTestResult, tvSurveyCard, tvSurveyCardDes);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message; it
        // runs only on the failure path, so a successful bind never queries Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // For an absent tv_cancel the message reads Missing required view with ID: followed by the
        // package-qualified name ending in id/tv_cancel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
