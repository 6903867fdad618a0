/*
 * View-binding holder for the agreement_dialog layout. It keeps three text views, a BridgeWebView,
 * the LinearLayout around it and the root LinearLayout as final fields. inflate inflates the
 * layout detached, attaches it to the parent by hand when asked, and passes the root to bind. bind
 * looks up each required child by ID and throws a NullPointerException naming the first one
 * missing.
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
import cn.vellavio.flim.widget.UITxt;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class AgreementDialogBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt cancelBufferTv;

  @NonNull
  public final UITxt submitBufferTv;

  @NonNull
  public final UITxt tipsTxt;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BridgeWebView webView;

  @NonNull
  public final LinearLayout webViewLinear;

  /**
   * contentLayout is its own parameter, but bind passes the root view for it. In instances built
   * by bind it is therefore the same object as rootView.
   */
  public AgreementDialogBinding3(@NonNull LinearLayout rootView, @NonNull UITxt cancelBufferTv,
      @NonNull UITxt submitBufferTv, @NonNull UITxt tipsTxt, @NonNull LinearLayout contentLayout,
      @NonNull BridgeWebView webView, @NonNull LinearLayout webViewLinear) {
    this.rootView = rootView;
    this.cancelBufferTv = cancelBufferTv;
    this.submitBufferTv = submitBufferTv;
    this.tipsTxt = tipsTxt;
    this.contentLayout = contentLayout;
    this.webView = webView;
    this.webViewLinear = webViewLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog's root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes LayoutInflater return the layout's root, which bind requires. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding3 bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named.
    int id;
    // A null lookup breaks out of this block, and id then names the view that was not found.
    missingId: {
      id = R.id.cancelBuffer;
      UITxt cancelBufferTv = ViewBindings.findChildViewById(rootView, R.id.cancelBuffer);
      if (cancelBufferTv == null) {
        break missingId;
      }

      id = R.id.submitBuffer;
      UITxt submitBufferTv = ViewBindings.findChildViewById(rootView, R.id.submitBuffer);
      if (submitBufferTv == null) {
        break missingId;
      }

      id = R.id.tipsTxt;
      UITxt tipsTxt = ViewBindings.findChildViewById(rootView, R.id.tipsTxt);
      if (tipsTxt == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself. No id is recorded for it, and
      // it can never trigger the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLinear;
      LinearLayout webViewLinear = ViewBindings.findChildViewById(rootView, R.id.webViewLinear);
      if (webViewLinear == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's top view is not a LinearLayout.
      return new AgreementDialogBinding3((LinearLayout) rootView, cancelBufferTv, submitBufferTv,
          tipsTxt, contentLayout, webView, webViewLinear);
    }
    // Converts the last recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
