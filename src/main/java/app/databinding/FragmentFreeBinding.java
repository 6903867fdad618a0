/*
 * Maps the fragment_free layout onto typed fields for its header, history icon, search area,
 * status view and top row, with a RelativeLayout as root. inflate builds the tree and calls bind.
 * bind checks each required child in turn and either returns a fully populated holder or throws,
 * naming the first id it could not find. The same root view is stored twice, as root and as
 * contentRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class FragmentFreeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout fragmentHeader;

    @NonNull
    public final FrameLayout historyIconView;

    /**
     * Same object as root; bind assigns rootView to both fields.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final QMUILinearLayout searchBgView;

    @NonNull
    public final ImageView searchImage;

    /**
     * Typed as plain View, so whatever view sits under the statusView id is accepted.
     */
    @NonNull
    public final View statusView;

    @NonNull
    public final LinearLayout topLinear;

    public FragmentFreeBinding(@NonNull RelativeLayout root,
                               @NonNull LinearLayout fragmentHeader,
                               @NonNull FrameLayout historyIconView,
                               @NonNull RelativeLayout contentRoot,
                               @NonNull QMUILinearLayout searchBgView,
                               @NonNull ImageView searchImage,
                               @NonNull View statusView,
                               @NonNull LinearLayout topLinear) {
        this.root = root;
        this.fragmentHeader = fragmentHeader;
        this.historyIconView = historyIconView;
        this.contentRoot = contentRoot;
        this.searchBgView = searchBgView;
        this.searchImage = searchImage;
        this.statusView = statusView;
        this.topLinear = topLinear;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload without a parent: the view is created unattached and without layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that attaching stays in the step below and bind
        // always receives the layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFreeBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip to the error path with id still set to that
        // lookup's resource id.
        missingId:
        {
            id = R.id.fragmentHeader;
            LinearLayout fragmentHeader = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHeader == null) {
                break missingId;
            }

            id = R.id.historyIconView;
            FrameLayout historyIconView = ViewBindings.findChildViewById(rootView, id);
            if (historyIconView == null) {
                break missingId;
            }

            // Taken from the root instead of looked up; the cast fails with ClassCastException
            // when the layout root is not a RelativeLayout.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = R.id.searchBgView;
            QMUILinearLayout searchBgView = ViewBindings.findChildViewById(rootView, id);
            if (searchBgView == null) {
                break missingId;
            }

            // This lookup uses the search_image resource id, while the field it fills is named
            // searchImage.
            id = R.id.search_image;
            ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.topLinear;
            LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
            if (topLinear == null) {
                break missingId;
            }

            return new FragmentFreeBinding((RelativeLayout) rootView, fragmentHeader, historyIconView,
                    contentRoot, searchBgView, searchImage, statusView, topLinear);
        }
        // For example, with search_image absent, the message ends with the full resource name of
        // R.id.search_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
