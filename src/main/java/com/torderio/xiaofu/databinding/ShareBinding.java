/*
 * Collects the share layout's RelativeLayout root and six of its child views into typed fields: a
 * ShareFlowLayout, a head image, a share background image, a head-info row, a content block and a
 * description text. bind checks the six ids in the order fl_layout, iv_head, iv_share_bg,
 * ll_head_info, rl_content, tv_share_des. It throws a NullPointerException naming the first one it
 * cannot find. inflate builds the layout and then calls bind, so a returned binding has every
 * field set.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.view.ShareFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShareBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final LinearLayout headInfoLayout;
    @NonNull
    public final ImageView shareBgImage;
    @NonNull
    public final TextView shareDescText;
    @NonNull
    public final ShareFlowLayout shareFlowLayout;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Parameter order follows bind's lookups, not the field declarations. ivHead and ivShareBg
     * share a type, so passing them in swapped order would still compile.
     */
    private ShareBinding(@NonNull RelativeLayout rootView, @NonNull ShareFlowLayout flLayout,
            @NonNull ImageView ivHead, @NonNull ImageView ivShareBg,
            @NonNull LinearLayout llHeadInfo, @NonNull RelativeLayout rlContent,
            @NonNull TextView tvShareDes) {
        this.rootView = rootView;
        this.shareFlowLayout = flLayout;
        this.headImage = ivHead;
        this.shareBgImage = ivShareBg;
        this.headInfoLayout = llHeadInfo;
        this.contentLayout = rlContent;
        this.shareDescText = tvShareDes;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ShareBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so breaking out of this labeled block lands on
        // the error path with the missing view's id. For example, if fl_layout through iv_share_bg
        // are found but ll_head_info is not, the message names ll_head_info, and rl_content and
        // tv_share_des are never looked up.
        missingId: {
            id = AppResources.IdRes.fl_layout;
            ShareFlowLayout shareFlowLayout = (ShareFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareFlowLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.iv_head;
            ImageView headImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }
            id = AppResources.IdRes.iv_share_bg;
            ImageView shareBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareBgImage == null) {
                break missingId;
            }
            id = AppResources.IdRes.ll_head_info;
            LinearLayout headInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headInfoLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.rl_content;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = AppResources.IdRes.tv_share_des;
            TextView shareDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareDescText == null) {
                break missingId;
            }
            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new ShareBinding((RelativeLayout) rootView, shareFlowLayout, headImage, shareBgImage,
                    headInfoLayout, contentLayout, shareDescText);
        }
        // getResourceName maps the numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root, which bind needs, while
        // parent still supplies layout params. addView is called on parent afterwards, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
