/*
 * Binds a money-transfer form layout to an InterTransFormViewModel, pushing thirteen of its
 * LiveData values into views and sending user input and taps back to it. Views are located once
 * into a 38-slot array. Each observed LiveData has a local field id equal to its bit in
 * mDirtyFlags, and a change sets that bit. executeBindings later snapshots the mask and refreshes
 * only the views whose inputs changed. Two text watchers write memo and bank-account text back
 * into the view model, and three click listeners reach view model actions through
 * _internalCallbackOnClick. mDirtyFlags is the shared state, guarded by synchronized(this).
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implementing the click Listener interface lets the three OnClickListener instances built in the
 * constructor call back into this binding with a numeric source id.
 */
public class FragmentInterTransFormBindingImpl extends FragmentInterTransFormBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null here tells mapBindings that the layout includes no nested layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots in the bindings array filled by mapBindings; the
     * highest slot used, 37, fits the array size of 38 passed in the public constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 37 are assigned by id; the lower slots, 0 to 15, are filled from views found
        // by their binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layScrollView, 16);
        sViewsWithIds.put(R.id.layBalance, 17);
        sViewsWithIds.put(R.id.txtTransTargetTitle, 18);
        sViewsWithIds.put(R.id.txtTransBankTitle, 19);
        sViewsWithIds.put(R.id.layTransInstitution, 20);
        sViewsWithIds.put(R.id.vLineBank, 21);
        sViewsWithIds.put(R.id.group_trans_institution, 22);
        sViewsWithIds.put(R.id.txtTransAccountTitle, 23);
        sViewsWithIds.put(R.id.layTransAccount, 24);
        sViewsWithIds.put(R.id.layTransFriend, 25);
        sViewsWithIds.put(R.id.layTransBank, 26);
        sViewsWithIds.put(R.id.vLineAccount, 27);
        sViewsWithIds.put(R.id.layTransAmount, 28);
        sViewsWithIds.put(R.id.txtTransAmountTitle, 29);
        sViewsWithIds.put(R.id.txtStored, 30);
        sViewsWithIds.put(R.id.vLineAmount, 31);
        sViewsWithIds.put(R.id.layTransMemo, 32);
        sViewsWithIds.put(R.id.txtMemoTitle, 33);
        sViewsWithIds.put(R.id.txtAlertTitle, 34);
        sViewsWithIds.put(R.id.txtAlertMsg, 35);
        sViewsWithIds.put(R.id.btnPaymentLimit, 36);
        sViewsWithIds.put(R.id.layBottom, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows myAccountId; it is kept privately because the base class exposes no field for it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Shows the postHintMsg text, while layPostHint around it has its visibility driven by the
     * same value.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    /**
     * mCallback261 (source id 1) serves imgVisibleBtn, and this one (source id 2) serves
     * imgAlertClose; both are attached only when the invalidate-all bit 0x4000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    /**
     * Source id 3, attached to btnNext and routed to clickNextStep.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback263;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMemoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of etMemo and copies the current text into viewModel.transMemo.
        // If the view model or its LiveData is null, the typed text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.transMemo.getValue()
            //         is viewModel.getTransMemo().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMemo);
            // viewModel.transMemo
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransMemo = null;
            // viewModel.transMemo != null
            boolean viewModelTransMemoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel viewModel = mViewModel;



            // The view model is read from mViewModel at event time, so a later setViewModel is
            // picked up without reattaching this watcher.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // Fetched on every change rather than cached, so a replaced LiveData instance is
                // still the one written to.
                viewModelTransMemo = viewModel.getTransMemo();

                viewModelTransMemoJavaLangObjectNull = (viewModelTransMemo) != (null);
                if (viewModelTransMemoJavaLangObjectNull) {




                    // Writing here fires the transMemo observer, which sets bit 0x4 and rebinds
                    // etMemo. TextViewBindingAdapter.setText compares the new text with the text
                    // already shown before writing, which stops this from looping back into the
                    // watcher.
                    viewModelTransMemo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the memo watcher, but from etTranBankAccount into
     * viewModel.transBankAccount, whose observer then sets bit 0x40.
     */
    private androidx.databinding.InverseBindingListener etTranBankAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.transBankAccount.getValue()
            //         is viewModel.getTransBankAccount().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTranBankAccount);
            // viewModel.transBankAccount != null
            boolean viewModelTransBankAccountJavaLangObjectNull = false;
            // viewModel
            tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.transBankAccount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransBankAccount = null;



            // With no view model bound, input in the bank-account field is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTransBankAccount = viewModel.getTransBankAccount();

                viewModelTransBankAccountJavaLangObjectNull = (viewModelTransBankAccount) != (null);
                if (viewModelTransBankAccountJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread, which holds because
                    // text watchers fire on the UI thread.
                    viewModelTransBankAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starting with every bit set makes hasPendingBindings report true even before the
     * constructor's invalidateAll replaces the mask with 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view once and fills a 38-element array, using the tags and the
     * sViewsWithIds table to decide each view's slot.
     */
    public FragmentInterTransFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to the base class is the number of local field slots (0 to 12) that
     * updateLiveDataRegistration and onFieldChange use. The casts rely on the slot order from
     * mapBindings, so a view's type and slot must stay in step with the layout.
     */
    private FragmentInterTransFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[21]
            );
        // Clearing the tags that mapBindings used to find these views leaves their tag slots free
        // for other code.
        this.btnNext.setTag(null);
        this.etAmount.setTag(null);
        this.etMemo.setTag(null);
        this.etTranBankAccount.setTag(null);
        this.imgAlertClose.setTag(null);
        this.imgVisibleBtn.setTag(null);
        this.layOverLimitAlert.setTag(null);
        this.layPostHint.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtAmountErrorMsg.setTag(null);
        this.txtBalances.setTag(null);
        this.txtTranFriendAccount.setTag(null);
        this.txtTransInstitution.setTag(null);
        this.txtTransMemoLength.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback261 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback262 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback263 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until executeBindings runs, no view shows view model data
        // and no listener is attached.
        invalidateAll();
    }

    /**
     * Sets only bit 14 (0x4000), yet every mask tested in executeBindings contains that bit, so
     * one pass refreshes every bound view and also attaches the listeners. The mask is assigned
     * rather than OR-ed, which drops any bits already pending; the full pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Non-zero means a change has been recorded that executeBindings has not yet applied.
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
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 13 (0x2000), which is part of every LiveData mask (for example 0x6001 = 0x4000 |
     * 0x2000 | 0x1). A new view model therefore makes all thirteen LiveData be re-read and
     * re-registered. Listener setup under 0x4000 is not repeated, and it does not need to be,
     * because the listeners read mViewModel at event time.
     */
    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Only the flag update is locked; mViewModel is written before the lock and is read
        // unlocked on the UI thread.
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and each
     * slot n maps to dirty bit 1 << n. Returning true asks the base class to schedule a rebind; an
     * unknown id returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTransAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPostHintMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTransMemo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTransFriendAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMyBalances((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTransAmountErrorMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTransBankAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowOverLimit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTransMemoLength((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMyAccountId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowBalances((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsNextStepBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTransInstitution((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId BR._all) marks bit 0x1; etAmount is then the only view
     * refreshed. The other onChange methods below follow the same pattern with their own bits.
     */
    private boolean onChangeViewModelTransAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the layPostHint visibility and the mboundView5 text.
     */
    private boolean onChangeViewModelPostHintMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostHintMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes etMemo, including after the memo watcher itself writes the value.
     */
    private boolean onChangeViewModelTransMemo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransMemo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes txtTranFriendAccount only.
     */
    private boolean onChangeViewModelTransFriendAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransFriendAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes txtBalances only.
     */
    private boolean onChangeViewModelMyBalances(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyBalances, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes txtAmountErrorMsg only.
     */
    private boolean onChangeViewModelTransAmountErrorMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransAmountErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes etTranBankAccount, fed back from its own text watcher.
     */
    private boolean onChangeViewModelTransBankAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransBankAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 toggles layOverLimitAlert between VISIBLE and GONE.
     */
    private boolean onChangeViewModelIsShowOverLimit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowOverLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes txtTransMemoLength.
     */
    private boolean onChangeViewModelTransMemoLength(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransMemoLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes mboundView1.
     */
    private boolean onChangeViewModelMyAccountId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyAccountId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 swaps the drawable on imgVisibleBtn.
     */
    private boolean onChangeViewModelIsShowBalances(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBalances, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 sets both the enabled state and the text color of btnNext.
     */
    private boolean onChangeViewModelIsNextStepBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsNextStepBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the highest LiveData bit; with bits 13 and 14 it forms the 0x7000 mask used
     * for txtTransInstitution.
     */
    private boolean onChangeViewModelTransInstitution(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTransInstitution, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask under the lock so a change arriving mid-pass sets fresh bits and
     * causes another pass instead of being lost. For example, if only transMemo changed (0x4),
     * only the 0x6004 block reads a value and only etMemo is updated. The other locals stay null,
     * but their view setters sit behind the same masks, so they are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTransAmountGetValue = null;
        boolean viewModelPostHintMsgGetValueViewModelPostHintMsgGetValueIsEmpty = false;
        java.lang.String viewModelPostHintMsgGetValue = null;
        tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel viewModel = mViewModel;
        java.lang.String viewModelTransMemoGetValue = null;
        java.lang.String viewModelTransFriendAccountGetValue = null;
        java.lang.String viewModelMyBalancesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowOverLimit = null;
        java.lang.String viewModelTransAmountErrorMsgGetValue = null;
        java.lang.String viewModelTransMemoLengthGetValue = null;
        int viewModelPostHintMsgGetValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsNextStepBtnEnableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPostHintMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransMemo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNextStepBtnEnable = null;
        java.lang.String viewModelTransInstitutionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransInstitution = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransFriendAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyBalances = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransAmountErrorMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransBankAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowBalances = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTransMemoLength = null;
        java.lang.String viewModelTransBankAccountGetValue = null;
        android.graphics.drawable.Drawable viewModelIsShowBalancesGetValueViewModelIsShowBalancesGetValueImgVisibleBtnAndroidDrawableIcOpeyesImgVisibleBtnAndroidDrawableIcCleyes = null;
        int viewModelIsShowOverLimitGetValueViewModelIsShowOverLimitGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyAccountId = null;
        java.lang.String viewModelMyAccountIdGetValue = null;
        boolean viewModelIsShowOverLimitGetValue = false;
        boolean viewModelIsShowBalancesGetValue = false;
        int viewModelIsNextStepBtnEnableGetValueViewModelIsNextStepBtnEnableGetValueBtnNextAndroidColorBelverenSdkWhiteFFFFFFBtnNextAndroidColorBelverenSdkGray989898 = 0;

        // 0x7fff covers bits 0 to 14, meaning any LiveData, view model or invalidate-all change.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Re-registering on each pass drops the observer from an old LiveData or view model
            // and attaches one to the current instance. A null argument, when there is no view
            // model, just removes the old observer.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transAmount
                        viewModelTransAmount = viewModel.getTransAmount();
                    }
                    // LiveData changes reach onFieldChange only if a lifecycle owner has been set
                    // on this binding; otherwise values appear only on full rebinds.
                    updateLiveDataRegistration(0, viewModelTransAmount);


                    if (viewModelTransAmount != null) {
                        // read viewModel.transAmount.getValue()
                        viewModelTransAmountGetValue = viewModelTransAmount.getValue();
                    }
            }
            // TextUtils.isEmpty treats null and "" alike: a null or empty hint gives GONE, and
            // "abc" gives VISIBLE.
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postHintMsg
                        viewModelPostHintMsg = viewModel.getPostHintMsg();
                    }
                    updateLiveDataRegistration(1, viewModelPostHintMsg);


                    if (viewModelPostHintMsg != null) {
                        // read viewModel.postHintMsg.getValue()
                        viewModelPostHintMsgGetValue = viewModelPostHintMsg.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.postHintMsg.getValue())
                    viewModelPostHintMsgGetValueViewModelPostHintMsgGetValueIsEmpty = android.text.TextUtils.isEmpty(viewModelPostHintMsgGetValue);
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelPostHintMsgGetValueViewModelPostHintMsgGetValueIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.postHintMsg.getValue()) ? View.GONE : View.VISIBLE
                    viewModelPostHintMsgGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelPostHintMsgGetValueViewModelPostHintMsgGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transMemo
                        viewModelTransMemo = viewModel.getTransMemo();
                    }
                    updateLiveDataRegistration(2, viewModelTransMemo);


                    if (viewModelTransMemo != null) {
                        // read viewModel.transMemo.getValue()
                        viewModelTransMemoGetValue = viewModelTransMemo.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transFriendAccount
                        viewModelTransFriendAccount = viewModel.getTransFriendAccount();
                    }
                    updateLiveDataRegistration(3, viewModelTransFriendAccount);


                    if (viewModelTransFriendAccount != null) {
                        // read viewModel.transFriendAccount.getValue()
                        viewModelTransFriendAccountGetValue = viewModelTransFriendAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myBalances
                        viewModelMyBalances = viewModel.getMyBalances();
                    }
                    updateLiveDataRegistration(4, viewModelMyBalances);


                    if (viewModelMyBalances != null) {
                        // read viewModel.myBalances.getValue()
                        viewModelMyBalancesGetValue = viewModelMyBalances.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transAmountErrorMsg
                        viewModelTransAmountErrorMsg = viewModel.getTransAmountErrorMsg();
                    }
                    updateLiveDataRegistration(5, viewModelTransAmountErrorMsg);


                    if (viewModelTransAmountErrorMsg != null) {
                        // read viewModel.transAmountErrorMsg.getValue()
                        viewModelTransAmountErrorMsgGetValue = viewModelTransAmountErrorMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transBankAccount
                        viewModelTransBankAccount = viewModel.getTransBankAccount();
                    }
                    updateLiveDataRegistration(6, viewModelTransBankAccount);


                    if (viewModelTransBankAccount != null) {
                        // read viewModel.transBankAccount.getValue()
                        viewModelTransBankAccountGetValue = viewModelTransBankAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowOverLimit
                        viewModelIsShowOverLimit = viewModel.isShowOverLimit();
                    }
                    updateLiveDataRegistration(7, viewModelIsShowOverLimit);


                    // safeUnbox turns a null Boolean into false, so a missing or unset
                    // isShowOverLimit keeps the alert hidden.
                    if (viewModelIsShowOverLimit != null) {
                        // read viewModel.isShowOverLimit.getValue()
                        viewModelIsShowOverLimitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowOverLimit.getValue());
                    }
                if((dirtyFlags & 0x6080L) != 0) {
                    if(viewModelIsShowOverLimitGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.isShowOverLimit.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsShowOverLimitGetValueViewModelIsShowOverLimitGetValueViewVISIBLEViewGONE = ((viewModelIsShowOverLimitGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transMemoLength
                        viewModelTransMemoLength = viewModel.getTransMemoLength();
                    }
                    updateLiveDataRegistration(8, viewModelTransMemoLength);


                    if (viewModelTransMemoLength != null) {
                        // read viewModel.transMemoLength.getValue()
                        viewModelTransMemoLengthGetValue = viewModelTransMemoLength.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myAccountId
                        viewModelMyAccountId = viewModel.getMyAccountId();
                    }
                    updateLiveDataRegistration(9, viewModelMyAccountId);


                    if (viewModelMyAccountId != null) {
                        // read viewModel.myAccountId.getValue()
                        viewModelMyAccountIdGetValue = viewModelMyAccountId.getValue();
                    }
            }
            // A null isShowBalances value unboxes to false and selects the ic_cleyes drawable;
            // true selects ic_opeyes.
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBalances
                        viewModelIsShowBalances = viewModel.isShowBalances();
                    }
                    updateLiveDataRegistration(10, viewModelIsShowBalances);


                    if (viewModelIsShowBalances != null) {
                        // read viewModel.isShowBalances.getValue()
                        viewModelIsShowBalancesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBalances.getValue());
                    }
                if((dirtyFlags & 0x6400L) != 0) {
                    if(viewModelIsShowBalancesGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isShowBalances.getValue() ? @drawable/ic_opeyes : @drawable/ic_cleyes
                    viewModelIsShowBalancesGetValueViewModelIsShowBalancesGetValueImgVisibleBtnAndroidDrawableIcOpeyesImgVisibleBtnAndroidDrawableIcCleyes = ((viewModelIsShowBalancesGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgVisibleBtn.getContext(), R.drawable.ic_opeyes)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgVisibleBtn.getContext(), R.drawable.ic_cleyes)));
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNextStepBtnEnable
                        viewModelIsNextStepBtnEnable = viewModel.isNextStepBtnEnable();
                    }
                    updateLiveDataRegistration(11, viewModelIsNextStepBtnEnable);


                    // A null value unboxes to false, leaving btnNext disabled with the gray color.
                    if (viewModelIsNextStepBtnEnable != null) {
                        // read viewModel.isNextStepBtnEnable.getValue()
                        viewModelIsNextStepBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsNextStepBtnEnable.getValue());
                    }
                if((dirtyFlags & 0x6800L) != 0) {
                    if(viewModelIsNextStepBtnEnableGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.isNextStepBtnEnable.getValue() ? @color/belveren_sdk_white_FFFFFF : @color/belveren_sdk_gray_989898
                    viewModelIsNextStepBtnEnableGetValueViewModelIsNextStepBtnEnableGetValueBtnNextAndroidColorBelverenSdkWhiteFFFFFFBtnNextAndroidColorBelverenSdkGray989898 = ((viewModelIsNextStepBtnEnableGetValue) ? (getColorFromResource(btnNext, R.color.belveren_sdk_white_FFFFFF)) : (getColorFromResource(btnNext, R.color.belveren_sdk_gray_989898)));
            }
            // Same read-and-register pattern for slot 12, with mask 0x7000 = 0x4000 | 0x2000 |
            // 0x1000.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transInstitution
                        viewModelTransInstitution = viewModel.getTransInstitution();
                    }
                    updateLiveDataRegistration(12, viewModelTransInstitution);


                    if (viewModelTransInstitution != null) {
                        // read viewModel.transInstitution.getValue()
                        viewModelTransInstitutionGetValue = viewModelTransInstitution.getValue();
                    }
            }
        }
        // Runs only on invalidateAll, since the listeners and watchers do not depend on which view
        // model is bound.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.btnNext.setOnClickListener(mCallback263);
            // Only etMemo and etTranBankAccount get write-back watchers; etAmount is only written
            // to by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMemo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMemoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTranBankAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTranBankAccountandroidTextAttrChanged);
            this.imgAlertClose.setOnClickListener(mCallback262);
            this.imgVisibleBtn.setOnClickListener(mCallback261);
        }
        // Enabled state and text color come from the same Boolean, so they always change together.
        if ((dirtyFlags & 0x6800L) != 0) {

            this.btnNext.setEnabled(viewModelIsNextStepBtnEnableGetValue);
            this.btnNext.setTextColor(viewModelIsNextStepBtnEnableGetValueViewModelIsNextStepBtnEnableGetValueBtnNextAndroidColorBelverenSdkWhiteFFFFFFBtnNextAndroidColorBelverenSdkGray989898);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Runs for bit 0x1, 0x2000 or 0x4000; with no view model the value is null and the
            // field is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelTransAmountGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMemo, viewModelTransMemoGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTranBankAccount, viewModelTransBankAccountGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Sets the drawable chosen above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgVisibleBtn, viewModelIsShowBalancesGetValueViewModelIsShowBalancesGetValueImgVisibleBtnAndroidDrawableIcOpeyesImgVisibleBtnAndroidDrawableIcCleyes);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Visibility comes from the ternary computed in the 0x6080 block.
            this.layOverLimitAlert.setVisibility(viewModelIsShowOverLimitGetValueViewModelIsShowOverLimitGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Visibility and text share one mask, so the hint text and its container always
            // refresh together.
            this.layPostHint.setVisibility(viewModelPostHintMsgGetValueIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPostHintMsgGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // mboundView1 is reachable only through this private field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMyAccountIdGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // A null message clears the error text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountErrorMsg, viewModelTransAmountErrorMsgGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalances, viewModelMyBalancesGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTranFriendAccount, viewModelTransFriendAccountGetValue);
        }
        // Refreshed on bit 0x1000 or either shared bit.
        if ((dirtyFlags & 0x7000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransInstitution, viewModelTransInstitutionGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The memo length is shown exactly as the view model formats it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTransMemoLength, viewModelTransMemoLengthGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tw.com.belveren.core.intertransfer.viewmodel.InterTransFormViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor: 1 for
        // imgVisibleBtn, 2 for imgAlertClose and 3 for btnNext. mViewModel is read once on entry,
        // and a tap with no view model bound is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Triggered by btnNext; the button is disabled while isNextStepBtnEnable is
                    // false or null, so such taps do not arrive here.
                    viewModel.clickNextStep();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Triggered by imgAlertClose; if the view model then sets isShowOverLimit to
                    // false, bit 0x80 hides layOverLimitAlert.
                    viewModel.closeOverLimitHint();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Triggered by imgVisibleBtn; a resulting change to isShowBalances sets bit
                    // 0x400 and swaps the eye drawable.
                    viewModel.clickBalancesVisible();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.transAmount
        flag 1 (0x2L): viewModel.postHintMsg
        flag 2 (0x4L): viewModel.transMemo
        flag 3 (0x8L): viewModel.transFriendAccount
        flag 4 (0x10L): viewModel.myBalances
        flag 5 (0x20L): viewModel.transAmountErrorMsg
        flag 6 (0x40L): viewModel.transBankAccount
        flag 7 (0x80L): viewModel.isShowOverLimit
        flag 8 (0x100L): viewModel.transMemoLength
        flag 9 (0x200L): viewModel.myAccountId
        flag 10 (0x400L): viewModel.isShowBalances
        flag 11 (0x800L): viewModel.isNextStepBtnEnable
        flag 12 (0x1000L): viewModel.transInstitution
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.isShowBalances.getValue()?@drawable/ic_opeyes:@drawable/ic_cleyes
        flag 16 (0x10000L): viewModel.isShowBalances.getValue()?@drawable/ic_opeyes:@drawable/ic_cleyes
        flag 17 (0x20000L): viewModel.isShowOverLimit.getValue()?View.VISIBLE:View.GONE
        flag 18 (0x40000L): viewModel.isShowOverLimit.getValue()?View.VISIBLE:View.GONE
        flag 19 (0x80000L): viewModel.postHintMsg.getValue()?.isEmpty()?View.GONE:View.VISIBLE
        flag 20 (0x100000L): viewModel.postHintMsg.getValue()?.isEmpty()?View.GONE:View.VISIBLE
        flag 21 (0x200000L): viewModel.isNextStepBtnEnable.getValue()?@color/belveren_sdk_white_FFFFFF:@color/belveren_sdk_gray_989898
        flag 22 (0x400000L): viewModel.isNextStepBtnEnable.getValue()?@color/belveren_sdk_white_FFFFFF:@color/belveren_sdk_gray_989898
    flag mapping end*/
}
