/*
 * Binds the vip_8_header_list_item layout: its RelativeLayout root, which also serves as
 * rootLayout, plus four child views found by id. inflate builds the layout and hands its root to
 * bind. bind throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class VipHeaderListItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Same object as rootView. bind fills both from the root, so neither is looked up by id.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final UITxt subtitleTv;

    @NonNull
    public final UITxt titleTv;

    @NonNull
    public final ImageView translateIv;

    public VipHeaderListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
                                    @NonNull ImageView moreIv, @NonNull UITxt subtitleTv,
                                    @NonNull UITxt titleTv, @NonNull ImageView translateIv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.moreIv = moreIv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.translateIv = translateIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipHeaderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attaching is left to the step below, so the item's own root reaches bind instead of
        // parent.
        View root = inflater.inflate(R.layout.vip_8_header_list_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must be non-null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipHeaderListItemBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast happens before any lookup. A root that is not a RelativeLayout fails first
            // with a ClassCastException, before any missing-id check can report a name.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            id = R.id.moreIv;
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.subtitleTv;
            UITxt subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.translateIv;
            ImageView translateIv = ViewBindings.findChildViewById(rootView, id);
            if (translateIv == null) {
                break missingId;
            }

            // rootView is cast again here, so the first two constructor arguments are the same
            // instance.
            return new VipHeaderListItemBinding((RelativeLayout) rootView, rootLayout, moreIv, subtitleTv,
                    titleTv, translateIv);
        }
        // For example, if moreIv and titleTv are both absent, only moreIv's name is reported,
        // since its check runs first and breaks out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
