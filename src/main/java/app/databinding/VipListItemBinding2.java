/*
 * Gives typed access to the vip_8_list_item row: two TextView prices and two UITxt labels, plus
 * the root LinearLayout. The root is exposed twice, as rootLayout and as contentLayout. The
 * inflate overloads inflate the row and call bind, which takes the root first, then finds the four
 * text views by ID and throws on the first one missing. A returned binding therefore has every
 * field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vellavio.flim.R;
import cn.vellavio.flim.widget.UITxt;

public final class VipListItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final UITxt monthPriceExamText;
    @NonNull
    public final TextView monthPriceText;
    @NonNull
    public final UITxt priceExamText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout rootLayout;

    public VipListItemBinding2(@NonNull LinearLayout rootLayout2, @NonNull LinearLayout contentLayout2, @NonNull UITxt monthPriceExamText2, @NonNull TextView monthPriceText2, @NonNull UITxt priceExamText2, @NonNull TextView priceText2) {
        this.rootLayout = rootLayout2;
        this.contentLayout = contentLayout2;
        this.monthPriceExamText = monthPriceExamText2;
        this.monthPriceText = monthPriceText2;
        this.priceExamText = priceExamText2;
        this.priceText = priceText2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static VipListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row; a RecyclerView adapter would normally use the overload that
        // takes the parent, to get correct layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below, so bind always receives the row's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.vip_8_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipListItemBinding2 bind(@NonNull View rootView) {
        // contentLayout is the root view itself, not a child, so contentLayout and rootLayout
        // refer to the same object. The cast also runs before any lookup, so a non-LinearLayout
        // root fails with ClassCastException before a missing child could be reported.
        LinearLayout contentLayout2 = (LinearLayout) rootView;
        // id is reassigned before each of the four lookups so the throw can name the first one
        // that returned null.
        int id = R.id.monthPriceExamTv;
        UITxt monthPriceExamText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
        if (monthPriceExamText2 != null) {
            id = R.id.monthPriceTv;
            TextView monthPriceText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthPriceText2 != null) {
                id = R.id.priceExamTv;
                UITxt priceExamText2 = (UITxt) ViewBindings.findChildViewById(rootView, id);
                if (priceExamText2 != null) {
                    id = R.id.priceTv;
                    TextView priceText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (priceText2 != null) {
                        // The same rootView is passed for both the first and second arguments,
                        // matching the aliasing set up above.
                        return new VipListItemBinding2((LinearLayout) rootView, contentLayout2, monthPriceExamText2, monthPriceText2, priceExamText2, priceText2);
                    }
                }
            }
        }
        // Reached only when a child lookup failed. getResourceName gives that ID's name; for
        // example, a row without priceTv reports R.id.priceTv's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
