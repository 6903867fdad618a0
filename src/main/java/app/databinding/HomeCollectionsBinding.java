/*
 * Binds home_collections_layout: a LinearLayout root holding a QMUIFrameLayout, a ViewPager2, two
 * arrow images, a VRecyclerView and a plain RecyclerView. bind fetches the six children by id in
 * field order. It either builds the binding with all of them or throws, naming the first missing
 * id. The inflate overloads only create the tree and delegate to bind. All fields are final and
 * set once in the constructor, so a binding keeps pointing at the same views for its lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.VRecyclerView;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public final class HomeCollectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIFrameLayout collectionVideoLayout;

  @NonNull
  public final ViewPager2 collectionViewPager;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final VRecyclerView newsRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightArrow;

  public HomeCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIFrameLayout collectionVideoLayout,
      @NonNull ViewPager2 collectionViewPager, @NonNull ImageView leftArrow,
      @NonNull VRecyclerView newsRecycler, @NonNull RecyclerView recyclerView,
      @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.collectionVideoLayout = collectionVideoLayout;
    this.collectionViewPager = collectionViewPager;
    this.leftArrow = leftArrow;
    this.newsRecycler = newsRecycler;
    this.recyclerView = recyclerView;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_collections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the constructor call and leaves id at the failed lookup for the
    // message below. The order of checks therefore fixes which id is reported when several are
    // missing: with both arrows absent, the message names left_arrow.
    missingId: {
      id = R.id.collectionVideoLayout;
      QMUIFrameLayout collectionVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionVideoLayout == null) {
        break missingId;
      }

      id = R.id.collectionViewPager;
      ViewPager2 collectionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (collectionViewPager == null) {
        break missingId;
      }

      // The arrow ids use underscores, left_arrow and right_arrow, while the fields are leftArrow
      // and rightArrow.
      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.newsRecycler;
      VRecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // Every local here is non-null, since each null result has already left the block.
      return new HomeCollectionsBinding((LinearLayout) rootView, collectionVideoLayout,
          collectionViewPager, leftArrow, newsRecycler, recyclerView, rightArrow);
    }
    // getResourceName gives the full package:id/name string for the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
