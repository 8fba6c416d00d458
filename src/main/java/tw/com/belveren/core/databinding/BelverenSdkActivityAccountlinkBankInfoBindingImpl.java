/*
 * Keeps the bank-info account-link views in step with an AccountLinkBankInfoModel through a 64-bit
 * dirty-flag word. The model setters, the four per-field change handlers and invalidateAll each OR
 * in bits under the object's lock and then ask for a rebind. executeBindings later takes and
 * clears the bits, re-reads only the ObservableFields whose own bit, the model bit or the
 * full-invalidate bit is set, re-registers each field for change events and writes the strings
 * into the EditTexts and TextViews. Clicks on the verifyCode field go through one shared callback
 * into _internalCallbackOnClick.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoModel;
import tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoPresenter;

public class BelverenSdkActivityAccountlinkBankInfoBindingImpl extends BelverenSdkActivityAccountlinkBankInfoBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 hold views known only by id. Slots 1 to 4 are the views with expressions
        // and slot 0 is the root, which gives the 14 slots requested below.
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.selectBirthDay, 6);
        sViewsWithIds.put(R.id.txt_error1, 7);
        sViewsWithIds.put(R.id.txt_error, 8);
        sViewsWithIds.put(R.id.txt_error2, 9);
        sViewsWithIds.put(R.id.VerifyImg, 10);
        sViewsWithIds.put(R.id.renew, 11);
        sViewsWithIds.put(R.id.chk_default, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created once in the constructor with source id 1, and attached to verifyCode only on a full
     * invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public BelverenSdkActivityAccountlinkBankInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityAccountlinkBankInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, matching registration slots 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Each view with an expression has its binding tag cleared once it is mapped, before
        // setRootTag ties this binding to the root.
        this.bankAccount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtbirthDay.setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        mCallback50 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40L is flag 6, and every mask in executeBindings includes it, so a full
                // invalidate re-reads all four model fields and reattaches the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2298);
    }
    /**
     * Sets 0x1L only when fieldId is BR._all, the id an ObservableField reports on set; any other
     * id returns false and marks nothing. The three handlers below do the same with 0x2L, 0x4L and
     * 0x8L.
     */
    private boolean onChangeMModelBankAccount(androidx.databinding.ObservableField<java.lang.String> MModelBankAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> MModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelVerifyImgID(androidx.databinding.ObservableField<java.lang.String> MModelVerifyImgID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTxtbirthDay(androidx.databinding.ObservableField<java.lang.String> MModelTxtbirthDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than mModel or mPresenter, so callers can tell the
        // variable is not used here; a value of the wrong class makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((AccountLinkBankInfoModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((AccountLinkBankInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x10L is in every field mask, so a new model, or null, makes the next pass re-read all four
     * fields and re-register their observers.
     */
    public void setMModel(@Nullable AccountLinkBankInfoModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    /**
     * 0x20L is in none of the masks in executeBindings, so a presenter change on its own schedules
     * a pass that updates no view.
     */
    public void setMPresenter(@Nullable AccountLinkBankInfoPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so bits set while views are being
        // written start a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelBankAccount = null;
        java.lang.String mModelVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBankAccount1 = null;
        java.lang.String mModelVerifyImgID = null;
        androidx.databinding.ObservableField<java.lang.String> mModelVerifyCode1 = null;
        tw.com.belveren.core.paymentsetting.model.AccountLinkBankInfoModel mModel = mMModel;
        tw.com.belveren.core.paymentsetting.presenter.AccountLinkBankInfoPresenter mPresenter = mMPresenter;
        androidx.databinding.ObservableField<java.lang.String> mModelVerifyImgID1 = null;
        java.lang.String mModelTxtbirthDay = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTxtbirthDay1 = null;

        // 0x5fL is bits 0 to 4 plus 0x40L: any watched field, the model or a full invalidate. The
        // presenter's 0x20L is left out.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51L covers the bankAccount field, the model and a full invalidate. For example,
            // after setMModel the flags are 0x10L, and 0x10L & 0x51L is non-zero, so this block
            // runs.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (mModel != null) {
                        // read mModel.bankAccount
                        mModelBankAccount1 = mModel.getBankAccount();
                    }
                    // Called even when the field is null, so the observer on a previous model's
                    // field is dropped and slot 0 follows the current field; changes to that field
                    // come back as bit 0x1L.
                    updateRegistration(0, mModelBankAccount1);


                    // With a null model or a null field the string stays null, and the view's text
                    // is set from null.
                    if (mModelBankAccount1 != null) {
                        // read mModel.bankAccount.get()
                        mModelBankAccount = mModelBankAccount1.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (mModel != null) {
                        // read mModel.verifyCode
                        mModelVerifyCode1 = mModel.getVerifyCode();
                    }
                    // Slot 1 watches verifyCode and reports back as 0x2L; slots 2 and 3 below pair
                    // with 0x4L and 0x8L the same way.
                    updateRegistration(1, mModelVerifyCode1);


                    if (mModelVerifyCode1 != null) {
                        // read mModel.verifyCode.get()
                        mModelVerifyCode = mModelVerifyCode1.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (mModel != null) {
                        // read mModel.verifyImgID
                        mModelVerifyImgID1 = mModel.getVerifyImgID();
                    }
                    updateRegistration(2, mModelVerifyImgID1);


                    if (mModelVerifyImgID1 != null) {
                        // read mModel.verifyImgID.get()
                        mModelVerifyImgID = mModelVerifyImgID1.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (mModel != null) {
                        // read mModel.txtbirthDay
                        mModelTxtbirthDay1 = mModel.getTxtbirthDay();
                    }
                    updateRegistration(3, mModelTxtbirthDay1);


                    if (mModelTxtbirthDay1 != null) {
                        // read mModel.txtbirthDay.get()
                        mModelTxtbirthDay = mModelTxtbirthDay1.get();
                    }
            }
        }
        // Views are written only after all the reads, each under the same mask as its read, so a
        // view changes only when its own field, the model or a full invalidate changed.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccount, mModelBankAccount);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelVerifyImgID);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtbirthDay, mModelTxtbirthDay);
        }
        // The listener object never changes, so it is set only on a full invalidate and not on
        // every model update.
        if ((dirtyFlags & 0x40L) != 0) {

            this.verifyCode.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyCode, mModelVerifyCode);
        }
    }
    /**
     * Runs for clicks routed through mCallback50 with sourceId 1; the work is handed to
     * JniLib1708582744.cV with the view and the constant 2297.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
JniLib1708582744.cV(this, sourceId, callbackArg_0, 2297);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.bankAccount
        flag 1 (0x2L): mModel.verifyCode
        flag 2 (0x4L): mModel.verifyImgID
        flag 3 (0x8L): mModel.txtbirthDay
        flag 4 (0x10L): mModel
        flag 5 (0x20L): mPresenter
        flag 6 (0x40L): null
    flag mapping end*/
}
