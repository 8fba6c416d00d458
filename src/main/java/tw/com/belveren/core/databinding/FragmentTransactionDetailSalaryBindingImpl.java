/*
 * Shows one salary transaction's details by copying eleven string LiveData values from the view
 * model into eleven TextViews under a LinearLayout root. Setting the view model, a LiveData change
 * or invalidateAll sets bits in mDirtyFlags and asks for a rebind, which later runs
 * executeBindings. That pass takes and clears the flags, fetches and re-observes each LiveData
 * whose mask matches, and then writes the fetched strings into the matching TextViews. Bits 0 to
 * 10 each stand for one LiveData slot, bit 11 (0x800) for the view model and bit 12 (0x1000) for a
 * full refresh, so every mask below is one slot bit plus 0x1800.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentTransactionDetailSalaryBindingImpl extends FragmentTransactionDetailSalaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each TextView's resource id to its index in the bindings array. Index 0 is kept for
        // the root, so the views fill 1 to 11 and the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTransactionTypeName, 1);
        sViewsWithIds.put(R.id.tvTransactionDate, 2);
        sViewsWithIds.put(R.id.tvTransactionInAccount, 3);
        sViewsWithIds.put(R.id.tvTransactionInAccountName, 4);
        sViewsWithIds.put(R.id.tvAgencyPaymentUBN, 5);
        sViewsWithIds.put(R.id.tvAgencyPaymentAccount, 6);
        sViewsWithIds.put(R.id.tvAgencyPaymentOrgName, 7);
        sViewsWithIds.put(R.id.tvAgencyPaymentAmount, 8);
        sViewsWithIds.put(R.id.tvBelveRenBalance, 9);
        sViewsWithIds.put(R.id.tvTradeNo, 10);
        sViewsWithIds.put(R.id.tvAgencyPaymentRemark, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTransactionDetailSalaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 12-entry array: the root at index 0
        // and each id listed in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailSalaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observed slots, 0 to 10, that updateLiveDataRegistration and
        // onFieldChange use. The views are passed by position, so this order must follow the
        // superclass constructor's parameters rather than the index order; bindings[6] goes first.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The root comes from index 0 of the mapped array. Its marker tag is cleared after mapping
        // so the tag no longer carries layout data.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find
        // this instance.
        setRootTag(root);
        // Marks every binding dirty so the first pass fills all eleven TextViews, even while no
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 is part of every mask in executeBindings, so this one bit makes the next
                // pass fetch and write all eleven fields. Assigning rather than OR-ing is harmless
                // because 0x1000 already covers every other bit.
                mDirtyFlags = 0x1000L;
        }
        // Only schedules the work; the TextViews change when executeBindings runs, not during this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so this is true until the first executeBindings clears
            // them, and again after any later change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable. An object of the wrong type throws ClassCastException at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that reads mViewModel sees the
        // new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every mask, so a new view model makes the next pass re-fetch all
            // eleven LiveData objects. It also moves each observer from the old LiveData to the
            // new one, or drops it when the view model is null.
            mDirtyFlags |= 0x800L;
        }
        // Tells anything listening on this binding that the viewModel property changed, separate
        // from the rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and slot n sets bit
        // 1 << n. For example, slot 8 (belveRenBalance) sets 0x100. A true return means a bit was
        // set and a rebind should follow; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransactionTypeName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTransactionInAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTransactionInAccountName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgencyPaymentUBN((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAgencyPaymentAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAgencyPaymentOrgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAgencyPaymentAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBelveRenBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTradeNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelAgencyPaymentRemark((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler follows one pattern: only a whole-value notice (BR._all) sets its slot
     * bit under the lock and returns true, and any other field id is ignored. The LiveData
     * argument is never read; the new value is fetched later in executeBindings.
     */
    private boolean onChangeViewModelTransactionTypeName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransactionTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransactionDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionInAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransactionInAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransactionInAccountName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransactionInAccountName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgencyPaymentUBN(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyPaymentUBN, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgencyPaymentAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyPaymentAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgencyPaymentOrgName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyPaymentOrgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgencyPaymentAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyPaymentAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 maps to 0x100, which is why the belveRenBalance mask below is 0x1900 rather than a
     * single low hex digit.
     */
    private boolean onChangeViewModelBelveRenBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBelveRenBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is the highest, at 0x400; one more observed field would use 0x800 and would clash
     * with the view model bit as it is laid out now.
     */
    private boolean onChangeViewModelAgencyPaymentRemark(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgencyPaymentRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the setters use. A change that
        // arrives during this pass then sets a fresh bit and schedules another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once into a local, so all eleven fetches in this pass use the same
        // object even if setViewModel runs meanwhile.
        tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailSalaryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransactionTypeName = null;
        java.lang.String viewModelTransactionTypeNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransactionDate = null;
        java.lang.String viewModelTransactionDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransactionInAccount = null;
        java.lang.String viewModelTransactionInAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransactionInAccountName = null;
        java.lang.String viewModelTransactionInAccountNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgencyPaymentUBN = null;
        java.lang.String viewModelAgencyPaymentUBNGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgencyPaymentAccount = null;
        java.lang.String viewModelAgencyPaymentAccountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgencyPaymentOrgName = null;
        java.lang.String viewModelAgencyPaymentOrgNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgencyPaymentAmount = null;
        java.lang.String viewModelAgencyPaymentAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBelveRenBalance = null;
        java.lang.String viewModelBelveRenBalanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTradeNo = null;
        java.lang.String viewModelTradeNoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgencyPaymentRemark = null;
        java.lang.String viewModelAgencyPaymentRemarkGetValue = null;

        // 0x1801 = 0x1 (this LiveData) | 0x800 (view model) | 0x1000 (full refresh). If only
        // transactionDate changed, the flags are 0x2, and 0x2 & 0x1801 is 0, so this block and its
        // TextView write are skipped.
        if ((dirtyFlags & 0x1801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transactionTypeName
                    viewModelTransactionTypeName = viewModel.getTransactionTypeName();
                }
                // Points slot 0 at the current LiveData. Passing null, when there is no view model
                // or the getter returns null, removes the observer. Passing a different object
                // moves the observer, so the old LiveData stops starting rebinds.
                updateLiveDataRegistration(0, viewModelTransactionTypeName);

                // If the LiveData is null, the value stays null and the TextView below is still
                // written with null, which clears its text.
                if (viewModelTransactionTypeName != null) {
                    // read viewModel.transactionTypeName.getValue
                    viewModelTransactionTypeNameGetValue = viewModelTransactionTypeName.getValue();
                }
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transactionDate
                    viewModelTransactionDate = viewModel.getTransactionDate();
                }
                updateLiveDataRegistration(1, viewModelTransactionDate);

                if (viewModelTransactionDate != null) {
                    // read viewModel.transactionDate.getValue
                    viewModelTransactionDateGetValue = viewModelTransactionDate.getValue();
                }
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transactionInAccount
                    viewModelTransactionInAccount = viewModel.getTransactionInAccount();
                }
                updateLiveDataRegistration(2, viewModelTransactionInAccount);

                if (viewModelTransactionInAccount != null) {
                    // read viewModel.transactionInAccount.getValue
                    viewModelTransactionInAccountGetValue = viewModelTransactionInAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x1808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transactionInAccountName
                    viewModelTransactionInAccountName = viewModel.getTransactionInAccountName();
                }
                updateLiveDataRegistration(3, viewModelTransactionInAccountName);

                if (viewModelTransactionInAccountName != null) {
                    // read viewModel.transactionInAccountName.getValue
                    viewModelTransactionInAccountNameGetValue = viewModelTransactionInAccountName.getValue();
                }
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agencyPaymentUBN
                    viewModelAgencyPaymentUBN = viewModel.getAgencyPaymentUBN();
                }
                updateLiveDataRegistration(4, viewModelAgencyPaymentUBN);

                if (viewModelAgencyPaymentUBN != null) {
                    // read viewModel.agencyPaymentUBN.getValue
                    viewModelAgencyPaymentUBNGetValue = viewModelAgencyPaymentUBN.getValue();
                }
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agencyPaymentAccount
                    viewModelAgencyPaymentAccount = viewModel.getAgencyPaymentAccount();
                }
                updateLiveDataRegistration(5, viewModelAgencyPaymentAccount);

                if (viewModelAgencyPaymentAccount != null) {
                    // read viewModel.agencyPaymentAccount.getValue
                    viewModelAgencyPaymentAccountGetValue = viewModelAgencyPaymentAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agencyPaymentOrgName
                    viewModelAgencyPaymentOrgName = viewModel.getAgencyPaymentOrgName();
                }
                updateLiveDataRegistration(6, viewModelAgencyPaymentOrgName);

                if (viewModelAgencyPaymentOrgName != null) {
                    // read viewModel.agencyPaymentOrgName.getValue
                    viewModelAgencyPaymentOrgNameGetValue = viewModelAgencyPaymentOrgName.getValue();
                }
        }
        if ((dirtyFlags & 0x1880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agencyPaymentAmount
                    viewModelAgencyPaymentAmount = viewModel.getAgencyPaymentAmount();
                }
                updateLiveDataRegistration(7, viewModelAgencyPaymentAmount);

                if (viewModelAgencyPaymentAmount != null) {
                    // read viewModel.agencyPaymentAmount.getValue
                    viewModelAgencyPaymentAmountGetValue = viewModelAgencyPaymentAmount.getValue();
                }
        }
        // 0x1900 = 0x100 (belveRenBalance) | 0x800 | 0x1000.
        if ((dirtyFlags & 0x1900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.belveRenBalance
                    viewModelBelveRenBalance = viewModel.getBelveRenBalance();
                }
                updateLiveDataRegistration(8, viewModelBelveRenBalance);

                if (viewModelBelveRenBalance != null) {
                    // read viewModel.belveRenBalance.getValue
                    viewModelBelveRenBalanceGetValue = viewModelBelveRenBalance.getValue();
                }
        }
        // 0x1a00 = 0x200 (tradeNo) | 0x800 | 0x1000.
        if ((dirtyFlags & 0x1a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tradeNo
                    viewModelTradeNo = viewModel.getTradeNo();
                }
                updateLiveDataRegistration(9, viewModelTradeNo);

                if (viewModelTradeNo != null) {
                    // read viewModel.tradeNo.getValue
                    viewModelTradeNoGetValue = viewModelTradeNo.getValue();
                }
        }
        // 0x1c00 = 0x400 (agencyPaymentRemark) | 0x800 | 0x1000.
        if ((dirtyFlags & 0x1c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agencyPaymentRemark
                    viewModelAgencyPaymentRemark = viewModel.getAgencyPaymentRemark();
                }
                updateLiveDataRegistration(10, viewModelAgencyPaymentRemark);

                if (viewModelAgencyPaymentRemark != null) {
                    // read viewModel.agencyPaymentRemark.getValue
                    viewModelAgencyPaymentRemarkGetValue = viewModelAgencyPaymentRemark.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {

            // Each write reuses the mask of its read block, so a TextView is written only in a
            // pass that just fetched its value. Unchanged fields keep their current text. All
            // reads finish before the first write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionTypeName, viewModelTransactionTypeNameGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, viewModelTransactionDateGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionInAccount, viewModelTransactionInAccountGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionInAccountName, viewModelTransactionInAccountNameGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgencyPaymentUBN, viewModelAgencyPaymentUBNGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgencyPaymentAccount, viewModelAgencyPaymentAccountGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgencyPaymentOrgName, viewModelAgencyPaymentOrgNameGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgencyPaymentAmount, viewModelAgencyPaymentAmountGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBelveRenBalance, viewModelBelveRenBalanceGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeNo, viewModelTradeNoGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with what the view already
            // shows and skips an equal value, so repeated refreshes with the same string do not
            // reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgencyPaymentRemark, viewModelAgencyPaymentRemarkGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.transactionTypeName
        flag 1 (0x2L): viewModel.transactionDate
        flag 2 (0x4L): viewModel.transactionInAccount
        flag 3 (0x8L): viewModel.transactionInAccountName
        flag 4 (0x10L): viewModel.agencyPaymentUBN
        flag 5 (0x20L): viewModel.agencyPaymentAccount
        flag 6 (0x40L): viewModel.agencyPaymentOrgName
        flag 7 (0x80L): viewModel.agencyPaymentAmount
        flag 8 (0x100L): viewModel.belveRenBalance
        flag 9 (0x200L): viewModel.tradeNo
        flag 10 (0x400L): viewModel.agencyPaymentRemark
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
    //end
}
