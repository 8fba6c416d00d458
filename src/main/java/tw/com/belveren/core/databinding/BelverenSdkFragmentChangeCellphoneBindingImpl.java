/*
 * Two-way binds the change-cellphone form to its model and routes three clicks to the presenter.
 * The model exposes four ObservableField<String> values. executeBindings reads them into
 * etCellphone, etIdentityNumber and the two hint views, registering each in observable slots 0 to
 * 3 so that a later set marks a dirty bit and schedules another pass. Four InverseBindingListener
 * fields, attached as text watchers on the first pass, copy view text back into the same fields.
 * All pending work lives in mDirtyFlags: setters and change handlers OR bits into it under the
 * instance lock, and executeBindings takes and clears it in one locked step.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class BelverenSdkFragmentChangeCellphoneBindingImpl extends BelverenSdkFragmentChangeCellphoneBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id take slots 6 to 10 of the bindings array; slots 1 to 5 are
        // tagged views and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_input_cellphone_title, 6);
        sViewsWithIds.put(R.id.tv_cellphone_title, 7);
        sViewsWithIds.put(R.id.tv_input_identity_number_title, 8);
        sViewsWithIds.put(R.id.tv_identity_number_note, 9);
        sViewsWithIds.put(R.id.tv_identity_number_title, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click callbacks by source id: 213 uses id 3 (tvSend), 211 id 1 (etCellphone), 212 id 2
     * (etIdentityNumber). The id picks the presenter method in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback213;
    private final View.OnClickListener mCallback211;
    private final View.OnClickListener mCallback212;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCellphoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cellphone.get()
            //         is model.cellphone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCellphone);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.member.model.ChangeCellphoneModel model = mModel;
            // model.cellphone != null
            boolean modelCellphoneJavaLangObjectNull = false;
            // model.cellphone
            androidx.databinding.ObservableField<java.lang.String> modelCellphone = null;



            // The model and its field are each read into a local once, then checked for null
            // before the write.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCellphone = model.getCellphone();

                modelCellphoneJavaLangObjectNull = (modelCellphone) != (null);
                if (modelCellphoneJavaLangObjectNull) {




                    // The set fires onChangeModelCellphone and a rebind that writes the same text
                    // back. TextViewBindingAdapter.setText returns early when the contents are
                    // unchanged, so the watcher does not fire again.
                    modelCellphone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the cellphone listener, for etIdentityNumber and model.identityNumber (slot 3).
     */
    private androidx.databinding.InverseBindingListener etIdentityNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.identityNumber.get()
            //         is model.identityNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIdentityNumber);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.member.model.ChangeCellphoneModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.identityNumber != null
            boolean modelIdentityNumberJavaLangObjectNull = false;
            // model.identityNumber
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumber = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIdentityNumber = model.getIdentityNumber();

                modelIdentityNumberJavaLangObjectNull = (modelIdentityNumber) != (null);
                if (modelIdentityNumberJavaLangObjectNull) {




                    modelIdentityNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvCellphoneHint's text into model.cellphoneHint, under the same null checks as the
     * input fields.
     */
    private androidx.databinding.InverseBindingListener tvCellphoneHintandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.cellphoneHint.get()
            //         is model.cellphoneHint.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCellphoneHint);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.member.model.ChangeCellphoneModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.cellphoneHint
            androidx.databinding.ObservableField<java.lang.String> modelCellphoneHint = null;
            // model.cellphoneHint != null
            boolean modelCellphoneHintJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCellphoneHint = model.getCellphoneHint();

                modelCellphoneHintJavaLangObjectNull = (modelCellphoneHint) != (null);
                if (modelCellphoneHintJavaLangObjectNull) {




                    modelCellphoneHint.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same for tvIdentityNumberHint and model.identityNumberHint (slot 1).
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
            // model.identityNumberHint != null
            boolean modelIdentityNumberHintJavaLangObjectNull = false;
            // model.identityNumberHint
            androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHint = null;
            // model
            tw.com.belveren.core.member.model.ChangeCellphoneModel model = mModel;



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
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into eleven slots: the root, five tagged views and the five id-only
     * views listed in sViewsWithIds.
     */
    public BelverenSdkFragmentChangeCellphoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentChangeCellphoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per model field, matching the indices given to
        // updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that marked views for mapping, now that they are held in fields.
        this.etCellphone.setTag(null);
        this.etIdentityNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCellphoneHint.setTag(null);
        this.tvIdentityNumberHint.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        // listeners
        mCallback213 = new OnClickListener(this, 3);
        mCallback211 = new OnClickListener(this, 1);
        mCallback212 = new OnClickListener(this, 2);
        // Called last, after the callbacks exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full rebind and replaces the initial -1L. Bit map: 0x1 cellphone,
                // 0x2 identityNumberHint, 0x4 cellphoneHint, 0x8 identityNumber (slots 0 to 3),
                // 0x10 model, 0x20 presenter.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, including 0x20, even though that bit alone makes
            // executeBindings change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.member.model.ChangeCellphoneModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.member.presenter.ChangeCellphonePresenter) variable);
        }
        else {
            // Unknown ids report false; a known id with a value of the wrong type throws
            // ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.member.model.ChangeCellphoneModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of every field mask (0x51, 0x52, 0x54, 0x58). A new model therefore
            // makes the next pass re-read all four fields and move their registrations to the new
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.member.presenter.ChangeCellphonePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x20 is outside mask 0x5f and the 0x40 block, so the pass it requests updates no
            // view. The click handlers read mPresenter at click time, so the new presenter applies
            // from the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration in executeBindings. A true result
        // tells ViewDataBinding to schedule a rebind; an unknown slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCellphone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIdentityNumberHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCellphoneHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIdentityNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCellphone(androidx.databinding.ObservableField<java.lang.String> ModelCellphone, int fieldId) {
        // ObservableField.set notifies with BR._all, so any set on model.cellphone raises 0x1;
        // other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityNumberHint(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumberHint, int fieldId) {
        // identityNumberHint changes raise 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCellphoneHint(androidx.databinding.ObservableField<java.lang.String> ModelCellphoneHint, int fieldId) {
        // cellphoneHint changes raise 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityNumber(androidx.databinding.ObservableField<java.lang.String> ModelIdentityNumber, int fieldId) {
        // identityNumber changes raise 0x8.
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
            // Copies and clears the flags in one locked step, so bits set meanwhile by a setter or
            // a field change stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        tw.com.belveren.core.member.model.ChangeCellphoneModel model = mModel;
        // presenter
        tw.com.belveren.core.member.presenter.ChangeCellphonePresenter presenter = mPresenter;
        // model.cellphone
        androidx.databinding.ObservableField<java.lang.String> modelCellphone = null;
        // model.cellphone.get()
        java.lang.String modelCellphoneGet = null;
        // model.identityNumberHint
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumberHint = null;
        // model.identityNumberHint.get()
        java.lang.String modelIdentityNumberHintGet = null;
        // visibility of the identity number hint
        int modelIdentityNumberHintVisibility = 0;
        // model.cellphoneHint
        androidx.databinding.ObservableField<java.lang.String> modelCellphoneHint = null;
        // model.cellphoneHint.get()
        java.lang.String modelCellphoneHintGet = null;
        // visibility of the cellphone hint
        int modelCellphoneHintVisibility = 0;
        // model.identityNumber
        androidx.databinding.ObservableField<java.lang.String> modelIdentityNumber = null;
        // model.identityNumber.get()
        java.lang.String modelIdentityNumberGet = null;

        // 0x5f covers 0x40, 0x10 and the four field bits, but not presenter bit 0x20. When it
        // misses, the locals keep their null or 0 defaults, but none of the view writes below run
        // either, since all their masks are subsets of 0x5f.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: a set on model.cellphone alone gives flags 0x1. That matches 0x51 but not
            // 0x52, 0x54 or 0x58, so only etCellphone is re-read and rewritten.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.cellphone
                        modelCellphone = model.getCellphone();
                    }
                    // Listens to the current cellphone field in slot 0 and drops any listener on
                    // the field of a previous model; passing null only removes the old one.
                    updateRegistration(0, modelCellphone);


                    // With no model or no field, the text stays null and setText below clears
                    // etCellphone.
                    if (modelCellphone != null) {
                        // read model.cellphone.get()
                        modelCellphoneGet = modelCellphone.get();
                    }
            }
            // Mask 0x52: a full rebind, a new model, or a change to identityNumberHint (0x2).
            if ((dirtyFlags & 0x52L) != 0) {
                    if (model != null) {
                        // read model.identityNumberHint
                        modelIdentityNumberHint = model.getIdentityNumberHint();
                    }
                    updateRegistration(1, modelIdentityNumberHint);


                    if (modelIdentityNumberHint != null) {
                        // read model.identityNumberHint.get()
                        modelIdentityNumberHintGet = modelIdentityNumberHint.get();
                    }
                    // TextUtils.isEmpty is true for null and for "", so a missing model, a missing
                    // field or an empty value all hide the hint.
                    boolean modelIdentityNumberHintEmpty = android.text.TextUtils.isEmpty(modelIdentityNumberHintGet);
                    if(((dirtyFlags & 0x52L) != 0)) {
                            if(modelIdentityNumberHintEmpty) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                    }
                    // hide the hint when it is empty
                    modelIdentityNumberHintVisibility = ((modelIdentityNumberHintEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (model != null) {
                        // read model.cellphoneHint
                        modelCellphoneHint = model.getCellphoneHint();
                    }
                    updateRegistration(2, modelCellphoneHint);


                    if (modelCellphoneHint != null) {
                        // read model.cellphoneHint.get()
                        modelCellphoneHintGet = modelCellphoneHint.get();
                    }
                    // Same rule for the cellphone hint: a value of "" gives GONE, and any
                    // non-empty text gives VISIBLE.
                    boolean modelCellphoneHintEmpty = android.text.TextUtils.isEmpty(modelCellphoneHintGet);
                    if(((dirtyFlags & 0x54L) != 0)) {
                            if(modelCellphoneHintEmpty) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                    }
                    // hide the hint when it is empty
                    modelCellphoneHintVisibility = ((modelCellphoneHintEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x58: a full rebind, a new model, or a change to identityNumber (0x8).
            if ((dirtyFlags & 0x58L) != 0) {
                    if (model != null) {
                        // read model.identityNumber
                        modelIdentityNumber = model.getIdentityNumber();
                    }
                    // Slot 3 keeps its registration in step with the model's current
                    // identityNumber field.
                    updateRegistration(3, modelIdentityNumber);


                    if (modelIdentityNumber != null) {
                        // read model.identityNumber.get()
                        modelIdentityNumberGet = modelIdentityNumber.get();
                    }
            }
        }
        // Set only by invalidateAll, so click listeners and text watchers are attached once per
        // full rebind rather than on every field change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.etCellphone.setOnClickListener(mCallback211);
            // The fourth argument is the inverse listener that writes etCellphone's text back into
            // the model; the three null callbacks add nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCellphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCellphoneandroidTextAttrChanged);
            this.etIdentityNumber.setOnClickListener(mCallback212);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdentityNumberandroidTextAttrChanged);
            // The hint TextViews get watchers too, so their displayed text is copied back into the
            // hint fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCellphoneHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCellphoneHintandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentityNumberHint, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityNumberHintandroidTextAttrChanged);
            this.tvSend.setOnClickListener(mCallback213);
        }
        // A view's text is written only when its field bit, the model bit or the full bit is set,
        // so an edit in one field does not reset the others.
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCellphone, modelCellphoneGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdentityNumber, modelIdentityNumberGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCellphoneHint, modelCellphoneHintGet);
            // Visibility is applied together with the text, and both come from the same read in
            // this pass.
            this.tvCellphoneHint.setVisibility(modelCellphoneHintVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentityNumberHint, modelIdentityNumberHintGet);
            this.tvIdentityNumberHint.setVisibility(modelIdentityNumberHintVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View _view) {
        // sourceId is the id each OnClickListener was created with; an id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // presenter
                tw.com.belveren.core.member.presenter.ChangeCellphonePresenter presenter1 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull3 = false;


                presenterJavaLangObjectNull3 = (presenter1) != (null);
                // Source 3 is tvSend; a click while no presenter is set is ignored.
                if (presenterJavaLangObjectNull3) {



                    presenter1.confirm();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull5 = false;
                // presenter
                tw.com.belveren.core.member.presenter.ChangeCellphonePresenter presenter2 = mPresenter;


                presenterJavaLangObjectNull5 = (presenter2) != (null);
                // Source 1 is etCellphone; a null presenter ignores the click.
                if (presenterJavaLangObjectNull5) {



                    presenter2.onClickNewCellPhone();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull7 = false;
                // presenter
                tw.com.belveren.core.member.presenter.ChangeCellphonePresenter presenter3 = mPresenter;


                presenterJavaLangObjectNull7 = (presenter3) != (null);
                // Source 2 is etIdentityNumber, with the same null check.
                if (presenterJavaLangObjectNull7) {



                    presenter3.onClickId();
                }
                break;
            }
        }
    }
}
