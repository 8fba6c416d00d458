/*
 * Binds the e-invoice setting screen's views to an EInvoiceSettingViewModel. btnDetermine is
 * enabled from viewModel.determine, txtErrorMsg shows viewModel.errorMsg, and edInvoice stays in
 * step with viewModel.eInvoice in both directions. setViewModel, and any change to one of the
 * three observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose mask matches.
 * Typed text flows back through edInvoiceandroidTextAttrChanged, and a tap on btnDetermine reaches
 * _internalCallbackOnClick through mCallback186, which calls onSaveEInvoice.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor can route
 * btnDetermine taps back into _internalCallbackOnClick.
 */
public class ActivityEinvoiceSettingBindingImpl extends ActivityEinvoiceSettingBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 4 to 8 are views
        // reached only by id, while slots 0 to 3 are the root and the three views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 4);
        sViewsWithIds.put(R.id.imgBird, 5);
        sViewsWithIds.put(R.id.txtMsg, 6);
        sViewsWithIds.put(R.id.txtInputTitle, 7);
        sViewsWithIds.put(R.id.layBottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback186;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edInvoiceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edInvoice's text changes and writes the text into viewModel.eInvoice. With no
        // view model, or a null eInvoice LiveData, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.eInvoice.get()
            //         is viewModel.eInvoice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edInvoice);
            // localize variables for thread safety
            // viewModel.eInvoice
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEInvoice = null;
            // viewModel
            tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.eInvoice != null
            boolean viewModelEInvoiceJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.eInvoice
                viewModelEInvoice = viewModel.getEInvoice();
                viewModelEInvoiceJavaLangObjectNull = (viewModelEInvoice) != (null);
                if (viewModelEInvoiceJavaLangObjectNull) {

                    // setValue reaches this binding's own observer on slot 1, so a rebind of
                    // edInvoice follows. TextViewBindingAdapter.setText leaves the view alone when
                    // the text is unchanged, which keeps this round trip from looping.
                    viewModelEInvoice.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityEinvoiceSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEinvoiceSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 for determine, 1 for eInvoice and 2 for errorMsg, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnDetermine.setTag(null);
        this.edInvoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtErrorMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback186 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x10, which falls inside every mask in executeBindings, so the first pass
        // binds all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside masks 0x19, 0x1a and 0x1c, so a new view model re-reads all
            // three LiveData values but does not reattach the listeners guarded by 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class the change was taken and a rebind is due.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetermine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEInvoice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetermine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDetermine, int fieldId) {
        // A LiveData change arrives with BR._all and sets bit 0x1; any other id is declined. The
        // eInvoice and errorMsg handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEInvoice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEInvoice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorMsg, int fieldId) {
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
        // Bits are copied and cleared in one locked step, so a change that lands while views are
        // being updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDetermineGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDetermine = null;
        java.lang.String viewModelEInvoiceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEInvoice = null;
        tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMsg = null;
        java.lang.String viewModelErrorMsgGet = null;
        boolean viewModelDetermineGetJavaLangObjectNull = false;

        // 0x1f is the union of all five bits. Each inner mask joins one LiveData bit with the view
        // model bit 0x8 and the invalidate bit 0x10, e.g. 0x19 = 0x1 | 0x8 | 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.determine
                        viewModelDetermine = viewModel.getDetermine();
                    }
                    // Registering even when viewModelDetermine is null keeps slot 0 pointed at the
                    // current view model's LiveData rather than one from a replaced view model.
                    updateLiveDataRegistration(0, viewModelDetermine);


                    if (viewModelDetermine != null) {
                        // read viewModel.determine.get()
                        viewModelDetermineGet = viewModelDetermine.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.determine.get())
                    viewModelDetermineGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetermineGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eInvoice
                        viewModelEInvoice = viewModel.getEInvoice();
                    }
                    updateLiveDataRegistration(1, viewModelEInvoice);


                    if (viewModelEInvoice != null) {
                        // read viewModel.eInvoice.get()
                        viewModelEInvoiceGet = viewModelEInvoice.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMsg
                        viewModelErrorMsg = viewModel.getErrorMsg();
                    }
                    updateLiveDataRegistration(2, viewModelErrorMsg);


                    if (viewModelErrorMsg != null) {
                        // read viewModel.errorMsg.get()
                        viewModelErrorMsgGet = viewModelErrorMsg.getValue();
                    }
            }
        }
        // Example: a determine change alone gives dirtyFlags 0x1. Since 0x1 & 0x19 is non-zero the
        // button is updated, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so both text views stay
        // untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnDetermine.setEnabled(viewModelDetermineGetJavaLangObjectNull);
        }
        // Only invalidateAll sets 0x10, so the click listener and text watcher are installed on
        // the first pass and after a full invalidate, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnDetermine.setOnClickListener(mCallback186);
            // The three null hooks are skipped; edInvoiceandroidTextAttrChanged alone carries
            // edits back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInvoice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInvoiceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInvoice, viewModelEInvoiceGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtErrorMsg, viewModelErrorMsgGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        tw.com.belveren.core.invoice.viewmodel.EInvoiceSettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback186 is the only callback. A tap with no view
        // model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSaveEInvoice();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
