/*
 * Binds the transaction-history activity layout, holding a root LinearLayout and five tagged child
 * views. A TransactionHistoryModel and a TransactionHistoryPresenter arrive through setModel,
 * setPresenter or setVariable. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, while invalidateAll sets 0x4, the whole-layout bit. executeBindings takes and clears the
 * combined mask under the lock, which is what lets hasPendingBindings return false again.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityTransactionHistoryBindingImpl extends BelverenSdkActivityTransactionHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must line up with the casts in the private constructor; a mismatch puts the
        // wrong view into a field or fails the cast.
        sViewsWithIds.put(R.id.rlFilter, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.tvEmptyHint, 4);
        sViewsWithIds.put(R.id.tvTransactionType, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root and slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // bindings[0] is the root LinearLayout and is kept locally; the superclass receives only
        // the five children.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction the mask is 0x4. A later setModel and setPresenter
                // make it 0x7 until the next pass clears it to 0.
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
        // The model id and then the presenter id are checked. An unknown id leaves both fields
        // unchanged and returns false, and a wrong type fails at the cast.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 belongs to the model and 0x2 to the presenter, so each setter marks only its
            // own change. Null values are stored as given.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
            // The mask is read and zeroed under the same lock the setters use, so a bit set while
            // the pass runs survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.transactionhistory.model.TransactionHistoryModel model = mModel;
        tw.com.belveren.core.transactionhistory.presenter.TransactionHistoryPresenter presenter = mPresenter;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
