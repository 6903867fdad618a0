/*
 * Holds typed references to the views of the guide_trailer_dialog layout, whose root is cast to
 * LinearLayout. inflate creates the layout detached, optionally adds it to a parent, and passes it
 * to bind. bind looks up seven children by id in a fixed order and builds the binding only when
 * all of them are found. The first missing id ends the lookups and is reported by its resource
 * name in a NullPointerException.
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

import com.qmuiteam.qmui.layout.QMUIButton;

public final class GuideTrailerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout guideClose;

  @NonNull
  public final QMUIButton guideCloseButton;

  @NonNull
  public final LinearLayout guideDisableLayout;

  @NonNull
  public final QMUIButton guideDisableButton;

  @NonNull
  public final LinearLayout guideScrollLayout;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final QMUIButton okButton;

  public GuideTrailerDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout guideClose,
      @NonNull QMUIButton guideCloseButton, @NonNull LinearLayout guideDisableLayout,
      @NonNull QMUIButton guideDisableButton, @NonNull LinearLayout guideScrollLayout,
      @NonNull ImageView handImage, @NonNull QMUIButton okButton) {
    this.root = root;
    this.guideClose = guideClose;
    this.guideCloseButton = guideCloseButton;
    this.guideDisableLayout = guideDisableLayout;
    this.guideDisableButton = guideDisableButton;
    this.guideScrollLayout = guideScrollLayout;
    this.handImage = handImage;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideTrailerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTrailerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than parent; parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.guide_trailer_dialog, parent, false);
    // attachToParent true requires a non-null parent, because the root is added to it here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTrailerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out skips the return. If both guideCloseBtn and okBtn are absent, only
    // guideCloseBtn is named, because lookups stop at the first failure.
    missingId: {
      id = R.id.guideClose;
      LinearLayout guideClose = ViewBindings.findChildViewById(rootView, id);
      if (guideClose == null) {
        break missingId;
      }

      id = R.id.guideCloseBtn;
      // The lookup is cast to QMUIButton on assignment, so a view with this id but of another
      // class throws ClassCastException rather than the missing-view error.
      QMUIButton guideCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseButton == null) {
        break missingId;
      }

      id = R.id.guideDisable;
      LinearLayout guideDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideDisableLayout == null) {
        break missingId;
      }

      id = R.id.guideDisableBtn;
      QMUIButton guideDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (guideDisableButton == null) {
        break missingId;
      }

      id = R.id.guideScroll;
      LinearLayout guideScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideScrollLayout == null) {
        break missingId;
      }

      id = R.id.imageHand;
      ImageView handImage = ViewBindings.findChildViewById(rootView, id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.okBtn;
      QMUIButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // rootView itself is never looked up; this LinearLayout cast is the only check on its type.
      return new GuideTrailerDialogBinding((LinearLayout) rootView, guideClose, guideCloseButton,
          guideDisableLayout, guideDisableButton, guideScrollLayout, handImage, okButton);
    }
    // id holds the failing lookup's value, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
