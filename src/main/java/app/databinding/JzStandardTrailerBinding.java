/*
 * Binds jz_layout_standard_trailer with no child fields. inflate builds the layout, and bind only
 * checks the root for null and casts it to RelativeLayout, so the binding exposes nothing but
 * getRoot().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;

public final class JzStandardTrailerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public JzStandardTrailerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzStandardTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzStandardTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jz_layout_standard_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzStandardTrailerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and store a null root, so this check reports it instead as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new JzStandardTrailerBinding((RelativeLayout) rootView);
  }
}
