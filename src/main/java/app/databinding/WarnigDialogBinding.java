/*
 * View-binding holder for the warnig_dialog layout: a LinearLayout root with four text views for
 * cancel, content, submit and tips. inflate inflates the layout without attaching it, adds it to
 * the parent itself when asked, and passes the root to bind. bind looks up each child by ID and
 * throws a NullPointerException naming the first absent one.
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

public final class WarnigDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt cancelBufferTv;

  @NonNull
  public final UITxt contentTv;

  @NonNull
  public final UITxt submitBufferTv;

  @NonNull
  public final UITxt tipsTxt;

  /**
   * Stores the four text views and root as given, without the null checks bind performs.
   */
  public WarnigDialogBinding(@NonNull LinearLayout rootView, @NonNull UITxt cancelBufferTv,
      @NonNull UITxt contentTv, @NonNull UITxt submitBufferTv, @NonNull UITxt tipsTxt) {
    this.rootView = rootView;
    this.cancelBufferTv = cancelBufferTv;
    this.contentTv = contentTv;
    this.submitBufferTv = submitBufferTv;
    this.tipsTxt = tipsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarnigDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarnigDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the dialog's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.warnig_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarnigDialogBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named.
    int id;
    // A null lookup exits this block early, leaving id on the view that was missing.
    missingId: {
      id = R.id.cancelBuffer;
      UITxt cancelBufferTv = ViewBindings.findChildViewById(rootView, R.id.cancelBuffer);
      if (cancelBufferTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      UITxt contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
      if (contentTv == null) {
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

      // Runs only after all four lookups succeed. The cast fails if the layout's root is not a
      // LinearLayout.
      return new WarnigDialogBinding((LinearLayout) rootView, cancelBufferTv, contentTv,
          submitBufferTv, tipsTxt);
    }
    // The resource name of the recorded ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
