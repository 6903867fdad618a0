/*
 * Binds the layout behind HomeCollectionsBuyTvboxBinding, a LinearLayout root holding one
 * ImageView, and has no variables or expressions. The dirty flag only records that a pass is due,
 * and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;

// region 类定义
public class ImageViewBindingImpl extends HomeCollectionsBuyTvboxBinding {

    // region 公共字段
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The ImageView sits in slot 1 of the two-slot bindings array; the root takes slot 0.
        sViewsWithIds.put(R.id.imageView, 1);
    }
    // endregion

    // region 构造函数
    public ImageViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }
    // endregion

    // region 其他公共方法
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // endregion

    // region 变量读写
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here schedules a rebind.
        return false;
    }
    // endregion
}
// endregion
