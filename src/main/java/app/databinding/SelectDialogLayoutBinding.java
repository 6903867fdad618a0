/*
 * Gives typed access to the select_dialog_layout views: a close icon, a UITxt labelled by its ID
 * as open-VIP text, and a RecyclerView, all under a LinearLayout root. The inflate overloads
 * inflate the layout and call bind, and bind can also be applied to a view that already exists.
 * bind resolves the three children in order and throws on the first missing one, so a returned
 * binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class SelectDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final UITxt openVipText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    public SelectDialogLayoutBinding(@NonNull LinearLayout rootLayout2, @NonNull ImageView closeIcon2, @NonNull UITxt openVipText2, @NonNull RecyclerView recyclerView2) {
        this.rootLayout = rootLayout2;
        this.closeIcon = closeIcon2;
        this.openVipText = openVipText2;
        this.recyclerView = recyclerView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is returned unattached because no parent is given; a dialog can then set it as
        // its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always gets the layout's root; attaching, when
        // requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.select_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDialogLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the throw below reports which of the three views
        // was absent.
        int id = R.id.closeIv;
        ImageView closeIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (closeIcon2 != null) {
            id = R.id.openVipTv;
            UITxt openVipText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
            if (openVipText2 != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView2 != null) {
                    // The root is cast to LinearLayout without a lookup; a different root type
                    // throws ClassCastException here.
                    return new SelectDialogLayoutBinding((LinearLayout) rootView, closeIcon2, openVipText2, recyclerView2);
                }
            }
        }
        // Turns the failing int ID into its resource name; for example, a layout lacking the
        // RecyclerView reports R.id.recyclerView's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
