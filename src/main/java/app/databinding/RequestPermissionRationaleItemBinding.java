/*
 * View binding for a permission-rationale row: a LinearLayout root holds a permission's name text
 * and its rationale text. Both inflate overloads inflate the layout and then call bind, which
 * looks up the two texts and throws if either is absent.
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

public final class RequestPermissionRationaleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt permissionNameText;

  @NonNull
  public final UITxt permissionRationaleText;

  public RequestPermissionRationaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull UITxt permissionNameText, @NonNull UITxt permissionRationaleText) {
    this.rootView = rootView;
    this.permissionNameText = permissionNameText;
    this.permissionRationaleText = permissionRationaleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPermissionRationaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPermissionRationaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row root itself rather than parent, so bind
    // receives the root, and the row is then added by hand.
    View root = inflater.inflate(R.layout.request_permission_rationale_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPermissionRationaleItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being looked up, so a break leaves the first missing view's id
    // for the message. If the name text is missing, the rationale text is never checked.
    missingId: {
      id = R.id.permission_name;
      UITxt permissionNameText = ViewBindings.findChildViewById(rootView, R.id.permission_name);
      if (permissionNameText == null) {
        break missingId;
      }

      id = R.id.permission_rational;
      UITxt permissionRationaleText = ViewBindings.findChildViewById(rootView, R.id.permission_rational);
      if (permissionRationaleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new RequestPermissionRationaleItemBinding((LinearLayout) rootView, permissionNameText,
          permissionRationaleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
