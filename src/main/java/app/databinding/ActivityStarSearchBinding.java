/*
 * Connects the star search screen's views to a StarSearchActivity. The constructor gathers views
 * into a 14-slot array, passes them on as superclass fields and creates the back button's click
 * listener. setActivity, or setVariable with id 1, sets a dirty bit and requests a rebind;
 * executeBindings then clears the bits, attaches the listener after a full invalidate and turns
 * the back image 0 or 180 degrees by the activity's isRtl(). _internalCallbackOnClick, the
 * callback this binding gives to clickListener, finishes the activity when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.databinding.StarSearchActivity;

import app.listener.PositionClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityStarSearchBinding extends StarSearchActivityBinding implements PositionClickListener.ClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps ids of untagged views to their slot in the bindings array; slots 0 to 3, absent
        // here, hold the root, the back image, the refresh layout and the view wrapped as
        // contentBinding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.uiToolbar, 4);
        viewIdMap.put(R.id.statusBox, 5);
        viewIdMap.put(R.id.search_view, 6);
        viewIdMap.put(R.id.search_image, 7);
        viewIdMap.put(R.id.searchEdt, 8);
        viewIdMap.put(R.id.stateView, 9);
        viewIdMap.put(R.id.recyclerView, 10);
        viewIdMap.put(R.id.filterLyt, 11);
        viewIdMap.put(R.id.filterTv, 12);
        viewIdMap.put(R.id.filterContentLyt, 13);
    }
    
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Nullable
    public final RefreshFooterLytBinding contentBinding;
    @Nullable
    public final View.OnClickListener clickListener;
    public ActivityStarSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest slot in viewIdMap, so slots 0 to 13 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public ActivityStarSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (cn.vellavio.flim.widget.UITxt) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[2]
            , (cn.vellavio.flim.widget.UiEdtTxt) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (cn.vellavio.flim.widget.ShadowLinerLayout) bindings[6]
            , (cn.vellavio.flim.widget.StateLyt) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.vellavio.flim.widget.UiToolBarLyt) bindings[4]
            );
        // Clears the lookup tags these views carried so their tag slots are free once mapping is
        // done.
        this.backImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // If slot 3 is not found in the tree, contentBinding stays null instead of binding a
        // missing view.
        this.contentBinding = (bindings[3] != null) ? RefreshFooterLytBinding.bind((android.view.View) bindings[3]) : null;
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this,1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, which attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 marks a new activity, and executeBindings
                // tests both through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Any id other than 1 returns false, telling the caller this binding has no such variable.
        if (1 == variableId) {
            setActivity((StarSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable StarSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for the activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so a change made during this pass sets new
        // bits for the next one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.vellavio.flim.activity.databinding.StarSearchActivity activity = this.mActivity;
        int activityGetLayoutDirection = 0;
        boolean activityIsLayoutLtr = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read !activity.isRtl()
                    activityIsLayoutLtr = !activity.isRtl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityIsLayoutLtr) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: isRtl() true gives false here and 180 degrees, flipping the back image;
                // isRtl() false gives 0. With no activity set the flag stays false, so 180 is used
                // as well.
                if(activityIsLayoutLtr) {
                    activityGetLayoutDirection = 0;
                }
                else {
                    activityGetLayoutDirection = 180;
                }
        }
        // Only a full invalidate sets 0x2, so the unchanging listener is not reattached on each
        // activity change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // rotation is only applied from API 11 on
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.backImage.setRotation(activityGetLayoutDirection);
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Called through clickListener for the back image; sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        cn.vellavio.flim.activity.databinding.StarSearchActivity activity = this.mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click before setActivity finds null and does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.finish();
        }
    }
}
