/*
 * Binds the more_layout layout: an arrow image and two text views inside a LinearLayout root.
 * inflate creates the view tree detached, optionally adds it to the parent, and delegates to bind.
 * bind finds the three children by ID and throws if any is missing.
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

public final class MoreLayoutBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView arrowIv;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final UITxt moreTitleTv;

   @NonNull
   public final UITxt moreTv;

   public MoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
       @NonNull LinearLayout container, @NonNull UITxt moreTitleTv, @NonNull UITxt moreTv) {
      this.rootView = rootView;
      this.arrowIv = arrowIv;
      this.container = container;
      this.moreTitleTv = moreTitleTv;
      this.moreTv = moreTv;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false here, so the parent only provides layout parameters. The optional addView
      // below does the attaching.
      View root = inflater.inflate(R.layout.more_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static MoreLayoutBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order arrowIv, moreTitleTv, moreTv. Whichever ID was assigned last
      // before a break is the one the exception names.
      missingId: {
         id = R.id.arrowIv;
         ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
         if (arrowIv == null) {
            break missingId;
         }

         // container is not looked up. It is the root view itself, cast to LinearLayout, so
         // container and rootView always refer to the same object. No ID check can fail for it.
         LinearLayout container = (LinearLayout) rootView;

         id = R.id.moreTitleTv;
         UITxt moreTitleTv = ViewBindings.findChildViewById(rootView, id);
         if (moreTitleTv == null) {
            break missingId;
         }

         id = R.id.moreTv;
         UITxt moreTv = ViewBindings.findChildViewById(rootView, id);
         if (moreTv == null) {
            break missingId;
         }

         // The same cast as container, so a root that is not a LinearLayout has already failed
         // before this line.
         return new MoreLayoutBinding((LinearLayout) rootView, arrowIv, container, moreTitleTv,
             moreTv);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
