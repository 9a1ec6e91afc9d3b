/*
 * Builds and shows tip dialogs: a title, a message, an optional custom view and up to two buttons.
 * Builder collects text, listeners and flags through chained setters. create() inflates the layout
 * and hides every part left unset. It then applies one of two window styles chosen by isWrap. The
 * style setters act on views that only create() assigns, so they must be called after create() and
 * affect only the most recently created dialog.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;

public class TipsDialog extends Dialog {
    private OnBackListener onBackListener;

    /**
     * Dialog.onBackPressed cancels only when the dialog is cancelable, but the listener runs on
     * every back press, even when the dialog stays open.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (onBackListener != null) {
            onBackListener.onBack();
        }
    }

    public TipsDialog(Context context) {
        super(context, AppResources.Style.tips_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnBackListener(
            OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onBack();
    }

    /**
     * Holds the settings until create(), which reads them all at once; setters called after
     * create() do not change a dialog already built.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String title;
        /**
         * Defaults to false, so unless setCancelable(true) is called, back press and taps outside
         * do not close the dialog.
         */
        private boolean cancelable;
        private String cancelButtonText;
        private String confirmButtonText;
        private View contentView;
        private DialogInterface.OnClickListener confirmButtonClickListener, cancelButtonClickListener;
        /**
         * Assigned in create() and reassigned on each call, so the style setters reach only the
         * latest dialog's views.
         */
        private TextView content, confirmBtn, cancelBtn;
        /**
         * Stays false with the one-argument constructor, which selects setDialogStyle; true
         * selects setDialogWarpStyle.
         */
        private boolean isWrap;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, boolean isWrap) {
            this.context = context;
            this.isWrap = isWrap;
        }

        /**
         * Each call builds a new dialog from the current fields; reusing the Builder rebinds its
         * view fields to the new layout.
         */
        public TipsDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TipsDialog dialog = new TipsDialog(context);
            View layout = inflater.inflate(AppResources.LayoutRes.dialog_tips, null);

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            // Uses the shorter screen side as the width so the dialog fits in both orientations,
            // e.g. 1080x2340 gives 1080; -1 is MATCH_PARENT for the height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Math.min(screenWidth, screenHeight), -1);
            params.gravity = Gravity.CENTER;
            dialog.addContentView(layout, params);

            View line = layout.findViewById(AppResources.IdRes.tips_button_divider);
            confirmBtn = (TextView) layout.findViewById(AppResources.IdRes.tips_confirm);
            cancelBtn = (TextView) layout.findViewById(AppResources.IdRes.tips_cancel);

            if (!TextUtils.isEmpty(confirmButtonText)) {
                confirmBtn.setText(confirmButtonText);

                // With text but no listener, no click handler is attached here, so tapping the
                // button does not dismiss the dialog.
                if (confirmButtonClickListener != null) {
                    layout.findViewById(AppResources.IdRes.tips_confirm)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The listener gets the dialog and BUTTON_POSITIVE but the
                                    // dialog is not dismissed, so the listener must call dismiss()
                                    // if it should close.
                                    confirmButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(AppResources.IdRes.tips_confirm).setVisibility(View.GONE);
                // The divider stays visible only when both button texts are non-empty, since
                // either empty text hides it.
                line.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cancelButtonText)) {

                ((TextView) layout.findViewById(AppResources.IdRes.tips_cancel)).setText(cancelButtonText);

                if (cancelButtonClickListener != null) {
                    layout.findViewById(AppResources.IdRes.tips_cancel)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    cancelButtonClickListener
                                            .onClick(dialog,
                                                    DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(AppResources.IdRes.tips_cancel).setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }

            // Without any button text, the confirm button is shown and just closes the dialog.
            if (TextUtils.isEmpty(confirmButtonText) && TextUtils.isEmpty(cancelButtonText)) {
                layout.findViewById(AppResources.IdRes.tips_confirm).setVisibility(View.VISIBLE);

                layout.findViewById(AppResources.IdRes.tips_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            dialog.setCancelable(cancelable);

            content = (TextView) layout.findViewById(AppResources.IdRes.tips_message);
            // A null message hides the view; an empty string keeps it visible with no text, and
            // the title below follows the same rule.
            if (message != null) {
                content.setText(message);
            } else {
                content.setVisibility(View.GONE);
            }

            if (title != null) {
                ((TextView) layout.findViewById(AppResources.IdRes.tips_title)).setText(title);
            } else {
                layout.findViewById(AppResources.IdRes.tips_title)
                        .setVisibility(View.GONE);
            }

            // The custom view is placed below the message rather than in place of it, filling the
            // container in both directions.
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(AppResources.IdRes.tips_content_container))
                        .addView(contentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                layout.findViewById(AppResources.IdRes.tips_content_container).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            if (!isWrap) {
                setDialogStyle(dialog);
            } else {
                setDialogWarpStyle(dialog);
            }
            return dialog;
        }

        /**
         * Skips the tips layout and the button logic; the given view becomes the whole content,
         * always with the padded style.
         */
        public Dialog createCustomView(View view) {
            Dialog dialog = new TipsDialog(context);
            dialog.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(view);
            setDialogStyle(dialog);
            return dialog;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setCancelButton(String cancelButton, DialogInterface.OnClickListener listener) {
            this.cancelButtonText = cancelButton;
            this.cancelButtonClickListener = listener;
            return this;
        }

        public Builder setCancelButton(int cancelButtonText,
                                       DialogInterface.OnClickListener listener) {
            this.cancelButtonText = (String) context
                    .getText(cancelButtonText);
            this.cancelButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Throws if called before create(), because cancelBtn is assigned only there; color is a
         * resource id resolved through getColor.
         */
        public void setCancleTextStyle(int color, float textSize) {
            cancelBtn.setTextColor(context.getResources().getColor(color));
            cancelBtn.setTextSize(textSize);
        }

        public Builder setConfirmButton(String confirmButtonText, DialogInterface.OnClickListener listener) {
            this.confirmButtonText = confirmButtonText;
            this.confirmButtonClickListener = listener;
            return this;
        }

        public Builder setConfirmButton(int confirmButtonText,
                                        DialogInterface.OnClickListener listener) {
            this.confirmButtonText = (String) context
                    .getText(confirmButtonText);
            this.confirmButtonClickListener = listener;
            return this;
        }

        public void setConfirmTextStyle(int color, float textSize) {
            confirmBtn.setTextColor(context.getResources().getColor(color));
            confirmBtn.setTextSize(textSize);
        }

        public void setContentGravity(int gravity) {
            content.setGravity(gravity);
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Pads the window by a ninth of the display width on each side, e.g. 1080 px gives 120 px
         * per side and 840 px for the content.
         */
        public void setDialogStyle(Dialog dialog) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(
                    wm.getDefaultDisplay().getWidth() / 9, 0,
                    wm.getDefaultDisplay().getWidth() / 9, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        /**
         * Pads by a quarter of the width at the sides and a seventh at top and bottom, with
         * integer division, e.g. 1080 px gives 270 and 154; the window fills the screen within
         * that padding.
         */
        public void setDialogWarpStyle(Dialog dialog) {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(
                    wm.getDefaultDisplay().getWidth() / 4,
                    wm.getDefaultDisplay().getWidth() / 7,
                    wm.getDefaultDisplay().getWidth() / 4,
                    wm.getDefaultDisplay().getWidth() / 7);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public void setMessageTextStyle(int color, float textSize) {
            content.setTextColor(context.getResources().getColor(color));
            content.setTextSize(textSize);
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
