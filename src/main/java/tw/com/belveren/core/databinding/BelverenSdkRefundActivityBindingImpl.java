/*
 * Binds the refund screen layout to a RefundModel and a RefundPresenter and keeps the views in
 * step with them. Setting either variable ORs a bit into mDirtyFlags and requests a rebind, and
 * changes in four observable string fields of the model arrive through onFieldChange with bits of
 * their own. executeBindings takes and clears the flags under the lock, reads only the values
 * whose bits are set, re-registers the observables, then writes text, text watchers and a click
 * listener to the views. Presenter callbacks go through two cached AfterTextChanged adapters and a
 * single click callback with id 1.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkRefundActivityBindingImpl extends BelverenSdkRefundActivityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout and the nine ids take slots 1 to 9, which is why
        // mapBindings is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.tvTradeAmount, 2);
        sViewsWithIds.put(R.id.tvPlusTradeNo, 3);
        sViewsWithIds.put(R.id.tvAccountCash, 4);
        sViewsWithIds.put(R.id.refundAmountApi, 5);
        sViewsWithIds.put(R.id.txtError, 6);
        sViewsWithIds.put(R.id.tvReason, 7);
        sViewsWithIds.put(R.id.etRefundNote, 8);
        sViewsWithIds.put(R.id.btnOk, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created on first use in executeBindings and reused afterwards; only its presenter reference
     * is replaced.
     */
    private AfterTextChangedImpl mMPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl1 mMPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public BelverenSdkRefundActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BelverenSdkRefundActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per model field watched in onFieldChange
        // (ids 0 to 3); each cast index matches sViewsWithIds, for instance btnOk at slot 9 and
        // toolbarLayout at slot 1.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the first executeBindings attaches that
        // callback to tvReason.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh flag; every mask tested in executeBindings includes it,
                // so the next pass writes every view.
                mDirtyFlags = 0x40L;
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
        // Matches the variable ids declared for this layout; an unknown id leaves all state
        // untouched and returns false so the caller knows it was not applied.
        if (BR.mModel == variableId) {
            // A value of another type fails at this cast with a ClassCastException.
            setMModel((tw.com.belveren.core.transactionhistory.model.RefundModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.transactionhistory.presenter.RefundPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x10, which is part of all four masks 0x51 to 0x58, so
     * the next pass rereads all four model-backed texts.
     */
    public void setMModel(@Nullable tw.com.belveren.core.transactionhistory.model.RefundModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears only in mask 0x60, so a new presenter refreshes just the two text watchers;
     * the tvReason click callback reads mMPresenter when clicked and needs no rebind.
     */
    public void setMPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.RefundPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 trade
        // amount, 1 trade number, 2 account cash, 3 refund amount. A true return tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelTradeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPlusTradeNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelAccountCash((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelRefundAmount_api((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelTradeAmount(androidx.databinding.ObservableField<java.lang.String> MModelTradeAmount, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set raises, marks bit 0x1;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPlusTradeNo(androidx.databinding.ObservableField<java.lang.String> MModelPlusTradeNo, int fieldId) {
        // Same rule, marking bit 0x2 for the trade number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelAccountCash(androidx.databinding.ObservableField<java.lang.String> MModelAccountCash, int fieldId) {
        // Same rule, marking bit 0x4 for the account cash.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRefundAmount_api(androidx.databinding.ObservableField<java.lang.String> MModelRefundAmount_api, int fieldId) {
        // Same rule, marking bit 0x8 for the refund amount.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock means changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model and one presenter for the whole pass, even if a setter runs
        // at the same time.
        tw.com.belveren.core.transactionhistory.model.RefundModel mModel = mMModel;
        tw.com.belveren.core.transactionhistory.presenter.RefundPresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<java.lang.String> mModelTradeAmount = null;
        java.lang.String mModelTradeAmountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelPlusTradeNo = null;
        java.lang.String mModelPlusTradeNoGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelAccountCash = null;
        java.lang.String mModelAccountCashGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelRefundAmount_api = null;
        java.lang.String mModelRefundAmount_apiGetValue = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x51 combines the full refresh 0x40, a new model 0x10 and a trade amount change 0x1.
        // With a null model the field stays null and the text below is set to null.
        if ((dirtyFlags & 0x51L) != 0) {

                if (mModel != null) {
                    // read mModel.TradeAmount
                    mModelTradeAmount = mModel.getTradeAmount();
                }
                // Registering the current field makes a later set on it reach onFieldChange with
                // id 0; registering null drops the field of a replaced model.
                updateRegistration(0, mModelTradeAmount);

                if (mModelTradeAmount != null) {
                    // read mModel.TradeAmount.get
                    mModelTradeAmountGetValue = mModelTradeAmount.get();
                }
        }
        // Mask 0x52 means full refresh, new model, or trade number change (0x2).
        if ((dirtyFlags & 0x52L) != 0) {

                if (mModel != null) {
                    // read mModel.PlusTradeNo
                    mModelPlusTradeNo = mModel.getPlusTradeNo();
                }
                updateRegistration(1, mModelPlusTradeNo);

                if (mModelPlusTradeNo != null) {
                    // read mModel.PlusTradeNo.get
                    mModelPlusTradeNoGetValue = mModelPlusTradeNo.get();
                }
        }
        // Mask 0x54 means full refresh, new model, or account cash change (0x4).
        if ((dirtyFlags & 0x54L) != 0) {

                if (mModel != null) {
                    // read mModel.AccountCash
                    mModelAccountCash = mModel.getAccountCash();
                }
                updateRegistration(2, mModelAccountCash);

                if (mModelAccountCash != null) {
                    // read mModel.AccountCash.get
                    mModelAccountCashGetValue = mModelAccountCash.get();
                }
        }
        // Mask 0x58 means full refresh, new model, or refund amount change (0x8).
        if ((dirtyFlags & 0x58L) != 0) {

                if (mModel != null) {
                    // read mModel.RefundAmount_api
                    mModelRefundAmount_api = mModel.getRefundAmount_api();
                }
                updateRegistration(3, mModelRefundAmount_api);

                if (mModelRefundAmount_api != null) {
                    // read mModel.RefundAmount_api.get
                    mModelRefundAmount_apiGetValue = mModelRefundAmount_api.get();
                }
        }
        // 0x60 means full refresh or new presenter. The adapter object is created once and then
        // reused, and setValue swaps in the current presenter; with no presenter the local stays
        // null.
        if ((dirtyFlags & 0x60L) != 0) {

                if (mPresenter != null) {
                    // read mPresenter::afterRefundAmount
                    mPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mMPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // Builds the note adapter in the same way under the same mask.
        if ((dirtyFlags & 0x60L) != 0) {

                if (mPresenter != null) {
                    // read mPresenter::afterRefundNote
                    mPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mMPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // All reads come before any view write; for example, flags of just 0x2 skip this write
            // and update only tvPlusTradeNo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeAmount, mModelTradeAmountGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlusTradeNo, mModelPlusTradeNoGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountCash, mModelAccountCashGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmountApi, mModelRefundAmount_apiGetValue);
        }
        // Only a full refresh attaches the click listener; because it looks up mMPresenter at
        // click time, presenter changes need no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvReason.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The refund amount field gets only an after-text callback, which is null when there
            // is no presenter; once attached, later model writes into refundAmountApi also reach
            // afterRefundAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.refundAmountApi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mPresenterAfterRefundAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Same for the note field, which the model never writes, so only user edits reach
            // afterRefundNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRefundNote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mPresenterAfterRefundNoteAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The presenter current as of the last setValue; afterTextChanged calls into it without a
         * null check.
         */
        private tw.com.belveren.core.transactionhistory.presenter.RefundPresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.core.transactionhistory.presenter.RefundPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the result can stand for no callback; in
            // executeBindings setValue is only reached with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the edited text of refundAmountApi to the presenter's afterRefundAmount.
            this.value.afterRefundAmount(arg0); 
        }
    }
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.transactionhistory.presenter.RefundPresenter value;
        public AfterTextChangedImpl1 setValue(tw.com.belveren.core.transactionhistory.presenter.RefundPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the edited text of etRefundNote to the presenter's afterRefundNote.
            this.value.afterRefundNote(arg0); 
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the OnClickListener was built with; 1 is mCallback1, the listener set
        // on tvReason.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.core.transactionhistory.presenter.RefundPresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                // Reading mMPresenter once into a local avoids a second read racing with
                // setMPresenter; a click while no presenter is set does nothing.
                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.onReasonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.TradeAmount
        flag 1 (0x2L): mModel.PlusTradeNo
        flag 2 (0x4L): mModel.AccountCash
        flag 3 (0x8L): mModel.RefundAmount_api
        flag 4 (0x10L): mModel
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
