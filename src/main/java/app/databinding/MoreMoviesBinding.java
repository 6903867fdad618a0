/*
 * Wraps the btm_more_lyt layout, whose root LinearLayout must contain a UITxt with id
 * moreMoviesBtn. inflate builds the layout, and bind checks for that one view before returning the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class MoreMoviesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt moreMoviesBtn;

  public MoreMoviesBinding(@NonNull LinearLayout rootView, @NonNull UITxt moreMoviesBtn) {
    this.rootView = rootView;
    this.moreMoviesBtn = moreMoviesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the item's root and not the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.btm_more_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMoviesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.moreMoviesBtn;
      UITxt moreMoviesBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreMoviesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MoreMoviesBinding((LinearLayout) rootView, moreMoviesBtn);
    }
    // Reached only when the lookup failed, so the message carries the resource name of
    // moreMoviesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
