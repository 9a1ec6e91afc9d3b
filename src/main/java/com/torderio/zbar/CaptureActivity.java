/*
 * Runs a camera barcode scanner that feeds an offline sales cart. onCreate reads the customer and
 * hisId extras and loads a help article. Once camera permission is granted, initView builds the
 * views, opens the camera and starts a background decode thread. Each preview frame is queued as a
 * FrameDecodeTask, which rotates the frame, crops it to the on-screen scan box and decodes it. A
 * hit stops the preview and is handled on the UI thread: numeric codes are looked up over HTTP and
 * shown in a dialog that can add the product to the cart, and creating an order from the shared
 * view model opens the detail screen. The flags previewing and barcodeScanned are shared between
 * the UI and decode threads and decide whether frames are decoded and whether resumePreview
 * restarts the camera.
 */
package com.torderio.zbar;

import app.callbacks.ShoppingCartListener;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.dtr.zbar.build.ZBarDecoder;
import com.torderio.cn.xiaofu.R;
import com.torderio.xiaofu.OfflineOrderBean;
import com.torderio.xiaofu.activity.OfflineSalesDetailActivity;
import com.torderio.xiaofu.activity.WebViewActivity;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.ProductInfoBean;
import com.torderio.xiaofu.bean.ShoppingCartBean;
import com.torderio.xiaofu.bean.resources.ArticleJson;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpBaseUtil;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.DialogUtil;
import com.torderio.xiaofu.util.ToastUtil;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.BarcodeDialog;
import com.torderio.xiaofu.view.popupWindow.OfflineCartOrderListPopupWindow;
import com.torderio.xiaofu.viewModel.OfflineSalesShoppingCartViewModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class CaptureActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the camera request.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    private final String className = getClass().getSimpleName();
    /**
     * Scan box in rotated frame pixels, recomputed by computeCropRect before every decode; it
     * stays null until the first frame is decoded.
     */
    private Rect cropRect = null;
    /**
     * Set by the decode thread on a hit. resumePreview restarts the camera only while this is true
     * and then clears it, so several resume calls after one hit restart the preview once.
     */
    private boolean barcodeScanned = false;
    /**
     * True while frames should be decoded and autofocus repeated; cleared on a hit and in
     * releaseCamera, set again by resumePreview.
     */
    private boolean previewing = true;
    /**
     * Single worker draining pendingTasks; onDestroy sets this field to null, which is the worker
     * loop's exit condition.
     */
    private PreviewThread decodeThread = new PreviewThread();
    /**
     * Frame tasks shared between the camera callback and the decode thread; the list itself is
     * also the monitor for wait and notifyAll.
     */
    public List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<>());
    private RelativeLayout container;
    private RelativeLayout cropView;
    private FrameLayout previewFrame;
    private CameraOpener cameraOpener;
    private Camera camera;
    private CameraPreview cameraPreview;
    private ImageView flushLightView;
    private LoadingDialog loadingDialog;
    private Handler handler;

    private ImageView scanLine;
    /**
     * Scan-line sweep created in initView; cancelled when a code is found and restarted by
     * resumePreview.
     */
    TranslateAnimation animation;

    private TextView flashTipsView;
    private TextView helpButton;
    // ====== Offline cart panel views ======
    private LinearLayout bottomContainer;
    private ImageView toggleOrderListView;
    private TextView totalNumView;
    private TextView totalPriceView;
    private TextView generateOrderView;
    /**
     * Obtained in onCreate before initView registers observers on it, so initView must not run
     * earlier.
     */
    private OfflineSalesShoppingCartViewModel viewModel;
    private OfflineCartOrderListPopupWindow orderListPopup;
    /**
     * Read from the "useHisId" extra and passed unchanged to createOfflineOrder together with
     * customer.
     */
    private String hisId;
    /**
     * 客户
     */
    private CustomerBean customer;

    /**
     * Set by loadHelpArticle; the help button opens a web page only after this is non-null.
     */
    private ArticleJson articleJson;

    /**
     * 自动聚焦
     */
    private Runnable autoFocusRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        // Requests one focus pass only while previewing. autoFocusCallback reposts this runnable
        // after 1 s, so the pair forms a loop that stops once previewing is false; if autoFocus
        // throws, no callback follows and the loop ends.
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            try {
                if (previewing) {
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Called from onPause so the torch does not stay on while the screen is hidden; the icon is
     * reset to the closed state to match.
     */
    private void turnOffFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            flushLightView.setImageDrawable(getDrawable(R.drawable.ic_scan_flash_light_close));
        }
    }

    private void dismissOrderListPopup() {
        if (orderListPopup != null) {
            orderListPopup.dismiss();
        }
    }

    /**
     * 加载帮助文档
     */
    private void loadHelpArticle() {
        // Only the first module resource is used: its article becomes the help target and its name
        // the button label. On error or an empty list the button keeps the visibility set by the
        // layout. helpButton is checked for null because this request starts in onCreate, before
        // initView has looked up views.
        HttpContentUtil.fetchOfflineOrderTips(new HttpCallback<PagerResource>() {
            @Override
            public void onSuccess(@NonNull PagerResource model, int code, String message) {
                if (model.getModuleResources() != null && model.getModuleResources().size() > 0) {
                    if (model.getModuleResources().get(0).getArticleJson() != null) {
                        articleJson = model.getModuleResources().get(0).getArticleJson();
                    }
                    if (null != helpButton) {
                        helpButton.setVisibility(View.VISIBLE);
                        helpButton.setText(model.getModuleResources().get(0).getResourceName());
                    }
                }
            }

            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {

            }

            @Override
            public void onLogOut() {

            }
        });
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        // Without the permission, setup is deferred to onRequestPermissionsResult; with it, views
        // and camera are initialised at once.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CODE_CAMERA);
        } else {
            initView(true);
        }
    }

    /**
     * 解除相机的占用
     */
    private void releaseCamera() {
        // previewing is cleared first so autofocus reposts and frame handling stop using the
        // camera. The preview callback is detached before release, and the field is nulled so
        // later null checks skip it.
        if (camera != null) {
            previewing = false;
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        // Runs for each preview frame and hands the raw bytes to the decode thread instead of
        // decoding on the camera callback thread.
        public void onPreviewFrame(byte[] data, Camera cameara) {
            if (previewing) {
                // 待解码的帧过多时丢弃当前帧
                if (pendingTasks.size() > 1) {
                    return;
                }
                try {
                    // If the parameters cannot be read, the camera is treated as unusable and the
                    // screen closes.
                    Camera.Size size = cameara.getParameters().getPreviewSize();
                    FrameDecodeTask frameDecode = new FrameDecodeTask(data, size);
                    decodeThread.addRunable(frameDecode);
                } catch (Exception e) {
                    // 获取相机参数失败时退出界面
                    finish();
                }
            }
        }
    };
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Ignores whether focusing succeeded and always schedules the next pass on the main-thread
        // handler 1000 ms later.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // 1s 后再次对焦
            handler.postDelayed(autoFocusRunnable, 1000);
        }
    };

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    private int getStatusBarHeight() {
        // Resolves the internal status_bar_height dimension id by reflection and converts it to
        // pixels. Any failure returns 0, and computeCropRect then uses the unadjusted window top.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 计算扫码框在预览图像中的区域
     */
    private void computeCropRect() {
        // Width and height are taken crosswise from cameraOpener's point (y as width, x as height)
        // to match the frame after it is rotated to portrait. The crop view's window position and
        // size are then scaled from container size to frame size. Example: container 1080 wide,
        // cameraWidth 720, crop left 180 and width 720 give x = 180*720/1080 = 120 and width =
        // 480, so the rect spans 120 to 600. Multiplying before dividing limits integer
        // truncation.
        int cameraWidth = cameraOpener.getScreenPoint().y;
        int cameraHeight = cameraOpener.getScreenPoint().x;
        int[] location = new int[2];
        cropView.getLocationInWindow(location);
        int cropLeft = location[0];
        // Window coordinates include the status bar; subtracting it measures the top from below
        // the status bar.
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();

        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;
        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;
        cropRect = new Rect(x, y, width + x, height + y);
    }

    /**
     * 更新总数量
     */
    private void updateTotalNum(Integer total) {
        // Null and 0 both produce the count text with "0"; any other value is inserted as its
        // decimal string.
        if (total == null || total == 0) {
            totalNumView.setText(getString(R.string.offline_sales_cart_共计s件, String.valueOf(0)));
            return;
        }
        totalNumView.setText(getString(R.string.offline_sales_cart_共计s件, String.valueOf(total)));
    }

    /**
     * 更新总价格
     */
    private void updateTotalPrice(Integer total) {
        // Null or 0 empties the price text. Otherwise the currency symbol from the view model
        // singleton is followed directly by the integer total, so 25 shows as the symbol then
        // "25".
        if (total == null || total == 0) {
            totalPriceView.setText("");
            return;
        }
        totalPriceView.setText(String.format("%s%s", OfflineSalesShoppingCartViewModel.Companion.getInstance().getCurrencySymbol(),
                String.valueOf(total)));
    }

    /**
     * 处理已选商品列表变化
     */
    private void onSelectedProductsChanged(List<ShoppingCartBean> selectedProducts) {
        new StringBuilder().append("CaptureActivity -> getSelectedProductList ->  : ").append(selectedProducts.toString());

        // 清空选中状态
        viewModel.clearSelection();

        // An empty selection disables the order button and greys it; any selection enables it with
        // the gradient background. The popup, if already created, is given the new list.
        if (selectedProducts.size() == 0) {
            generateOrderView.setEnabled(false);
            generateOrderView.setBackgroundColor(getResources().getColor(R.color.cl_dddddd));
        } else {
            generateOrderView.setEnabled(true);
            generateOrderView.setBackgroundResource(R.drawable.bg_gradient_374783_f3716d_shape);
        }
        if (orderListPopup != null) {
            orderListPopup.setNewData(selectedProducts);
        }
    }

    /**
     * 处理生成订单按钮点击
     */
    private void onGenerateOrderClick(View v) {
        // Does nothing when the selection is null or empty. Otherwise it shows the loading dialog
        // and starts order creation; the result arrives through the getOrderResult observer in
        // onOrderCreated, which closes the dialog.
        NBSActionInstrumentation.onClickEventEnter(v);
        List<ShoppingCartBean> data = viewModel.getSelectedProducts().getValue();
        if (data == null || data.size() == 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        showLoadingDialog();
        viewModel.createOfflineOrder(hisId, customer);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 处理订单创建成功
     */
    private void onOrderCreated(OfflineOrderBean orderBean) {
        // The dialog is dismissed before the null check so a failed order still clears it, and the
        // user stays on the scanner.
        dismissLoadingDialog();
        if (orderBean == null) return;

        // 创建订单成功跳转至详情页
        Intent intent = new Intent();
        intent.setClass(CaptureActivity.this, OfflineSalesDetailActivity.class);
        // The order data goes out as a Serializable extra under "serialmodel". RESULT_OK is set
        // before finish so the calling screen sees success.
        intent.putExtra("serialmodel", (Serializable) orderBean.getData());
        startActivity(intent);
        setResult(RESULT_OK);
        CaptureActivity.this.finish();
    }

    /**
     * 取消选中购物车切换按钮
     */
    private void deselectToggle() {
        toggleOrderListView.setSelected(false);
    }

    /**
     * Every path except a found product ends in resumePreview. For a found product the dialog
     * takes over: dismissal resumes, and retry and add dismiss then resume again. The
     * barcodeScanned guard in resumePreview turns the second call into a no-op.
     */
    private void queryProductByBarcode(String barcode) {
        HttpBaseUtil.getProductByBarcode(barcode, new HttpCallback<ProductInfoBean>() {
            @Override
            public void onError(@NonNull HttpErrorBean httpErrorBean) {
                loadingDialog.cancel();
                resumePreview();
            }

            @Override
            public void onLogOut() {
                loadingDialog.cancel();
                resumePreview();
            }

            @Override
            public void onSuccess(ProductInfoBean productInfoBean, int code, String message) {
                loadingDialog.cancel();
                // A null product means the code is unknown; a toast is shown and scanning resumes.
                if (productInfoBean == null) {
                    ToastUtil.show(getString(R.string.scan_barcode_null));
                    resumePreview();
                } else {
                    BarcodeDialog barcodeDialog = new BarcodeDialog(CaptureActivity.this, productInfoBean);
                    barcodeDialog.show();
                    barcodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            resumePreview();
                        }
                    });
                    barcodeDialog.setRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            barcodeDialog.dismiss();
                            resumePreview();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    barcodeDialog.setAddClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            barcodeDialog.dismiss();
                            // The product's num is reduced by one before it is handed to the cart,
                            // e.g. 1 becomes 0.
                            productInfoBean.setNum(productInfoBean.getNum() - 1);
                            viewModel.addToCart(productInfoBean);
                            resumePreview();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
        });
    }

    /**
     * Acts only after a hit. It re-attaches the preview callback removed on the hit, restarts
     * preview and the scan line, and triggers one autofocus, which re-enters the one-second loop
     * through autoFocusCallback. With a null camera only the flag is cleared.
     */
    private void resumePreview() {
        if (barcodeScanned) {
            barcodeScanned = false;
            if (camera != null) {
                camera.setPreviewCallback(previewCallback);
                camera.startPreview();
                previewing = true;
                scanLine.startAnimation(animation);

                camera.autoFocus(autoFocusCallback);
            }
        }
    }

    public class PreviewThread extends Thread {
        /**
         * Adds to the synchronized list, then notifies under the list's monitor to wake a worker
         * blocked in run.
         */
        public void addRunable(Runnable runnable) {
            pendingTasks.add(runnable);
            synchronized (pendingTasks) {
                pendingTasks.notifyAll();
            }
        }

        @Override
        public void run() {
            // The loop ends once onDestroy nulls decodeThread; onDestroy also notifies so a
            // waiting worker wakes and sees the null.
            while (decodeThread != null) {
                // Blocks only when the queue is empty, until addRunable or onDestroy notifies.
                if (pendingTasks.size() == 0) {
                    try {
                        synchronized (pendingTasks) {
                            pendingTasks.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    Runnable task = null;
                    // Size and decodeThread are checked again under the lock because onDestroy may
                    // have cleared the list in between. The task runs outside the lock so the
                    // camera thread is not blocked while adding frames.
                    synchronized (pendingTasks) {
                        if (decodeThread != null && pendingTasks.size() > 0) {
                            task = pendingTasks.remove(0);
                        }
                    }
                    if (task != null) {
                        task.run();
                    }
                }
            }
        }
    }


    /**
     * Decodes one captured frame on the decode thread and, on a hit, stops scanning and passes the
     * text to the UI thread.
     */
    @NBSInstrumented
    class FrameDecodeTask implements Runnable {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        /**
         * Raw frame bytes from the camera; dropped after decoding.
         */
        byte[] data;
        Camera.Size size;

        public FrameDecodeTask(byte[] data, Camera.Size size) {
            this.data = data;
            this.size = size;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Rotates the first width*height bytes 90 degrees clockwise: pixel (x, y) moves to row
            // x, column height-1-y of a frame height pixels wide. For a 4x2 frame, (0,0) lands at
            // index 1 and (3,1) at index 6. The remaining bytes of the new array stay zero.
            byte[] rotatedData = new byte[data.length];
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++)
                    rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
            }
            // Swaps the dimensions so size describes the rotated, portrait frame that the crop
            // rect was computed for.
            int tmp = size.width;
            size.width = size.height;
            size.height = tmp;
            computeCropRect();
            ZBarDecoder zBarDecoder = new ZBarDecoder();
            // Decodes only the scan-box region; a null or empty result means no code was found in
            // this frame.
            String result = zBarDecoder.decodeCrop(rotatedData, size.width, size.height, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            data = null;
            if (!TextUtils.isEmpty(result)) {
                if (camera != null) {
                    // Queued frames are discarded and preview is stopped so no second result is
                    // produced. barcodeScanned is set so that resumePreview can later restart the
                    // camera.
                    pendingTasks.clear();
                    if (camera != null && previewing) {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        animation.cancel();
                        previewing = false;
                    }
                    barcodeScanned = true;

                    // Posting through a view moves result handling onto the UI thread, where
                    // dialogs and HTTP callbacks are handled.
                    cropView.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            handleScanResult(result);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                }
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /**
     * A null flash mode is taken as no flash support and nothing changes. Otherwise torch and off
     * alternate, the icon and tip text are updated, and the parameters are written back in one
     * step.
     */
    private void toggleFlash() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getFlashMode() == null) {
                return;
            }
            if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                flushLightView.setImageDrawable(getDrawable(R.drawable.ic_scan_flash_light_close));
                flashTipsView.setText(R.string.scan_barcode_flush_light_tips);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                flushLightView.setImageDrawable(getDrawable(R.drawable.ic_scan_flash_light_open));
                flashTipsView.setText(R.string.scan_barcode_flush_light_tips_1);
            }
            camera.setParameters(parameters);
        }
    }

    /**
     * Vibrates for 100 ms, then accepts only results that parse as a long. "12345678" goes on to
     * the lookup; "AB-12", or digits too long for a long, show the error dialog, whose buttons
     * resume scanning. Any other exception cancels the loading dialog and resumes.
     */
    private void handleScanResult(final String result) {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
            try {
                Long.parseLong(result);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                showScanErrorDialog(R.string.scan_barcode);
                return;
            }
            loadingDialog.setLoadingText(getString(R.string.scan_barcode_verifying));
            loadingDialog.show();
            queryProductByBarcode(result);
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.cancel();
            resumePreview();
        }
    }

    /**
     * 展示购物车弹窗
     */
    private void showOrderListPopupWindow() {
        // The popup is created once and reused. Item changes add one unit whatever the type,
        // removals subtract, dismissal unselects the toggle and clear empties the cart. It is
        // shown anchored to the bottom bar.
        if (orderListPopup == null) {
            orderListPopup = new OfflineCartOrderListPopupWindow(this, viewModel.getSelectedProducts().getValue(), new ShoppingCartListener() {
                @Override
                public void onItemChanged(int type, @NonNull ShoppingCartBean product) {
                    viewModel.addProduct(product, 1);
                }

                @Override
                public void onItemRemoved(@NonNull ShoppingCartBean product) {
                    viewModel.subProduct(product);
                }
            });
            orderListPopup.setOnDismissListener(() -> deselectToggle());
            orderListPopup.setOnClearOrderListListener(() -> viewModel.clearCart());
        }
        orderListPopup.show(bottomContainer);
    }

    /**
     * 相机打开失败提示
     */
    public void showCameraOpenFailedDialog() {
        // Confirm opens the app settings; cancel leaves the screen open with no camera preview.
        DialogUtil.showConfirmDialog(this, R.string.setting_camera_open_failed, R.string.set_1, R.string.dlg_cancel,
                new DialogUtil.ConfirmListener() {
                    @Override
                    public void clickSure() {
                        AppUtil.openAppSettings();
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
    }

    /**
     * 提示扫码错误
     */
    public void showScanErrorDialog(int msgResId) {
        // Passes 0 as the cancel text; both buttons resume scanning, so the error only pauses the
        // scanner.
        DialogUtil.showConfirmDialog(this, msgResId, R.string.set_1, 0, new DialogUtil.ConfirmListener() {
            @Override
            public void clickCancel() {
                resumePreview();
            }

            @Override
            public void clickSure() {
                resumePreview();
            }
        });
    }

    @Override
    protected void initView(boolean autoSetImmersion) {
        // Called from checkCameraPermission or after permission is granted. If the camera fails to
        // open, a dialog is shown and the method returns before the preview, animation and decode
        // thread are set up, so scanning never starts.
        super.initView(autoSetImmersion);

        // 初始化离线购物车View
        flashTipsView = findViewById(R.id.flush_light_tips);
        bottomContainer = findViewById(R.id.ll_bottom_container_offline_cart);
        generateOrderView = findViewById(R.id.tv_generate_order_offline_cart);
        toggleOrderListView = findViewById(R.id.iv_toggle_order_list_offline_cart);
        // The toggle's selected state drives showing and hiding the popup; the popup's dismiss
        // listener unselects it, so both stay in step when the popup closes by itself.
        toggleOrderListView.setOnClickListener((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (toggleOrderListView.isSelected()) {
                toggleOrderListView.setSelected(false);
                dismissOrderListPopup();
            } else {
                toggleOrderListView.setSelected(true);
                showOrderListPopupWindow();
            }
            NBSActionInstrumentation.onClickEventExit();
        });

        // 观察ViewModel数据变化
        viewModel.getTotalNum().observe(this, this::updateTotalNum);
        // Observers are tied to this activity's lifecycle and run on the main thread.
        viewModel.getTotalPrice().observe(this, this::updateTotalPrice);
        viewModel.getSelectedProducts().observe(this, this::onSelectedProductsChanged);

        // 生成订单按钮点击事件
        generateOrderView.setOnClickListener(this::onGenerateOrderClick);

        // 订单创建成功观察
        viewModel.getOrderResult().observe(this, this::onOrderCreated);

        previewFrame = (FrameLayout) findViewById(R.id.capture_preview);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        flushLightView = findViewById(R.id.flush_light);
        helpButton = findViewById(R.id.btn_help);
        totalPriceView = findViewById(R.id.tv_total_price_offline_cart);
        totalNumView = findViewById(R.id.tv_total_num_offline_cart);

        setBaseTitleBarLayoutTitle(R.string.扫码);
        setBaseTitleBarLayoutRightText(R.string.scan_barcode_right_top_btn);
        setBaseTitleBarLayoutRightTextStatus(true);
        // The right title text closes the scanner without setting a result.
        setBaseTitleBarLayoutRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                CaptureActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setBaseTitleBarLayoutBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        flushLightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                toggleFlash();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (null != articleJson) {
                    Intent intent = new Intent(CaptureActivity.this, WebViewActivity.class);
                    intent.putExtra("url", articleJson.getArticleUrl());
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Shared by barcode lookup and order creation; touching outside cancels it.
        loadingDialog = new LoadingDialog(CaptureActivity.this);
        loadingDialog.setCanceledOnTouchOutside(true);
        // Created on the main thread here, so autofocus reposts run on the main thread.
        handler = new Handler();

        cameraOpener = new CameraOpener(this);
        boolean initEnd = true;
        try {
            cameraOpener.prepare();
            camera = cameraOpener.getCamera();
            // A null camera is turned into an exception so that it follows the same failure path
            // as an opening error.
            if (camera == null) {
                throw new RuntimeException("Camera is error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            initEnd = false;
            showCameraOpenFailedDialog();
        }
        if (!initEnd) {
            return;
        }
        // 创建预览界面显示的类并将其设置为activity的内容视图
        cameraPreview = new CameraPreview(this, camera, previewCallback, autoFocusCallback);
        // The preview view gets both callbacks, so frames and the first focus come from the camera
        // once this view is attached.
        previewFrame.addView(cameraPreview);

        // 扫码线动画
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.1f, Animation.RELATIVE_TO_PARENT,
                1.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        // Sweeps horizontally from 10% left of the parent to its full width in 3 s and restarts
        // indefinitely.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        // Thread.start may be called only once per thread, so initView must run at most once per
        // activity instance.
        decodeThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is obtained and the extras are read before checkCameraPermission, because
        // initView depends on viewModel and the order button uses customer and hisId.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        // 初始化 ViewModel
        viewModel = ViewModelProviders.of(this).get(OfflineSalesShoppingCartViewModel.class);

        customer = (CustomerBean) getIntent().getSerializableExtra("serial_model_customer");
        hisId = getIntent().getStringExtra("useHisId");

        loadHelpArticle();
        checkCameraPermission();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Releases the camera and closes the dialog, then clears the queue and nulls decodeThread.
        // The notify wakes a waiting worker so it exits; a frame already being decoded still
        // finishes.
        super.onDestroy();
        releaseCamera();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        //清空解码任务
        pendingTasks.clear();
        decodeThread = null;
        synchronized (pendingTasks) {
            pendingTasks.notifyAll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flash is switched off here; the camera stays held until onDestroy.
        turnOffFlash();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull String[] permissions,
                                           @org.jetbrains.annotations.NotNull int[] grantResults) {
        // Any denied result shows a dialog whose two buttons both finish the screen, and confirm
        // first opens app settings. An empty results array leaves flag true, so initView runs.
        if (requestCode == REQUEST_CODE_CAMERA) {
            boolean flag = true;

            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                initView(true);
            } else {
                DialogUtil.showConfirmDialog(this, R.string.setting_camera_permission,
                        R.string.set_1, R.string.dlg_cancel, new DialogUtil.ConfirmListener() {
                            @Override
                            public void clickCancel() {
                                CaptureActivity.this.finish();
                            }

                            @Override
                            public void clickSure() {
                                AppUtil.openAppSettings();
                                CaptureActivity.this.finish();
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        // The lifecycle overrides from here on call the superclass between tracing hooks and add
        // no behaviour of their own.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Delegates key handling unchanged; back presses follow the default activity behaviour.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
