/*
 * Binds the video-details dialog layout. The constructor splits an 18-slot array of found views in
 * two: slots 3 to 17 go to the superclass fields, and slots 0 to 2 go to three fields of this
 * class. It then creates two click listeners and marks the binding dirty. The next rebind runs
 * executeBindings, which attaches those listeners when dirty bit 0x2 is set. Clicks return through
 * _internalCallbackOnClick, which dismisses whatever VideoInfoDialog setItem last stored.
 * mDirtyFlags is the state shared between these steps, and it is read and written under the
 * object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listener.PositionClickListener;

public class DialogVideoDetailsBinding2 extends DialogVideoDetailsBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 are not in this table;
     * mapBindings fills them by their tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsLayout, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.closeVideoDetails, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.titleLine, 5);
        sViewsWithIds.put(cn.vellavio.flim.R.id.titleText, 6);
        sViewsWithIds.put(cn.vellavio.flim.R.id.topLinear, 7);
        sViewsWithIds.put(cn.vellavio.flim.R.id.LinearTex, 8);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsTitle, 9);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsStar, 10);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsScore, 11);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsCountries, 12);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsClassify, 13);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsCount, 14);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsCoverImage, 15);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsJustifiedInfo, 16);
        sViewsWithIds.put(cn.vellavio.flim.R.id.detailsInfo, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mRootLayout;
    @NonNull
    public final android.view.View mBackgroundView;
    @NonNull
    public final android.widget.ImageView mCloseImage;

    public DialogVideoDetailsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into 18 slots indexed as in sViewsWithIds, then passes the
        // array to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public DialogVideoDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the superclass's parameter order, so a change to slot
        // numbers here must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (cn.vellavio.flim.widget.UITxt) bindings[13]
            , (cn.vellavio.flim.widget.UITxt) bindings[14]
            , (cn.vellavio.flim.widget.UITxt) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (cn.vellavio.flim.justifiedText.JustifiedTextViewZh) bindings[17]
            , (cn.vellavio.flim.justifiedText.JustifiedTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.vellavio.flim.widget.UITxt) bindings[11]
            , (com.hedgehog.ratingbar.RatingBar) bindings[10]
            , (cn.vellavio.flim.widget.UITxt) bindings[9]
            , (android.view.View) bindings[5]
            , (cn.vellavio.flim.widget.UITxt) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag that let mapBindings place this view is cleared once the view has been taken
        // from the array.
        this.mRootLayout.setTag(null);
        this.mBackgroundView = (android.view.View) bindings[1];
        this.mBackgroundView.setTag(null);
        this.mCloseImage = (android.widget.ImageView) bindings[2];
        this.mCloseImage.setTag(null);
        setRootTag(root);
        // listeners
        mCloseClickListener = new PositionClickListener(this, 2);
        mBackgroundClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending item bit 0x1 is dropped; that
                // costs nothing because executeBindings only tests 0x2.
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
        // Id 5 is the item variable, the same id that setItem sends through notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (5 == variableId) {
            setItem((cn.vellavio.flim.dialog.VideoInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.vellavio.flim.dialog.VideoInfoDialog Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 alone does not reattach the listeners, because 0x1 & 0x2 is 0 in
            // executeBindings. The new item still takes effect, since the click callback reads
            // this.item at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags under the lock, so a setItem that races this
            // call leaves its bit for the next pass. Example: after construction and one setItem
            // the flags are 0x3; 0x3 & 0x2 is non-zero, so both listeners are set and the flags
            // become 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mBackgroundView.setOnClickListener(mBackgroundClickListener);
            this.mCloseImage.setOnClickListener(mCloseClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        switch(sourceId) {
            case 1: {
                // Reads the field once. With no item set, a background click does nothing.
                cn.vellavio.flim.dialog.VideoInfoDialog item = this.item;
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.dismiss();
                }
                break;
            }
            case 2: {
                // Same dismissal as case 1, so the close image and the background both close the
                // dialog.
                cn.vellavio.flim.dialog.VideoInfoDialog item = this.item;
                boolean itemNotNull = (item) != (null);
                if (itemNotNull) {
                    item.dismiss();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    public final android.view.View.OnClickListener mCloseClickListener;
    @Nullable
    public final android.view.View.OnClickListener mBackgroundClickListener;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
