/*
 * Gives typed, final references to the views of the activity_app_about layout. Both inflate
 * overloads build the view tree and hand it to bind. bind finds six required children by id and
 * passes them, with the RelativeLayout root, to the constructor. A caller that already holds an
 * inflated tree can call bind directly, and getRoot returns that same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ActivityAppAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final UITxt appVersionTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final QMUILinearLayout callPhoneTv;

  @NonNull
  public final UITxt serviceAgreementTv;

  @NonNull
  public final UITxt useAgreementTv;

  public ActivityAppAboutBinding(@NonNull RelativeLayout rootLayout, @NonNull UITxt appVersionTv,
      @NonNull ImageView backIv, @NonNull ImageView callIv,
      @NonNull QMUILinearLayout callPhoneTv, @NonNull UITxt serviceAgreementTv,
      @NonNull UITxt useAgreementTv) {
    this.rootLayout = rootLayout;
    this.appVersionTv = appVersionTv;
    this.backIv = backIv;
    this.callIv = callIv;
    this.callPhoneTv = callPhoneTv;
    this.serviceAgreementTv = serviceAgreementTv;
    this.useAgreementTv = useAgreementTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A null result breaks out with id naming the first absent
    // view, checked in the order written here.
    missingId: {
      id = R.id.appVersionTv;
      UITxt appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIv = ViewBindings.findChildViewById(rootView, id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.callPhoneTv;
      QMUILinearLayout callPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneTv == null) {
        break missingId;
      }

      // The resource ids here differ from the field names: service_agreement fills
      // serviceAgreementTv and use_agreement fills useAgreementTv.
      id = R.id.service_agreement;
      UITxt serviceAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreementTv == null) {
        break missingId;
      }

      id = R.id.use_agreement;
      UITxt useAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (useAgreementTv == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityAppAboutBinding((RelativeLayout) rootView, appVersionTv, backIv, callIv,
          callPhoneTv, serviceAgreementTv, useAgreementTv);
    }
    // Reached only through break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
