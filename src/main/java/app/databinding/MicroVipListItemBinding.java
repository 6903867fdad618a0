/*
 * Holds references to a VIP list row's title, description and root LinearLayout from
 * micro_vip_list_item. inflate creates the layout and passes it to bind, which finds the two text
 * views by id, reuses the root as container and throws naming the first view not found.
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

public final class MicroVipListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt descriptionTv;

  /**
   * The same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final UITxt titleTv;

  public MicroVipListItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt descriptionTv,
      @NonNull LinearLayout container, @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroVipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroVipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.micro_vip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroVipListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.descriptionTv;
      UITxt descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // The container is the root itself, taken without a lookup, so it can never be reported
      // missing; the cast requires a LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new MicroVipListItemBinding((LinearLayout) rootView, descriptionTv, container, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its resource name so the message identifies the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
