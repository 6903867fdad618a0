/*
 * Binds the advert layout, whose only required child is the video player view, under a FrameLayout
 * root. Both inflate methods funnel into bind, which casts the root to FrameLayout. If the player
 * is absent, bind throws a NullPointerException that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.widget.AliyunVodPlayer;
import cn.vellavio.flim.R;

public final class AdverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AliyunVodPlayer videoView;

  public AdverBinding(@NonNull FrameLayout rootView, @NonNull AliyunVodPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adver_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      AliyunVodPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new AdverBinding((FrameLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
