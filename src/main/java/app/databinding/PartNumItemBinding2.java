/*
 * Abstract data-binding holder for the item_partnum layout, keeping a thumbnail ImageView and a
 * QMUIRelativeLayout root together with two bindable values: an EpisodesDTO item and a
 * PartNumSelectDialog. Creation always passes through ViewDataBinding.bind or inflateInternal with
 * this layout id, and the result is cast to this class; the shorter overloads only add the default
 * component. Setters for both values are left to a subclass, while the getters read the @Bindable
 * fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.VideoDetailBean;
import cn.vellavio.flim.dialog.PartNumSelectDialog;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

// region 类定义
public abstract class PartNumItemBinding2 extends ViewDataBinding {

    // region 公共字段
    @Bindable
    public VideoDetailBean.VideoDTO.EpisodesDTO mItem;
    /**
     * Read by getAdaper; this class itself never writes it.
     */
    @Bindable
    public PartNumSelectDialog mAdaper;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final QMUIRelativeLayout rootLayout;
    // endregion

    // region 构造函数
    /**
     * @param bindingComponent The binding component for this binding.
     * @param root The root view for this binding.
     * @param localFieldCount The number of local fields.
     */
    public PartNumItemBinding2(Object bindingComponent,
        View root, int localFieldCount, ImageView thumbnail,
        QMUIRelativeLayout rootLayout) {
        // Only two views are kept; localFieldCount is passed through so the base class can size
        // its observed-field table.
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
    }
    // endregion

    // region 静态工厂方法
    public static PartNumItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartNumItemBinding2 bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (PartNumItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_partnum);
    }

    @NonNull
    public static PartNumItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, so the inflated root has no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PartNumItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Like the overload above, but with a caller-chosen parent: with attachToRoot false, root
        // only supplies layout params for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PartNumItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (PartNumItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_partnum, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PartNumItemBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return (PartNumItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_partnum, root, attachToRoot, bindingComponent);
    }
    // endregion

    // region 属性 getters/setters
    @Nullable
    public VideoDetailBean.VideoDTO.EpisodesDTO getItem() {
        // Returns mItem as stored; it is null before any item is set, so callers must handle that
        // case.
        return mItem;
    }

    public abstract void setItem(@Nullable VideoDetailBean.VideoDTO.EpisodesDTO item);

    public abstract void setAdaper(@Nullable PartNumSelectDialog partNumSelectDialog);

    @Nullable
    public PartNumSelectDialog getAdaper() {
        return mAdaper;
    }

    // endregion
}
// endregion
