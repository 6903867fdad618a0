/*
 * Collects typed references to the list, its pull-to-refresh wrapper and the toolbar of the
 * activity_trailer_list layout, whose root must be a LinearLayout. inflate builds the tree and
 * delegates to bind. bind looks up the three children in order and either returns the holder or
 * throws, naming the first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TrailerListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Looked up by its own id, separately from recyclerView, so bind does not check how the two
     * are nested.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    public TrailerListBinding(@NonNull LinearLayout root,
                              @NonNull RecyclerView recyclerView,
                              @NonNull SmartRefreshLayout refreshLayout,
                              @NonNull UiToolBarLyt uiToolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.uiToolbar = uiToolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TrailerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrailerListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps bind working on the layout root; passing true to the inflater
        // would make it return the parent instead.
        View root = inflater.inflate(R.layout.activity_trailer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrailerListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup; with refreshLayout missing, recyclerView has
        // already been found and the message names R.id.refreshLayout.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new TrailerListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    uiToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
