/*
 * Binds the income_item row layout to three typed fields: two UITxt views and an ImageView under a
 * LinearLayout root. Both inflate overloads build the view tree and then call bind. bind finds
 * each child by id and either returns a holder or throws, naming the first id it could not find.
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

public final class IncomeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITxt moneyTxt;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final UITxt timeTxt;

  /**
   * Keeps the views exactly as passed, without verifying them; bind is the path that guarantees
   * they belong to one row.
   */
  public IncomeItemBinding(@NonNull LinearLayout rootView, @NonNull UITxt moneyTxt,
      @NonNull ImageView moreImage, @NonNull UITxt timeTxt) {
    this.rootView = rootView;
    this.moneyTxt = moneyTxt;
    this.moreImage = moreImage;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the row gets the parent's layout params but
    // the row itself is returned. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.income_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids differ from the field names: moneyTxt is found as moneyTv, moreImage as moreIv and
    // timeTxt as timeTv. A failure message therefore shows the id name, not the field name.
    missingId: {
      id = R.id.moneyTv;
      UITxt moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.timeTv;
      UITxt timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncomeItemBinding((LinearLayout) rootView, moneyTxt, moreImage, timeTxt);
    }
    // id still holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
