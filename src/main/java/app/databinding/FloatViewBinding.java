/*
 * Wraps the floating service layout, a FrameLayout root holding a WaveVoiceView, in typed fields.
 * inflate builds the view tree and hands it to bind, which looks up the child by id and either
 * returns a binding or throws an exception naming the missing id.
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

import cn.vellavio.flim.R;
import cn.vellavio.flim.view.WaveVoiceView;

public final class FloatViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final WaveVoiceView voiceView;

  public FloatViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull WaveVoiceView voiceView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the view by hand makes the bound view the
    // inflated root rather than the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.service_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // throw below can name it.
    missingId: {
      // The root itself serves as rootLayout, so both fields refer to the same FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.voice_view;
      WaveVoiceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      return new FloatViewBinding((FrameLayout) rootView, rootLayout, voiceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
