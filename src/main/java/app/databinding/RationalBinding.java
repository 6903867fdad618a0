/*
 * Gives typed access to the permission-rationale card. The root is a CardView, and bind finds one
 * child, rationalRoot, throwing with the id's resource name if it is absent. The inflate overloads
 * build the layout and pass it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class RationalBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayoutCompat rationalRoot;

  public RationalBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat rationalRoot) {
    this.rootView = rootView;
    this.rationalRoot = rationalRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.request_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RationalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the error path can name the missing view.
    missingId: {
      id = R.id.rational_root;
      LinearLayoutCompat rationalRoot = ViewBindings.findChildViewById(rootView, id);
      if (rationalRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new RationalBinding((CardView) rootView, rationalRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
