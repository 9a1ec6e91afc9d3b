/*
 * Shows a short URL both as a QR code bitmap and as text. A share button opens the system share
 * sheet with a message built around that URL.
 */
package com.torderio.xiaofu.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.util.QrCodeUtils;
import com.torderio.xiaofu.util.ShareUtil;

public class QuickOrderShareApDialog extends BaseDialog {

    public QuickOrderShareApDialog(@NonNull Context context, String shortUrl) {
        super(context);

        setContentView(R.layout.sl_quick_order_share_ap_dialog);
        findViewById(R.id.iv_share_close).setOnClickListener(v -> dismiss());
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        ivQrCode.setImageBitmap(getQrBitmap(shortUrl));

        TextView tvShortUrl = findViewById(R.id.tv_short_url);
        tvShortUrl.setText(shortUrl);

        findViewById(R.id.tv_share).setOnClickListener(v -> showSysShareDialog(shortUrl));

        setDialogWidth();
    }

    // 弹出系统分享窗口
    private void showSysShareDialog(String shortUrl) {
        // The share text fills the share_short_url_format string with the URL, and ShareUtil gets
        // null as its last argument.
        String emiliTips = String.format(getContext().getString(R.string.share_short_url_format), shortUrl);
        ShareUtil.share(getContext(), getContext().getString(R.string.share_title), emiliTips, null);
    }

    // 获得二维码
    private Bitmap getQrBitmap(String shortUrl) {
        Bitmap bitmap = QrCodeUtils.createQrCode(shortUrl);
        return bitmap;
    }
}
