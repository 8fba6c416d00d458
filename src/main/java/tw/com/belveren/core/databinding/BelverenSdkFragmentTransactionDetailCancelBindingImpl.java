/*
 * Binds a TransactionDetailCancelModel to the views of a transaction-detail screen, keeping each
 * text, visibility and color in step with the model's observable fields. The constructor maps the
 * inflated views into an array and marks everything dirty. setModel and the field-change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * recomputes only the values whose bits are set and writes them to the views. Bits 0x1 to 0x800
 * each stand for one observable field (local field ids 0 to 11), 0x1000 for a model replacement
 * and 0x2000 for a full invalidation, so every update block tests its own bit together with
 * 0x3000.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.api.constant.ApiTransactionStatus;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel;
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField;

/**
 * The superclass holds the views that have ids and the mModel field; this class adds the views
 * without ids and the dirty-bit bookkeeping that decides which of them to refresh.
 */
public class BelverenSdkFragmentTransactionDetailCancelBindingImpl extends BelverenSdkFragmentTransactionDetailCancelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array read by the private constructor; slots
        // 13 to 23 are filled by id, while slots 0 to 12 hold the views mapBindings locates
        // otherwise.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_list_item, 13);
        sViewsWithIds.put(R.id.tv_transaction_type_title, 14);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 15);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 16);
        sViewsWithIds.put(R.id.tv_trade_amount_title, 17);
        sViewsWithIds.put(R.id.tv_discount_bonus_title, 18);
        sViewsWithIds.put(R.id.tv_payment_type_title, 19);
        sViewsWithIds.put(R.id.tv_pay_amount_title, 20);
        sViewsWithIds.put(R.id.tv_merchant_name_title, 21);
        sViewsWithIds.put(R.id.tv_trade_no_title, 22);
        sViewsWithIds.put(R.id.rv_list, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public BelverenSdkFragmentTransactionDetailCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy and fills an array of 24 slots, one per
        // mapped view, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentTransactionDetailCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable fields this binding can listen to, matching local field
        // ids 0 to 11 in onFieldChange; each cast must match the view type in its slot or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag each bound view carried once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvPayAmountValue.setTag(null);
        this.tvTransactionStatusValue.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a model
        // is set, in which case the texts become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the full-invalidation bit; every test in executeBindings includes it
                // through the 0x3000 part of its mask, so this single bit reruns all blocks, and
                // assigning rather than OR-ing loses nothing because it already covers every other
                // bit.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one raised by a field change not yet bound, counts as a
            // pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is recognised; any other id returns false and leaves the binding
        // untouched, while a value of the wrong type for BR.model throws a ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailCancelModel Model) {
        // The model is stored before the dirty bit is set so the rebind requested below reads the
        // new model; null is accepted and clears every bound value on the next pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of the binding's own model property; this is separate from the view
        // rebind requested on the next line.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // casts the object back to the type registered under that id; an unknown id returns false
        // and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTransactionDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTransactionStatus((androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus>) object, fieldId);
            case 2 :
                return onChangeModelRefundDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBonusDiscountAmount((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
            case 4 :
                return onChangeModelPayAmount((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
            case 5 :
                return onChangeModelBonus((androidx.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeModelTradeNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTradeAmount((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
            case 8 :
                return onChangeModelPaymentType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeModelPaymentTypeDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelMerchantName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelTransactionType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTransactionDate(androidx.databinding.ObservableField<java.lang.String> ModelTransactionDate, int fieldId) {
        // Only a whole-value change (BR._all, the id an ObservableField reports when set) marks
        // the field's bit, and returning true makes the base class request a rebind. Each handler
        // below follows the same pattern, using 1 shifted left by its local field id as its bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransactionStatus(androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefundDesc(androidx.databinding.ObservableField<java.lang.String> ModelRefundDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBonusDiscountAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelPayAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBonus(androidx.databinding.ObservableField<java.lang.Long> ModelBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTradeNo(androidx.databinding.ObservableField<java.lang.String> ModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTradeAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentType(androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentTypeDesc(androidx.databinding.ObservableField<java.lang.String> ModelPaymentTypeDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMerchantName(androidx.databinding.ObservableField<java.lang.String> ModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransactionType(androidx.databinding.ObservableField<java.lang.String> ModelTransactionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being written sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTransactionDateGet = null;
        java.lang.String modelRefundDescGet = null;
        int modelRefundDescVisibility = 0;
        java.lang.String modelTradeNoGet = null;
        java.lang.String modelPayAmountGet = null;
        java.lang.String modelTradeAmountGet = null;
        java.lang.String modelMerchantNameGet = null;
        java.lang.String modelTransactionTypeGet = null;
        java.lang.String modelPaymentTypeText = null;
        java.lang.String modelTransactionStatusLabel = null;
        int modelTransactionStatusColor = 0;
        int modelBonusVisibility = 0;
        java.lang.String modelDiscountBonusText = null;
        // Read once into a local so that every block in this pass works from the same model.
        TransactionDetailCancelModel model = mModel;

        // 0x3fff is the union of all field, model and invalidation bits; if none is set, nothing
        // is recomputed and none of the view writes below match either.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Example: setting the transaction date raises 0x1, and 0x1 & 0x3001 is non-zero, so
            // only this block and the matching write to mboundView4 run.
            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableField<String> modelTransactionDate = null;
                    if (model != null) {
                        modelTransactionDate = model.getTransactionDate();
                    }
                    // Registering under id 0 attaches a listener to the current date field so its
                    // later changes come back through onFieldChange; passing null, as happens with
                    // no model, drops any earlier registration.
                    updateRegistration(0, modelTransactionDate);

                    if (modelTransactionDate != null) {
                        modelTransactionDateGet = modelTransactionDate.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    ObservableField<ApiTransactionStatus> modelTransactionStatus = null;
                    ApiTransactionStatus modelTransactionStatusGet = null;
                    boolean modelTransactionStatusGetIsSuccess = false;
                    int modelTransactionStatusGetResIdLabel = 0;
                    if (model != null) {
                        modelTransactionStatus = model.getTransactionStatus();
                    }
                    updateRegistration(1, modelTransactionStatus);

                    if (modelTransactionStatus != null) {
                        modelTransactionStatusGet = modelTransactionStatus.get();
                    }

                    if (modelTransactionStatusGet != null) {
                        // With no status, isSuccess stays false, so the color falls to the
                        // non-success case.
                        modelTransactionStatusGetIsSuccess = modelTransactionStatusGet.isSuccess();
                        modelTransactionStatusGetResIdLabel = modelTransactionStatusGet.getResIdLabel();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(modelTransactionStatusGetIsSuccess) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // successful transactions are shown in green, all others in black
                    modelTransactionStatusColor = getColorFromResource(tvTransactionStatusValue,
                            modelTransactionStatusGetIsSuccess ? R.color.belveren_sdk_green_36ad1b : R.color.belveren_sdk_black_000000);
                    // The label text is resolved through the root view's context from the resource
                    // id that the status supplies.
                    modelTransactionStatusLabel = getRoot().getContext().getString(modelTransactionStatusGetResIdLabel);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableField<String> modelRefundDesc = null;
                    if (model != null) {
                        modelRefundDesc = model.getRefundDesc();
                    }
                    updateRegistration(2, modelRefundDesc);

                    if (modelRefundDesc != null) {
                        modelRefundDescGet = modelRefundDesc.get();
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a missing model or field also
                    // hides the description.
                    boolean modelRefundDescGetEmpty = TextUtils.isEmpty(modelRefundDescGet);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(modelRefundDescGetEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // hide the refund description when there is none
                    modelRefundDescVisibility = (modelRefundDescGetEmpty) ? (8) : (0);
            }
            // 0x3028 combines the bonus-discount-amount bit 0x8 and the bonus bit 0x20 because the
            // discount text uses both; visibility depends only on the bonus, so it is recomputed
            // only under 0x3020 below.
            if ((dirtyFlags & 0x3028L) != 0) {
                    MoneyObservableField modelBonusDiscountAmount = null;
                    ObservableField<Long> modelBonus = null;
                    java.lang.String modelBonusDiscountAmountGet = null;
                    java.lang.Long modelBonusGet = null;
                    if (model != null) {
                        modelBonusDiscountAmount = model.getBonusDiscountAmount();
                        modelBonus = model.getBonus();
                    }
                    updateRegistration(3, modelBonusDiscountAmount);
                    updateRegistration(5, modelBonus);

                    if (modelBonusDiscountAmount != null) {
                        modelBonusDiscountAmountGet = modelBonusDiscountAmount.get();
                    }

                    if (modelBonus != null) {
                        modelBonusGet = modelBonus.get();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    // safeUnbox turns a null Long into 0, so a missing bonus counts as zero and
                    // hides the row.
                    boolean modelBonusGetNotEqual0 = ViewDataBinding.safeUnbox(modelBonusGet) != 0L;
                    if(modelBonusGetNotEqual0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    // the bonus row is only shown when a bonus was used
                    modelBonusVisibility = modelBonusGetNotEqual0 ? 0 : 8;
                }

                    // The string resource is formatted with the bonus value as its first argument
                    // and the discount amount as its second.
                    modelDiscountBonusText = mboundView8.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, modelBonusGet,
                            modelBonusDiscountAmountGet);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    MoneyObservableField modelPayAmount = null;
                    if (model != null) {
                        modelPayAmount = model.getPayAmount();
                    }
                    // MoneyObservableField.get yields a String, which is written to
                    // tvPayAmountValue unchanged.
                    updateRegistration(4, modelPayAmount);

                    if (modelPayAmount != null) {
                        modelPayAmountGet = modelPayAmount.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    ObservableField<String> modelTradeNo = null;
                    if (model != null) {
                        modelTradeNo = model.getTradeNo();
                    }
                    updateRegistration(6, modelTradeNo);

                    if (modelTradeNo != null) {
                        modelTradeNoGet = modelTradeNo.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    MoneyObservableField modelTradeAmount = null;
                    if (model != null) {
                        modelTradeAmount = model.getTradeAmount();
                    }
                    updateRegistration(7, modelTradeAmount);

                    if (modelTradeAmount != null) {
                        modelTradeAmountGet = modelTradeAmount.get();
                    }
            }
            // 0x3300 joins the payment-type bit 0x100 and its description bit 0x200, since both
            // feed one text.
            if ((dirtyFlags & 0x3300L) != 0) {
                    ObservableField<Integer> modelPaymentType = null;
                    ObservableField<String> modelPaymentTypeDesc = null;
                    java.lang.Integer modelPaymentTypeGet = null;
                    java.lang.String modelPaymentTypeDescGet = null;
                    if (model != null) {
                        modelPaymentType = model.getPaymentType();
                        modelPaymentTypeDesc = model.getPaymentTypeDesc();
                    }
                    updateRegistration(8, modelPaymentType);
                    updateRegistration(9, modelPaymentTypeDesc);

                    if (modelPaymentType != null) {
                        modelPaymentTypeGet = modelPaymentType.get();
                    }
                    if (modelPaymentTypeDesc != null) {
                        modelPaymentTypeDescGet = modelPaymentTypeDesc.get();
                    }

                    // payment type holds a string resource id; its label and the description go on separate lines
                    int modelPaymentTypeResId = ViewDataBinding.safeUnbox(modelPaymentTypeGet);
                    // Example: a type id whose string is "X" and a description "Y" give "X\nY" in
                    // mboundView9.
                    modelPaymentTypeText = (getRoot().getContext().getString(modelPaymentTypeResId) + "\n") + modelPaymentTypeDescGet;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    ObservableField<String> modelMerchantName = null;
                    if (model != null) {
                        modelMerchantName = model.getMerchantName();
                    }
                    updateRegistration(10, modelMerchantName);

                    if (modelMerchantName != null) {
                        modelMerchantNameGet = modelMerchantName.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    ObservableField<String> modelTransactionType = null;
                    if (model != null) {
                        modelTransactionType = model.getTransactionType();
                    }
                    updateRegistration(11, modelTransactionType);

                    if (modelTransactionType != null) {
                        modelTransactionTypeGet = modelTransactionType.get();
                    }
            }
        }
        // In the write phase, each view is updated only when its source bits are set, reusing the
        // values computed above, so unchanged views are left alone.
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelTransactionTypeGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, modelMerchantNameGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, modelTradeNoGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelRefundDescGet);
            this.mboundView3.setVisibility(modelRefundDescVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelTransactionDateGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, modelTradeAmountGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // One visibility value drives both mboundView6 and mboundView7, so they always show
            // and hide together.
            this.mboundView6.setVisibility(modelBonusVisibility);
            this.mboundView7.setVisibility(modelBonusVisibility);
        }
        // mboundView8's text is rewritten when either of the two bonus bits is set.
        if ((dirtyFlags & 0x3028L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, modelDiscountBonusText);
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, modelPaymentTypeText);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayAmountValue, modelPayAmountGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTransactionStatusValue, modelTransactionStatusLabel);
            // Text and color are set in the same step, so the label never shows with the previous
            // status's color.
            this.tvTransactionStatusValue.setTextColor(modelTransactionStatusColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
