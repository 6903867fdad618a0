/*
 * Gives typed access to the activity_provider_bill views: two radio buttons, their RadioGroup and
 * its wrapping LinearLayout, a toolbar, and a NoScrollViewPager. A binding is created by inflate,
 * which inflates the layout and calls bind, or by calling bind on an existing view. bind resolves
 * the six children by ID in a fixed order and throws on the first one it cannot find. A
 * successfully returned binding therefore has all fields set. getRoot exposes the root
 * LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.NoScrollViewPager;
import cn.vellavio.flim.widget.UiRadioBtn;
import cn.vellavio.flim.widget.UiToolBarLyt;

public final class ActivityProviderBillBinding implements ViewBinding {
    @NonNull
    public final UiRadioBtn cashRadio;
    @NonNull
    public final UiRadioBtn incomeRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final LinearLayout radioGroupLayout;
    @NonNull
    public final UiToolBarLyt toolbar;
    @NonNull
    public final NoScrollViewPager viewPager;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityProviderBillBinding(@NonNull LinearLayout rootLayout2, @NonNull UiRadioBtn cashRadio2, @NonNull UiRadioBtn incomeRadio2, @NonNull RadioGroup radioGroup2, @NonNull LinearLayout radioGroupLayout2, @NonNull UiToolBarLyt toolbar2, @NonNull NoScrollViewPager viewPager2) {
        this.rootLayout = rootLayout2;
        this.cashRadio = cashRadio2;
        this.incomeRadio = incomeRadio2;
        this.radioGroup = radioGroup2;
        this.radioGroupLayout = radioGroupLayout2;
        this.toolbar = toolbar2;
        this.viewPager = viewPager2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityProviderBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is returned detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProviderBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so its return value is always the inflated root
        // that bind expects. When attachToParent is true, addView attaches it afterwards, and a
        // null parent then throws.
        View root = inflater.inflate(R.layout.activity_provider_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProviderBillBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently looked up. When a lookup returns null, control
        // skips to the throw with that ID still set, which names the missing view.
        int id = R.id.cashRadio;
        UiRadioBtn cashRadio2 = (UiRadioBtn) ViewBindings.findChildViewById(rootView, id);
        if (cashRadio2 != null) {
            id = R.id.incomeRadio;
            UiRadioBtn incomeRadio2 = (UiRadioBtn) ViewBindings.findChildViewById(rootView, id);
            if (incomeRadio2 != null) {
                id = R.id.radioGrp;
                RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (radioGroup2 != null) {
                    id = R.id.radioGrpLinear;
                    LinearLayout radioGroupLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (radioGroupLayout2 != null) {
                        id = R.id.uiToolbar;
                        UiToolBarLyt toolbar2 = (UiToolBarLyt) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar2 != null) {
                            id = R.id.viewPager;
                            NoScrollViewPager viewPager2 = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (viewPager2 != null) {
                                // The root itself is cast, not looked up, so it must be a
                                // LinearLayout; otherwise this line throws ClassCastException.
                                return new ActivityProviderBillBinding((LinearLayout) rootView, cashRadio2, incomeRadio2, radioGroup2, radioGroupLayout2, toolbar2, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name. For example, a layout
        // without viewPager reports R.id.viewPager's name instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
