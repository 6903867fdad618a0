/*
 * Wraps the update dialog layout, update_dialog_lyt, with six child views under a LinearLayout
 * root: a cancel icon, content text, download container and progress bar, and two more images.
 * bind looks each child up by id in a fixed order and builds the object only when all are found;
 * the first missing id is reported in a NullPointerException. The inflate overloads inflate
 * without attaching, optionally add the view to a parent themselves, and then pass it to bind, so
 * each instance goes through the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final UITxt contentText;
    @NonNull
    public final ShadowLinerLayout downloadLayout;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final ImageView racitaIcon;
    /**
     * The view given to bind, cast, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView vipBackground;

    /**
     * Stores the views as given with no checks; bind is where each is verified present.
     */
    public UpdateDialogBinding(@NonNull final LinearLayout root, @NonNull final ImageView cancelIcon, @NonNull final UITxt contentText, @NonNull final ShadowLinerLayout downloadLayout, @NonNull final ProgressBar downloadProgress, @NonNull final ImageView racitaIcon, @NonNull final ImageView vipBackground) {
        this.root = root;
        this.cancelIcon = cancelIcon;
        this.contentText = contentText;
        this.downloadLayout = downloadLayout;
        this.downloadProgress = downloadProgress;
        this.racitaIcon = racitaIcon;
        this.vipBackground = vipBackground;
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull final View view) {
        // n holds the id of the first child not found, and only that one is reported even if later
        // ones are also missing.
        int n = 0;
        Label_0141: {
            ImageView imageView;
            // A child found with the right id but another type makes the cast throw
            // ClassCastException instead.
            if ((imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.cancelIv)) != null) {
                UITxt uiTxt;
                if ((uiTxt = (UITxt)ViewBindings.findChildViewById(view, R.id.contentTv)) != null) {
                    ShadowLinerLayout shadowLinerLayout;
                    if ((shadowLinerLayout = (ShadowLinerLayout)ViewBindings.findChildViewById(view, R.id.dwnLyt)) != null) {
                        ProgressBar progressBar;
                        if ((progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.dwnPr)) != null) {
                            ImageView imageView2;
                            if ((imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.racitaIv)) != null) {
                                ImageView imageView3;
                                if ((imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.vip_window_bg)) != null) {
                                    // Reached only after all six lookups succeed, in the same
                                    // order as the constructor's parameters after the root.
                                    return new UpdateDialogBinding((LinearLayout)view, imageView, uiTxt, shadowLinerLayout, progressBar, imageView2, imageView3);
                                }
                                // Only this last miss leaves by break; earlier misses fall through
                                // their else branches, so every miss reaches the throw below.
                                n = R.id.vip_window_bg;
                                break Label_0141;
                            }
                            else {
                                n = R.id.racitaIv;
                            }
                        }
                        else {
                            n = R.id.dwnPr;
                        }
                    }
                    else {
                        n = R.id.dwnLyt;
                    }
                }
                else {
                    n = R.id.contentTv;
                }
            }
            else {
                n = R.id.cancelIv;
            }
        }
        // The message carries the full resource name, such as one ending in id/dwnPr when the
        // progress bar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // No parent, so the root has no parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        View inflate;
        // Inflates with attach false so bind gets the LinearLayout root; an attaching inflate
        // would return the parent instead.
        final View view = inflate = layoutInflater.inflate(R.layout.update_dialog_lyt, viewGroup, false);
        if (b) {
            // With b true, viewGroup must be non-null, since addView is called on it directly.
            viewGroup.addView(view);
            inflate = view;
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind.
        return this.root;
    }
}
