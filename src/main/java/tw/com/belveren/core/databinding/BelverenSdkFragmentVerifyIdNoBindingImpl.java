/*
 * Binds a layout with an identity-number input, a hint text and a confirm button to a
 * VerifyIdNoModel and a VerifyIdNoPresenter. setModel, setPresenter, invalidateAll and the three
 * observable-change handlers each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and pushes only the affected values into the
 * views. Text edited in the views flows back into the model through two inverse listeners, while
 * focus changes and confirm taps are forwarded to the presenter. Bits 0x1, 0x2 and 0x4 track the
 * hint, isEMember and identityNumber fields, 0x8 the model, 0x10 the presenter and 0x20 a full
 * invalidation.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the generated click Listener and passes itself to mCallback174, so a tap on tvConfirm
 * is routed back into _internalCallbackOnClick.
 */
public class BelverenSdkFragmentVerifyIdNoBindingImpl extends BelverenSdkFragmentVerifyIdNoBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views at binding indices 4 to 6 have ids but no binding expressions. mapBindings
        // uses this table to put them into the 7-slot bindings array, after the tagged views at 0
        // to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_identity_number_title, 4);
        sViewsWithIds.put(R.id.tv_identity_number_note, 5);
        sViewsWithIds.put(R.id.tv_identity_number_title, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnFocusChangeListenerImpl mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIdentityNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes: it reads the current text and writes it into
        // model.identityNumber. It does nothing when the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of model.identityNumber.get()
            //         is model.identityNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdentityNumber);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
            // model.identityNumber
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumber = null;
            // model.identityNumber != null
            boolean modelIdentityNumberJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                // model.identityNumber
                modelIdentityNumber = model.getIdentityNumber();

                modelIdentityNumberJavaLangObjectNull = (modelIdentityNumber) != (null);
                if (modelIdentityNumberJavaLangObjectNull) {

                    // Setting the field can notify observers, which marks bit 0x4 dirty so the
                    // next pass writes the text back. TextViewBindingAdapter.setText leaves a view
                    // alone when its text is unchanged, which keeps this round trip from looping.
                    modelIdentityNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the listener above for tvIdentityNumberHint: any text change there is written into
     * model.identityNumberHint when both the model and that field are non-null.
     */
    private androidx.databinding.InverseBindingListener tvIdentityNumberHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.identityNumberHint.get()
            //         is model.identityNumberHint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdentityNumberHint);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.identityNumberHint
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHint = null;
            // model
            tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
            // model.identityNumberHint != null
            boolean modelIdentityNumberHintJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIdentityNumberHint = model.getIdentityNumberHint();

                modelIdentityNumberHintJavaLangObjectNull = (modelIdentityNumberHint) != (null);
                if (modelIdentityNumberHintJavaLangObjectNull) {




                    modelIdentityNumberHint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General.
    private long mDirtyFlags = -1L;
    /**
     * Click listener for tvConfirm, built in the constructor with source id 1. It is attached only
     * in the 0x20 block of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback174;

    /**
     * Each block below tests a mask of the dirty bits that feed it. For example 0x29 = 0x20 | 0x08
     * | 0x01, so the hint text and its visibility are recomputed after a full invalidation, a new
     * model or a change to model.identityNumberHint.
     */
    @Override
    protected void executeBindings() {
        // localize variables for thread safety.
        long dirtyFlags = 0;
        // Because the flags are taken and zeroed in one locked step, a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        tw.com.belveren.core.verify.model.VerifyIdNoModel model = mModel;
        // model.identityNumberHint
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHint = null;
        // presenter
        tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter presenter = mPresenter;
        // model.isEMember
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsEMember = null;
        // model.identityNumberHint.get()
        java.lang.String modelIdentityNumberHintGet = null;
        // model.identityNumber.get()
        java.lang.String modelIdentityNumberGet = null;
        // model.isEMember.get()
        boolean modelIsEMemberGet = false;
        // model.identityNumber
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumber = null;
        // presenter
        android.view.View.OnFocusChangeListener presenterOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        int modelIdentityNumberHintViewVISIBLEViewGONE = 0;
        int tvIdentityNumberHintAndroidVisibilityVISIBLEViewINVISIBLE = 0;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        boolean modelIdentityNumberHintJavaLangStringEmpty = false;

        if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    // read model.identityNumberHint
                    modelIdentityNumberHint = model.getIdentityNumberHint();
                }
                // Registration slot 0 watches the hint field that is current now. Passing null, or
                // a different field after setModel, drops the old observation, so a replaced field
                // no longer marks this binding dirty.
                updateRegistration(0, modelIdentityNumberHint);


                if (modelIdentityNumberHint != null) {
                    // read model.identityNumberHint.get()
                    modelIdentityNumberHintGet = modelIdentityNumberHint.get();
                }


                // read TextUtils.isEmpty(model.identityNumberHint.get())
                modelIdentityNumberHintJavaLangStringEmpty = TextUtils.isEmpty(modelIdentityNumberHintGet);
                // Bits 0x80 and 0x40 record on the local copy which visibility branch was taken.
                // An empty or null hint gives INVISIBLE, so the view keeps its space; any other
                // text gives VISIBLE.
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelIdentityNumberHintJavaLangStringEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read TextUtils.isEmpty(model.identityNumberHint.get()) ? View.INVISIBLE : View.VISIBLE
                tvIdentityNumberHintAndroidVisibilityVISIBLEViewINVISIBLE = ((modelIdentityNumberHintJavaLangStringEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0x2a covers a full invalidation, a model replacement and changes to
        // model.isEMember.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.isEMember
                    modelIsEMember = model.isEMember();
                }
                updateRegistration(1, modelIsEMember);


                // read model.isEMember.get()
                modelIsEMemberGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsEMember != null ? modelIsEMember.get() : null);
            // safeUnbox turns a null field or null value into false, so a missing flag makes the
            // whole root layout GONE below. Bits 0x200 and 0x100 mark the branch taken.
            if((dirtyFlags & 0x2aL) != 0) {
                if(modelIsEMemberGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read model.isEMember.get() ? View.VISIBLE : View.GONE
                modelIdentityNumberHintViewVISIBLEViewGONE = ((modelIsEMemberGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x2c covers the identity-number text. A null model or null field leaves
        // modelIdentityNumberGet null, and that null is passed to setText.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.identityNumber
                    modelIdentityNumber = model.getIdentityNumber();
                }
                updateRegistration(2, modelIdentityNumber);


                if (modelIdentityNumber != null) {
                    // read model.identityNumber.get()
                    modelIdentityNumberGet = modelIdentityNumber.get();
                }
        }

        // Mask 0x30 fires on a full invalidation or a presenter change. The single
        // OnFocusChangeListenerImpl is reused and pointed at the current presenter. With a null
        // presenter the local stays null, so the EditText's focus listener is removed.
        if ((dirtyFlags & 0x30L) != 0) {


            // read presenter != null

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                if ((dirtyFlags & 0x30L) != 0) {
                    if(mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                        mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                    }
                    presenterOnFocusChangeAndroidViewViewOnFocusChangeListener = mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(presenter);
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.etIdentityNumber.setOnFocusChangeListener(presenterOnFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentityNumber, modelIdentityNumberGet);
        }
        // Every pass with bit 0x20 set reaches this block, and the constructor sets that bit
        // through invalidateAll. Plain model, presenter and field changes never set it, so they do
        // not re-attach the watchers and click listener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdentityNumberandroidTextAttrChanged);
            this.tvConfirm.setOnClickListener(mCallback174);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentityNumberHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityNumberHintandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The visibility of the whole root layout follows isEMember: VISIBLE when true, GONE
            // otherwise.
            this.mboundView0.setVisibility(modelIdentityNumberHintViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentityNumberHint, modelIdentityNumberHintGet);
            this.tvIdentityNumberHint.setVisibility(tvIdentityNumberHintAndroidVisibilityVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations

    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter value;
        /**
         * Stores the presenter and returns this, or null when the presenter is null. With a null
         * result the caller installs no focus listener.
         */
        public OnFocusChangeListenerImpl setValue(tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View view, boolean hasFocus) {
            // value is dereferenced without a check. executeBindings installs this listener only
            // after setValue returned non-null.
            this.value.onFocusChange(view, hasFocus);
        }
    }

    /**
     * mapBindings walks root and collects 7 views: tagged ones at indices 0 to 3 and, at 4 to 6,
     * the id-only ones listed in sViewsWithIds.
     */
    public BelverenSdkFragmentVerifyIdNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifyIdNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves the observable registration slots 0 to 2 that executeBindings fills
        // with updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to find the bound views, now that those views have been
        // mapped.
        this.etIdentityNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvIdentityNumberHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback174 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20 and schedules the first executeBindings. That pass attaches the listeners
        // and reads whatever model and presenter are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x20 alone is enough, because every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x20 left by the constructor, means some change has
            // not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. It returns false for any id other than model or presenter, so
        // the caller can tell that the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.VerifyIdNoModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.verify.model.VerifyIdNoModel Model) {
        // Bit 0x8 makes the next pass re-read all three of the model's observable fields and
        // re-register them.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter Presenter) {
        // Bit 0x10 only affects the focus-listener block. The click callback reads mPresenter at
        // click time, so it uses the new presenter without a rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 hint, 1 isEMember, 2
        // identityNumber. Returning true tells the base class that a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIdentityNumberHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsEMember((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIdentityNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIdentityNumberHint(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumberHint, int fieldId) {
        // Only a whole-object notification (BR._all), which is what ObservableField.set sends,
        // marks the field dirty. Other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsEMember(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsEMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityNumber(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @SuppressWarnings("unused")
    public final void _internalCallbackOnClick(int mSourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tw.com.belveren.core.verify.presenter.VerifyIdNoPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mSourceId is not consulted, since only one callback exists. A click with no presenter
        // set does nothing; otherwise it calls onConfirm.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onConfirm();
        }
    }
}
