/*
 * Stacks the status panels of a device photo-capture screen inside one FrameLayout and shows one
 * of them at a time over a separate camera frame. The state methods (setBootUp, setShootStep,
 * setShooting, setViewPhotos, the reconnect panels and the like) each start with hideAllViews,
 * which hides every panel and resets isCanBack to true and isShowView to false. Each then reveals
 * its own panel, decides whether the shoot button is shown and enabled, and wires that panel's
 * buttons to the caller's listener. The three reconnect methods clear isCanBack after that reset,
 * and setViewPhotos sets isShowView and passes both image paths to an optional ComparePhotoLayout.
 * The host screen reads these flags back through getIsCanBack and getIsShowView.
 */
package com.torderio.xiaofu.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources.DrawableRes;
import com.torderio.xiaofu.AppResources.IdRes;
import com.torderio.xiaofu.AppResources.LayoutRes;
import com.torderio.xiaofu.AppResources.StringRes;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;

public class EquipmentPhotoShootLayout extends FrameLayout {
    /**
     * Camera frame; hideAllViews leaves it untouched, so only setEquipmentPhotoDispaly changes its
     * visibility.
     */
    FrameLayout fl;             //拍摄的控件

    LinearLayout llBootUp;      //开机
    LinearLayout llBlue;
    LinearLayout llReconnect;   //重连
    LinearLayout llShootStep;   //拍摄一二三
    ImageView ivShootStep;      //拍摄一二三图标
    TextView tvShootStep;       //拍摄一二三说明
    LinearLayout llShooting;    //正在拍照

    TextView tvShoot;           //拍摄按钮
    Context mContext;

    FrameLayout flViewPhoto;         //查看照片的控件
    View vViewPhotoDelete;           //删除图片按钮
    View vViewDeterMine;             //确定按钮
    /**
     * The only photo-view container that setViewPhotos makes visible; flViewPhoto is hidden by
     * hideAllViews but no method here shows it again.
     */
    LinearLayout flViewPhotoLa;             //获取到图片之后的包裹层
    View vViewRePhoto;          //重拍按钮
    View vViewNext;             //下一步按钮

    FrameLayout flSTA;                  //重连AP的界面
    ImageView ivSTAClose;               //重连AP关闭按钮
    TextView tvSTAOpenAP;               //去开启按钮
    TextView tvSTAReconnect;            //重连指示

    FrameLayout flAP;                   //重连STA的界面
    TextView tvAPAbandon;               //放弃
    TextView tvAPReconnect;             //重连

    FrameLayout flAPSecond;             //第二种用户引导
    ImageView ivAPSecondClose;          //关闭按钮
    ImageView ivAPSecond;               //示例图
    TextView tvAPSecondName;            //型号
    LinearLayout llAPSecondDeterMine;      //确定

    private LinearLayout llNodevice;
    private TextView tvNoDeviceConfirm;

    private ComparePhotoLayout comparePhtotLayout;  //照相采图的时候显示的图片Layout
    /**
     * Both paths are stored by setViewPhotos and are not cleared by hideAllViews. They are read at
     * click time by the photo-view buttons and by the two toggle methods, and they are null until
     * setViewPhotos has run.
     */
    String muscleStandard;      //标准图
    String musclePolarized;     //偏光图

    LinearLayout llShootBlack;               //黑屏的layout
    ImageView ivShootBlackClose;             //黑屏时的 关闭按钮
    RoundedImageView rivShootBlack;          //黑屏时显示的图
    TextView tvShootBlackRetry;              //黑屏时的 重试按钮

    private LinearLayout llAuthorization;        // 授权弹窗
    private TextView tvAuthorizationRetry;
    private TextView tvAuthorizationQuit;

    //正在照相中 正在查看图片 正在重新连接  放弃链接  可以退出吗？
    boolean isCanBack;      //true:可以退出activity，false:不可以

    /**
     * Set true only by setViewPhotos; the next state method clears it again through hideAllViews.
     */
    boolean isShowView;     //是否在显示图片。true：在显示图片，false：在显示视频。

    /**
     * All four constructors delegate to init, so the child views are looked up the same way
     * however the layout is created.
     */
    public EquipmentPhotoShootLayout(Context context) {
        super(context);
        init(context);
    }

