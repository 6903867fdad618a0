/*
 * Recolours the home screen's search bar, watch-history button, top tab strip and bottom tab bar
 * for one of two styles, and keeps the active style in a static field that updateTabColors reads.
 * Each apply method sets that field first and then calls updateTabColors, so the bottom bar
 * follows the style just chosen. updateTabColors reaches the bottom bar through
 * MainTabsFragment.getInstance(), so that fragment must already have a view before any of these
 * run. setViewHeight is an independent dip-to-pixel sizing helper.
 */
package app.theme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import cn.vellavio.flim.R;
import cn.vellavio.flim.fragment.MainTabsFragment;
import cn.vellavio.flim.widget.HomeTabScrollView;

import app.util.GradientUtils;

import org.xutils.common.util.DensityUtil;

public class ThemeHelper {
   /**
    * Process-wide active style; it starts as the default and only the apply methods and setTheme
    * change it.
    */
   public static ThemeStyle currentTheme = ThemeStyle.defaultTop;

   /**
    * The given view must contain the search, watch-history and homeTabScrollView ids, since each
    * findViewById result is used without a null check.
    */
   public static void applyDefaultTheme(View view) {
      currentTheme = ThemeStyle.defaultTop;
      // The colour int -1 is 0xFFFFFFFF, opaque white.
      view.findViewById(R.id.searchBgView).setBackground(new ColorDrawable(-1));
      Drawable drawable = ((ImageView)view.findViewById(R.id.search_image)).getDrawable();
      DrawableCompat.setTint(drawable, Color.parseColor("#999999"));
      ((TextView)view.findViewById(R.id.searchText)).setTextColor(view.getContext().getResources().getColor(cn.vallatec.player.R.color.color_999));
      view.findViewById(R.id.watchHistoryMiddle).setBackgroundColor(Color.parseColor("#ffeb01"));
      drawable = ((ImageView)view.findViewById(R.id.watchHistoryIcon)).getDrawable();
      DrawableCompat.setTint(drawable, Color.parseColor("#000000"));
      HomeTabScrollView homeTabScrollView = (HomeTabScrollView)view.findViewById(R.id.homeTabScrollView);
      homeTabScrollView.setTextColors(102, 102, 102, 66, 66, 66);
      homeTabScrollView.setLineBackground(GradientUtils.createBottomLeftGradient(new String[]{"#fff8aa", "#ffeb01"}));
      // Passing true forces the default branch of updateTabColors whatever currentTheme holds, and
      // index 1 colours the first tab's text as selected.
      updateTabColors(true, 1);
   }

   public static ThemeStyle getTheme() {
      return currentTheme;
   }

   public static void applyJourneyScanTheme(View view) {
      // Set before updateTabColors runs, because that call passes false and relies on this field
      // to choose the journey branch.
      currentTheme = ThemeStyle.newJourneyScan;
      view.findViewById(R.id.searchBgView).setBackground(new ColorDrawable(-2135351009));
      Drawable drawable = ((ImageView)view.findViewById(R.id.search_image)).getDrawable();
      DrawableCompat.setTint(drawable, Color.parseColor("#FFD2A2"));
      ((TextView)view.findViewById(R.id.searchText)).setTextColor(Color.parseColor("#FFD2A2"));
      view.findViewById(R.id.watchHistoryMiddle).setBackgroundColor(Color.parseColor("#80FFD2A2"));
      drawable = ((ImageView)view.findViewById(R.id.watchHistoryIcon)).getDrawable();
      DrawableCompat.setTint(drawable, Color.parseColor("#FFD2A2"));
      HomeTabScrollView homeTabScrollView = (HomeTabScrollView)view.findViewById(R.id.homeTabScrollView);
      view.findViewById(R.id.searchBgView);
      homeTabScrollView.setTextColors(255, 210, 162, 255, 210, 162);
      homeTabScrollView.setLineBackground(new ColorDrawable(-1275080030));
      MainTabsFragment.getInstance().getView().findViewById(R.id.tabLayout).setBackgroundResource(R.mipmap.bg_home_red);
      // The index argument is not read in the journey branch, so passing 1 here has no effect on
      // which tab looks selected.
      updateTabColors(false, 1);
   }

   public static void setTheme(ThemeStyle theme) {
      currentTheme = theme;
   }

