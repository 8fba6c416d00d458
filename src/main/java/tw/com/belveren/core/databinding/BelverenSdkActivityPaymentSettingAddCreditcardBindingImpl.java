/*
 * Binds the add-credit-card screen's views to a PaymentSettingAddCreditCardModel and a
 * PaymentSettingAddCreditCardPresenter. Four observable model fields (card number, alias, auth
 * code and the default flag) flow into the edit texts and the checkbox through executeBindings,
 * and flow back through four inverse listeners that write user edits into the same fields. A
 * single long of dirty bits, guarded by synchronized(this), is the shared state: setters and
 * field-change callbacks set bits, and executeBindings takes a copy, zeroes it, and updates only
 * the views whose bits were set. Clicks on four views reach _internalCallbackOnClick with a
 * numeric source id, which then calls the matching presenter method.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityPaymentSettingAddCreditcardBindingImpl extends BelverenSdkActivityPaymentSettingAddCreditcardBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed slots 7 to 15 of the bindings array.
     * Slots 0 to 6 hold the root and the tagged views that expressions or click handlers touch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.errorAlias, 8);
        sViewsWithIds.put(R.id.imgScanCard, 9);
        sViewsWithIds.put(R.id.mmSpinner, 10);
        sViewsWithIds.put(R.id.yySpinner, 11);
        sViewsWithIds.put(R.id.txt_limitinfo, 12);
        sViewsWithIds.put(R.id.txtNote5, 13);
        sViewsWithIds.put(R.id.tv_belveren_banks, 14);
        sViewsWithIds.put(R.id.btn_ok, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 4 of the bindings array; it only receives a click listener that leads to onClickDue.
     */
    @NonNull
    private final android.widget.LinearLayout dueLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The four click listeners are built once in the constructor and attached only on a full
     * rebind (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private androidx.databinding.InverseBindingListener chkDefaultandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into model.isDefault. If the model or its isDefault field is
        // null, the user's change is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of model.isDefault.get()
            boolean modelIsDefaultGet = chkDefault.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel model = mMModel;
            // model.isDefault != null
            boolean modelIsDefaultJavaLangObjectNull = false;
            // model.isDefault
            androidx.databinding.ObservableField<java.lang.Boolean> modelIsDefault = null;
            // model.isDefault.set(((boolean) (callbackArg_0)))
            boolean modelIsDefaultSetCallbackArg0 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelIsDefault = model.getIsDefault();

                modelIsDefaultJavaLangObjectNull = (modelIsDefault) != (null);
                if (modelIsDefaultJavaLangObjectNull) {




                    modelIsDefaultSetCallbackArg0 = modelIsDefaultGet;


                    // Setting the field notifies this binding through onFieldChange, which sets
                    // bit 0x8 and schedules a pass that sets the checkbox to the same value.
                    modelIsDefault.set(modelIsDefaultSetCallbackArg0);
                }
            }
        }
    };
    /**
     * Copies the alias text into model.alias. A null model or a null alias field drops the edit.
     */
    private androidx.databinding.InverseBindingListener edtAliasandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.alias.get()
            java.lang.String modelAliasGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAlias);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel model = mMModel;
            // model.alias != null
            boolean modelAliasJavaLangObjectNull = false;
            // model.alias
            androidx.databinding.ObservableField<java.lang.String> modelAlias = null;
            // model.alias.set((java.lang.String) callbackArg_0)
            java.lang.String modelAliasSetCallbackArg0 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelAlias = model.getAlias();

                modelAliasJavaLangObjectNull = (modelAlias) != (null);
                if (modelAliasJavaLangObjectNull) {




                    modelAliasSetCallbackArg0 = ((java.lang.String) (modelAliasGet));
                    // This write comes back as bit 0x2 and a pass that calls setText with the same
                    // string.
                    modelAlias.set(((java.lang.String) (modelAliasSetCallbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the auth code text into model.authCode. A null model or a null authCode field drops
     * the edit.
     */
    private androidx.databinding.InverseBindingListener edtAuthCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.authCode.get()
            java.lang.String modelAuthCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAuthCode);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel model = mMModel;
            // model.authCode != null
            boolean modelAuthCodeJavaLangObjectNull = false;
            // model.authCode
            androidx.databinding.ObservableField<java.lang.String> modelAuthCode = null;
            // model.authCode.set((java.lang.String) callbackArg_0)
            java.lang.String modelAuthCodeSetCallbackArg0 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelAuthCode = model.getAuthCode();

                modelAuthCodeJavaLangObjectNull = (modelAuthCode) != (null);
                if (modelAuthCodeJavaLangObjectNull) {




                    modelAuthCodeSetCallbackArg0 = ((java.lang.String) (modelAuthCodeGet));
                    modelAuthCode.set(((java.lang.String) (modelAuthCodeSetCallbackArg0)));
                }
            }
        }
    };
    /**
     * Copies the card number text into model.cardNo. A null model or a null cardNo field drops the
     * edit.
     */
    private androidx.databinding.InverseBindingListener edtCardNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cardNo.get()
            java.lang.String modelCardNoGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCardNo);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel model = mMModel;
            // model.cardNo != null
            boolean modelCardNoJavaLangObjectNull = false;
            // model.cardNo
            androidx.databinding.ObservableField<java.lang.String> modelCardNo = null;
            // model.cardNo.set((java.lang.String) callbackArg_0)
            java.lang.String modelCardNoSetCallbackArg0 = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelCardNo = model.getCardNo();

                modelCardNoJavaLangObjectNull = (modelCardNo) != (null);
                if (modelCardNoJavaLangObjectNull) {




                    modelCardNoSetCallbackArg0 = ((java.lang.String) (modelCardNoGet));
                    modelCardNo.set(((java.lang.String) (modelCardNoSetCallbackArg0)));
                }
            }
        }
    };
    // Dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Builds a 16-slot view array from the root, using the tagged views and sViewsWithIds, and
     * hands it to the private constructor.
     */
    public BelverenSdkActivityPaymentSettingAddCreditcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentSettingAddCreditcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots; the ids 0 to 3 are the ones used by
        // updateRegistration and by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Spinner) bindings[11]
            );
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are stored.
        this.chkDefault.setTag(null);
        this.edtAlias.setTag(null);
        this.edtAuthCode.setTag(null);
        this.edtCardNo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dueLayout = (android.widget.LinearLayout) bindings[4];
        this.dueLayout.setTag(null);
        this.txtAlias.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        mCallback5 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback8 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback6 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1, and this call narrows it to 0x40 and schedules the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is set only here. Every mask in executeBindings includes it, so a full
                // pass re-reads all four fields and attaches all listeners again.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the presenter bit 0x10, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, and leaves state
        // untouched.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter MPresenter) {
        // The presenter is read from this field at click time, and no view-update mask in
        // executeBindings tests 0x10. Setting it therefore schedules a pass that updates no views.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x20 is part of each field mask (0x61, 0x62, 0x64, 0x68), so a new or null model
            // re-reads and re-registers all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is authCode, 1 alias, 2 cardNo
        // and 3 isDefault. Unknown slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelAlias((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelCardNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIsDefault((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelAuthCode(androidx.databinding.ObservableField<java.lang.String> MModelAuthCode, int fieldId) {
        // Only a change to the whole field, which is what an ObservableField set reports, marks
        // the bit and returns true so that a rebind follows. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelAlias(androidx.databinding.ObservableField<java.lang.String> MModelAlias, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCardNo(androidx.databinding.ObservableField<java.lang.String> MModelCardNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIsDefault(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsDefault, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change made while this pass runs sets
        // fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter mPresenter = mMPresenter;
        tw.com.belveren.core.paymentsetting.model.PaymentSettingAddCreditCardModel mModel = mMModel;
        java.lang.String mModelAuthCodeGet = null;
        java.lang.String mModelAliasGet = null;
        boolean mModelIsDefaultGet = false;
        java.lang.String mModelCardNoGet = null;

        // Mask 0x6f is every bit except the presenter bit 0x10, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Example: a user edit to the auth code sets 0x1, and 0x1 & 0x61 is nonzero, so only
            // this block and the setText for edtAuthCode below run.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read model.authCode
                    androidx.databinding.ObservableField<java.lang.String> mModelAuthCode = null;
                    if (mModel != null) {
                        mModelAuthCode = mModel.getAuthCode();
                    }
                    // Re-points slot 0's observer at the current field object. A null field, as
                    // with a null model, leaves the slot unobserved.
                    updateRegistration(0, mModelAuthCode);


                    if (mModelAuthCode != null) {
                        // read model.authCode.get()
                        mModelAuthCodeGet = mModelAuthCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read model.alias
                    androidx.databinding.ObservableField<java.lang.String> mModelAlias = null;
                    if (mModel != null) {
                        mModelAlias = mModel.getAlias();
                    }
                    updateRegistration(1, mModelAlias);


                    if (mModelAlias != null) {
                        // read model.alias.get()
                        mModelAliasGet = mModelAlias.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read model.isDefault
                    androidx.databinding.ObservableField<java.lang.Boolean> mModelIsDefault = null;
                    if (mModel != null) {
                        mModelIsDefault = mModel.getIsDefault();
                    }
                    updateRegistration(3, mModelIsDefault);


                    if (mModelIsDefault != null) {
                        // read model.isDefault.get()
                        mModelIsDefaultGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsDefault.get());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read model.cardNo
                    androidx.databinding.ObservableField<java.lang.String> mModelCardNo = null;
                    if (mModel != null) {
                        mModelCardNo = mModel.getCardNo();
                    }
                    updateRegistration(2, mModelCardNo);


                    if (mModelCardNo != null) {
                        // read model.cardNo.get()
                        mModelCardNoGet = mModelCardNo.get();
                    }
            }
        }
        // Uses the same mask as the read above, so mModelIsDefaultGet is only applied when it was
        // actually read in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkDefault, mModelIsDefaultGet);
        }
        // Listeners and text watchers are attached only on a full pass. A field change alone does
        // not stack extra watchers.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkDefault, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkDefaultandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAlias, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAliasandroidTextAttrChanged);
            this.edtAuthCode.setOnClickListener(mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAuthCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAuthCodeandroidTextAttrChanged);
            this.edtCardNo.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCardNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCardNoandroidTextAttrChanged);
            this.dueLayout.setOnClickListener(mCallback8);
            this.txtAlias.setOnClickListener(mCallback6);
        }
        // Example: an alias change sets 0x2. Then 0x2 & 0x62 is nonzero while 0x2 & 0x61 and 0x2 &
        // 0x64 are zero, so only edtAlias text is pushed.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAlias, mModelAliasGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAuthCode, mModelAuthCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCardNo, mModelCardNoGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull1 = false;
        // mPresenter
        tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter mPresenter1 = mMPresenter;
        // mPresenter
        tw.com.belveren.core.paymentsetting.presenter.PaymentSettingAddCreditCardPresenter mPresenter = mMPresenter;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull2 = false;
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull3 = false;


        // Each case checks the presenter for null first, so a click before setMPresenter, or with
        // a null presenter, does nothing. An unknown source id also does nothing.
        switch(sourceId) {
            case 4: {
                // mPresenter != null
                mPresenterJavaLangObjectNull1 = (mPresenter1) != (null);
                if (mPresenterJavaLangObjectNull1) {


                    mPresenter1.onClickAuthCode();
                }
                break;
            }
            case 2: {
                // mPresenter != null
                mPresenterJavaLangObjectNull2 = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull2) {


                    mPresenter.onClickCardNo();
                }
                break;
            }
            case 3: {
                // mPresenter != null
                mPresenterJavaLangObjectNull3 = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull3) {


                    mPresenter.onClickDue();
                }
                break;
            }
            case 1: {
                // mPresenter != null
                mPresenterJavaLangObjectNull = (mPresenter1) != (null);
                if (mPresenterJavaLangObjectNull) {


                    mPresenter1.onClickAlias();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): mMModel.authCode
        flag 1 (0x2L): mMModel.alias
        flag 2 (0x4L): mMModel.cardNo
        flag 3 (0x8L): mMModel.isDefault
        flag 4 (0x10L): mMPresenter
        flag 5 (0x20L): mMModel
        flag 6 (0x40L): null
    flag mapping end*/
}
