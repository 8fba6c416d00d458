/*
 * Concrete binding that keeps the email field, the next-step button and the error text in step
 * with a KeyInEmailViewModel. It observes two LiveData fields: changes to keyInEmail or
 * mEmailErrorMsg set dirty bits through onFieldChange, setViewModel sets another bit, and
 * executeBindings reads those bits to refresh only the affected views. Typing in etEmail flows
 * back into keyInEmail through the inverse listener and to onTextChanged through
 * AfterTextChangedImpl, and a button click calls checkEmailFormat. Dirty bits are read and written
 * only under the binding's own lock.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentKeyInEmailBindingImpl extends FragmentKeyInEmailBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views without bound expressions are listed; the bound views (slots 0 to 3) are
        // found through their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.txtTitle, 4);
        sViewsWithIds.put(R.id.txtMsg, 5);
        sViewsWithIds.put(R.id.txtMailTitle, 6);
    }
    // listeners
    private AfterTextChangedImpl mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called on etEmail text changes through the watcher installed in executeBindings; it
        // writes the text into keyInEmail and drops the edit if the view model or its LiveData is
        // null. The write marks bit 0x1, and on the next pass TextViewBindingAdapter.setText sees
        // the same text and leaves the field alone, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyInEmail.getValue()
            //         is viewModel.keyInEmail.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel.keyInEmail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyInEmail = null;
            // viewModel
            tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {
                // read viewModel.keyInEmail
                viewModelKeyInEmail = viewModel.getKeyInEmail();

                if ((viewModelKeyInEmail) != (null)) {
                    // LiveData.setValue must run on the main thread, which holds because text
                    // watchers fire there.
                    viewModelKeyInEmail.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentKeyInEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: four bound views (0 to 3) and three id-only views (4 to 6).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentKeyInEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slot 0 for keyInEmail and slot 1 for mEmailErrorMsg, matching
        // the ids in updateLiveDataRegistration and onFieldChange. Arguments follow the superclass
        // order, so slot 3 is btnNextStep and slot 1 is etEmail.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Bound views lose their layout tags once mapped, before setRootTag marks the root with
        // this binding.
        this.btnNextStep.setTag(null);
        this.etEmail.setTag(null);
        this.layContent.setTag(null);
        this.txtEmailErrorMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback167 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // The callback has to exist before invalidateAll, since the first pass installs
        // mCallback167 as the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so a
                // full invalidation re-reads both LiveData values and reinstalls the watcher and
                // the click listener.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel ViewModel) {
        // The model is stored before the bit is set, so any pass triggered by the flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc but not 0x8. A new model therefore re-reads and
            // re-registers both LiveData fields and rebuilds the watcher, but keeps the click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells property listeners first; requestRebind then schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyInEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMEmailErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyInEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyInEmail, int fieldId) {
        // LiveData changes arrive as BR._all and set 0x1. Of the inner masks, only 0xd contains
        // that bit, so the email text and button state refresh while the watcher and error text do
        // not.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEmailErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMEmailErrorMsg, int fieldId) {
        // 0x2 is only in masks 0xe and 0xf, so an error-message change redraws txtEmailErrorMsg
        // alone.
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock; changes during this pass set fresh bits
            // for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEmailErrorMsgGetValue = null;
        java.lang.String viewModelKeyInEmailGetValue = null;
        tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyInEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMEmailErrorMsg = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        // True only when the email value is non-empty. It stays false when there is no model, no
        // LiveData or no value, and then the button is disabled.
        boolean viewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringStringEtEmailEmptyViewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringString = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Entered for bits 0x1, 0x4 or 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyInEmail
                        viewModelKeyInEmail = viewModel.getKeyInEmail();
                    }
                    // Registration runs even with null, so a missing or replaced LiveData no
                    // longer keeps an observer in slot 0.
                    updateLiveDataRegistration(0, viewModelKeyInEmail);


                    if (viewModelKeyInEmail != null) {
                        // read viewModel.keyInEmail.getValue()
                        viewModelKeyInEmailGetValue = viewModelKeyInEmail.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.keyInEmail.getValue())
                    viewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringStringEtEmailEmptyViewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringString = android.text.TextUtils.isEmpty(viewModelKeyInEmailGetValue);
                    // read !TextUtils.isEmpty(viewModel.keyInEmail.getValue())
                    viewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringStringEtEmailEmptyViewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringString = !viewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringStringEtEmailEmptyViewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringString;
                }
            // Entered for bits 0x2, 0x4 or 0x8; slot 1 holds the error-message LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEmailErrorMsg
                        viewModelMEmailErrorMsg = viewModel.getMEmailErrorMsg();
                    }
                    updateLiveDataRegistration(1, viewModelMEmailErrorMsg);


                    if (viewModelMEmailErrorMsg != null) {
                        // read viewModel.mEmailErrorMsg.getValue()
                        viewModelMEmailErrorMsgGetValue = viewModelMEmailErrorMsg.getValue();
                    }
                }
            if ((dirtyFlags & 0xcL) != 0) {



                    // The AfterTextChangedImpl is made once and reused with its target set to the
                    // current model; a non-null model here means setValue returns the instance
                    // itself.
                    if (viewModel != null) {
                        // read (viewModel::onTextChanged)::androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
                        viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mViewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(viewModel));
                    }
                }
            }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on 0x8 because mCallback167 never changes; it reads mViewModel at click
            // time instead.
            this.btnNextStep.setOnClickListener(mCallback167);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing or empty value disables the button; any non-empty text, such as "a",
            // enables it whether or not it is a valid address.
            this.btnNextStep.setEnabled(viewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringStringEtEmailEmptyViewModelKeyInEmailGetValueJavaLangStringEtEmailAndroidStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelKeyInEmailGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The watcher is replaced whenever 0x4 or 0x8 is set. With no model the after-text
            // callback is null, but the inverse listener is still passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)viewModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)etEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for bits 0x2, 0x4 or 0x8; with no model or LiveData the value passed is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmailErrorMsg, viewModelMEmailErrorMsgGetValue);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel value;
        /**
         * Returns this only for a non-null model, so the result can go straight to setTextWatcher
         * as a listener or as null.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // value is non-null here, because executeBindings only hands out an instance after
            // setValue has received a model.
            value.onTextChanged(arg0);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback167;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        tw.com.belveren.core.intertransfer.viewmodel.KeyInEmailViewModel viewModel = mViewModel;

        // The model is read at click time, so a click before any model is set does nothing;
        // sourceId is unused because 1 is the only callback id.
        if ((viewModel) != (null)) {
            viewModel.checkEmailFormat();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyInEmail
        flag 1 (0x2L): viewModel.mEmailErrorMsg
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
