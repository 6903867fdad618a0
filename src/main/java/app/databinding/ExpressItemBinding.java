/*
 * Keeps one list row's views in step with two inputs: a row position and an ExpressDetailDTO. Each
 * setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes only the views whose inputs changed. The
 * position sets two background colours and which of two views are visible. The detail fills two
 * text views with its context and ftime strings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vellavio.flim.R;

public class ExpressItemBinding extends ItemExpressBinding {

    /**
     * sIncludes is null because no included layouts are mapped. sViewsWithIds puts the one view
     * found by id, not by binding tag, into slot 7 of the array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.vellavio.flim.R.id.linearLayout, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUILinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;

    /**
     * Collects the layout's views into an 8-slot array, with slots 0 to 6 for the tagged views and
     * slot 7 for the linearLayout view found by id. It then hands the array to the other
     * constructor.
     */
    public ExpressItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ExpressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to the superclass. Each cast throws ClassCastException if a view's type in
        // the layout differs from the type cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view, so no
        // bound view keeps it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.layout.QMUILinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so the library can get it back from the view.
        setRootTag(root);
        // Must run after every field is assigned: it marks all inputs dirty (0x4) and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setExpressDetail((cn.vellavio.flim.bean.ret2.ExpressBean.ExpressDetailDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setExpressDetail(@Nullable cn.vellavio.flim.bean.ret2.ExpressBean.ExpressDetailDTO ExpressDetail) {
        this.mExpressDetail = ExpressDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits and gets its own later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        boolean androidxDatabindingViewDataBindingSafeUnboxPosition0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPosition1 = false;
        java.lang.String expressDetailContext = null;
        int mboundView2BackgroundColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPosition0Int0Int8 = 0;
        cn.vellavio.flim.bean.ret2.ExpressBean.ExpressDetailDTO expressDetail = mExpressDetail;
        int androidxDatabindingViewDataBindingSafeUnboxPosition1Int8Int0 = 0;
        java.lang.String expressDetailFtime = null;
        int mboundView3BackgroundColor = 0;

        // 0x5 matches when the position changed (0x1) or on invalidate-all (0x4).
        long dirtyFlagsAndroidXDatabindingViewDataBindingSafeUnboxPosition = dirtyFlags & 0x5L;
        if (dirtyFlagsAndroidXDatabindingViewDataBindingSafeUnboxPosition != 0) {
                // safeUnbox turns a null position into 0, so an unset position is styled like the
                // first row.
                int safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
                androidxDatabindingViewDataBindingSafeUnboxPosition0 = safeUnboxPosition == 0;
                androidxDatabindingViewDataBindingSafeUnboxPosition1 = safeUnboxPosition == 1;
            if((dirtyFlagsAndroidXDatabindingViewDataBindingSafeUnboxPosition) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPosition0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPosition1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // position 0 gets the active colors and shows mboundView4, the others are greyed out
                mboundView2BackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxPosition0) ? (getColorFromResource(mboundView2, R.color.white)) : (getColorFromResource(mboundView2, cn.vallatec.player.R.color.color_ccc)));
                mboundView3BackgroundColor = ((androidxDatabindingViewDataBindingSafeUnboxPosition0) ? (getColorFromResource(mboundView3, R.color.color_39d01b)) : (getColorFromResource(mboundView3, cn.vallatec.player.R.color.color_ccc)));
                // 0 is View.VISIBLE and 8 is View.GONE. Position 1 gives grey backgrounds and
                // hides both mboundView4 and mboundView1. Position 2 gives the same greys and
                // hides mboundView4, but mboundView1 stays visible.
                androidxDatabindingViewDataBindingSafeUnboxPosition0Int0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxPosition0) ? (0) : (8));
                // position 1 hides mboundView1
                androidxDatabindingViewDataBindingSafeUnboxPosition1Int8Int0 = ((androidxDatabindingViewDataBindingSafeUnboxPosition1) ? (8) : (0));
        }
        // 0x6 matches when the detail changed (0x2) or on invalidate-all (0x4).
        long dirtyFlagsExpressDetail = (dirtyFlags & 0x6L);
        if (dirtyFlagsExpressDetail != 0) {



                // With a null detail both strings stay null and are still passed to the text
                // views, replacing any text from an earlier detail.
                if (expressDetail != null) {
                    // read expressDetail.ftime
                    expressDetailFtime = expressDetail.ftime;
                    // read expressDetail.context
                    expressDetailContext = expressDetail.context;
                }
        }

        // A view is written only when its input's bit was set, so changing just the detail leaves
        // colours and visibility as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition1Int8Int0);
            // convertColorToDrawable wraps the resolved colour int in a ColorDrawable so it can be
            // passed to setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3BackgroundColor));
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPosition0Int0Int8);
        }
        if (dirtyFlagsExpressDetail != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, expressDetailContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, expressDetailFtime);
        }
    }
    // dirty flags: 0x1 position, 0x2 expressDetail, 0x4 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
