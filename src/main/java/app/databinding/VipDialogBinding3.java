/*
 * Wraps the VIP dialog layout in typed view references. Either inflate overload inflates
 * vip_dialog without attaching it, optionally adds it to the given parent, and then calls bind.
 * bind looks up the cancel text, the VIP layout and the background image by id, in that order, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class VipDialogBinding3 implements ViewBinding {
    @NonNull
    public final UITxt cancelTv;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShadowLinerLayout vipLyt;
    @NonNull
    public final ImageView vipWindowBg;

    @NonNull
    public static VipDialogBinding3 bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception below names the view that was
        // actually missing.
        int id = R.id.cancelTv;
        final UITxt uiTxt = (UITxt)ViewBindings.findChildViewById(view, id);
        if (uiTxt != null) {
            id = R.id.vipLyt;
            final ShadowLinerLayout shadowLinerLayout = (ShadowLinerLayout)ViewBindings.findChildViewById(view, id);
            if (shadowLinerLayout != null) {
                // The underscored id vip_window_bg is stored in the field vipWindowBg.
                id = R.id.vip_window_bg;
                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    // The root must be a LinearLayout; otherwise the cast fails with a
                    // ClassCastException after all three children have been found.
                    return new VipDialogBinding3((LinearLayout)view, uiTxt, shadowLinerLayout, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VipDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static VipDialogBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false, so attaching happens only through
        // addView; passing z as true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.vip_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The first argument is the root and the rest follow bind's lookup order: cancel text, VIP
     * layout, background image.
     */
    public VipDialogBinding3(@NonNull LinearLayout linearLayout, @NonNull UITxt uiTxt, @NonNull ShadowLinerLayout shadowLinerLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.cancelTv = uiTxt;
        this.vipLyt = shadowLinerLayout;
        this.vipWindowBg = imageView;
    }
}
