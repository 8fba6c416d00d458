/*
 * Keeps ten text views of the payment-result layout in step with ten observable string fields of
 * PaymentResultModel, and writes edits of the first text view back into the model's payStatus.
 * setMModel and each observable's change callback OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the fields whose
 * bits are set, re-registers each one in its slot, and updates only the matching views. The
 * constructor must end with invalidateAll, whose 0x1000 bit makes the first pass read every field
 * and attach the inverse text listener. realAmount is registered twice, in slots 3 and 4, and
 * feeds two separate views.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.payment.model.PaymentResultModel;
import tw.com.belveren.core.payment.presenter.PaymentResultPresenter;

/**
 * Data binding builds this class from the inflated root; every piece of mutable binding state
 * lives in mDirtyFlags, which is guarded by synchronized(this).
 */
public class BelverenSdkActivityPaymentResultBindingImpl extends BelverenSdkActivityPaymentResultBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 11 to 26 come
        // from this table, while slots 0 to 10 belong to the tagged text views and the root. For
        // example, R.id.img_status maps to 12, and the constructor casts bindings[12] to ImageView
        // and passes it as imgStatus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.img_status, 12);
        sViewsWithIds.put(R.id.ll_success, 13);
        sViewsWithIds.put(R.id.FeedBackBonusLine, 14);
        sViewsWithIds.put(R.id.FeedBackBonusUI, 15);
        sViewsWithIds.put(R.id.DiscountAmtUI, 16);
        sViewsWithIds.put(R.id.DiscountAmtLine, 17);
        sViewsWithIds.put(R.id.reverseFailUI, 18);
        sViewsWithIds.put(R.id.EscrowUI, 19);
        sViewsWithIds.put(R.id.viewHintBonus1, 20);
        sViewsWithIds.put(R.id.ly_ok, 21);
        sViewsWithIds.put(R.id.tv_ok, 22);
        sViewsWithIds.put(R.id.img_next, 23);
        sViewsWithIds.put(R.id.ad_layout, 24);
        sViewsWithIds.put(R.id.ad_viewpage, 25);
        sViewsWithIds.put(R.id.ad_dots_indicator, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows model.payStatus and is the only view whose edits flow back into the model, through
     * mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows model.failMsg; its bit is 0x2.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the realAmount value read under slot 4 (bit 0x10), while mboundView9 shows the same
     * field read under slot 3.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView1's text changes, once executeBindings has attached this listener
        // through setTextWatcher. It reads the current text and stores it in model.payStatus.
        @Override
        public void onChange() {
            // Inverse of mModel.payStatus.get()
            //         is mModel.payStatus.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mModel
            PaymentResultModel mModel = mMModel;
            // mModel.payStatus != null
            boolean mModelPayStatusJavaLangObjectNull = false;
            // mModel.payStatus
            androidx.databinding.ObservableField<java.lang.String> mModelPayStatus = null;
            // mModel != null
            boolean mModelJavaLangObjectNull = false;
            // mModel.payStatus.set((String) callbackArg_0)
            mModelJavaLangObjectNull = (mModel) != (null);
            // A null model or a null payStatus field drops the edit without error, because there
            // is nowhere to store it.
            if (mModelJavaLangObjectNull) {


                mModelPayStatus = mModel.getPayStatus();
                mModelPayStatusJavaLangObjectNull = (mModelPayStatus) != (null);
                if (mModelPayStatusJavaLangObjectNull) {




                    // If set fires the field's callback, onChangeMModelPayStatus ORs in 0x1 and
                    // the next pass writes the text back to mboundView1.
                    // TextViewBindingAdapter.setText skips a write when the contents already
                    // match, so this does not loop.
                    mModelPayStatus.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root into an array of 27 views: index 0 is the root, indexes 1 to 10 are
     * found by their binding tags, and 11 to 26 are found through sViewsWithIds.
     */
    public BelverenSdkActivityPaymentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 10 must match the slots 0 to 9 used in onFieldChange and
        // updateRegistration; the array indexes here must match sViewsWithIds, or the casts fail
        // or the wrong view lands in a field.
        super(bindingComponent, root, 10
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Each setTag(null) clears the layout tag that mapBindings used to find that view, so the
        // tag no longer shows on the view once binding is in place.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view, so later lookups on that root return this instance.
        setRootTag(root);
        // Sets bit 0x1000 so the first executeBindings reads all ten fields and attaches the text
        // listener to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; every mask
                // tested in executeBindings includes 0x1000, so every branch still runs on the
                // next pass.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a field change that has not yet been executed,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.mPresenter or BR.mModel, so the caller can see
        // the variable is not part of this layout.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((PaymentResultPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((PaymentResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable PaymentResultPresenter mPresenter) {
        this.mMPresenter = mPresenter;
    }

    public void setMModel(@Nullable PaymentResultModel mModel) {
        // The reference is stored before the bit is set, so a rebind on another thread that sees
        // 0x800 also reads the new model.
        this.mMModel = mModel;
        synchronized(this) {
            // Bit 0x800 is in the mask of all ten read blocks. For example, 0x800 & 0x1801 is
            // nonzero, so swapping the model re-reads every field and moves every slot
            // registration onto the new model's observables.
            mDirtyFlags |= 0x800L;
        }
        // Tells anything observing this binding as an Observable that the mModel property changed.
        notifyPropertyChanged(BR.mModel);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // to request a rebind, and false leaves the change ignored. Slots 3 and 4 hold the same
        // realAmount observable, so one change to it reaches both cases.
        switch (localFieldId) {
            case 0 :
                return onChangeMModelPayStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMModelFailMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMModelDiscountAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMModelRealAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMModelRealAmount1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMModelTransferTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMModelFeedBackBonus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMModelMerchantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMModelTradeAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeMModelPayTypeInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMModelPayStatus(androidx.databinding.ObservableField<java.lang.String> MModelPayStatus, int fieldId) {
        // ObservableField.set notifies with BR._all, which is the only id that marks this slot
        // dirty; a notification for any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelFailMsg(androidx.databinding.ObservableField<java.lang.String> MModelFailMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelDiscountAmt(androidx.databinding.ObservableField<java.lang.String> MModelDiscountAmt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRealAmount(androidx.databinding.ObservableField<java.lang.String> MModelRealAmount, int fieldId) {
        // Slot 3 bit 0x8 drives mboundView9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelRealAmount1(androidx.databinding.ObservableField<java.lang.String> MModelRealAmount1, int fieldId) {
        // Slot 4 bit 0x10 drives mboundView2; because realAmount is registered in both slots, one
        // set on it marks 0x8 and 0x10 together and both views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTransferTime(androidx.databinding.ObservableField<java.lang.String> MModelTransferTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelFeedBackBonus(androidx.databinding.ObservableField<java.lang.String> MModelFeedBackBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelMerchantName(androidx.databinding.ObservableField<java.lang.String> MModelMerchantName, int fieldId) {
        // Bit 0x80 drives mboundView4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelTradeAmount(androidx.databinding.ObservableField<java.lang.String> MModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMModelPayTypeInfo(androidx.databinding.ObservableField<java.lang.String> MModelPayTypeInfo, int fieldId) {
        // Bit 0x200 drives mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a field change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mModelPayStatusGet = null;
        java.lang.String mModelFailMsgGet = null;
        java.lang.String mModelDiscountAmtGet = null;
        java.lang.String mModelRealAmountGet = null;
        java.lang.String mModelRealAmountGetBelverenString = null;
        java.lang.String mModelTransferTimeGet = null;
        java.lang.String mModelFeedBackBonusGet = null;
        java.lang.String mModelMerchantNameGet = null;
        java.lang.String mModelTradeAmountGet = null;
        java.lang.String mModelPayTypeInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> mModelPayStatus = null;
        // Read once into a local, so the whole pass uses one model even if setMModel runs on
        // another thread.
        tw.com.belveren.core.payment.model.PaymentResultModel mModel = mMModel;
        androidx.databinding.ObservableField<java.lang.String> mModelMerchantName = null;
        androidx.databinding.ObservableField<java.lang.String> mModelDiscountAmt = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTransferTime = null;
        androidx.databinding.ObservableField<java.lang.String> mModelRealAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelTradeAmount = null;
        androidx.databinding.ObservableField<java.lang.String> mModelFeedBackBonus = null;
        androidx.databinding.ObservableField<java.lang.String> mModelPayTypeInfo = null;
        androidx.databinding.ObservableField<java.lang.String> mModelFailMsg = null;

        // 0x1bff covers the field bits 0x1 to 0x200, the model bit 0x800 and the invalidate bit
        // 0x1000. Bit 0x400 is never set, so it is not tested.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Each read block has the same shape: it is entered on its own field bit, on 0x800 or
            // on 0x1000, gets the observable from the model, re-registers it in its slot, then
            // reads its value.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read mModel != null ? mModel.payStatus : null
                    mModelPayStatus = null;
                    if (mModel != null) {
                        // read mModel.payStatus
                        mModelPayStatus = mModel.getPayStatus();
                    }
                    // Registering null, as happens when the model is null, drops the listener on
                    // the previous observable, so a model that was replaced no longer triggers
                    // rebinds.
                    updateRegistration(0, mModelPayStatus);
                    // read mModel.payStatus != null
                    boolean mModelPayStatusJavaLangObjectNull = (mModelPayStatus) != (null);
                    // A missing field leaves the string null, and setText then clears mboundView1
                    // instead of throwing.
                    if (mModelPayStatusJavaLangObjectNull) {

                            // read mModel.payStatus.get()
                            mModelPayStatusGet = mModelPayStatus.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read mModel != null ? mModel.failMsg : null
                    mModelFailMsg = null;
                    if (mModel != null) {
                        // read mModel.failMsg
                        mModelFailMsg = mModel.getFailMsg();
                    }
                    updateRegistration(1, mModelFailMsg);
                    // read mModel.failMsg != null
                    boolean mModelFailMsgJavaLangObjectNull = (mModelFailMsg) != (null);
                    if (mModelFailMsgJavaLangObjectNull) {

                            // read mModel.failMsg.get()
                            mModelFailMsgGet = mModelFailMsg.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read mModel != null ? mModel.discountAmt : null
                    mModelDiscountAmt = null;
                    if (mModel != null) {
                        // read mModel.discountAmt
                        mModelDiscountAmt = mModel.getDiscountAmt();
                    }
                    updateRegistration(2, mModelDiscountAmt);
                    // read mModel.discountAmt != null
                    boolean mModelDiscountAmtJavaLangObjectNull = (mModelDiscountAmt) != (null);
                    if (mModelDiscountAmtJavaLangObjectNull) {

                            // read mModel.discountAmt.get()
                            mModelDiscountAmtGet = mModelDiscountAmt.get();
                    }
            }
            // Slot 3's read of realAmount; its value goes to mboundView9 at the end of the method.
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read mModel != null ? mModel.realAmount : null
                    mModelRealAmount = null;
                    if (mModel != null) {
                        // read mModel.realAmount
                        mModelRealAmount = mModel.getRealAmount();
                    }
                    updateRegistration(3, mModelRealAmount);
                    // read mModel.realAmount != null
                    boolean mModelRealAmountJavaLangObjectNull = (mModelRealAmount) != (null);
                    if (mModelRealAmountJavaLangObjectNull) {

                            // read mModel.realAmount.get()
                            mModelRealAmountGet = mModelRealAmount.get();
                    }
            }
            // The same observable read again for slot 4 into a separate string for mboundView2.
            // The shared local is overwritten, which is harmless because both reads come from the
            // same model.
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read mModel != null ? mModel.realAmount : null
                    mModelRealAmount = null;
                    if (mModel != null) {
                        // read mModel.realAmount
                        mModelRealAmount = mModel.getRealAmount();
                    }
                    updateRegistration(4, mModelRealAmount);
                    // read mModel.realAmount != null
                    boolean mModelRealAmountJavaLangObjectNull = (mModelRealAmount) != (null);
                    if (mModelRealAmountJavaLangObjectNull) {

                            // read mModel.realAmount.get()
                            mModelRealAmountGetBelverenString = mModelRealAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    // read mModel != null ? mModel.transferTime : null
                    mModelTransferTime = null;
                    if (mModel != null) {
                        // read mModel.transferTime
                        mModelTransferTime = mModel.getTransferTime();
                    }
                    updateRegistration(5, mModelTransferTime);
                    // read mModel.transferTime != null
                    boolean mModelTransferTimeJavaLangObjectNull = (mModelTransferTime) != (null);
                    if (mModelTransferTimeJavaLangObjectNull) {

                            // read mModel.transferTime.get()
                            mModelTransferTimeGet = mModelTransferTime.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read mModel != null ? mModel.feedBackBonus : null
                    mModelFeedBackBonus = null;
                    if (mModel != null) {
                        // read mModel.feedBackBonus
                        mModelFeedBackBonus = mModel.getFeedBackBonus();
                    }
                    updateRegistration(6, mModelFeedBackBonus);
                    // read mModel.feedBackBonus != null
                    boolean mModelFeedBackBonusJavaLangObjectNull = (mModelFeedBackBonus) != (null);
                    if (mModelFeedBackBonusJavaLangObjectNull) {

                            // read mModel.feedBackBonus.get()
                            mModelFeedBackBonusGet = mModelFeedBackBonus.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read mModel != null ? mModel.merchantName : null
                    mModelMerchantName = null;
                    if (mModel != null) {
                        // read mModel.merchantName
                        mModelMerchantName = mModel.getMerchantName();
                    }
                    updateRegistration(7, mModelMerchantName);
                    // read mModel.merchantName != null
                    boolean mModelMerchantNameJavaLangObjectNull = (mModelMerchantName) != (null);
                    if (mModelMerchantNameJavaLangObjectNull) {

                            // read mModel.merchantName.get()
                            mModelMerchantNameGet = mModelMerchantName.get();
                    }
            }
            // Bit 0x100 covers tradeAmount, whose text goes to mboundView6.
            if ((dirtyFlags & 0x1900L) != 0) {

                    // read mModel != null ? mModel.tradeAmount : null
                    mModelTradeAmount = null;
                    if (mModel != null) {
                        // read mModel.tradeAmount
                        mModelTradeAmount = mModel.getTradeAmount();
                    }
                    updateRegistration(8, mModelTradeAmount);
                    // read mModel.tradeAmount != null
                    boolean mModelTradeAmountJavaLangObjectNull = (mModelTradeAmount) != (null);
                    if (mModelTradeAmountJavaLangObjectNull) {

                            // read mModel.tradeAmount.get()
                            mModelTradeAmountGet = mModelTradeAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read mModel != null ? mModel.payTypeInfo : null
                    mModelPayTypeInfo = null;
                    if (mModel != null) {
                        // read mModel.payTypeInfo
                        mModelPayTypeInfo = mModel.getPayTypeInfo();
                    }
                    updateRegistration(9, mModelPayTypeInfo);
                    // read mModel.payTypeInfo != null
                    boolean mModelPayTypeInfoJavaLangObjectNull = (mModelPayTypeInfo) != (null);
                    if (mModelPayTypeInfoJavaLangObjectNull) {

                            // read mModel.payTypeInfo.get()
                            mModelPayTypeInfoGet = mModelPayTypeInfo.get();
                    }
            }
        }
        // Views are written only after every read, and each write uses the same mask as its read,
        // so a view is touched only when its source value was re-read in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, which avoids redundant text updates and the watcher round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mModelPayStatusGet);
        }
        // Runs only on 0x1000, the first pass or a later invalidateAll; a model swap alone keeps
        // the listener already attached.
        if ((dirtyFlags & 0x1000L) != 0) {
            // The three plain text callbacks are null, so only the inverse listener is notified of
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // failMsg text goes to mboundView10 under bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mModelFailMsgGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // Uses the slot 4 read, bit 0x10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mModelRealAmountGetBelverenString);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mModelTransferTimeGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mModelPayTypeInfoGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mModelTradeAmountGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // feedBackBonus text goes to mboundView7 under bit 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mModelFeedBackBonusGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // discountAmt text goes to mboundView8 under bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mModelDiscountAmtGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // Uses the slot 3 read, bit 0x8, so this view and mboundView2 show the same realAmount
            // value after any change to it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mModelRealAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel.payStatus
        flag 1 (0x2L): mModel.failMsg
        flag 2 (0x4L): mModel.discountAmt
        flag 3 (0x8L): mModel.realAmount
        flag 4 (0x10L): mModel.realAmount
        flag 5 (0x20L): mModel.transferTime
        flag 6 (0x40L): mModel.feedBackBonus
        flag 7 (0x80L): mModel.merchantName
        flag 8 (0x100L): mModel.tradeAmount
        flag 9 (0x200L): mModel.payTypeInfo
        flag 11 (0x800L): mModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
