/*
 * Binds a VerifySecurityPatternModel and a VerifySecurityPatternPresenter to the views of a
 * pattern-verification screen. Setters and observable-field changes set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object lock, rereads
 * only the model fields whose bits are set, and pushes text and visibility to the views. Two
 * inverse listeners copy text edits in the account and hint views back into the model's observable
 * fields. Two click callbacks route to the presenter by source id, and the constructor ends with
 * invalidateAll so the first pass binds everything, listeners included.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Also acts as the click target for both callback objects, which report back through
 * _internalCallbackOnClick with the id they were built with.
 */
public class BelverenSdkFragmentVerifySecurityPatternBindingImpl extends BelverenSdkFragmentVerifySecurityPatternBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array handed to the private constructor. Slots 5
        // to 8 hold views that have ids but no bound expressions. Slots 0 to 4 are filled by
        // mapBindings for the views that carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_pwd_title, 5);
        sViewsWithIds.put(R.id.pl_pattern, 6);
        sViewsWithIds.put(R.id.rl_bottom_buttons, 7);
        sViewsWithIds.put(R.id.imgLogo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback67;
    /**
     * mCallback66 (id 1) goes on tvToVerifyNumPwd and mCallback67 (id 2) on tvToVerifyBiometric;
     * both ids are dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback66;
    /**
     * Copies the current text of tvEPaymentAccount into model.ePaymentAccount, and does nothing if
     * the model or that field is null. mModel is read once into a local so a concurrent setModel
     * cannot swap it between the null check and the set. Setting the field raises its change
     * notification, which marks flag 0x4 and schedules another bind.
     */
    private InverseBindingListener tvEPaymentAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ePaymentAccount
            //         is model.ePaymentAccount.set((String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> modelEPaymentAccount = null;
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.verify.model.VerifySecurityPatternModel model = mModel;
            // model.ePaymentAccount != null
            boolean modelEPaymentAccountJavaLangObjectNull = false;
            // text of tvEPaymentAccount
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEPaymentAccount);



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEPaymentAccount = model.getEPaymentAccount();

                modelEPaymentAccountJavaLangObjectNull = (modelEPaymentAccount) != (null);
                if (modelEPaymentAccountJavaLangObjectNull) {




                    modelEPaymentAccount.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same path as the account listener, but for tvPwdHint and model.pwdHint, whose change later
     * marks flag 0x2.
     */
    private InverseBindingListener tvPwdHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwdHint
            //         is model.pwdHint.set((String) callbackArg_0)
            androidx.databinding.ObservableField<java.lang.String> modelPwdHint = null;
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.verify.model.VerifySecurityPatternModel model = mModel;
            // model.pwdHint != null
            boolean modelPwdHintJavaLangObjectNull = false;
            // text of tvPwdHint
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwdHint);



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPwdHint = model.getPwdHint();

                modelPwdHintJavaLangObjectNull = (modelPwdHint) != (null);
                if (modelPwdHintJavaLangObjectNull) {




                    modelPwdHint.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view into a 9-slot array, placing id-matched views by
     * sViewsWithIds before the private constructor unpacks them.
     */
    public BelverenSdkFragmentVerifySecurityPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifySecurityPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching local field
        // ids 0 to 3 in onFieldChange. The casts hand slots to the base-class fields in its
        // constructor's parameter order.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (tw.com.lanrifen.patternlock.PatternView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the views that carry bound expressions once they have been placed in
        // the bindings array.
        this.mboundView0.setTag(null);
        this.tvEPaymentAccount.setTag(null);
        this.tvPwdHint.setTag(null);
        this.tvToVerifyBiometric.setTag(null);
        this.tvToVerifyNumPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Callbacks are created after the views are mapped but before invalidateAll, so the first
        // bind pass can attach them.
        mCallback66 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x40. Every mask tested in executeBindings (0x51, 0x52, 0x54, 0x58, 0x40)
        // contains that bit, so the first pass reads all four model fields and attaches the
        // listeners. For example, 0x40 & 0x51 = 0x40, which is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full pass covers every partial bit that was
                // pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the branch bits above 0x40, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.VerifySecurityPatternModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.verify.model.VerifySecurityPatternModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x10 is inside all four field masks, so a new model rereads every field and
            // re-registers its observers. It is not in the 0x40 listener block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x20 appears in no mask in executeBindings, so setting a presenter updates no
            // view. Click handlers read mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 biometric
        // flag, 1 hint, 2 account, 3 numeric-password flag. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowToSecurityBiometric((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPwdHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEPaymentAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelShowToSecurityNumPwd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowToSecurityBiometric(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityBiometric, int fieldId) {
        // Only a whole-value change (BR._all, as an ObservableField reports on set) marks the bit.
        // Returning true tells the base class the binding is now dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPwdHint(androidx.databinding.ObservableField<java.lang.String> ModelPwdHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEPaymentAccount(androidx.databinding.ObservableField<java.lang.String> ModelEPaymentAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowToSecurityNumPwd(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityNumPwd, int fieldId) {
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
        // Snapshots and zeroes the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.verify.model.VerifySecurityPatternModel model = mModel;
        java.lang.String modelPwdHintGet = null;
        java.lang.String modelEPaymentAccountGet = null;
        int modelBiometricViewVISIBLEViewGONE = 0;
        int modelPwdHintEmptyViewINVISIBLEViewVISIBLE = 0;
        int modelEPaymentAccountEmptyViewGONEViewVISIBLE = 0;
        int modelStoredPwdViewVISIBLEViewGONE = 0;

        // 0x5f covers flags 0 to 4 plus 6: the four fields, a new model, and a full invalidate.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x51 means showToSecurityBiometric changed, the model changed, or a full invalidate
            // is pending.
            if ((dirtyFlags & 0x51L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelShowToSecurityBiometric = null;
                if (model != null) {
                    // read model.showToSecurityBiometric
                    modelShowToSecurityBiometric = model.getShowToSecurityBiometric();
                }
                // Registers this binding as observer of the field at local id 0. Passing null when
                // the model or field is null drops any earlier registration.
                updateRegistration(0, modelShowToSecurityBiometric);

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric.get())
                boolean androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowToSecurityBiometric != null ? modelShowToSecurityBiometric.get() : null);
                if(androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricGet) {
                        // The branch bits 0x4000 and 0x2000 are recorded in the local copy only;
                        // nothing later in this method tests them.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric.get()) ? View.VISIBLE : View.GONE
                modelBiometricViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometricGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x52 means pwdHint changed, the model changed, or a full invalidate is pending.
            if ((dirtyFlags & 0x52L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPwdHint = null;
                if (model != null) {
                    // read model.pwdHint
                    modelPwdHint = model.getPwdHint();
                }
                updateRegistration(1, modelPwdHint);

                if (modelPwdHint != null) {
                    // read model.pwdHint.get()
                    modelPwdHintGet = modelPwdHint.get();
                }
                // read android.text.TextUtils.isEmpty(model.pwdHint.get())
                boolean textUtilsIsEmptyModelPwdHintGet = android.text.TextUtils.isEmpty(modelPwdHintGet);
                if(textUtilsIsEmptyModelPwdHintGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read android.text.TextUtils.isEmpty(model.pwdHint.get()) ? View.INVISIBLE : View.VISIBLE
                modelPwdHintEmptyViewINVISIBLEViewVISIBLE = ((textUtilsIsEmptyModelPwdHintGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 0x54 means ePaymentAccount changed, the model changed, or a full invalidate is
            // pending; the same mask gates the text and visibility writes below.
            if ((dirtyFlags & 0x54L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelEPaymentAccount = null;
                if (model != null) {
                    // read model.ePaymentAccount
                    modelEPaymentAccount = model.getEPaymentAccount();
                }
                updateRegistration(2, modelEPaymentAccount);

                if (modelEPaymentAccount != null) {
                    // read model.ePaymentAccount.get()
                    modelEPaymentAccountGet = modelEPaymentAccount.get();
                }
                // read android.text.TextUtils.isEmpty(model.ePaymentAccount.get())
                boolean textUtilsIsEmptyModelEPaymentAccountGet = android.text.TextUtils.isEmpty(modelEPaymentAccountGet);
                if(textUtilsIsEmptyModelEPaymentAccountGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read android.text.TextUtils.isEmpty(model.ePaymentAccount.get()) ? View.GONE : View.VISIBLE
                modelEPaymentAccountEmptyViewGONEViewVISIBLE = ((textUtilsIsEmptyModelEPaymentAccountGet) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x58 means showToSecurityNumPwd changed, the model changed, or a full invalidate is
            // pending.
            if ((dirtyFlags & 0x58L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelShowToSecurityNumPwd = null;
                if (model != null) {
                    // read model.showToSecurityNumPwd
                    modelShowToSecurityNumPwd = model.getShowToSecurityNumPwd();
                }
                updateRegistration(3, modelShowToSecurityNumPwd);

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityNumPwd.get())
                boolean androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityNumPwdGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowToSecurityNumPwd != null ? modelShowToSecurityNumPwd.get() : null);
                if(androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityNumPwdGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityNumPwd.get()) ? View.VISIBLE : View.GONE
                modelStoredPwdViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityNumPwdGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x54L) != 0) {
            // With a null model or field, the text is set to null and the view is hidden with
            // GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEPaymentAccount, modelEPaymentAccountGet);
            this.tvEPaymentAccount.setVisibility(modelEPaymentAccountEmptyViewGONEViewVISIBLE);
        }
        // The text watchers and click listeners are attached only on a full invalidate, so normal
        // field or model changes do not re-add them.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEPaymentAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEPaymentAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwdHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdHintandroidTextAttrChanged);
            this.tvToVerifyBiometric.setOnClickListener(mCallback67);
            this.tvToVerifyNumPwd.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdHint, modelPwdHintGet);
            this.tvPwdHint.setVisibility(modelPwdHintEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.tvToVerifyBiometric.setVisibility(modelBiometricViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.tvToVerifyNumPwd.setVisibility(modelStoredPwdViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter presenter = mPresenter;



                // The presenter is read at click time, so a click before setPresenter, or after it
                // is set to null, does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toSecurityNumPwd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                tw.com.belveren.core.verify.presenter.VerifySecurityPatternPresenter presenter = mPresenter;



                // Same null guard as case 1, leading to the biometric path instead.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toSecurityBiometric();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showToSecurityBiometric
        flag 1 (0x2L): model.pwdHint
        flag 2 (0x4L): model.ePaymentAccount
        flag 3 (0x8L): model.showToSecurityNumPwd
        flag 4 (0x10L): model
        flag 5 (0x20L): presenter
        flag 6 (0x40L): null
        flag 7 (0x80L): android.text.TextUtils.isEmpty(model.ePaymentAccount.get()) is false
        flag 8 (0x100L): android.text.TextUtils.isEmpty(model.ePaymentAccount.get()) is true
        flag 9 (0x200L): model.showToSecurityNumPwd.get() is false
        flag 10 (0x400L): model.showToSecurityNumPwd.get() is true
        flag 11 (0x800L): android.text.TextUtils.isEmpty(model.pwdHint.get()) is false
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(model.pwdHint.get()) is true
        flag 13 (0x2000L): model.showToSecurityBiometric.get() is false
        flag 14 (0x4000L): model.showToSecurityBiometric.get() is true
    flag mapping end*/
}
