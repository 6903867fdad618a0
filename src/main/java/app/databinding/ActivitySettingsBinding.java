/*
 * Gives typed access to the views of the activity_settings layout, whose root must be a
 * FrameLayout. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing view to bind. Both paths end in bind, which looks up every required child by resource
 * id and calls the constructor only after all lookups succeed. The resulting object is a plain
 * holder: every field is final and assigned once, and the class sets no listeners or state on the
 * views it holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, narrowed to FrameLayout; getRoot returns it, so
     * this is the view to give to setContentView or to add to a container.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView aboutImage;

    @NonNull
    public final UITxt aboutTitle;

    @NonNull
    public final LinearLayout appAboutLyt;

    @NonNull
    public final LinearLayout bindPhoneLyt;

    @NonNull
    public final UITxt bindPhoneTv;

    @NonNull
    public final ImageView callIv;

    @NonNull
    public final ImageView callMoreIv;

    @NonNull
    public final LinearLayout callWeLyt;

    @NonNull
    public final LinearLayout childModeLayout;

    @NonNull
    public final ImageView childModeLayoutImage;

    @NonNull
    public final UITxt childModeLayoutTitle;

    @NonNull
    public final LinearLayout langLyt;

    /**
     * One of three Switch views held here, with personalizedRecommendations and
     * trailerAutoplaySwitch. The binding only stores the reference, so checked state and change
     * listeners must be managed by whoever owns the binding.
     */
    @NonNull
    public final Switch languageChange;

    @NonNull
    public final UITxt languageTitle;

    @NonNull
    public final ImageView logoutAccountImage;

    @NonNull
    public final LinearLayout logoutAccountLyt;

    @NonNull
    public final UITxt logoutAccountTitle;

    @NonNull
    public final UITxt logoutTv;

    @NonNull
    public final Switch personalizedRecommendations;

    @NonNull
    public final ImageView phoneImage;

    @NonNull
    public final UITxt phoneTitle;

    @NonNull
    public final LinearLayout serviceContractLyt;

    @NonNull
    public final LinearLayout topLinear;

    @NonNull
    public final LinearLayout trailerAutoplayLayout;

    @NonNull
    public final Switch trailerAutoplaySwitch;

    @NonNull
    public final UiToolBarLyt uiToolbar;

    public ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView aboutImage,
            @NonNull UITxt aboutTitle, @NonNull LinearLayout appAboutLyt,
            @NonNull LinearLayout bindPhoneLyt, @NonNull UITxt bindPhoneTv,
            @NonNull ImageView callIv, @NonNull ImageView callMoreIv,
            @NonNull LinearLayout callWeLyt, @NonNull LinearLayout childModeLayout,
            @NonNull ImageView childModeLayoutImage, @NonNull UITxt childModeLayoutTitle,
            @NonNull LinearLayout langLyt, @NonNull Switch languageChange,
            @NonNull UITxt languageTitle, @NonNull ImageView logoutAccountImage,
            @NonNull LinearLayout logoutAccountLyt, @NonNull UITxt logoutAccountTitle,
            @NonNull UITxt logoutTv, @NonNull Switch personalizedRecommendations,
            @NonNull ImageView phoneImage, @NonNull UITxt phoneTitle,
            @NonNull LinearLayout serviceContractLyt, @NonNull LinearLayout topLinear,
            @NonNull LinearLayout trailerAutoplayLayout, @NonNull Switch trailerAutoplaySwitch,
            @NonNull UiToolBarLyt uiToolbar) {
      // Plain field copies in declaration order; nothing is read from or written to the views, so
      // constructing a binding does not change the view tree.
      this.rootView = rootView;
      this.aboutImage = aboutImage;
      this.aboutTitle = aboutTitle;
      this.appAboutLyt = appAboutLyt;
      this.bindPhoneLyt = bindPhoneLyt;
      this.bindPhoneTv = bindPhoneTv;
      this.callIv = callIv;
      this.callMoreIv = callMoreIv;
      this.callWeLyt = callWeLyt;
      this.childModeLayout = childModeLayout;
      this.childModeLayoutImage = childModeLayoutImage;
      this.childModeLayoutTitle = childModeLayoutTitle;
      this.langLyt = langLyt;
      this.languageChange = languageChange;
      this.languageTitle = languageTitle;
      this.logoutAccountImage = logoutAccountImage;
      this.logoutAccountLyt = logoutAccountLyt;
      this.logoutAccountTitle = logoutAccountTitle;
      this.logoutTv = logoutTv;
      this.personalizedRecommendations = personalizedRecommendations;
      this.phoneImage = phoneImage;
      this.phoneTitle = phoneTitle;
      this.serviceContractLyt = serviceContractLyt;
      this.topLinear = topLinear;
      this.trailerAutoplayLayout = trailerAutoplayLayout;
      this.trailerAutoplaySwitch = trailerAutoplaySwitch;
      this.uiToolbar = uiToolbar;
    }

    /**
     * Returns FrameLayout rather than View, so callers get the concrete root type without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container; use the three-argument form when a parent is known.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added afterwards only when
     * attachToParent is true. This way the inflater returns the layout's own root, which bind
     * needs, rather than the parent. Passing parent still lets the inflater build fitting layout
     * params. A true attachToParent requires a non-null parent, since parent.addView is called
     * directly.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_settings, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
      // Holds the id currently being looked up, so that after a failed lookup the code below the
      // labeled block knows which view was missing.
      int id;
      // The labeled block is a single exit for failures: each null lookup breaks out of it, skips
      // the return and falls through to the exception. Lookups run in a fixed order, so only the
      // first missing id is reported; if both about_image and uiToolbar are absent, the message
      // names about_image.
      missingId: {
        id = R.id.about_image;
        // ViewBindings.findChildViewById searches the views beneath rootView, and the result is
        // cast to the declared type at this assignment. A view with the right id but another class
        // therefore fails with ClassCastException, not the missing-view message.
        ImageView aboutImage = ViewBindings.findChildViewById(rootView, id);
        if (aboutImage == null) {
          break missingId;
        }

        id = R.id.about_title;
        UITxt aboutTitle = ViewBindings.findChildViewById(rootView, id);
        if (aboutTitle == null) {
          break missingId;
        }

        id = R.id.appAboutLyt;
        LinearLayout appAboutLyt = ViewBindings.findChildViewById(rootView, id);
        if (appAboutLyt == null) {
          break missingId;
        }

        id = R.id.bindPhoneLyt;
        LinearLayout bindPhoneLyt = ViewBindings.findChildViewById(rootView, id);
        if (bindPhoneLyt == null) {
          break missingId;
        }

        id = R.id.bindPhoneTv;
        UITxt bindPhoneTv = ViewBindings.findChildViewById(rootView, id);
        if (bindPhoneTv == null) {
          break missingId;
        }

        id = R.id.callIv;
        ImageView callIv = ViewBindings.findChildViewById(rootView, id);
        if (callIv == null) {
          break missingId;
        }

        id = R.id.callMoreIv;
        ImageView callMoreIv = ViewBindings.findChildViewById(rootView, id);
        if (callMoreIv == null) {
          break missingId;
        }

        id = R.id.callWeLyt;
        LinearLayout callWeLyt = ViewBindings.findChildViewById(rootView, id);
        if (callWeLyt == null) {
          break missingId;
        }

        id = R.id.childModeLayout;
        LinearLayout childModeLayout = ViewBindings.findChildViewById(rootView, id);
        if (childModeLayout == null) {
          break missingId;
        }

        id = R.id.childModeLayout_image;
        ImageView childModeLayoutImage = ViewBindings.findChildViewById(rootView, id);
        if (childModeLayoutImage == null) {
          break missingId;
        }

        id = R.id.childModeLayout_title;
        UITxt childModeLayoutTitle = ViewBindings.findChildViewById(rootView, id);
        if (childModeLayoutTitle == null) {
          break missingId;
        }

        id = R.id.langLyt;
        LinearLayout langLyt = ViewBindings.findChildViewById(rootView, id);
        if (langLyt == null) {
          break missingId;
        }

        id = R.id.language_change;
        Switch languageChange = ViewBindings.findChildViewById(rootView, id);
        if (languageChange == null) {
          break missingId;
        }

        id = R.id.language_title;
        UITxt languageTitle = ViewBindings.findChildViewById(rootView, id);
        if (languageTitle == null) {
          break missingId;
        }

        id = R.id.logoutAccount_image;
        ImageView logoutAccountImage = ViewBindings.findChildViewById(rootView, id);
        if (logoutAccountImage == null) {
          break missingId;
        }

        id = R.id.logoutAccountLyt;
        LinearLayout logoutAccountLyt = ViewBindings.findChildViewById(rootView, id);
        if (logoutAccountLyt == null) {
          break missingId;
        }

        id = R.id.logoutAccount_title;
        UITxt logoutAccountTitle = ViewBindings.findChildViewById(rootView, id);
        if (logoutAccountTitle == null) {
          break missingId;
        }

        id = R.id.logoutTv;
        UITxt logoutTv = ViewBindings.findChildViewById(rootView, id);
        if (logoutTv == null) {
          break missingId;
        }

        id = R.id.personalized_recommendations;
        Switch personalizedRecommendations = ViewBindings.findChildViewById(rootView, id);
        if (personalizedRecommendations == null) {
          break missingId;
        }

        id = R.id.phone_image;
        ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
        if (phoneImage == null) {
          break missingId;
        }

        id = R.id.phone_title;
        UITxt phoneTitle = ViewBindings.findChildViewById(rootView, id);
        if (phoneTitle == null) {
          break missingId;
        }

        id = R.id.serviceContractLyt;
        LinearLayout serviceContractLyt = ViewBindings.findChildViewById(rootView, id);
        if (serviceContractLyt == null) {
          break missingId;
        }

        id = R.id.topLinear;
        LinearLayout topLinear = ViewBindings.findChildViewById(rootView, id);
        if (topLinear == null) {
          break missingId;
        }

        id = R.id.trailerAutoplayLayout;
        LinearLayout trailerAutoplayLayout = ViewBindings.findChildViewById(rootView, id);
        if (trailerAutoplayLayout == null) {
          break missingId;
        }

        id = R.id.trailerAutoplaySwitch;
        Switch trailerAutoplaySwitch = ViewBindings.findChildViewById(rootView, id);
        if (trailerAutoplaySwitch == null) {
          break missingId;
        }

        id = R.id.uiToolbar;
        UiToolBarLyt uiToolbar = ViewBindings.findChildViewById(rootView, id);
        if (uiToolbar == null) {
          break missingId;
        }

        // Reached only when all 26 lookups succeeded. The cast requires a FrameLayout root; a view
        // of any other root type fails here with ClassCastException.
        return new ActivitySettingsBinding((FrameLayout) rootView, aboutImage, aboutTitle,
            appAboutLyt, bindPhoneLyt, bindPhoneTv, callIv, callMoreIv, callWeLyt, childModeLayout,
            childModeLayoutImage, childModeLayoutTitle, langLyt, languageChange, languageTitle,
            logoutAccountImage, logoutAccountLyt, logoutAccountTitle, logoutTv,
            personalizedRecommendations, phoneImage, phoneTitle, serviceContractLyt, topLinear,
            trailerAutoplayLayout, trailerAutoplaySwitch, uiToolbar);
      }
      // Turns the numeric id of the first missing view into its full resource name for the
      // message, and reports the failure as a NullPointerException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
