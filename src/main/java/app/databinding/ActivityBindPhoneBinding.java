/*
 * Wraps the activity_bind_phone layout in typed view fields. inflate builds the tree without
 * attaching it, adds it to the parent by hand when asked, and passes the root to bind. bind looks
 * up each required child by id in a fixed order. On the first one it cannot find, it leaves the
 * labeled block and throws a NullPointerException naming that id. The root must be a LinearLayout,
 * and it fills both rootView and container.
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
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiEdtTxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt aliPhone;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final UiEdtTxt codeInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout navigationView;

  @NonNull
  public final UiEdtTxt numberInput;

  @NonNull
  public final UITxt submit;

  @NonNull
  public final UiToolBarLyt toolbar;

  /**
   * The parameter order differs from the field order: container comes after submit and before
   * toolbar. bind passes its arguments in this same order, so a reorder here must be matched
   * there.
   */
  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull UITxt aliPhone,
      @NonNull ImageView clearIcon, @NonNull UiEdtTxt codeInput,
      @NonNull LinearLayout navigationView, @NonNull UiEdtTxt numberInput, @NonNull UITxt submit,
      @NonNull LinearLayout container, @NonNull UiToolBarLyt toolbar) {
    this.rootView = rootView;
    this.aliPhone = aliPhone;
    this.clearIcon = clearIcon;
    this.codeInput = codeInput;
    this.container = container;
    this.navigationView = navigationView;
    this.numberInput = numberInput;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view. The view is added below only when attachToParent is true, and in that case a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each step stores the id it is about to look up, so after a break this still holds the id of
    // the missing view for the error message.
    int id;
    missingId: {
      id = R.id.aliPhoneTv;
      UITxt aliPhone = ViewBindings.findChildViewById(rootView, id);
      if (aliPhone == null) {
        break missingId;
      }

      id = R.id.clearTxtIv;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.codeEdt;
      UiEdtTxt codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.navigationView;
      LinearLayout navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.numberEdt;
      UiEdtTxt numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.submitTv;
      UITxt submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a LinearLayout therefore
      // fails with a ClassCastException instead of the missing-id error, and container ends up as
      // the same object as rootView.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.uiToolbar;
      UiToolBarLyt toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, aliPhone, clearIcon, codeInput,
          navigationView, numberInput, submit, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
