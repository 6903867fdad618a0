/*
 * Concrete data binding for a link list item that fills the name text from a LinksDTO. mapBindings
 * fills seven slots. The root layout and the name text sit at slots 0 and 1. The views listed in
 * sViewsWithIds sit at slots 2 to 6 and go to the superclass constructor. setLinks, or setVariable
 * with id 3, stores the value, sets a dirty bit and requests a rebind. executeBindings later
 * copies and clears the bits under the lock and writes the name text if either bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LinkItemBinding extends LiveWatchItemBinding {

    /**
     * This item has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed because
     * those views are found through their layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(cn.vellavio.flim.R.id.imgLyt, 2);
        sViewsWithIds.put(cn.vellavio.flim.R.id.imageIv, 3);
        sViewsWithIds.put(cn.vellavio.flim.R.id.logoIv, 4);
        sViewsWithIds.put(cn.vellavio.flim.R.id.platformTv, 5);
        sViewsWithIds.put(cn.vellavio.flim.R.id.copyTv, 6);
    }
    @NonNull
    public final com.qmuiteam.qmui.layout.QMUIRelativeLayout rootLayout;
    @NonNull
    public final cn.vellavio.flim.widget.UITxt nameTv;

    public LinkItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the slot count, indexes 0 through 6, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LinkItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in slot order: the copy text
        // at slot 6 comes first. A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
                , (cn.vellavio.flim.widget.UITxt) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (cn.vellavio.flim.widget.UITxt) bindings[5]
        );
        this.rootLayout = (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[0];
        // Clears the tag used for slot mapping once the view has been captured.
        this.rootLayout.setTag(null);
        this.nameTv = (cn.vellavio.flim.widget.UITxt) bindings[1];
        this.nameTv.setTag(null);
        // Tags the root so this binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first rebind sets the name text even before any links are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x2 is the invalidate-all bit, and on its own it still
            // passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setLinks; any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setLinks((cn.vellavio.flim.bean.ret2.LiveDetailBean.LinksDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLinks(@Nullable cn.vellavio.flim.bean.ret2.LiveDetailBean.LinksDTO Links) {
        // The field is written before the flag, so a rebind triggered by the flag sees the new
        // value.
        this.mLinks = Links;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset together under the lock. A setLinks that arrives during this
        // pass therefore sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringLinksName = null;
        cn.vellavio.flim.bean.ret2.LiveDetailBean.LinksDTO links = this.mLinks;

        if ((dirtyFlags & 0x3L) != 0) {


            // When links is null the name stays null, so setText clears the text instead of
            // throwing.
            if (links != null) {
                // read links.name
                javaLangStringLinksName = links.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when links changed (0x1) or everything was invalidated (0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, javaLangStringLinksName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