    public EquipmentPhotoShootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipmentPhotoShootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EquipmentPhotoShootLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Description:隐藏所有view
     */
    private void hideAllViews() {
        // Resetting both flags here gives every state method the same starting point. The
        // reconnect methods must clear isCanBack after calling this, or the reset would undo it.
        isCanBack = true;
        isShowView = false;
        // The shoot button is hidden but its enabled flag is left as it was, so each state that
        // shows the button sets that flag itself.
        tvShoot.setVisibility(GONE);
        llBootUp.setVisibility(GONE);
        llReconnect.setVisibility(GONE);
        llShootStep.setVisibility(GONE);
        llShooting.setVisibility(GONE);
        llShootBlack.setVisibility(GONE);
        flViewPhoto.setVisibility(GONE);
        flViewPhotoLa.setVisibility(GONE);
        // The compare layout exists only after setComparePhotoLayout has been called, so the null
        // check keeps this safe to call before then.
        if (comparePhtotLayout != null)
            comparePhtotLayout.setVisibility(GONE);
        flSTA.setVisibility(GONE);
        flAP.setVisibility(GONE);
        flAPSecond.setVisibility(GONE);
        llNodevice.setVisibility(GONE);
        llAuthorization.setVisibility(GONE);
        llBlue.setVisibility(GONE);
    }

    private void init(Context context) {
        mContext = context;
        // The inflated layout is attached to this view, which is what lets the findViewById calls
        // below find the children; those lookups must run after this line.
        LayoutInflater.from(context).inflate(LayoutRes.layout_equipment_photo_shoot, this,
                true);
        isCanBack = true;
        isShowView = false;
        tvShoot = (TextView) findViewById(IdRes.tv_shoot);

        fl = (FrameLayout) findViewById(IdRes.fl_shoot);

        llBootUp = (LinearLayout) findViewById(IdRes.ll_boot_up);

        llReconnect = (LinearLayout) findViewById(IdRes.ll_reconnect);

        llBlue = (LinearLayout) findViewById(IdRes.ll_blue);

        llShootStep = (LinearLayout) findViewById(IdRes.ll_shoot_step);

        ivShootStep = (ImageView) findViewById(IdRes.iv_shoot_step);

        tvShootStep = (TextView) findViewById(IdRes.tv_shoot_step);
        llShooting = (LinearLayout) findViewById(IdRes.ll_shooting);


        llShootBlack = (LinearLayout) findViewById(IdRes.ll_shoot_black);
        ivShootBlackClose = (ImageView) findViewById(IdRes.iv_shoot_black_close);
        rivShootBlack = (RoundedImageView) findViewById(IdRes.riv_shoot_black);
        tvShootBlackRetry = (TextView) findViewById(IdRes.tv_shoot_black_retry);

        flViewPhoto = (FrameLayout) findViewById(IdRes.fl_view_photo);
        vViewPhotoDelete = findViewById(IdRes.v_view_photo_delete);
        vViewDeterMine = findViewById(IdRes.v_view_determine);
        flViewPhotoLa = (LinearLayout) findViewById(IdRes.ll_view_photo);
        vViewRePhoto = findViewById(IdRes.v_view_rephoto);
        vViewNext = findViewById(IdRes.v_view_next);

        flSTA = (FrameLayout) findViewById(IdRes.fl_sta);
        ivSTAClose = (ImageView) findViewById(IdRes.iv_sta_close);
        tvSTAOpenAP = (TextView) findViewById(IdRes.tv_sta_open_ap);
        tvSTAReconnect = (TextView) findViewById(IdRes.tv_sta_reconnect);
        flAP = (FrameLayout) findViewById(IdRes.fl_ap);
        tvAPAbandon = (TextView) findViewById(IdRes.tv_ap_abandon);
        tvAPReconnect = (TextView) findViewById(IdRes.tv_ap_reconnect);

        flAPSecond = (FrameLayout) findViewById(IdRes.fl_ap_second);
        ivAPSecondClose = (ImageView) findViewById(IdRes.iv_ap_second_close);
        ivAPSecond = (ImageView) findViewById(IdRes.iv_ap_second);
        tvAPSecondName = (TextView) findViewById(IdRes.tv_ap_second_name);
        llAPSecondDeterMine = (LinearLayout) findViewById(IdRes.ll_ap_second_determine);
        // The example image for the second AP guide is loaded once here, not each time
        // setReConnectWithAPSecond shows that panel.
        GlideUtil.loadSimple(mContext, ivAPSecond, DrawableRes.ap_second_example);


        llNodevice = (LinearLayout) findViewById(IdRes.ll_no_device);
        tvNoDeviceConfirm = (TextView) findViewById(IdRes.tv_no_device_confirm);

        llAuthorization = (LinearLayout) findViewById(IdRes.ll_authorization);
        tvAuthorizationRetry = (TextView) findViewById(IdRes.tv_authorization_retry);
        tvAuthorizationQuit = (TextView) findViewById(IdRes.tv_authorization_quit);


        //默认是相机界面
        setEquipmentPhotoDispaly(true);

    }

