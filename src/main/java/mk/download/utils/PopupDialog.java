/*
 * Builds and shows a themed Android dialog with an optional title, message, custom view and up to
 * two buttons. Callers chain Builder setters, which only store values, and then call create().
 * create() inflates R.layout.dialog_common, fills in or hides each part from those values, wires
 * button clicks to DialogInterface.OnClickListener callbacks, and applies the shared window sizing
 * in setDialogStyle. createCustomView skips the stock layout and gives a caller's view the same
 * sizing. The dialog class itself adds only a back-press hook on top of Dialog.
 */
package mk.download.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import mk.download.R;

public class PopupDialog extends Dialog {

    //实现返回键监听
    private OnBackListener onBackListener;

    /**
     * Every instance uses the vupdate_PopupDialog style, so both builder paths take their theming
     * from that resource.
     */
    public PopupDialog(Context context) {
        super(context, R.style.vupdate_PopupDialog);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dialog.onBackPressed cancels only when the dialog is cancelable, but this listener is
        // called either way. It therefore also fires for dialogs built with setCancelable(false).
        if (onBackListener != null)
            onBackListener.onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onBack();
    }


    /**
     * Holds pending dialog settings, and no view is touched until create() or createCustomView()
     * runs. A Builder can be reused, but content then points at the views of the most recent
     * create() call.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Assigned only inside create(), where it refers to the message view of the last dialog
         * built.
         */
        private TextView content;
        private String confirmButtonText;
        private String cancelButtonText;
        private View contentView;
        private OnClickListener confirmButtonClickListener;
        private OnClickListener cancelButtonClickListener;
        /**
         * Defaults to false, so a dialog from create() cannot be cancelled by the back key or an
         * outside touch unless setCancelable(true) was called.
         */
        private boolean isCancleAble;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Precondition: create() must have run first, because content is null until then. After
         * that, it changes the message view of the most recently created dialog.
         */
        public void setContentGravity(int gravity) {
            content.setGravity(gravity);
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The resource is resolved right away through the builder's context and kept as a
            // String.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * When create() runs, the view is added into the layout_customer container at full width
         * and height. Null hides that container.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         */
        public Builder setPositiveButton(int confirmButtonText,
                                         OnClickListener listener) {
            // Each button setter replaces any earlier text and listener for that button. Empty
            // text makes create() hide the button.
            this.confirmButtonText = (String) context
                    .getText(confirmButtonText);
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositiveButton(String confirmButtonText,
                                         OnClickListener listener) {
            this.confirmButtonText = confirmButtonText;
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder setNegativeButton(int cancelButtonText,
                                         OnClickListener listener) {
            this.cancelButtonText = (String) context
                    .getText(cancelButtonText);
            this.cancelButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegativeButton(String cancelButtonText,
                                         OnClickListener listener) {
            this.cancelButtonText = cancelButtonText;
            this.cancelButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean isCancleAble) {
            this.isCancleAble = isCancleAble;
            return this;
        }

        /**
         * Builds a dialog around the caller's view alone and applies setDialogStyle. The title,
         * message, buttons and isCancleAble from this builder are not applied.
         */
        public PopupDialog createCustomView(View v) {
            final PopupDialog dialog = new PopupDialog(context);
            dialog.addContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            dialog.setContentView(v);
            setDialogStyle(dialog);
            return dialog;
        }

        /**
         * Create the custom dialog
         */
        public PopupDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final PopupDialog dialog = new PopupDialog(context);
            // Inflated with a null parent, so the layout params passed just below decide its size
            // in the dialog.
            View layout = inflater.inflate(R.layout.dialog_common, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // set the confirm button
            View btnLine = layout.findViewById(R.id.dialog_btn_line);
            // A button shows only when its text is non-empty, and without a listener it shows but
            // does nothing on click. The listener receives the dialog and BUTTON_POSITIVE, and the
            // dialog stays open unless the listener dismisses it.
            if (!TextUtils.isEmpty(confirmButtonText)) {
                ((TextView) layout.findViewById(R.id.btn_confirm))
                        .setText(confirmButtonText);
                if (confirmButtonClickListener != null) {
                    layout.findViewById(R.id.btn_confirm).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    confirmButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.btn_confirm).setVisibility(
                        View.GONE);
                // The divider is hidden as soon as either button is missing, so it appears only
                // when both buttons are shown.
                btnLine.setVisibility(View.GONE);
            }
            // set the cancel button
            if (!TextUtils.isEmpty(cancelButtonText)) {
                ((TextView) layout.findViewById(R.id.btn_cancel))
                        .setText(cancelButtonText);
                if (cancelButtonClickListener != null) {
                    layout.findViewById(R.id.btn_cancel).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    cancelButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                btnLine.setVisibility(View.GONE);
            }


            // With neither text set, the confirm button is shown again as a plain close button, so
            // the dialog still has a way to be dismissed. Its label is whatever the layout
            // defines.
            if (TextUtils.isEmpty(confirmButtonText) && TextUtils.isEmpty(cancelButtonText)) {
                layout.findViewById(R.id.btn_confirm).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            // set the content message
            content = ((TextView) layout.findViewById(R.id.txt_content));
            // Only null hides the message; an empty string leaves the view visible.
            if (message != null) {
                content.setText(message);
            } else {
                // if no message set
                // the message can be null
                content.setVisibility(View.GONE);
            }

            // set the title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.txt_title)).setText(title);
            } else {
                // if no title set
                layout.findViewById(R.id.txt_title).setVisibility(
                        View.GONE);
            }
            // set the custom content view
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.layout_customer)).addView(
                        contentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                layout.findViewById(R.id.layout_customer).setVisibility(
                        View.GONE);
            }
            dialog.setContentView(layout);
            // The window sizing and the cancelable flag are applied last, after the layout is set
            // as the content.
            setDialogStyle(dialog);
            dialog.setCancelable(isCancleAble);
            return dialog;
        }

        /**
         * Pads the window's decor view by one ninth of the display width on each side, and makes
         * the window full width with content height. Example: a 1080-pixel-wide display gives a
         * margin of 1080 / 9 = 120, leaving 840 pixels for the content. Integer division
         * truncates, so a width of 1000 gives 111.
         */
        public void setDialogStyle(Dialog dialog) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Window window = dialog.getWindow();
            int margin = windowManager.getDefaultDisplay().getWidth() / 9;
            window.getDecorView().setPadding(margin, 0, margin, 0);
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度自适应
            window.setAttributes(p);     //设置生效
        }
    }
}
