/*
 * Data binding for the express information screen: it reads the view model's ExpressModel and puts
 * the express company name and the express summary into two text views. Four bits in dirtyFlags
 * mark what changed: 1 the express field, 2 the summary field, 4 a new view model, 8 a full
 * invalidate. setViewModel and the observable callbacks set bits and request a rebind, and
 * executeBindings clears the bits and refreshes only the views those bits cover. Clicks go through
 * PositionClickListener to _internalCallbackOnClick, where the id selects copy (1), details (2) or
 * call (3).
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.listener.PositionClickListener;
import app.model.ExpressModel;
import app.util.AppInfoUtil;
import cn.vellavio.flim.R;
import cn.vellavio.flim.bean.ret2.ExpressBean;
import cn.vellavio.flim.viewmodel.ExpressInformationActivityViewModel;

public class ExpressInformationActivityBinding extends ActivityExpressInformationBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler view is located by resource id, in slot 5; the other slots are found
     * through the binding tags that mapBindings reads from the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the express field changed, 2 the summary field, 4 the view model, 8 a full
     * invalidate; zero means nothing is pending.
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView expressInfoTv;
    @NonNull
    public final TextView callTv;
    /**
     * The three listeners are created once in the constructor and are attached only when bit 8 is
     * set.
     */
    @Nullable
    public final View.OnClickListener copyClickListener;
    @Nullable
    public final View.OnClickListener callClickListener;
    @Nullable
    public final View.OnClickListener detailsClickListener;

    public ExpressInformationActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 root, 1 nameTv, 2 expressInfoTv, 3 rootLayout, 4 callTv, 5
        // recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ExpressInformationActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 is the express field and slot 1 the
        // summary field. The superclass stores the recycler view and rootLayout.
        super(bindingComponent, root, 2, (RecyclerView) bindings[5], (LinearLayout) bindings[3]);
        // All bits are set until invalidateAll, at the end of the constructor, narrows them to 8.
        this.dirtyFlags = -1L;
        this.root = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.root.setTag(null);
        this.nameTv = (TextView) bindings[1];
        this.nameTv.setTag(null);
        this.expressInfoTv = (TextView) bindings[2];
        this.expressInfoTv.setTag(null);
        this.callTv = (TextView) bindings[4];
        this.callTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The second argument is the id passed back to _internalCallbackOnClick: 1 copies the
        // number, 3 calls the company and 2 shows the details.
        this.copyClickListener = new PositionClickListener(this, 1);
        this.callClickListener = new PositionClickListener(this, 3);
        this.detailsClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @Override
    public final void _internalCallbackOnClick(int position, View v) {
        switch (position) {
            case 1:
                // Copies the current bean's express_number to the clipboard only when the view
                // model, its ExpressModel, the express field and the bean are all non-null.
                BaseViewModel vm = viewModel;
                boolean nonNull = vm != null;
                if (nonNull) {
                    ExpressModel model = (ExpressModel) vm.getModel();
                    nonNull = model != null;
                    if (nonNull) {
                        ObservableField<ExpressBean> expressBeanObservableField = model.express;
                        nonNull = expressBeanObservableField != null;
                        if (nonNull) {
                            ExpressBean expressBean = expressBeanObservableField.get();
                            nonNull = (expressBean != null);
                            if (nonNull) {
                                AppInfoUtil.copyToClipboard(cn.vellavio.flim.application.App.appContext, expressBean.express_number);
                            }
                        }
                    }
                }
                break;
            case 2:
                ExpressInformationActivityViewModel detailsViewModel = viewModel;
                if (detailsViewModel != null) {
                    detailsViewModel.showExpressDetails();
                }
                break;
            case 3:
                ExpressInformationActivityViewModel companyViewModel = viewModel;
                if (companyViewModel != null) {
                    companyViewModel.callExpressCompany();
                }
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 lies in both the 0xd and the 0xe masks, so both
            // texts and the listeners still refresh.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the same variable id that setViewModel passes to notifyPropertyChanged; any other
        // id is rejected with false.
        if (11 == variableId) {
            this.setViewModel((ExpressInformationActivityViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onChangeExpressField(ObservableField<ExpressBean> field, int fieldId) {
        // Field id 0 signals that the whole field value changed, which is what an ObservableField
        // reports on set; the true return asks for a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeSpannableField(ObservableField<SpannableString> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot used with updateRegistration in executeBindings: 0 for
        // the express field, 1 for the summary field.
        switch (localFieldId) {
            case 0:
                return this.onChangeExpressField((ObservableField) object, fieldId);
            case 1:
                return this.onChangeSpannableField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ExpressInformationActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls in both the 0xd and the 0xe masks, so a new view model refreshes both
            // texts and moves both registrations to its fields.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so any change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BaseViewModel viewModel = this.viewModel;
        String name = null;
        SpannableString expressSummary = null;
        if ((dirtyFlags & 0xfL) != 0L) {
            ExpressModel model = null;
            if (viewModel != null) {
                // The model is cast to ExpressModel, so the view model's getModel must return one.
                model = (ExpressModel) viewModel.getModel();
            }

            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<ExpressBean> express = (model != null) ? model.express : null;
                // Observation is moved to the current express field, or cleared when it is null,
                // so that a later set on it calls onFieldChange with slot 0.
                this.updateRegistration(0, express);
                ExpressBean bean = (express != null) ? express.get() : null;
                // name stays null if any link in the chain is missing, and the text view is then
                // cleared.
                ExpressBean.ExpressCompanyDTO company = (bean != null) ? bean.express_company : null;
                if (company != null) {
                    name = company.name;
                }
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableField<SpannableString> showExpress = (model != null) ? model.expressSummary : null;
                this.updateRegistration(1, showExpress);
                if (showExpress != null) {
                    expressSummary = showExpress.get();
                }
            }
        }
        // Example: setting the express field gives flags 1; 1 & 0xd is nonzero, so the name is
        // updated, while 1 & 0xe and 1 & 8 are zero, so the summary and the listeners are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.nameTv, name);
        }
        // Listeners are attached only on a full invalidate and not on a view model swap, since
        // they look up viewModel when clicked.
        if ((dirtyFlags & 8L) != 0L) {
            this.expressInfoTv.setOnClickListener(this.detailsClickListener);
            this.callTv.setOnClickListener(this.callClickListener);
            this.rootLayout.setOnClickListener(this.copyClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.expressInfoTv, expressSummary);
        }
    }

}
