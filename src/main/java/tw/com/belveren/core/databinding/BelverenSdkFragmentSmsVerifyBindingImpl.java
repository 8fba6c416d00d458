/*
 * Concrete binding for the SMS verify layout. It shows the OTP text, the OTP warning, and the
 * restart button's text and enabled state from SMSVerifyPageModel. It also routes
 * after-text-changed events from the OTP EditText to SMSVerifyPagePresenter.afterSmsOTPChanged.
 * Each of the four model values is an ObservableField watched in its own slot, 0 to 3, and a
 * change sets one dirty bit; setMPresenter sets 0x10 and setMModel sets 0x20. executeBindings
 * snapshots the bits, reads only what is dirty, then writes views in a second phase with the same
 * masks. invalidateAll sets 0x40, which every mask includes.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentSmsVerifyBindingImpl extends BelverenSdkFragmentSmsVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only buttonRestart and txtHint are mapped by id. The EditText in slot 3 and the warning
        // TextView in slot 4 are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.buttonRestart, 1);
        sViewsWithIds.put(R.id.txtHint, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Listener object that is reused: it is created once, and later passes only swap its
     * presenter.
     */
    private AfterTextChangedImpl mMPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public BelverenSdkFragmentSmsVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two views mapped by id, and the two views found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentSmsVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each model field registered in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40, so the first pass fills every view and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Matches against the BR.mPresenter and BR.mModel ids; any other id returns false.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.verify.model.SMSVerifyPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // 0x10 is only in mask 0x50, so a presenter change rebuilds only the text watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.verify.model.SMSVerifyPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x20 is in masks 0x61, 0x62, 0x64 and 0x68, so a new model re-reads and re-registers
            // all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 is smsOTP, 1 is smsOTPWarning, 2 is restartButtonText
        // and 3 is restartButtonEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSmsOTP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelSmsOTPWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelRestartButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelRestartButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSmsOTP(androidx.databinding.ObservableField<java.lang.String> MModelSmsOTP, int fieldId) {
        // Only BR._all marks the field dirty; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSmsOTPWarning(androidx.databinding.ObservableField<java.lang.String> MModelSmsOTPWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRestartButtonText(androidx.databinding.ObservableField<java.lang.String> MModelRestartButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRestartButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MModelRestartButtonEnabled, int fieldId) {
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
            // Snapshot and clear under the lock, so changes made during the pass land in the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter mPresenter = mMPresenter;
        tw.com.belveren.core.verify.model.SMSVerifyPageModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelSmsOTP = null;
        java.lang.String mModelSmsOTPGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSmsOTPWarning = null;
        java.lang.String mModelSmsOTPWarningGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelRestartButtonText = null;
        java.lang.String mModelRestartButtonTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelRestartButtonEnabled = null;
        java.lang.Boolean mModelRestartButtonEnabledGetValue = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x61 is 0x40|0x20|0x1. For example, a change to smsOTP alone gives 0x1 & 0x61 = 0x1 but
        // 0x1 & 0x62 = 0, so only the OTP is re-read.
        if ((dirtyFlags & 0x61L) != 0) {

                if (mModel != null) {
                    // read mModel.smsOTP
                    mModelSmsOTP = mModel.getSmsOTP();
                }
                // Moves the slot 0 watch to the current field; with a null model the field passed
                // is null.
                updateRegistration(0, mModelSmsOTP);

                if (mModelSmsOTP != null) {
                    // read mModel.smsOTP.get
                    mModelSmsOTPGetValue = mModelSmsOTP.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (mModel != null) {
                    // read mModel.smsOTPWarning
                    mModelSmsOTPWarning = mModel.getSmsOTPWarning();
                }
                updateRegistration(1, mModelSmsOTPWarning);

                if (mModelSmsOTPWarning != null) {
                    // read mModel.smsOTPWarning.get
                    mModelSmsOTPWarningGetValue = mModelSmsOTPWarning.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (mModel != null) {
                    // read mModel.restartButtonText
                    mModelRestartButtonText = mModel.getRestartButtonText();
                }
                updateRegistration(2, mModelRestartButtonText);

                if (mModelRestartButtonText != null) {
                    // read mModel.restartButtonText.get
                    mModelRestartButtonTextGetValue = mModelRestartButtonText.get();
                }
        }
        // 0x68 covers restartButtonEnabled; a null model or a null field leaves the Boolean null.
        if ((dirtyFlags & 0x68L) != 0) {

                if (mModel != null) {
                    // read mModel.restartButtonEnabled
                    mModelRestartButtonEnabled = mModel.getRestartButtonEnabled();
                }
                updateRegistration(3, mModelRestartButtonEnabled);

                if (mModelRestartButtonEnabled != null) {
                    // read mModel.restartButtonEnabled.get
                    mModelRestartButtonEnabledGetValue = mModelRestartButtonEnabled.get();
                }
        }
        // 0x50 is 0x40|0x10, meaning the first pass or a new presenter.
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null presenter the listener stays null, and setTextWatcher then receives
                // null for afterTextChanged. Otherwise the cached AfterTextChangedImpl is created
                // on first use, pointed at the presenter and returned by setValue.
                if (mPresenter != null) {
                    // read mPresenter::afterSmsOTPChanged
                    mPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mMPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Second phase: views are written only after all reads are done, using the same masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelSmsOTPGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelSmsOTPWarningGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRestart, mModelRestartButtonTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing model or field disables the
            // button.
            this.buttonRestart.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(mModelRestartButtonEnabledGetValue));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Only the after-text callback is supplied. The before, on-change and inverse-binding
            // arguments are null, so edits do not flow back into smsOTP through this call.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mPresenterAfterSmsOTPChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Presenter that receives the events; each binding pass that runs the 0x50 block replaces
         * it.
         */
        private tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.core.verify.presenter.SMSVerifyPagePresenter value) {
            this.value = value;
            // Returning null for a null presenter means the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards the edited Editable to the presenter's afterSmsOTPChanged.
            this.value.afterSmsOTPChanged(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.smsOTP
        flag 1 (0x2L): mModel.smsOTPWarning
        flag 2 (0x4L): mModel.restartButtonText
        flag 3 (0x8L): mModel.restartButtonEnabled
        flag 4 (0x10L): mPresenter
        flag 5 (0x20L): mModel
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
