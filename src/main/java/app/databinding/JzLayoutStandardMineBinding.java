/*
 * Wraps a layout whose only bound view is its RelativeLayout root: either inflate overload
 * inflates the layout without attaching it, optionally adds it to the given parent, and passes it
 * to bind, which stores the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;

public final class JzLayoutStandardMineBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public static JzLayoutStandardMineBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message "rootView"; a view that is
        // not a RelativeLayout fails the cast with a ClassCastException.
        if (view != null) {
            return new JzLayoutStandardMineBinding((RelativeLayout)view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static JzLayoutStandardMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static JzLayoutStandardMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false, so attaching happens only through
        // addView; passing z as true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.jz_layout_standard_mine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public JzLayoutStandardMineBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }
}
