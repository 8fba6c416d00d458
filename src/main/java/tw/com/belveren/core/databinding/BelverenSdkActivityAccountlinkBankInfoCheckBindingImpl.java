/*
 * Binds an account-link bank-info check screen: five string ObservableFields of an
 * AccountLinkBankInfoCheckModel are shown in five TextViews, and text typed into the Idno view is
 * written back to the model's idno field. Changes pass through the bitmask mDirtyFlags. Setters
 * and field callbacks set bits and request a rebind; executeBindings then takes and clears the
 * mask and re-reads only the fields whose bits are set. The registration ids 0 to 4 used in
 * executeBindings must match the cases of onFieldChange and the low flag bits. The presenter is
 * stored but nothing in this class reads it.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl extends BelverenSdkActivityAccountlinkBankInfoCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 6 to 13 of the bindings array.
        // mapBindings fills slots 0 to 5 with the bound views, so the size 14 passed to
        // mapBindings covers indices 0 through 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.titleIdno, 7);
        sViewsWithIds.put(R.id.txtNoteUI, 8);
        sViewsWithIds.put(R.id.txtNoteUI_1, 9);
        sViewsWithIds.put(R.id.txt_limitinfo, 10);
        sViewsWithIds.put(R.id.txtNoteUI3, 11);
        sViewsWithIds.put(R.id.txtNote3, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener IdnoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the write-back half for Idno. It reads the view's current text and stores it in
        // mMModel.idno. If the model or its idno field is null, the typed text is dropped. It is
        // attached to Idno only in the 0x80 pass of executeBindings.
        @Override
        public void onChange() {
            // Inverse of mMModel.idno.get()
            //         is mMModel.idno.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(Idno);
            // localize variables for thread safety
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel mMModel = BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl.this.mMModel;
            // mMModel.idno
            androidx.databinding.ObservableField<java.lang.String> mMModelIdno = null;
            // mMModel.idno.set((String) callbackArg_0)
            boolean mMModelIdnoJavaLangObjectNull = false;
            // mMModel.idno != null
            boolean mMModelIdnoJavaLangObjectNotNull = false;

            // Despite the variable's name, this is true when a model is set.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {


                mMModelIdno = mMModel.getIdno();

                mMModelIdnoJavaLangObjectNotNull = (mMModelIdno) != (null);
                if (mMModelIdnoJavaLangObjectNotNull) {




                    // Setting the field notifies its observers, including this binding through
                    // onFieldChange case 0, so Idno is given the same text again.
                    // TextViewBindingAdapter.setText skips unchanged text, which keeps this round
                    // trip from looping.
                    mMModelIdno.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 14-slot array, which the private constructor
        // then unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityAccountlinkBankInfoCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can register, one for each id 0 to 4
        // used by updateRegistration. Each array index passed here must match the position
        // mapBindings gave that view.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the tags the layout put on bound views; they are only needed to find those views
        // during mapBindings.
        this.ACLBankAccount.setTag(null);
        this.Idno.setTag(null);
        this.LinkType.setTag(null);
        this.birthDay.setTag(null);
        // initialize mboundView0
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.belveRenAccount.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x80 and schedules the first bind, so every view is filled and the
        // Idno watcher is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x80 alone is enough because every
                // field test in executeBindings includes 0x80, so one pass refreshes all five
                // texts and also reattaches the text watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, including the all-ones starting value held
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoCheckPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoCheckPresenter MPresenter) {
        // Only stores the presenter. No dirty bit is set and no rebind is requested, because
        // executeBindings does not read it.
        this.mMPresenter = MPresenter;
    }
    public void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask. A new model, or null, therefore makes
            // executeBindings re-read all five fields and move each registration to the new
            // model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 idno, 1
        // bankAccount, 2 birthDay, 3 belveRenAccount, 4 linkType. Any other id returns false and
        // sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelIdno((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelBankAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelBirthDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelBelveRenAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelLinkType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelIdno(androidx.databinding.ObservableField<java.lang.String> MModelIdno, int fieldId) {
        // Only the BR._all notification, which ObservableField.set sends, marks the field dirty. A
        // true return tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBankAccount(androidx.databinding.ObservableField<java.lang.String> MModelBankAccount, int fieldId) {
        // Follows the same rule as onChangeMModelIdno, using bit 0x2 for bankAccount.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBirthDay(androidx.databinding.ObservableField<java.lang.String> MModelBirthDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBelveRenAccount(androidx.databinding.ObservableField<java.lang.String> MModelBelveRenAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelLinkType(androidx.databinding.ObservableField<java.lang.String> MModelLinkType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the mask under the lock. A field that changes while the
            // views are being updated then sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelIdnoGet = null;
        java.lang.String mModelBankAccountGet = null;
        java.lang.String mModelBirthDayGet = null;
        java.lang.String mModelBelveRenAccountGet = null;
        tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoCheckModel mMModel = this.mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelIdno = null;
        java.lang.String mModelLinkTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBankAccount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBirthDay = null;
        androidx.databinding.ObservableField<java.lang.String> mModelLinkType = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBelveRenAccount = null;

        // 0xdf covers every bit in use, since 0x20 is never set. When none of them is set, no
        // model value needs reading.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Each block tests its own bit plus 0x40 and 0x80. For example, if only birthDay
            // changed, dirtyFlags is 0x4. Then 0x4 & 0xc4 is nonzero while 0x4 & 0xc1 is zero, so
            // only birthDay is read here and only the birthDay view is updated below.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (mMModel != null) {
                            // read mMModel.idno
                            mModelIdno = mMModel.getIdno();
                        }
                        // This is called even when the field is null. It drops the listener from a
                        // previous model's field and, when the field is non-null, observes the new
                        // one, so onFieldChange case 0 fires only for the current model.
                        updateRegistration(0, mModelIdno);


                        // With no model or no field, the value stays null and the view is given
                        // null text.
                        if (mModelIdno != null) {
                            // read mMModel.idno.get()
                            mModelIdnoGet = mModelIdno.get();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (mMModel != null) {
                            // read mMModel.bankAccount
                            mModelBankAccount = mMModel.getBankAccount();
                        }
                        updateRegistration(1, mModelBankAccount);


                        if (mModelBankAccount != null) {
                            // read mMModel.bankAccount.get()
                            mModelBankAccountGet = mModelBankAccount.get();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (mMModel != null) {
                            // read mMModel.birthDay
                            mModelBirthDay = mMModel.getBirthDay();
                        }
                        updateRegistration(2, mModelBirthDay);


                        if (mModelBirthDay != null) {
                            // read mMModel.birthDay.get()
                            mModelBirthDayGet = mModelBirthDay.get();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (mMModel != null) {
                            // read mMModel.belveRenAccount
                            mModelBelveRenAccount = mMModel.getBelveRenAccount();
                        }
                        updateRegistration(3, mModelBelveRenAccount);


                        if (mModelBelveRenAccount != null) {
                            // read mMModel.belveRenAccount.get()
                            mModelBelveRenAccountGet = mModelBelveRenAccount.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (mMModel != null) {
                            // read mMModel.linkType
                            mModelLinkType = mMModel.getLinkType();
                        }
                        updateRegistration(4, mModelLinkType);


                        if (mModelLinkType != null) {
                            // read mMModel.linkType.get()
                            mModelLinkTypeGet = mModelLinkType.get();
                        }
            }
        }
        // Views are only touched for bits in the snapshot. Values left null above because their
        // bit was clear are never written.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ACLBankAccount, mModelBankAccountGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.Idno, mModelIdnoGet);
        }
        // Only the 0x80 pass attaches the write-back listener. A model swap (0x40) keeps the
        // watcher already on Idno, and the listener reads mMModel on each change, so it follows
        // the new model.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.Idno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, IdnoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.LinkType, mModelLinkTypeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDay, mModelBirthDayGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.belveRenAccount, mModelBelveRenAccountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.idno
        flag 1 (0x2L): mModel.bankAccount
        flag 2 (0x4L): mModel.birthDay
        flag 3 (0x8L): mModel.belveRenAccount
        flag 4 (0x10L): mModel.linkType
        flag 6 (0x40L): mModel
        flag 7 (0x80L): null
    flag mapping end*/
}
