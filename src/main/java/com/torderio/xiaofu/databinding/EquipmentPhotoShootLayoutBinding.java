/*
 * Binds the views of one inflated screen layout to typed, final fields, so callers can reach each
 * child without doing their own lookups. Either inflate overload loads the layout and passes its
 * root to bind. Bind looks up 36 child views by resource id in a fixed order and hands them, with
 * the root, to the private constructor. It fails on the first child it cannot find, so a
 * successful instance holds a non-null reference in every field. Instances share no state; each
 * binding only points into the view tree it was built from.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torderio.xiaofu.AppResources;

public final class EquipmentPhotoShootLayoutBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. It is typed as FrameLayout because bind casts the root to
     * that class before construction, and getRoot returns this same reference.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field below, this is set once from bind's lookup of the matching resource
     * id and never reassigned. It references the live view in the tree, so changes made through it
     * show on that view.
     */
    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final LinearLayout btnRePhoto;

    @NonNull
    public final TextView authorizationQuitTv;

    @NonNull
    public final TextView authorizationRetryTv;

    @NonNull
    public final TextView noDeviceConfirmTv;

    @NonNull
    public final LinearLayout noDeviceLl;

    @NonNull
    public final LinearLayout shootAuthorizationLl;

    @NonNull
    public final ImageView shootBlackCloseIv;

    @NonNull
    public final LinearLayout shootBlackLl;

    @NonNull
    public final TextView shootBlackRetryTv;

    /**
     * Typed with the RoundedImageView class from the roundedimageview library; the lookup for this
     * id in bind fails with a cast error if the layout uses an unrelated class.
     */
    @NonNull
    public final RoundedImageView shootBlackRiv;

    @NonNull
    public final LinearLayout shootBlueLl;

    @NonNull
    public final LinearLayout shootBootupLl;

    @NonNull
    public final FrameLayout shootFl;

    @NonNull
    public final LinearLayout shootReconnectLl;

    @NonNull
    public final TextView shootReconnectWithApAbandonTv;

    @NonNull
    public final FrameLayout shootReconnectWithApFl;

    @NonNull
    public final TextView shootReconnectWithApReconnectTv;

    @NonNull
    public final ImageView shootReconnectWithApSecondCloseIv;

    @NonNull
    public final LinearLayout shootReconnectWithApSecondDetermineLl;

    @NonNull
    public final FrameLayout shootReconnectWithApSecondFl;

    @NonNull
    public final ImageView shootReconnectWithApSecondIv;

    @NonNull
    public final TextView shootReconnectWithApSecondNameTv;

    @NonNull
    public final ImageView shootReconnectWithStaCloseIv;

    @NonNull
    public final FrameLayout shootReconnectWithStaFl;

    @NonNull
    public final TextView shootReconnectWithStaOpenApTv;

    @NonNull
    public final TextView shootReconnectWithStaReconnectTv;

    @NonNull
    public final ImageView shootStepIv;

    @NonNull
    public final LinearLayout shootStepLl;

    @NonNull
    public final TextView shootStepTv;

    @NonNull
    public final TextView shootTv;

    @NonNull
    public final LinearLayout shootingLl;

    /**
     * These two are typed only as View, so any view class under their ids is accepted, and callers
     * get no widget-specific methods without a cast.
     */
    @NonNull
    public final View viewPhotoDeleteV;

    @NonNull
    public final View viewPhotoDetermineV;

    @NonNull
    public final FrameLayout viewPhotoFl;

    @NonNull
    public final LinearLayout viewPhotoFlLa;

    /**
     * Private, so bind is the only way to create an instance. Many parameters share a type
     * (LinearLayout, TextView, ImageView or FrameLayout), so swapping two of them in bind's call
     * still compiles but wires a field to the wrong view. The argument order in that call must
     * follow this list exactly.
     */
    private EquipmentPhotoShootLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnNext,
            @NonNull LinearLayout btnRePhoto, @NonNull TextView authorizationQuitTv,
            @NonNull TextView authorizationRetryTv, @NonNull TextView noDeviceConfirmTv,
            @NonNull LinearLayout noDeviceLl, @NonNull LinearLayout shootAuthorizationLl,
            @NonNull ImageView shootBlackCloseIv, @NonNull LinearLayout shootBlackLl,
            @NonNull TextView shootBlackRetryTv, @NonNull RoundedImageView shootBlackRiv,
            @NonNull LinearLayout shootBlueLl, @NonNull LinearLayout shootBootupLl,
            @NonNull FrameLayout shootFl, @NonNull LinearLayout shootReconnectLl,
            @NonNull TextView shootReconnectWithApAbandonTv, @NonNull FrameLayout shootReconnectWithApFl,
            @NonNull TextView shootReconnectWithApReconnectTv,
            @NonNull ImageView shootReconnectWithApSecondCloseIv,
            @NonNull LinearLayout shootReconnectWithApSecondDetermineLl,
            @NonNull FrameLayout shootReconnectWithApSecondFl,
            @NonNull ImageView shootReconnectWithApSecondIv,
            @NonNull TextView shootReconnectWithApSecondNameTv,
            @NonNull ImageView shootReconnectWithStaCloseIv,
            @NonNull FrameLayout shootReconnectWithStaFl,
            @NonNull TextView shootReconnectWithStaOpenApTv,
            @NonNull TextView shootReconnectWithStaReconnectTv, @NonNull ImageView shootStepIv,
            @NonNull LinearLayout shootStepLl, @NonNull TextView shootStepTv,
            @NonNull TextView shootTv, @NonNull LinearLayout shootingLl,
            @NonNull View viewPhotoDeleteV, @NonNull View viewPhotoDetermineV,
            @NonNull FrameLayout viewPhotoFl, @NonNull LinearLayout viewPhotoFlLa) {
        // Plain reference stores with no checks; the non-null guarantee comes entirely from bind
        // having tested each lookup before calling here.
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnRePhoto = btnRePhoto;
        this.authorizationQuitTv = authorizationQuitTv;
        this.authorizationRetryTv = authorizationRetryTv;
        this.noDeviceConfirmTv = noDeviceConfirmTv;
        this.noDeviceLl = noDeviceLl;
        this.shootAuthorizationLl = shootAuthorizationLl;
        this.shootBlackCloseIv = shootBlackCloseIv;
        this.shootBlackLl = shootBlackLl;
        this.shootBlackRetryTv = shootBlackRetryTv;
        this.shootBlackRiv = shootBlackRiv;
        this.shootBlueLl = shootBlueLl;
        this.shootBootupLl = shootBootupLl;
        this.shootFl = shootFl;
        this.shootReconnectLl = shootReconnectLl;
        this.shootReconnectWithApAbandonTv = shootReconnectWithApAbandonTv;
        this.shootReconnectWithApFl = shootReconnectWithApFl;
        this.shootReconnectWithApReconnectTv = shootReconnectWithApReconnectTv;
        this.shootReconnectWithApSecondCloseIv = shootReconnectWithApSecondCloseIv;
        this.shootReconnectWithApSecondDetermineLl = shootReconnectWithApSecondDetermineLl;
        this.shootReconnectWithApSecondFl = shootReconnectWithApSecondFl;
        this.shootReconnectWithApSecondIv = shootReconnectWithApSecondIv;
        this.shootReconnectWithApSecondNameTv = shootReconnectWithApSecondNameTv;
        this.shootReconnectWithStaCloseIv = shootReconnectWithStaCloseIv;
        this.shootReconnectWithStaFl = shootReconnectWithStaFl;
        this.shootReconnectWithStaOpenApTv = shootReconnectWithStaOpenApTv;
        this.shootReconnectWithStaReconnectTv = shootReconnectWithStaReconnectTv;
        this.shootStepIv = shootStepIv;
        this.shootStepLl = shootStepLl;
        this.shootStepTv = shootStepTv;
        this.shootTv = shootTv;
        this.shootingLl = shootingLl;
        this.viewPhotoDeleteV = viewPhotoDeleteV;
        this.viewPhotoDetermineV = viewPhotoDetermineV;
        this.viewPhotoFl = viewPhotoFl;
        this.viewPhotoFlLa = viewPhotoFlLa;
    }

    /**
     * Returns the root that was handed to bind. A caller attaches this view to a window or parent
     * whenever inflate was not asked to attach it.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the root is inflated without layout params
     * generated from a parent; whatever later adds it decides those params.
     */
    @NonNull
    public static EquipmentPhotoShootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the caller must supply parent, because addView is called on it
     * directly.
     */
    @NonNull
    public static EquipmentPhotoShootLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here: with true, LayoutInflater.inflate returns the
        // parent rather than the new layout root, and bind needs the root itself. Passing parent
        // still lets the inflater build the root's layout params from it.
        View root = inflater.inflate(AppResources.LayoutRes.equipment_photo_shoot_layout, parent, false);
        if (attachToParent) {
            // Adding after inflation gives the same attached result as inflating with attach set,
            // while keeping a reference to the new root for bind.
            parent.addView(root);
        }
        // Bind runs after addView, so if it throws for a missing child while attachToParent is
        // true, the root has already been added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view whose tree holds all 36 ids; it inflates nothing itself.
     * Each lookup is typed by the variable it is assigned to, through the generic return of
     * ViewBindings.findChildViewById. A view found under the right id but of another class
     * therefore throws ClassCastException at that assignment instead of taking the missing-view
     * path.
     */
    @NonNull
    public static EquipmentPhotoShootLayoutBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it with
        // break, while the success path leaves by returning from inside. id is written before
        // every lookup, so on break it still holds the id that failed. For example, if btn_next is
        // found but btn_re_photo is not, id equals AppResources.IdRes.btn_re_photo when control
        // reaches the throw.
        missingId: {
            id = AppResources.IdRes.btn_next;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id, which is the only condition each following check tests.
            LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = AppResources.IdRes.btn_re_photo;
            LinearLayout btnRePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnRePhoto == null) {
                break missingId;
            }

            // Lookups run in the order written. When several children are missing, only the first
            // in this sequence is reported, regardless of where those views sit in the layout.
            id = AppResources.IdRes.equipment_photo_shoot_layout_authorization_quit_tv;
            TextView authorizationQuitTv = ViewBindings.findChildViewById(rootView, id);
            if (authorizationQuitTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_authorization_retry_tv;
            TextView authorizationRetryTv = ViewBindings.findChildViewById(rootView, id);
            if (authorizationRetryTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_no_device_confirm_tv;
            TextView noDeviceConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceConfirmTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_no_device_ll;
            LinearLayout noDeviceLl = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_authorization_ll;
            LinearLayout shootAuthorizationLl = ViewBindings.findChildViewById(rootView, id);
            if (shootAuthorizationLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_black_close_iv;
            ImageView shootBlackCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (shootBlackCloseIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_black_ll;
            LinearLayout shootBlackLl = ViewBindings.findChildViewById(rootView, id);
            if (shootBlackLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_black_retry_tv;
            TextView shootBlackRetryTv = ViewBindings.findChildViewById(rootView, id);
            if (shootBlackRetryTv == null) {
                break missingId;
            }

            // The layout must declare this id with the RoundedImageView class or a subclass. A
            // plain ImageView under the same id passes the null check but fails the cast at this
            // assignment.
            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_black_riv;
            RoundedImageView shootBlackRiv = ViewBindings.findChildViewById(rootView, id);
            if (shootBlackRiv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_blue_ll;
            LinearLayout shootBlueLl = ViewBindings.findChildViewById(rootView, id);
            if (shootBlueLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_bootup_ll;
            LinearLayout shootBootupLl = ViewBindings.findChildViewById(rootView, id);
            if (shootBootupLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_fl;
            FrameLayout shootFl = ViewBindings.findChildViewById(rootView, id);
            if (shootFl == null) {
                break missingId;
            }

            // From here on, each later lookup runs only if every earlier one succeeded, so a
            // missing view here skips all remaining checks.
            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_ll;
            LinearLayout shootReconnectLl = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_abandon_tv;
            TextView shootReconnectWithApAbandonTv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApAbandonTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_fl;
            FrameLayout shootReconnectWithApFl = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApFl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_recoonect_tv;
            TextView shootReconnectWithApReconnectTv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApReconnectTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_second_close_iv;
            ImageView shootReconnectWithApSecondCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApSecondCloseIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_second_determine_ll;
            LinearLayout shootReconnectWithApSecondDetermineLl = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApSecondDetermineLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_second_fl;
            FrameLayout shootReconnectWithApSecondFl = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApSecondFl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_second_iv;
            ImageView shootReconnectWithApSecondIv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApSecondIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_ap_second_name_tv;
            TextView shootReconnectWithApSecondNameTv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithApSecondNameTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_sta_close_iv;
            ImageView shootReconnectWithStaCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithStaCloseIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_sta_fl;
            FrameLayout shootReconnectWithStaFl = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithStaFl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_sta_open_ap_tv;
            TextView shootReconnectWithStaOpenApTv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithStaOpenApTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_reconnect_with_sta_recoonect_tv;
            TextView shootReconnectWithStaReconnectTv = ViewBindings.findChildViewById(rootView, id);
            if (shootReconnectWithStaReconnectTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_step_iv;
            ImageView shootStepIv = ViewBindings.findChildViewById(rootView, id);
            if (shootStepIv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_step_ll;
            LinearLayout shootStepLl = ViewBindings.findChildViewById(rootView, id);
            if (shootStepLl == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_step_tv;
            TextView shootStepTv = ViewBindings.findChildViewById(rootView, id);
            if (shootStepTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shoot_tv;
            TextView shootTv = ViewBindings.findChildViewById(rootView, id);
            if (shootTv == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_shooting_ll;
            LinearLayout shootingLl = ViewBindings.findChildViewById(rootView, id);
            if (shootingLl == null) {
                break missingId;
            }

            // Declared as plain View, so this check and the next accept any view class under their
            // ids and can fail only when the view is absent.
            id = AppResources.IdRes.equipment_photo_shoot_layout_view_photo_delete_v;
            View viewPhotoDeleteV = ViewBindings.findChildViewById(rootView, id);
            if (viewPhotoDeleteV == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_view_photo_determine_v;
            View viewPhotoDetermineV = ViewBindings.findChildViewById(rootView, id);
            if (viewPhotoDetermineV == null) {
                break missingId;
            }

            id = AppResources.IdRes.equipment_photo_shoot_layout_view_photo_fl;
            FrameLayout viewPhotoFl = ViewBindings.findChildViewById(rootView, id);
            if (viewPhotoFl == null) {
                break missingId;
            }

            // Last lookup. Only when this succeeds have all 36 children been found, letting the
            // block reach the return below.
            id = AppResources.IdRes.equipment_photo_shoot_layout_view_photo_fl_la;
            LinearLayout viewPhotoFlLa = ViewBindings.findChildViewById(rootView, id);
            if (viewPhotoFlLa == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after every child lookup has succeeded. A
            // root of another class therefore throws ClassCastException rather than the
            // missing-view error, and only when no child is missing.
            return new EquipmentPhotoShootLayoutBinding((FrameLayout) rootView, btnNext, btnRePhoto,
                    authorizationQuitTv, authorizationRetryTv, noDeviceConfirmTv, noDeviceLl,
                    shootAuthorizationLl, shootBlackCloseIv, shootBlackLl, shootBlackRetryTv,
                    shootBlackRiv, shootBlueLl, shootBootupLl, shootFl, shootReconnectLl,
                    shootReconnectWithApAbandonTv, shootReconnectWithApFl,
                    shootReconnectWithApReconnectTv, shootReconnectWithApSecondCloseIv,
                    shootReconnectWithApSecondDetermineLl, shootReconnectWithApSecondFl,
                    shootReconnectWithApSecondIv, shootReconnectWithApSecondNameTv,
                    shootReconnectWithStaCloseIv, shootReconnectWithStaFl,
                    shootReconnectWithStaOpenApTv, shootReconnectWithStaReconnectTv, shootStepIv,
                    shootStepLl, shootStepTv, shootTv, shootingLl, viewPhotoDeleteV,
                    viewPhotoDetermineV, viewPhotoFl, viewPhotoFlLa);
        }
        // Reached only by a break, with id holding the first missing id. getResourceName turns it
        // into the package:type/entry form, for example one ending in id/btn_re_photo, so the
        // message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly filled binding. The exception is a NullPointerException whose message
        // is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
