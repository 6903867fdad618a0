/*
 * Wraps the call_phone_we_item layout, whose root is a LinearLayout, in typed fields for its
 * avatar, call icon, call layout, name and title views. inflate creates the tree detached, adds it
 * to the parent only when asked, then calls bind. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class CallPhoneWeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView avatar;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final QMUILinearLayout callLayout;

  @NonNull
  public final UITxt name;

  @NonNull
  public final UITxt title;

  /**
   * Fields are assigned straight from the arguments; bind is the path that checks each one is
   * present before calling this.
   */
  public CallPhoneWeItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView avatar, @NonNull ImageView callIcon,
      @NonNull QMUILinearLayout callLayout, @NonNull UITxt name, @NonNull UITxt title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callIcon = callIcon;
    this.callLayout = callLayout;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPhoneWeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPhoneWeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its layout params; with attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.call_phone_we_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPhoneWeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after any break, the message names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.avatarIv;
      QMUIRadiusImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.callLyt;
      QMUILinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.nameTv;
      UITxt name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with a ClassCastException.
      return new CallPhoneWeItemBinding((LinearLayout) rootView, avatar, callIcon, callLayout, name,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
