/*
 * Wraps the base_lyt layout: inflate creates it and bind looks up its base container and state
 * layout by id, throwing when either is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.StateLyt;

public final class BaseLytBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLyt;

  @NonNull
  public final FrameLayout baseLyt;

  @NonNull
  public final StateLyt stateLyt;

  public BaseLytBinding(@NonNull FrameLayout rootLyt, @NonNull FrameLayout baseLyt,
      @NonNull StateLyt stateLyt) {
    this.rootLyt = rootLyt;
    this.baseLyt = baseLyt;
    this.stateLyt = stateLyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLyt;
  }

  @NonNull
  public static BaseLytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false and adds afterwards so bind always gets the layout's own root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLytBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that failed, so the error names
    // the first missing view.
    missingId: {
      id = R.id.baseView;
      FrameLayout baseLyt = ViewBindings.findChildViewById(rootView, id);
      if (baseLyt == null) {
        break missingId;
      }

      id = R.id.state_lyt;
      StateLyt stateLyt = ViewBindings.findChildViewById(rootView, id);
      if (stateLyt == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast assumes base_lyt's root is a FrameLayout.
      return new BaseLytBinding((FrameLayout) rootView, baseLyt, stateLyt);
    }
    // getResourceName gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
