/*
 * Binds a scrollable sharing layout whose root is a NestedScrollView, exposing twelve child views
 * and one nested binding for an included sub-layout. inflate and inflateWithParent inflate the
 * layout and then call bind. bind checks thirteen ids in a fixed, nested order. For the included
 * layout it hands the found view to InvitePersonBinding.bind and stores the returned binding
 * instead of the raw view. When a lookup returns null, the nested else branches record that id and
 * bind throws a NullPointerException naming it. A fully built instance therefore has every field
 * set.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class ShareScoreBinding implements ViewBinding {
    @NonNull
    public final ImageView hideScoreImg;
    @NonNull
    public final LinearLayout hideScoreLlyt;
    /**
     * Unlike the other fields, this holds a binding object rather than a view. Its own child views
     * are reached through it, and its root is the view found under include_remote_share_headinfo.
     */
    @NonNull
    public final InvitePersonBinding includeRemoteShareHeadinfo;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final ImageView ivQRCodeHideScore;
    @NonNull
    public final ImageView ivQRCodeShowScore;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llDownLoad;
    @NonNull
    public final LinearLayout llQRCode;
    @NonNull
    public final LinearLayout llWeChat;
    @NonNull
    public final LinearLayout llWeChatFriend;
    @NonNull
    public final TextView tvSharedDesc;
    @NonNull
    public final TextView tvSharedTitle;
    /**
     * The root is a NestedScrollView, so bind casts rootView to that class and getRoot returns it
     * without widening to View.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Thirteen positional arguments, seven of them LinearLayouts. The order here must match the
     * call in bind, since swapping two same-typed arguments still compiles.
     */
    private ShareScoreBinding(@NonNull NestedScrollView rootView, @NonNull ImageView hideScoreImg, @NonNull LinearLayout hideScoreLlyt, @NonNull InvitePersonBinding includeRemoteShareHeadinfo, @NonNull ImageView ivContent, @NonNull ImageView ivQRCodeHideScore, @NonNull ImageView ivQRCodeShowScore, @NonNull LinearLayout llContent, @NonNull LinearLayout llDownLoad, @NonNull LinearLayout llQRCode, @NonNull LinearLayout llWeChat, @NonNull LinearLayout llWeChatFriend, @NonNull TextView tvSharedDesc, @NonNull TextView tvSharedTitle) {
        this.rootView = rootView;
        this.hideScoreImg = hideScoreImg;
        this.hideScoreLlyt = hideScoreLlyt;
        this.includeRemoteShareHeadinfo = includeRemoteShareHeadinfo;
        this.ivContent = ivContent;
        this.ivQRCodeHideScore = ivQRCodeHideScore;
        this.ivQRCodeShowScore = ivQRCodeShowScore;
        this.llContent = llContent;
        this.llDownLoad = llDownLoad;
        this.llQRCode = llQRCode;
        this.llWeChat = llWeChat;
        this.llWeChatFriend = llWeChatFriend;
        this.tvSharedDesc = tvSharedDesc;
        this.tvSharedTitle = tvSharedTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is not attached,
        // so the caller adds getRoot() wherever it is shown.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ShareScoreBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params. Attaching is done below, and parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.share_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareScoreBinding bind(@NonNull View rootView) {
        // Lookups run in this order, and each one runs only if all earlier ones succeeded. That
        // order decides which id is reported when several views are missing.
        int id = AppResources.IdRes.hide_score_img;
        ImageView hideScoreImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (hideScoreImg != null) {
            int id2 = AppResources.IdRes.hide_score_llyt;
            LinearLayout hideScoreLlyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id2);
            if (hideScoreLlyt != null) {
                int id3 = AppResources.IdRes.include_remote_share_headinfo;
                // No cast is applied here, because the view is passed on to the nested binding
                // rather than stored directly.
                View includeRemoteShareHeadinfo = ViewBindings.findChildViewById(rootView, id3);
                if (includeRemoteShareHeadinfo != null) {
                    // The nested bind runs before the remaining ten lookups. Any exception it
                    // raises escapes at this point, before iv_content and the later ids are
                    // checked.
                    InvitePersonBinding includeRemoteShareHeadinfoBinding = InvitePersonBinding.bind(includeRemoteShareHeadinfo);
                    int id4 = AppResources.IdRes.iv_content;
                    ImageView ivContent = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (ivContent != null) {
                        int id5 = AppResources.IdRes.iv_qr_code_hide_score;
                        ImageView ivQRCodeHideScore = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (ivQRCodeHideScore != null) {
                            int id6 = AppResources.IdRes.iv_qr_code_show_score;
                            ImageView ivQRCodeShowScore = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (ivQRCodeShowScore != null) {
                                int id7 = AppResources.IdRes.ll_content;
                                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id7);
                                if (llContent != null) {
                                    int id8 = AppResources.IdRes.ll_down_load;
                                    LinearLayout llDownLoad = (LinearLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (llDownLoad != null) {
                                        int id9 = AppResources.IdRes.ll_qr_code;
                                        LinearLayout llQRCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id9);
                                        if (llQRCode != null) {
                                            int id10 = AppResources.IdRes.ll_we_chat;
                                            LinearLayout llWeChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id10);
                                            if (llWeChat != null) {
                                                int id11 = AppResources.IdRes.ll_we_chat_friend;
                                                LinearLayout llWeChatFriend = (LinearLayout) ViewBindings.findChildViewById(rootView, id11);
                                                if (llWeChatFriend != null) {
                                                    int id12 = AppResources.IdRes.tv_shared_desc;
                                                    TextView tvSharedDesc = (TextView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (tvSharedDesc != null) {
                                                        int id13 = AppResources.IdRes.tv_shared_title;
                                                        TextView tvSharedTitle = (TextView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (tvSharedTitle != null) {
                                                            // Reached only when all thirteen lookups succeeded.
                                                            // The root must be a NestedScrollView, or this cast
                                                            // throws ClassCastException.
                                                            return new ShareScoreBinding((NestedScrollView) rootView, hideScoreImg, hideScoreLlyt, includeRemoteShareHeadinfoBinding, ivContent, ivQRCodeHideScore, ivQRCodeShowScore, llContent, llDownLoad, llQRCode, llWeChat, llWeChatFriend, tvSharedDesc, tvSharedTitle);
                                                        }
                                                        // Reached when everything except tv_shared_title was
                                                        // found.
                                                        id = id13;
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
                    // Reached when the two hide-score views exist but the include container is
                    // missing. The nested binding is then never created and the message names
                    // include_remote_share_headinfo.
                    id = id3;
                }
            } else {
                // Worked example: if hide_score_llyt is missing, the second lookup returns null,
                // id becomes id2 and no outer branch changes it. If hide_score_img is missing, no
                // branch runs and id keeps its first value.
                id = id2;
            }
        }
        // The failed numeric id is converted to its resource name for the message. An id these
        // Resources do not know would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
