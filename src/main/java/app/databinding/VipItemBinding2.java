/*
 * View binding for the vip_item_lyt item layout: a root LinearLayout with three text views, a QMUI
 * linear layout and a QMUI relative layout. inflate attaches to the parent only when asked and
 * passes the root to bind. bind looks up five children in a fixed order and throws with the name
 * of the first one absent. No data is bound here; callers fill the views through the public
 * fields.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class VipItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt contentTv;

  @NonNull
  public final QMUILinearLayout itemLyt;

  @NonNull
  public final UITxt moneyTv;

  @NonNull
  public final QMUIRelativeLayout recommendedLyt;

  @NonNull
  public final UITxt titleTv;

  /**
   * No checks are made here; bind is what guarantees every view is non-null.
   */
  public VipItemBinding2(@NonNull LinearLayout rootView, @NonNull UITxt contentTv,
      @NonNull QMUILinearLayout itemLyt, @NonNull UITxt moneyTv,
      @NonNull QMUIRelativeLayout recommendedLyt, @NonNull UITxt titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.itemLyt = itemLyt;
    this.moneyTv = moneyTv;
    this.recommendedLyt = recommendedLyt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.vip_item_lyt, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding2 bind(@NonNull View rootView) {
    // When the block is left early, id names the view that was not found.
    int id;
    // id is updated before each lookup so the exception names the missing view. If moneyTv is
    // absent, the message carries the name of R.id.moneyTv.
    missingId: {
      id = R.id.contentTv;
      UITxt contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.itemLyt;
      QMUILinearLayout itemLyt = ViewBindings.findChildViewById(rootView, id);
      if (itemLyt == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      UITxt moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      // The id is recommended while the field is recommendedLyt; the lookup depends on the id, not
      // the field name.
      id = R.id.recommended;
      QMUIRelativeLayout recommendedLyt = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLyt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      UITxt titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the root of vip_item_lyt to be a LinearLayout.
      return new VipItemBinding2((LinearLayout) rootView, contentTv, itemLyt, moneyTv,
          recommendedLyt, titleTv);
    }
    // The resolved resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
