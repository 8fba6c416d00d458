/*
 * Connects an identity-renewal form layout to a presenter and to a model of six observable
 * strings: three editable fields (ID number, issue date and issue location) and three warning
 * labels. Setters and field-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them and refreshes only the views
 * whose bits are set. Text typed into the three EditTexts flows back into the model through
 * inverse-binding listeners, and ID-number edits also reach the presenter. Taps on the confirm
 * button and on two layouts reach presenter methods through _internalCallbackOnClick, keyed by a
 * source number. Bits 0x1 to 0x20 mark the six model fields, 0x40 the presenter, 0x80 the model
 * and 0x100 a full rebind.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the click callback interface so that each of the three click listeners can call back
 * into this binding with its own source id.
 */
public class BelverenSdkFragmentExpireAuthIdentityBindingImpl extends BelverenSdkFragmentExpireAuthIdentityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 15 of the bindings array, so mapBindings can find these views
     * by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.certificate_info_layout, 10);
        sViewsWithIds.put(R.id.issue_type_radiogroup, 11);
        sViewsWithIds.put(R.id.issue_type_radiobutton1, 12);
        sViewsWithIds.put(R.id.issue_type_radiobutton2, 13);
        sViewsWithIds.put(R.id.issue_type_radiobutton3, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * mCallback5 carries source id 1, mCallback4 id 2 and mCallback3 id 3; the digits in the field
     * names do not match the ids that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Created lazily on the first presenter bind and then reused, with its target swapped through
     * setValue.
     */
    private tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityBindingImpl.AfterTextChangedImpl mMPresenterAfterIDNOChangedAndroidTextEditableAffter;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x100
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BelverenSdkFragmentExpireAuthIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array of views. Indices 10 to 15 come from sViewsWithIds,
        // and the constructor below casts each remaining index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentExpireAuthIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields; it matches cases 0 to 5 in onFieldChange
        // and the registration slots used in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.buttonDetermine.setTag(null);
        this.idnoEdit.setTag(null);
        this.issueDateEdit.setTag(null);
        this.issueLocEdit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback4 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        // Queues the first full bind, which installs every listener and text watcher and reads
        // every model field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask tested in executeBindings includes
                // 0x100, so this one bit forces every update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including only the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays false for any id other than mPresenter or mModel, so the caller can tell that the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x40 is tested only through mask 0x140, which re-reads afterIDNOChanged and
            // reinstalls the idnoEdit watcher.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x80 is part of every model mask from 0x181 to 0x1a0, so a new model re-reads
            // all six fields and moves every observer onto the new field objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; any other
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelIssueDateWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelIssueLoc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelIdno((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelIssueLocWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelIdnoWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelIssueDateWarning(androidx.databinding.ObservableField<java.lang.String> MModelIssueDateWarning, int fieldId) {
        // Only BR._all, the id that an ObservableField reports when its value is set, marks the
        // field dirty. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a new issue-date warning sets 0x1; the mask 0x181 in
                    // executeBindings then reads it again and updates only mboundView5.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIssueLoc(androidx.databinding.ObservableField<java.lang.String> MModelIssueLoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIssueDate(androidx.databinding.ObservableField<java.lang.String> MModelIssueDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIdno(androidx.databinding.ObservableField<java.lang.String> MModelIdno, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIssueLocWarning(androidx.databinding.ObservableField<java.lang.String> MModelIssueLocWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelIdnoWarning(androidx.databinding.ObservableField<java.lang.String> MModelIdnoWarning, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter mPresenter = mMPresenter;
        java.lang.String mModelIssueDateWarningGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueDateWarning = null;
        java.lang.String mModelIssueLocGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueLoc = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentExpireAuthIdentityBindingImpl.AfterTextChangedImpl mPresenterAfterIDNOChangedAndroidTextEditableAffter = null;
        java.lang.String mModelIssueDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueDate = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIdno = null;
        tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel mModel = mMModel;
        java.lang.String mModelIdnoGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueLocWarning = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIdnoWarning = null;
        java.lang.String mModelIssueLocWarningGet = null;
        java.lang.String mModelIdnoWarningGet = null;

        // Presenter changed or full rebind. With a null presenter the local after-text callback
        // stays null, so the idnoEdit watcher gets no presenter callback.
        if ((dirtyFlags & 0x140L) != 0) {
                if (mPresenter != null) {
                    // read mPresenter::afterIDNOChanged
                    if (mMPresenterAfterIDNOChangedAndroidTextEditableAffter == null) {
                        mMPresenterAfterIDNOChangedAndroidTextEditableAffter = new AfterTextChangedImpl();
                    }
                    // setValue returns the cached instance here because the presenter is non-null.
                    mPresenterAfterIDNOChangedAndroidTextEditableAffter = mMPresenterAfterIDNOChangedAndroidTextEditableAffter.setValue(mPresenter);
                }
        }
        // 0x1bf covers the six field bits, the model bit and the full-rebind bit, so a
        // presenter-only change (0x40) skips all model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Example: after only IssueDateWarning changes, dirtyFlags is 0x1; 0x1 & 0x181 is
            // non-zero, while the other five masks give zero, so only this field is read.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read model.IssueDateWarning
                    mModelIssueDateWarning = (mModel != null) ? mModel.getIssueDateWarning() : null;
                    // Moves the slot-0 observer onto the current field object. With a null model,
                    // null is passed, which drops observation of the old field.
                    updateRegistration(0, mModelIssueDateWarning);


                    // A null field leaves the text value null, so the label is cleared.
                    if (mModelIssueDateWarning != null) {
                        // read model.IssueDateWarning.get()
                        mModelIssueDateWarningGet = mModelIssueDateWarning.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    // read model.IssueLoc
                    mModelIssueLoc = (mModel != null) ? mModel.getIssueLoc() : null;
                    updateRegistration(1, mModelIssueLoc);


                    if (mModelIssueLoc != null) {
                        // read model.IssueLoc.get()
                        mModelIssueLocGet = mModelIssueLoc.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read model.IssueDate
                    mModelIssueDate = (mModel != null) ? mModel.getIssueDate() : null;
                    updateRegistration(2, mModelIssueDate);


                    if (mModelIssueDate != null) {
                        // read model.IssueDate.get()
                        mModelIssueDateGet = mModelIssueDate.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read model.idno
                    mModelIdno = (mModel != null) ? mModel.getIdno() : null;
                    updateRegistration(3, mModelIdno);


                    if (mModelIdno != null) {
                        // read model.idno.get()
                        mModelIdnoGet = mModelIdno.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read model.IssueLocWarning
                    mModelIssueLocWarning = (mModel != null) ? mModel.getIssueLocWarning() : null;
                    updateRegistration(4, mModelIssueLocWarning);


                    if (mModelIssueLocWarning != null) {
                        // read model.IssueLocWarning.get()
                        mModelIssueLocWarningGet = mModelIssueLocWarning.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read model.idnoWarning
                    mModelIdnoWarning = (mModel != null) ? mModel.getIdnoWarning() : null;
                    updateRegistration(5, mModelIdnoWarning);


                    if (mModelIdnoWarning != null) {
                        // read model.idnoWarning.get()
                        mModelIdnoWarningGet = mModelIdnoWarning.get();
                    }
            }
        }
        // Runs only on a full rebind. These listeners and watchers depend on neither the presenter
        // nor the model, so they are installed once.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback3);
            // Installs only the inverse listener for this field; the before, on and after
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueDateEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueDateEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.issueLocEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, issueLocEditandroidTextAttrChanged);
            // mboundView4 dispatches source id 1 (issueDateLayoutOnClick) and mboundView7
            // dispatches id 2 (issueLocLayoutOnClick).
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged. So when
            // typed text is written back into the model and triggers a rebind, the EditText is not
            // reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idnoEdit, mModelIdnoGet);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Reinstalled whenever the presenter changes. It always carries the inverse listener,
            // and the presenter callback only when a presenter is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idnoEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mPresenterAfterIDNOChangedAndroidTextEditableAffter, idnoEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueDateEdit, mModelIssueDateGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.issueLocEdit, mModelIssueLocGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // mboundView2 shows the ID-number warning, mboundView5 the issue-date warning and
            // mboundView8 the issue-location warning.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelIdnoWarningGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelIssueDateWarningGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelIssueLocWarningGet);
        }
    }
    /**
     * Dispatches by the source id given to each listener at construction. The presenter is read
     * once into a local, so a concurrent setMPresenter cannot null it between the check and the
     * call; with no presenter the tap is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {




                    // Source id 3 comes from buttonDetermine.
                    mPresenter.onDetermine();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {




                    // Source id 2 comes from mboundView7.
                    mPresenter.issueLocLayoutOnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mPresenter
                tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter mPresenter = mMPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;



                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {




                    // Source id 1 comes from mboundView4.
                    mPresenter.issueDateLayoutOnClick();
                }
                break;
            }
        }
    }
    /**
     * Copies the idnoEdit text into the model's idno field, and does nothing if the model or the
     * field is null. The set notifies with BR._all, which marks bit 0x8 and leads to a rebind of
     * idnoEdit.
     */
    private androidx.databinding.InverseBindingListener idnoEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.idno.get()
            //         is mModel.idno.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idnoEdit);
            // localize variables for thread safety
            // mModel
            tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel mModel = mMModel;
            // mModel.idno
            androidx.databinding.ObservableField<java.lang.String> mModelIdno = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.idno != null
            boolean mModelIdnoJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelIdno = mModel.getIdno();

                mModelIdnoJavaLangObjectNull = (mModelIdno) != (null);
                if (mModelIdnoJavaLangObjectNull) {




                    mModelIdno.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the issueDateEdit text into the model's IssueDate field. It is skipped when the model
     * or the field is null, and the resulting notification marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener issueDateEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.IssueDate.get()
            //         is mModel.IssueDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(issueDateEdit);
            // localize variables for thread safety
            // mModel.IssueDate != null
            boolean mModelIssueDateJavaLangObjectNull = false;
            // mModel
            tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel mModel = mMModel;
            // mModel.IssueDate
            androidx.databinding.ObservableField<java.lang.String> mModelIssueDate = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelIssueDate = mModel.getIssueDate();

                mModelIssueDateJavaLangObjectNull = (mModelIssueDate) != (null);
                if (mModelIssueDateJavaLangObjectNull) {




                    mModelIssueDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the issueLocEdit text into the model's IssueLoc field. It is skipped when the model
     * or the field is null, and the resulting notification marks bit 0x2.
     */
    private androidx.databinding.InverseBindingListener issueLocEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.IssueLoc.get()
            //         is mModel.IssueLoc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(issueLocEdit);
            // localize variables for thread safety
            // mModel.IssueLoc != null
            boolean mModelIssueLocJavaLangObjectNull = false;
            // mModel
            tw.com.belveren.core.register.model.ExpireAuthIdentityPageModel mModel = mMModel;
            // mModel.IssueLoc
            androidx.databinding.ObservableField<java.lang.String> mModelIssueLoc = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;



            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelIssueLoc = mModel.getIssueLoc();

                mModelIssueLocJavaLangObjectNull = (mModelIssueLoc) != (null);
                if (mModelIssueLocJavaLangObjectNull) {




                    mModelIssueLoc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Forwards text changes of the ID number field to the presenter
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * The presenter that receives the text; it stays null until setValue is given a non-null
         * presenter.
         */
        private tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter value;
        /**
         * Returns this only for a non-null presenter, so the caller gets a null callback instead
         * of a listener with no target.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.core.register.presenter.ExpireAuthIdentityPagePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the edited Editable from the idnoEdit watcher to the presenter after each
            // change.
            value.afterIDNOChanged(arg0);
        }
    }
}
