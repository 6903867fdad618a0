/*
 * Typed binding for the activity_vip layout that exposes nothing but its root LinearLayout. bind
 * does no child lookups; it only null-checks the view and casts it. The inflate overloads inflate
 * the layout and pass the result to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;

import java.util.Objects;

public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ActivityVipBinding(@NonNull LinearLayout rootView2) {
        this.rootView = rootView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so bind receives the new view itself. Attaching is
        // done afterwards by addView when it is requested.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView2) {
        // This stands in for the per-ID lookups of the other bindings. A null root throws a
        // NullPointerException with the message "rootView", and a root that is not a LinearLayout
        // fails at the cast below.
        Objects.requireNonNull(rootView2, "rootView");
        return new ActivityVipBinding((LinearLayout) rootView2);
    }
}
