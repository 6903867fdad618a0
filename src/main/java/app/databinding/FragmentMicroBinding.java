/*
 * Gives typed access to the views of the fragment_micro layout. inflate builds the view tree and
 * passes it to bind. bind looks up thirteen child views by id and then calls the constructor,
 * which only stores references. That makes fourteen distinct views, because root and rootLayout
 * hold the same object. A missing child stops bind with a NullPointerException that names the
 * first absent id, so a half-filled binding is never returned.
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
import cn.vellavio.flim.widget.UITxt;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class FragmentMicroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout fragmentHeader;

  @NonNull
  public final FrameLayout historyIconView;

  @NonNull
  public final ImageView holidayDefaultImage;

  @NonNull
  public final ImageView holidayImage;

  @NonNull
  public final RelativeLayout holidayLayout;

  /**
   * This is the same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final QMUILinearLayout searchBgView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final UITxt searchText;

  @NonNull
  public final View statusView;

  @NonNull
  public final RelativeLayout topLinear;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView watchHistoryIcon;

  @NonNull
  public final QMUILinearLayout watchHistoryMiddle;

  public FragmentMicroBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout fragmentHeader, @NonNull FrameLayout historyIconView,
      @NonNull ImageView holidayDefaultImage, @NonNull ImageView holidayImage,
      @NonNull RelativeLayout holidayLayout, @NonNull RelativeLayout rootLayout,
      @NonNull QMUILinearLayout searchBgView, @NonNull ImageView searchImage,
      @NonNull UITxt searchText, @NonNull View statusView, @NonNull RelativeLayout topLinear,
      @NonNull ViewPager2 viewPager, @NonNull ImageView watchHistoryIcon,
      @NonNull QMUILinearLayout watchHistoryMiddle) {
    this.root = root;
    this.fragmentHeader = fragmentHeader;
    this.historyIconView = historyIconView;
    this.holidayDefaultImage = holidayDefaultImage;
    this.holidayImage = holidayImage;
    this.holidayLayout = holidayLayout;
    this.rootLayout = rootLayout;
    this.searchBgView = searchBgView;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.statusView = statusView;
    this.topLinear = topLinear;
    this.viewPager = viewPager;
    this.watchHistoryIcon = watchHistoryIcon;
    this.watchHistoryMiddle = watchHistoryMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive the root's layout params from
    // that parent, and attaching is then done here by hand. So parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    // If a lookup fails, control breaks out to the throw below with id still holding that lookup's
    // id. If every lookup succeeds, the binding is returned from inside the block. Lookups run in
    // this order and stop at the first failure, so only one missing id is reported even when
    // several are absent.
    missingId: {
      id = R.id.fragmentHeader;
      RelativeLayout fragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHeader == null) {
        break missingId;
      }

      id = R.id.historyIconView;
      FrameLayout historyIconView = ViewBindings.findChildViewById(rootView, id);
      if (historyIconView == null) {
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

      id = R.id.holidayLayout;
      RelativeLayout holidayLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidayLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout therefore
      // fails with ClassCastException instead of the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.searchBgView;
      QMUILinearLayout searchBgView = ViewBindings.findChildViewById(rootView, id);
      if (searchBgView == null) {
        break missingId;
      }

      // The resource id here is search_image, while the field is named searchImage.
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

      return new FragmentMicroBinding((RelativeLayout) rootView, fragmentHeader, historyIconView,
          holidayDefaultImage, holidayImage, holidayLayout, rootLayout, searchBgView, searchImage,
          searchText, statusView, topLinear, viewPager, watchHistoryIcon, watchHistoryMiddle);
    }
    // Example: if topLinear is absent, id still equals R.id.topLinear at this point, so
    // getResourceName supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
