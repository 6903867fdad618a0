/*
 * Holds typed references to the views of the app download dialog layout: the root LinearLayout
 * plus eight required children. inflate builds the view tree from the layout resource and passes
 * it to bind. bind looks up each child by id and either returns a fully populated binding or
 * throws, naming the first id it could not find. All references are final and set once in the
 * constructor, so nothing changes after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class AppDownloadDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final UITxt appName;

  @NonNull
  public final ImageView asdImage;

  @NonNull
  public final LinearLayout bggLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final UITxt downloadProgressText;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final QMUILinearLayout rightLayout;

  /**
   * Performs no lookup or null check itself; in this file only bind calls it, and only after every
   * one of the eight lookups has returned a view.
   */
  public AppDownloadDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView appLogo,
      @NonNull UITxt appName, @NonNull ImageView asdImage, @NonNull LinearLayout bggLayout,
      @NonNull ImageView closeImage, @NonNull UITxt downloadProgressText,
      @NonNull ProgressBar downloadProgress, @NonNull QMUILinearLayout rightLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.asdImage = asdImage;
    this.bggLayout = bggLayout;
    this.closeImage = closeImage;
    this.downloadProgressText = downloadProgressText;
    this.downloadProgress = downloadProgress;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the inflated layout rather than the parent,
    // so bind always receives the dialog's own root; the parent is still used to build its layout
    // params, and attaching is done by hand just after.
    View root = inflater.inflate(R.layout.app_download_dialog_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.appLogoImage;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // with this id of an unrelated type would fail here with ClassCastException rather than
      // returning null.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appName;
      UITxt appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.asd;
      ImageView asdImage = ViewBindings.findChildViewById(rootView, id);
      if (asdImage == null) {
        break missingId;
      }

      id = R.id.bgg;
      LinearLayout bggLayout = ViewBindings.findChildViewById(rootView, id);
      if (bggLayout == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.downloadProgressTex;
      UITxt downloadProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.dwnPr;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      // This id comes from the cn.vallatec.player R class, not the app's own R. The view with it must
      // still sit inside this layout.
      id = cn.vallatec.player.R.id.right;
      QMUILinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AppDownloadDialogBinding((LinearLayout) rootView, appLogo, appName, asdImage,
          bggLayout, closeImage, downloadProgressText, downloadProgress, rightLayout);
    }
    // id still holds the id of the lookup that failed. For example, if appName and closeImg are
    // both absent, id is R.id.appName, because it is checked first, and the message ends with a
    // name of the form package:id/appName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception instead of a null field, which is what lets
    // every public field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
