/*
 * Binds one verification screen's layout to a VerifySecurityNumPwdModel and a
 * VerifySecurityNumPwdPresenter. Setting the model, or a change in any of its three observed
 * fields, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose inputs changed: the account and hint texts with
 * their visibility, and the biometric link's visibility. Edits typed into the two text views are
 * written back into the model's ObservableFields through inverse listeners. Clicks on the
 * forget-password and biometric views call the presenter.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that both click callbacks come back into
 * _internalCallbackOnClick, tagged with the source id given when each callback was created.
 */
@SuppressWarnings("unchecked")
public class BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl extends BelverenSdkFragmentVerifyIdentitySecurityNumPwdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the bindings
     * array, here 5 to 9. Slots 0 to 4 hold the root and the four tagged views that the
     * constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The slot numbers must match the indices the private constructor casts. For example, slot
        // 8 is cast to NativeKeyboardPasswordLayout, so putting another id here would fail that
        // cast.
        sViewsWithIds.put(R.id.ic_fmpsw, 5);
        sViewsWithIds.put(R.id.tv_input_pwd_title, 6);
        sViewsWithIds.put(R.id.tv_pwd_title, 7);
        sViewsWithIds.put(R.id.nkpl_security_pwd, 8);
        sViewsWithIds.put(R.id.tv_to_verify_pattern, 9);
    }
    /**
     * Root ConstraintLayout taken from slot 0. It is kept so that its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 1, attached to tvForgetPwd in the first full binding.
     */
    private final android.view.View.OnClickListener mCallback124;
    /**
     * Click callback with source id 2, attached to tvToVerifyBiometric in the first full binding.
     */
    private final android.view.View.OnClickListener mCallback125;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvEPaymentAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvEPaymentAccount's text changes. The set() call makes the field notify, which
        // marks flag 0x4 and rebinds. TextViewBindingAdapter.setText skips text that is unchanged,
        // so this does not loop.
        @Override
        public void onChange() {
            // writes the text of tvEPaymentAccount back into model.EPaymentAccount
            java.lang.String tvEPaymentAccountText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEPaymentAccount);
            // Reads mModel at the moment of the edit. If there is no model, or its field is null,
            // the typed text is dropped.
            tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelEPaymentAccount = model.getEPaymentAccount();
                if (modelEPaymentAccount != null) {
                    modelEPaymentAccount.set(tvEPaymentAccountText);
                }
            }
        }
    };
    /**
     * Same write-back as above, for tvPwdHint into the model's numPwdHint field. It shares the
     * rule that the text is dropped when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener tvPwdHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of tvPwdHint back into model.numPwdHint
            java.lang.String tvPwdHintText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwdHint);
            tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelNumPwdHint = model.getNumPwdHint();
                if (modelNumPwdHint != null) {
                    modelNumPwdHint.set(tvPwdHintText);
                }
            }
        }
    };

    /**
     * Asks mapBindings to fill a 10-slot array from the root's tags and from sViewsWithIds. There
     * is no included layout.
     */
    public BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifyIdentitySecurityNumPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding watches, indexed 0 to 2 in
        // updateRegistration and onFieldChange. The view arguments must follow the superclass
        // parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so the tagged views hold no leftover tag
        // objects.
        this.mboundView0.setTag(null);
        this.tvEPaymentAccount.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvPwdHint.setTag(null);
        this.tvToVerifyBiometric.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        mCallback125 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first binding. This must run after the
        // callbacks are created, because the full binding attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing replaces the initial all-ones value. 0x20 is
                // the only bit that attaches the listeners, and it is included in all three field
                // masks, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a set or a field change has not yet reached
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. It returns false for any other id so that the caller can tell the
        // variable does not belong to this layout.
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

    public void setModel(@Nullable tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x8 is part of all three masks in executeBindings, so a new model makes all
            // three fields be read again and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        // The presenter is read only when a click happens. Its flag 0x10 is in none of the view
        // masks, so setting it changes no view.
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the biometric flag, 1 for
        // the hint, 2 for the account. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowToSecurityBiometric((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelNumPwdHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEPaymentAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowToSecurityBiometric(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityBiometric, int fieldId) {
        // Only BR._all is accepted, which is the id an ObservableField sends on set(). Any other
        // id returns false and causes no rebind.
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
    private boolean onChangeModelEPaymentAccount(androidx.databinding.ObservableField<java.lang.String> ModelEPaymentAccount, int fieldId) {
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
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelNumPwdHintGet = null;
        java.lang.String ModelEPaymentAccountGet = null;
        boolean textUtilsIsEmptyModelNumPwdHintGet = false;
        androidx.databinding.ObservableField<java.lang.String> ModelNumPwdHint = null;
        tw.com.belveren.core.verify.model.VerifySecurityNumPwdModel Model = mModel;
        int modelShowToSecurityBiometricViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelShowToSecurityBiometric = null;
        tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter Presenter = mPresenter;
        int textUtilsIsEmptyModelEPaymentAccountGetViewGONEViewVISIBLE = 0;
        int textUtilsIsEmptyModelNumPwdHintGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelEPaymentAccount = null;
        boolean textUtilsIsEmptyModelEPaymentAccountGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometric = false;

        // 0x2f covers the three field bits, the model bit and the full-binding bit. For example, a
        // presenter-only change (0x10) skips all the reads.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is the full-binding, model and biometric-field bits. A change to the hint alone
            // (0x2) does not match, so this field is neither read nor registered again.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Model != null) {
                        // read Model.showToSecurityBiometric
                        ModelShowToSecurityBiometric = Model.getShowToSecurityBiometric();
                    }
                    // Registers the current field, or null when there is no model, in slot 0. This
                    // replaces the listener on any field from an earlier model, so stale fields
                    // stop marking this binding dirty.
                    updateRegistration(0, ModelShowToSecurityBiometric);
            }


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (Model != null) {
                        // read Model.numPwdHint
                        ModelNumPwdHint = Model.getNumPwdHint();
                    }
                    updateRegistration(1, ModelNumPwdHint);
            }


            if ((dirtyFlags & 0x2cL) != 0) {

                    if (Model != null) {
                        // read Model.EPaymentAccount
                        ModelEPaymentAccount = Model.getEPaymentAccount();
                    }
                    updateRegistration(2, ModelEPaymentAccount);
            }


            // A null model, field or value unboxes to false. The view then gets GONE, and only a
            // true value gives VISIBLE.
            if ((dirtyFlags & 0x29L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showToSecurityBiometric)
                        androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometric = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowToSecurityBiometric!= null ? ModelShowToSecurityBiometric.get() : null);
                if((dirtyFlags & 0x29L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometric) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.showToSecurityBiometric) ? View.VISIBLE : View.GONE
                    modelShowToSecurityBiometricViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowToSecurityBiometric) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The hint text is read when flag 0x2, 0x8 or 0x20 is set. For example, null or ""
            // makes TextUtils.isEmpty true and gives GONE, while "abc" gives VISIBLE.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (ModelNumPwdHint != null) {
                            // read Model.numPwdHint.get()
                            ModelNumPwdHintGet = ModelNumPwdHint.get();
                        }

                        // read android.text.TextUtils.isEmpty(Model.numPwdHint.get())
                        textUtilsIsEmptyModelNumPwdHintGet = android.text.TextUtils.isEmpty(ModelNumPwdHintGet);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(textUtilsIsEmptyModelNumPwdHintGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(Model.numPwdHint.get()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyModelNumPwdHintGetViewGONEViewVISIBLE = ((textUtilsIsEmptyModelNumPwdHintGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Same rule for the account: an empty or missing account hides tvEPaymentAccount, and
            // any non-empty text shows it.
            if ((dirtyFlags & 0x2cL) != 0) {

                        if (ModelEPaymentAccount != null) {
                            // read Model.EPaymentAccount.get()
                            ModelEPaymentAccountGet = ModelEPaymentAccount.get();
                        }

                        // read android.text.TextUtils.isEmpty(Model.EPaymentAccount.get())
                        textUtilsIsEmptyModelEPaymentAccountGet = android.text.TextUtils.isEmpty(ModelEPaymentAccountGet);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(textUtilsIsEmptyModelEPaymentAccountGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(Model.EPaymentAccount.get()) ? View.GONE : View.VISIBLE
                    textUtilsIsEmptyModelEPaymentAccountGetViewGONEViewVISIBLE = ((textUtilsIsEmptyModelEPaymentAccountGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Text and visibility are applied under the same mask that computed them. A change to
        // another field therefore leaves these locals unused and the view untouched.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEPaymentAccount, ModelEPaymentAccountGet);
            this.tvEPaymentAccount.setVisibility(textUtilsIsEmptyModelEPaymentAccountGetViewGONEViewVISIBLE);
        }
        // Set only on a full binding. This attaches the two text watchers and the two click
        // callbacks once, instead of on every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEPaymentAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEPaymentAccountandroidTextAttrChanged);
            this.tvForgetPwd.setOnClickListener(mCallback124);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwdHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdHintandroidTextAttrChanged);
            this.tvToVerifyBiometric.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdHint, ModelNumPwdHintGet);
            this.tvPwdHint.setVisibility(textUtilsIsEmptyModelNumPwdHintGetViewGONEViewVISIBLE);
        }
        // Only visibility is bound for tvToVerifyBiometric. Its text comes from the layout.
        if ((dirtyFlags & 0x29L) != 0) {

            this.tvToVerifyBiometric.setVisibility(modelShowToSecurityBiometricViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener in the constructor. Any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Id 1 comes from mCallback124 on tvForgetPwd. mPresenter is read once into a local,
            // so the null check and the call see the same object. A click with no presenter does
            // nothing.
            case 1: {
                // presenter
                tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull_1 = false;
                // presenter != null
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {



                    presenter.toForgetSecurityNumPwd();
                }
                break;
            }
            // Id 2 comes from mCallback125 on tvToVerifyBiometric. It has the same rule: with no
            // presenter set, the click is ignored.
            case 2: {
                // presenter
                tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull_2 = false;
                // presenter != null
                presenterJavaLangObjectNull_2 = (presenter) != (null);
                if (presenterJavaLangObjectNull_2) {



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
        flag 1 (0x2L): model.numPwdHint
        flag 2 (0x4L): model.EPaymentAccount
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): android.text.TextUtils.isEmpty(model.EPaymentAccount.get()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): android.text.TextUtils.isEmpty(model.EPaymentAccount.get()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(model.showToSecurityBiometric) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): android.text.TextUtils.isEmpty(model.numPwdHint.get()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): android.text.TextUtils.isEmpty(model.numPwdHint.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
