/*
 * Binds the payment scan screen's layout to a PaymentScanQRcodeModel and a
 * PaymentScanQRcodePresenter using AndroidX data binding. The constructor maps the inflated view
 * tree into 34 slots, keeps the views it writes to, and calls invalidateAll, which marks
 * everything dirty and asks for a rebind. Setters and observable-field callbacks OR bits into the
 * shared mDirtyFlags under a lock. executeBindings takes and clears those bits, rereads only the
 * model fields they name, pushes the values into views and then runs the four included item
 * bindings. Two inverse listeners copy user edits of the discount and real-amount text back into
 * the model, and a text watcher forwards amount edits to the presenter.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;

/**
 * Inherits the id-bearing view fields and the mMPresenter and mMModel variables from its base
 * class, and adds private fields for the views that only this class updates.
 */
public class BelverenSdkActivityPaymentScanQrcodeBindingImpl extends BelverenSdkActivityPaymentScanQrcodeBinding  {

    /**
     * Slot 1 holds four layout_twqr_fisc_item includes whose bindings land in slots 12 to 15, so
     * mapBindings builds them as nested bindings rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 33 for views that have an id but no binding expression, so
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 34 is the same slot count passed to mapBindings: slots 0 to 11 are bound views, 12 to 15
        // the includes and 16 to 33 id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(1, 
            new String[] {"layout_twqr_fisc_item", "layout_twqr_fisc_item", "layout_twqr_fisc_item", "layout_twqr_fisc_item"},
            new int[] {12, 13, 14, 15},
            new int[] {tw.com.belveren.core.R.layout.layout_twqr_fisc_item, tw.com.belveren.core.R.layout.layout_twqr_fisc_item,
                tw.com.belveren.core.R.layout.layout_twqr_fisc_item, tw.com.belveren.core.R.layout.layout_twqr_fisc_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tw.com.belveren.core.R.id.toolbarLayout, 16);
        sViewsWithIds.put(tw.com.belveren.core.R.id.SwitchMsg, 17);
        sViewsWithIds.put(tw.com.belveren.core.R.id.img, 18);
        sViewsWithIds.put(tw.com.belveren.core.R.id.select_paymentmethod, 19);
        sViewsWithIds.put(tw.com.belveren.core.R.id.imgCode, 20);
        sViewsWithIds.put(tw.com.belveren.core.R.id.txtPaymentCodeName, 21);
        sViewsWithIds.put(tw.com.belveren.core.R.id.txtPaymentCode, 22);
        sViewsWithIds.put(tw.com.belveren.core.R.id.switchUI, 23);
        sViewsWithIds.put(tw.com.belveren.core.R.id.tv_bonus_icon, 24);
        sViewsWithIds.put(tw.com.belveren.core.R.id.tv_bonus_points, 25);
        sViewsWithIds.put(tw.com.belveren.core.R.id.tv_bonus_amount, 26);
        sViewsWithIds.put(tw.com.belveren.core.R.id.tv_soon_points_detail, 27);
        sViewsWithIds.put(tw.com.belveren.core.R.id.ly_bonus_switch, 28);
        sViewsWithIds.put(tw.com.belveren.core.R.id.switchLineUI, 29);
        sViewsWithIds.put(tw.com.belveren.core.R.id.edtFoucs, 30);
        sViewsWithIds.put(tw.com.belveren.core.R.id.EscrowUI, 31);
        sViewsWithIds.put(tw.com.belveren.core.R.id.llDiscount, 32);
        sViewsWithIds.put(tw.com.belveren.core.R.id.btn_ok, 33);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Slot 1, the container of the four included item layouts; in this class it is only used to
     * clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    /**
     * Slot 10; its text is set from mModel.realAmount, and realAmountTextAttrChanged writes user
     * edits back to that field.
     */
    @NonNull
    private final android.widget.TextView realAmountText;
    @NonNull
    private final android.widget.TextView merchantNameText;
    @NonNull
    private final android.widget.TextView merchantBelveRenText;
    @NonNull
    private final android.widget.TextView cNameText;
    @NonNull
    private final android.widget.TextView belveRenAccountText;
    @NonNull
    private final android.widget.TextView transferTimeText;
    /**
     * Slot 9; its visibility follows mModel.isTWQR, VISIBLE when true and GONE when false or null.
     */
    @NonNull
    private final android.widget.LinearLayout twqrLayout;
    // cached listener for mPresenter::afterAmount
    private AfterTextChangedImpl mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener discountAmtTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the DiscountAmt view's text changes: it reads the current text as a String and
        // stores it into mModel.discountAmt, the reverse of the setText done in executeBindings.
        @Override
        public void onChange() {
            // Inverse of mModel.discountAmt.get()
            //         is mModel.discountAmt.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(DiscountAmt);
            // localize variables for thread safety
            // mModel.discountAmt
            androidx.databinding.ObservableField<java.lang.String> mModelDiscountAmt = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.discountAmt != null
            boolean mModelDiscountAmtJavaLangObjectNull = false;
            // mModel
            tw.com.belveren.core.payment.model.PaymentScanQRcodeModel mModel = mMModel;



            // A null model or a null discountAmt field drops the edit: nothing is stored and no
            // error is raised.
            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelDiscountAmt = mModel.getDiscountAmt();

                mModelDiscountAmtJavaLangObjectNull = (mModelDiscountAmt) != (null);
                if (mModelDiscountAmtJavaLangObjectNull) {




                    // When the field reports this change, onFieldChange case 10 sets bit 0x400 and
                    // the next executeBindings pushes the stored string back into DiscountAmt.
                    mModelDiscountAmt.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same reverse path as discountAmtTextAttrChanged, but from realAmountText into
     * mModel.realAmount, whose change comes back through onFieldChange case 3 as bit 0x8.
     */
    private androidx.databinding.InverseBindingListener realAmountTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mModel.realAmount.get()
            //         is mModel.realAmount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(realAmountText);
            // localize variables for thread safety
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.realAmount != null
            boolean mModelRealAmountJavaLangObjectNull = false;
            // mModel.realAmount
            androidx.databinding.ObservableField<java.lang.String> mModelRealAmount = null;
            // mModel
            tw.com.belveren.core.payment.model.PaymentScanQRcodeModel mModel = mMModel;



            // As with the discount listener, a null model or null realAmount field means the
            // edited text is not stored anywhere.
            mModelJavaLangObjectNull = (mModel) != (null);
            if (mModelJavaLangObjectNull) {


                mModelRealAmount = mModel.getRealAmount();

                mModelRealAmountJavaLangObjectNull = (mModelRealAmount) != (null);
                if (mModelRealAmountJavaLangObjectNull) {




                    mModelRealAmount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-work bitmask; the bit meanings are listed in the flag mapping at the end of the
     * class. It starts as all ones, the constructor's invalidateAll replaces it with 0x10000
     * before any binding runs, and every later write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills a 34-element array using sIncludes and sViewsWithIds;
     * the private constructor then reads its views from that array.
     */
    public BelverenSdkActivityPaymentScanQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentScanQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the count of local observable ids, 0 to 13, shared by updateRegistration and
        // onFieldChange; each cast hands one slot to the base class in the order its constructor
        // takes them.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (tw.com.belveren.core.other.KeyBackEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) bindings[12]
            , (tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) bindings[13]
            , (tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) bindings[14]
            , (tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // mapBindings has already used these tags to find the bound views, so they are cleared
        // here.
        this.DiscountAmt.setTag(null);
        this.bonusSwitch.setTag(null);
        this.edtAmount.setTag(null);
        // Marks each included binding as contained by this one, so it is run from this binding's
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layItem1);
        setContainedBinding(this.layItem2);
        setContainedBinding(this.layItem3);
        setContainedBinding(this.layItem4);
        // The views below are held in this class's private fields; their tags are cleared for the
        // same reason as above.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.realAmountText = (android.widget.TextView) bindings[10];
        this.realAmountText.setTag(null);
        this.merchantNameText = (android.widget.TextView) bindings[2];
        this.merchantNameText.setTag(null);
        this.merchantBelveRenText = (android.widget.TextView) bindings[3];
        this.merchantBelveRenText.setTag(null);
        this.cNameText = (android.widget.TextView) bindings[6];
        this.cNameText.setTag(null);
        this.belveRenAccountText = (android.widget.TextView) bindings[7];
        this.belveRenAccountText.setTag(null);
        this.transferTimeText = (android.widget.TextView) bindings[8];
        this.transferTimeText.setTag(null);
        this.twqrLayout = (android.widget.LinearLayout) bindings[9];
        this.twqrLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets bit 16 so the first executeBindings refreshes every view and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Assigns 0x10000 instead of ORing it in, because bit 16 appears in every mask tested in
     * executeBindings and so already covers every pending bit; the same call is passed to the four
     * includes before a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        layItem1.invalidateAll();
        layItem2.invalidateAll();
        layItem3.invalidateAll();
        layItem4.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding's bits or any of the four includes' pending work is non-zero; own
     * flags are checked under the lock, the includes after it, and the first hit returns.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layItem1.hasPendingBindings()) {
            return true;
        }
        if (layItem2.hasPendingBindings()) {
            return true;
        }
        if (layItem3.hasPendingBindings()) {
            return true;
        }
        if (layItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false for ids this layout does not use, so the caller can
     * tell the value was ignored; a value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.payment.model.PaymentScanQRcodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 14 (0x4000) and asks for a rebind, after which
     * executeBindings rebuilds the edtAmount watcher through the 0x14000 test. A null presenter
     * leaves edtAmount without an afterTextChanged callback.
     */
    @Override
    public void setMPresenter(@Nullable tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter mPresenter) {
        this.mMPresenter = mPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Lets observers of this binding's own properties learn that mPresenter changed.
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    /**
     * Sets bit 15 (0x8000); every per-field mask in executeBindings contains this bit, so
     * replacing the model rereads all its fields and moves each observable registration to the new
     * model's fields.
     */
    @Override
    public void setMModel(@Nullable tw.com.belveren.core.payment.model.PaymentScanQRcodeModel mModel) {
        this.mMModel = mModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    /**
     * Hands the same owner to each included binding so all of them observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layItem1.setLifecycleOwner(lifecycleOwner);
        layItem2.setLifecycleOwner(lifecycleOwner);
        layItem3.setLifecycleOwner(lifecycleOwner);
        layItem4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from the observable registered under localFieldId to the handler that sets
     * its dirty bit; true tells the base class a rebind is needed, false that the change is
     * ignored. Ids 1, 4, 8 and 12 are the included bindings, the others are model fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMModelBonusSwitch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayItem2((tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) object, fieldId);
            case 2 :
                return onChangeMModelCName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelRealAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLayItem3((tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) object, fieldId);
            case 5 :
                return onChangeMModelTransferTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelTradeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelBelveRenAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeLayItem4((tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) object, fieldId);
            case 9 :
                return onChangeMModelMerchantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeMModelDiscountAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeMModelIsTWQR((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeLayItem1((tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding) object, fieldId);
            case 13 :
                return onChangeMModelMerchantBelveRen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts here; it sets bit 0 (0x1), which drives the bonusSwitch
     * checked state, while any other fieldId returns false and schedules nothing.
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
    /**
     * Bit 1 (0x2) for layItem2; it is outside the 0x1aeed mask, so it rereads no model field, and
     * the includes are run on every pass anyway.
     */
    private boolean onChangeLayItem2(tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding LayItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) makes the next pass reread mModel.cName and reset cNameText.
     */
    private boolean onChangeMModelCName(androidx.databinding.ObservableField<java.lang.String> MModelCName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) rereads mModel.realAmount into realAmountText; edits written back by
     * realAmountTextAttrChanged also arrive here.
     */
    private boolean onChangeMModelRealAmount(androidx.databinding.ObservableField<java.lang.String> MModelRealAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) for layItem3, handled like layItem2.
     */
    private boolean onChangeLayItem3(tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding LayItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) refreshes transferTimeText from mModel.transferTime.
     */
    private boolean onChangeMModelTransferTime(androidx.databinding.ObservableField<java.lang.String> MModelTransferTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) refreshes edtAmount from mModel.tradeAmount.
     */
    private boolean onChangeMModelTradeAmount(androidx.databinding.ObservableField<java.lang.String> MModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) refreshes belveRenAccountText from mModel.belveRenAccount.
     */
    private boolean onChangeMModelBelveRenAccount(androidx.databinding.ObservableField<java.lang.String> MModelBelveRenAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) for layItem4, handled like layItem2.
     */
    private boolean onChangeLayItem4(tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding LayItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) refreshes merchantNameText from mModel.merchantName.
     */
    private boolean onChangeMModelMerchantName(androidx.databinding.ObservableField<java.lang.String> MModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) refreshes DiscountAmt from mModel.discountAmt, including after the inverse
     * listener stores an edit.
     */
    private boolean onChangeMModelDiscountAmt(androidx.databinding.ObservableField<java.lang.String> MModelDiscountAmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) rereads mModel.isTWQR and recomputes twqrLayout's visibility.
     */
    private boolean onChangeMModelIsTWQR(androidx.databinding.ObservableField<java.lang.Boolean> MModelIsTWQR, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) for layItem1, handled like layItem2.
     */
    private boolean onChangeLayItem1(tw.com.belveren.core.databinding.LayoutTwqrFiscItemBinding LayItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) refreshes merchantBelveRenText from mModel.merchantBelveRen.
     */
    private boolean onChangeMModelMerchantBelveRen(androidx.databinding.ObservableField<java.lang.String> MModelMerchantBelveRen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits, reads only the model fields whose bits are set, then writes only the
     * views those bits affect. For example, a change to mModel.discountAmt leaves 0x400: it passes
     * the 0x1aeed test, matches only the 0x18400 read block and ends in one setText on
     * DiscountAmt. Included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits that a change sets during this pass
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelTransferTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelBelveRenAccount = null;
        java.lang.String mModelMerchantBelveRenGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelIsTWQR = null;
        java.lang.String mModelCNameGet = null;
        java.lang.Boolean mModelBonusSwitchGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelRealAmount = null;
        java.lang.String mModelMerchantNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> mModelBonusSwitch = null;
        androidx.databinding.ObservableField<java.lang.String> mModelDiscountAmt = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTransferTime = null;
        java.lang.Boolean mModelIsTWQRGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelMerchantName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTradeAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelCName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxMModelIsTWQRGet = false;
        java.lang.String mModelTradeAmountGet = null;
        // Reading mMPresenter and mMModel once into locals keeps the whole pass on one presenter
        // and one model, even if a setter runs meanwhile.
        tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter mPresenter = mMPresenter;
        java.lang.String mModelBelveRenAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelMerchantBelveRen = null;
        java.lang.String mModelDiscountAmtGet1 = null;
        tw.com.belveren.core.payment.model.PaymentScanQRcodeModel mModel = mMModel;
        java.lang.String mModelRealAmountGet1 = null;
        AfterTextChangedImpl mPresenterAfterAmountAndroidxDatabindingAdapterTextViewBindingAdapterAfterTextChanged = null;

        // Entered when the presenter changed or on a full refresh (bit 14 or bit 16).
        if ((dirtyFlags & 0x14000L) != 0) {

                if (mPresenter != null) {
                    // mPresenter.afterAmount(editable)
                    if (mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                        // One AfterTextChangedImpl is created on first need and reused; later
                        // passes only swap the presenter it calls.
                        mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                    }
                    // setValue returns the listener itself because the presenter is non-null here;
                    // with a null presenter this local stays null.
                    mPresenterAfterAmountAndroidxDatabindingAdapterTextViewBindingAdapterAfterTextChanged = mMPresenterAfterAmountAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(mPresenter);
                }
        }
        // 0x1aeed is the union of bits 0, 2, 3, 5, 6, 7, 9, 10, 11, 13, 15 and 16, every model
        // field plus model replacement and full refresh, so include or presenter bits alone skip
        // all model reads.
        if ((dirtyFlags & 0x1aeedL) != 0) {


            // Each read block tests 0x18000 (bits 15 and 16) plus the field's own bit; with a null
            // model the field is null, its registration is dropped and its value stays null.
            if ((dirtyFlags & 0x18001L) != 0) {
                    // read mModel.bonusSwitch
                    mModelBonusSwitch = (mModel != null) ? mModel.getBonusSwitch() : null;

                    // Registering under local id 0 makes later changes of this field reach
                    // onFieldChange case 0; a new model's field replaces the one registered
                    // before.
                    updateRegistration(0, mModelBonusSwitch);


                    if (mModelBonusSwitch != null) {
                        // read mModel.bonusSwitch.get()
                        mModelBonusSwitchGet = mModelBonusSwitch.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.bonusSwitch.get())
                    androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelBonusSwitchGet);
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    // read mModel.cName
                    mModelCName = (mModel != null) ? mModel.getCName() : null;

                    updateRegistration(2, mModelCName);


                    if (mModelCName != null) {
                        // read mModel.cName.get()
                        mModelCNameGet = mModelCName.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    // read mModel.realAmount
                    mModelRealAmount = (mModel != null) ? mModel.getRealAmount() : null;

                    updateRegistration(3, mModelRealAmount);


                    if (mModelRealAmount != null) {
                        // read mModel.realAmount.get()
                        mModelRealAmountGet1 = mModelRealAmount.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    // read mModel.transferTime
                    mModelTransferTime = (mModel != null) ? mModel.getTransferTime() : null;

                    updateRegistration(5, mModelTransferTime);


                    if (mModelTransferTime != null) {
                        // read mModel.transferTime.get()
                        mModelTransferTimeGet = mModelTransferTime.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    // read mModel.tradeAmount
                    mModelTradeAmount = (mModel != null) ? mModel.getTradeAmount() : null;

                    updateRegistration(6, mModelTradeAmount);


                    if (mModelTradeAmount != null) {
                        // read mModel.tradeAmount.get()
                        mModelTradeAmountGet = mModelTradeAmount.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    // read mModel.belveRenAccount
                    mModelBelveRenAccount = (mModel != null) ? mModel.getBelveRenAccount() : null;

                    updateRegistration(7, mModelBelveRenAccount);


                    if (mModelBelveRenAccount != null) {
                        // read mModel.belveRenAccount.get()
                        mModelBelveRenAccountGet = mModelBelveRenAccount.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    // read mModel.merchantName
                    mModelMerchantName = (mModel != null) ? mModel.getMerchantName() : null;

                    updateRegistration(9, mModelMerchantName);


                    if (mModelMerchantName != null) {
                        // read mModel.merchantName.get()
                        mModelMerchantNameGet = mModelMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    // read mModel.discountAmt
                    mModelDiscountAmt = (mModel != null) ? mModel.getDiscountAmt() : null;

                    updateRegistration(10, mModelDiscountAmt);


                    if (mModelDiscountAmt != null) {
                        // read mModel.discountAmt.get()
                        mModelDiscountAmtGet1 = mModelDiscountAmt.get();
                    }
            }
            // isTWQR is also unboxed, because it chooses between two visibility values.
            if ((dirtyFlags & 0x18800L) != 0) {

                    // read mModel.isTWQR
                    mModelIsTWQR = (mModel != null) ? mModel.isTWQR() : null;

                    updateRegistration(11, mModelIsTWQR);


                    if (mModelIsTWQR != null) {
                        // read mModel.isTWQR.get()
                        mModelIsTWQRGet = mModelIsTWQR.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mModel.isTWQR.get())
                    androidxDatabindingViewDataBindingSafeUnboxMModelIsTWQRGet = androidx.databinding.ViewDataBinding.safeUnbox(mModelIsTWQRGet);
            }
            // 0x1a000 is bits 13, 15 and 16.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    // read mModel.merchantBelveRen
                    mModelMerchantBelveRen = (mModel != null) ? mModel.getMerchantBelveRen() : null;

                    updateRegistration(13, mModelMerchantBelveRen);


                    if (mModelMerchantBelveRen != null) {
                        // read mModel.merchantBelveRen.get()
                        mModelMerchantBelveRenGet = mModelMerchantBelveRen.get();
                    }
            }
        }
        // Bits 17 and 18 record the visibility branch in the local copy only and are never written
        // back to mDirtyFlags.
        if ((dirtyFlags & 0x18800L) != 0) {

            if (androidxDatabindingViewDataBindingSafeUnboxMModelIsTWQRGet) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
        // Writes the discount text; the inverse listener attached below carries user edits the
        // other way.
        if ((dirtyFlags & 0x18400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.DiscountAmt, mModelDiscountAmtGet1);
        }
        // Text watchers are attached only on a full refresh (bit 16), that is after construction
        // and after each invalidateAll, not on field changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            // Only the inverse listener is passed, so DiscountAmt edits go to mModel.discountAmt
            // and no before, on or after callback is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.DiscountAmt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
, discountAmtTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realAmountText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
, realAmountTextAttrChanged);
        }
        // safeUnbox turns a null model, field or value into false, which leaves bonusSwitch
        // unchecked.
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bonusSwitch, androidxDatabindingViewDataBindingSafeUnboxMModelBonusSwitchGet);
        }
        // edtAmount is written one way only; its edits are not copied back into
        // mModel.tradeAmount.
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, mModelTradeAmountGet);
        }
        // Re-sets edtAmount's watcher with the presenter listener, or with none when the presenter
        // is null; the null inverse listener means no two-way path for this view.
        if ((dirtyFlags & 0x14000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mPresenterAfterAmountAndroidxDatabindingAdapterTextViewBindingAdapterAfterTextChanged
, (androidx.databinding.InverseBindingListener)null);
        }
        // Pairs with realAmountTextAttrChanged, which was attached on the full refresh.
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realAmountText, mModelRealAmountGet1);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameText, mModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantBelveRenText, mModelMerchantBelveRenGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cNameText, mModelCNameGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.belveRenAccountText, mModelBelveRenAccountGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferTimeText, mModelTransferTimeGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // A null model, null field or null value unboxes to false, so twqrLayout is GONE in
            // those cases.
            this.twqrLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMModelIsTWQRGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The four included bindings run after this binding's own views on every pass, whatever
        // bits were set.
        executeBindingsOn(layItem1);
        executeBindingsOn(layItem2);
        executeBindingsOn(layItem3);
        executeBindingsOn(layItem4);
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        /**
         * Presenter that the edtAmount watcher calls; replaced through setValue on each presenter
         * change.
         */
        private tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter value;

        /**
         * Returns null for a null presenter so no watcher callback is installed; otherwise returns
         * this same instance, now pointing at the new presenter.
         */
        public AfterTextChangedImpl setValue(tw.com.belveren.core.payment.presenter.PaymentScanQRcodePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Forwards the edited Editable to the presenter's afterAmount, so amount entry is handled
         * by the presenter rather than by a model field.
         */
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.afterAmount(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mModel.bonusSwitch
        flag 1 (0x2L): layItem2
        flag 2 (0x4L): mModel.cName
        flag 3 (0x8L): mModel.realAmount
        flag 4 (0x10L): layItem3
        flag 5 (0x20L): mModel.transferTime
        flag 6 (0x40L): mModel.tradeAmount
        flag 7 (0x80L): mModel.belveRenAccount
        flag 8 (0x100L): layItem4
        flag 9 (0x200L): mModel.merchantName
        flag 10 (0x400L): mModel.discountAmt
        flag 11 (0x800L): mModel.isTWQR
        flag 12 (0x1000L): layItem1
        flag 13 (0x2000L): mModel.merchantBelveRen
        flag 14 (0x4000L): mPresenter
        flag 15 (0x8000L): mModel
        flag 16 (0x10000L): null
        flag 17 (0x20000L): mModel.isTWQR.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): mModel.isTWQR.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
