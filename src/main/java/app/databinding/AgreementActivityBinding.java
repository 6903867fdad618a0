/*
 * Wraps the inflated agreement layout, a LinearLayout root holding a justified text view and a
 * toolbar, so callers reach both children through final fields instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves each child by id
 * and throws if one is absent; bind also accepts a view inflated elsewhere.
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
import cn.vellavio.flim.justifiedText.JustifiedTextView;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class AgreementActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JustifiedTextView contentText;

  @NonNull
  public final UiToolBarLyt toolbar;

  public AgreementActivityBinding(@NonNull LinearLayout rootView,
      @NonNull JustifiedTextView contentText, @NonNull UiToolBarLyt toolbar) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets it supply layout params; the view is added
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, on a break, the exception names the first view
    // not found; rootView must also be a LinearLayout or the cast in the return fails.
    int id;
    missingId: {
      id = R.id.contentTv;
      JustifiedTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.uiToolbar;
      UiToolBarLyt toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AgreementActivityBinding((LinearLayout) rootView, contentText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
