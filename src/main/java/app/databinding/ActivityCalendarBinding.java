/*
 * Inflates the calendar activity layout and puts its child views into final fields, so callers
 * reach each view without looking it up again. Both inflate overloads lead to bind. bind looks up
 * eight child ids in a fixed order and either builds the holder or throws an exception naming the
 * first id it could not find. An instance holds only these view references and keeps no other
 * state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UiRadioBtn;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final UiRadioBtn monthRadio;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final View statusView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final UiRadioBtn weekRadio;

  /**
   * Stores each view exactly as given, without checks; bind is the path that first confirms every
   * view exists.
   */
  public ActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView backgroundImg, @NonNull UiRadioBtn monthRadio,
      @NonNull RadioGroup radioGrp, @NonNull View statusView, @NonNull RelativeLayout topLayout,
      @NonNull ViewPager2 viewPager, @NonNull UiRadioBtn weekRadio) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backgroundImg = backgroundImg;
    this.monthRadio = monthRadio;
    this.radioGrp = radioGrp;
    this.statusView = statusView;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
    this.weekRadio = weekRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the root is added by hand below; passing the parent still
    // lets the root's layout params be made for it. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the id
    // that came back null. For example, if backImg and backgroundImg resolve but monthRadio does
    // not, the exception names monthRadio's resource.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.monthRadio;
      UiRadioBtn monthRadio = ViewBindings.findChildViewById(rootView, id);
      if (monthRadio == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.weekRadio;
      UiRadioBtn weekRadio = ViewBindings.findChildViewById(rootView, id);
      if (weekRadio == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout with a different root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityCalendarBinding((LinearLayout) rootView, backImg, backgroundImg,
          monthRadio, radioGrp, statusView, topLayout, viewPager, weekRadio);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
