/*
 * Gives an app download item layout typed access to its six child views, among them an icon, text
 * fields and a VIP button inside QMUI layouts. inflate builds the item, optionally adds it to a
 * parent and passes the root to bind, which resolves each child by id in a fixed order and throws
 * NullPointerException naming the first one missing.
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

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class DownloadAppItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final UITxt appName;

  @NonNull
  public final UITxt contentText;

  @NonNull
  public final QMUILinearLayout rightLayout;

  @NonNull
  public final QMUIFrameLayout vipButton;

  @NonNull
  public final UITxt vipButtonText;

  public DownloadAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull UITxt appName, @NonNull UITxt contentText, @NonNull QMUILinearLayout rightLayout,
      @NonNull QMUIFrameLayout vipButton, @NonNull UITxt vipButtonText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.contentText = contentText;
    this.rightLayout = rightLayout;
    this.vipButton = vipButton;
    this.vipButtonText = vipButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment; attachToParent true then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_download_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAppItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first absent view; since id holds that view's id at the break, the
      // message after the block names it, for example vipBottunText if only that label is missing.
      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appName;
      UITxt appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.contentText;
      UITxt contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // This id comes from the cn.vallatec.player R class, not the app's own R. The layout's right view
      // must carry that id.
      id = cn.vallatec.player.R.id.right;
      QMUILinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.vipBottun;
      QMUIFrameLayout vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vipBottunText;
      UITxt vipButtonText = ViewBindings.findChildViewById(rootView, id);
      if (vipButtonText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails here with
      // ClassCastException even when every child was found.
      return new DownloadAppItemBinding((LinearLayout) rootView, appIcon, appName, contentText,
          rightLayout, vipButton, vipButtonText);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it can
    // itself throw if the id is unknown to this view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
