/*
 * Wraps the home filter item layout, a LinearLayout root with a single title text view, so
 * adapters reach the title without a lookup per use. inflate builds the view and hands it to bind,
 * which finds the title by id and throws if it is absent.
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

public final class HomeFiltersItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt titleText;

  public HomeFiltersItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment; attachToParent true then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.home_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFiltersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTv;
      UITxt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeFiltersItemBinding((LinearLayout) rootView, titleText);
    }
    // Reached only when the title lookup fails; the message gives the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
