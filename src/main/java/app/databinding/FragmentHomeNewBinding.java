/*
 * Binds the fragment_home_new layout's views to typed final fields, and holds the root twice, as
 * rootView and as topLayout. inflate creates the layout, optionally adds it to a parent and passes
 * the root to bind. bind resolves fifteen children by id in a fixed order, casts the root to
 * RelativeLayout, and hands everything to the constructor. The first missing child stops the
 * lookups and is reported as a NullPointerException naming that id. No state is kept beyond the
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.view.costum_switch.SwitchView;
import cn.vellavio.flim.widget.HomeTabScrollView;
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Every field is final and filled once by the constructor. When built through bind, rootView and
 * topLayout refer to the same RelativeLayout.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentHeader;

  /**
   * Looked up by the id historyIconView.
   */
  @NonNull
  public final FrameLayout historyIconLayout;

  @NonNull
  public final ImageView holidayDefaultImage;

  @NonNull
  public final ImageView holidayImage;

  @NonNull
  public final RelativeLayout holidayLayout;

  /**
   * Holds the same object as rootView, so a change made through one, such as padding or
   * visibility, shows through the other.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final HomeTabScrollView homeTabScrollView;

  /**
   * Looked up by the id searchBgView.
   */
  @NonNull
  public final QMUILinearLayout searchBgLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final UITxt searchText;

  /**
   * Typed only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final RelativeLayout topLinear;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView watchHistoryIcon;

  @NonNull
  public final QMUILinearLayout watchHistoryMiddle;

  /**
   * Stores the views without checking them; only bind guarantees they are non-null and found in
   * the layout.
   */
  public FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentHeader, @NonNull FrameLayout historyIconLayout,
      @NonNull ImageView holidayDefaultImage, @NonNull ImageView holidayImage,
      @NonNull RelativeLayout holidayLayout, @NonNull RelativeLayout topLayout,
      @NonNull HomeTabScrollView homeTabScrollView, @NonNull QMUILinearLayout searchBgLayout,
      @NonNull ImageView searchImage, @NonNull UITxt searchText, @NonNull View statusView,
      @NonNull SwitchView switchView, @NonNull RelativeLayout topLinear,
      @NonNull ViewPager2 viewPager, @NonNull ImageView watchHistoryIcon,
      @NonNull QMUILinearLayout watchHistoryMiddle) {
    this.rootView = rootView;
    this.fragmentHeader = fragmentHeader;
    this.historyIconLayout = historyIconLayout;
    this.holidayDefaultImage = holidayDefaultImage;
    this.holidayImage = holidayImage;
    this.holidayLayout = holidayLayout;
    this.topLayout = topLayout;
    this.homeTabScrollView = homeTabScrollView;
    this.searchBgLayout = searchBgLayout;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.statusView = statusView;
    this.switchView = switchView;
    this.topLinear = topLinear;
    this.viewPager = viewPager;
    this.watchHistoryIcon = watchHistoryIcon;
    this.watchHistoryMiddle = watchHistoryMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives a free root. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing child view.
    int id;
    // The order of checks decides the reported id. For example, if holidayLayout and viewPager are
    // both absent, the message names holidayLayout.
    missingId: {
      id = R.id.fragmentHeader;
      RelativeLayout fragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeader == null) {
        break missingId;
      }

      id = R.id.historyIconView;
      FrameLayout historyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyIconLayout == null) {
        break missingId;
      }

      id = R.id.holidayDefaultImage;
      ImageView holidayDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (holidayDefaultImage == null) {
        break missingId;
      }

      id = R.id.holidayImage;
      ImageView holidayImage = ViewBindings.findChildViewById(rootView, id);
      if (holidayImage == null) {
        break missingId;
      }

      // Once this lookup succeeds, the root is cast to RelativeLayout. A root of another type
      // therefore fails with ClassCastException at that point, before the remaining ten lookups
      // run.
      id = R.id.holidayLayout;
      RelativeLayout holidayLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidayLayout == null) {
        break missingId;
      }

      // The top layout is the root view itself.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      id = R.id.homeTabScrollView;
      HomeTabScrollView homeTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabScrollView == null) {
        break missingId;
      }

      id = R.id.searchBgView;
      QMUILinearLayout searchBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBgLayout == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchText;
      UITxt searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.topLinear;
      RelativeLayout topLinear = ViewBindings.findChildViewById(rootView, id);
      if (topLinear == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watchHistoryIcon;
      ImageView watchHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryIcon == null) {
        break missingId;
      }

      id = R.id.watchHistoryMiddle;
      QMUILinearLayout watchHistoryMiddle = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryMiddle == null) {
        break missingId;
      }

      // topLayout and the cast root passed first are the same view, so the two fields point to one
      // object.
      return new FragmentHomeNewBinding((RelativeLayout) rootView, fragmentHeader, historyIconLayout,
          holidayDefaultImage, holidayImage, holidayLayout, topLayout, homeTabScrollView, searchBgLayout,
          searchImage, searchText, statusView, switchView, topLinear, viewPager, watchHistoryIcon,
          watchHistoryMiddle);
    }
    // Only a break reaches this line, so id is the id whose lookup returned null, turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
