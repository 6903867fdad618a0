/*
 * Gives a provider row layout typed access to its name and value text views under a LinearLayout
 * root. inflate builds the row, optionally adds it to a parent, and passes the root to bind, which
 * resolves both views by id and throws NullPointerException naming the first one not found.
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

public final class ProviderShowItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt nameText;

  @NonNull
  public final UITxt valueText;

  public ProviderShowItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt nameText,
      @NonNull UITxt valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps its layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.provider_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderShowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The name is looked up before the value, so if both are missing the message names nameTv;
      // the root must also be a LinearLayout for the final cast.
      id = R.id.nameTv;
      UITxt nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valTv;
      UITxt valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ProviderShowItemBinding((LinearLayout) rootView, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
