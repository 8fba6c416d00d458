/*
 * Binds one transaction-detail payment model to a fixed view tree, made of a scroll view, text
 * views and visibility-toggled rows, using a 64-bit dirty mask. setModel and invalidateAll set
 * bits and call requestRebind, and the data-binding runtime later calls executeBindings.
 * executeBindings takes a snapshot of the mask and clears it under the object lock. For each set
 * bit it re-reads the matching ObservableField from the model, registers a listener on it in a
 * fixed slot from 0 to 14, and pushes the text, color or visibility into the views. Bits 0 to 14
 * stand for the individual fields, bit 15 for the model itself and bit 16 for a full refresh,
 * while bits 17 to 30 record which side of each conditional was taken.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Every view reference it keeps is resolved once in the constructor from the array that
 * mapBindings fills; only mModel and mDirtyFlags change after construction.
 */
public class BelverenSdkFragmentTransactionDetailPaymentBindingImpl extends BelverenSdkFragmentTransactionDetailPaymentBinding  {

    /**
     * Stays null because the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each title view's resource id to slots 19 to 28 of the bindings array, so
        // mapBindings puts those views at those indices for the superclass constructor to pick up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_type_title, 19);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 20);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 21);
        sViewsWithIds.put(R.id.tv_trade_amount_title, 22);
        sViewsWithIds.put(R.id.tv_discount_bonus_title, 23);
        sViewsWithIds.put(R.id.tv_payment_type_title, 24);
        sViewsWithIds.put(R.id.tv_pay_amount_title, 25);
        sViewsWithIds.put(R.id.tv_merchant_name_title, 26);
        sViewsWithIds.put(R.id.tv_feedback_bonus_title, 27);
        sViewsWithIds.put(R.id.tv_trade_no_title, 28);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Outer container whose visibility follows isZeroPayAmountTransaction: VISIBLE when true, GONE
     * when false or null.
     */
    @NonNull
    private final LinearLayoutCompat mboundView1;
    /**
     * Shown only while isEscrow holds true.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Shows the merchant name string as is.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Divider that is shown or hidden together with mboundView14 according to whether
     * feedbackBonus is above zero.
     */
    @NonNull
    private final View mboundView13;
    /**
     * Row holding the feedback bonus, with the same visibility as mboundView13.
     */
    @NonNull
    private final RelativeLayout mboundView14;
    /**
     * Receives the feedback bonus formatted through a string resource.
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * Shows the trade number.
     */
    @NonNull
    private final TextView mboundView16;
    /**
     * Remark row, hidden when the remark is null or empty.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * Carries the remark text inside mboundView17.
     */
    @NonNull
    private final AppCompatTextView mboundView18;
    /**
     * Shows the transaction type string.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Status label; its text and its text color are both set from transactionStatus.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows the transaction date string.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Shows the trade amount string taken from a MoneyObservableField.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Divider shown together with mboundView7 only when bonus is non-zero.
     */
    @NonNull
    private final View mboundView6;
    /**
     * Bonus discount row, with the same visibility as mboundView6.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    /**
     * Receives a formatted string that combines bonus and bonusDiscountAmount.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows the payment type label and its description on two lines.
     */
    @NonNull
    private final TextView mboundView9;

