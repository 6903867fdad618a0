/*
 * Gives typed access to the required child views of the activity_provider_audiences layout.
 * inflate creates the layout and passes its root to bind. bind finds each child by id, stops at
 * the first one that is absent and throws with that id's name. Otherwise it builds an object whose
 * final fields all point into the one tree.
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

import cn.vallatec.player.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ProviderAudiencesBinding implements ViewBinding {
    /**
     * The inflated root itself. bind casts it to LinearLayout, so a layout with any other root
     * type fails there with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView image;

    @NonNull
    public final UITxt playTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final UITxt titleTv;

    @NonNull
    public final UITxt totalIncomeTv;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    /**
     * Assigns the given views without any lookup or check. bind is the path that ensures they come
     * from one tree.
     */
    public ProviderAudiencesBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView image,
                                    @NonNull UITxt playTv, @NonNull RecyclerView recyclerView,
                                    @NonNull SmartRefreshLayout refreshLayout, @NonNull UITxt titleTv,
                                    @NonNull UITxt totalIncomeTv, @NonNull UiToolBarLyt uiToolbar) {
        this.rootView = rootView;
        this.image = image;
        this.playTv = playTv;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleTv = titleTv;
        this.totalIncomeTv = totalIncomeTv;
        this.uiToolbar = uiToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is built without a container's layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderAudiencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The layout id is written with its full package because the R imported by this file is
        // cn.vallatec.player.R, not the one that declares this layout.
        View root = inflater.inflate(cn.vellavio.flim.R.layout.activity_provider_audiences, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderAudiencesBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // Only this id is read from the imported cn.vallatec.player.R. Every later id is qualified
            // with cn.vellavio.flim.R, so the image lookup finds the view only if this id equals the
            // one assigned in the inflated layout.
            id = R.id.image;
            QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.playTv;
            UITxt playTv = ViewBindings.findChildViewById(rootView, id);
            if (playTv == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.titleTv;
            UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.totalIncomeTv;
            UITxt totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
            if (totalIncomeTv == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.uiToolbar;
            UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
            if (uiToolbar == null) {
                break missingId;
            }

            // Reached only when all seven lookups have succeeded. The cast of rootView happens
            // here, after the lookups, so a wrong root type shows up only once every child has
            // been found.
            return new ProviderAudiencesBinding((LinearLayout) rootView, image, playTv, recyclerView,
                    refreshLayout, titleTv, totalIncomeTv, uiToolbar);
        }
        // id is the one whose lookup returned null. getResourceName resolves it against the root's
        // own resources, whichever R class the id was read from.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
