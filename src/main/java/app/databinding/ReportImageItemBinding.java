/*
 * Gives typed access to the four child views of the report_image_item layout, two FrameLayouts and
 * two ImageViews, under a FrameLayout root. inflate creates the view and delegates to bind. bind
 * resolves addImage, remove_image, up_image and up_image_frame in that order and throws on the
 * first one it does not find.
 */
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

public final class ReportImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout addImage;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final FrameLayout upImageFrame;

  public ReportImageItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addImage,
      @NonNull ImageView removeImage, @NonNull ImageView upImage,
      @NonNull FrameLayout upImageFrame) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.removeImage = removeImage;
    this.upImage = upImage;
    this.upImageFrame = upImageFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated view as root. When attachToParent is true, the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.report_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block is the single exit for every failure. Leaving it by break skips the
    // return, so reaching the code after the block means id names a missing view.
    missingId: {
      id = R.id.addImage;
      FrameLayout addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = ViewBindings.findChildViewById(rootView, id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.up_image_frame;
      FrameLayout upImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (upImageFrame == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast requires the layout's top
      // element to be a FrameLayout.
      return new ReportImageItemBinding((FrameLayout) rootView, addImage, removeImage, upImage,
          upImageFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
