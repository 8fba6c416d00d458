/*
 * Binds a security-pattern setup screen's views to a SetSecurityPatternModel and a
 * BaseSetSecurityPatternPresenter. Five string ObservableFields on the model drive the text of
 * five TextViews, and three of those views are hidden when their string is empty. Setting the
 * model or the presenter, or a registered field changing, ORs a bit into mDirtyFlags and requests
 * a rebind; executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose mask they hit. Text typed back into the views flows the other way through
 * InverseBindingListeners that write into the same fields, and a click on the bottom text view is
 * forwarded to the presenter.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the Listener so the single OnClickListener built in the constructor can route clicks
 * back here by source id.
 */
public class BelverenSdkFragmentSetSecurityPatternBindingImpl extends BelverenSdkFragmentSetSecurityPatternBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; pl_pattern goes to index 6 of the
        // bindings array, after the tagged views at indexes 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pl_pattern, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bottom text view at bindings index 5: it shows bottomBtnName, takes clicks and pushes its
     * text back to the model.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The only click handler, built once in the constructor with source id 1 and attached to
     * mboundView5 on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback96;

    /**
     * Two-way path for mboundView5: when the view's text changes, its current text is stored in
     * model.bottomBtnName; with a null model or a null field the edit is dropped without error.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.bottomBtnName.get()
            //         is model.bottomBtnName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model != null
            boolean presenterModelJavaLangObjectNull = false;
            // model.bottomBtnName != null
            boolean presenterModelBottomBtnNameJavaLangObjectNull = false;
            // model.bottomBtnName
            androidx.databinding.ObservableField<java.lang.String> presenterModelBottomBtnName = null;
            // model
            tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel = mModel;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {




                presenterModelBottomBtnName = presenterModel.getBottomBtnName();

                presenterModelBottomBtnNameJavaLangObjectNull = (presenterModelBottomBtnName) != (null);
                if (presenterModelBottomBtnNameJavaLangObjectNull) {




                    // Writing the field makes it report through registration slot 3, which sets
                    // bit 0x8 and schedules a pass that writes this text back to the view.
                    presenterModelBottomBtnName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way pattern for tvEPaymentAccount, writing into model.ePaymentAccount, which is
     * registration slot 4 and bit 0x10.
     */
    private InverseBindingListener tvEPaymentAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.ePaymentAccount.get()
            //         is model.ePaymentAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvEPaymentAccount);
            // localize variables for thread safety
            // model != null
            boolean presenterModelJavaLangObjectNull = false;
            // model.ePaymentAccount
            androidx.databinding.ObservableField<java.lang.String> presenterModelEPaymentAccount = null;
            // model
            tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel = mModel;
            // model.ePaymentAccount != null
            boolean presenterModelEPaymentAccountJavaLangObjectNull = false;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {




                presenterModelEPaymentAccount = presenterModel.getEPaymentAccount();

                presenterModelEPaymentAccountJavaLangObjectNull = (presenterModelEPaymentAccount) != (null);
                if (presenterModelEPaymentAccountJavaLangObjectNull) {




                    presenterModelEPaymentAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvInputPwdTitle writes into model.pwdTitle, which is slot 2 and bit 0x4.
     */
    private InverseBindingListener tvInputPwdTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwdTitle.get()
            //         is model.pwdTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputPwdTitle);
            // localize variables for thread safety
            // model != null
            boolean presenterModelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel = mModel;
            // model.pwdTitle
            androidx.databinding.ObservableField<java.lang.String> presenterModelPwdTitle = null;
            // model.pwdTitle != null
            boolean presenterModelPwdTitleJavaLangObjectNull = false;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {




                presenterModelPwdTitle = presenterModel.getPwdTitle();

                presenterModelPwdTitleJavaLangObjectNull = (presenterModelPwdTitle) != (null);
                if (presenterModelPwdTitleJavaLangObjectNull) {




                    presenterModelPwdTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * tvPwdHint writes into model.pwdHint, which is slot 1 and bit 0x2.
     */
    private InverseBindingListener tvPwdHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwdHint.get()
            //         is model.pwdHint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwdHint);
            // localize variables for thread safety
            // model.pwdHint
            androidx.databinding.ObservableField<java.lang.String> presenterModelPwdHint = null;
            // model != null
            boolean presenterModelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel = mModel;
            // model.pwdHint != null
            boolean presenterModelPwdHintJavaLangObjectNull = false;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {




                presenterModelPwdHint = presenterModel.getPwdHint();

                presenterModelPwdHintJavaLangObjectNull = (presenterModelPwdHint) != (null);
                if (presenterModelPwdHintJavaLangObjectNull) {




                    presenterModelPwdHint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The view named tvPwdTitle is paired with model.pwdNote in both directions (slot 0, bit 0x1),
     * matching executeBindings, which shows pwdNote in tvPwdTitle.
     */
    private InverseBindingListener tvPwdTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwdNote.get()
            //         is model.pwdNote.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPwdTitle);
            // localize variables for thread safety
            // model != null
            boolean presenterModelJavaLangObjectNull = false;
            // model.pwdNote != null
            boolean presenterModelPwdNoteJavaLangObjectNull = false;
            // model.pwdNote
            androidx.databinding.ObservableField<java.lang.String> presenterModelPwdNote = null;
            // model
            tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel = mModel;



            presenterModelJavaLangObjectNull = (presenterModel) != (null);
            if (presenterModelJavaLangObjectNull) {




                presenterModelPwdNote = presenterModel.getPwdNote();

                presenterModelPwdNoteJavaLangObjectNull = (presenterModelPwdNote) != (null);
                if (presenterModelPwdNoteJavaLangObjectNull) {




                    presenterModelPwdNote.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BelverenSdkFragmentSetSecurityPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array: the six tagged views plus pl_pattern at index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentSetSecurityPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4) used by updateRegistration and
        // onFieldChange; bindings 6, 1, 2, 4 and 3 become the base class's view fields in that
        // order.
        super(bindingComponent, root, 5
            , (tw.com.lanrifen.patternlock.PatternView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the layout left on each view now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvEPaymentAccount.setTag(null);
        this.tvInputPwdTitle.setTag(null);
        this.tvPwdHint.setTag(null);
        this.tvPwdTitle.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback96 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than OR-ing replaces any other pending bit, including the
                // -1L the field starts with. Every mask tested in executeBindings contains 0x80,
                // so all values are re-read and all listeners attached; for example 0x80 & 0xa1 is
                // nonzero, so tvPwdTitle is rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell that this layout does not
        // declare that variable.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.verify.model.SetSecurityPatternModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.verify.model.SetSecurityPatternModel Model) {
        // The model is stored before its bit is raised, so the pass that sees the bit also reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every value mask, so one model swap re-reads all five fields and
            // moves each registration to the new model's field.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its bindable model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is in no mask in executeBindings, so changing the presenter rebinds no
            // view; clicks read mPresenter directly when they happen.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each slot's handler sets the
        // matching dirty bit; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPwdNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPwdHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPwdTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBottomBtnName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelEPaymentAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPwdNote(androidx.databinding.ObservableField<java.lang.String> ModelPwdNote, int fieldId) {
        // Only a change reported as BR._all, which is how a whole ObservableField reports a new
        // value, marks pwdNote dirty; other property ids are ignored.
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
    private boolean onChangeModelPwdTitle(androidx.databinding.ObservableField<java.lang.String> ModelPwdTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomBtnName(androidx.databinding.ObservableField<java.lang.String> ModelBottomBtnName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEPaymentAccount(androidx.databinding.ObservableField<java.lang.String> ModelEPaymentAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and reset inside the lock, so a change that arrives while
        // views are being updated sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterModelPwdHintGet = null;
        java.lang.String presenterModelPwdNoteGet = null;
        java.lang.String presenterModelPwdTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> presenterModelPwdHint = null;
        java.lang.String presenterModelEPaymentAccountGet = null;
        boolean presenterModelPwdHintEmptyJavaLangString = false;
        androidx.databinding.ObservableField<java.lang.String> presenterModelBottomBtnName = null;
        androidx.databinding.ObservableField<java.lang.String> presenterModelPwdTitle = null;
        androidx.databinding.ObservableField<java.lang.String> presenterModelEPaymentAccount = null;
        java.lang.String presenterModelBottomBtnNameGet1 = null;
        tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter presenterModel = mPresenter;
        boolean presenterModelBottomBtnNameEmptyJavaLangString = false;
        // mModel is read once, and every branch below works from this local.
        tw.com.belveren.core.verify.model.SetSecurityPatternModel presenterModel1 = mModel;
        int presenterModelPwdHintEmptyJavaLangStringViewGONEViewVISIBLE1 = 0;
        androidx.databinding.ObservableField<java.lang.String> presenterModelPwdNote = null;
        boolean presenterModelEPaymentAccountEmptyJavaLangString = false;
        int presenterModelBottomBtnNameEmptyJavaLangStringViewGONEViewVISIBLE1 = 0;
        int presenterModelEPaymentAccountEmptyJavaLangStringViewGONEViewVISIBLE1 = 0;

        // 0xbf covers the five field bits, the model bit and the full-refresh bit but not the
        // presenter bit 0x40, so a presenter-only change skips all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 is the full refresh, a model swap or a pwdNote change.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (presenterModel1 != null) {
                        // read model.pwdNote
                        presenterModelPwdNote = presenterModel1.getPwdNote();
                    }
                    // Runs even when the model is null, so slot 0 follows whichever field is
                    // current (or none) and an old model's field no longer marks this binding
                    // dirty.
                    updateRegistration(0, presenterModelPwdNote);


                    if (presenterModelPwdNote != null) {
                        // read model.pwdNote.get()
                        presenterModelPwdNoteGet = presenterModelPwdNote.get();
                    }
            }
            // 0xa2 is 0x80, 0x20 and 0x2. TextUtils.isEmpty is true for both null and "", so a
            // pwdHint of "" or a missing model leaves the hint GONE, while "abc" makes it VISIBLE.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (presenterModel1 != null) {
                        // read model.pwdHint
                        presenterModelPwdHint = presenterModel1.getPwdHint();
                    }
                    updateRegistration(1, presenterModelPwdHint);


                    // With a null model or a null field the value stays null, which later clears
                    // the view's text.
                    if (presenterModelPwdHint != null) {
                        // read model.pwdHint.get()
                        presenterModelPwdHintGet = presenterModelPwdHint.get();
                    }


                    // read TextUtils.isEmpty(model.pwdHint.get())
                    presenterModelPwdHintEmptyJavaLangString = android.text.TextUtils.isEmpty(presenterModelPwdHintGet);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(presenterModelPwdHintEmptyJavaLangString) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read TextUtils.isEmpty(model.pwdHint.get()) ? View.GONE : View.VISIBLE
                    presenterModelPwdHintEmptyJavaLangStringViewGONEViewVISIBLE1 = ((presenterModelPwdHintEmptyJavaLangString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xa4 covers pwdTitle; unlike the hint, its view has no visibility rule, so an empty
            // title just shows empty text.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (presenterModel1 != null) {
                        // read model.pwdTitle
                        presenterModelPwdTitle = presenterModel1.getPwdTitle();
                    }
                    updateRegistration(2, presenterModelPwdTitle);


                    if (presenterModelPwdTitle != null) {
                        // read model.pwdTitle.get()
                        presenterModelPwdTitleGet = presenterModelPwdTitle.get();
                    }
            }
            // 0xa8 covers bottomBtnName; an empty name hides the bottom text view, which also
            // removes its click target.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (presenterModel1 != null) {
                        // read model.bottomBtnName
                        presenterModelBottomBtnName = presenterModel1.getBottomBtnName();
                    }
                    updateRegistration(3, presenterModelBottomBtnName);


                    if (presenterModelBottomBtnName != null) {
                        // read model.bottomBtnName.get()
                        presenterModelBottomBtnNameGet1 = presenterModelBottomBtnName.get();
                    }


                    // read TextUtils.isEmpty(model.bottomBtnName.get())
                    presenterModelBottomBtnNameEmptyJavaLangString = android.text.TextUtils.isEmpty(presenterModelBottomBtnNameGet1);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(presenterModelBottomBtnNameEmptyJavaLangString) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(model.bottomBtnName.get()) ? View.GONE : View.VISIBLE
                    presenterModelBottomBtnNameEmptyJavaLangStringViewGONEViewVISIBLE1 = ((presenterModelBottomBtnNameEmptyJavaLangString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xb0 covers ePaymentAccount; an empty or null value hides tvEPaymentAccount.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (presenterModel1 != null) {
                        // read model.ePaymentAccount
                        presenterModelEPaymentAccount = presenterModel1.getEPaymentAccount();
                    }
                    updateRegistration(4, presenterModelEPaymentAccount);


                    if (presenterModelEPaymentAccount != null) {
                        // read model.ePaymentAccount.get()
                        presenterModelEPaymentAccountGet = presenterModelEPaymentAccount.get();
                    }


                    // read TextUtils.isEmpty(model.ePaymentAccount.get())
                    presenterModelEPaymentAccountEmptyJavaLangString = android.text.TextUtils.isEmpty(presenterModelEPaymentAccountGet);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(presenterModelEPaymentAccountEmptyJavaLangString) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read TextUtils.isEmpty(model.ePaymentAccount.get()) ? View.GONE : View.VISIBLE
                    presenterModelEPaymentAccountEmptyJavaLangStringViewGONEViewVISIBLE1 = ((presenterModelEPaymentAccountEmptyJavaLangString) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are wired only on a full refresh, which after construction happens only
        // through invalidateAll, so field changes never attach watchers again.
        if ((dirtyFlags & 0x80L) != 0) {

            // Attaches the shared callback; a click ends in _internalCallbackOnClick.
            this.mboundView5.setOnClickListener(mCallback96);
            // Only the InverseBindingListener is supplied and the before, on and after callbacks
            // are null, so each text change only triggers the matching model write defined above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvEPaymentAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvEPaymentAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputPwdTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputPwdTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwdHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdHintandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPwdTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPwdTitleandroidTextAttrChanged);
        }
        // Text and visibility come from values computed under the same mask, so the bottom view's
        // text and its shown state stay in step.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterModelBottomBtnNameGet1);
            this.mboundView5.setVisibility(presenterModelBottomBtnNameEmptyJavaLangStringViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEPaymentAccount, presenterModelEPaymentAccountGet);
            this.tvEPaymentAccount.setVisibility(presenterModelEPaymentAccountEmptyJavaLangStringViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputPwdTitle, presenterModelPwdTitleGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdHint, presenterModelPwdHintGet);
            this.tvPwdHint.setVisibility(presenterModelPwdHintEmptyJavaLangStringViewGONEViewVISIBLE1);
        }
        // tvPwdTitle displays pwdNote, while pwdTitle goes to tvInputPwdTitle.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdTitle, presenterModelPwdNoteGet);
        }
    }
    /**
     * sourceId is not checked because only one callback, id 1, exists; when the presenter is null
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        tw.com.belveren.core.verify.presenter.BaseSetSecurityPatternPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The presenter is read at click time, so the latest setPresenter value handles the
            // click even before any rebind.
            presenter.onClickBtnBottom();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.pwdNote
        flag 1 (0x2L): model.pwdHint
        flag 2 (0x4L): model.pwdTitle
        flag 3 (0x8L): model.bottomBtnName
        flag 4 (0x10L): model.ePaymentAccount
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): TextUtils.isEmpty(model.ePaymentAccount.get()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(model.ePaymentAccount.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(model.pwdHint.get()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(model.pwdHint.get()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(model.bottomBtnName.get()) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): TextUtils.isEmpty(model.bottomBtnName.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
