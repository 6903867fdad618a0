/*
 * Binds the device_list_item layout, whose root is a ShadowLinerLayout, to a binding holding a
 * selection image and a name text. inflate builds the tree and passes the root to bind. bind casts
 * the root and checks the two required children in order, throwing a NullPointerException that
 * names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class DeviceListItemBinding implements ViewBinding {

    @NonNull
    public final ShadowLinerLayout root;

    /**
     * Refers to the same object as root, because bind casts the root view once and stores it in
     * both fields.
     */
    @NonNull
    public final ShadowLinerLayout shadowLyt;

    @NonNull
    public final ImageView selectedIv;

    @NonNull
    public final UITxt textName;

    public DeviceListItemBinding(@NonNull ShadowLinerLayout root, @NonNull ShadowLinerLayout shadowLyt, @NonNull ImageView selectedIv, @NonNull UITxt textName) {
        this.root = root;
        this.shadowLyt = shadowLyt;
        this.selectedIv = selectedIv;
        this.textName = textName;
    }

    @Override
    @NonNull
    public ShadowLinerLayout getRoot() {
        return root;
    }

    @NonNull
    public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself stands in for shadowLyt, so it needs no lookup or null check. A root
            // of another class throws ClassCastException here, before any child is checked.
            ShadowLinerLayout shadowLyt = (ShadowLinerLayout) rootView;

            id = R.id.selectedIv;
            ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedIv == null) {
                break missingId;
            }

            // The id entry is text_name while the field is textName.
            id = R.id.text_name;
            UITxt textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            return new DeviceListItemBinding((ShadowLinerLayout) rootView, shadowLyt, selectedIv,
                    textName);
        }
        // id still holds the lookup that failed, either selectedIv or text_name, and
        // getResourceName expands it for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
