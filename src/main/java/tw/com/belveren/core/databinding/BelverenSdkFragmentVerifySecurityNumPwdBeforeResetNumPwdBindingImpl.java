/*
 * Binds the reset-verification fragment's views to a model and a presenter using Android data
 * binding. Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, then updates only the views whose inputs
 * changed. Three model ObservableFields feed the identity-number field and two hint labels, and
 * inverse listeners copy view text back into those same fields. Four click callbacks are created
 * once in the constructor and attached during a full rebind; they route taps to the presenter by
 * source id.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.lanrifen.keyboard.NativeKeyboardPasswordLayout;
import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.verify.model.VerifySecurityNumPwdBeforeResetNumPwdModel;
import tw.com.belveren.core.verify.presenter.VerifySecurityNumPwdBeforeResetNumPwdPresenter;

/**
 * Implements OnClickListener.Listener so each generated OnClickListener calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBindingImpl extends BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views 7, 8 and 9 have ids but no binding expression; mapBindings puts them at these
        // slots of the bindings array so the constructor can hand them on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_pwd_title, 7);
        sViewsWithIds.put(R.id.tv_pwd_title, 8);
        sViewsWithIds.put(R.id.tv_identity_number_title, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etIdentityNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etIdentityNumber's text changes and copies that text into
        // model.identityNumber; with no model set, or a null field, the edit is dropped without
        // error.
        @Override
        public void onChange() {
            // Inverse of model.identityNumber
            //         is model.identityNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdentityNumber);
            // localize variables for thread safety
            // model.identityNumber
            ObservableField<String> modelIdentityNumber = null;
            // model
            VerifySecurityNumPwdBeforeResetNumPwdModel model = mModel;

            // Setting the field notifies its observers, so onFieldChange marks 0x4 and the next
            // bind writes the same text back; TextViewBindingAdapter.setText skips text that has
            // not changed, which stops a loop.
            if (model != null) {
                modelIdentityNumber = model.getIdentityNumber();

                if (modelIdentityNumber != null) {
                    modelIdentityNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the identity-number hint label: text placed on tvIdentityNumberHint is
     * written into model.identityNumberHint.
     */
    private InverseBindingListener tvIdentityNumberHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.identityNumberHint
            //         is model.identityNumberHint.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvIdentityNumberHint);
            // localize variables for thread safety
            // model.identityNumberHint
            ObservableField<String> modelIdentityNumberHint = null;
            // model
            VerifySecurityNumPwdBeforeResetNumPwdModel model = mModel;

            if (model != null) {
                modelIdentityNumberHint = model.getIdentityNumberHint();

                if (modelIdentityNumberHint != null) {
                    modelIdentityNumberHint.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the password hint label, writing tvPwdHint's text into model.numPwdHint.
     */
    private InverseBindingListener tvPwdHintandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.numPwdHint
            //         is model.numPwdHint.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPwdHint);
            // localize variables for thread safety
            // model.numPwdHint
            ObservableField<String> modelNumPwdHint = null;
            // model
            VerifySecurityNumPwdBeforeResetNumPwdModel model = mModel;

            if (model != null) {
                modelNumPwdHint = model.getNumPwdHint();

                if (modelNumPwdHint != null) {
                    modelNumPwdHint.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree into a 10-slot array: slots 0 to 6 come from views
     * tagged in the layout, and slots 7 to 9 come from sViewsWithIds.
     */
    public BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentVerifySecurityNumPwdBeforeResetNumPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields this binding tracks, matching the
        // registration ids 0, 1 and 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[4]
            , (NativeKeyboardPasswordLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Clears the binding tags the layout used to locate these views, now that they are held in
        // fields.
        this.etIdentityNumber.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nkplSecurityPwd.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvForgetPwd.setTag(null);
        this.tvIdentityNumberHint.setTag(null);
        this.tvPwdHint.setTag(null);
        // Stores this binding on the root so later lookups on the same view find it.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // Source ids map to presenter actions in _internalCallbackOnClick: 1 password layout, 2
        // forget-password link, 3 identity-number field, 4 confirm button.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Starting with 0x20 set makes the first executeBindings attach every listener and read
        // every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit and is part of every mask in executeBindings, so
                // assigning it alone still refreshes all views and reattaches all listeners.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the -1 the field starts with, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than model or presenter, so the caller can tell
        // this layout lacks that variable; a value of the wrong type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((VerifySecurityNumPwdBeforeResetNumPwdModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((VerifySecurityNumPwdBeforeResetNumPwdPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable VerifySecurityNumPwdBeforeResetNumPwdModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in all three model masks (0x29, 0x2a, 0x2c), so a new model re-reads every
            // field and moves the observers onto the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable VerifySecurityNumPwdBeforeResetNumPwdPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is in no mask of executeBindings: click handlers read mPresenter when tapped,
            // so a new presenter needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 identity-number hint, 1 password
        // hint, 2 identity number. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIdentityNumberHint((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelNumPwdHint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelIdentityNumber((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIdentityNumberHint(ObservableField<String> ModelIdentityNumberHint, int fieldId) {
        // Only BR._all counts, which is the id ObservableField.set reports; any other id is
        // ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumPwdHint(ObservableField<String> ModelNumPwdHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityNumber(ObservableField<String> ModelIdentityNumber, int fieldId) {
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
            // Flags are copied and cleared under the lock, so changes arriving while views update
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelIdentityNumberHintGet = null;
        String modelIdentityNumberGet = null;
        int modelNumPwdHintVisibility = 0;
        int modelIdentityNumberHintVisibility = 0;
        String modelNumPwdHintGet = null;
        ObservableField<String> modelIdentityNumberHint = null;
        ObservableField<String> modelNumPwdHint = null;
        boolean modelIdentityNumberHintGetIsEmpty = false;
        VerifySecurityNumPwdBeforeResetNumPwdModel model = mModel;
        boolean modelNumPwdHintGetIsEmpty = false;
        ObservableField<String> modelIdentityNumber = null;

        // 0x2f unites the model bits: 0x1 identity-number hint changed, 0x2 password hint, 0x4
        // identity number, 0x8 model replaced, 0x20 full rebind.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Example: only the identity-number hint changed, flags 0x1. 0x1 & 0x29 is nonzero, so
            // this block runs, but 0x1 & 0x2a and 0x1 & 0x2c are zero, so the other two fields are
            // neither read nor rebound.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.identityNumberHint
                        modelIdentityNumberHint = model.getIdentityNumberHint();
                    }
                    // Observes this field under id 0 and replaces any field held under that id;
                    // with no model, null is passed and the old registration is dropped.
                    updateRegistration(0, modelIdentityNumberHint);


                    if (modelIdentityNumberHint != null) {
                        // read model.identityNumberHint.get()
                        modelIdentityNumberHintGet = modelIdentityNumberHint.get();
                    }

                    // TextUtils.isEmpty is true for null too, so a missing model, field or value
                    // all hide the label.
                    modelIdentityNumberHintGetIsEmpty = TextUtils.isEmpty(modelIdentityNumberHintGet);
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelIdentityNumberHintGetIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read TextUtils.isEmpty(model.identityNumberHint.get()) ? View.GONE : View.VISIBLE
                    modelIdentityNumberHintVisibility = ((modelIdentityNumberHintGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Same steps for the password hint under registration id 1, where 0x2a = 0x20 | 0x8 |
            // 0x2.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (model != null) {
                        // read model.numPwdHint
                        modelNumPwdHint = model.getNumPwdHint();
                    }
                    updateRegistration(1, modelNumPwdHint);


                    if (modelNumPwdHint != null) {
                        // read model.numPwdHint.get()
                        modelNumPwdHintGet = modelNumPwdHint.get();
                    }

                    modelNumPwdHintGetIsEmpty = TextUtils.isEmpty(modelNumPwdHintGet);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(modelNumPwdHintGetIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read TextUtils.isEmpty(model.numPwdHint.get()) ? View.GONE : View.VISIBLE
                    modelNumPwdHintVisibility = ((modelNumPwdHintGetIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Identity number under id 2 (0x2c = 0x20 | 0x8 | 0x4); only its text is read, as this
            // view's visibility is not bound.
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
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.etIdentityNumber.setOnClickListener(mCallback3);
            // With the three null callbacks only the inverse listener is called after each text
            // change; since this runs only on a full rebind, each view gets its watcher once per
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.etIdentityNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etIdentityNumberandroidTextAttrChanged);
            this.nkplSecurityPwd.setOnClickListener(mCallback1);
            this.tvConfirm.setOnClickListener(mCallback4);
            this.tvForgetPwd.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.tvIdentityNumberHint, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvIdentityNumberHintandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPwdHint, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvPwdHintandroidTextAttrChanged);
        }
        // Runs for 0x4, 0x8 or 0x20; with no model, null text is passed to setText.
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.etIdentityNumber, modelIdentityNumberGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvIdentityNumberHint, modelIdentityNumberHintGet);
            // Text and visibility move together: any nonempty hint shows the label, and null or
            // empty sets it to GONE.
            this.tvIdentityNumberHint.setVisibility(modelIdentityNumberHintVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvPwdHint, modelNumPwdHintGet);
            // Same rule for the password hint label.
            this.tvPwdHint.setVisibility(modelNumPwdHintVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor; mPresenter is read at
        // tap time, and a tap with no presenter set does nothing.
        boolean presenterJavaLangObjectNull = false;
        VerifySecurityNumPwdBeforeResetNumPwdPresenter presenter = null;

        switch(sourceId) {
            case 4: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onConfirm();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.toForgetSecurityNumPwd();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickId();
                }
                break;
            }
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickPsw();
                }
                break;
            }
        }
    }
}
