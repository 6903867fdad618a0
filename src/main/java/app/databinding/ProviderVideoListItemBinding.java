/*
 * Gives typed references to the provider_video_list_item layout: a QMUILinearLayout root, a
 * QMUIRadiusImageView and three UITxt views for play, title and total income text. inflate builds
 * the tree, and bind resolves the four children before calling the constructor. The image lookup
 * searches by the int value from cn.vallatec.player.R, so that value must equal the id the layout
 * gives the image, or the lookup returns null and bind throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallatec.player.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Binds provider_video_list_item. The layout and most ids are named through cn.vellavio.flim.R, while
 * the unqualified R is the imported cn.vallatec.player.R.
 */
public final class ProviderVideoListItemBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootLayout;

  @NonNull
  public final QMUIRadiusImageView image;

  @NonNull
  public final UITxt playTv;

  @NonNull
  public final UITxt titleTv;

  @NonNull
  public final UITxt totalIncomeTv;

  /**
   * Stores the views unchecked; only bind guarantees that none is absent.
   */
  public ProviderVideoListItemBinding(@NonNull QMUILinearLayout rootLayout,
      @NonNull QMUIRadiusImageView image, @NonNull UITxt playTv, @NonNull UITxt titleTv,
      @NonNull UITxt totalIncomeTv) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.playTv = playTv;
    this.titleTv = titleTv;
    this.totalIncomeTv = totalIncomeTv;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProviderVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the plain R in this class is cn.vallatec.player.R. The parent here
    // only supplies layout params.
    View root = inflater.inflate(cn.vellavio.flim.R.layout.provider_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first, so if it is absent the exception reports the image id even when
    // the three text views are also absent.
    missingId: {
      // This id resolves through the imported cn.vallatec.player.R, unlike the ids below.
      id = R.id.image;
      QMUIRadiusImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.playTv;
      UITxt playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = cn.vellavio.flim.R.id.totalIncomeTv;
      UITxt totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeTv == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout or this cast throws ClassCastException.
      return new ProviderVideoListItemBinding((QMUILinearLayout) rootView, image, playTv, titleTv,
          totalIncomeTv);
    }
    // getResourceName resolves the id through the view's resources, whichever R class supplied it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
