/*
 * Binds sortable_pop_itam, a layout whose only view is a UITxt. inflate builds it, and bind wraps
 * that single view, which serves as both the root and the firstTxt field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class SortablePopItemBinding implements ViewBinding {
  @NonNull
  public final UITxt rootView;

  @NonNull
  public final UITxt firstTxt;

  public SortablePopItemBinding(@NonNull UITxt rootView, @NonNull UITxt firstTxt) {
    this.rootView = rootView;
    this.firstTxt = firstTxt;
  }

  @Override
  @NonNull
  public UITxt getRoot() {
    return rootView;
  }

  @NonNull
  public static SortablePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortablePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sortable_pop_itam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortablePopItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a non-null root that is
    // not a UITxt throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the text view.
    UITxt firstTxt = (UITxt) rootView;

    // rootView and firstTxt are the same object, so any change made through either field affects
    // one view.
    return new SortablePopItemBinding(firstTxt, firstTxt);
  }
}
