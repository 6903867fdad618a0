/*
 * Gives typed access to the income_fragment layout, whose root is a SmartRefreshLayout holding one
 * RecyclerView. inflate builds the tree, bind finds the recycler view, and the constructor stores
 * the references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IncomeFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout rootLayout;

  public IncomeFragmentBinding(@NonNull SmartRefreshLayout root,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout rootLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.income_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootLayout and root are the same view, cast twice. A root of any other type throws
      // ClassCastException before the constructor runs.
      SmartRefreshLayout rootLayout = (SmartRefreshLayout) rootView;

      return new IncomeFragmentBinding((SmartRefreshLayout) rootView, recyclerView, rootLayout);
    }
    // This line is reached only when the recycler view lookup fails, so id always names
    // recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
