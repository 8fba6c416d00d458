/*
 * Binds a confirm-identity dialog layout to a presenter and a model that exposes six observable
 * string fields (issue location, issue date, birthday, name, issue type, id). Setters and
 * field-change handlers OR bits into the shared mDirtyFlags mask, always under the object's lock,
 * and then request a rebind. executeBindings takes and clears that mask, reads only the model
 * fields whose bits are set, and writes text and visibility into the views. The name and birthday
 * rows are hidden when their text is empty. The constructor creates two click listeners and ends
 * with invalidateAll, so the first pass fills every view and attaches the listeners.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class DialogFragmentConfirmAuthIdentityBindingImpl extends DialogFragmentConfirmAuthIdentityBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because no included layouts are mapped.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 13–23 of the bindings array; the lower slots 0–12 are
        // filled by mapBindings and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layToolbar, 13);
        sViewsWithIds.put(R.id.txtTitle, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.txtHintTitle, 16);
        sViewsWithIds.put(R.id.txtHintMsg, 17);
        sViewsWithIds.put(R.id.cardView, 18);
        sViewsWithIds.put(R.id.layId, 19);
        sViewsWithIds.put(R.id.layIssueDate, 20);
        sViewsWithIds.put(R.id.layIssueLoc, 21);
        sViewsWithIds.put(R.id.layIssueType, 22);
        sViewsWithIds.put(R.id.bottom_layout, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text views and plain views driven by the model: 2 shows id, 4 shows name, 7 shows birthday,
     * 9 shows issue date, 10 shows issue location, 11 shows issue type, while 5 and 8 follow the
     * name and birthday visibility.
     */
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    private final android.view.View mboundView5;
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    private final android.view.View mboundView8;
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback114;
    /**
     * Attached to buttonDetermine with source id 2; mCallback114 goes to imgBack with source id 1.
     */
    private final android.view.View.OnClickListener mCallback115;

    public DialogFragmentConfirmAuthIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 24 covers slot indices 0 to 23, the highest slot used being
        // bottom_layout at 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogFragmentConfirmAuthIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 is the number of local observable slots, matching registration slots 0–5
        // used by updateRegistration in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find each bound view, so the tags no longer
        // hold binding markers.
        this.buttonDetermine.setTag(null);
        this.imgBack.setTag(null);
        this.layBirthday.setTag(null);
        this.layName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback114 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // The integer passed here comes back as sourceId in _internalCallbackOnClick, which tells
        // the two clicks apart.
        mCallback115 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones mask with flag 8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 8 (0x100) is part of every mask tested in executeBindings, so this single
                // bit refreshes all six fields and attaches both click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field holds before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An id that is not one of the two variables leaves both fields
        // untouched and returns false.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter MPresenter) {
        // The field is written before the flag is set, so a pass triggered by this change reads
        // the new presenter; flag 6 is 0x40.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel MModel) {
        // Flag 7 (0x80) appears in every model mask, so a new model makes the next pass re-read
        // all six fields and move the registrations onto that model's fields.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passes the arguments unchanged, plus a fixed constant, to the native library call and
        // returns whatever it returns.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 1989);
    }
    /**
     * Each handler like this one reacts only to BR._all, the whole-value change of its
     * ObservableField; any other property id returns false and leaves the mask alone. Issue
     * location owns flag 0 (0x1).
     */
    private boolean onChangeMModelIssueLoc(androidx.databinding.ObservableField<java.lang.String> MModelIssueLoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Issue date owns flag 1 (0x2).
     */
    private boolean onChangeMModelIssueDate(androidx.databinding.ObservableField<java.lang.String> MModelIssueDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Birthday owns flag 2 (0x4).
     */
    private boolean onChangeMModelBirthday(androidx.databinding.ObservableField<java.lang.String> MModelBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Name owns flag 3 (0x8).
     */
    private boolean onChangeMModelName(androidx.databinding.ObservableField<java.lang.String> MModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Issue type owns flag 4 (0x10).
     */
    private boolean onChangeMModelIssueType(androidx.databinding.ObservableField<java.lang.String> MModelIssueType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id owns flag 5 (0x20).
     */
    private boolean onChangeMModelId(androidx.databinding.ObservableField<java.lang.String> MModelId, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is copied into a local but no view below is bound to it.
        tw.com.belveren.core.register.presenter.ConfirmAuthIdentityDialogPresenter mPresenter = mMPresenter;
        java.lang.String mModelIssueLocGet = null;
        java.lang.String mModelIssueDateGet = null;
        java.lang.String mModelBirthdayGet = null;
        int mPresenterVisibilityBirthIf8Else9 = 0;
        int mPresenterVisibilityNameIf8Else9 = 0;
        java.lang.String mModelNameGet = null;
        java.lang.String mModelIssueTypeGet = null;
        java.lang.String mModelIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueLoc = null;
        tw.com.belveren.core.register.model.ConfirmAuthIdentityDialogModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueDate = null;
        boolean mModelBirthdayIsEmptyMModelBirthdayGetJavaLangStringMPresenterVisibilityBirthIf8Else9MPresenterVisibilityBirthIf8Else9 = false;
        androidx.databinding.ObservableField<java.lang.String> mModelBirthday = null;
        androidx.databinding.ObservableField<java.lang.String> mModelName = null;
        boolean mModelNameIsEmptyMModelNameGetJavaLangStringMPresenterVisibilityNameIf8Else9MPresenterVisibilityNameIf8Else9 = false;
        androidx.databinding.ObservableField<java.lang.String> mModelIssueType = null;
        androidx.databinding.ObservableField<java.lang.String> mModelId = null;

        // 0x1bf is bits 0–5, 7 and 8, meaning any model field, a new model, or a full invalidate;
        // flag 6 alone skips the reads.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // Example: only issueLoc changed, so the mask is 0x1. That matches 0x181 here and
                // none of the other field masks, so only the issue location is re-read. With a
                // null model, the field and its text both stay null.
                if ((dirtyFlags & 0x181L) != 0) {
                        // read mModel != null ? mModel.getIssueLoc() : null
                        mModelIssueLoc = (mModel != null) ? mModel.getIssueLoc() : null;
                        // Moves slot 0's listener onto this field, or drops it when the field is
                        // null, so later set() calls reach onFieldChange with localFieldId 0.
                        updateRegistration(0, mModelIssueLoc);


                        if (mModelIssueLoc != null) {
                            // read mModel.issueLoc.get()
                            mModelIssueLocGet = mModelIssueLoc.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        // read mModel != null ? mModel.getIssueDate() : null
                        mModelIssueDate = (mModel != null) ? mModel.getIssueDate() : null;
                        // Slot 1 tracks the issue date field in the same way.
                        updateRegistration(1, mModelIssueDate);


                        if (mModelIssueDate != null) {
                            // read mModel.issueDate.get()
                            mModelIssueDateGet = mModelIssueDate.get();
                        }
                }
                // Besides the text, this branch derives the birthday row's visibility from the
                // same value.
                if ((dirtyFlags & 0x184L) != 0) {
                        // read mModel != null ? mModel.getBirthday() : null
                        mModelBirthday = (mModel != null) ? mModel.getBirthday() : null;
                        // Slot 2 tracks the birthday field.
                        updateRegistration(2, mModelBirthday);


                        if (mModelBirthday != null) {
                            // read mModel.birthday.get()
                            mModelBirthdayGet = mModelBirthday.get();
                        }


                        // read TextUtils.isEmpty(mModel.birthday.get())
                        mModelBirthdayIsEmptyMModelBirthdayGetJavaLangStringMPresenterVisibilityBirthIf8Else9MPresenterVisibilityBirthIf8Else9 = android.text.TextUtils.isEmpty(mModelBirthdayGet);
                    // Marks the chosen branch in the local copy only, 0x400 for empty and 0x200
                    // for non-empty; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x184L) != 0) {
                        // TextUtils.isEmpty is true for both null and "", so a missing model or an
                        // unset field also leads to GONE.
                        if(mModelBirthdayIsEmptyMModelBirthdayGetJavaLangStringMPresenterVisibilityBirthIf8Else9MPresenterVisibilityBirthIf8Else9) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read TextUtils.isEmpty(mModel.birthday.get()) ? View.GONE : View.VISIBLE
                    mPresenterVisibilityBirthIf8Else9 = ((mModelBirthdayIsEmptyMModelBirthdayGetJavaLangStringMPresenterVisibilityBirthIf8Else9MPresenterVisibilityBirthIf8Else9) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Same pattern as birthday: reads the name, then picks GONE when it is null or
                // empty and VISIBLE otherwise.
                if ((dirtyFlags & 0x188L) != 0) {
                        // read mModel != null ? mModel.getName() : null
                        mModelName = (mModel != null) ? mModel.getName() : null;
                        // Slot 3 tracks the name field.
                        updateRegistration(3, mModelName);


                        if (mModelName != null) {
                            // read mModel.name.get()
                            mModelNameGet = mModelName.get();
                        }


                        // read TextUtils.isEmpty(mModel.name.get())
                        mModelNameIsEmptyMModelNameGetJavaLangStringMPresenterVisibilityNameIf8Else9MPresenterVisibilityNameIf8Else9 = android.text.TextUtils.isEmpty(mModelNameGet);
                    // Records the name branch in the local mask, 0x1000 for empty and 0x800 for
                    // non-empty.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(mModelNameIsEmptyMModelNameGetJavaLangStringMPresenterVisibilityNameIf8Else9MPresenterVisibilityNameIf8Else9) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read TextUtils.isEmpty(mModel.name.get()) ? View.GONE : View.VISIBLE
                    mPresenterVisibilityNameIf8Else9 = ((mModelNameIsEmptyMModelNameGetJavaLangStringMPresenterVisibilityNameIf8Else9MPresenterVisibilityNameIf8Else9) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        // read mModel != null ? mModel.getIssueType() : null
                        mModelIssueType = (mModel != null) ? mModel.getIssueType() : null;
                        // Slot 4 tracks the issue type field.
                        updateRegistration(4, mModelIssueType);


                        if (mModelIssueType != null) {
                            // read mModel.issueType.get()
                            mModelIssueTypeGet = mModelIssueType.get();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        // read mModel != null ? mModel.getId() : null
                        mModelId = (mModel != null) ? mModel.getId() : null;
                        // Slot 5 tracks the id field.
                        updateRegistration(5, mModelId);


                        if (mModelId != null) {
                            // read mModel.id.get()
                            mModelIdGet = mModelId.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on passes where flag 8 is set, so the listeners are attached once after
            // invalidateAll and not re-set on field changes.
            this.buttonDetermine.setOnClickListener(mCallback115);
            this.imgBack.setOnClickListener(mCallback114);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The birthday row and mboundView8 share one visibility. Example: birthday "" gives
            // GONE for both, while its text view still receives the empty value.
            this.layBirthday.setVisibility(mPresenterVisibilityBirthIf8Else9);
            this.mboundView8.setVisibility(mPresenterVisibilityBirthIf8Else9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mModelBirthdayGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The name row and mboundView5 hide and show together with the name, and mboundView4
            // receives the name text.
            this.layName.setVisibility(mPresenterVisibilityNameIf8Else9);
            this.mboundView5.setVisibility(mPresenterVisibilityNameIf8Else9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelNameGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Each text write uses the same mask that guarded the matching read above, so a value
            // is written only on passes where it was read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelIssueLocGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mModelIssueTypeGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelIdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mModelIssueDateGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes the source id (1 for imgBack, 2 for buttonDetermine), the clicked view and a
        // fixed constant to the native library call.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 1988);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.issueLoc
        flag 1 (0x2L): mModel.issueDate
        flag 2 (0x4L): mModel.birthday
        flag 3 (0x8L): mModel.name
        flag 4 (0x10L): mModel.issueType
        flag 5 (0x20L): mModel.id
        flag 6 (0x40L): mPresenter
        flag 7 (0x80L): mModel
        flag 8 (0x100L): null
        flag 9 (0x200L): TextUtils.isEmpty(mModel.birthday.get()) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(mModel.birthday.get()) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): TextUtils.isEmpty(mModel.name.get()) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): TextUtils.isEmpty(mModel.name.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
