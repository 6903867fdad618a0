/*
 * View binding for the picture_show_dialog layout: inflate builds the view tree, and bind finds
 * its one required child, showImage, and returns a binding that holds it together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class PictureShowDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView showImage;

  public PictureShowDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureShowDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
    // inflated root and not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureShowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the exception below, which reports the resource
    // name of the id that was not found.
    missingId: {
      id = R.id.showImage;
      ImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with a
      // ClassCastException.
      return new PictureShowDialogBinding((LinearLayout) rootView, showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
