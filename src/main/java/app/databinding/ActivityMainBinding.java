/*
 * Binds the main activity layout. It inflates the layout or takes an already-inflated root, finds
 * six child views by resource ID, and exposes them with the root as final fields. Both inflate
 * overloads end in bind, which is the only place the lookups happen. bind either returns a fully
 * filled binding or throws, so callers never get a partly filled instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LinearLayout langBoxLayout;

  @NonNull
  public final QMUILinearLayout langChLayout;

  @NonNull
  public final QMUILinearLayout langUyLayout;

  @NonNull
  public final UITxt uyBtnText;

  @NonNull
  public final UITxt zhBtnText;

  /**
   * Stores views that bind has already found. The constructor checks nothing, so a caller that
   * passes views in directly must meet the non-null annotations itself.
   */
  public ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull LinearLayout langBoxLayout, @NonNull QMUILinearLayout langChLayout,
      @NonNull QMUILinearLayout langUyLayout, @NonNull UITxt uyBtnText,
      @NonNull UITxt zhBtnText) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.langBoxLayout = langBoxLayout;
    this.langChLayout = langChLayout;
    this.langUyLayout = langUyLayout;
    this.uyBtnText = uyBtnText;
    this.zhBtnText = zhBtnText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters. The view is attached once, on the next line, and only when the caller asks for
    // it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, and a break skips the return and lands on
    // the throw. For example, if langChLyt is absent, id still holds R.id.langChLyt, the lookups
    // after it never run, and the message names that view.
    missingId: {
      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.langBoxLyt;
      LinearLayout langBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (langBoxLayout == null) {
        break missingId;
      }

      id = R.id.langChLyt;
      QMUILinearLayout langChLayout = ViewBindings.findChildViewById(rootView, id);
      if (langChLayout == null) {
        break missingId;
      }

      id = R.id.langUyLyt;
      QMUILinearLayout langUyLayout = ViewBindings.findChildViewById(rootView, id);
      if (langUyLayout == null) {
        break missingId;
      }

      id = R.id.uyBtnText;
      UITxt uyBtnText = ViewBindings.findChildViewById(rootView, id);
      if (uyBtnText == null) {
        break missingId;
      }

      id = R.id.zhBtnText;
      UITxt zhBtnText = ViewBindings.findChildViewById(rootView, id);
      if (zhBtnText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type fails here with
      // a ClassCastException, not with the missing-view exception.
      return new ActivityMainBinding((FrameLayout) rootView, frContainer, langBoxLayout,
          langChLayout, langUyLayout, uyBtnText, zhBtnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
