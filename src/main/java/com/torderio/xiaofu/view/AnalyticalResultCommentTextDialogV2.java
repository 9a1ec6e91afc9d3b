/*
 * Shows a bottom-anchored dialog for editing only a text comment, with no tag picker; back press
 * and outside taps do not close it. Callers set the prior tags JSON and comment through
 * setCommnentText, then call setCommmentTextListener, which loads them into the working state and
 * wires the close and save buttons. That order matters because setup reads those fields. Both
 * buttons run isTextTagChange on the trimmed text. Nothing here edits the working tag list after
 * setup, so it always equals the parsed originals and the outcome rests on the text. Changes reach
 * the caller through onTextSave, with the original tags re-serialized, and everything else through
 * onTextClose.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.ToastUtil;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.account.LocaleProvider;

public class AnalyticalResultCommentTextDialogV2 extends Dialog {
    Context mContext;

    ImageView ivCommentTextClose;
    EditText etCommentText;
    TextView tvCommentTextSave;

    public AnalyticalResultCommentTextDialogV2(@NonNull Context context) {
        super(context, R.style.StyleDialog);

        // Back press and outside taps do nothing, so leaving depends on the close and save
        // buttons' callbacks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_analytical_result_comment_text_v2);
        mContext = context;
        ivCommentTextClose = findViewById(R.id.analytical_result_comment_text_close_iv);
        etCommentText = findViewById(R.id.analytical_result_comment_text_et);
        tvCommentTextSave = findViewById(R.id.analytical_result_comment_text_save_tv);
        // Chinese gets a 100-character limit and every other language 250. The string form fills
        // the hint's format argument and is then parsed for the length filter.
        String maxLength = TextUtils.equals(LocaleProvider.INSTANCE.getLanguage().languageCode(), "zh") ? "100" : "250";
        etCommentText.setHint(context.getString(R.string.analytical_result_comment_您还可以添加100字以内的文字描述, maxLength));
        etCommentText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(maxLength))});

        // Sets the cursor drawable through TextView's private mCursorDrawableRes field; any
        // exception is swallowed and the default cursor stays.
        Field f = null;
        try { //修改光标颜色
            f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etCommentText, R.drawable.textcursordrawable_d85681);
        } catch (Exception ignored) {
        }
        // Full width plus bottom gravity anchors the dialog to the screen bottom, and the resize
        // mode lets it shrink above the soft keyboard.
        Window window = getWindow();
        //软键盘弹出时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    @Override
    final public void show() {
        // Showing is skipped when ActivityUtil reports the context's activity as not valid.
        if (ActivityUtil.isActivityValid(mContext)) {
            super.show();
        }
    }

    /**
     * Activity有效时才关闭，并收起键盘
     */
    @Override
    final public void dismiss() {
        if (ActivityUtil.isActivityValid(mContext)) {
            super.dismiss();
        }

        // Runs even when the dismiss itself was skipped.
        KeyboardHelper.hideKeyboard(etCommentText);
    }

    /**
     * Original tags as a JSON string array and original comment; null or empty means none.
     */
    String selectTags;
    String comment;

    public AnalyticalResultCommentTextDialogV2 setCommnentText(String selectTags, String comment) {
        this.selectTags = selectTags;
        this.comment = comment;
        return this;
    }

    /**
     * Filled once from selectTags during listener setup and never changed afterwards, so saved
     * tags echo the originals.
     */
    ArrayList<String> textNewTag;
    /**
     * Trimmed text captured by the latest isTextTagChange call, which the save handler runs just
     * before reading it.
     */
    String textNewComment;

    /**
     * Returns this for chaining; if setCommnentText was not called first, the field starts empty
     * and no tags are carried.
     */
    public AnalyticalResultCommentTextDialogV2 setCommmentTextListener(final CommnentTextListener commnentListener) {
        textNewTag = new ArrayList<>();
        if (!StringUtil.isEmpty(selectTags)) {//已选的tags
            Gson gson = new Gson();
            // A null parse result, as from the JSON literal null, adds nothing; malformed JSON
            // makes Gson throw.
            String[] s = gson.fromJson(selectTags, String[].class);
            for (int i = 0; s != null && i < s.length; i++) {
                textNewTag.add(s[i]);
            }
        }

        textNewComment = "";
        if (!StringUtil.isEmpty(comment)) {
            etCommentText.setText(comment);
            etCommentText.setSelection(etCommentText.getText().toString().length());//将光标放到最后面
        }

        ivCommentTextClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With unsaved changes the keyboard hides and, 400 ms later on the main thread, a
                // confirmation dialog appears; otherwise onTextClose fires at once.
                if (isTextTagChange()) {
                    KeyboardHelper.hideKeyboard(etCommentText);
                    final Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final HintDialog hdQuit = new HintDialog(mContext);
                            hdQuit.setHintTitle(R.string.analytical_result_comment_text_dialog_您修改了问题评价但还没有保存放弃这次修改吗)
                                    .setHintButtonDoubleLeft(R.string.analytical_result_comment_text_dialog_继续修改, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Keep editing: only the hint closes, and the text
                                            // remains.
                                            hdQuit.dismiss();
                                        }
                                    })
                                    .setHintButtonDoubleRight(R.string.analytical_result_comment_text_dialog_放弃, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Discard: the hint closes and the caller is told to
                                            // close; nothing here dismisses this dialog itself.
                                            hdQuit.dismiss();
                                            if (commnentListener != null) {
                                                commnentListener.onTextClose();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    }, 400);
                } else {
                    KeyboardHelper.hideKeyboard(etCommentText);
                    if (commnentListener != null) {
                        commnentListener.onTextClose();
                    }
                }
            }
        });
        tvCommentTextSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchanged state is handled as a close, not a save.
                if (isTextTagChange()) {
                    // Original tags block saving blank text. Example: selectTags ["a"] and comment
                    // "x", then the user clears the field; the empty text counts as a change, tags
                    // are non-empty, so the hint shows as a toast and the dialog stays open.
                    if (textNewTag.size() > 0 && StringUtil.isEmpty(textNewComment)) {
                        ToastUtil.show(etCommentText.getHint());
                        return;
                    }
                    KeyboardHelper.hideKeyboard(etCommentText);
                    if (commnentListener != null) {
                        String tp = "";
                        // With no tags the caller receives an empty string rather than "[]".
                        if (textNewTag.size() > 0) {
                            Gson gson = new Gson();
                            tp = gson.toJson(textNewTag);
                        }
                        commnentListener.onTextSave(tp, textNewComment);
                    }
                } else {
                    KeyboardHelper.hideKeyboard(etCommentText);
                    if (commnentListener != null) {
                        commnentListener.onTextClose();
                    }
                }
            }
        });
        return this;
    }

    /**
     * Also refreshes textNewComment. With no original comment, any non-blank text is a change;
     * with an original, blank text or any difference is a change. The tag checks below compare the
     * list against the same parsed JSON, so here they never report a change.
     */
    private boolean isTextTagChange() {
        boolean isChange = false;
        textNewComment = etCommentText.getText().toString().trim();
        boolean b = StringUtil.isEmpty(comment);
        isChange = b ? !StringUtil.isEmpty(textNewComment) : (StringUtil.isEmpty(textNewComment) || !comment.equals(textNewComment));
        if (!isChange) {
            if (!StringUtil.isEmpty(selectTags)) {
                Gson gson = new Gson();
                String[] oldTags = gson.fromJson(selectTags, String[].class);
                if (textNewTag.size() > 0) {
                    if (oldTags != null && oldTags.length > 0) {
                        if (textNewTag.size() != oldTags.length) {
                            isChange = true;
                        } else {
                            boolean allMatch = true;
                            for (int i = 0; i < oldTags.length; i++) {
                                if (!textNewTag.contains(oldTags[i])) { //有一个旧标签不在新标签里
                                    allMatch = false;
                                    break;
                                }
                            }
                            if (!allMatch) {
                                isChange = true;
                            }
                        }
                    } else {
                        isChange = true;
                    }
                } else {
                    if (oldTags != null && oldTags.length > 0) {
                        isChange = true;
                    }
                }
            } else {
                if (textNewTag.size() > 0) {
                    isChange = true;
                }
            }
        }
        return isChange;
    }

    /**
     * Callback for leaving the dialog; onTextSave gets the tags as a JSON array string or "", plus
     * the trimmed comment.
     */
    public interface CommnentTextListener {
        void onTextClose();

        void onTextSave(String tags, String comment);
    }
}