   /**
    * isDefault true forces the default look even while the journey style is active; index matters
    * only in the default branch, where 1 highlights the first tab and any other value or null
    * leaves the text colours unchanged.
    */
   public static void updateTabColors(boolean isDefault, Integer index) {
      View view = MainTabsFragment.getInstance().getView();
      if (currentTheme == ThemeStyle.defaultTop || isDefault) {
         view.findViewById(R.id.tabLayout).setBackgroundColor(-1);
         // A null tint list removes the journey tint from each tab icon drawable, restoring its
         // own colours.
         DrawableCompat.setTintList(((ImageView)view.findViewById(R.id.tabImage1)).getDrawable(), null);
         DrawableCompat.setTintList(((ImageView)view.findViewById(R.id.tabImage2)).getDrawable(), null);
         DrawableCompat.setTintList(((ImageView)view.findViewById(R.id.tabImage3)).getDrawable(), null);
         DrawableCompat.setTintList(((ImageView)view.findViewById(R.id.tabImage4)).getDrawable(), null);
         DrawableCompat.setTintList(((ImageView)view.findViewById(R.id.tabImage5)).getDrawable(), null);
         // index is an Integer, so the null check must come first; comparing a null Integer with 1
         // would throw on unboxing.
         if (index != null && index == 1) {
            ((TextView)view.findViewById(R.id.tabText1)).setTextColor(view.getResources().getColor(R.color.color_f55a34));
            ((TextView)view.findViewById(R.id.tabText2)).setTextColor(view.getResources().getColor(R.color.color_666));
            ((TextView)view.findViewById(R.id.tabText3)).setTextColor(view.getResources().getColor(R.color.color_666));
            ((TextView)view.findViewById(R.id.tabText4)).setTextColor(view.getResources().getColor(R.color.color_666));
            ((TextView)view.findViewById(R.id.tabText5)).setTextColor(view.getResources().getColor(R.color.color_666));
         }
      } else if (currentTheme == ThemeStyle.newJourneyScan) {
         view.findViewById(R.id.tabLayout).setBackgroundResource(R.mipmap.bg_home_red);
         Drawable drawable = ((ImageView)view.findViewById(R.id.tabImage1)).getDrawable();
         // The first icon is tinted opaque and the other four with the same colour at alpha 0x80,
         // about half opacity, so tab 1 always looks selected here whatever index was passed.
         DrawableCompat.setTint(drawable, Color.parseColor("#FFD2A2"));
         drawable = ((ImageView)view.findViewById(R.id.tabImage2)).getDrawable();
         DrawableCompat.setTint(drawable, Color.parseColor("#80FFD2A2"));
         drawable = ((ImageView)view.findViewById(R.id.tabImage3)).getDrawable();
         DrawableCompat.setTint(drawable, Color.parseColor("#80FFD2A2"));
         drawable = ((ImageView)view.findViewById(R.id.tabImage4)).getDrawable();
         DrawableCompat.setTint(drawable, Color.parseColor("#80FFD2A2"));
         drawable = ((ImageView)view.findViewById(R.id.tabImage5)).getDrawable();
         DrawableCompat.setTint(drawable, Color.parseColor("#80FFD2A2"));
         ((TextView)view.findViewById(R.id.tabText1)).setTextColor(Color.parseColor("#FFD2A2"));
         ((TextView)view.findViewById(R.id.tabText2)).setTextColor(Color.parseColor("#80FFD2A2"));
         ((TextView)view.findViewById(R.id.tabText3)).setTextColor(Color.parseColor("#80FFD2A2"));
         ((TextView)view.findViewById(R.id.tabText4)).setTextColor(Color.parseColor("#80FFD2A2"));
         ((TextView)view.findViewById(R.id.tabText5)).setTextColor(Color.parseColor("#80FFD2A2"));
      }

   }

   public static void setViewHeight(View view, int height) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      // height is given in dip and converted to pixels; setLayoutParams is then needed so the view
      // lays itself out again with the new height.
      layoutParams.height = DensityUtil.dip2px((float)height);
      view.setLayoutParams(layoutParams);
   }

   public static enum ThemeStyle {
      defaultTop,
      newJourneyScan;

      /**
       * Builds a new array of both constants in declaration order on every call, so a caller may
       * change it without affecting others.
       */
      public static ThemeStyle[] allStyles() {
         ThemeStyle[] styles = new ThemeStyle[]{defaultTop, newJourneyScan};
         return styles;
      }
   }
}
