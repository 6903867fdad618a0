/*
 * Wraps a layout whose entire content is a single QMUIRadiusImageView2, so the root is the only
 * view the binding exposes. inflate builds the view from the layout resource and passes it to
 * bind, which checks it is non-null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vellavio.flim.R;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Objects;

public final class ItemShardAvatarBinding implements ViewBinding {
  @NonNull
  public final QMUIRadiusImageView2 rootView;

  public ItemShardAvatarBinding(@NonNull QMUIRadiusImageView2 rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shard_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShardAvatarBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup is needed; the cast throws ClassCastException if the layout's root is some
    // other view type.
    return new ItemShardAvatarBinding((QMUIRadiusImageView2) rootView);
  }
}
