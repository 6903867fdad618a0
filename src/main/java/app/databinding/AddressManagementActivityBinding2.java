/*
 * Concrete binding for the address management screen: it maps the inflated views into four slots,
 * keeps the ones the parent class and this class need, and wires a click on showImage to the view
 * model. pendingBits records what must be refreshed; invalidateAll and setViewModel set bits and
 * request a rebind, and executeBindings later takes and clears them under the object lock. The
 * click goes through a PositionClickListener that calls back into _internalCallbackOnClick, which
 * reads the current view model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PositionClickListener;
import cn.vellavio.flim.R;
import cn.vellavio.flim.viewmodel.AddressManagementActivityViewModel;
import cn.vellavio.flim.widget.UiToolBarLyt;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class AddressManagementActivityBinding2 extends AddressManagementActivityBinding implements app.listener.PositionClickListener.ClickCallback {
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final QMUIRadiusImageView2 showImage;
    /**
     * Dirty flags: 0x2 comes from invalidateAll and is the only bit executeBindings acts on, while
     * 0x1 comes from setViewModel.
     */
    public long pendingBits;
    
    static {
        includedLayouts = null;
        // Views with these ids take slots 2 and 3; the constructor reads slot 0 as the root and
        // slot 1 as showImage, so the indices here and there must agree.
        viewIdMap = new SparseIntArray();
        AddressManagementActivityBinding2.viewIdMap.put(R.id.uiToolbar, 2);
        AddressManagementActivityBinding2.viewIdMap.put(R.id.recyclerView, 3);
    }
    
    public AddressManagementActivityBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (IncludedLayouts)AddressManagementActivityBinding2.includedLayouts, AddressManagementActivityBinding2.viewIdMap));
    }
    
    public AddressManagementActivityBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes 0 observed fields, so this binding registers no observers and onFieldChange has
        // nothing to react to.
        super(dataBindingComponent, view, 0, (RecyclerView)array[3], (UiToolBarLyt)array[2]);
        this.pendingBits = -1L;
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.showImage = (QMUIRadiusImageView2)array[1];
        this.showImage.setTag((Object)null);
        this.setRootTag(view);
        // Built once per binding; position 1 is handed back as n, but the callback ignores it
        // because only one view uses this listener.
        this.clickListener = (View.OnClickListener)new PositionClickListener((PositionClickListener.ClickCallback)this, 1);
        // Overwrites the -1 set above with 2 and schedules executeBindings, so the first pass
        // attaches the click listener.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long pendingBits;
        // Copying and clearing under the lock keeps any bits set by another thread during this
        // pass for the next one.
        synchronized (this) {
            pendingBits = this.pendingBits;
            this.pendingBits = 0L;
        }
        // A view-model change alone sets only 0x1 and skips this; the listener needs no refresh
        // because the callback looks up the view model when clicked.
        if ((pendingBits & 0x2L) != 0x0L) {
            this.showImage.setOnClickListener(this.clickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingBits != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingBits = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final AddressManagementActivityViewModel viewModel = this.viewModel;
        final boolean b = viewModel != null;
        // A click before any view model is bound does nothing.
        if (b) {
            viewModel.openAddressInsert();
        }
    }
    
    @Override
    public void setViewModel(@Nullable final AddressManagementActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingBits |= 0x1L;
        }
        // 11 is the same variable id that setVariable accepts, so observers of this binding learn
        // that the view model changed.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (11 == n) {
            this.setViewModel((AddressManagementActivityViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
}
