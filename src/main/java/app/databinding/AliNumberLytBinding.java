/*
 * Typed holder for the views of the ali_number_lyt2 layout, whose root must be a LinearLayout.
 * Both inflate methods end in bind. bind looks up the six required children by id in a fixed order
 * and builds the holder only when every one is found; otherwise it throws an exception naming the
 * first missing id.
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
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class AliNumberLytBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final LinearLayout codeLyt;

    @NonNull
    public final UITxt modeTxt;

    @NonNull
    public final LinearLayout otherLyt;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    @NonNull
    public final LinearLayout wxLyt;

    public AliNumberLytBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgIv,
            @NonNull LinearLayout codeLyt, @NonNull UITxt modeTxt, @NonNull LinearLayout otherLyt,
            @NonNull UiToolBarLyt uiToolbar, @NonNull LinearLayout wxLyt) {
      this.rootView = rootView;
      this.bgIv = bgIv;
      this.codeLyt = codeLyt;
      this.modeTxt = modeTxt;
      this.otherLyt = otherLyt;
      this.uiToolbar = uiToolbar;
      this.wxLyt = wxLyt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AliNumberLytBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AliNumberLytBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout resource is ali_number_lyt2. Parent is used only for layout params, and the
      // view is attached by hand so that bind receives the layout root rather than the parent. A
      // true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.ali_number_lyt2, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AliNumberLytBinding bind(@NonNull View rootView) {
      int id;
      // Each failed lookup breaks out with id still holding the missing view's id, which skips the
      // return.
      missingId: {
        id = R.id.bgIv;
        ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
        if (bgIv == null) {
          break missingId;
        }

        id = R.id.codeLyt;
        LinearLayout codeLyt = ViewBindings.findChildViewById(rootView, id);
        if (codeLyt == null) {
          break missingId;
        }

        id = R.id.modeTxt;
        UITxt modeTxt = ViewBindings.findChildViewById(rootView, id);
        if (modeTxt == null) {
          break missingId;
        }

        id = R.id.otherLyt;
        LinearLayout otherLyt = ViewBindings.findChildViewById(rootView, id);
        if (otherLyt == null) {
          break missingId;
        }

        id = R.id.uiToolbar;
        UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
        if (uiToolbar == null) {
          break missingId;
        }

        id = R.id.wxLyt;
        LinearLayout wxLyt = ViewBindings.findChildViewById(rootView, id);
        if (wxLyt == null) {
          break missingId;
        }

        // The cast requires a LinearLayout root; another root type fails with ClassCastException
        // even when all six children exist.
        return new AliNumberLytBinding((LinearLayout) rootView, bgIv, codeLyt, modeTxt, otherLyt,
            uiToolbar, wxLyt);
      }
      // Resolves the id to its resource name for the message, thrown as a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