    /**
     * Description:是否显示相机界面
     *
     * @param isCameraDisplay 是否显示相机界面
     */
    public void setEquipmentPhotoDispaly(boolean isCameraDisplay) {
        // Only the camera frame is toggled; the status panels keep their own visibility.
        if (isCameraDisplay) {
            fl.setVisibility(View.VISIBLE);
        } else {
            fl.setVisibility(View.GONE);
        }
    }

    /**
     * Discription: 是否无设备切换
     */
    public void setNoDevice(final OnNoDeviceConfirmClickListener onConfirmClickListener) {
        // Shows the no-device panel with the shoot button hidden. The confirm handler calls
        // onConfirmClickListener directly, so a non-null listener is needed before the button is
        // tapped.
        hideAllViews();
        llNodevice.setVisibility(VISIBLE);
        tvNoDeviceConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClickListener.onConfirm();
            }
        });
    }

    public interface OnNoDeviceConfirmClickListener {
        void onConfirm();
    }

    /**
     * Description:设置拍摄的 回调
     *
     * @param onClickListener 拍摄的监听回调
     */
    public void setShootClickListerner(
            OnClickListener onClickListener) {
        // Only wires the handler; whether a tap reaches it depends on the enabled flag, which
        // among the methods here only setShootStep sets to true.
        tvShoot.setOnClickListener(onClickListener);
    }

    /**
     * Boot-up, reconnect and the llBlue tip differ only in the panel they reveal; in all three the
     * shoot button stays visible but disabled.
     */
    public void setBootUp() {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        llBootUp.setVisibility(VISIBLE);
    }

    public void setReconnect() {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        llReconnect.setVisibility(VISIBLE);
    }

    public void setBlueTip() {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        llBlue.setVisibility(VISIBLE);
    }

    /**
     * Description:显示
     *
     * @param progress 设置进度
     */
    public void setShootStep(int progress) {
        hideAllViews();
        tvShoot.setVisibility(VISIBLE);
        tvShoot.setEnabled(true);
        llShootStep.setVisibility(VISIBLE);
        // progress 1 to 5 picks the matching icon and tip. For example, setShootStep(3) loads
        // shoot_step_icon_3 and shows shoot_step_tip_3.
        switch (progress) {
            case 1:
                GlideUtil.loadSimple(mContext, ivShootStep, DrawableRes.shoot_step_icon_1);
                tvShootStep.setText(mContext.getString(StringRes.shoot_step_tip_1));
                break;
            case 2:
                GlideUtil.loadSimple(mContext, ivShootStep, DrawableRes.shoot_step_icon_2);
                tvShootStep.setText(mContext.getString(StringRes.shoot_step_tip_2));
                break;
            case 3:
                GlideUtil.loadSimple(mContext, ivShootStep, DrawableRes.shoot_step_icon_3);
                tvShootStep.setText(mContext.getString(StringRes.shoot_step_tip_3));
                break;
            case 4:
                GlideUtil.loadSimple(mContext, ivShootStep, DrawableRes.shoot_step_icon_4);
                tvShootStep.setText(mContext.getString(StringRes.shoot_step_tip_4));
                break;
            case 5:
                GlideUtil.loadSimple(mContext, ivShootStep, DrawableRes.shoot_step_icon_5);
                tvShootStep.setText(mContext.getString(StringRes.shoot_step_tip_5));
                break;
            default:
                // Any other value clears the tip text but leaves the icon last loaded into
                // ivShootStep.
                tvShootStep.setText("");
                break;
        }
    }

    /**
     * Description:拍摄中的动画显示
     */
    public void setShooting() {
        // Same layout as a shoot step, but the button is disabled so it delivers no further clicks
        // while llShooting is shown.
        hideAllViews();
        tvShoot.setVisibility(VISIBLE);
        tvShoot.setEnabled(false);
        llShooting.setVisibility(VISIBLE);
    }

    public boolean getIsShowView() {
        return isShowView;
    }


    /**
     * Four buttons map onto two callbacks: delete and re-photo both call onDelete, while determine
     * and next both call onDeterMine. Each handler reads the stored paths when it is clicked, so
     * it passes the pair from the latest setViewPhotos call. Calling this again replaces all four
     * handlers.
     */
    public void setViewPhotoListener(final ShowViewPhotoListener showViewPhotoListener) {
        vViewPhotoDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showViewPhotoListener != null) {
                    showViewPhotoListener.onDelete(muscleStandard, musclePolarized);
                }
            }
        });

        vViewDeterMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showViewPhotoListener != null) {
                    showViewPhotoListener.onDeterMine(muscleStandard, musclePolarized);
                }
            }
        });

        vViewRePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showViewPhotoListener != null) {
                    showViewPhotoListener.onDelete(muscleStandard, musclePolarized);
                }
            }
        });

        vViewNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showViewPhotoListener != null) {
                    showViewPhotoListener.onDeterMine(muscleStandard, musclePolarized);
                }
            }
        });
    }

    /**
     * Description:初始化相机Layout
     */
    public void setComparePhotoLayout(ComparePhotoLayout comparePhtotLayout) {
        // Stored only; nothing is shown until setViewPhotos, and hideAllViews hides this layout
        // along with its own panels.
        this.comparePhtotLayout = comparePhtotLayout;
    }

    /**
     * Description:显示
     *
     * @param pathStandard  标准图路径
     * @param pathPolarized 偏光图路径
     */
    public void setViewPhotos(String pathStandard, String pathPolarized) {
        // The shoot button stays hidden in this state. The paths are stored before the compare
        // layout is updated, so the listener callbacks and the toggle methods use the same pair
        // that is being displayed.
        hideAllViews();
        flViewPhotoLa.setVisibility(VISIBLE);
        muscleStandard = pathStandard;
        musclePolarized = pathPolarized;
        isShowView = true;
        if (comparePhtotLayout != null) {
            comparePhtotLayout.setViewPhotos(pathStandard, pathPolarized);
            comparePhtotLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Description:显示偏光图
     */
    public void setViewPhotoMusclePolarizede() {
        // Does nothing until setComparePhotoLayout has been called, and it forwards the stored
        // polarized path, which may be null.
        if (comparePhtotLayout != null) {
            comparePhtotLayout.setViewPhotoMusclePolarizede(musclePolarized);
        }
    }

    /**
     * Description:显示标准图
     */
    public void setViewPhotoMuscleStandard() {
        if (comparePhtotLayout != null) {
            comparePhtotLayout.setViewPhotoMuscleStandard(muscleStandard);
        }
    }

    /**
     * Both callbacks receive the standard path first and the polarized path second.
     */
    public interface ShowViewPhotoListener {
        void onDeterMine(String pathStandard, String pathPolarized);

        void onDelete(String pathStandard, String pathPolarized);
    }

    /**
     * Description: 设置黑屏布局
     *
     * @param imagePath 图片路径
     */
    public void setShootBlack(String imagePath) {
        // Shows the black-screen panel with the shoot button hidden, then loads the image at
        // imagePath into the rounded view through GlideUtil.
        hideAllViews();
        llShootBlack.setVisibility(VISIBLE);
        GlideUtil.loadSimple(mContext, rivShootBlack, imagePath);
    }

    /**
     * Description: 设置黑屏布局的回调
     */
    public void setShootBlackListener(final ShootBlackListener blackListener) {
        // Calling this again replaces both handlers, because each view keeps only one click
        // listener.
        tvShootBlackRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blackListener != null) {
                    blackListener.onBlackRetry();
                }
            }
        });
        ivShootBlackClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blackListener != null) {
                    blackListener.onBlackClose();
                }
            }
        });
    }

    /**
     * Description: 重试
     */
    public void setRetryOpenClickListerner(final OnClickListener listener) {
        // This method and setQuitTestClickListener both call hideAllViews and show the same
        // authorization panel, so calling them one after the other leaves the panel up with both
        // buttons wired. A tap hides the panel before invoking the listener, which must be
        // non-null.
        hideAllViews();
        llAuthorization.setVisibility(VISIBLE);
        tvAuthorizationRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llAuthorization.setVisibility(GONE);
                listener.onClick(v);
            }
        });
    }

    /**
     * Description: 退出测试
     */
    public void setQuitTestClickListener(final OnClickListener listener) {
        hideAllViews();
        llAuthorization.setVisibility(VISIBLE);
        tvAuthorizationQuit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llAuthorization.setVisibility(GONE);
                listener.onClick(v);
            }
        });
    }

    public interface ShootBlackListener {
        void onBlackRetry();

        void onBlackClose();
    }

    /**
     * The shoot button stays visible but disabled behind this panel. Each button forwards to the
     * matching callback only when a listener was given.
     */
    public void setReConnectWithSTA(final ReConnectWithSTAListener reConnectWithSTA) {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        flSTA.setVisibility(VISIBLE);
        ivSTAClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithSTA != null) {
                    reConnectWithSTA.onClose();
                }
            }
        });

        // The tracking call runs before the null check, so the tap is recorded even without a
        // listener.
        tvSTAOpenAP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                //埋点：开启热点
                TestTrackerUtil.trackOperation(getContext(), 100);

                if (reConnectWithSTA != null) {
                    reConnectWithSTA.onOpenAP();
                }
            }
        });

        tvSTAReconnect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithSTA != null) {
                    reConnectWithSTA.onReconnect();
                }
            }
        });
        // This is set last because hideAllViews above resets isCanBack to true; getIsCanBack
        // reports false until the next state method runs.
        isCanBack = false;
    }

    public void setReConnectWithAPFirst(
            final ReConnectWithAPFirstListener reConnectWithAPFirstListener) {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        flAP.setVisibility(VISIBLE);

        tvAPAbandon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithAPFirstListener != null) {
                    reConnectWithAPFirstListener.onAbandon();
                }
            }
        });

        tvAPReconnect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithAPFirstListener != null) {
                    reConnectWithAPFirstListener.onReconnect();
                }
            }
        });

        // Set after hideAllViews for the same reason as in setReConnectWithSTA.
        isCanBack = false;
    }

    public void setReConnectWithAPSecond(final String apName,
                                         final ReConnectWithAPSecondListener reConnectWithAPListener) {
        hideAllViews();
        tvShoot.setEnabled(false);
        tvShoot.setVisibility(VISIBLE);
        flAPSecond.setVisibility(VISIBLE);

        ivAPSecondClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithAPListener != null) {
                    reConnectWithAPListener.onClose();
                }
            }
        });

        // The determine row is enabled each time this panel is shown, so it is tappable whatever
        // its earlier enabled state was.
        llAPSecondDeterMine.setEnabled(true);
        tvAPSecondName.setText(apName);
        llAPSecondDeterMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reConnectWithAPListener != null) {
                    reConnectWithAPListener.onDetermine();
                }
            }
        });

        isCanBack = false;
    }


    /**
     * Returns false only while one of the three reconnect panels is the latest state shown; init
     * and every other state method leave it true.
     */
    public boolean getIsCanBack() {
        return isCanBack;
    }

    /**
     * One callback for each button of the flSTA panel: close, open AP and reconnect.
     */
    public interface ReConnectWithSTAListener {
        void onClose();

        void onOpenAP();

        void onReconnect();
    }

    /**
     * Reconnect and abandon map to the two buttons of the flAP panel.
     */
    public interface ReConnectWithAPFirstListener {
        void onReconnect();

        void onAbandon();
    }

    /**
     * Close and determine map to the close icon and the determine row of the flAPSecond panel.
     */
    public interface ReConnectWithAPSecondListener {
        void onClose();

        void onDetermine();
    }

    /**
     * 倒计时
     */
    interface Time {
        /**
         * Receives the remaining time in milliseconds; onFinish is the closing call.
         */
        void onTime(long millisUntilFinished);

        void onFinish();
    }

}
