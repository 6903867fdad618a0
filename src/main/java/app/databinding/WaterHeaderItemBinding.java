/*
 * Holds references to a header item's finish text, progress box and two images from
 * water_header_item. inflate builds the layout and optionally adds it to a parent; bind finds all
 * four children by id in a fixed order and throws naming the first one not found.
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
import cn.vellavio.flim.widget.UITxt;

public final class WaterHeaderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITxt finishTv;

  @NonNull
  public final FrameLayout prBox;

  @NonNull
  public final ImageView rotationIv;

  /**
   * Filled from the view with id waterPr, so the layout must keep that id for this field to be
   * found.
   */
  @NonNull
  public final ImageView waterIv;

  public WaterHeaderItemBinding(@NonNull FrameLayout rootView, @NonNull UITxt finishTv,
      @NonNull FrameLayout prBox, @NonNull ImageView rotationIv, @NonNull ImageView waterIv) {
    this.rootView = rootView;
    this.finishTv = finishTv;
    this.prBox = prBox;
    this.rotationIv = rotationIv;
    this.waterIv = waterIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.water_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which view is reported when several are absent: finishTv is checked
    // first, then prBox, rotationIv and waterPr.
    missingId: {
      id = R.id.finishTv;
      UITxt finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.prBox;
      FrameLayout prBox = ViewBindings.findChildViewById(rootView, id);
      if (prBox == null) {
        break missingId;
      }

      id = R.id.rotationIv;
      ImageView rotationIv = ViewBindings.findChildViewById(rootView, id);
      if (rotationIv == null) {
        break missingId;
      }

      id = R.id.waterPr;
      ImageView waterIv = ViewBindings.findChildViewById(rootView, id);
      if (waterIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new WaterHeaderItemBinding((FrameLayout) rootView, finishTv, prBox, rotationIv,
          waterIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left by the failed lookup is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
