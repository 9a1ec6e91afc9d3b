/*
 * Binds a settings screen whose root is a FrameLayout and exposes its nineteen required child
 * views as typed final fields. inflate and inflateWithParent inflate the layout and then call
 * bind, which callers may also use directly on an existing view tree. bind checks the children one
 * at a time in a fixed order, each check nested inside the previous success, and constructs the
 * binding only when all nineteen are present. Each nested else records the id of the lookup that
 * failed. That id is turned into a resource name for the exception message, so a mismatch between
 * this class and the layout fails at bind time rather than at first use of a field.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

/**
 * Holds nineteen child views plus the root. Because the constructor is private and is only called
 * after every null check passes, every field of a returned instance is non-null. The class keeps
 * no other state, so widget values such as checked states live only in the views themselves.
 */
public final class CameraSettingsBinding implements ViewBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final Button btnSelectPic;
    @NonNull
    public final ImageView btnTakePicture;
    /**
     * btnTakePictureAuto is a TextView, while btnTakePicture and btnTurnCamera are ImageViews.
     * bind casts each found view to exactly these field types, so changing a widget's class in the
     * layout requires the matching field and cast here to change too, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView btnTakePictureAuto;
    @NonNull
    public final ImageView btnTurnCamera;
    @NonNull
    public final CheckBox detectorBoardCheck;
    @NonNull
    public final TextView detectorTxt;
    @NonNull
    public final FrameLayout flCameraGlSurfaceContainer;
    @NonNull
    public final ImageView headerBg;
    @NonNull
    public final ImageView imageVoice;
    @NonNull
    public final ImageView ivCaremaSwitch;
    @NonNull
    public final TextView lightTxt;
    @NonNull
    public final LinearLayout llVoiceGuide;
    @NonNull
    public final TextView logTxt;
    @NonNull
    public final CheckBox showBoardCheck;
    @NonNull
    public final CheckBox showFaceCheck;
    @NonNull
    public final Switch swBtn;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final TextView tvRightDes;
    /**
     * Kept private and exposed through getRoot, so callers reach the root without being able to
     * confuse it with the named children.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All arguments are positional and many share a type, such as the six ImageViews, so swapping
     * two of them in the call from bind would still compile but bind the wrong views. The order
     * here must match that call.
     */
    private CameraSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn, @NonNull Button btnSelectPic, @NonNull ImageView btnTakePicture, @NonNull TextView btnTakePictureAuto, @NonNull ImageView btnTurnCamera, @NonNull CheckBox detectorBoardCheck, @NonNull TextView detectorTxt, @NonNull FrameLayout flCameraGlSurfaceContainer, @NonNull ImageView headerBg, @NonNull ImageView imageVoice, @NonNull ImageView ivCaremaSwitch, @NonNull TextView lightTxt, @NonNull LinearLayout llVoiceGuide, @NonNull TextView logTxt, @NonNull CheckBox showBoardCheck, @NonNull CheckBox showFaceCheck, @NonNull Switch swBtn, @NonNull RelativeLayout topBar, @NonNull TextView tvRightDes) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.btnSelectPic = btnSelectPic;
        this.btnTakePicture = btnTakePicture;
        this.btnTakePictureAuto = btnTakePictureAuto;
        this.btnTurnCamera = btnTurnCamera;
        this.detectorBoardCheck = detectorBoardCheck;
        this.detectorTxt = detectorTxt;
        this.flCameraGlSurfaceContainer = flCameraGlSurfaceContainer;
        this.headerBg = headerBg;
        this.imageVoice = imageVoice;
        this.ivCaremaSwitch = ivCaremaSwitch;
        this.lightTxt = lightTxt;
        this.llVoiceGuide = llVoiceGuide;
        this.logTxt = logTxt;
        this.showBoardCheck = showBoardCheck;
        this.showFaceCheck = showFaceCheck;
        this.swBtn = swBtn;
        this.topBar = topBar;
        this.tvRightDes = tvRightDes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns FrameLayout instead of the View that ViewBinding declares, so callers can use
        // FrameLayout methods on the root without a cast.
        return this.rootView;
    }

    @NonNull
    public static CameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to derive layout params from and the root
        // stays detached. The caller must add getRoot() to a container itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CameraSettingsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false in this call. The parent only lends its layout params, and
        // attaching is done explicitly below. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(AppResources.LayoutRes.camera_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach. The lookups only search inside root, so they behave
        // the same whether or not root has been added to parent.
        return bind(root);
    }

    @NonNull
    public static CameraSettingsBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself. Each lookup runs only when the one before it succeeded, so when several views
        // are missing only the first one in this order is reported.
        int id = AppResources.IdRes.back_btn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            int id2 = AppResources.IdRes.btn_select_pic;
            Button btnSelectPic = (Button) ViewBindings.findChildViewById(rootView, id2);
            if (btnSelectPic != null) {
                int id3 = AppResources.IdRes.btn_take_picture;
                ImageView btnTakePicture = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (btnTakePicture != null) {
                    int id4 = AppResources.IdRes.btn_take_picture_auto;
                    TextView btnTakePictureAuto = (TextView) ViewBindings.findChildViewById(rootView, id4);
                    if (btnTakePictureAuto != null) {
                        int id5 = AppResources.IdRes.btn_turn_camera;
                        ImageView btnTurnCamera = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (btnTurnCamera != null) {
                            int id6 = AppResources.IdRes.detector_board_check;
                            CheckBox detectorBoardCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id6);
                            if (detectorBoardCheck != null) {
                                int id7 = AppResources.IdRes.detector_txt;
                                TextView detectorTxt = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (detectorTxt != null) {
                                    int id8 = AppResources.IdRes.fl_camera_gl_surface_container;
                                    // The surface container is a FrameLayout. A view with this id
                                    // but another class would fail this cast, not the null check.
                                    FrameLayout flCameraGlSurfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (flCameraGlSurfaceContainer != null) {
                                        int id9 = AppResources.IdRes.header_bg;
                                        ImageView headerBg = (ImageView) ViewBindings.findChildViewById(rootView, id9);
                                        if (headerBg != null) {
                                            int id10 = AppResources.IdRes.image_voice;
                                            ImageView imageVoice = (ImageView) ViewBindings.findChildViewById(rootView, id10);
                                            if (imageVoice != null) {
                                                int id11 = AppResources.IdRes.iv_carema_switch;
                                                ImageView ivCaremaSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id11);
                                                if (ivCaremaSwitch != null) {
                                                    int id12 = AppResources.IdRes.light_txt;
                                                    TextView lightTxt = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (lightTxt != null) {
                                                        int id13 = AppResources.IdRes.ll_voice_guide;
                                                        LinearLayout llVoiceGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id13);
                                                        if (llVoiceGuide != null) {
                                                            int id14 = AppResources.IdRes.log_txt;
                                                            TextView logTxt = (TextView) ViewBindings.findChildViewById(rootView, id14);
                                                            if (logTxt != null) {
                                                                int id15 = AppResources.IdRes.show_board_check;
                                                                CheckBox showBoardCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id15);
                                                                if (showBoardCheck != null) {
                                                                    int id16 = AppResources.IdRes.show_face_check;
                                                                    CheckBox showFaceCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id16);
                                                                    if (showFaceCheck != null) {
                                                                        int id17 = AppResources.IdRes.sw_btn;
                                                                        Switch swBtn = (Switch) ViewBindings.findChildViewById(rootView, id17);
                                                                        if (swBtn != null) {
                                                                            int id18 = AppResources.IdRes.top_bar;
                                                                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id18);
                                                                            if (topBar != null) {
                                                                                int id19 = AppResources.IdRes.tv_right_des;
                                                                                TextView tvRightDes = (TextView) ViewBindings.findChildViewById(rootView, id19);
                                                                                if (tvRightDes != null) {
                                                                                    // Reached only when all nineteen lookups found
                                                                                    // views. rootView must be a FrameLayout here, or
                                                                                    // this cast throws ClassCastException.
                                                                                    return new CameraSettingsBinding((FrameLayout) rootView, backBtn, btnSelectPic, btnTakePicture, btnTakePictureAuto, btnTurnCamera, detectorBoardCheck, detectorTxt, flCameraGlSurfaceContainer, headerBg, imageVoice, ivCaremaSwitch, lightTxt, llVoiceGuide, logTxt, showBoardCheck, showFaceCheck, swBtn, topBar, tvRightDes);
                                                                                }
                                                                                // Reached when the first eighteen lookups succeeded
                                                                                // and only tv_right_des is missing.
                                                                                id = id19;
                                                                            } else {
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    // Worked example: if detector_txt is missing, the seventh
                                    // lookup returns null, control lands here and sets id to id7.
                                    // The enclosing else branches are not taken, so the message
                                    // names detector_txt.
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // If back_btn itself is missing, none of these else branches run and id keeps the
                // back_btn value it was initialised with.
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // An id unknown to these Resources would make this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not an IllegalStateException, so code that guards
        // bind must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
