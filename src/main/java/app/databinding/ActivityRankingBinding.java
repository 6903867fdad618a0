/*
 * Binds the ranking screen layout by looking up its back button, background image, week and month
 * radio buttons with their radio group, status bar spacer, top bar and view pager by resource id,
 * and holds them as final fields. Both inflate methods inflate the layout and hand the root to
 * bind, where every lookup happens. A layout that lacks any of the eight ids therefore fails at
 * bind time rather than later, when a field is first used.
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

public final class ActivityRankingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout's top
   * element has to be one or the cast throws.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final UiRadioBtn monthRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View statusView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final UiRadioBtn weekRadio;

  public ActivityRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull ImageView backgroundImg, @NonNull UiRadioBtn monthRadio,
      @NonNull RadioGroup radioGroup, @NonNull View statusView, @NonNull RelativeLayout topLayout,
      @NonNull ViewPager2 viewPager, @NonNull UiRadioBtn weekRadio) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backgroundImg = backgroundImg;
    this.monthRadio = monthRadio;
    this.radioGroup = radioGroup;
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

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only to supply layout parameters and is then added by
    // hand; parent must be non-null whenever attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_ranking_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the resource that was not found; reaching the return means all eight views were
    // present.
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

      // This field is filled from the radioGrp id, so the field name and the layout id differ
      // here.
      id = R.id.radioGrp;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      return new ActivityRankingBinding((LinearLayout) rootView, backImg, backgroundImg, monthRadio,
          radioGroup, statusView, topLayout, viewPager, weekRadio);
    }
    // The numeric id is turned into its resource name so the exception names the missing view; for
    // example, a layout without weekRadio fails here after the seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
