package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;

import java.util.Objects;

/**
 * A view binding class for the layout: <code>item_start_414</code> => {@link R.layout#item_start_414}
 * @see androidx.viewbinding.ViewBinding
 */
public final class ItemStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemStartBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  /**
   * Create an instance of this view binding class.
   */
  @NonNull
  public static ItemStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Create an instance of this view binding class and inflate it with the given layout inflater.
   * If <code>true</code> is passed to <code>addToParent</code>, the inflated view
   * is  added to the given <code>parent</code>. Otherwise, the inflated view is
   * returned without being added to any view group.
   * @see LayoutInflater#inflate(int, ViewGroup, boolean)
   */
  @NonNull
  public static ItemStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // Inflates with attach false even when addToParent is true. The parent only supplies layout
    // params, and the view is added below.
    View root = inflater.inflate(R.layout.item_start_414, parent, false);
    if (addToParent) {
      // parent must be non-null whenever addToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind inflated views.
   */
  @NonNull
  public static ItemStartBinding bind(@NonNull View inflatedView) {
    // A null view fails here with the message "rootView" instead of inside the cast.
    Objects.requireNonNull(inflatedView, "rootView");
    // No child lookups are made. The cast throws ClassCastException if the root is not a
    // ConstraintLayout.
    return new ItemStartBinding((ConstraintLayout) inflatedView
        );
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
