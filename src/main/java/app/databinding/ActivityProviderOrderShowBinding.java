/*
 * Wraps the provider order screen's layout in typed view references. Either inflate overload
 * inflates the layout without attaching it, optionally adds it to the given parent, and then calls
 * bind. bind looks up the recycler view and the toolbar by id and throws a NullPointerException
 * naming the first id it cannot find. The root LinearLayout is stored twice, as rootView and as
 * layoutCopy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityProviderOrderShowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layoutCopy;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final UiToolBarLyt uiToolbar;

    @NonNull
    public static ActivityProviderOrderShowBinding bind(@NonNull View view) {
        // The root must be a LinearLayout; any other view type fails here with a
        // ClassCastException before any child lookup.
        final LinearLayout linearLayout = (LinearLayout)view;
        // id always holds the id being looked up, so the exception below names the view that was
        // actually missing.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.uiToolbar;
            final UiToolBarLyt uiToolBarLyt = (UiToolBarLyt)ViewBindings.findChildViewById(view, id);
            if (uiToolBarLyt != null) {
                return new ActivityProviderOrderShowBinding(linearLayout, linearLayout, recyclerView, uiToolBarLyt);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));

    }

    @NonNull
    public static ActivityProviderOrderShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityProviderOrderShowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated with attachToRoot false, so attaching happens only through
        // addView below; passing z as true needs a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.activity_provider_order_show, viewGroup, false);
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
     * The same root view arrives as both of the first two arguments, so rootView and layoutCopy
     * refer to one object.
     */
    public ActivityProviderOrderShowBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull UiToolBarLyt uiToolBarLyt) {
        this.rootView = linearLayout;
        this.layoutCopy = linearLayout2;
        this.recyclerView = recyclerView;
        this.uiToolbar = uiToolBarLyt;
    }
}
