/*
 * Binds the pay-fee transaction detail layout to a TransactionDetailPayFeeViewModel that exposes
 * nine MutableLiveData fields, each shown in one TextView. Each LiveData has a local field id from
 * 0 to 8 and the dirty bit 1 << id. The view model itself is bit 0x200, and a forced full pass is
 * bit 0x400. setViewModel or a LiveData change sets bits and requests a rebind. executeBindings
 * then snapshots and clears the flags, re-reads and re-registers each LiveData whose test passes,
 * and writes every fetched value into its TextView. All flag access is synchronized on this
 * binding.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentTransactionDetailPayFeeBindingImpl extends FragmentTransactionDetailPayFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are the views with ids, passed to the superclass. Slot 0 is the root and
        // slots 15 to 21 are the TextViews without ids, which makes the 22 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRemark, 1);
        sViewsWithIds.put(R.id.lineRemark, 2);
        sViewsWithIds.put(R.id.tvBonusAmountTitle, 3);
        sViewsWithIds.put(R.id.tvMerchantNameTitle, 4);
        sViewsWithIds.put(R.id.tvPayAmountTitle, 5);
        sViewsWithIds.put(R.id.tvPayAmountValue, 6);
        sViewsWithIds.put(R.id.tvPayFeeRemark, 7);
        sViewsWithIds.put(R.id.tvPaymentTypeTitle, 8);
        sViewsWithIds.put(R.id.tvRemarkTitle, 9);
        sViewsWithIds.put(R.id.tvTradeAmountTitle, 10);
        sViewsWithIds.put(R.id.tvTradeNoTitle, 11);
        sViewsWithIds.put(R.id.tvTransactionDateTitle, 12);
        sViewsWithIds.put(R.id.tvTransactionStatusTitle, 13);
        sViewsWithIds.put(R.id.tvTransactionTypeTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows typeNameLiveData. mboundView16 through mboundView21 show, in order, transactionDate,
     * tradeAmount, paymentTypeDesc, merchantName, plusTradeNo and payFeeDetailRemark.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;

    public FragmentTransactionDetailPayFeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 22-entry array by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailPayFeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData fields. It must cover local field ids 0 to 8, used
        // by both onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag reset to null once its slot is read, and the same is done
        // for every id-less TextView below.
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        setRootTag(root);
        // Runs last, because the pass it schedules writes into the views assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings (0x601, 0x602 … 0x700), so
                // one full pass reads all nine LiveData fields and sets all nine views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailPayFeeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailPayFeeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new view model causes all nine LiveData fields to be
            // re-read and each observer registration to move to the new instances.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, and each case sets bit 1 <<
        // id; for example, id 3 (paymentTypeDesc) sets 0x8. A true return tells ViewDataBinding
        // that a rebind is needed. Unknown ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTransactionDateLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTradeAmountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentTypeDescLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMerchantNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPlusTradeNoLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPayFeeDetailRemarkLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPayAmountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPayFeeRemarkLiveData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTypeNameLiveData, int fieldId) {
        // Only BR._all, the id meaning the whole value changed, marks the field dirty. Any other
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2.
     */
    private boolean onChangeViewModelTransactionDateLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransactionDateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeAmountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTradeAmountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentTypeDescLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentTypeDescLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlusTradeNoLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPlusTradeNoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayFeeDetailRemarkLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayFeeDetailRemarkLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayAmountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayAmountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 8, the Spanned remark, setting bit 0x100.
     */
    private boolean onChangeViewModelPayFeeRemarkLiveData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelPayFeeRemarkLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock, so bits set by a change that arrives mid-pass survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.transactionhistory.viewmodel.TransactionDetailPayFeeViewModel viewModel = mViewModel;
        // Every local starts as null. With no view model, or a LiveData that is null or has no
        // value, setText later receives null and the view shows no text.
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTypeNameLiveData = null;
        java.lang.String viewModelTypeNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransactionDateLiveData = null;
        java.lang.String viewModelTransactionDateLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTradeAmountLiveData = null;
        java.lang.String viewModelTradeAmountLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentTypeDescLiveData = null;
        java.lang.String viewModelPaymentTypeDescLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMerchantNameLiveData = null;
        java.lang.String viewModelMerchantNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlusTradeNoLiveData = null;
        java.lang.String viewModelPlusTradeNoLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayFeeDetailRemarkLiveData = null;
        java.lang.String viewModelPayFeeDetailRemarkLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayAmountLiveData = null;
        java.lang.String viewModelPayAmountLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelPayFeeRemarkLiveData = null;
        android.text.Spanned viewModelPayFeeRemarkLiveDataGetValue = null;

        // 0x601 combines this field's own bit 0x1 with the view-model bit 0x200 and the refresh
        // bit 0x400. The later blocks differ only in the low bit. Example: if only
        // typeNameLiveData changed, the flags are 0x1, so just this block and its matching setText
        // run.
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.typeNameLiveData
                    viewModelTypeNameLiveData = viewModel.getTypeNameLiveData();
                }
                // Runs even when the LiveData is null, so an observer left on a previous instance
                // is removed. Slot 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelTypeNameLiveData);

                if (viewModelTypeNameLiveData != null) {
                    // read viewModel.typeNameLiveData.getValue
                    viewModelTypeNameLiveDataGetValue = viewModelTypeNameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.transactionDateLiveData
                    viewModelTransactionDateLiveData = viewModel.getTransactionDateLiveData();
                }
                // Slot 1 pairs with case 1 and bit 0x2; each later block keeps the same
                // slot-to-bit pairing up to slot 8 and 0x100.
                updateLiveDataRegistration(1, viewModelTransactionDateLiveData);

                if (viewModelTransactionDateLiveData != null) {
                    // read viewModel.transactionDateLiveData.getValue
                    viewModelTransactionDateLiveDataGetValue = viewModelTransactionDateLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tradeAmountLiveData
                    viewModelTradeAmountLiveData = viewModel.getTradeAmountLiveData();
                }
                updateLiveDataRegistration(2, viewModelTradeAmountLiveData);

                if (viewModelTradeAmountLiveData != null) {
                    // read viewModel.tradeAmountLiveData.getValue
                    viewModelTradeAmountLiveDataGetValue = viewModelTradeAmountLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentTypeDescLiveData
                    viewModelPaymentTypeDescLiveData = viewModel.getPaymentTypeDescLiveData();
                }
                updateLiveDataRegistration(3, viewModelPaymentTypeDescLiveData);

                if (viewModelPaymentTypeDescLiveData != null) {
                    // read viewModel.paymentTypeDescLiveData.getValue
                    viewModelPaymentTypeDescLiveDataGetValue = viewModelPaymentTypeDescLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.merchantNameLiveData
                    viewModelMerchantNameLiveData = viewModel.getMerchantNameLiveData();
                }
                updateLiveDataRegistration(4, viewModelMerchantNameLiveData);

                if (viewModelMerchantNameLiveData != null) {
                    // read viewModel.merchantNameLiveData.getValue
                    viewModelMerchantNameLiveDataGetValue = viewModelMerchantNameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.plusTradeNoLiveData
                    viewModelPlusTradeNoLiveData = viewModel.getPlusTradeNoLiveData();
                }
                updateLiveDataRegistration(5, viewModelPlusTradeNoLiveData);

                if (viewModelPlusTradeNoLiveData != null) {
                    // read viewModel.plusTradeNoLiveData.getValue
                    viewModelPlusTradeNoLiveDataGetValue = viewModelPlusTradeNoLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payFeeDetailRemarkLiveData
                    viewModelPayFeeDetailRemarkLiveData = viewModel.getPayFeeDetailRemarkLiveData();
                }
                updateLiveDataRegistration(6, viewModelPayFeeDetailRemarkLiveData);

                if (viewModelPayFeeDetailRemarkLiveData != null) {
                    // read viewModel.payFeeDetailRemarkLiveData.getValue
                    viewModelPayFeeDetailRemarkLiveDataGetValue = viewModelPayFeeDetailRemarkLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payAmountLiveData
                    viewModelPayAmountLiveData = viewModel.getPayAmountLiveData();
                }
                updateLiveDataRegistration(7, viewModelPayAmountLiveData);

                if (viewModelPayAmountLiveData != null) {
                    // read viewModel.payAmountLiveData.getValue
                    viewModelPayAmountLiveDataGetValue = viewModelPayAmountLiveData.getValue();
                }
        }
        // 0x700 is the remark's bit 0x100 plus 0x200 and 0x400. Its value is a Spanned, not a
        // String, so any styling spans reach the TextView.
        if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payFeeRemarkLiveData
                    viewModelPayFeeRemarkLiveData = viewModel.getPayFeeRemarkLiveData();
                }
                updateLiveDataRegistration(8, viewModelPayFeeRemarkLiveData);

                if (viewModelPayFeeRemarkLiveData != null) {
                    // read viewModel.payFeeRemarkLiveData.getValue
                    viewModelPayFeeRemarkLiveDataGetValue = viewModelPayFeeRemarkLiveData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // Writes start only after every read is done, and they use the same masks, so a view
            // is written only when its own LiveData, the view model, or a full refresh was
            // flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelTypeNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTransactionDateLiveDataGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelTradeAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelPaymentTypeDescLiveDataGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelMerchantNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelPlusTradeNoLiveDataGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelPayFeeDetailRemarkLiveDataGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The pay amount and the pay-fee remark go to views with ids held by the superclass,
            // not to the id-less mboundView fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmountValue, viewModelPayAmountLiveDataGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayFeeRemark, viewModelPayFeeRemarkLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.typeNameLiveData
        flag 1 (0x2L): viewModel.transactionDateLiveData
        flag 2 (0x4L): viewModel.tradeAmountLiveData
        flag 3 (0x8L): viewModel.paymentTypeDescLiveData
        flag 4 (0x10L): viewModel.merchantNameLiveData
        flag 5 (0x20L): viewModel.plusTradeNoLiveData
        flag 6 (0x40L): viewModel.payFeeDetailRemarkLiveData
        flag 7 (0x80L): viewModel.payAmountLiveData
        flag 8 (0x100L): viewModel.payFeeRemarkLiveData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
