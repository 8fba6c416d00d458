/*
 * Binds a numeric-password verification screen's views to a VerifySecurityNumPwdModel and a
 * VerifySecurityNumPwdPresenter. Setting the model or presenter, or a change in one of four
 * observable model fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes those bits and updates only the text and visibility that depend on them. Two inverse
 * listeners copy the text of tvEPaymentAccount and tvPwdHint back into the model's fields. Three
 * click callbacks, told apart by ids 1 to 3, call presenter methods. The text watchers and click
 * listeners are attached only on a full rebind (bit 0x40), which the constructor requests through
 * invalidateAll.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the callback Listener so each of the three OnClickListener objects built in the
 * constructor can call _internalCallbackOnClick with its own source id.
 */
public class BelverenSdkFragmentVerifySecurityNumPwdBindingImpl extends BelverenSdkFragmentVerifySecurityNumPwdBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that need a field but no binding expression to their slot in the bindings
     * array; slots 6 to 10 here match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_pwd_title, 6);
        sViewsWithIds.put(R.id.tv_pwd_title, 7);
        sViewsWithIds.put(R.id.nkpl_security_pwd, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.iv_small_logo, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvEPaymentAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the text of tvEPaymentAccount changes and stores that text in
        // model.ePaymentAccount; if the model or the field is null, the typed text is dropped and
        // nothing is stored.
        @Override
        public void onChange() {
            // Inverse of model.ePaymentAccount.get()
            //         is model.ePaymentAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEPaymentAccount);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.ePaymentAccount
            androidx.databinding.ObservableField<java.lang.String> modelEPaymentAccount = null;
            // model.ePaymentAccount != null
            boolean modelEPaymentAccountJavaLangObjectNull = false;

            // Each null check gates the next read, so a model without an ePaymentAccount field is
            // skipped without an exception.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEPaymentAccount = model.getEPaymentAccount();

                modelEPaymentAccountJavaLangObjectNull = (modelEPaymentAccount) != (null);
                if (modelEPaymentAccountJavaLangObjectNull) {

                    // set on the ObservableField notifies its callbacks, and executeBindings
                    // registered this field under local id 3, so the change comes back through
                    // onFieldChange and marks bit 0x8.
                    modelEPaymentAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPwdHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as above, for tvPwdHint into model.numPwdHint, which is registered under
        // local id 1 (bit 0x2).
        @Override
        public void onChange() {
            // Inverse of model.numPwdHint.get()
            //         is model.numPwdHint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwdHint);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.numPwdHint != null
            boolean modelNumPwdHintJavaLangObjectNull = false;
            // model.numPwdHint
            androidx.databinding.ObservableField<java.lang.String> modelNumPwdHint = null;
            // model
            tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelNumPwdHint = model.getNumPwdHint();

                modelNumPwdHintJavaLangObjectNull = (modelNumPwdHint) != (null);
                if (modelNumPwdHintJavaLangObjectNull) {

                    modelNumPwdHint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree into an 11-slot array: slot 0 is the root, slots 1 to
     * 5 are the views with binding expressions, and slots 6 to 10 come from sViewsWithIds.
     */
    public BelverenSdkFragmentVerifySecurityNumPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifySecurityNumPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable fields this binding watches, matching local ids 0 to 3
        // handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once the references are held.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEPaymentAccount.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvPwdHint.setTag(null);
        this.tvToVerifyBiometric.setTag(null);
        this.tvToVerifyPattern.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback184 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback182 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback183 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Without this first full invalidation, the text watchers and click listeners would never
        // be attached, because they are set only under bit 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x40 alone is enough: every mask in executeBindings
                // (0x5f, 0x51, 0x52, 0x54, 0x58) includes 0x40, so all values are reread and all
                // views updated.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than model or presenter, so the caller can tell that
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every per-field mask (0x51, 0x52, 0x54, 0x58), so a new model makes
            // all four fields be read again and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 appears in no mask in executeBindings, so a new presenter updates no view;
            // click handling reads mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration, and each handler sets bit 1 << id;
     * returning true asks for a rebind, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowToSecurityBiometric((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelNumPwdHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelShowToSecurityPattern((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelEPaymentAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowToSecurityBiometric(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityBiometric, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumPwdHint(androidx.databinding.ObservableField<java.lang.String> ModelNumPwdHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowToSecurityPattern(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityPattern, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEPaymentAccount(androidx.databinding.ObservableField<java.lang.String> ModelEPaymentAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives while views are being
     * updated sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEPaymentAccountGet = null;
        int modelEPaymentAccountJavaLangStringVISIVISI = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricJavaLangObjectNullGet = false;
        java.lang.String modelNumPwdHintGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityPatternJavaLangObjectNullGet = false;
        boolean modelNumPwdHintJavaLangObjectNullModelNumPwdHintJavaLangString = false;
        int viewV8V0VIVISI = 0;
        java.lang.Boolean modelShowToSecurityBiometricGet1 = null;
        int viewV8V0VIVISIModelShowToSecurityBiometricJavaLangObjectNull = 0;
        tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel model = mModel;
        tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter presenter = mPresenter;
        java.lang.Boolean modelShowToSecurityPatternGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelNumPwdHint = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowToSecurityPattern = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowToSecurityBiometric = null;
        int viewVISI1 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelEPaymentAccount = null;
        boolean modelEPaymentAccountJavaLangStringJavaLangObjectNull = false;

        // 0x5f covers the four field bits, the model bit 0x10 and the full-bind bit 0x40, which
        // are all the causes that need a value to be recomputed.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: after setModel only, dirtyFlags is 0x10, so all four blocks run; after
            // numPwdHint.set alone, dirtyFlags is 0x2, so only the 0x52 block runs and only
            // tvPwdHint is updated.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.showToSecurityBiometric
                        modelShowToSecurityBiometric = model.getShowToSecurityBiometric();
                    }
                    // Runs even when the field is null, so a field from a replaced model stops
                    // reporting to this binding under local id 0.
                    updateRegistration(0, modelShowToSecurityBiometric);


                    // safeUnbox, just after this, turns a null Boolean into false, so a missing
                    // model, field or value hides the biometric link (GONE).
                    if (modelShowToSecurityBiometric != null) {
                        // read model.showToSecurityBiometric.get()
                        modelShowToSecurityBiometricGet1 = modelShowToSecurityBiometric.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricJavaLangObjectNullGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowToSecurityBiometricGet1);
                if((dirtyFlags & 0x51L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricJavaLangObjectNullGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric.get()) ? View.VISIBLE : View.GONE
                    viewV8V0VIVISIModelShowToSecurityBiometricJavaLangObjectNull = ((androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricJavaLangObjectNullGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same pattern for numPwdHint under local id 1; TextUtils.isEmpty treats null and ""
            // alike, so any of these hides tvPwdHint, and a non-empty hint shows it.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (model != null) {
                        // read model.numPwdHint
                        modelNumPwdHint = model.getNumPwdHint();
                    }
                    updateRegistration(1, modelNumPwdHint);


                    if (modelNumPwdHint != null) {
                        // read model.numPwdHint.get()
                        modelNumPwdHintGet = modelNumPwdHint.get();
                    }


                    // read TextUtils.isEmpty(model.numPwdHint.get())
                    modelNumPwdHintJavaLangObjectNullModelNumPwdHintJavaLangString = android.text.TextUtils.isEmpty(modelNumPwdHintGet);
                if((dirtyFlags & 0x52L) != 0) {
                    if(modelNumPwdHintJavaLangObjectNullModelNumPwdHintJavaLangString) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read TextUtils.isEmpty(model.numPwdHint.get()) ? View.GONE : View.VISIBLE
                    viewVISI1 = ((modelNumPwdHintJavaLangObjectNullModelNumPwdHintJavaLangString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Same as the biometric block, for the pattern link under local id 2: a null or false
            // value gives GONE.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (model != null) {
                        // read model.showToSecurityPattern
                        modelShowToSecurityPattern = model.getShowToSecurityPattern();
                    }
                    updateRegistration(2, modelShowToSecurityPattern);


                    if (modelShowToSecurityPattern != null) {
                        // read model.showToSecurityPattern.get()
                        modelShowToSecurityPatternGet1 = modelShowToSecurityPattern.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityPattern.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityPatternJavaLangObjectNullGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowToSecurityPatternGet1);
                if((dirtyFlags & 0x54L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityPatternJavaLangObjectNullGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityPattern.get()) ? View.VISIBLE : View.GONE
                    viewV8V0VIVISI = ((androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityPatternJavaLangObjectNullGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // ePaymentAccount under local id 3; a null or empty account hides tvEPaymentAccount,
            // and any other text is shown.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (model != null) {
                        // read model.ePaymentAccount
                        modelEPaymentAccount = model.getEPaymentAccount();
                    }
                    updateRegistration(3, modelEPaymentAccount);


                    if (modelEPaymentAccount != null) {
                        // read model.ePaymentAccount.get()
                        modelEPaymentAccountGet = modelEPaymentAccount.get();
                    }


                    // read TextUtils.isEmpty(model.ePaymentAccount.get())
                    modelEPaymentAccountJavaLangStringJavaLangObjectNull = android.text.TextUtils.isEmpty(modelEPaymentAccountGet);
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelEPaymentAccountJavaLangStringJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read TextUtils.isEmpty(model.ePaymentAccount.get()) ? View.GONE : View.VISIBLE
                    modelEPaymentAccountJavaLangStringVISIVISI = ((modelEPaymentAccountJavaLangStringJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Each view is touched only when its own field, the model, or the full-bind bit is dirty,
        // so unrelated changes leave it alone.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEPaymentAccount, modelEPaymentAccountGet);
            this.tvEPaymentAccount.setVisibility(modelEPaymentAccountJavaLangStringVISIVISI);
        }
        // These do not depend on the model or presenter, so they are attached once per full bind;
        // each text watcher gets only an after-change inverse listener, with the other three
        // callbacks null.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEPaymentAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEPaymentAccountandroidTextAttrChanged);
            this.tvForgetPwd.setOnClickListener(mCallback182);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwdHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdHintandroidTextAttrChanged);
            this.tvToVerifyBiometric.setOnClickListener(mCallback184);
            this.tvToVerifyPattern.setOnClickListener(mCallback183);
        }
        // The same values computed in the 0x52 block are applied here, text first and then
        // visibility.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdHint, modelNumPwdHintGet);
            this.tvPwdHint.setVisibility(viewVISI1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.tvToVerifyBiometric.setVisibility(viewV8V0VIVISIModelShowToSecurityBiometricJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.tvToVerifyPattern.setVisibility(viewV8V0VIVISI);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter presenter = mPresenter;


        // The presenter is read when the click happens, so one set after the last rebind is still
        // used; if it is null, the click does nothing.
        switch(sourceId) {
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toSecurityBiometric();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toForgetSecurityNumPwd();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toSecurityPattern();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showToSecurityBiometric
        flag 1 (0x2L): model.numPwdHint
        flag 2 (0x4L): model.showToSecurityPattern
        flag 3 (0x8L): model.ePaymentAccount
        flag 4 (0x10L): model
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): TextUtils.isEmpty(model.ePaymentAccount.get()) is false
        flag 8 (0x100L): TextUtils.isEmpty(model.ePaymentAccount.get()) is true
        flag 9 (0x200L): safeUnbox(model.showToSecurityBiometric.get()) is false
        flag 10 (0x400L): safeUnbox(model.showToSecurityBiometric.get()) is true
        flag 11 (0x800L): safeUnbox(model.showToSecurityPattern.get()) is false
        flag 12 (0x1000L): safeUnbox(model.showToSecurityPattern.get()) is true
        flag 13 (0x2000L): TextUtils.isEmpty(model.numPwdHint.get()) is false
        flag 14 (0x4000L): TextUtils.isEmpty(model.numPwdHint.get()) is true
    flag mapping end*/
}
