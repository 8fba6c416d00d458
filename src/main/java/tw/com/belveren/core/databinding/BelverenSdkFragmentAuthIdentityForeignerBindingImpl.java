/*
 * Binds the foreign-resident identity form layout to an AuthIdentityForeignerPageModel made of
 * observable fields and to an AuthIdentityForeignerPagePresenter that receives clicks, focus
 * changes and text-change events. Setting either variable, or any registered ObservableField
 * changing, turns on a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose bits are set. Four EditTexts write user
 * input back into the model through inverse listeners, and seven click listeners share one
 * dispatch method keyed by a small source id. mDirtyFlags is the state shared by the setters, the
 * change handlers and executeBindings, and the methods here touch it only while holding the
 * binding's own monitor.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the click Listener interface of the callback package so the OnClickListener objects
 * built in the constructor can call back into _internalCallbackOnClick. The view fields used
 * without being declared here (birthdayEdit, cnameEdit, etEmail and the rest), together with
 * mMModel and mMPresenter, are inherited from the superclass.
 */
public class BelverenSdkFragmentAuthIdentityForeignerBindingImpl extends BelverenSdkFragmentAuthIdentityForeignerBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 23 through 30 of the
        // bindings array; mapBindings fills those slots by id, while slots 0 through 22 come from
        // views tagged in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView1, 23);
        sViewsWithIds.put(R.id.uniform_type_radiogroup, 24);
        sViewsWithIds.put(R.id.uniform_type_radioButton1, 25);
        sViewsWithIds.put(R.id.uniform_type_radioButton2, 26);
        sViewsWithIds.put(R.id.residency_front_img, 27);
        sViewsWithIds.put(R.id.cname_text, 28);
        sViewsWithIds.put(R.id.residency_reverse_img, 29);
        sViewsWithIds.put(R.id.bottom_layout, 30);
    }
    /**
     * Root RelativeLayout from slot 0; the constructor only clears its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Clickable row from slot 11 that carries click source id 3, which reaches the presenter's
     * nationalityIDLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Displays the model's nationalityIDWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clickable row from slot 18 that carries click source id 5, which reaches
     * birthDayLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Displays the model's birthDayWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Displays the model's uniformIDWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Displays the model's uniformNumberWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Clickable row from slot 4 that carries click source id 1, which reaches
     * uniformIssueDateLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Displays the model's uniformIssueDateWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Clickable row from slot 8 that carries click source id 2, which reaches
     * uniformExpireDateLayoutOnClick.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Displays the model's uniformExpireDateWarning text.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The numeric suffix of each mCallback field is its click source id plus 135: 136 carries id
     * 1, and 142 carries id 7. The fields are final because the constructor builds them once, and
     * they are attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Each of these four listener holders is created lazily the first time executeBindings sees a
     * non-null presenter. Later rebinds reuse the same object and only swap the presenter it
     * forwards to.
     */
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl cNameTextWatcher;
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.OnFocusChangeListenerImpl cNameFocusListener;
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl1 uniformIdTextWatcher;
    private tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl2 uniformNumberTextWatcher;
    // listeners
    private androidx.databinding.InverseBindingListener cnameInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when cnameEdit's text changes and copies the text into model.cname, which makes
        // cname two-way.
        @Override
        public void onChange() {
            // Inverse of mMModel.cname
            //         is mMModel.cname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cnameEdit);
            // localize variables for thread safety
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.cname.set(((java.lang.String) callbackArg_0))
            boolean mMModelNameJavaLangObjectNull = false;
            // mMModel.cname
            androidx.databinding.ObservableField<java.lang.String> mMModelName = null;
            // mMModel
            tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel mMModel = BelverenSdkFragmentAuthIdentityForeignerBindingImpl.this.mMModel;



            // With no model bound, the typed text is simply dropped and the EditText keeps showing
            // it.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                // The getter may return null; in that case there is no field to write and nothing
                // is stored.
                mMModelNameJavaLangObjectNull = ((mMModelName = mMModel.getCname())) != (null);
                if (mMModelNameJavaLangObjectNull) {




                    // Calling set notifies the listener registered under local id 15, which sets
                    // bit 0x8000 and schedules a rebind. That rebind hands the same text back to
                    // TextViewBindingAdapter.setText, which returns early for unchanged text, so
                    // no loop or cursor jump occurs.
                    mMModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etEmail's text into model.email. The same null rules apply as for cname: a missing
     * model or a null email field discards the input.
     */
    private androidx.databinding.InverseBindingListener etEmailInverseListener = new androidx.databinding.InverseBindingListener() {
        // Invoked from the TextWatcher that executeBindings installs on etEmail when every bit is
        // invalidated.
        @Override
        public void onChange() {
            // Inverse of mMModel.email
            //         is mMModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.email.set(((java.lang.String) callbackArg_0))
            boolean mMModelEmailJavaLangObjectNull = false;
            // mMModel.email
            androidx.databinding.ObservableField<java.lang.String> mMModelEmail = null;
            // mMModel
            tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel mMModel = BelverenSdkFragmentAuthIdentityForeignerBindingImpl.this.mMModel;



            // The model is read into a local once, so a concurrent setMModel cannot switch objects
            // between the null check and the write.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelEmailJavaLangObjectNull = ((mMModelEmail = mMModel.getEmail())) != (null);
                if (mMModelEmailJavaLangObjectNull) {




                    // Writing here notifies local id 4 and sets bit 0x10, so the email is pushed
                    // back to etEmail on the next pass, where setText skips it because the text is
                    // unchanged.
                    mMModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies uniformNumberEdit's text into model.uniformNumber. It is attached together with the
     * presenter's afterUniformNumberChanged callback whenever the presenter bits are set.
     */
    private androidx.databinding.InverseBindingListener uniformNumberInverseListener = new androidx.databinding.InverseBindingListener() {
        // The text is read through TextViewBindingAdapter.getTextString, which gives the
        // EditText's current content as a String.
        @Override
        public void onChange() {
            // Inverse of mMModel.uniformNumber
            //         is mMModel.uniformNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uniformNumberEdit);
            // localize variables for thread safety
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.uniformNumber.set(((java.lang.String) callbackArg_0))
            boolean mMModelUniformNumberJavaLangObjectNull = false;
            // mMModel.uniformNumber
            androidx.databinding.ObservableField<java.lang.String> mMModelUniformNumber = null;
            // mMModel
            tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel mMModel = BelverenSdkFragmentAuthIdentityForeignerBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                // A null uniformNumber field on a non-null model still leaves the input unsaved.
                mMModelUniformNumberJavaLangObjectNull = ((mMModelUniformNumber = mMModel.getUniformNumber())) != (null);
                if (mMModelUniformNumberJavaLangObjectNull) {




                    // The set notifies local id 14 and sets bit 0x4000, leading to a rebind of
                    // uniformNumberEdit with the identical value.
                    mMModelUniformNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies uniformidEdit's text into model.uniformID, which is the inverse direction of the
     * setText performed under mask 0xc0400.
     */
    private androidx.databinding.InverseBindingListener uniformIdInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs from uniformidEdit's TextWatcher during onTextChanged, before the presenter's
        // afterUniformIDChanged callback runs in afterTextChanged, so the presenter already sees
        // the updated model value.
        @Override
        public void onChange() {
            // Inverse of mMModel.uniformID
            //         is mMModel.uniformID.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uniformidEdit);
            // localize variables for thread safety
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel.uniformID.set(((java.lang.String) callbackArg_0))
            boolean mMModelUniformIDJavaLangObjectNull = false;
            // mMModel.uniformID
            androidx.databinding.ObservableField<java.lang.String> mMModelUniformID = null;
            // mMModel
            tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel mMModel = BelverenSdkFragmentAuthIdentityForeignerBindingImpl.this.mMModel;



            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelUniformIDJavaLangObjectNull = ((mMModelUniformID = mMModel.getUniformID())) != (null);
                if (mMModelUniformIDJavaLangObjectNull) {




                    // Notifies local id 10, which sets bit 0x400.
                    mMModelUniformID.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and fills an array of 31 slots: tagged views by
     * their tag index, and the views listed in sViewsWithIds by their mapped slot.
     */
    public BelverenSdkFragmentAuthIdentityForeignerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already mapped views; the casts must match the layout's view types in each
     * slot, or construction fails with ClassCastException.
     */
    private BelverenSdkFragmentAuthIdentityForeignerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable fields this binding can listen to, one per local field id
        // from 0 to 16 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 17
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ScrollView) bindings[23]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.EditText) bindings[1]
            );
        // Clearing the tags that mapBindings relied on leaves the views untagged once binding is
        // set up.
        this.birthdayEdit.setTag(null);
        this.buttonDetermine.setTag(null);
        this.cnameEdit.setTag(null);
        this.cnameWarningText.setTag(null);
        this.emailWarningText.setTag(null);
        this.etEmail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nationalityIdEdit.setTag(null);
        this.uniformExpireDateEdit.setTag(null);
        this.uniformExpireDateLayout.setTag(null);
        this.uniformIssueDateEdit.setTag(null);
        this.uniformNumberEdit.setTag(null);
        this.uniformidEdit.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the same root returns
        // this instance instead of binding again.
        setRootTag(root);
        // listeners
        mCallback136 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Source ids run from 1 to 7 and match the cases in _internalCallbackOnClick: 1 issue-date
        // row, 2 expire-date row, 3 nationality row, 4 cname field, 5 birthday row, 6 uniform
        // number field, 7 the determine button.
        mCallback140 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        mCallback137 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback141 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 6);
        mCallback138 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback142 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 7);
        mCallback139 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Runs last, after every view and callback field is assigned, so the first executeBindings
        // does the full setup, including the one-time click listeners.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding when the binding is first built or when a caller asks for a
     * full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the single bit 19 (0x80000). Every condition in
                // executeBindings includes 0x80000, so this one bit is enough to rerun every
                // branch.
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is waiting, including the bit 19 left by the constructor
     * before the first pass has run.
     */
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
     * Routes the BR variable ids used by the layout to their typed setters. Any other id returns
     * false so callers can tell the variable does not belong to this layout; a value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMPresenter(@Nullable tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter MPresenter) {
        // The presenter is stored before the bit is set, so the rebind that follows reads the new
        // object.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 17 appears only in mask 0xa0000, so a presenter change refreshes listeners and
            // watchers but skips every model block, whose mask 0xdffff leaves bit 17 out.
            mDirtyFlags |= 0x20000L;
        }
        // Lets observers registered on this binding itself learn that the presenter variable
        // changed.
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel MModel) {
        // Stored before flagging so that executeBindings reads the new model.
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 18 is part of every model mask; for example 0xc0001 is bit 19, bit 18 and bit 0,
            // so a new model reruns all seventeen field blocks and moves each registration to the
            // new model's fields.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the same number that was passed to updateRegistration for that observable,
     * ranging from 0 to 16. Returning true tells the base class to request a rebind; false means
     * the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelUniformIssueDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelUniformNumberWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelUniformIssueDateWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelEmailWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelIsShowUniformExpireDateLayout((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeMModelNationality((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelUniformIDWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMModelUniformExpireDateWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMModelCnameWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMModelUniformID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMModelUniformExpireDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMModelNationalityIDWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeMModelBirthDayWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeMModelUniformNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeMModelCname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeMModelBirthDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 16 do not belong to this binding and cause no rebind.
        return false;
    }
    /**
     * Every handler in this family follows the same rule: the dirty bit is 1 shifted left by the
     * local id, here id 0 gives 0x1. Only BR._all, the id an ObservableField reports from set,
     * counts as a change.
     */
    private boolean onChangeMModelUniformIssueDate(androidx.databinding.ObservableField<java.lang.String> MModelUniformIssueDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets bit 0x2, which reaches mboundView21 through mask 0xc0002.
     */
    private boolean onChangeMModelUniformNumberWarning(androidx.databinding.ObservableField<java.lang.String> MModelUniformNumberWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelUniformIssueDateWarning(androidx.databinding.ObservableField<java.lang.String> MModelUniformIssueDateWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelEmailWarning(androidx.databinding.ObservableField<java.lang.String> MModelEmailWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 0x10, so only etEmail's text is rewritten on the next pass.
     */
    private boolean onChangeMModelEmail(androidx.databinding.ObservableField<java.lang.String> MModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets bit 0x20, which reruns the visibility computation for
     * uniformExpireDateLayout.
     */
    private boolean onChangeMModelIsShowUniformExpireDateLayout(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsShowUniformExpireDateLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 sets bit 0x40, which refreshes nationalityIdEdit.
     */
    private boolean onChangeMModelNationality(androidx.databinding.ObservableField<java.lang.String> MModelNationality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelUniformIDWarning(androidx.databinding.ObservableField<java.lang.String> MModelUniformIDWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelUniformExpireDateWarning(androidx.databinding.ObservableField<java.lang.String> MModelUniformExpireDateWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCnameWarning(androidx.databinding.ObservableField<java.lang.String> MModelCnameWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 sets bit 0x400, which refreshes uniformidEdit.
     */
    private boolean onChangeMModelUniformID(androidx.databinding.ObservableField<java.lang.String> MModelUniformID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelUniformExpireDate(androidx.databinding.ObservableField<java.lang.String> MModelUniformExpireDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelNationalityIDWarning(androidx.databinding.ObservableField<java.lang.String> MModelNationalityIDWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBirthDayWarning(androidx.databinding.ObservableField<java.lang.String> MModelBirthDayWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 sets bit 0x4000, which refreshes uniformNumberEdit.
     */
    private boolean onChangeMModelUniformNumber(androidx.databinding.ObservableField<java.lang.String> MModelUniformNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 sets bit 0x8000, which refreshes cnameEdit.
     */
    private boolean onChangeMModelCname(androidx.databinding.ObservableField<java.lang.String> MModelCname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 sets bit 0x10000, the highest field bit; mask 0xd0000 combines it with bits 18
     * and 19.
     */
    private boolean onChangeMModelBirthDay(androidx.databinding.ObservableField<java.lang.String> MModelBirthDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every observable whose bit, the model bit or the
     * invalidate-all bit is set, re-registering listeners as it goes. Then it writes the collected
     * values into the views under the same masks, so a view is touched only when its source may
     * have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the field under the lock means any change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMModelUniformIssueDateGet = null;
        // The presenter and model are read once into locals, so every branch in this pass works
        // with the same objects even if a setter runs meanwhile.
        tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter mMPresenter = this.mMPresenter;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.OnFocusChangeListenerImpl mMPresenterOnFocusCNameChange = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl mMPresenterAfterCNameChanged = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl1 mMPresenterAfterUniformIDChanged = null;
        tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl2 mMPresenterAfterUniformNumberChanged = null;
        java.lang.String mMModelUniformNumberWarningGet = null;
        java.lang.String mMModelUniformIssueDateWarningGet = null;
        java.lang.String mMModelEmailWarningGet = null;
        java.lang.String mMModelEmailGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mMModelIsShowUniformExpireDateLayout = null;
        java.lang.Boolean mMModelIsShowUniformExpireDateLayoutGet = null;
        boolean mMModelIsShowUniformExpireDateLayoutSafeUnbox = false;
        int mMModelIsShowUniformExpireDateLayoutViewVISIBLEViewGONE = 0;
        java.lang.String mMModelNationalityGet = null;
        java.lang.String mMModelUniformIDWarningGet = null;
        java.lang.String mMModelUniformExpireDateWarningGet = null;
        java.lang.String mMModelCnameWarningGet = null;
        java.lang.String mMModelUniformIDGet = null;
        java.lang.String mMModelUniformExpireDateGet = null;
        java.lang.String mMModelNationalityIDWarningGet = null;
        java.lang.String mMModelBirthDayWarningGet = null;
        java.lang.String mMModelUniformNumberGet = null;
        java.lang.String mMModelCnameGet = null;
        tw.com.belveren.core.register.model.AuthIdentityForeignerPageModel mMModel = this.mMModel;
        java.lang.String mMModelBirthDayGet = null;

        // 0xa0000 is bit 19 together with bit 17, so listener holders are refreshed on a full
        // invalidation or a presenter change.
        if ((dirtyFlags & 0xa0000L) != 0) {



            // With a null presenter, the four locals stay null and the views later get a null
            // focus listener and null after-text callbacks, while the inverse listeners that keep
            // the model in step are still attached.
            if (mMPresenter != null) {
                // read mPresenter::onFocusCNameChange
                mMPresenterOnFocusCNameChange = ((cNameFocusListener == null) ? (cNameFocusListener = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.OnFocusChangeListenerImpl()) : cNameFocusListener).setValue(mMPresenter);
                // read mPresenter::afterCNameChanged
                mMPresenterAfterCNameChanged = ((cNameTextWatcher == null) ? (cNameTextWatcher = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl()) : cNameTextWatcher).setValue(mMPresenter);
                // read mPresenter::afterUniformIDChanged
                mMPresenterAfterUniformIDChanged = ((uniformIdTextWatcher == null) ? (uniformIdTextWatcher = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl1()) : uniformIdTextWatcher).setValue(mMPresenter);
                // read mPresenter::afterUniformNumberChanged
                mMPresenterAfterUniformNumberChanged = ((uniformNumberTextWatcher == null) ? (uniformNumberTextWatcher = new tw.com.belveren.core.databinding.BelverenSdkFragmentAuthIdentityForeignerBindingImpl.AfterTextChangedImpl2()) : uniformNumberTextWatcher).setValue(mMPresenter);
            }
        }
        // 0xdffff covers bits 0 through 16, bit 18 and bit 19, but not bit 17, so a presenter-only
        // change does not reread the model.
        if ((dirtyFlags & 0xdffffL) != 0) {


            // For example, when the presenter calls set on uniformIssueDate, onFieldChange with id
            // 0 sets 0x1, this block reads the new value, and the apply phase writes it to
            // uniformIssueDateEdit.
            if ((dirtyFlags & 0xc0001L) != 0) {
                    // read mMModel.uniformIssueDate
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformIssueDate = null;
                    // read mMModel.uniformIssueDate.get()
                    mMModelUniformIssueDateGet = null;
                // With a null model the field stays null, and the displayed text becomes null as
                // well.
                if (mMModel != null) {
                    // read mMModel.uniformIssueDate
                    mMModelUniformIssueDate = mMModel.getUniformIssueDate();
                }
                // Moves local id 0's listener onto the current observable and removes it from the
                // previous one, or only removes it when the argument is null, so fields of an
                // earlier model stop triggering rebinds.
                updateRegistration(0, mMModelUniformIssueDate);


                if (mMModelUniformIssueDate != null) {
                    // read mMModel.uniformIssueDate.get()
                    mMModelUniformIssueDateGet = mMModelUniformIssueDate.get();
                }
            }
            // This block and the ones after it repeat the same read, register and get steps for
            // each field, differing only in the getter, the local id and the bit in the mask.
            if ((dirtyFlags & 0xc0002L) != 0) {
                    // read mMModel.uniformNumberWarning
                ObservableField<java.lang.String> mMModelUniformNumberWarning = null;
                    // read mMModel.uniformNumberWarning.get()
                    mMModelUniformNumberWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformNumberWarning
                    mMModelUniformNumberWarning = mMModel.getUniformNumberWarning();
                }
                // Registration happens before the value is read, so a change made between the two
                // steps still marks the binding dirty.
                updateRegistration(1, mMModelUniformNumberWarning);


                if (mMModelUniformNumberWarning != null) {
                    // read mMModel.uniformNumberWarning.get()
                    mMModelUniformNumberWarningGet = mMModelUniformNumberWarning.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                    // read mMModel.uniformIssueDateWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformIssueDateWarning = null;
                    // read mMModel.uniformIssueDateWarning.get()
                    mMModelUniformIssueDateWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformIssueDateWarning
                    mMModelUniformIssueDateWarning = mMModel.getUniformIssueDateWarning();
                }
                updateRegistration(2, mMModelUniformIssueDateWarning);


                if (mMModelUniformIssueDateWarning != null) {
                    // read mMModel.uniformIssueDateWarning.get()
                    mMModelUniformIssueDateWarningGet = mMModelUniformIssueDateWarning.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                    // read mMModel.emailWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelEmailWarning = null;
                    // read mMModel.emailWarning.get()
                    mMModelEmailWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.emailWarning
                    mMModelEmailWarning = mMModel.getEmailWarning();
                }
                updateRegistration(3, mMModelEmailWarning);


                if (mMModelEmailWarning != null) {
                    // read mMModel.emailWarning.get()
                    mMModelEmailWarningGet = mMModelEmailWarning.get();
                }
            }
            // Reads model.email for etEmail; etEmail's inverse listener writes back into this same
            // field.
            if ((dirtyFlags & 0xc0010L) != 0) {
                    // read mMModel.email
                androidx.databinding.ObservableField<java.lang.String> mMModelEmail = null;
                    // read mMModel.email.get()
                    mMModelEmailGet = null;
                if (mMModel != null) {
                    // read mMModel.email
                    mMModelEmail = mMModel.getEmail();
                }
                updateRegistration(4, mMModelEmail);


                if (mMModelEmail != null) {
                    // read mMModel.email.get()
                    mMModelEmailGet = mMModelEmail.get();
                }
            }
            // Turns the Boolean field isShowUniformExpireDateLayout into a View visibility
            // constant for uniformExpireDateLayout.
            if ((dirtyFlags & 0xc0020L) != 0) {
                    // read mMModel.isShowUniformExpireDateLayout
                mMModelIsShowUniformExpireDateLayout = null;
                    // read mMModel.isShowUniformExpireDateLayout.get()
                    mMModelIsShowUniformExpireDateLayoutGet = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMModel.isShowUniformExpireDateLayout.get())
                    mMModelIsShowUniformExpireDateLayoutViewVISIBLEViewGONE = 0;
                // The getter here is isShowUniformExpireDateLayout rather than a get-prefixed one,
                // and it still returns the ObservableField itself.
                if (mMModel != null) {
                    // read mMModel.isShowUniformExpireDateLayout
                    mMModelIsShowUniformExpireDateLayout = mMModel.isShowUniformExpireDateLayout();
                }
                updateRegistration(5, mMModelIsShowUniformExpireDateLayout);


                if (mMModelIsShowUniformExpireDateLayout != null) {
                    // read mMModel.isShowUniformExpireDateLayout.get()
                    mMModelIsShowUniformExpireDateLayoutGet = mMModelIsShowUniformExpireDateLayout.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing model, a missing field
                // or an unset value all hide the layout.
                mMModelIsShowUniformExpireDateLayoutSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mMModelIsShowUniformExpireDateLayoutGet);
                if ((dirtyFlags & 0xc0020L) != 0) {
                    // Records the chosen branch in the local flag copy as bit 21 for visible or
                    // bit 20 for gone, matching the flag mapping at the end of the class.
                    if (mMModelIsShowUniformExpireDateLayoutSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // For example, a stored true gives View.VISIBLE, while false or null gives
                // View.GONE, which removes the layout from measurement rather than only hiding it.
                mMModelIsShowUniformExpireDateLayoutViewVISIBLEViewGONE = mMModelIsShowUniformExpireDateLayoutSafeUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The value read here goes to nationalityIdEdit in the apply phase.
            if ((dirtyFlags & 0xc0040L) != 0) {
                    // read mMModel.nationality
                androidx.databinding.ObservableField<java.lang.String> mMModelNationality = null;
                    // read mMModel.nationality.get()
                    mMModelNationalityGet = null;
                if (mMModel != null) {
                    // read mMModel.nationality
                    mMModelNationality = mMModel.getNationality();
                }
                // Local id 6 ties change notifications from nationality back to bit 0x40.
                updateRegistration(6, mMModelNationality);


                if (mMModelNationality != null) {
                    // read mMModel.nationality.get()
                    mMModelNationalityGet = mMModelNationality.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                    // read mMModel.uniformIDWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformIDWarning = null;
                    // read mMModel.uniformIDWarning.get()
                    mMModelUniformIDWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformIDWarning
                    mMModelUniformIDWarning = mMModel.getUniformIDWarning();
                }
                updateRegistration(7, mMModelUniformIDWarning);


                if (mMModelUniformIDWarning != null) {
                    // read mMModel.uniformIDWarning.get()
                    mMModelUniformIDWarningGet = mMModelUniformIDWarning.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                    // read mMModel.uniformExpireDateWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformExpireDateWarning = null;
                    // read mMModel.uniformExpireDateWarning.get()
                    mMModelUniformExpireDateWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformExpireDateWarning
                    mMModelUniformExpireDateWarning = mMModel.getUniformExpireDateWarning();
                }
                updateRegistration(8, mMModelUniformExpireDateWarning);


                if (mMModelUniformExpireDateWarning != null) {
                    // read mMModel.uniformExpireDateWarning.get()
                    mMModelUniformExpireDateWarningGet = mMModelUniformExpireDateWarning.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                    // read mMModel.cnameWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelCnameWarning = null;
                    // read mMModel.cnameWarning.get()
                    mMModelCnameWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.cnameWarning
                    mMModelCnameWarning = mMModel.getCnameWarning();
                }
                updateRegistration(9, mMModelCnameWarning);


                if (mMModelCnameWarning != null) {
                    // read mMModel.cnameWarning.get()
                    mMModelCnameWarningGet = mMModelCnameWarning.get();
                }
            }
            // Reads model.uniformID, the field that uniformIdInverseListener fills from user
            // input.
            if ((dirtyFlags & 0xc0400L) != 0) {
                    // read mMModel.uniformID
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformID = null;
                    // read mMModel.uniformID.get()
                    mMModelUniformIDGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformID
                    mMModelUniformID = mMModel.getUniformID();
                }
                updateRegistration(10, mMModelUniformID);


                if (mMModelUniformID != null) {
                    // read mMModel.uniformID.get()
                    mMModelUniformIDGet = mMModelUniformID.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                    // read mMModel.uniformExpireDate
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformExpireDate = null;
                    // read mMModel.uniformExpireDate.get()
                    mMModelUniformExpireDateGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformExpireDate
                    mMModelUniformExpireDate = mMModel.getUniformExpireDate();
                }
                updateRegistration(11, mMModelUniformExpireDate);


                if (mMModelUniformExpireDate != null) {
                    // read mMModel.uniformExpireDate.get()
                    mMModelUniformExpireDateGet = mMModelUniformExpireDate.get();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                    // read mMModel.nationalityIDWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelNationalityIDWarning = null;
                    // read mMModel.nationalityIDWarning.get()
                    mMModelNationalityIDWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.nationalityIDWarning
                    mMModelNationalityIDWarning = mMModel.getNationalityIDWarning();
                }
                updateRegistration(12, mMModelNationalityIDWarning);


                if (mMModelNationalityIDWarning != null) {
                    // read mMModel.nationalityIDWarning.get()
                    mMModelNationalityIDWarningGet = mMModelNationalityIDWarning.get();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                    // read mMModel.birthDayWarning
                androidx.databinding.ObservableField<java.lang.String> mMModelBirthDayWarning = null;
                    // read mMModel.birthDayWarning.get()
                    mMModelBirthDayWarningGet = null;
                if (mMModel != null) {
                    // read mMModel.birthDayWarning
                    mMModelBirthDayWarning = mMModel.getBirthDayWarning();
                }
                updateRegistration(13, mMModelBirthDayWarning);


                if (mMModelBirthDayWarning != null) {
                    // read mMModel.birthDayWarning.get()
                    mMModelBirthDayWarningGet = mMModelBirthDayWarning.get();
                }
            }
            // Reads model.uniformNumber, the field that uniformNumberInverseListener fills from
            // user input.
            if ((dirtyFlags & 0xc4000L) != 0) {
                    // read mMModel.uniformNumber
                androidx.databinding.ObservableField<java.lang.String> mMModelUniformNumber = null;
                    // read mMModel.uniformNumber.get()
                    mMModelUniformNumberGet = null;
                if (mMModel != null) {
                    // read mMModel.uniformNumber
                    mMModelUniformNumber = mMModel.getUniformNumber();
                }
                updateRegistration(14, mMModelUniformNumber);


                if (mMModelUniformNumber != null) {
                    // read mMModel.uniformNumber.get()
                    mMModelUniformNumberGet = mMModelUniformNumber.get();
                }
            }
            // Reads model.cname, the field that cnameInverseListener fills from user input.
            if ((dirtyFlags & 0xc8000L) != 0) {
                    // read mMModel.cname
                androidx.databinding.ObservableField<java.lang.String> mMModelCname = null;
                    // read mMModel.cname.get()
                    mMModelCnameGet = null;
                if (mMModel != null) {
                    // read mMModel.cname
                    mMModelCname = mMModel.getCname();
                }
                updateRegistration(15, mMModelCname);


                if (mMModelCname != null) {
                    // read mMModel.cname.get()
                    mMModelCnameGet = mMModelCname.get();
                }
            }
            // Reads model.birthDay; birthdayEdit has no inverse listener, so this value only flows
            // from model to view.
            if ((dirtyFlags & 0xd0000L) != 0) {
                    // read mMModel.birthDay
                androidx.databinding.ObservableField<java.lang.String> mMModelBirthDay = null;
                    // read mMModel.birthDay.get()
                    mMModelBirthDayGet = null;
                if (mMModel != null) {
                    // read mMModel.birthDay
                    mMModelBirthDay = mMModel.getBirthDay();
                }
                updateRegistration(16, mMModelBirthDay);


                if (mMModelBirthDay != null) {
                    // read mMModel.birthDay.get()
                    mMModelBirthDayGet = mMModelBirthDay.get();
                }
            }
        }
        // Apply phase: each view is written only when its own mask matches.
        // TextViewBindingAdapter.setText returns early when the text is unchanged, which keeps the
        // cursor in place in fields that were just typed into.
        if ((dirtyFlags & 0xd0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayEdit, mMModelBirthDayGet);
        }
        // Bit 19 alone guards listeners that do not depend on the bound variables, so they are
        // attached once per full invalidation. Clicks still reach the presenter that is current
        // when they happen.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.buttonDetermine.setOnClickListener(mCallback142);
            this.cnameEdit.setOnClickListener(mCallback139);
            // etEmail gets only the inverse listener and no presenter callback, so typed email
            // text reaches the model without any presenter method being called.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailInverseListener);
            this.mboundView11.setOnClickListener(mCallback138);
            this.mboundView18.setOnClickListener(mCallback140);
            this.mboundView4.setOnClickListener(mCallback136);
            this.mboundView8.setOnClickListener(mCallback137);
            this.uniformNumberEdit.setOnClickListener(mCallback141);
        }
        // Runs on a full invalidation or a presenter change. setTextWatcher replaces the watcher
        // it previously attached to the same EditText rather than adding another, so repeated
        // presenter changes do not stack watchers.
        if ((dirtyFlags & 0xa0000L) != 0) {

            // A null holder result from setValue clears the focus listener instead of installing
            // one with a null presenter.
            this.cnameEdit.setOnFocusChangeListener(mMPresenterOnFocusCNameChange);
            // Within the installed watcher, the inverse listener fires from onTextChanged and the
            // presenter callback fires from afterTextChanged, so model.cname is already updated
            // when afterCNameChanged runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cnameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mMPresenterAfterCNameChanged, cnameInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uniformNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mMPresenterAfterUniformNumberChanged, uniformNumberInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uniformidEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mMPresenterAfterUniformIDChanged, uniformIdInverseListener);
        }
        // 0xc8000 covers bits 19, 18 and 15: a full refresh, a new model, or a change to cname.
        if ((dirtyFlags & 0xc8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnameEdit, mMModelCnameGet);
        }
        // The cname warning text follows cnameWarning under bit 9.
        if ((dirtyFlags & 0xc0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cnameWarningText, mMModelCnameWarningGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailWarningText, mMModelEmailWarningGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, mMModelEmailGet);
        }
        // mboundView12 displays nationalityIDWarning; its mask includes bit 12.
        if ((dirtyFlags & 0xc1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mMModelNationalityIDWarningGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mMModelBirthDayWarningGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMModelUniformIDWarningGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, mMModelUniformNumberWarningGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mMModelUniformIssueDateWarningGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mMModelUniformExpireDateWarningGet);
        }
        // nationalityIdEdit displays model.nationality and has no inverse listener, so edits made
        // in this view do not flow back to the model.
        if ((dirtyFlags & 0xc0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityIdEdit, mMModelNationalityGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uniformExpireDateEdit, mMModelUniformExpireDateGet);
        }
        // The visibility value computed in the read phase is applied under the same 0xc0020 mask,
        // so it is always fresh when written.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.uniformExpireDateLayout.setVisibility(mMModelIsShowUniformExpireDateLayoutViewVISIBLEViewGONE);
        }
        // uniformIssueDateEdit is one-way as well: it is written from the model but never read
        // back into it.
        if ((dirtyFlags & 0xc0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uniformIssueDateEdit, mMModelUniformIssueDateGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uniformNumberEdit, mMModelUniformNumberGet);
        }
        // uniformidEdit receives model.uniformID here and sends edits back through
        // uniformIdInverseListener.
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uniformidEdit, mMModelUniformIDGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMPresenter
        tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter mMPresenter = null;
        // mMPresenter::nationalityIDLayoutOnClick
        boolean mMPresenterJavaLangObjectNull = false;
        // mMPresenter::onClickUniformNumber
        boolean mMPresenterJavaLangObjectNull1 = false;
        // mMPresenter::uniformExpireDateLayoutOnClick
        boolean mMPresenterJavaLangObjectNull2 = false;
        // mMPresenter::onDetermine
        boolean mMPresenterJavaLangObjectNull3 = false;
        // mMPresenter::birthDayLayoutOnClick
        boolean mMPresenterJavaLangObjectNull4 = false;
        // mMPresenter::onClickCName
        boolean mMPresenterJavaLangObjectNull5 = false;
        // mMPresenter::uniformIssueDateLayoutOnClick
        boolean mMPresenterJavaLangObjectNull6 = false;


        // The presenter is read at click time, not at bind time, so a click that arrives while no
        // presenter is set does nothing. A source id outside 1 to 7 matches no case and is
        // ignored.
        switch(sourceId) {
            // Source id 3 comes from the mboundView11 row.
            case 3: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull) {



                    mMPresenter.nationalityIDLayoutOnClick();
                }
                break;
            }
            // Source id 1 comes from the mboundView4 row.
            case 1: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull6 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull6) {



                    mMPresenter.uniformIssueDateLayoutOnClick();
                }
                break;
            }
            // Source id 4 comes from a click on cnameEdit itself; its focus changes go separately
            // through OnFocusChangeListenerImpl.
            case 4: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull5 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull5) {



                    mMPresenter.onClickCName();
                }
                break;
            }
            // Source id 6 comes from a click on uniformNumberEdit.
            case 6: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull1 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull1) {



                    mMPresenter.onClickUniformNumber();
                }
                break;
            }
            // Source id 7 comes from buttonDetermine.
            case 7: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull3 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull3) {



                    mMPresenter.onDetermine();
                }
                break;
            }
            // Source id 2 comes from the mboundView8 row.
            case 2: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull2 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull2) {



                    mMPresenter.uniformExpireDateLayoutOnClick();
                }
                break;
            }
            // Source id 5 comes from the mboundView18 row.
            case 5: {
                // mMPresenter
                mMPresenter = this.mMPresenter;
                // mMPresenter != null
                mMPresenterJavaLangObjectNull4 = (mMPresenter) != (null);
                if (mMPresenterJavaLangObjectNull4) {



                    mMPresenter.birthDayLayoutOnClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        /**
         * Holds the presenter that focus events are forwarded to; executeBindings replaces it
         * through setValue each time the presenter bits are set.
         */
        private tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value;
        /**
         * Returns null when given a null presenter, so the view receives no listener at all
         * instead of one that would dereference null on the next focus change.
         */
        public OnFocusChangeListenerImpl setValue(tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) { 
            // Passes the view and its new focus state straight to the presenter's
            // onFocusCNameChange.
            this.value.onFocusCNameChange(arg0, arg1);
        }
    }
    /**
     * The after-text callback holder for cnameEdit, forwarding to afterCNameChanged.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value;
        /**
         * The same null-returning rule as the focus holder lets setTextWatcher attach a watcher
         * without an after-text callback when no presenter is bound.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // The Editable is the live content of cnameEdit; changing it inside the presenter
            // starts another round of text-change callbacks.
            this.value.afterCNameChanged(arg0);
        }
    }
    /**
     * The after-text callback holder for uniformidEdit, forwarding to afterUniformIDChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value;
        public AfterTextChangedImpl1 setValue(tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value) {
            this.value = value;
            // A null presenter gives a null callback, so uniformidEdit keeps only its inverse
            // listener.
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            this.value.afterUniformIDChanged(arg0);
        }
    }
    /**
     * The after-text callback holder for uniformNumberEdit, forwarding to
     * afterUniformNumberChanged.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value;
        public AfterTextChangedImpl2 setValue(tw.com.belveren.core.register.presenter.AuthIdentityForeignerPagePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) { 
            // Runs after uniformNumberInverseListener has already stored the new text in
            // model.uniformNumber.
            this.value.afterUniformNumberChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMModel.uniformIssueDate
        flag 1 (0x2L): mMModel.uniformNumberWarning
        flag 2 (0x4L): mMModel.uniformIssueDateWarning
        flag 3 (0x8L): mMModel.emailWarning
        flag 4 (0x10L): mMModel.email
        flag 5 (0x20L): mMModel.isShowUniformExpireDateLayout
        flag 6 (0x40L): mMModel.nationality
        flag 7 (0x80L): mMModel.uniformIDWarning
        flag 8 (0x100L): mMModel.uniformExpireDateWarning
        flag 9 (0x200L): mMModel.cnameWarning
        flag 10 (0x400L): mMModel.uniformID
        flag 11 (0x800L): mMModel.uniformExpireDate
        flag 12 (0x1000L): mMModel.nationalityIDWarning
        flag 13 (0x2000L): mMModel.birthDayWarning
        flag 14 (0x4000L): mMModel.uniformNumber
        flag 15 (0x8000L): mMModel.cname
        flag 16 (0x10000L): mMModel.birthDay
        flag 17 (0x20000L): mPresenter
        flag 18 (0x40000L): mModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): safeUnbox(mMModel.isShowUniformExpireDateLayout.get()) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): safeUnbox(mMModel.isShowUniformExpireDateLayout.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
