/*
 * Binds a bank-info row. Two text views show a BankInfo's code and name, and a tap on the row
 * layout is passed to a BankInfoViewModel together with the current BankInfo. Each setter stores
 * its variable, ORs its bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The click
 * listener is attached once, on the full refresh that the constructor's invalidateAll starts. It
 * reads both variables when the tap happens, so a later setViewModel needs no rebind to take
 * effect.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ItemBankInfoBindingImpl extends ItemBankInfoBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three child view ids to slots 1, 2 and 3 of the bindings array. Slot 0 is the
        // root, so the array built in the constructor needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layItem, 1);
        sViewsWithIds.put(R.id.tvBankCode, 2);
        sViewsWithIds.put(R.id.tvBankName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemBankInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBankInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the row layout and the two text views from slots 1, 2 and 3.
        // Changing this order would hand the wrong views to layItem, tvBankCode and tvBankName.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is created, because the rebind it schedules sets mCallback1 on
        // layItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone covers every view, because both the 0x5
                // mask and the 0x4 test in executeBindings include it.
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
        if (BR.bankInfo == variableId) {
            setBankInfo((tw.com.belveren.core.config.fixed.model.BankInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBankInfo(@Nullable tw.com.belveren.core.config.fixed.model.BankInfo BankInfo) {
        this.mBankInfo = BankInfo;
        synchronized(this) {
            // Bit 0x1 refreshes both texts but not the listener. For example, with flags 0x1: 0x1
            // & 0x5 = 0x1, so the texts are set; 0x1 & 0x4 = 0, so setOnClickListener is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches no test in executeBindings (0x2 & 0x5 = 0 and 0x2 & 0x4 = 0), so
            // setting only the view model updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The copy and clear happen together under the lock. A setter that runs afterwards
            // lands its bit in the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.config.fixed.model.BankInfo bankInfo = mBankInfo;
        tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel viewModel = mViewModel;
        java.lang.String bankInfoCode = null;
        java.lang.String bankInfoName = null;

        // Fires when bankInfo changed (0x1) or on a full refresh (0x4). A null bankInfo leaves
        // both strings null, and the text views are given null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (bankInfo != null) {
                    // read bankInfo.code
                    bankInfoCode = bankInfo.getCode();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (bankInfo != null) {
                    // read bankInfo.name
                    bankInfoName = bankInfo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankCode, bankInfoCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankInfoName);
        }
        // Only a full refresh attaches the listener. The callback reads mViewModel and mBankInfo
        // at tap time, so later setter calls need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layItem.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached through mCallback1 with source id 1; any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.intertransfer.viewmodel.BankInfoViewModel viewModel = mViewModel;
                tw.com.belveren.core.config.fixed.model.BankInfo bankInfo = mBankInfo;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A tap before a view model is set is dropped. bankInfo is passed as it is and may
                // be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBankItemClick(bankInfo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
