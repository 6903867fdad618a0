package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * A view binding class for the layout: <code>part_num_item</code> => {@link R.layout#part_num_item}
 * @see androidx.viewbinding.ViewBinding
 */
public final class PartNumItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final QMUILinearLayout numLayout;

  @NonNull
  public final UITxt numText;

  @NonNull
  public final ImageView partMoneyIcon;

  public PartNumItemBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout leftLayout,
      @NonNull QMUILinearLayout numLayout, @NonNull UITxt numText,
      @NonNull ImageView partMoneyIcon) {
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.numLayout = numLayout;
    this.numText = numText;
    this.partMoneyIcon = partMoneyIcon;
  }

  /**
   * Create an instance of this view binding class.
   */
  @NonNull
  public static PartNumItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PartNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean addToParent) {
    // Inflates with attach false, then adds the view to parent only when asked. parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.part_num_item, parent, false);
    if (addToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind inflated views.
   */
  @NonNull
  public static PartNumItemBinding bind(@NonNull View inflatedView) {
    // Holds the ID being looked up, so the exception below names the first view that was not
    // found.
    int id;
    missingId: {
      // leftLayout gets no lookup of its own. It takes this cast root.
      FrameLayout rootLayout = (FrameLayout) inflatedView;
      id = R.id.numLyt;
      // Each lookup breaks out on null, so once one view is missing the later ones are not
      // searched.
      QMUILinearLayout numLayout = (QMUILinearLayout) ViewBindings.findChildViewById(inflatedView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.numTv;
      UITxt numText = (UITxt) ViewBindings.findChildViewById(inflatedView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.partMoneyIv;
      ImageView partMoneyIcon = (ImageView) ViewBindings.findChildViewById(inflatedView, id);
      if (partMoneyIcon == null) {
        break missingId;
      }

      // The root is passed for both rootLayout and leftLayout, so both fields refer to the same
      // view.
      return new PartNumItemBinding((FrameLayout) inflatedView, rootLayout, numLayout, numText,
          partMoneyIcon);
    }
    // Reached only through a break. For example, if numLyt is found but numTv is not, id still
    // holds numTv.
    String missingId = inflatedView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
