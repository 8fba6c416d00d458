/*
 * Connects the fragment_inter_trans_qr_code layout to an InterTransQRCodeViewModel. Three LiveData
 * strings feed the QR image, the account text and the custom-amount text, and four views send
 * clicks to view-model methods. Pending work is tracked in the mDirtyFlags bitmask described at
 * the end of the class. setViewModel, the three onChange handlers and invalidateAll set its bits,
 * and executeBindings consumes them. For each LiveData whose own bit, the view-model bit or the
 * full-invalidate bit is set, executeBindings re-reads it, registers it under a local field id and
 * writes the value to its view. Clicks pass through _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentInterTransQrCodeBindingH640dpImpl extends FragmentInterTransQrCodeBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills, and slot 0 is the root
        // LinearLayout. Each index must match the cast for that view in the private constructor.
        sViewsWithIds.put(R.id.imgQrCode, 1);
        sViewsWithIds.put(R.id.tvAccount, 2);
        sViewsWithIds.put(R.id.btnCopyAccount, 3);
        sViewsWithIds.put(R.id.btnShare, 4);
        sViewsWithIds.put(R.id.laySettingAmount, 5);
        sViewsWithIds.put(R.id.tvCustomAmount, 6);
        sViewsWithIds.put(R.id.imgClearAmount, 7);
        sViewsWithIds.put(R.id.layDownLoad, 8);
        sViewsWithIds.put(R.id.btnTrans, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentInterTransQrCodeBindingH640dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots cover the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInterTransQrCodeBindingH640dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are one per watched LiveData: 0 qrCode, 1 accountId, 2 customAmount.
        // These match the ids passed to updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback4 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x10 and schedules the first bind, after all four callbacks already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No other method sets 0x10, and every mask in executeBindings includes it. A full
                // invalidate therefore re-reads all three values and re-attaches all four
                // listeners. Assigning drops other pending bits, but 0x10 already covers
                // everything they would trigger.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and nothing changes, and a
        // value of another type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c. A new view model therefore re-reads
            // all three LiveData objects and moves their registrations to the new ones, while the
            // listener-only bit 0x10 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true reports
        // that a rebind is needed, and false for an unknown slot ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCustomAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQrCode, int fieldId) {
        // Only BR._all marks bit 0x1, which redraws the QR image alone. Any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountId, int fieldId) {
        // Bit 0x2 lets only the account block pass, through mask 0x1a in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomAmount, int fieldId) {
        // Bit 0x4 lets only the custom-amount block pass, through mask 0x1c in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQrCode = null;
        java.lang.String viewModelQrCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountId = null;
        java.lang.String viewModelAccountIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomAmount = null;
        java.lang.String viewModelCustomAmountGetValue = null;

        // 0x19 = 0x10 | 0x8 | 0x1, so this block runs on a full invalidate, a new view model or a
        // qrCode change. Example: after setViewModel only 0x8 is pending, and 0x8 & 0x19 = 0x8, so
        // the block runs.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qrCode
                    viewModelQrCode = viewModel.getQrCode();
                }
                // Called even when viewModelQrCode is null, so a missing view model or LiveData
                // drops the previous registration on slot 0 instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelQrCode);

                // A null view model or LiveData leaves the value null, and that null is what
                // setQRCode receives.
                if (viewModelQrCode != null) {
                    // read viewModel.qrCode.getValue
                    viewModelQrCodeGetValue = viewModelQrCode.getValue();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2. Example: with only 0x4 pending, 0x4 & 0x1a = 0, so the account
        // is neither re-read nor rewritten.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.accountId
                    viewModelAccountId = viewModel.getAccountId();
                }
                updateLiveDataRegistration(1, viewModelAccountId);

                if (viewModelAccountId != null) {
                    // read viewModel.accountId.getValue
                    viewModelAccountIdGetValue = viewModelAccountId.getValue();
                }
        }
        // 0x1c = 0x10 | 0x8 | 0x4. Registration slot 2 must stay paired with case 2 in
        // onFieldChange.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.customAmount
                    viewModelCustomAmount = viewModel.getCustomAmount();
                }
                updateLiveDataRegistration(2, viewModelCustomAmount);

                if (viewModelCustomAmount != null) {
                    // read viewModel.customAmount.getValue
                    viewModelCustomAmountGetValue = viewModelCustomAmount.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // All reads finish before any view is written. Writes are gated by the same masks as
            // the reads, so a value that was not re-read is never pushed to its view as a default
            // null.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setQRCode(this.imgQrCode, viewModelQrCodeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountIdGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomAmount, viewModelCustomAmountGetValue);
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first bind and after
        // full invalidates, never on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCopyAccount.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnShare.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.layDownLoad.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgClearAmount.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 copy account, 2
        // share, 3 download, 4 clear amount. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The check and the call use one reference read at click time. When no view model
                // is set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.copyAccount();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.shareAccount();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.downloadQrcode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.intertransfer.viewmodel.InterTransQRCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearCustomAmount();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qrCode
        flag 1 (0x2L): viewModel.accountId
        flag 2 (0x4L): viewModel.customAmount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
