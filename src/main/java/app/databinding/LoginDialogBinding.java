/*
 * Wraps the login_dialog layout, whose root is a LinearLayout, giving typed access to its
 * agreement text, cancel and login texts, checkbox and its container, title text and a
 * ShadowLinerLayout. inflate builds the tree and passes it to bind. bind looks up all seven
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. The fields are final, so they keep pointing at the views that were present when bind
 * ran.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt agreementText;

  @NonNull
  public final UITxt cancelTv;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final UITxt loginTv;

  @NonNull
  public final UITxt selectLoginTitle;

  @NonNull
  public final ShadowLinerLayout wechatLyt;

  /**
   * Stores the views as given, with no checks; only bind guarantees they are non-null.
   */
  public LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull UITxt agreementText,
      @NonNull UITxt cancelTv, @NonNull CheckBox checkbox, @NonNull LinearLayout checkboxLayout,
      @NonNull UITxt loginTv, @NonNull UITxt selectLoginTitle,
      @NonNull ShadowLinerLayout wechatLyt) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.cancelTv = cancelTv;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.loginTv = loginTv;
    this.selectLoginTitle = selectLoginTitle;
    this.wechatLyt = wechatLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so true
    // requires a non-null parent; the parent still supplies layout params either way.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and falls through to the throw after the block, which is the only
    // way to reach it; views are checked in the order written, so this order decides which id is
    // reported.
    missingId: {
      id = R.id.agreementText;
      UITxt agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      UITxt cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // This id comes from cn.vallatec.player.R, not the app's R. The checkbox in login_dialog must
      // carry that id or this lookup fails.
      id = cn.vallatec.player.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxLayout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.loginTv;
      UITxt loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.selectLoginTitle;
      UITxt selectLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectLoginTitle == null) {
        break missingId;
      }

      id = R.id.wechatLyt;
      ShadowLinerLayout wechatLyt = ViewBindings.findChildViewById(rootView, id);
      if (wechatLyt == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the bound view's root is not a
      // LinearLayout.
      return new LoginDialogBinding((LinearLayout) rootView, agreementText, cancelTv, checkbox,
          checkboxLayout, loginTv, selectLoginTitle, wechatLyt);
    }
    // getResourceName gives a package-qualified type/entry name, so the message identifies the
    // absent child without a raw numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
