/*
 * Binds a VerifyIdNoModel and a presenter to the views of the reset-variant ID verification
 * layout. The setters and the observable-field callbacks set bits in mDirtyFlags under the
 * binding's lock and request a rebind. executeBindings then snapshots and clears those bits, reads
 * the model, pushes text and visibility into the views, and re-registers observers on
 * identityNumber and identityNumberHint. Two inverse listeners copy text from etIdentityNumber and
 * tvIdentityNumberHint back into the model. Two click listeners route through
 * _internalCallbackOnClick to the presenter, chosen by source id.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implementing Listener lets each generated OnClickListener call _internalCallbackOnClick with the
 * integer id it was created with.
 */
public class BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl extends BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives mapBindings slots for views found by id rather than by binding tag; slots 5, 6 and
        // 7 become bindings[5], bindings[6] and bindings[7] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_identity_number_title, 5);
        sViewsWithIds.put(R.id.tv_identity_number_note, 6);
        sViewsWithIds.put(R.id.tv_identity_number_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIdentityNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.identityNumber.get()
            //         is model.getIdentityNumber().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdentityNumber);
            // localize variables for thread safety
            tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
            // model.getIdentityNumber()
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberGet = null;
            // model.getIdentityNumber() != null
            boolean modelIdentityNumberJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            // If the model or its identityNumber field is null, the typed text is not stored
            // anywhere.
            if (modelJavaLangObjectNull) {
                modelIdentityNumberGet = model.getIdentityNumber();

                modelIdentityNumberJavaLangObjectNull = (modelIdentityNumberGet) != (null);
                if (modelIdentityNumberJavaLangObjectNull) {
                    modelIdentityNumberGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the identity-number listener for tvIdentityNumberHint, writing its text into
     * model.identityNumberHint, which sets flag 0x1 and re-runs the hint text and visibility step.
     */
    private androidx.databinding.InverseBindingListener tvIdentityNumberHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.identityNumberHint.get()
            //         is model.getIdentityNumberHint().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdentityNumberHint);
            // localize variables for thread safety
            tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
            // model.getIdentityNumberHint()
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHintGet = null;
            // model.getIdentityNumberHint() != null
            boolean modelIdentityNumberHintJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelIdentityNumberHintGet = model.getIdentityNumberHint();

                modelIdentityNumberHintJavaLangObjectNull = (modelIdentityNumberHintGet) != (null);
                if (modelIdentityNumberHintJavaLangObjectNull) {
                    modelIdentityNumberHintGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    private final android.view.View.OnClickListener mCallback227;
    /**
     * mCallback226 carries id 1 and is attached to tvUseOldPwd; mCallback227 carries id 2 and is
     * attached to tvConfirm. Both are created once in the constructor.
     */
    private final android.view.View.OnClickListener mCallback226;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an 8-slot array: slot 0 is the root RelativeLayout, slots 1 to 4 are the views
        // given to the super constructor and tag-cleared below, and slots 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifyIdNoBeforeResetMatureNumPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes identityNumberHint and slot 1 observes identityNumber,
        // matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.etIdentityNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvIdentityNumberHint.setTag(null);
        this.tvUseOldPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback226 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Runs last, after the listeners exist, because the first executeBindings attaches
        // mCallback226 and mCallback227 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; every mask in executeBindings (0x17, 0x15, 0x16, 0x10)
                // contains 0x10, so this single bit still forces every step.
                mDirtyFlags = 0x10L;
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
        // Returns false for an id this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.VerifyIdNoModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.verify.model.VerifyIdNoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of masks 0x15 and 0x16, so a new model re-reads both fields and moves
            // both observer registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings, so nothing is re-rendered; click handling
            // reads mPresenter at click time, so the new presenter takes effect immediately.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells
        // ViewDataBinding the change matters, so it requests a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIdentityNumberHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIdentityNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIdentityNumberHint(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumberHint, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set on the hint field marks flag 0x1,
        // which selects only the hint step in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityNumber(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIdentityNumberGetModelIdentityNumberHintGet = null;
        java.lang.String modelIdentityNumberHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHint = null;
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumber = null;
        boolean modelIdentityNumberHintIsEmpty = false;
        int modelIdentityNumberHintIsEmptyViewGONEViewVISIBLE = 0;
        tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
        tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter presenter = mPresenter;

        // Example: after only identityNumber changes, dirtyFlags is 0x2. Then 0x2 & 0x17 is
        // nonzero, 0x2 & 0x15 is zero so the hint step is skipped, and 0x2 & 0x16 is nonzero so
        // only etIdentityNumber gets new text.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.identityNumberHint
                    modelIdentityNumberHint = model.getIdentityNumberHint();
                }
                // With a null field, as when the model is null, this drops the previous
                // registration in slot 0; otherwise it moves the observer to the current field.
                updateRegistration(0, modelIdentityNumberHint);

                if (modelIdentityNumberHint != null) {
                    // read model.identityNumberHint.get()
                    modelIdentityNumberHintGet = modelIdentityNumberHint.get();
                }

                // read TextUtils.isEmpty(model.identityNumberHint.get())
                modelIdentityNumberHintIsEmpty = android.text.TextUtils.isEmpty(modelIdentityNumberHintGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(modelIdentityNumberHintIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the hint is hidden while it has no text
                modelIdentityNumberHintIsEmptyViewGONEViewVISIBLE = modelIdentityNumberHintIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.identityNumber
                        modelIdentityNumber = model.getIdentityNumber();
                    }
                    // Same registration rule for slot 1; a null model or field leaves the text as
                    // null, so etIdentityNumber is cleared.
                    updateRegistration(1, modelIdentityNumber);

                    if (modelIdentityNumber != null) {
                        // read model.identityNumber.get()
                        modelIdentityNumberGetModelIdentityNumberHintGet = modelIdentityNumber.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so the write-back from the
            // inverse listener does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentityNumber, modelIdentityNumberGetModelIdentityNumberHintGet);
        }
        // Only invalidateAll sets 0x10, so the text watchers and click listeners are attached on
        // the first pass and again only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdentityNumberandroidTextAttrChanged);
            this.tvConfirm.setOnClickListener(mCallback227);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentityNumberHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityNumberHintandroidTextAttrChanged);
            this.tvUseOldPwd.setOnClickListener(mCallback226);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a hint of "" or null sets empty text and View.GONE; a hint of "abc" sets
            // that text and View.VISIBLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentityNumberHint, modelIdentityNumberHintGet);
            this.tvIdentityNumberHint.setVisibility(modelIdentityNumberHintIsEmptyViewGONEViewVISIBLE);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tw.com.belveren.core.verify.presenter.VerifyIdNoBeforeResetMatureNumPwdPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Id 2 comes from tvConfirm's listener and id 1 from tvUseOldPwd's; with a null presenter,
        // or any other id, the click does nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onConfirm();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickUseOldPwd();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.identityNumberHint
        flag 1 (0x2L): model.identityNumber
        flag 2 (0x4L): model
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(model.identityNumberHint.get()) is false
        flag 6 (0x40L): TextUtils.isEmpty(model.identityNumberHint.get()) is true
    flag mapping end*/
}
