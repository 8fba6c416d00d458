/*
 * Keeps the views of a refund transaction-detail screen in step with a
 * TransactionDetailRefundModel whose properties are observable fields. The constructor locates the
 * layout's views and then marks everything dirty. setModel, or a change reported by a registered
 * field, sets bits in the shared mDirtyFlags word under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the properties whose bit is
 * set, re-registers listeners on them, and pushes text, colour and visibility into the views. Bits
 * 0x1 to 0x4000 stand for the fifteen observable properties in slot order 0 to 14, bit 0x8000
 * marks a new model, and bit 0x10000 marks a full refresh.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Binds one TransactionDetailRefundModel to the refund detail layout. Views that receive values
 * are held either in the mboundView fields or in inherited fields such as tvPayAmountValue and
 * tvTransactionStatusValue. Views referenced only by id are handed to the superclass constructor.
 */
public class BelverenSdkFragmentTransactionDetailRefundBindingImpl extends BelverenSdkFragmentTransactionDetailRefundBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 17 to 32 are
     * filled this way and passed to the superclass. Slots 0 to 16 are the views located through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_list_item, 17);
        sViewsWithIds.put(R.id.isBonusRecycledLayout, 18);
        sViewsWithIds.put(R.id.layAboutBonusList, 19);
        sViewsWithIds.put(R.id.layAboutPhoneNum, 20);
        sViewsWithIds.put(R.id.tv_transaction_type_title, 21);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 22);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 23);
        sViewsWithIds.put(R.id.tv_trade_amount_title, 24);
        sViewsWithIds.put(R.id.tv_discount_bonus_title, 25);
        sViewsWithIds.put(R.id.tv_payment_type_title, 26);
        sViewsWithIds.put(R.id.tv_pay_amount_title, 27);
        sViewsWithIds.put(R.id.tv_merchant_name_title, 28);
        sViewsWithIds.put(R.id.tv_trade_no_title, 29);
        sViewsWithIds.put(R.id.rv_list, 30);
        sViewsWithIds.put(R.id.line_remark, 31);
        sViewsWithIds.put(R.id.img_remark, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each mboundViewN is the view from slot N of the bindings array. Slot 0 is the root
     * ScrollView; each of the others receives text or visibility in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the formatted bonus discount line, built from the bonus and bonusDiscountAmount
     * properties together.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Shows the payment type label and the payment type description on two lines.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Container shown only when the pay fee remark is non-empty; the remark text itself goes into
     * the inherited tvPayFeeRemark.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the refund description and is hidden with GONE when that description is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Hidden or shown together with mboundView9, depending on whether bonus is non-zero.
     */
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the root's view hierarchy into a 33-slot array, indices 0 to 32, which
     * matches the highest id slot 32 in sViewsWithIds. The array is then handed to the private
     * constructor.
     */
    public BelverenSdkFragmentTransactionDetailRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentTransactionDetailRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots the superclass reserves for updateRegistration,
        // matching local ids 0 to 14 in executeBindings. Each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            );
        // Each located view's tag is reset to null once the view is stored, since the tag was only
        // needed to find it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // These three inherited views also receive bound values, so their tags are cleared the
        // same way.
        this.tvPayAmountValue.setTag(null);
        this.tvPayFeeRemark.setTag(null);
        this.tvTransactionStatusValue.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view holds model data.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with the full-refresh bit 0x10000 rather than OR-ing it in. That
     * single bit is enough, because every block in executeBindings tests a mask that includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any field, model or full-refresh bit is still waiting for executeBindings
     * to clear it.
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
     * Accepts only the BR.model id; any other id returns false and changes nothing. A non-null
     * variable that is not a TransactionDetailRefundModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel Model) {
        // The field is assigned outside the lock. executeBindings reads it once into a local, so a
        // bind already running keeps using the model it started with.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8000 makes the next executeBindings re-read every property of the new model
            // and move each field listener from the old model's fields to the new ones.
            mDirtyFlags |= 0x8000L;
        }
        // Observers of this binding's model property are told it changed, and then a rebind is
        // scheduled to run executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable reports a change. Choosing the dirty bit and deciding
     * whether to rebind is handed to JniLib1708582744.cZ, with this binding, the slot id, the
     * observable, the changed property id and a fixed number. A true result tells the superclass
     * to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3074);
    }
    /**
     * Sets bit 0x1, for slot 0 (transactionDate), and returns true only for BR._all. BR._all is
     * the id an ObservableField reports when its whole value is replaced; any other property id is
     * ignored and returns false.
     */
    private boolean onChangeModelTransactionDate(androidx.databinding.ObservableField<java.lang.String> ModelTransactionDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the transactionStatus field, whose value later drives both the status label
     * and the status colour.
     */
    private boolean onChangeModelTransactionStatus(androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the payFeeRemark field, which controls the remark text and the visibility
     * of its container.
     */
    private boolean onChangeModelPayFeeRemark(androidx.databinding.ObservableField<android.text.Spanned> ModelPayFeeRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: the refundDesc field, which controls mboundView5's text and visibility.
     */
    private boolean onChangeModelRefundDesc(androidx.databinding.ObservableField<java.lang.String> ModelRefundDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the refund bonus feedback text with phone number, shown in mboundView2.
     */
    private boolean onChangeModelRefundBonusFeedbackContentWithPhoneNum(androidx.databinding.ObservableField<android.text.Spanned> ModelRefundBonusFeedbackContentWithPhoneNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: bonusDiscountAmount. It only affects the formatted discount text, not the
     * bonus row's visibility.
     */
    private boolean onChangeModelBonusDiscountAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: payAmount, shown in tvPayAmountValue.
     */
    private boolean onChangeModelPayAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelPayAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: bonus. It affects both the discount text and the visibility of mboundView8
     * and mboundView9.
     */
    private boolean onChangeModelBonus(androidx.databinding.ObservableField<java.lang.Long> ModelBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: tradeNo, shown in mboundView14.
     */
    private boolean onChangeModelTradeNo(androidx.databinding.ObservableField<java.lang.String> ModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: tradeAmount, shown in mboundView7.
     */
    private boolean onChangeModelTradeAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: paymentType. It shares the combined payment text with slot 11.
     */
    private boolean onChangeModelPaymentType(androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: paymentTypeDesc, the second line of mboundView11.
     */
    private boolean onChangeModelPaymentTypeDesc(androidx.databinding.ObservableField<java.lang.String> ModelPaymentTypeDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: merchantName, shown in mboundView13.
     */
    private boolean onChangeModelMerchantName(androidx.databinding.ObservableField<java.lang.String> ModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: the refund bonus notification content, shown in mboundView1.
     */
    private boolean onChangeModelRefundBonusFeedbackNotifContent(androidx.databinding.ObservableField<android.text.Spanned> ModelRefundBonusFeedbackNotifContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: transactionType, shown in mboundView3.
     */
    private boolean onChangeModelTransactionType(androidx.databinding.ObservableField<java.lang.String> ModelTransactionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads each dirty model property and derives text, colour and
     * visibility into locals. Then it writes those values into the views, so every view update
     * uses one snapshot of the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at null or 0 and is filled in only by a block whose mask
        // matches. A value is written to a view only under the same mask that computed it.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValue = null;
        java.lang.String ModelTransactionStatusJavaLangObjectNullGetResIdLabelString = null;
        androidx.databinding.ObservableField<android.text.Spanned> ModelPayFeeRemark = null;
        android.text.Spanned ModelPayFeeRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelRefundDesc = null;
        java.lang.String ModelRefundDescGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> ModelRefundBonusFeedbackContentWithPhoneNum = null;
        android.text.Spanned ModelRefundBonusFeedbackContentWithPhoneNumGet = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount = null;
        java.lang.String ModelBonusDiscountAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelMerchantName = null;
        java.lang.String ModelMerchantNameGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType = null;
        java.lang.Integer ModelPaymentTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelPaymentTypeDesc = null;
        java.lang.String ModelPaymentTypeDescGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGetPlusNModelPaymentTypeDescGet = null;
        int ModelPayFeeRemarkEmptyViewGONEViewVISIBLE = 0;
        int ModelRefundDescEmptyViewGONEViewVISIBLE = 0;
        int ModelBonusGetViewVISIBLEViewGONE = 0;
        // Reading mModel once keeps all blocks working on the same model, even if setModel runs
        // during this pass.
        tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundModel Model = mModel;
        androidx.databinding.ObservableField<java.lang.Long> ModelBonus = null;
        java.lang.Long ModelBonusGet = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelPayAmount = null;
        java.lang.String ModelPayAmountGet = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus = null;
        tw.com.belveren.core.api.constant.ApiTransactionStatus ModelTransactionStatusJavaLangObjectNull = null;
        int ModelTransactionStatusJavaLangObjectNullGetColorValue = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelTradeNo = null;
        java.lang.String ModelTradeNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTransactionType = null;
        java.lang.String ModelTransactionTypeGet = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount = null;
        java.lang.String ModelTradeAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTransactionDate = null;
        java.lang.String ModelTransactionDateGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> ModelRefundBonusFeedbackNotifContent = null;
        android.text.Spanned ModelRefundBonusFeedbackNotifContentGet = null;

        // 0x1ffff covers the fifteen field bits plus the model bit 0x8000 and the full-refresh bit
        // 0x10000; with none of them set, no property is read.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each block tests its own field bit together with 0x18000, so a new model or
            // invalidateAll re-reads every property. Example: if only transactionDate fired, the
            // flags are 0x1. Then 0x1 & 0x18001 is non-zero while every other mask gives 0, so
            // only mboundView6 is updated.
            if ((dirtyFlags & 0x18001L) != 0) {



                    if (Model != null) {
                        // read Model.transactionDate
                        ModelTransactionDate = Model.getTransactionDate();
                    }
                    // Attaches this binding's listener to the current transactionDate field in
                    // slot 0, replacing any listener on a previous model's field. A later change
                    // to that field comes back through onFieldChange.
                    updateRegistration(0, ModelTransactionDate);


                    // A missing model or field leaves the date text null.
                    if (ModelTransactionDate != null) {
                        // read Model.transactionDate.get()
                        ModelTransactionDateGet = ModelTransactionDate.get();
                    }
            }
            // The status text comes from the string resource id that the status object supplies.
            // Its colour is green when isSuccess() is true and black otherwise; both go to
            // tvTransactionStatusValue.
            if ((dirtyFlags & 0x18002L) != 0) {



                    if (Model != null) {
                        // read Model.transactionStatus
                        ModelTransactionStatus = Model.getTransactionStatus();
                    }
                    // Slot 1 must be re-registered here so status changes on the current model
                    // keep setting bit 0x2.
                    updateRegistration(1, ModelTransactionStatus);


                    if (ModelTransactionStatus != null) {
                        // read Model.transactionStatus.get()
                        ModelTransactionStatusJavaLangObjectNull = ModelTransactionStatus.get();
                    }


                    // read Model.transactionStatus.get().isSuccess()
                    boolean ModelTransactionStatusJavaLangObjectNullIsSuccess = false;
                    // read Model.transactionStatus.get().getResIdLabel()
                    int ModelTransactionStatusJavaLangObjectNullGetResIdLabel = 0;

                    // With no status value, isSuccess stays false, so the black colour is chosen.
                    if (ModelTransactionStatusJavaLangObjectNull != null) {
                        // read Model.transactionStatus.get().isSuccess()
                        ModelTransactionStatusJavaLangObjectNullIsSuccess = ModelTransactionStatusJavaLangObjectNull.isSuccess();
                        // read Model.transactionStatus.get().getResIdLabel()
                        ModelTransactionStatusJavaLangObjectNullGetResIdLabel = ModelTransactionStatusJavaLangObjectNull.getResIdLabel();
                    }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(ModelTransactionStatusJavaLangObjectNullIsSuccess) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                        // read ModelTransactionStatusJavaLangObjectNullIsSuccess ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
                        ModelTransactionStatusJavaLangObjectNullGetColorValue = getColorFromResource(tvTransactionStatusValue, ModelTransactionStatusJavaLangObjectNullIsSuccess ? R.color.belveren_sdk_green_36ad1b : R.color.belveren_sdk_black_000000);
                        // read getRoot().getContext().getString(Model.transactionStatus.get().getResIdLabel())
                        ModelTransactionStatusJavaLangObjectNullGetResIdLabelString = getRoot().getContext().getString(ModelTransactionStatusJavaLangObjectNullGetResIdLabel);
            }
            // TextUtils.isEmpty treats null and zero-length text alike. A remark of null or ""
            // therefore hides mboundView15 with GONE, so it takes no space, and any other text
            // makes it VISIBLE.
            if ((dirtyFlags & 0x18004L) != 0) {



                    if (Model != null) {
                        // read Model.payFeeRemark
                        ModelPayFeeRemark = Model.getPayFeeRemark();
                    }
                    // Slot 2 listens to the current payFeeRemark field, so a later set on it
                    // re-evaluates both the text and the container's visibility.
                    updateRegistration(2, ModelPayFeeRemark);


                    if (ModelPayFeeRemark != null) {
                        // read Model.payFeeRemark.get()
                        ModelPayFeeRemarkGet = ModelPayFeeRemark.get();
                    }


                    // read TextUtils.isEmpty(Model.payFeeRemark.get())
                    boolean ModelPayFeeRemarkIsEmpty = android.text.TextUtils.isEmpty(ModelPayFeeRemarkGet);
                if((dirtyFlags & 0x18004L) != 0) {
                    if(ModelPayFeeRemarkIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                        // read TextUtils.isEmpty(Model.payFeeRemark.get()) ? View.GONE : View.VISIBLE
                        ModelPayFeeRemarkEmptyViewGONEViewVISIBLE = ModelPayFeeRemarkIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Same empty test as the fee remark. A null or empty refundDesc gives GONE for
            // mboundView5, and any other text gives VISIBLE.
            if ((dirtyFlags & 0x18008L) != 0) {



                    if (Model != null) {
                        // read Model.refundDesc
                        ModelRefundDesc = Model.getRefundDesc();
                    }
                    updateRegistration(3, ModelRefundDesc);


                    if (ModelRefundDesc != null) {
                        // read Model.refundDesc.get()
                        ModelRefundDescGet = ModelRefundDesc.get();
                    }


                    // read TextUtils.isEmpty(Model.refundDesc.get())
                    boolean ModelRefundDescIsEmpty = android.text.TextUtils.isEmpty(ModelRefundDescGet);
                if((dirtyFlags & 0x18008L) != 0) {
                    if(ModelRefundDescIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                        // read TextUtils.isEmpty(Model.refundDesc.get()) ? View.GONE : View.VISIBLE
                        ModelRefundDescEmptyViewGONEViewVISIBLE = ModelRefundDescIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The Spanned value is passed through as it is, so any styling it carries reaches
            // mboundView2 unchanged.
            if ((dirtyFlags & 0x18010L) != 0) {



                    if (Model != null) {
                        // read Model.refundBonusFeedbackContentWithPhoneNum
                        ModelRefundBonusFeedbackContentWithPhoneNum = Model.getRefundBonusFeedbackContentWithPhoneNum();
                    }
                    updateRegistration(4, ModelRefundBonusFeedbackContentWithPhoneNum);


                    if (ModelRefundBonusFeedbackContentWithPhoneNum != null) {
                        // read Model.refundBonusFeedbackContentWithPhoneNum.get()
                        ModelRefundBonusFeedbackContentWithPhoneNumGet = ModelRefundBonusFeedbackContentWithPhoneNum.get();
                    }
            }
            // Mask 0x180a0 covers bit 0x20 (bonusDiscountAmount) and bit 0x80 (bonus). A change in
            // either re-reads both and re-formats the discount line. Both listeners are renewed
            // each time so neither is lost when only one fired.
            if ((dirtyFlags & 0x180a0L) != 0) {



                    if (Model != null) {
                        // read Model.bonusDiscountAmount
                        ModelBonusDiscountAmount = Model.getBonusDiscountAmount();
                        // read Model.bonus
                        ModelBonus = Model.getBonus();
                    }
                    // Slots 5 and 7 are registered side by side because the discount text depends
                    // on both values.
                    updateRegistration(5, ModelBonusDiscountAmount);
                    updateRegistration(7, ModelBonus);


                    // The format string receives the bonus as its first argument and the discount
                    // text as its second; a missing field passes null for that argument.
                    if (ModelBonusDiscountAmount != null) {
                        // read Model.bonusDiscountAmount.get()
                        ModelBonusDiscountAmountGet = ModelBonusDiscountAmount.get();
                    }
                    if (ModelBonus != null) {
                        // read Model.bonus.get()
                        ModelBonusGet = ModelBonus.get();
                    }


                    // read mboundView10.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, Model.bonus.get(), Model.bonusDiscountAmount.get())
                    androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValue = mboundView10.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, ModelBonusGet, ModelBonusDiscountAmountGet);
                // Visibility uses the narrower mask 0x18080, so it is recomputed only when bonus
                // itself or the model changes, not when only the discount amount does. safeUnbox
                // turns a null bonus into 0, so null and 0 both give GONE; a bonus of 120 gives
                // VISIBLE.
                if((dirtyFlags & 0x18080L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.bonus.get()) != 0
                    boolean ModelBonusGetAndroidxDatabindingViewDataBindingSafeUnboxModelBonusGet = androidx.databinding.ViewDataBinding.safeUnbox(ModelBonusGet) != 0L;
                    if(ModelBonusGetAndroidxDatabindingViewDataBindingSafeUnboxModelBonusGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }


                        // read Model.bonus.get() != 0 ? View.VISIBLE : View.GONE
                        ModelBonusGetViewVISIBLEViewGONE = ModelBonusGetAndroidxDatabindingViewDataBindingSafeUnboxModelBonusGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // The payAmount money field yields the text placed in tvPayAmountValue.
            if ((dirtyFlags & 0x18040L) != 0) {



                    if (Model != null) {
                        // read Model.payAmount
                        ModelPayAmount = Model.getPayAmount();
                    }
                    updateRegistration(6, ModelPayAmount);


                    if (ModelPayAmount != null) {
                        // read Model.payAmount.get()
                        ModelPayAmountGet = ModelPayAmount.get();
                    }
            }
            // tradeNo text goes to mboundView14, and is null when the model or field is missing.
            if ((dirtyFlags & 0x18100L) != 0) {



                    if (Model != null) {
                        // read Model.tradeNo
                        ModelTradeNo = Model.getTradeNo();
                    }
                    updateRegistration(8, ModelTradeNo);


                    if (ModelTradeNo != null) {
                        // read Model.tradeNo.get()
                        ModelTradeNoGet = ModelTradeNo.get();
                    }
            }
            // The tradeAmount money field yields the text placed in mboundView7.
            if ((dirtyFlags & 0x18200L) != 0) {



                    if (Model != null) {
                        // read Model.tradeAmount
                        ModelTradeAmount = Model.getTradeAmount();
                    }
                    updateRegistration(9, ModelTradeAmount);


                    if (ModelTradeAmount != null) {
                        // read Model.tradeAmount.get()
                        ModelTradeAmountGet = ModelTradeAmount.get();
                    }
            }
            // Mask 0x18c00 covers paymentType (bit 0x400, slot 10) and paymentTypeDesc (bit 0x800,
            // slot 11). A change in either rebuilds the whole combined text.
            if ((dirtyFlags & 0x18c00L) != 0) {



                    if (Model != null) {
                        // read Model.paymentType
                        ModelPaymentType = Model.getPaymentType();
                        // read Model.paymentTypeDesc
                        ModelPaymentTypeDesc = Model.getPaymentTypeDesc();
                    }
                    updateRegistration(10, ModelPaymentType);
                    updateRegistration(11, ModelPaymentTypeDesc);


                    // The Integer paymentType is used as a string resource id, and safeUnbox turns
                    // null into 0. The resolved label, a newline and the description are then
                    // joined. Example: label "Card" and description "ending 1234" give the
                    // two-line text "Card\nending 1234" for mboundView11.
                    if (ModelPaymentType != null) {
                        // read Model.paymentType.get()
                        ModelPaymentTypeGet = ModelPaymentType.get();
                    }
                    if (ModelPaymentTypeDesc != null) {
                        // read Model.paymentTypeDesc.get()
                        ModelPaymentTypeDescGet = ModelPaymentTypeDesc.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.paymentType.get())
                    int ModelPaymentTypeGetAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(ModelPaymentTypeGet);
                    // read getRoot().getContext()
                    android.content.Context androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContext = getRoot().getContext();


                    // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(Model.paymentType.get()))
                    java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGet = androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContext.getString(ModelPaymentTypeGetAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGet);
                    // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(Model.paymentType.get())) + "\n"
                    java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGetPlusN = androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGet + "\n";
                    // read getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(Model.paymentType.get())) + "\n" + Model.paymentTypeDesc.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGetPlusNModelPaymentTypeDescGet = androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGetPlusN + ModelPaymentTypeDescGet;
            }
            // merchantName text goes to mboundView13.
            if ((dirtyFlags & 0x19000L) != 0) {



                    if (Model != null) {
                        // read Model.merchantName
                        ModelMerchantName = Model.getMerchantName();
                    }
                    updateRegistration(12, ModelMerchantName);


                    if (ModelMerchantName != null) {
                        // read Model.merchantName.get()
                        ModelMerchantNameGet = ModelMerchantName.get();
                    }
            }
            // Mask 0x1a000 pairs bit 0x2000 with the model and full-refresh bits; the value read
            // here fills mboundView1.
            if ((dirtyFlags & 0x1a000L) != 0) {



                    if (Model != null) {
                        // read Model.refundBonusFeedbackNotifContent
                        ModelRefundBonusFeedbackNotifContent = Model.getRefundBonusFeedbackNotifContent();
                    }
                    updateRegistration(13, ModelRefundBonusFeedbackNotifContent);


                    if (ModelRefundBonusFeedbackNotifContent != null) {
                        // read Model.refundBonusFeedbackNotifContent.get()
                        ModelRefundBonusFeedbackNotifContentGet = ModelRefundBonusFeedbackNotifContent.get();
                    }
            }
            // Mask 0x1c000 pairs bit 0x4000 with the model and full-refresh bits; the transaction
            // type text fills mboundView3.
            if ((dirtyFlags & 0x1c000L) != 0) {



                    if (Model != null) {
                        // read Model.transactionType
                        ModelTransactionType = Model.getTransactionType();
                    }
                    updateRegistration(14, ModelTransactionType);


                    if (ModelTransactionType != null) {
                        // read Model.transactionType.get()
                        ModelTransactionTypeGet = ModelTransactionType.get();
                    }
            }
        }

        // In the second phase, each view is written only under the mask its value was computed
        // under, so views whose data did not change are not touched.
        // TextViewBindingAdapter.setText also leaves a view alone when the new content equals the
        // current one.
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ModelRefundBonusFeedbackNotifContentGet);
        }
        // This sets text only; the bonus row's visibility follows the narrower bonus mask further
        // down.
        if ((dirtyFlags & 0x180a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValue);
        }
        // Runs when either payment property or the model changed, matching the block that built
        // the two-line text.
        if ((dirtyFlags & 0x18c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxModelBonusDiscountAmountModelBonusDiscountAmountGetBelverenCoreBelverenSdkTransactionDetailDiscountBonusValueGetRootContextGetStringAndroidxDatabindingViewDataBindingSafeUnboxModelPaymentTypeGetPlusNModelPaymentTypeDescGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ModelTradeNoGet);
        }
        // The container's visibility and the remark text come from the same block, so they always
        // change together.
        if ((dirtyFlags & 0x18004L) != 0) {

            this.mboundView15.setVisibility(ModelPayFeeRemarkEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayFeeRemark, ModelPayFeeRemarkGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelRefundBonusFeedbackContentWithPhoneNumGet);
        }
        // The transaction type text is set under the same 0x1c000 mask that read it.
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelTransactionTypeGet);
        }
        // Text and visibility of mboundView5 are applied together from one refundDesc reading.
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelRefundDescGet);
            this.mboundView5.setVisibility(ModelRefundDescEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ModelTransactionDateGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ModelTradeAmountGet);
        }
        // Both bonus views share one visibility value, so they are always shown or hidden as a
        // pair.
        if ((dirtyFlags & 0x18080L) != 0) {

            this.mboundView8.setVisibility(ModelBonusGetViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(ModelBonusGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmountValue, ModelPayAmountGet);
        }
        // Label and colour are applied together, so the colour always matches the status whose
        // label is shown.
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionStatusValue, ModelTransactionStatusJavaLangObjectNullGetResIdLabelString);
            this.tvTransactionStatusValue.setTextColor(ModelTransactionStatusJavaLangObjectNullGetColorValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
