/*
 * Binds the device warning dialog layout: a LinearLayout root holding four UITxt views and one
 * ShadowLinerLayout. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and hands it to bind. bind resolves each child by id in turn and returns a holder only
 * when all five exist. Otherwise it throws an exception naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.ShadowLinerLayout;
import cn.vellavio.flim.widget.UITxt;

public final class DeviceWarningDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt cancelText;

  @NonNull
  public final UITxt deviceWarnText;

  @NonNull
  public final UITxt tipsText;

  @NonNull
  public final ShadowLinerLayout wifiLayout;

  @NonNull
  public final UITxt wifiSettingText;

  /**
   * Arguments are positional and four of them share the UITxt type, so their order must match the
   * call in bind or views are silently swapped.
   */
  public DeviceWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull UITxt cancelText,
      @NonNull UITxt deviceWarnText, @NonNull UITxt tipsText,
      @NonNull ShadowLinerLayout wifiLayout, @NonNull UITxt wifiSettingText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.deviceWarnText = deviceWarnText;
    this.tipsText = tipsText;
    this.wifiLayout = wifiLayout;
    this.wifiSettingText = wifiSettingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dialog root itself, which bind requires.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.device_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Field names differ from the layout ids: cancelText comes from cancelTv, deviceWarnText
      // from deviceWarnTv, tipsText from tipsTv, wifiLayout from wifiLyt and wifiSettingText from
      // wifiSettingTv.
      id = R.id.cancelTv;
      UITxt cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.deviceWarnTv;
      UITxt deviceWarnText = ViewBindings.findChildViewById(rootView, id);
      if (deviceWarnText == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      UITxt tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.wifiLyt;
      ShadowLinerLayout wifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiLayout == null) {
        break missingId;
      }

      id = R.id.wifiSettingTv;
      UITxt wifiSettingText = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws a
      // ClassCastException here.
      return new DeviceWarningDialogBinding((LinearLayout) rootView, cancelText, deviceWarnText,
          tipsText, wifiLayout, wifiSettingText);
    }
    // id still holds the lookup that returned null, so the message names that view. Example: if
    // only tipsTv is absent, the two earlier lookups succeed and tipsTv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
