/*
 * Keeps the online payment screen's views in step with an OnlinePaymentModel and an
 * OnlinePaymentPresenter. Each observed model field, the model itself, the presenter and a
 * first-pass marker own one bit of mDirtyFlags. The setters and onFieldChange set those bits and
 * ask for a rebind. executeBindings then takes and clears the bits under the object lock, re-reads
 * only the fields whose masks match, and pushes the values into the views. Two inverse listeners
 * copy the text of DiscountAmt and mboundView8 back into discountAmt and realAmount.
 * AfterTextChangedImpl hands each edit of edtAmount to the presenter's afterAmount.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityOnlinePaymentBindingImpl extends BelverenSdkActivityOnlinePaymentBinding  {

    /**
     * Stays null because this layout pulls in no included layouts that would need their own
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to fixed slots 10 to 27 of the
        // bindings array, so mapBindings can place them by id while the bound views fill slots 0
        // to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 10);
        sViewsWithIds.put(R.id.SwitchMsg, 11);
        sViewsWithIds.put(R.id.img, 12);
        sViewsWithIds.put(R.id.select_paymentmethod, 13);
        sViewsWithIds.put(R.id.imgCode, 14);
        sViewsWithIds.put(R.id.txtPaymentCodeName, 15);
        sViewsWithIds.put(R.id.txtPaymentCode, 16);
        sViewsWithIds.put(R.id.switchUI, 17);
        sViewsWithIds.put(R.id.tv_bonus_icon, 18);
        sViewsWithIds.put(R.id.tv_bonus_points, 19);
        sViewsWithIds.put(R.id.tv_bonus_amount, 20);
        sViewsWithIds.put(R.id.tv_soon_points_detail, 21);
        sViewsWithIds.put(R.id.ly_bonus_switch, 22);
        sViewsWithIds.put(R.id.switchLineUI, 23);
        sViewsWithIds.put(R.id.edtFoucs, 24);
        sViewsWithIds.put(R.id.EscrowUI, 25);
        sViewsWithIds.put(R.id.llDiscount, 26);
        sViewsWithIds.put(R.id.btn_ok, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows mMModel.merchantName, and is refreshed whenever bit 0x40 or bit 0xc00 is set.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows mMModel.merchantBelveRen, and is refreshed under the mask 0xd00.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows mMModel.cName, and is refreshed under the mask 0xc02.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows mMModel.belveRenAccount, and is refreshed under the mask 0xc20.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows mMModel.transferTime, and is refreshed under the mask 0xc08.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows mMModel.realAmount, and is the only one of these views whose edits also flow back into
     * the model, through mboundView8androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private AfterTextChangedImpl mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener DiscountAmtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of DiscountAmt. It reads the current text and stores it in
        // mMModel.discountAmt.
        @Override
        public void onChange() {
            // Inverse of mMModel.discountAmt.get()
            //         is mMModel.discountAmt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DiscountAmt);
            // localize variables for thread safety
            // mMModel.discountAmt != null
            boolean mMModelDiscountAmtJavaLangObjectNull = false;
            // mMModel
            tw.com.belveren.payment.model.OnlinePaymentModel mMModel = BelverenSdkActivityOnlinePaymentBindingImpl.this.mMModel;
            // mMModel.discountAmt
            androidx.databinding.ObservableField<java.lang.String> mMModelDiscountAmt = null;

            // When no model is set, or the model returns no discountAmt field, the typed text is
            // dropped without error and the view keeps it.
            mMModelDiscountAmtJavaLangObjectNull = (mMModel) != (null);
            if (mMModelDiscountAmtJavaLangObjectNull) {


                mMModelDiscountAmt = mMModel.getDiscountAmt();

                mMModelDiscountAmtJavaLangObjectNull = (mMModelDiscountAmt) != (null);
                if (mMModelDiscountAmtJavaLangObjectNull) {




                    // The set makes the ObservableField notify this binding through slot 7, so
                    // flag 0x80 is raised. The next pass writes the same string back with setText,
                    // and the adapter leaves the view alone when the content is unchanged, so no
                    // loop forms.
                    mMModelDiscountAmt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for mboundView8 and mMModel.realAmount, reaching this binding through slot 2
     * and flag 0x4.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mMModel.realAmount.get()
            //         is mMModel.realAmount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // mMModel.realAmount != null
            boolean mMModelRealAmountJavaLangObjectNull = false;
            // mMModel.realAmount
            androidx.databinding.ObservableField<java.lang.String> mMModelRealAmount = null;
            // mMModel
            tw.com.belveren.payment.model.OnlinePaymentModel mMModel = BelverenSdkActivityOnlinePaymentBindingImpl.this.mMModel;
            // mMModel != null
            boolean mMModelJavaLangObjectNull = false;

            // The model field is read fresh at callback time, so a later setMModel needs no new
            // watcher.
            mMModelJavaLangObjectNull = (mMModel) != (null);
            if (mMModelJavaLangObjectNull) {




                // read mMModel.realAmount
                mMModelRealAmount = mMModel.getRealAmount();

                mMModelRealAmountJavaLangObjectNull = (mMModelRealAmount) != (null);
                if (mMModelRealAmountJavaLangObjectNull) {




                    // A null model or a null realAmount field skips this write, and the edit then
                    // stays only in the view.
                    mMModelRealAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x800.
     */
    private long mDirtyFlags = -1L;
    public BelverenSdkActivityOnlinePaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 28-slot array: slots 0 to 9 come from binding
        // tags and slots 10 to 27 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityOnlinePaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, ids 0 to 8, which updateRegistration uses in
        // executeBindings. The arguments follow the superclass constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that the views at slots 9, 3 and 4 carried, which mapBindings
        // used to find them, so that view tags are free again once binding is done.
        this.DiscountAmt.setTag(null);
        this.bonusSwitch.setTag(null);
        this.edtAmount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Ties this binding to the root view, so a later lookup on the root returns this same
        // instance.
        setRootTag(root);
        // Without this first invalidation no view would get text, checked state or watchers until
        // some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x800. This is enough because every mask tested in
                // executeBindings contains 0x800, so each read, registration, setText and watcher
                // runs.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks only this binding's own flags, because this layout has no child bindings to ask
        // as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than mPresenter or mModel. A wrong value type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.payment.presenter.OnlinePaymentPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.payment.model.OnlinePaymentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMPresenter(@Nullable tw.com.belveren.payment.presenter.OnlinePaymentPresenter MPresenter) {
        // Bit 0x200 meets only the masks 0xa00 and 0xdff. The next pass therefore rebuilds just
        // the afterAmount watcher on edtAmount and re-reads no model field.
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    @Override
    public void setMModel(@Nullable tw.com.belveren.payment.model.OnlinePaymentModel MModel) {
        // Bit 0x400 is part of every per-field mask (0xc01 through 0xc80, and 0xd00). Swapping the
        // model re-reads all nine fields and moves every registration to the new model's fields.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelBonusSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMModelCName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelRealAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelTransferTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelTradeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelBelveRenAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelMerchantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelDiscountAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMModelMerchantBelveRen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports each set with BR._all, so only that id raises the bit. Any other
     * property id is ignored and returns false.
     */
    private boolean onChangeMModelBonusSwitch(androidx.databinding.ObservableField<java.lang.Boolean> MModelBonusSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelCName(androidx.databinding.ObservableField<java.lang.String> MModelCName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRealAmount(androidx.databinding.ObservableField<java.lang.String> MModelRealAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTransferTime(androidx.databinding.ObservableField<java.lang.String> MModelTransferTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTradeAmount(androidx.databinding.ObservableField<java.lang.String> MModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelBelveRenAccount(androidx.databinding.ObservableField<java.lang.String> MModelBelveRenAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelMerchantName(androidx.databinding.ObservableField<java.lang.String> MModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelDiscountAmt(androidx.databinding.ObservableField<java.lang.String> MModelDiscountAmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x100, which the read and setText steps test as 0xd00, meaning this bit together with
     * 0x400 and 0x800.
     */
    private boolean onChangeMModelMerchantBelveRen(androidx.databinding.ObservableField<java.lang.String> MModelMerchantBelveRen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change that arrives during the pass
        // sets a fresh bit and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mMModel.discountAmt.get()
        java.lang.String mMModelDiscountAmtGet = null;
        // mMModel.bonusSwitch.get()
        java.lang.Boolean mMModelBonusSwitchGet = null;
        // mMModel.discountAmt
        androidx.databinding.ObservableField<java.lang.String> mMModelDiscountAmt = null;
        // mMModel.merchantName
        androidx.databinding.ObservableField<java.lang.String> mMModelMerchantName = null;
        // mMModel.merchantBelveRen.get()
        java.lang.String mMModelMerchantBelveRenGet = null;
        // mMModel.realAmount
        androidx.databinding.ObservableField<java.lang.String> mMModelRealAmount = null;
        // mMModel.belveRenAccount.get()
        java.lang.String mMModelBelveRenAccountGet = null;
        // mMModel.cName
        androidx.databinding.ObservableField<java.lang.String> mMModelCName = null;
        // mMModel.merchantName.get()
        java.lang.String mMModelMerchantNameGet = null;
        // mMModel.transferTime
        androidx.databinding.ObservableField<java.lang.String> mMModelTransferTime = null;
        // mMModel.tradeAmount.get()
        java.lang.String mMModelTradeAmountGet = null;
        // mMModel
        tw.com.belveren.payment.model.OnlinePaymentModel mMModel = this.mMModel;
        // mMPresenter
        tw.com.belveren.payment.presenter.OnlinePaymentPresenter mMPresenter = this.mMPresenter;
        // mMModel.realAmount.get()
        java.lang.String mMModelRealAmountGet = null;
        // mMModel.bonusSwitch
        androidx.databinding.ObservableField<java.lang.Boolean> mMModelBonusSwitch = null;
        // mMModel.cName.get()
        java.lang.String mMModelCNameGet = null;
        // mMPresenter::afterAmount
        AfterTextChangedImpl mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        // mMModel.merchantBelveRen
        androidx.databinding.ObservableField<java.lang.String> mMModelMerchantBelveRen = null;
        // mMModel.transferTime.get()
        java.lang.String mMModelTransferTimeGet = null;
        // mMModel.belveRenAccount
        androidx.databinding.ObservableField<java.lang.String> mMModelBelveRenAccount = null;
        // mMModel.tradeAmount
        androidx.databinding.ObservableField<java.lang.String> mMModelTradeAmount = null;
        // Stays false when no bonus value is read, so the switch is shown unchecked.
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet = false;

        // 0xa00 combines presenter (0x200) and first pass (0x800). When the presenter is null the
        // local stays null, and edtAmount gets no afterTextChanged listener.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (mMPresenter != null) {
                    // read mMPresenter::afterAmount, reusing the cached listener
                    mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((this.mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (this.mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : this.mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(mMPresenter));
                }
        }
        // 0xdff covers the nine field bits plus 0x400 and 0x800. A pass caused only by a presenter
        // change (0x200) skips every model read.
        if ((dirtyFlags & 0xdffL) != 0) {


            // For example, bonusSwitch.set(true) raises 0x1, and the next pass finds dirtyFlags
            // equal to 0x1. Only this block and the setChecked call match, so the other fields are
            // neither re-read nor re-registered.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.bonusSwitch
                        mMModelBonusSwitch = mMModel.getBonusSwitch();
                    }
                    // Called even with null, which drops the listener on any field previously held
                    // in slot 0 when the model is swapped or cleared.
                    updateRegistration(0, mMModelBonusSwitch);


                    if (mMModelBonusSwitch != null) {
                        // read mMModel.bonusSwitch.get()
                        mMModelBonusSwitchGet = mMModelBonusSwitch.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMModel.bonusSwitch.get())
                    androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(mMModelBonusSwitchGet);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.cName
                        mMModelCName = mMModel.getCName();
                    }
                    // Slot 1 follows cName. A later set on it raises flag 0x2 through
                    // onChangeMModelCName.
                    updateRegistration(1, mMModelCName);


                    if (mMModelCName != null) {
                        // read mMModel.cName.get()
                        mMModelCNameGet = mMModelCName.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.realAmount
                        mMModelRealAmount = mMModel.getRealAmount();
                    }
                    // Slot 2 follows realAmount, the same field that
                    // mboundView8androidTextAttrChanged writes into.
                    updateRegistration(2, mMModelRealAmount);


                    if (mMModelRealAmount != null) {
                        // read mMModel.realAmount.get()
                        mMModelRealAmountGet = mMModelRealAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.transferTime
                        mMModelTransferTime = mMModel.getTransferTime();
                    }
                    updateRegistration(3, mMModelTransferTime);


                    if (mMModelTransferTime != null) {
                        // read mMModel.transferTime.get()
                        mMModelTransferTimeGet = mMModelTransferTime.get();
                    }
            }
            // For example, tradeAmount.set("100") raises 0x10, so only this block runs and only
            // edtAmount gets the new text.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.tradeAmount
                        mMModelTradeAmount = mMModel.getTradeAmount();
                    }
                    updateRegistration(4, mMModelTradeAmount);


                    if (mMModelTradeAmount != null) {
                        // read mMModel.tradeAmount.get()
                        mMModelTradeAmountGet = mMModelTradeAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.belveRenAccount
                        mMModelBelveRenAccount = mMModel.getBelveRenAccount();
                    }
                    updateRegistration(5, mMModelBelveRenAccount);


                    if (mMModelBelveRenAccount != null) {
                        // read mMModel.belveRenAccount.get()
                        mMModelBelveRenAccountGet = mMModelBelveRenAccount.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.merchantName
                        mMModelMerchantName = mMModel.getMerchantName();
                    }
                    updateRegistration(6, mMModelMerchantName);


                    if (mMModelMerchantName != null) {
                        // read mMModel.merchantName.get()
                        mMModelMerchantNameGet = mMModelMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.discountAmt
                        mMModelDiscountAmt = mMModel.getDiscountAmt();
                    }
                    // Slot 7 follows discountAmt, the field that DiscountAmtandroidTextAttrChanged
                    // writes into.
                    updateRegistration(7, mMModelDiscountAmt);


                    if (mMModelDiscountAmt != null) {
                        // read mMModel.discountAmt.get()
                        mMModelDiscountAmtGet = mMModelDiscountAmt.get();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100 (merchantBelveRen).
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (mMModel != null) {
                        // read mMModel.merchantBelveRen
                        mMModelMerchantBelveRen = mMModel.getMerchantBelveRen();
                    }
                    updateRegistration(8, mMModelMerchantBelveRen);


                    if (mMModelMerchantBelveRen != null) {
                        // read mMModel.merchantBelveRen.get()
                        mMModelMerchantBelveRenGet = mMModelMerchantBelveRen.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {

            // A null value from a missing model or field is passed to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DiscountAmt, mMModelDiscountAmtGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Attached only on the first pass (0x800). Both inverse listeners look up mMModel when
            // they fire, so a model swap needs no re-attach.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.DiscountAmt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, DiscountAmtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Model-to-view only: no checked-change listener is attached, so toggling the switch
            // does not write bonusSwitch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bonusSwitch, androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // edtAmount gets tradeAmount one way. Its watcher carries no inverse listener, so
            // typing reaches the presenter's afterAmount and not tradeAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, mMModelTradeAmountGet);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // Replaced on every presenter change, and cleared when the presenter is null because
            // setValue then returned null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMModelMerchantNameGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMModelMerchantBelveRenGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mMModelCNameGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mMModelBelveRenAccountGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mMModelTransferTimeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Pairs with the inverse watcher attached to mboundView8 on the first pass, which
            // makes realAmount two-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mMModelRealAmountGet);
        }
    }
    // Forwards afterTextChanged of the amount field to the presenter
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        /**
         * Stays bound to the presenter passed in the latest setValue call, and is replaced
         * whenever the presenter changes.
         */
        private tw.com.belveren.payment.presenter.OnlinePaymentPresenter value;
        /**
         * Returns null for a null presenter, so the adapter then gets no listener. The value is
         * still stored even in that case.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.payment.presenter.OnlinePaymentPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Non-null whenever this object reached the adapter, since setValue hands this object
            // out only for a non-null presenter.
            this.value.afterAmount(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mMModel.bonusSwitch
        flag 1 (0x2L): mMModel.cName
        flag 2 (0x4L): mMModel.realAmount
        flag 3 (0x8L): mMModel.transferTime
        flag 4 (0x10L): mMModel.tradeAmount
        flag 5 (0x20L): mMModel.belveRenAccount
        flag 6 (0x40L): mMModel.merchantName
        flag 7 (0x80L): mMModel.discountAmt
        flag 8 (0x100L): mMModel.merchantBelveRen
        flag 9 (0x200L): mMPresenter
        flag 10 (0x400L): mMModel
        flag 11 (0x800L): null
    flag mapping end*/
}
