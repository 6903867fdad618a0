/*
 * Gives typed access to the home pager layout. The root RelativeLayout serves as both rootView and
 * container. bind looks up the recycler, refresh layout, top spacer and water-drop header among
 * its descendants, and throws with the resource name of the first id it cannot find. The inflate
 * overloads build the view tree and pass it to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.refresh.MyWaterDropHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomePagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topClearance;

  @NonNull
  public final MyWaterDropHeader waterDropHeader;

  public HomePagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RecyclerView newsRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View topClearance, @NonNull MyWaterDropHeader waterDropHeader) {
    this.rootView = rootView;
    this.container = container;
    this.newsRecycler = newsRecycler;
    this.refreshLayout = refreshLayout;
    this.topClearance = topClearance;
    this.waterDropHeader = waterDropHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the view that
    // was not found.
    missingId: {
      // The root is itself the container, so one object fills both fields; a root of another type
      // throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topClearance;
      View topClearance = ViewBindings.findChildViewById(rootView, id);
      if (topClearance == null) {
        break missingId;
      }

      id = R.id.waterDropHeader;
      MyWaterDropHeader waterDropHeader = ViewBindings.findChildViewById(rootView, id);
      if (waterDropHeader == null) {
        break missingId;
      }

      return new HomePagerBinding(container, container, newsRecycler, refreshLayout,
          topClearance, waterDropHeader);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
