/*
 * Binds the app_activity_webview layout, whose LinearLayout root holds a back image, a title text
 * and a BridgeWebView. inflate creates the tree without attaching it first and then calls bind.
 * bind looks up the three children by id in order and throws a NullPointerException naming the
 * first one not found, so every field of a returned binding is set.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;

public final class AppWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final UITxt titleTex;

  @NonNull
  public final BridgeWebView webView;

  public AppWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull UITxt titleTex, @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTex = titleTex;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind expects. A true
    // attachToParent requires a non-null parent for the following addView.
    View root = inflater.inflate(R.layout.app_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWebviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTex;
      UITxt titleTex = ViewBindings.findChildViewById(rootView, id);
      if (titleTex == null) {
        break missingId;
      }

      id = R.id.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new AppWebviewBinding((LinearLayout) rootView, backIv, titleTex, webView);
    }
    // id still holds the lookup that failed, so the message names that view; for example, it ends
    // in id/webView when the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
