/*
 * Gives typed access to the check box, its row and its label in the report_check_item layout,
 * whose root must be a FrameLayout. inflate takes the layout from the app's R class and passes the
 * root to bind. bind resolves the three children and fails at once, naming the first one missing.
 * The imported R is not the app's R class, so app ids are written with their full class name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.R;
import cn.vellavio.flim.widget.UITxt;

public final class ReportCheckItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout checkboxLinear;

    @NonNull
    public final UITxt repostCheckText;

    public ReportCheckItemBinding(@NonNull FrameLayout root,
                                  @NonNull CheckBox checkBox,
                                  @NonNull LinearLayout checkboxLinear,
                                  @NonNull UITxt repostCheckText) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkboxLinear = checkboxLinear;
        this.repostCheckText = repostCheckText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReportCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportCheckItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent only for layout params; attaching happens below when requested,
        // which then requires parent to be non-null.
        View root = inflater.inflate(cn.vellavio.flim.R.layout.report_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportCheckItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the failure path can name the missing view, for example
        // checkbox_linear if only the row layout is absent.
        missingId:
        {
            // the checkbox id comes from the player library's resources, the others from the app's
            id = R.id.checkbox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.checkbox_linear;
            LinearLayout checkboxLinear = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLinear == null) {
                break missingId;
            }

            id = cn.vellavio.flim.R.id.repost_check_text;
            UITxt repostCheckText = ViewBindings.findChildViewById(rootView, id);
            if (repostCheckText == null) {
                break missingId;
            }

            return new ReportCheckItemBinding((FrameLayout) rootView, checkBox, checkboxLinear,
                    repostCheckText);
        }
        // getResourceName resolves the id through the root's Resources, so the name printed is the
        // one registered for whichever R class supplied the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
