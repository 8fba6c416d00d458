/*
 * Ties the edtAmount EditText to the edtAmount ObservableField of a WalletStoredCashModel in both
 * directions. Setting the model, or a change reported by that field, sets a dirty bit and requests
 * a rebind. executeBindings copies and clears the bits, re-registers the field as local field 0
 * and writes its text into the view. On a full rebind it also installs a text watcher whose
 * listener copies typed text back into the field. The presenter is stored but not bound to any
 * view.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityStoredCashBindingImpl extends BelverenSdkActivityStoredCashBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // edtAmount is absent here because, as a view with a binding expression, it gets slot 1
        // through its layout tag; that is why the id-mapped views start at 2.
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.BelveRenCash, 3);
        sViewsWithIds.put(R.id.AvailableTopUp, 4);
        sViewsWithIds.put(R.id.edt_foucs, 5);
        sViewsWithIds.put(R.id.txt_error, 6);
        sViewsWithIds.put(R.id.amount100, 7);
        sViewsWithIds.put(R.id.amount500, 8);
        sViewsWithIds.put(R.id.amount1000, 9);
        sViewsWithIds.put(R.id.amount2000, 10);
        sViewsWithIds.put(R.id.amount3000, 11);
        sViewsWithIds.put(R.id.amount5000, 12);
        sViewsWithIds.put(R.id.txt_limitinfo, 13);
        sViewsWithIds.put(R.id.btn_ok, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into mMModel.getEdtAmount()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAmount);
            androidx.databinding.ObservableField<java.lang.String> mMModelEdtAmount = null;
            boolean mMModelJavaLangObjectNull = false;
            tw.com.belveren.core.wallet.model.WalletStoredCashModel mMModel = BelverenSdkActivityStoredCashBindingImpl.this.mMModel;

            // Holds true when the model is present; typed text is dropped if the model or its
            // field is null.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {
                mMModelEdtAmount = mMModel.getEdtAmount();

                boolean mMModelEdtAmountJavaLangObjectNull = false;

                mMModelEdtAmountJavaLangObjectNull = (mMModelEdtAmount) != (null);
                if (mMModelEdtAmountJavaLangObjectNull) {
                    // set notifies the field's observers, which reach onChangeMModelEdtAmount and
                    // request a rebind. TextViewBindingAdapter.setText skips unchanged text, so
                    // the write-back does not loop.
                    mMModelEdtAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public BelverenSdkActivityStoredCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus edtAmount plus the 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityStoredCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0, the model's edtAmount observable.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.edtAmount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it falls inside the 0xb mask, so the text is set and
                // the watcher installed.
                mDirtyFlags = 0x8L;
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
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.wallet.model.WalletStoredCashModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.wallet.presenter.WalletStoredCashPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.wallet.model.WalletStoredCashModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x2 marks the model as changed, and notifyPropertyChanged tells listeners on this
            // binding about BR.mModel before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.wallet.presenter.WalletStoredCashPresenter MPresenter) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mMPresenter = MPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is registered, in executeBindings, so the object is the edtAmount
                // field and the cast holds.
                return onChangeMModelEdtAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelEdtAmount(androidx.databinding.ObservableField<java.lang.String> MModelEdtAmount, int fieldId) {
        // ObservableField.set reports BR._all, which sets bit 0x1; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMModelEdtAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> mMModelEdtAmount = null;
        tw.com.belveren.core.wallet.model.WalletStoredCashModel mMModel = this.mMModel;

        // 0xb is 0x8 | 0x2 | 0x1. After setMModel the flags are 0x2, and 0x2 & 0xb = 0x2, so the
        // text is refreshed while the watcher block below, tested with 0x8, is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                if (mMModel != null) {
                    // read mMModel.edtAmount
                    mMModelEdtAmount = mMModel.getEdtAmount();
                }
                // Registering null drops the previous registration, so replacing the model moves
                // the listener to the new field.
                updateRegistration(0, mMModelEdtAmount);

                if (mMModelEdtAmount != null) {
                    // read mMModel.edtAmount.get()
                    mMModelEdtAmountGet = mMModelEdtAmount.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The text is null when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, mMModelEdtAmountGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the inverse listener is passed; the three callback slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAmountandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mMModel.edtAmount
        0x2L: mMModel
        0x8L: full rebind
    flag mapping end*/
}
