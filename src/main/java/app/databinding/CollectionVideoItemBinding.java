/*
 * Gives typed access to the cover image, video container and voice icon of the collection video
 * item layout. It can inflate that layout or bind a view tree that already exists. Both inflate
 * overloads end in bind. bind looks the three children up by id in a fixed order and builds the
 * holder only when all three are found.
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

public final class CollectionVideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView voiceView;

  public CollectionVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull FrameLayout videoLayout, @NonNull ImageView voiceView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.videoLayout = videoLayout;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new layout's root rather than
    // the parent, so bind receives the right view. The manual addView then does the attaching, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_collection_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.voiceView;
      ImageView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with a ClassCastException.
      return new CollectionVideoItemBinding((FrameLayout) rootView, coverImage, videoLayout,
          voiceView);
    }
    // Reached only through a break, when id holds the first lookup in the order above that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
