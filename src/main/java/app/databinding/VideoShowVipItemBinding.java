/*
 * View binding for the video_show_vip_item layout, whose root is a QMUIFrameLayout: inflate
 * creates the tree, and bind checks for the titleTv child and keeps it as titleTv2 alongside the
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class VideoShowVipItemBinding implements ViewBinding {
  @NonNull
  public final QMUIFrameLayout rootView;

  @NonNull
  public final QMUIFrameLayout qmuiFrameLayout;

  @NonNull
  public final UITxt titleTv2;

  public VideoShowVipItemBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout qmuiFrameLayout, @NonNull UITxt titleTv2) {
    this.rootView = rootView;
    this.qmuiFrameLayout = qmuiFrameLayout;
    this.titleTv2 = titleTv2;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShowVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShowVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind gets the item root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_show_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShowVipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is stored twice, as rootView and as qmuiFrameLayout, and both fields refer to the
      // same view.
      QMUIFrameLayout qmuiFrameLayout = (QMUIFrameLayout) rootView;

      id = R.id.titleTv;
      // findChildViewById searches the root's descendants; if titleTv is absent, control breaks to
      // the exception, which reports the resource name of the missing id.
      UITxt titleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv2 == null) {
        break missingId;
      }

      return new VideoShowVipItemBinding((QMUIFrameLayout) rootView, qmuiFrameLayout, titleTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
