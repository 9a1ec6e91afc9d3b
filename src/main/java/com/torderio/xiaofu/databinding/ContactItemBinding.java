/*
 * Binds a list-row style layout whose root is a LinearLayout, and exposes that root under a second
 * name together with an inner container and two TextViews. inflate and inflateWithParent inflate
 * the layout and then call bind. bind checks three descendant ids in order and throws, naming the
 * first one missing, if any lookup returns null.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llContainerContacts;
    @NonNull
    public final LinearLayout llContentContainerContacts;
    @NonNull
    public final TextView tvNameContact;
    @NonNull
    public final TextView tvPhoneContact;
    @NonNull
    private final LinearLayout rootView;

    /**
     * rootView and llContainerContacts receive the same object from bind, so the root is reachable
     * both through getRoot and through the public field.
     */
    private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainerContacts, @NonNull LinearLayout llContentContainerContacts, @NonNull TextView tvNameContact, @NonNull TextView tvPhoneContact) {
        this.rootView = rootView;
        this.llContainerContacts = llContainerContacts;
        this.llContentContainerContacts = llContentContainerContacts;
        this.tvNameContact = tvNameContact;
        this.tvPhoneContact = tvPhoneContact;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params to the inflater. Attaching is done by hand below,
        // and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // The root view itself serves as the contacts container
        LinearLayout llContainerContacts = (LinearLayout) rootView;
        // The root needs no lookup, because findChildViewById searches only descendants and could
        // not return the root. If this first lookup fails, id stays at
        // ll_content_container_contacts.
        int id = AppResources.IdRes.ll_content_container_contacts;
        LinearLayout llContentContainerContacts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llContentContainerContacts != null) {
            int id2 = AppResources.IdRes.tv_name_contact;
            TextView tvNameContact = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvNameContact != null) {
                int id3 = AppResources.IdRes.tv_phone_contact;
                TextView tvPhoneContact = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvPhoneContact != null) {
                    // The same LinearLayout is passed twice, as root and as the container field. A
                    // root that is not a LinearLayout already failed the cast above, before any
                    // lookup ran.
                    return new ContactItemBinding(llContainerContacts, llContainerContacts, llContentContainerContacts, tvNameContact, tvPhoneContact);
                }
                // Reached when the container and name views were found but tv_phone_contact was
                // not.
                id = id3;
            } else {
                id = id2;
            }
        }
        // The numeric id of the first missing view is turned into its resource name, so the
        // exception message points straight at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
