/*
 * Binds the login layout to a LoginPageModel and LoginPagePresenter in both directions. The
 * model's phoneNumber and phoneNumberWarning observable fields fill an EditText and a TextView,
 * and edits in the EditText are written back into phoneNumber. The presenter supplies the
 * EditText's focus and after-text handlers, and onDetermine handles clicks on buttonDetermine.
 * Setters and field-change hooks set bits in mDirtyFlags and request a rebind, and executeBindings
 * then takes and clears those bits and redoes only the work they cover. The bits mean: 0x1 warning
 * field, 0x2 phone field, 0x4 model, 0x8 presenter, 0x10 full refresh.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentLoginBindingImpl extends BelverenSdkFragmentLoginBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bottom_layout is found by id, in slot 4; slots 0 to 3 are located through view
        // tags.
        sViewsWithIds.put(R.id.bottom_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the EditText bound two ways to mModel.phoneNumber.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Slot 2 shows mModel.phoneNumberWarning.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callbacks
    private final android.view.View.OnClickListener mCallback113;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The array has 5 slots, 0 to 4.
     */
    public BelverenSdkFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 local fields: id 0 is phoneNumberWarning and id 1 is phoneNumber. These match
        // the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonDetermine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass fills all
        // views and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops other pending bits, but that loses no work because bit 0x10
                // alone makes every branch of executeBindings run.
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

    /**
     * Returns false for ids this layout doesn't declare. A value of the wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.LoginPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.LoginPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.register.model.LoginPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x15 and 0x16, so a new model causes both fields to be
            // read again and their observers moved.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.LoginPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x8 falls inside 0x18, which rebuilds the focus and text listeners around the
            // new presenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelPhoneNumberWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelPhoneNumberWarning(androidx.databinding.ObservableField<java.lang.String> MModelPhoneNumberWarning, int fieldId) {
        // Only BR._all, meaning the field's whole value changed, marks the field dirty. Returning
        // true makes the base class schedule a rebind, while returning false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> MModelPhoneNumber, int fieldId) {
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
        // The snapshot and reset happen together under the lock, so a change that arrives during
        // the pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.register.model.LoginPageModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelPhoneNumberWarning = null;
        java.lang.String mModelPhoneNumberGet = null;
        tw.com.belveren.core.register.presenter.LoginPagePresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<java.lang.String> mModelPhoneNumber = null;
        java.lang.String mModelPhoneNumberWarningGet = null;
        OnFocusChangeListenerImpl mComBelverenCoreRegisterPresenterLoginPagePresenterOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        AfterTextChangedImpl mComBelverenCoreRegisterPresenterLoginPagePresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // 0x17 combines 0x1, 0x2, 0x4 and 0x10, which covers any change on the model side.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is the warning bit, the model bit or a full refresh. For example, an edit to
            // the phone number alone sets 0x2, and 0x2 & 0x15 is 0, so the warning is not read
            // again.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (mModel != null) {
                        // read mModel.phoneNumberWarning
                        mModelPhoneNumberWarning = mModel.getPhoneNumberWarning();
                    }
                    // Moves observation to the current warning field, or drops it when the model
                    // or field is null, so that a later set on the field reaches onFieldChange
                    // with id 0.
                    updateRegistration(0, mModelPhoneNumberWarning);

                    if (mModelPhoneNumberWarning != null) {
                        // read mModel.phoneNumberWarning.get()
                        mModelPhoneNumberWarningGet = mModelPhoneNumberWarning.get();
                    }
            }
            // 0x16 is the phone bit, the model bit or a full refresh.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (mModel != null) {
                        // read mModel.phoneNumber
                        mModelPhoneNumber = mModel.getPhoneNumber();
                    }
                    // Registers the current phoneNumber field under id 1, which is the id
                    // onFieldChange maps to bit 0x2.
                    updateRegistration(1, mModelPhoneNumber);

                    if (mModelPhoneNumber != null) {
                        // read mModel.phoneNumber.get()
                        mModelPhoneNumberGet = mModelPhoneNumber.get();
                    }
            }
        }
        // 0x18 is the presenter bit or a full refresh. With a null presenter both listener locals
        // stay null, so the later branch installs null handlers on the EditText.
        if ((dirtyFlags & 0x18L) != 0) {
                // The two listener objects are created once and kept in fields. setValue points
                // them at the current presenter on each pass instead of allocating new ones.
                if (mPresenter != null) {
                    // read mPresenter::onFocusChange
                    mComBelverenCoreRegisterPresenterLoginPagePresenterOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mMPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mMPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mMPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(mPresenter));
                    // read mPresenter::afterPhoneNumberChanged
                    mComBelverenCoreRegisterPresenterLoginPagePresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mMPresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mMPresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mMPresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mPresenter));
                }
        }
        // The click listener is attached only on a full refresh. The callback reads mMPresenter at
        // click time, so a new presenter needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnFocusChangeListener(mComBelverenCoreRegisterPresenterLoginPagePresenterOnFocusChangeAndroidViewViewOnFocusChangeListener);
            // Installs one text watcher that runs the presenter's afterPhoneNumberChanged and also
            // notifies mboundView1androidTextAttrChanged, and that listener writes the text back
            // into phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mComBelverenCoreRegisterPresenterLoginPagePresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // A null model or field leaves mModelPhoneNumberGet null. The adapter skips text that
            // already matches, so text that came from the EditText itself is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Shows the warning in slot 2, or null text when the model or field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelPhoneNumberWarningGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize instance variables to guarantee capture
        tw.com.belveren.core.register.presenter.LoginPagePresenter mPresenter = mMPresenter;

        // mPresenter might be null
        if (mPresenter != null) {
            // Only mCallback113 (source id 1) routes here, so sourceId is not checked. When no
            // presenter is set, the click does nothing.
            mPresenter.onDetermine();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.phoneNumber.get()
            //         is mModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // If the model or its phoneNumber field is null, the edited text is dropped. Otherwise
            // set() on the field fires onFieldChange with id 1, which sets bit 0x2 and leads to a
            // rebind.
            tw.com.belveren.core.register.model.LoginPageModel mModel = mMModel;
            androidx.databinding.ObservableField<java.lang.String> mModelPhoneNumber = null;
            boolean mModelJavaLangObjectNull = false;
            // mModel != null
            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {

                mModelPhoneNumber = mModel.getPhoneNumber();
                // mModel.phoneNumber != null
                if (mModelPhoneNumber != null) {


                    // mModel.phoneNumber.set((java.lang.String) callbackArg_0)
                    mModelPhoneNumber.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Kept across passes and created on first need in executeBindings, so that a presenter change
     * only retargets them.
     */
    private OnFocusChangeListenerImpl mMPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener;
    private AfterTextChangedImpl mMPresenterAfterPhoneNumberChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private tw.com.belveren.core.register.presenter.LoginPagePresenter value;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener, and returns
         * itself otherwise.
         */
        public OnFocusChangeListenerImpl setValue(tw.com.belveren.core.register.presenter.LoginPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
                // This listener is installed only when setValue received a non-null presenter, so
                // value is set whenever focus events arrive here.
                this.value.onFocusChange(arg0, arg1); 
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.LoginPagePresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.core.register.presenter.LoginPagePresenter value) {
            this.value = value;
            // Follows the same null rule as OnFocusChangeListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
                // Passes the edited text to afterPhoneNumberChanged. Reached through the watcher
                // set up in executeBindings.
                this.value.afterPhoneNumberChanged(arg0); 
        }
    }
}
