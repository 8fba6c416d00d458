/*
 * Binds an identity-form layout to a presenter and a model, and keeps the two in sync in both
 * directions. Setting either variable, or any of twelve observable string fields changing, sets
 * bits in mDirtyFlags under a lock and schedules a rebind. executeBindings then takes and clears
 * those bits, reads only the fields whose bits are set, registers for their future changes, and
 * writes the values into text views. Clicks reach presenter methods through five numbered
 * callbacks. Focus and text-change events go through small holder listeners, while edits in six
 * text fields are copied back into the model by inverse listeners.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implementing the click Listener interface lets each numbered OnClickListener created in the
 * constructor call back into _internalCallbackOnClick with its own id.
 */
public class BelverenSdkFragmentAuthIdentityBindingImpl extends BelverenSdkFragmentAuthIdentityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so the slot mapping below has no include entries.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, each paired with the slot it takes in the
     * bindings array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, scrollView1 lands in slot 18, and the constructor casts bindings[18] to
        // ScrollView before passing it to the superclass.
        sViewsWithIds.put(R.id.scrollView1, 18);
        sViewsWithIds.put(R.id.tipview, 19);
        sViewsWithIds.put(R.id.cname_text, 20);
        sViewsWithIds.put(R.id.issue_type_radiogroup, 21);
        sViewsWithIds.put(R.id.issue_type_radiobutton1, 22);
        sViewsWithIds.put(R.id.issue_type_radiobutton2, 23);
        sViewsWithIds.put(R.id.issue_type_radiobutton3, 24);
        sViewsWithIds.put(R.id.bottom_layout, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the model's birthDayWarning text; only executeBindings writes it.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Clickable row wired to mCallback3, which ends in presenter.issueDateLayoutOnClick().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows the model's issueDateWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Clickable row wired to mCallback4, which ends in presenter.issueLocLayoutOnClick().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Shows the model's issueLocWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Shows the model's idnoWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Clickable row wired to mCallback2, which ends in presenter.birthDayLayoutOnClick().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The callbacks differ only in the id they carry: 1 goes to btnCamera (scan ID card), 5 goes
     * to buttonDetermine, and 2 to 4 go to the three row layouts. All of them route through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.OnFocusChangeListenerImpl mMPresenterOnFocusCNameChangeAndroi1;
    /**
     * Created lazily on the first binding pass that has a presenter, then reused across later
     * passes; only the presenter inside is swapped.
     */
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl mMPresenterAfterCNameChangedAndroidx1;
    /**
     * Same lazy, reused holder as the one above, but it forwards to afterIDNOChanged instead of
     * afterCNameChanged.
     */
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl1 mMPresenterAfterIDNOChangedAndroidx;

    /**
     * mapBindings walks the root view and fills an array of 26 slots (0 to 25). The slots at 18
     * and above come from sViewsWithIds, and the rest are found by their position in the layout.
     */
    public BelverenSdkFragmentAuthIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so the bindings array can be built before the superclass constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast to their concrete view types here, so a layout whose view types do not match
     * the casts fails with ClassCastException at construction.
     */
    private BelverenSdkFragmentAuthIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching the registration ids 0 to 11 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 12
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.ScrollView) bindings[18]
            , (tw.com.belveren.core.ui.component.TipView) bindings[19]
            );
        // Each bound view's tag is reset to null once mapping is done, leaving the tag free for
        // other use.
        this.birthDayEdit.setTag(null);
        this.btnCamera.setTag(null);
        this.buttonDetermine.setTag(null);
        this.cnameEdit.setTag(null);
        this.cnameWarningText.setTag(null);
        this.emailWarningText.setTag(null);
        this.etEmail.setTag(null);
        this.idnoEdit.setTag(null);
        this.issueDateEdit.setTag(null);
        this.issueLocEdit.setTag(null);
        // Views that have no id are kept in private fields because only this class writes to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        // The ids given here are the sourceId values that _internalCallbackOnClick switches on. A
        // click with an id that has no case does nothing.
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback4 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, which installs listeners and copies every model value
        // into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against concurrent writers in the setters and field-change handlers.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The rebind is requested outside the lock, so the lock is never held while the binding
        // pass is scheduled.
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writers, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids. It returns false for an id this layout does not
     * declare, so callers can tell the variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            setMPresenter((tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.AuthIdentityPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets flag 12 (0x1000). That bit falls outside 0x6fff, so a new
     * presenter makes the next pass rebuild only listeners (mask 0x5000) and skip every model
     * read.
     */
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        // The field is assigned before the flag is set, so a pass that sees the bit also sees the
        // new presenter.
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    /**
     * Sets flag 13 (0x2000), which is part of all twelve 0x60xx masks, so a new model makes every
     * field be re-read and re-registered.
     */
    public void setMModel(@Nullable tw.com.belveren.core.register.model.AuthIdentityPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number earlier passed to updateRegistration, from 0 to 11. Each
     * case marks the matching dirty bit, and an id outside that range returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelIssueDateWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelEmailWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIssueLocWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelIdnoWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelIssueLoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelIdno((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMModelCnameWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMModelBirthDayWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMModelCname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMModelBirthDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id sent when the whole ObservableField value is replaced. It
     * sets bit 0x1 and returns true so the base class schedules a rebind; any other id returns
     * false.
     */
    private boolean onChangeMModelIssueDateWarning(androidx.databinding.ObservableField<java.lang.String> MModelIssueDateWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2: emailWarningText is refreshed on the next pass.
     */
    private boolean onChangeMModelEmailWarning(androidx.databinding.ObservableField<java.lang.String> MModelEmailWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4: etEmail text is refreshed on the next pass.
     */
    private boolean onChangeMModelEmail(androidx.databinding.ObservableField<java.lang.String> MModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8: mboundView16 is refreshed on the next pass.
     */
    private boolean onChangeMModelIssueLocWarning(androidx.databinding.ObservableField<java.lang.String> MModelIssueLocWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10: mboundView3 is refreshed on the next pass.
     */
    private boolean onChangeMModelIdnoWarning(androidx.databinding.ObservableField<java.lang.String> MModelIdnoWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20: issueLocEdit text is refreshed on the next pass.
     */
    private boolean onChangeMModelIssueLoc(androidx.databinding.ObservableField<java.lang.String> MModelIssueLoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40: issueDateEdit text is refreshed on the next pass.
     */
    private boolean onChangeMModelIssueDate(androidx.databinding.ObservableField<java.lang.String> MModelIssueDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80: idnoEdit text is refreshed on the next pass.
     */
    private boolean onChangeMModelIdno(androidx.databinding.ObservableField<java.lang.String> MModelIdno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100: cnameWarningText is refreshed on the next pass.
     */
    private boolean onChangeMModelCnameWarning(androidx.databinding.ObservableField<java.lang.String> MModelCnameWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200: mboundView10 is refreshed on the next pass.
     */
    private boolean onChangeMModelBirthDayWarning(androidx.databinding.ObservableField<java.lang.String> MModelBirthDayWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400: cnameEdit text is refreshed on the next pass.
     */
    private boolean onChangeMModelCname(androidx.databinding.ObservableField<java.lang.String> MModelCname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800: birthDayEdit text is refreshed on the next pass.
     */
    private boolean onChangeMModelBirthDay(androidx.databinding.ObservableField<java.lang.String> MModelBirthDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the work selected by the dirty bits. Model reads come first, then
     * presenter-backed listeners, then view writes, so each view update uses values read in this
     * same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null model or a null field results in the matching view
        // being given null text.
        java.lang.String mModelIssueDateWarningGetValue = null;
        java.lang.String mModelEmailWarningGetValue = null;
        java.lang.String mModelEmailGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueLocWarning = null;
        // Both variables are read once into locals, so a setter called mid-pass cannot mix two
        // presenters or two models within one pass.
        tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter mPresenter = mMPresenter;
        java.lang.String mModelIssueLocWarningGetValue = null;
        java.lang.String mModelIdnoWarningGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueLoc = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIdnoWarning = null;
        tw.com.belveren.core.register.model.AuthIdentityPageModel mModel = mMModel;
        java.lang.String mModelIssueLocGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueDate = null;
        java.lang.String mModelIssueDateGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueDateWarning = null;
        java.lang.String mModelIdnoGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelEmailWarning = null;
        java.lang.String mModelCnameWarningGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCnameWarning = null;
        java.lang.String mModelBirthDayWarningGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCname = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBirthDay = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.OnFocusChangeListenerImpl mMPresenterOnFocusCNameChangeAndroi1Value = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIdno = null;
        java.lang.String mModelCnameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> mModelEmail = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl mMPresenterAfterCNameChangedAndroidx1Value = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl1 mMPresenterAfterIDNOChangedAndroidx1Value = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBirthDayWarning = null;
        java.lang.String mModelBirthDayGetValue = null;

        // 0x6fff covers the twelve field bits plus flags 13 and 14. A presenter-only change
        // (0x1000) skips this whole block.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // 0x6001 means flag 0, flag 13 or flag 14; for example, a new model (0x2000) gives
            // 0x2000 & 0x6001 = 0x2000, so the field is read again.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (mModel != null) {
                        // read model.issueDateWarning
                        mModelIssueDateWarning = mModel.getIssueDateWarning();
                    }
                    // Registration 0 now follows this field. Passing the field that was just read,
                    // or null when the model is absent, replaces whatever slot 0 was watching, so
                    // an old model's field stops triggering rebinds.
                    updateRegistration(0, mModelIssueDateWarning);


                    // The value read here goes to mboundView13 further down.
                    if (mModelIssueDateWarning != null) {
                        // read model.issueDateWarning.get()
                        mModelIssueDateWarningGetValue = mModelIssueDateWarning.get();
                    }
            }
            // Flag 1 or a model change or a full refresh: re-read emailWarning for
            // emailWarningText.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (mModel != null) {
                        // read model.emailWarning
                        mModelEmailWarning = mModel.getEmailWarning();
                    }
                    // Slot 1 now follows the current emailWarning field, or nothing if it is null.
                    updateRegistration(1, mModelEmailWarning);


                    if (mModelEmailWarning != null) {
                        // read model.emailWarning.get()
                        mModelEmailWarningGetValue = mModelEmailWarning.get();
                    }
            }
            // Flag 2, 13 or 14: re-read email for etEmail.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (mModel != null) {
                        // read model.email
                        mModelEmail = mModel.getEmail();
                    }
                    updateRegistration(2, mModelEmail);


                    if (mModelEmail != null) {
                        // read model.email.get()
                        mModelEmailGetValue = mModelEmail.get();
                    }
            }
            // Flag 3, 13 or 14: re-read issueLocWarning for mboundView16.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (mModel != null) {
                        // read model.issueLocWarning
                        mModelIssueLocWarning = mModel.getIssueLocWarning();
                    }
                    updateRegistration(3, mModelIssueLocWarning);


                    if (mModelIssueLocWarning != null) {
                        // read model.issueLocWarning.get()
                        mModelIssueLocWarningGetValue = mModelIssueLocWarning.get();
                    }
            }
            // Flag 4, 13 or 14: re-read idnoWarning for mboundView3.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (mModel != null) {
                        // read model.idnoWarning
                        mModelIdnoWarning = mModel.getIdnoWarning();
                    }
                    updateRegistration(4, mModelIdnoWarning);


                    if (mModelIdnoWarning != null) {
                        // read model.idnoWarning.get()
                        mModelIdnoWarningGetValue = mModelIdnoWarning.get();
                    }
            }
            // Flag 5, 13 or 14: re-read issueLoc for issueLocEdit.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (mModel != null) {
                        // read model.issueLoc
                        mModelIssueLoc = mModel.getIssueLoc();
                    }
                    updateRegistration(5, mModelIssueLoc);


                    if (mModelIssueLoc != null) {
                        // read model.issueLoc.get()
                        mModelIssueLocGetValue = mModelIssueLoc.get();
                    }
            }
            // Flag 6, 13 or 14: re-read issueDate for issueDateEdit.
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (mModel != null) {
                        // read model.issueDate
                        mModelIssueDate = mModel.getIssueDate();
                    }
                    updateRegistration(6, mModelIssueDate);


                    if (mModelIssueDate != null) {
                        // read model.issueDate.get()
                        mModelIssueDateGetValue = mModelIssueDate.get();
                    }
            }
            // Flag 7, 13 or 14: re-read idno for idnoEdit.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (mModel != null) {
                        // read model.idno
                        mModelIdno = mModel.getIdno();
                    }
                    updateRegistration(7, mModelIdno);


                    if (mModelIdno != null) {
                        // read model.idno.get()
                        mModelIdnoGetValue = mModelIdno.get();
                    }
            }
            // Flag 8, 13 or 14: re-read cnameWarning for cnameWarningText.
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (mModel != null) {
                        // read model.cnameWarning
                        mModelCnameWarning = mModel.getCnameWarning();
                    }
                    updateRegistration(8, mModelCnameWarning);


                    if (mModelCnameWarning != null) {
                        // read model.cnameWarning.get()
                        mModelCnameWarningGetValue = mModelCnameWarning.get();
                    }
            }
            // Flag 9, 13 or 14: re-read birthDayWarning for mboundView10.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (mModel != null) {
                        // read model.birthDayWarning
                        mModelBirthDayWarning = mModel.getBirthDayWarning();
                    }
                    updateRegistration(9, mModelBirthDayWarning);


                    if (mModelBirthDayWarning != null) {
                        // read model.birthDayWarning.get()
                        mModelBirthDayWarningGetValue = mModelBirthDayWarning.get();
                    }
            }
            // Flag 10, 13 or 14: re-read cname for cnameEdit.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (mModel != null) {
                        // read model.cname
                        mModelCname = mModel.getCname();
                    }
                    updateRegistration(10, mModelCname);


                    if (mModelCname != null) {
                        // read model.cname.get()
                        mModelCnameGetValue = mModelCname.get();
                    }
            }
            // Flag 11, 13 or 14: re-read birthDay for birthDayEdit.
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (mModel != null) {
                        // read model.birthDay
                        mModelBirthDay = mModel.getBirthDay();
                    }
                    updateRegistration(11, mModelBirthDay);


                    if (mModelBirthDay != null) {
                        // read model.birthDay.get()
                        mModelBirthDayGetValue = mModelBirthDay.get();
                    }
            }
        }
        // 0x5000 means a new presenter or a full refresh. With a null presenter setValue is never
        // called, so the three locals stay null and the views further down get null listeners,
        // while the cached holders keep pointing at the old presenter.
        if ((dirtyFlags & 0x5000L) != 0) {

                // Each holder is created once and then only has its presenter swapped, so later
                // passes allocate nothing.
                if (mPresenter != null) {
                    // read presenter::onFocusCNameChange
                    mMPresenterOnFocusCNameChangeAndroi1Value = (((mMPresenterOnFocusCNameChangeAndroi1 == null) ? (mMPresenterOnFocusCNameChangeAndroi1 = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.OnFocusChangeListenerImpl()) : mMPresenterOnFocusCNameChangeAndroi1).setValue(mPresenter));
                    // read presenter::afterCNameChanged
                    mMPresenterAfterCNameChangedAndroidx1Value = (((mMPresenterAfterCNameChangedAndroidx1 == null) ? (mMPresenterAfterCNameChangedAndroidx1 = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl()) : mMPresenterAfterCNameChangedAndroidx1).setValue(mPresenter));
                    // read presenter::afterIDNOChanged
                    mMPresenterAfterIDNOChangedAndroidx1Value = (((mMPresenterAfterIDNOChangedAndroidx == null) ? (mMPresenterAfterIDNOChangedAndroidx = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityBindingImpl.AfterTextChangedImpl1()) : mMPresenterAfterIDNOChangedAndroidx).setValue(mPresenter));
                }
        }
        // birthDay text is written whenever its field, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDayEdit, mModelBirthDayGetValue);
        }
        // Runs only on invalidateAll. These listeners do not depend on the presenter or the model,
        // because they read mMModel and mMPresenter at event time, so installing them once is
        // enough.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Only the inverse listener is attached, so typing into birthDayEdit copies the text
            // into model.birthDay and nothing else happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthDayEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, birthDayEditandroidTextAttrChanged);
            // The click listeners call _internalCallbackOnClick, which reads the current presenter
            // on each click, so a later presenter change needs no re-wiring here.
            this.btnCamera.setOnClickListener(mCallback1);
            this.buttonDetermine.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueDateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueDateEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueLocEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueLocEditandroidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback3);
            this.mboundView15.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback2);
        }
        // These two fields carry a presenter after-text callback as well as the inverse listener.
        // Their watcher is therefore rebuilt whenever the presenter changes instead of only once.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.cnameEdit.setOnFocusChangeListener(mMPresenterOnFocusCNameChangeAndroi1Value);
            // After every edit, the inverse listener copies the text into model.cname and the
            // presenter's afterCNameChanged runs; either part is skipped when its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cnameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mMPresenterAfterCNameChangedAndroidx1Value, cnameEditandroidTextAttrChanged);
            // Same pairing for idnoEdit, with the presenter's afterIDNOChanged as the after-text
            // callback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idnoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mMPresenterAfterIDNOChangedAndroidx1Value, idnoEditandroidTextAttrChanged);
        }
        // When the text already matches, TextViewBindingAdapter.setText leaves the view unchanged.
        // This keeps a model-to-view write from echoing back through the inverse listener.
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnameEdit, mModelCnameGetValue);
        }
        // Warning texts are one-way: the model sets them and no listener writes them back.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnameWarningText, mModelCnameWarningGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailWarningText, mModelEmailWarningGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // etEmail is two-way: this writes model to view, and etEmailandroidTextAttrChanged
            // writes view to model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, mModelEmailGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idnoEdit, mModelIdnoGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateEdit, mModelIssueDateGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueLocEdit, mModelIssueLocGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // mboundView10 is the birthDay warning label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelBirthDayWarningGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // mboundView13 is the issueDate warning label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mModelIssueDateWarningGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // mboundView16 is the issueLoc warning label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mModelIssueLocWarningGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // mboundView3 is the idno warning label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelIdnoWarningGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter presenter = mMPresenter;



        // sourceId is the number given to each OnClickListener in the constructor. Every case
        // checks for a null presenter first, so a click before setMPresenter, or after it is
        // cleared, is ignored.
        switch(sourceId) {
            // Id 5, buttonDetermine, calls onDetermine.
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onDetermine();
                }
                break;
            }
            // Id 1, btnCamera, starts an ID card scan with the argument true.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onScanIDCard(true);
                }
                break;
            }
            // Id 2, the mboundView9 row, calls birthDayLayoutOnClick.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.birthDayLayoutOnClick();
                }
                break;
            }
            // Id 4, the mboundView15 row, calls issueLocLayoutOnClick.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.issueLocLayoutOnClick();
                }
                break;
            }
            // Id 3, the mboundView12 row, calls issueDateLayoutOnClick.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.issueDateLayoutOnClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * The presenter that focus events are forwarded to. It is never updated to null, because
         * executeBindings only calls setValue when the presenter is non-null.
         */
        private tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value;
        /**
         * Returns null for a null presenter so the caller installs no listener; otherwise it
         * returns this same instance.
         */
        public OnFocusChangeListenerImpl setValue(tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // No null check: this relies on setValue having returned this object, and so having
            // stored a non-null presenter, before the object was attached to cnameEdit.
            this.value.onFocusCNameChange(arg0, arg1); 
        }
    }
    /**
     * Forwards cnameEdit's after-text event to the presenter; it is attached together with the
     * inverse listener for cname.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value;
        public AfterTextChangedImpl setValue(tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value) {
            this.value = value;
            // The same null rule as the focus holder: a null presenter yields no callback.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Receives the live Editable, so the presenter sees the text after the change.
            this.value.afterCNameChanged(arg0); 
        }
    }
    /**
     * Forwards idnoEdit's after-text event to the presenter's afterIDNOChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value;
        public AfterTextChangedImpl1 setValue(tw.com.belveren.core.register.presenter.AuthIdentityPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // As above, this relies on setValue having stored a non-null presenter before the
            // object was attached.
            this.value.afterIDNOChanged(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener birthDayEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the current birthDayEdit text into model.birthDay. If the model or its field is
        // null, the edit is dropped without error.
        @Override
        public void onChange() {
            // Inverse of model.birthDay.get()
            //         is model.birthDay.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthDayEdit);
            // localize variables for thread safety
            // model.birthDay != null
            boolean modelBirthDayJavaLangObjectNull = false;
            // model.birthDay
            androidx.databinding.ObservableField<java.lang.String> modelBirthDay = null;
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // mMModel is read once, so a model swapped mid-call is not half used.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelBirthDay = model.getBirthDay();

                modelBirthDayJavaLangObjectNull = (modelBirthDay) != (null);
                if (modelBirthDayJavaLangObjectNull) {




                    // Setting the field marks bit 0x800 through onChangeMModelBirthDay, and the
                    // next pass then writes the same text back. The view is left unchanged because
                    // setText skips identical text.
                    modelBirthDay.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cnameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies cnameEdit text into model.cname. It runs alongside the presenter's
        // afterCNameChanged from the same watcher.
        @Override
        public void onChange() {
            // Inverse of model.cname.get()
            //         is model.cname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cnameEdit);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model.cname != null
            boolean modelCnameJavaLangObjectNull = false;
            // model.cname
            androidx.databinding.ObservableField<java.lang.String> modelCname = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelCname = model.getCname();

                modelCnameJavaLangObjectNull = (modelCname) != (null);
                if (modelCnameJavaLangObjectNull) {




                    // A null model or field makes this write a no-op, while the presenter callback
                    // still runs.
                    modelCname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etEmail text into model.email when both the model and the field exist.
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            //         is model.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model.email
            androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // This triggers bit 0x4 through the registration in slot 2, so etEmail is
                    // refreshed on the next pass.
                    modelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener idnoEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies idnoEdit text into model.idno and shares the watcher with afterIDNOChanged.
        @Override
        public void onChange() {
            // Inverse of model.idno.get()
            //         is model.idno.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idnoEdit);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model.idno != null
            boolean modelIdnoJavaLangObjectNull = false;
            // model.idno
            androidx.databinding.ObservableField<java.lang.String> modelIdno = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelIdno = model.getIdno();

                modelIdnoJavaLangObjectNull = (modelIdno) != (null);
                if (modelIdnoJavaLangObjectNull) {




                    // Marks bit 0x80 through registration slot 7, which queues another pass.
                    modelIdno.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener issueDateEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies issueDateEdit text into model.issueDate when both the model and the field exist.
        @Override
        public void onChange() {
            // Inverse of model.issueDate.get()
            //         is model.issueDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(issueDateEdit);
            // localize variables for thread safety
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model.issueDate != null
            boolean modelIssueDateJavaLangObjectNull = false;
            // model.issueDate
            androidx.databinding.ObservableField<java.lang.String> modelIssueDate = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelIssueDate = model.getIssueDate();

                modelIssueDateJavaLangObjectNull = (modelIssueDate) != (null);
                if (modelIssueDateJavaLangObjectNull) {




                    // Marks bit 0x40 through registration slot 6.
                    modelIssueDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener issueLocEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies issueLocEdit text into model.issueLoc when both the model and the field exist.
        @Override
        public void onChange() {
            // Inverse of model.issueLoc.get()
            //         is model.issueLoc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(issueLocEdit);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.issueLoc
            androidx.databinding.ObservableField<java.lang.String> modelIssueLoc = null;
            // model
            tw.com.belveren.core.register.model.AuthIdentityPageModel model = mMModel;
            // model.issueLoc != null
            boolean modelIssueLocJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelIssueLoc = model.getIssueLoc();

                modelIssueLocJavaLangObjectNull = (modelIssueLoc) != (null);
                if (modelIssueLocJavaLangObjectNull) {




                    // Marks bit 0x20 through registration slot 5, so the next pass writes the same
                    // text back to issueLocEdit.
                    modelIssueLoc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.issueDateWarning
        flag 1 (0x2L): model.emailWarning
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.issueLocWarning
        flag 4 (0x10L): model.idnoWarning
        flag 5 (0x20L): model.issueLoc
        flag 6 (0x40L): model.issueDate
        flag 7 (0x80L): model.idno
        flag 8 (0x100L): model.cnameWarning
        flag 9 (0x200L): model.birthDayWarning
        flag 10 (0x400L): model.cname
        flag 11 (0x800L): model.birthDay
        flag 12 (0x1000L): mPresenter
        flag 13 (0x2000L): mModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
