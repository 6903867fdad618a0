/*
 * Binds an address list item: three TextViews show an AddressBean.ItemsDTO's area full name, its
 * address, and its name joined with its mobile. The QMUIRelativeLayout and QMUIRadiusImageView2
 * found by the address and delete ids are only handed to the parent binding. mDirtyFlags, guarded
 * by synchronized(this), marks pending work: 0x1 for a new item and 0x2 for a full refresh.
 * setItem and invalidateAll set bits and request a rebind. executeBindings later takes and clears
 * the bits and writes the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.AddressBean;

// region 类定义
public class AddressItemBindingImpl extends ItemAddressBinding {

    // region 公共字段
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    static {
        // Values are slots in the array that mapBindings fills: 4 and 5 follow the root at 0 and
        // the three TextViews at 1 to 3.
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }
    // endregion

    // region 构造函数
    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[4]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView2) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
        );
        this.contentLyt.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass fills all three texts even before
        // setItem is called.
        invalidateAll();
    }
    // endregion

    // region 其他公共方法
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion

    // region 实现 ViewDataBinding 抽象方法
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
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setItem arriving mid-pass sets a
        // fresh bit and schedules another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO item = this.item;
        java.lang.String addressMboundView2 = null;
        java.lang.String areaFullNameMboundView1 = null;
        java.lang.String nameAndMobileMboundView3 = null;
        java.lang.String name = null;
        java.lang.String address = null;
        java.lang.String areaFullName = null;
        java.lang.String nameAndMobile = null;
        java.lang.String mobile = null;

        // Either bit recomputes the strings; for example, name A and mobile 123 become "A   123",
        // with three spaces between them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four fields stay null, and string concatenation renders
                // null as text, so mboundView3 shows "null   null" while the other two views get
                // null.
                if (item != null) {
                    // read item.name
                    name = item.name;
                    // read item.address
                    address = item.address;
                    // read item.mobile
                    mobile = item.mobile;
                    // read item.area_full_name
                    areaFullName = item.area_full_name;
                }


                // read (item.name) + ('   ')
                nameAndMobile = (name) + ("   ");


                // read ((item.name) + ('   ')) + (item.mobile)
                nameAndMobile = nameAndMobile + mobile;

            areaFullNameMboundView1 = areaFullName;
            addressMboundView2 = address;
            nameAndMobileMboundView3 = nameAndMobile;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, areaFullNameMboundView1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressMboundView2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, nameAndMobileMboundView3);
        }
    }
    // endregion

    // region 变量读写
    @Override
    public void setItem(@Nullable AddressBean.ItemsDTO item) {
        // The item is stored before its bit is set, so the rebind that the bit schedules reads
        // this item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the id of the item variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 3 is accepted; other ids return false, and a value of another type for id 3
        // fails the cast with ClassCastException.
        if (3 == variableId) {
            setItem((cn.vellavio.flim.bean.ret2.AddressBean.ItemsDTO) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion
}
// endregion
