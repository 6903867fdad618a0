/*
 * Abstract binding for the item_textview layout that exposes its WebView. The inflate overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads inflate R.layout.item_textview through inflateInternal. bind attaches to an
 * already inflated view of that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

public abstract class ItemTextViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  public ItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules: the inflated layout is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemTextViewBinding>inflateInternal(inflater, R.layout.item_textview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemTextViewBinding>inflateInternal(inflater, R.layout.item_textview, null, false, component);
  }

  public static ItemTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding.bind build the concrete binding for this layout,
    // which is then cast to the abstract type.
    return (ItemTextViewBinding) ViewDataBinding.bind(component, view, R.layout.item_textview);
  }
}
