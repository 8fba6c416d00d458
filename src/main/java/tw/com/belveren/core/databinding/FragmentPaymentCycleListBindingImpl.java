/*
 * Connects the payment-cycle list layout, a LinearLayout root holding one RecyclerView, to a view
 * model and an item adapter. The constructor finds the views through sViewsWithIds, then calls
 * invalidateAll, which marks everything dirty and asks for a rebind. Each setter ORs its own bit
 * into mDirtyFlags and also requests a rebind. executeBindings later reads and clears the flags
 * under the object lock. It hands the adapter to the RecyclerView only when the adapter bit or the
 * full-invalidate bit is set.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentPaymentCycleListBindingImpl extends FragmentPaymentCycleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the slot in the bindings array that mapBindings fills with this view; index 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.rvSubscription, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaymentCycleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: the root at index 0 plus the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentCycleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the full-invalidate bit is left. The 0x6
                // mask in executeBindings still catches that bit, so the adapter is applied on the
                // first pass.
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
        // Any other id returns false, so the caller can tell this layout has no slot for that
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setItemAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Unlike setViewModel, this setter sends no notifyPropertyChanged, so only the rebind
        // reacts to a new adapter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.subscribemanage.viewmodel.PaymentCycleListViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter itemAdapter = mItemAdapter;

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The mask above covers 0x2 and 0x4, so setItemAdapter (0x2) or invalidateAll (0x4)
            // reaches this line. A setViewModel call alone gives 0x1 & 0x6 = 0 and leaves the
            // adapter untouched.
            this.rvSubscription.setAdapter(itemAdapter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemAdapter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
