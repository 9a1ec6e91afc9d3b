/*
 * Holds typed references to the question-answer layout: a LinearLayout root with an answer
 * TextView and a question TextView. inflate creates the tree and calls bind. bind finds both views
 * by id, answer first, and throws a NullPointerException naming the first id it cannot find.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class QuestionAnswerBinding implements ViewBinding {
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView questionText;
    @NonNull
    private final LinearLayout rootView;
    private QuestionAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTv,
            @NonNull TextView questionTv) {
        this.rootView = rootView;
        this.answerText = answerTv;
        this.questionText = questionTv;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static QuestionAnswerBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out here with id still set. If only question_tv is absent,
        // answer_tv has already matched and the message names question_tv.
        missingId: {
            id = AppResources.IdRes.answer_tv;
            TextView answerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }
            id = AppResources.IdRes.question_tv;
            TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new QuestionAnswerBinding((LinearLayout) rootView, answerText, questionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so that bind gets the layout root. addView then needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.question_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
