/*
 * Connects the SMS verification screen to an AccountLinkSMSVerifyModel and an
 * AccountLinkSMSVerifyPresenter. Setting either variable, or a change in any of six observable
 * model fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the dirty model fields, moves listener
 * registrations to them, and pushes text, visibility and enabled state to the views. The presenter
 * is reached the other way: a click on buttonRestart calls onSMSRestart, and each edit of
 * verifyCode calls afterSmsOTPChanged. Flag updates happen inside synchronized(this).
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkAccountlinkSmsVerifyBindingImpl extends BelverenSdkAccountlinkSmsVerifyBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the toolbar at index 6 and the hint text at index 7 of the bindings
        // array. The constructor reads the other views from indices 0 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.txtHint, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView smsOtpWarningView;
    // listeners
    private tw.com.belveren.core.databinding.BelverenSdkAccountlinkSmsVerifyBindingImpl.AfterTextChangedImpl afterTextChangedListener;
    /**
     * Built once from this binding and source id 1. This class implements its Listener interface
     * through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback;

    public BelverenSdkAccountlinkSmsVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: root 0, webAuthCode 1, verifyCode 2, warning text 3,
        // errorMessage 4, buttonRestart 5, toolbar 6, hint 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BelverenSdkAccountlinkSmsVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots match local field ids 0 to 5 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared after lookup. setRootTag records this binding on the
        // root view.
        this.buttonRestart.setTag(null);
        this.errorMessage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.smsOtpWarningView = (android.widget.TextView) bindings[3];
        this.smsOtpWarningView.setTag(null);
        this.verifyCode.setTag(null);
        this.webAuthCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Every mask tested in executeBindings
                // contains 0x100, so the next pass recomputes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because invalidateAll leaves 0x100, until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two variables, so the caller can see this layout
        // does not declare it. An object of the wrong type for a known id throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 appears only in masks 0x140 (text watcher) and 0x1bf excludes it, so a new
     * presenter does not cause model fields to be reread. Clicks read mMPresenter directly and see
     * the change at once.
     */
    public void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every model mask (0x181 through 0x1a0). A new model therefore refetches all
     * six fields and moves each listener registration onto the new model's observables.
     */
    public void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 warning, 1 auth code, 2 web
        // auth code, 3 restart text, 4 restart enabled, 5 entered OTP. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelSmsOTPWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelWebAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelRestartButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelRestartButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMModelSmsOTP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelSmsOTPWarning(androidx.databinding.ObservableField<java.lang.String> MModelSmsOTPWarning, int fieldId) {
        // Only BR._all is handled, which an ObservableField reports when set() is called.
        // Returning true tells ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelAuthCode(androidx.databinding.ObservableField<java.lang.String> MModelAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelWebAuthCode(androidx.databinding.ObservableField<java.lang.String> MModelWebAuthCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRestartButtonText(androidx.databinding.ObservableField<java.lang.String> MModelRestartButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds both the Boolean read and the setEnabled call, since both are under mask
     * 0x190.
     */
    private boolean onChangeMModelRestartButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> MModelRestartButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelSmsOTP(androidx.databinding.ObservableField<java.lang.String> MModelSmsOTP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelSmsOTPWarningGet = null;
        java.lang.String mModelAuthCodeGet = null;
        boolean mModelAuthCodeGetIsEmpty = false;
        java.lang.String mModelWebAuthCodeGet = null;
        boolean mModelWebAuthCodeGetIsNull = false;
        int mModelAuthCodeGetIsEmptyViewGoneViewVISIBLE = 0;
        java.lang.String mModelRestartButtonTextGet = null;
        java.lang.String mModelSmsOTPGet = null;
        int mModelWebAuthCodeGetIsNullViewGoneViewVISIBLE = 0;
        tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter mPresenter = mMPresenter;
        tw.com.belveren.core.paymentsetting.model.AccountLinkSMSVerifyModel mModel = mMModel;
        java.lang.Boolean mModelRestartButtonEnabledGet = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mPresenterAfterSmsOTPChangedJavaLangObjectAndroidTextEditable = null;
        androidx.databinding.ObservableField<java.lang.String> mModelSmsOTPWarning = null;
        androidx.databinding.ObservableField<java.lang.String> mModelAuthCode = null;
        androidx.databinding.ObservableField<java.lang.String> mModelWebAuthCode = null;
        androidx.databinding.ObservableField<java.lang.String> mModelRestartButtonText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelRestartButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelRestartButtonEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> mModelSmsOTP = null;

        // 0x1bf is the union of all model-related bits plus 0x100. When only the presenter changed
        // (0x40), this whole block is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if (((dirtyFlags & 0x181L) != 0)) {

                    if (mModel != null) {
                        // read mModel.smsOTPWarning
                        mModelSmsOTPWarning = mModel.getSmsOTPWarning();
                    }
                    // Runs even when the observable is null. updateRegistration then drops the
                    // slot-0 listener; otherwise it moves the listener to the current field.
                    updateRegistration(0, mModelSmsOTPWarning);


                    if (mModelSmsOTPWarning != null) {
                        // read mModel.smsOTPWarning.get()
                        mModelSmsOTPWarningGet = mModelSmsOTPWarning.get();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (mModel != null) {
                        // read mModel.authCode
                        mModelAuthCode = mModel.getAuthCode();
                    }
                    updateRegistration(1, mModelAuthCode);


                    // A null model or field leaves mModelAuthCodeGet null, and isEmpty treats that
                    // like "". In that case errorMessage gets GONE, while a value such as "abc"
                    // makes it VISIBLE.
                    if (mModelAuthCode != null) {
                        // read mModel.authCode.get()
                        mModelAuthCodeGet = mModelAuthCode.get();
                    }


                    // read TextUtils.isEmpty(mModel.authCode.get())
                    mModelAuthCodeGetIsEmpty = android.text.TextUtils.isEmpty(mModelAuthCodeGet);
                if((dirtyFlags & 0x182L) != 0) {
                    if(mModelAuthCodeGetIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read TextUtils.isEmpty(mModel.authCode.get()) ? View.GONE : View.VISIBLE
                    mModelAuthCodeGetIsEmptyViewGoneViewVISIBLE = ((mModelAuthCodeGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (mModel != null) {
                        // read mModel.webAuthCode
                        mModelWebAuthCode = mModel.getWebAuthCode();
                    }
                    updateRegistration(2, mModelWebAuthCode);


                    // Unlike the auth code, only null hides webAuthCode. An empty string "" still
                    // leaves the view VISIBLE, showing no text.
                    if (mModelWebAuthCode != null) {
                        // read mModel.webAuthCode.get()
                        mModelWebAuthCodeGet = mModelWebAuthCode.get();
                    }


                    // read mModel.webAuthCode.get() == null
                    mModelWebAuthCodeGetIsNull = mModelWebAuthCodeGet == null;
                if((dirtyFlags & 0x184L) != 0) {
                    if(mModelWebAuthCodeGetIsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read mModel.webAuthCode.get() == null ? View.GONE : View.VISIBLE
                    mModelWebAuthCodeGetIsNullViewGoneViewVISIBLE = ((mModelWebAuthCodeGetIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (mModel != null) {
                        // read mModel.restartButtonText
                        mModelRestartButtonText = mModel.getRestartButtonText();
                    }
                    updateRegistration(3, mModelRestartButtonText);


                    if (mModelRestartButtonText != null) {
                        // read mModel.restartButtonText.get()
                        mModelRestartButtonTextGet = mModelRestartButtonText.get();
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (mModel != null) {
                        // read mModel.restartButtonEnabled
                        mModelRestartButtonEnabled = mModel.getRestartButtonEnabled();
                    }
                    updateRegistration(4, mModelRestartButtonEnabled);


                    // safeUnbox turns a null Boolean, including a missing model or field, into
                    // false. buttonRestart stays disabled until the model holds true.
                    if (mModelRestartButtonEnabled != null) {
                        // read mModel.restartButtonEnabled.get()
                        mModelRestartButtonEnabledGet = mModelRestartButtonEnabled.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.restartButtonEnabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxMModelRestartButtonEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelRestartButtonEnabledGet);
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (mModel != null) {
                        // read mModel.smsOTP
                        mModelSmsOTP = mModel.getSmsOTP();
                    }
                    updateRegistration(5, mModelSmsOTP);


                    if (mModelSmsOTP != null) {
                        // read mModel.smsOTP.get()
                        mModelSmsOTPGet = mModelSmsOTP.get();
                    }
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // The single AfterTextChangedImpl is given the current presenter. setValue returns
                // null when the presenter is null, so the watcher argument stays null in that case
                // too.
                if (mPresenter != null) {
                    // read mPresenter::afterSmsOTPChanged
                    mPresenterAfterSmsOTPChangedJavaLangObjectAndroidTextEditable = (((tw.com.belveren.core.databinding.BelverenSdkAccountlinkSmsVerifyBindingImpl.AfterTextChangedImpl) (((afterTextChangedListener == null) ? (afterTextChangedListener = new tw.com.belveren.core.databinding.BelverenSdkAccountlinkSmsVerifyBindingImpl.AfterTextChangedImpl()) : afterTextChangedListener)).setValue(mPresenter)));
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.buttonRestart.setEnabled(androidxDatabindingViewDataBindingSafeUnboxMModelRestartButtonEnabledGet);
        }
        // The click listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonRestart.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonRestart, mModelRestartButtonTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, mModelAuthCodeGet);
            this.errorMessage.setVisibility(mModelAuthCodeGetIsEmptyViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsOtpWarningView, mModelSmsOTPWarningGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, mModelSmsOTPGet);
        }
        // Only the after-text-changed hook is installed. With a null InverseBindingListener, typed
        // text is not written back into mModel.smsOTP by this binding.
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mPresenterAfterSmsOTPChangedJavaLangObjectAndroidTextEditable, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webAuthCode, mModelWebAuthCodeGet);
            this.webAuthCode.setVisibility(mModelWebAuthCodeGetIsNullViewGoneViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // mPresenter
        tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter mPresenter = mMPresenter;
        // The presenter is read at click time, so a click before any presenter is set does
        // nothing. sourceId and the clicked view are not used.
        mPresenterJavaLangObjectNull = (mPresenter) != (null);
        if (mPresenterJavaLangObjectNull) {
            mPresenter.onSMSRestart();
        }
    }
    // Listener Impl
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.core.paymentsetting.presenter.AccountLinkSMSVerifyPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings pass no watcher at all,
            // instead of one whose afterTextChanged would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Hands the Editable of verifyCode, unchanged, to the presenter after each edit.
            this.value.afterSmsOTPChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mModel.smsOTPWarning
        0x2L: mModel.authCode
        0x4L: mModel.webAuthCode
        0x8L: mModel.restartButtonText
        0x10L: mModel.restartButtonEnabled
        0x20L: mModel.smsOTP
        0x40L: mPresenter
        0x80L: mModel
        0x100L: rebind everything
        0x200L / 0x400L: mModel.webAuthCode.get() is set / null
        0x800L / 0x1000L: mModel.authCode.get() is not empty / empty
    */
}
