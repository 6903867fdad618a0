/*
 * Holds three child views of the banner layout under a LinearLayout root: an image, a frame that
 * hosts video and a voice image. inflate builds the layout and, when asked, adds it to the parent
 * before handing the root to bind, which looks up each child by id in order and throws
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

public final class BannerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView voiceImage;

  public BannerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentImage,
      @NonNull FrameLayout videoLayout, @NonNull ImageView voiceImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.videoLayout = videoLayout;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it generate layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, video frame, voice; the first null breaks out with id still holding
      // that view's id, so getResourceName reports exactly which one the layout lacks.
      id = R.id.imageView;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      return new BannerViewBinding((LinearLayout) rootView, contentImage, videoLayout, voiceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