    /**
     * Entry point used to inflate the binding; the root must be the view this layout produced,
     * since every view reference is cast from slots found under it.
     */
    public BelverenSdkFragmentTransactionDetailPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the slot array: indices 0 to 18 hold the bound views and 19 to 28 hold
        // the titles listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and hands the title views and tvPayAmountValue to the
     * superclass, then keeps the remaining views in its own fields.
     */
    private BelverenSdkFragmentTransactionDetailPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable registration slots, matching the updateRegistration
        // indices 0 to 14 used in executeBindings; slot 10 of the array is tvPayAmountValue.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Each bound view has its layout tag cleared after lookup, so the tag markers used by
        // mapBindings are not left on the views.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // tvPayAmountValue is a superclass field already set by the super call, so here only its
        // tag is cleared.
        this.tvPayAmountValue.setTag(null);
        // Links the root view to this binding so the runtime can find the binding from the view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so every view gets its values
        // once a model is supplied.
        invalidateAll();
    }

    /**
     * Forces every block in executeBindings to run on the next pass, because each block's mask
     * includes bit 0x10000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it; bit 16 alone is enough, since every
                // condition in executeBindings tests it.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including branch bits, so a pending setModel or field
     * change counts until executeBindings clears the mask.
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
     * Generic setter used by the runtime; it accepts only the model variable and reports false for
     * any other id, leaving the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailPaymentModel) variable);
        }
        else {
            // An unknown id is not an error here; the false result tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound model, which may be null; in that case every field reads as null, 0 or
     * false and the observable listeners are dropped on the next pass.
     */
    @Override
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailPaymentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8000 appears in every block mask, so a new model re-reads all fifteen fields.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that the model property changed, before the rebind is
        // queued.
        notifyPropertyChanged(BR.model);
        // Queues executeBindings rather than binding at once; several setModel calls before the
        // pass collapse into one update.
        super.requestRebind();
    }

    /**
     * Called by the runtime when one of the registered observables reports a change; a true result
     * makes the runtime request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passes this binding, the slot id, the observable, the changed field id and the constant
        // 3065 to JniLib1708582744.cZ, and returns its result.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3065);
    }
    /**
     * Handles slot 0 (isEscrow): only a BR._all notification is accepted, and it marks bit 0x1 so
     * the escrow visibility block runs again.
     */
    private boolean onChangeModelIsEscrow(androidx.databinding.ObservableField<Boolean> ModelIsEscrow, int fieldId) {
        // Any other field id is ignored and yields false, so no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks bit 0x2 so the date text is re-read.
     */
    private boolean onChangeModelTransactionDate(androidx.databinding.ObservableField<java.lang.String> ModelTransactionDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks bit 0x4, which refreshes both the remark text and its row visibility.
     */
    private boolean onChangeModelRemark(androidx.databinding.ObservableField<java.lang.String> ModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: marks bit 0x8, which recomputes the status label and its color.
     */
    private boolean onChangeModelTransactionStatus(androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: marks bit 0x10; this re-formats mboundView8 but leaves the bonus visibility alone,
     * because that block tests 0x40.
     */
    private boolean onChangeModelBonusDiscountAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: marks bit 0x20 for the pay amount text.
     */
    private boolean onChangeModelPayAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelPayAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: marks bit 0x40, which updates both the bonus visibility and the combined discount
     * text.
     */
    private boolean onChangeModelBonus(androidx.databinding.ObservableField<java.lang.Long> ModelBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: marks bit 0x80 for the trade number.
     */
    private boolean onChangeModelTradeNo(androidx.databinding.ObservableField<java.lang.String> ModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8: marks bit 0x100 for the trade amount text.
     */
    private boolean onChangeModelTradeAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9: marks bit 0x200, which rebuilds the two-line payment text together with
     * paymentTypeDesc.
     */
    private boolean onChangeModelPaymentType(androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10: marks bit 0x400 for the outer container visibility.
     */
    private boolean onChangeModelIsZeroPayAmountTransaction(androidx.databinding.ObservableField<java.lang.Boolean> ModelIsZeroPayAmountTransaction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11: marks bit 0x800, which shares the payment text block with slot 9.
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
     * Slot 12: marks bit 0x1000 for the feedback bonus text and the visibility of its two views.
     */
    private boolean onChangeModelFeedbackBonus(androidx.databinding.ObservableField<java.lang.Integer> ModelFeedbackBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13: marks bit 0x2000 for the merchant name.
     */
    private boolean onChangeModelMerchantName(androidx.databinding.ObservableField<java.lang.String> ModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14: marks bit 0x4000 for the transaction type.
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
     * Runs in two phases: it first computes values and updates registrations for each dirty group,
     * then writes to the views only for the groups whose bits are set, so views tied to unchanged
     * fields are not touched.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock; a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setModel call made during the pass does not mix two models
        // within one update.
        tw.com.belveren.core.transactionhistory.model.TransactionDetailPaymentModel Model = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelIsEscrow = null;
        boolean ModelIsEscrowGetBoolean = false;
        int ModelIsEscrowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelTransactionDate = null;
        java.lang.String ModelTransactionDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelRemark = null;
        java.lang.String ModelRemarkGet = null;
        boolean ModelRemarkLength0 = false;
        int ModelRemarkLength0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus = null;
        tw.com.belveren.core.api.constant.ApiTransactionStatus ModelTransactionStatusGet = null;
        boolean ModelTransactionStatusIsSuccess = false;
        boolean ModelTransactionStatusNull = false;
        int ModelTransactionStatusIsSuccessColorGreen36ad1bColorBlack000000 = 0;
        java.lang.String ModelTransactionStatusResIdLabel = null;
        java.lang.String ModelTransactionStatusText = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount = null;
        java.lang.String ModelBonusDiscountAmountGet = null;
        androidx.databinding.ObservableField<java.lang.Long> ModelBonus = null;
        java.lang.Long ModelBonusGet = null;
        boolean ModelBonusNotZero = false;
        int ModelBonusNotZeroViewVISIBLEViewGONE = 0;
        java.lang.String stringResultVarModelBonusDiscountAmount = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelPayAmount = null;
        java.lang.String ModelPayAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTradeNo = null;
        java.lang.String ModelTradeNoGet = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount = null;
        java.lang.String ModelTradeAmountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType = null;
        androidx.databinding.ObservableField<java.lang.String> ModelPaymentTypeDesc = null;
        java.lang.Integer ModelPaymentTypeGet = null;
        java.lang.String ModelPaymentTypeDescGet = null;
        java.lang.String stringResultVarModelPaymentTypeNewlineModelPaymentTypeDesc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ModelIsZeroPayAmountTransaction = null;
        boolean ModelIsZeroPayAmountTransactionGetBoolean = false;
        int ModelIsZeroPayAmountTransactionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> ModelFeedbackBonus = null;
        java.lang.Integer ModelFeedbackBonusGet = null;
        int ModelFeedbackBonusInt = 0;
        boolean ModelFeedbackBonusInt0 = false;
        java.lang.String stringResultVarModelFeedbackBonus = null;
        int ModelFeedbackBonusInt0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelMerchantName = null;
        java.lang.String ModelMerchantNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelTransactionType = null;
        java.lang.String ModelTransactionTypeGet = null;

        // Mask 0x18001 combines the field bit, the model bit and the full-refresh bit; this
        // pattern repeats for every group below.
        if ((dirtyFlags & 0x18001L) != 0) {



                // With a null model the observable stays null, and updateRegistration then drops
                // any listener left in slot 0.
                if (Model != null) {
                    // read Model.isEscrow
                    ModelIsEscrow = Model.isEscrow();
                }
                // Registers this binding on the current isEscrow field so later changes reach
                // onFieldChange with local id 0.
                updateRegistration(0, ModelIsEscrow);


            // read safeUnbox(Model.isEscrow.get())
            ModelIsEscrowGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox((ModelIsEscrow != null) ? (ModelIsEscrow.get()) : (null));
            // Records which side of the conditional was taken in branch bits 29 and 30; both bits
            // go only into the local copy and are not read again in this method.
            if((dirtyFlags & 0x18001L) != 0) {
                if(ModelIsEscrowGetBoolean) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read safeUnbox(Model.isEscrow.get()) ? View.VISIBLE : View.GONE
                ModelIsEscrowViewVISIBLEViewGONE = (ModelIsEscrowGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Date group: a null model or a null field leaves the text null.
        if ((dirtyFlags & 0x18002L) != 0) {



                if (Model != null) {
                    // read Model.transactionDate
                    ModelTransactionDate = Model.getTransactionDate();
                }
                // Slot 1 tracks whichever date field the current model exposes.
                updateRegistration(1, ModelTransactionDate);


                if (ModelTransactionDate != null) {
                    // read Model.transactionDate.get()
                    ModelTransactionDateGet = ModelTransactionDate.get();
                }
        }
        // Remark group: for example, "abc" has length 3 > 0 and shows the row, while null counts
        // as length 0 and hides it.
        if ((dirtyFlags & 0x18004L) != 0) {



                if (Model != null) {
                    // read Model.remark
                    ModelRemark = Model.getRemark();
                }
                // Slot 2 listener, used for both the remark text and the row visibility.
                updateRegistration(2, ModelRemark);


                if (ModelRemark != null) {
                    // read Model.remark.get()
                    ModelRemarkGet = ModelRemark.get();
                }
            // read Model.remark.get().length() > 0
            ModelRemarkLength0 = ((ModelRemarkGet != null) ? (ModelRemarkGet.length()) : (0)) > 0;
            // Branch bits 27 and 28 record the remark visibility outcome in the local mask.
            if((dirtyFlags & 0x18004L) != 0) {
                if(ModelRemarkLength0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read Model.remark.get().length() > 0 ? View.VISIBLE : View.GONE
                ModelRemarkLength0ViewVISIBLEViewGONE = (ModelRemarkLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Status group: the label text and the text color are both derived from one read of the
        // status value.
        if ((dirtyFlags & 0x18008L) != 0) {



                if (Model != null) {
                    // read Model.transactionStatus
                    ModelTransactionStatus = Model.getTransactionStatus();
                }
                updateRegistration(3, ModelTransactionStatus);


                if (ModelTransactionStatus != null) {
                    // read Model.transactionStatus.get()
                    ModelTransactionStatusGet = ModelTransactionStatus.get();
                }


                // A null status leaves isSuccess false, so the color falls back to the black
                // resource.
                if (ModelTransactionStatusGet != null) {
                    // read Model.transactionStatus.get().isSuccess()
                    ModelTransactionStatusIsSuccess = ModelTransactionStatusGet.isSuccess();
                }
            // Bit 26 marks success and bit 25 failure, for the color choice.
            if((dirtyFlags & 0x18008L) != 0) {
                if(ModelTransactionStatusIsSuccess) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read Model.transactionStatus.get() == null
                ModelTransactionStatusNull = (ModelTransactionStatusGet) == (null);
            // This branch matters later: bit 0x800000 is set only for a non-null status, and it
            // gates the getString lookup of the label further down.
            if((dirtyFlags & 0x18008L) != 0) {
                if(ModelTransactionStatusNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read Model.transactionStatus.get().isSuccess() ? green : black
                ModelTransactionStatusIsSuccessColorGreen36ad1bColorBlack000000 = (ModelTransactionStatusIsSuccess) ? (getColorFromResource(mboundView3, R.color.belveren_sdk_green_36ad1b)) : (getColorFromResource(mboundView3, R.color.belveren_sdk_black_000000));
        }
        // Mask 0x18050 covers both bonusDiscountAmount (0x10) and bonus (0x40), since
        // mboundView8's text uses both values.
        if ((dirtyFlags & 0x18050L) != 0) {



                if (Model != null) {
                    // read Model.bonusDiscountAmount
                    ModelBonusDiscountAmount = Model.getBonusDiscountAmount();
                    // read Model.bonus
                    ModelBonus = Model.getBonus();
                }
                // Slots 4 and 6 are registered in this same block, so a new model re-binds both of
                // them together.
                updateRegistration(4, ModelBonusDiscountAmount);
                updateRegistration(6, ModelBonus);


                if (ModelBonusDiscountAmount != null) {
                    // read Model.bonusDiscountAmount.get()
                    ModelBonusDiscountAmountGet = ModelBonusDiscountAmount.get();
                }
                if (ModelBonus != null) {
                    // read Model.bonus.get()
                    ModelBonusGet = ModelBonus.get();
                }
            // The visibility is recomputed only when bonus or the model changes; a change to
            // bonusDiscountAmount alone skips this part.
            if ((dirtyFlags & 0x18040L) != 0) {

                    // read safeUnbox(Model.bonus.get()) != 0
                    ModelBonusNotZero = androidx.databinding.ViewDataBinding.safeUnbox(ModelBonusGet) != 0L;
                if((dirtyFlags & 0x18040L) != 0) {
                    if(ModelBonusNotZero) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read safeUnbox(Model.bonus.get()) != 0 ? View.VISIBLE : View.GONE
                    ModelBonusNotZeroViewVISIBLEViewGONE = (ModelBonusNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
                // read @string/belveren_sdk_transaction_detail_discount_bonus_value
                stringResultVarModelBonusDiscountAmount = mboundView8.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, ModelBonusGet, ModelBonusDiscountAmountGet);
        }
        // Pay amount group: the string goes straight into tvPayAmountValue.
        if ((dirtyFlags & 0x18020L) != 0) {



                if (Model != null) {
                    // read Model.payAmount
                    ModelPayAmount = Model.getPayAmount();
                }
                updateRegistration(5, ModelPayAmount);


                if (ModelPayAmount != null) {
                    // read Model.payAmount.get()
                    ModelPayAmountGet = ModelPayAmount.get();
                }
        }
        // Trade number group: the string is passed through unchanged.
        if ((dirtyFlags & 0x18080L) != 0) {



                if (Model != null) {
                    // read Model.tradeNo
                    ModelTradeNo = Model.getTradeNo();
                }
                updateRegistration(7, ModelTradeNo);


                if (ModelTradeNo != null) {
                    // read Model.tradeNo.get()
                    ModelTradeNoGet = ModelTradeNo.get();
                }
        }
        // Trade amount group, read from a MoneyObservableField.
        if ((dirtyFlags & 0x18100L) != 0) {



                if (Model != null) {
                    // read Model.tradeAmount
                    ModelTradeAmount = Model.getTradeAmount();
                }
                updateRegistration(8, ModelTradeAmount);


                if (ModelTradeAmount != null) {
                    // read Model.tradeAmount.get()
                    ModelTradeAmountGet = ModelTradeAmount.get();
                }
        }
        // Mask 0x18a00 joins paymentType (0x200) and paymentTypeDesc (0x800), because both feed
        // one text.
        if ((dirtyFlags & 0x18a00L) != 0) {



                if (Model != null) {
                    // read Model.paymentType
                    ModelPaymentType = Model.getPaymentType();
                    // read Model.paymentTypeDesc
                    ModelPaymentTypeDesc = Model.getPaymentTypeDesc();
                }
                // Two slots, 9 and 11, are registered here, so a change in either one rebuilds the
                // combined text.
                updateRegistration(9, ModelPaymentType);
                updateRegistration(11, ModelPaymentTypeDesc);


                if (ModelPaymentType != null) {
                    // read Model.paymentType.get()
                    ModelPaymentTypeGet = ModelPaymentType.get();
                }


                if (ModelPaymentTypeDesc != null) {
                    // read Model.paymentTypeDesc.get()
                    ModelPaymentTypeDescGet = ModelPaymentTypeDesc.get();
                }
                // read getString(Model.paymentType.get()) + "\n" + Model.paymentTypeDesc.get()
                stringResultVarModelPaymentTypeNewlineModelPaymentTypeDesc = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(ModelPaymentTypeGet)) + "\n";
                stringResultVarModelPaymentTypeNewlineModelPaymentTypeDesc = stringResultVarModelPaymentTypeNewlineModelPaymentTypeDesc + ModelPaymentTypeDescGet;
        }
        // Zero-pay group: true shows mboundView1, while false or null hides it.
        if ((dirtyFlags & 0x18400L) != 0) {



                if (Model != null) {
                    // read Model.isZeroPayAmountTransaction
                    ModelIsZeroPayAmountTransaction = Model.isZeroPayAmountTransaction();
                }
                updateRegistration(10, ModelIsZeroPayAmountTransaction);


            // read safeUnbox(Model.isZeroPayAmountTransaction.get())
            ModelIsZeroPayAmountTransactionGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox((ModelIsZeroPayAmountTransaction != null) ? (ModelIsZeroPayAmountTransaction.get()) : (null));
            if((dirtyFlags & 0x18400L) != 0) {
                if(ModelIsZeroPayAmountTransactionGetBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read safeUnbox(Model.isZeroPayAmountTransaction.get()) ? View.VISIBLE : View.GONE
                ModelIsZeroPayAmountTransactionViewVISIBLEViewGONE = (ModelIsZeroPayAmountTransactionGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Feedback bonus group: a null value unboxes to 0, which is not > 0, so mboundView13 and
        // mboundView14 are hidden; for example a value of 5 shows them.
        if ((dirtyFlags & 0x19000L) != 0) {



                if (Model != null) {
                    // read Model.feedbackBonus
                    ModelFeedbackBonus = Model.getFeedbackBonus();
                }
                updateRegistration(12, ModelFeedbackBonus);


                // The formatted text is still built when the value is null or zero; only the
                // visibility depends on the > 0 test.
                if (ModelFeedbackBonus != null) {
                    // read Model.feedbackBonus.get()
                    ModelFeedbackBonusGet = ModelFeedbackBonus.get();
                }
                // read safeUnbox(Model.feedbackBonus.get())
                ModelFeedbackBonusInt = androidx.databinding.ViewDataBinding.safeUnbox(ModelFeedbackBonusGet);


                // read @string/belveren_sdk_transaction_detail_bonus_unit_with_sign
                stringResultVarModelFeedbackBonus = mboundView15.getResources().getString(R.string.belveren_sdk_transaction_detail_bonus_unit_with_sign, ModelFeedbackBonusGet);


                // read safeUnbox(Model.feedbackBonus.get()) > 0
                ModelFeedbackBonusInt0 = ModelFeedbackBonusInt > 0;
            // Branch bits 21 and 22 hold the feedback visibility outcome.
            if((dirtyFlags & 0x19000L) != 0) {
                if(ModelFeedbackBonusInt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                // read safeUnbox(Model.feedbackBonus.get()) > 0 ? View.VISIBLE : View.GONE
                ModelFeedbackBonusInt0ViewVISIBLEViewGONE = (ModelFeedbackBonusInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Merchant name group.
        if ((dirtyFlags & 0x1a000L) != 0) {



                if (Model != null) {
                    // read Model.merchantName
                    ModelMerchantName = Model.getMerchantName();
                }
                updateRegistration(13, ModelMerchantName);


                if (ModelMerchantName != null) {
                    // read Model.merchantName.get()
                    ModelMerchantNameGet = ModelMerchantName.get();
                }
        }
        // Transaction type group.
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
        // Runs only when the status was non-null in this pass, so the label resource is looked up
        // only when a status exists; the fallback id 0 is therefore not passed from this path.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read getString(Model.transactionStatus.get().resIdLabel)
                ModelTransactionStatusResIdLabel = getRoot().getContext().getString((ModelTransactionStatusGet != null) ? (ModelTransactionStatusGet.getResIdLabel()) : (0));
        }
        // A null status gives an empty label; otherwise the label resolved above is used.
        if ((dirtyFlags & 0x18008L) != 0) {

                // read Model.transactionStatus.get() == null ? "" : getString(Model.transactionStatus.get().resIdLabel)
                ModelTransactionStatusText = (ModelTransactionStatusNull) ? ("") : (ModelTransactionStatusResIdLabel);
        }

        // From here on, each block applies the values computed above to the views, under the same
        // masks as the compute phase.
        if ((dirtyFlags & 0x18400L) != 0) {

            this.mboundView1.setVisibility(ModelIsZeroPayAmountTransactionViewVISIBLEViewGONE);
        }
        // Escrow visibility goes to mboundView11.
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView11.setVisibility(ModelIsEscrowViewVISIBLEViewGONE);
        }
        // Merchant name goes to mboundView12.
        if ((dirtyFlags & 0x1a000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ModelMerchantNameGet);
        }
        // Both feedback views receive the same visibility value, together with the formatted bonus
        // text.
        if ((dirtyFlags & 0x19000L) != 0) {

            this.mboundView13.setVisibility(ModelFeedbackBonusInt0ViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(ModelFeedbackBonusInt0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringResultVarModelFeedbackBonus);
        }
        // Trade number goes to mboundView16.
        if ((dirtyFlags & 0x18080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ModelTradeNoGet);
        }
        // The remark row and its text change together, so an empty remark hides the row that holds
        // the text.
        if ((dirtyFlags & 0x18004L) != 0) {

            this.mboundView17.setVisibility(ModelRemarkLength0ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, ModelRemarkGet);
        }
        // Transaction type goes to mboundView2.
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelTransactionTypeGet);
        }
        // Text and color are set in the same step, so the label never shows a new status in the
        // old color.
        if ((dirtyFlags & 0x18008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelTransactionStatusText);
            this.mboundView3.setTextColor(ModelTransactionStatusIsSuccessColorGreen36ad1bColorBlack000000);
        }
        // Date goes to mboundView4.
        if ((dirtyFlags & 0x18002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelTransactionDateGet);
        }
        // Trade amount goes to mboundView5.
        if ((dirtyFlags & 0x18100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ModelTradeAmountGet);
        }
        // Both bonus views share one visibility value.
        if ((dirtyFlags & 0x18040L) != 0) {

            this.mboundView6.setVisibility(ModelBonusNotZeroViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(ModelBonusNotZeroViewVISIBLEViewGONE);
        }
        // Uses the wider 0x18050 mask, so a change to either bonus field refreshes the text.
        if ((dirtyFlags & 0x18050L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringResultVarModelBonusDiscountAmount);
        }
        // The two-line payment text goes to mboundView9.
        if ((dirtyFlags & 0x18a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringResultVarModelPaymentTypeNewlineModelPaymentTypeDesc);
        }
        // Pay amount goes to the superclass view tvPayAmountValue.
        if ((dirtyFlags & 0x18020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmountValue, ModelPayAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isEscrow
        flag 1 (0x2L): model.transactionDate
        flag 2 (0x4L): model.remark
        flag 3 (0x8L): model.transactionStatus
        flag 4 (0x10L): model.bonusDiscountAmount
        flag 5 (0x20L): model.payAmount
        flag 6 (0x40L): model.bonus
        flag 7 (0x80L): model.tradeNo
        flag 8 (0x100L): model.tradeAmount
        flag 9 (0x200L): model.paymentType
        flag 10 (0x400L): model.isZeroPayAmountTransaction
        flag 11 (0x800L): model.paymentTypeDesc
        flag 12 (0x1000L): model.feedbackBonus
        flag 13 (0x2000L): model.merchantName
        flag 14 (0x4000L): model.transactionType
        flag 15 (0x8000L): model
        flag 16 (0x10000L): null
        flag 17 (0x20000L): model.isZeroPayAmountTransaction.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.isZeroPayAmountTransaction.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.bonus.get() != 0 ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): model.bonus.get() != 0 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): model.feedbackBonus.get() > 0 ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): model.feedbackBonus.get() > 0 ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): model.transactionStatus.get() == null ? "" : getString(model.transactionStatus.get().resIdLabel)
        flag 24 (0x1000000L): model.transactionStatus.get() == null ? "" : getString(model.transactionStatus.get().resIdLabel)
        flag 25 (0x2000000L): model.transactionStatus.get().isSuccess() ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
        flag 26 (0x4000000L): model.transactionStatus.get().isSuccess() ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
        flag 27 (0x8000000L): model.remark.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): model.remark.get().length() > 0 ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): model.isEscrow.get() ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): model.isEscrow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
