/*
 * Binds a transaction-detail screen for a received payment. It finds the layout's views once, then
 * copies values from a TransactionDetailReceiveModel's observable fields into those views. Setting
 * the model or presenter, or one of the onChangeModel handlers running for a watched field, ORs a
 * bit into mDirtyFlags under a lock and asks for a rebind. executeBindings later snapshots and
 * clears those bits and recomputes only the sections whose bits are set. The 0x80000 bit, set by
 * invalidateAll from the constructor, drives the first full pass, and only that bit attaches the
 * refund button's click listener, mCallback119, whose clicks arrive at _internalCallbackOnClick
 * with source id 1.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Implements the generated OnClickListener.Listener callback so the refund button's clicks come
 * back through _internalCallbackOnClick. The abstract binding it extends receives the views with
 * ids in slots 19–32 and holds mModel and mPresenter, which are assigned here without being
 * declared in this class.
 */
public class BelverenSdkFragmentTransactionDetailReceiveBindingImpl extends BelverenSdkFragmentTransactionDetailReceiveBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that have an id but no binding expression to their slots 19–32
        // in the bindings array. Slots 0–18 are the expression-bound views that the private
        // constructor casts into this class's own fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_list_item becomes slot 19, which the private constructor casts to LinearLayout. Each
        // put here must agree with the cast at the same index there, or the cast fails at
        // construction.
        sViewsWithIds.put(R.id.ll_list_item, 19);
        sViewsWithIds.put(R.id.tv_transaction_type_title, 20);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 21);
        sViewsWithIds.put(R.id.tv_customer_name_title, 22);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 23);
        sViewsWithIds.put(R.id.tv_trade_amount_title, 24);
        sViewsWithIds.put(R.id.tv_discount_bonus_title, 25);
        sViewsWithIds.put(R.id.tv_payment_type_title, 26);
        sViewsWithIds.put(R.id.tv_receive_fee_title, 27);
        sViewsWithIds.put(R.id.tv_receive_amount_title, 28);
        sViewsWithIds.put(R.id.tv_trade_no_title, 29);
        sViewsWithIds.put(R.id.tv_escrow_status_title, 30);
        sViewsWithIds.put(R.id.tv_appropriation_date_title, 31);
        // rv_list takes slot 32, the highest index, which is why mapBindings is asked for 33
        // views.
        sViewsWithIds.put(R.id.rv_list, 32);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView transactionTypeValue;
    @NonNull
    private final android.widget.TextView discountBonusValue;
    @NonNull
    private final android.widget.TextView receiveFeeValue;
    @NonNull
    private final android.widget.TextView receiveAmountValue;
    @NonNull
    private final android.widget.TextView tradeNoValue;
    /**
     * Slot 13. It always receives the same visibility value as escrowLayout, so the divider and
     * the escrow row show or hide together.
     */
    @NonNull
    private final android.view.View escrowDivider;
    @NonNull
    private final android.widget.RelativeLayout escrowLayout;
    @NonNull
    private final android.widget.TextView escrowStatusValue;
    @NonNull
    private final android.widget.TextView appropriationDateValue;
    /**
     * Slot 17. It is hidden or shown together with refundButton, both driven by canRefund.
     */
    @NonNull
    private final android.view.View refundDivider;
    /**
     * Slot 18. It is the only view in this binding that receives a click listener.
     */
    @NonNull
    private final android.widget.TextView refundButton;
    @NonNull
    private final android.widget.TextView transactionStatusValue;
    @NonNull
    private final android.widget.TextView customerValue;
    @NonNull
    private final android.widget.TextView transactionDateValue;
    @NonNull
    private final android.widget.TextView tradeAmountValue;
    /**
     * Slot 6. It is shown with bonusLayout only when the bonus value is non-zero.
     */
    @NonNull
    private final android.view.View bonusDivider;
    @NonNull
    private final android.widget.RelativeLayout bonusLayout;
    @NonNull
    private final android.widget.TextView paymentTypeValue;
    // listeners
    private final android.view.View.OnClickListener mCallback119;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 33 views of the inflated layout into one array through mapBindings, using view
     * tags for the bound views and sViewsWithIds for the id-only ones, then passes that array to
     * the private constructor.
     */
    public BelverenSdkFragmentTransactionDetailReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot into its typed field. Indices must match the layout's binding tags and
     * sViewsWithIds exactly.
     */
    private BelverenSdkFragmentTransactionDetailReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable fields this binding can watch, matching the registration
        // slots 0–16 used by updateRegistration in executeBindings. The view arguments that follow
        // are the id-only views from slots 19–32.
        super(bindingComponent, root, 17
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root ScrollView itself.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the binding tag that mapBindings matched on, leaving the view's tag free. Every
        // bound view below gets the same treatment.
        this.rootScrollView.setTag(null);
        this.transactionTypeValue = (android.widget.TextView) bindings[1];
        this.transactionTypeValue.setTag(null);
        this.receiveFeeValue = (android.widget.TextView) bindings[10];
        this.receiveFeeValue.setTag(null);
        this.receiveAmountValue = (android.widget.TextView) bindings[11];
        this.receiveAmountValue.setTag(null);
        this.tradeNoValue = (android.widget.TextView) bindings[12];
        this.tradeNoValue.setTag(null);
        this.escrowDivider = (android.view.View) bindings[13];
        this.escrowDivider.setTag(null);
        this.escrowLayout = (android.widget.RelativeLayout) bindings[14];
        this.escrowLayout.setTag(null);
        this.escrowStatusValue = (android.widget.TextView) bindings[15];
        this.escrowStatusValue.setTag(null);
        this.appropriationDateValue = (android.widget.TextView) bindings[16];
        this.appropriationDateValue.setTag(null);
        this.refundDivider = (android.view.View) bindings[17];
        this.refundDivider.setTag(null);
        this.refundButton = (android.widget.TextView) bindings[18];
        this.refundButton.setTag(null);
        this.transactionStatusValue = (android.widget.TextView) bindings[2];
        this.transactionStatusValue.setTag(null);
        this.customerValue = (android.widget.TextView) bindings[3];
        this.customerValue.setTag(null);
        this.transactionDateValue = (android.widget.TextView) bindings[4];
        this.transactionDateValue.setTag(null);
        this.tradeAmountValue = (android.widget.TextView) bindings[5];
        this.tradeAmountValue.setTag(null);
        this.bonusDivider = (android.view.View) bindings[6];
        this.bonusDivider.setTag(null);
        this.bonusLayout = (android.widget.RelativeLayout) bindings[7];
        this.bonusLayout.setTag(null);
        this.discountBonusValue = (android.widget.TextView) bindings[8];
        this.discountBonusValue.setTag(null);
        this.paymentTypeValue = (android.widget.TextView) bindings[9];
        this.paymentTypeValue.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback119 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Must come after every view field is assigned, because the pass it requests writes all of
        // them. It also replaces the all-ones starting value of mDirtyFlags with just 0x80000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x80000. Every section mask in executeBindings includes that bit, so
     * the next pass recomputes and writes every view and also attaches the refund listener.
     * Dropping any other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Schedules executeBindings through the base class; the bit set above tells that pass what
        // to refresh.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the 0x40000 presenter bit, which by itself
     * refreshes no view. It turns false after executeBindings zeroes the flags and stays false
     * until a setter or invalidateAll runs again.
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
     * Routes a generic assignment by BR id to setModel or setPresenter. The casts throw
     * ClassCastException for an object of another type. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.transactionhistory.presenter.TransactionDetailReceivePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20000 is in every section mask, so a new model, or null, makes the next pass re-read
     * all of its fields and move every listener slot onto them. With a null model every field
     * reads as null: texts are set from null and the toggled rows become GONE.
     */
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies callbacks registered on this binding, as an Observable, that its model property
        // changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 is left out of the 0xbffff mask at the top of executeBindings, so setting only a
     * presenter recomputes and writes no view.
     */
    public void setPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.TransactionDetailReceivePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Hands the change, with this binding, the local field id, the changed object and the changed
     * property id, to the native method cZ along with a fixed constant, and returns its answer. In
     * the base class a true result is what triggers a rebind request.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3070);
    }
    /**
     * Only a whole-object change, fieldId BR._all (the id ObservableField.set reports), counts. It
     * sets bit 0x1, which executeBindings tests with mask 0xa0001 to refresh transactionDateValue,
     * and returns true. Any other property id returns false and leaves the flags alone.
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
     * Same pattern with bit 0x2, mask 0xa0002, refreshing receiveAmountValue.
     */
    private boolean onChangeModelReceiveAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelReceiveAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, mask 0xa0004. It recomputes one VISIBLE/GONE value that is applied to both
     * escrowDivider and escrowLayout.
     */
    private boolean onChangeModelShowEscrowStatus(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowEscrowStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, mask 0xa0008, refreshing appropriationDateValue.
     */
    private boolean onChangeModelAppropriationDate(androidx.databinding.ObservableField<java.lang.String> ModelAppropriationDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, mask 0xa0010. A change recomputes both the label text and the text color of
     * transactionStatusValue.
     */
    private boolean onChangeModelTransactionStatus(androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20. It shares mask 0xa0060 with customerAccount, so a change to either rebuilds the
     * one combined customerValue text.
     */
    private boolean onChangeModelCustomerName(tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField ModelCustomerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, the account half of the shared 0xa0060 customer section.
     */
    private boolean onChangeModelCustomerAccount(androidx.databinding.ObservableField<java.lang.String> ModelCustomerAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80. It is in 0xa0180, so it refreshes the discount text, but not in 0xa0100, so it
     * never changes the bonus row's visibility.
     */
    private boolean onChangeModelBonusDiscountAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelBonusDiscountAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100. It is in both 0xa0180 and 0xa0100, so a bonus change refreshes the discount text
     * and re-decides whether bonusDivider and bonusLayout are shown.
     */
    private boolean onChangeModelBonus(androidx.databinding.ObservableField<java.lang.Long> ModelBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, mask 0xa0200, refreshing tradeNoValue.
     */
    private boolean onChangeModelTradeNo(androidx.databinding.ObservableField<java.lang.String> ModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, mask 0xa0400, refreshing tradeAmountValue.
     */
    private boolean onChangeModelTradeAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTradeAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800. It shares mask 0xa4800 with paymentTypeDesc because both feed the one
     * paymentTypeValue text.
     */
    private boolean onChangeModelPaymentType(androidx.databinding.ObservableField<java.lang.Integer> ModelPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, mask 0xa1000, refreshing escrowStatusValue.
     */
    private boolean onChangeModelEscrowStatus(androidx.databinding.ObservableField<java.lang.Integer> ModelEscrowStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, mask 0xa2000, refreshing receiveFeeValue.
     */
    private boolean onChangeModelReceiveFee(androidx.databinding.ObservableField<java.lang.String> ModelReceiveFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000, the description half of the shared 0xa4800 payment section.
     */
    private boolean onChangeModelPaymentTypeDesc(androidx.databinding.ObservableField<java.lang.String> ModelPaymentTypeDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000, mask 0xa8000. It controls the visibility of both refundDivider and refundButton.
     */
    private boolean onChangeModelCanRefund(androidx.databinding.ObservableField<java.lang.Boolean> ModelCanRefund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000. Its mask, 0xb0000, adds the usual 0x80000 and 0x20000 bits to this one,
     * refreshing transactionTypeValue.
     */
    private boolean onChangeModelTransactionType(androidx.databinding.ObservableField<java.lang.String> ModelTransactionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each section whose mask hits the snapshot reads its model
     * fields, re-registers listeners and computes a local value. Then a second run of the same
     * masks writes those locals to views. Each mask is 0xa0000 (invalidateAll or model set) plus
     * the section's own field bits, so a lone tradeNo change, bit 0x200, matches only 0xa0200 and
     * rewrites just tradeNoValue.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags together under the lock means a change that arrives
        // during this pass sets a fresh bit for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false. Each is written to a view only under the same mask
        // that computed it, so a default is never pushed into a view whose section was skipped.
        androidx.databinding.ObservableField<java.lang.String> modelTransactionDateGet = null;
        java.lang.String textViewValueTransactionDate = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelReceiveAmountGet = null;
        java.lang.String textViewValueReceiveAmount = null;
        int modelShowEscrowStatusViewVISIBLEGONE = 0;
        tw.com.belveren.core.transactionhistory.model.TransactionDetailReceiveModel model = mModel;
        int textViewValuePaymentTypeInt = 0;
        tw.com.belveren.core.transactionhistory.presenter.TransactionDetailReceivePresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelAppropriationDateGet = null;
        java.lang.String textViewValueAppropriationDate = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> modelTransactionStatusGet = null;
        tw.com.belveren.core.api.constant.ApiTransactionStatus modelTransactionStatusGetSuccess = null;
        boolean modelTransactionStatusGetSuccess1 = false;
        int modelTransactionStatusGetResIdLabel = 0;
        int modelTransactionStatusGetSuccessTransactionStatusValueAndroidColorBelverenSdkGreen36ad1bTransactionStatusValueAndroidColorBelverenSdkBlack000000 = 0;
        java.lang.String contextGetStringModelTransactionStatusGetResIdLabel = null;
        tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField modelCustomerNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCustomerAccountGet = null;
        java.lang.String textViewValueCustomerNameValueCustomerAccount = null;
        java.lang.String modelCustomerAccountGetValue = null;
        java.lang.String modelCustomerNameGetJavaLangStringN = null;
        java.lang.String modelCustomerNameGetJavaLangStringNModelCustomerAccountGet = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelBonusDiscountAmountGet = null;
        java.lang.String textViewValueBonusDiscountAmount = null;
        androidx.databinding.ObservableField<java.lang.Long> modelBonusGet = null;
        java.lang.Long modelBonusGetGet = null;
        int bonusDividerViewVISIBLEGONE = 0;
        boolean modelBonusGetLong0L = false;
        java.lang.String contextGetResourcesGetStringRStringBelverenSdkTransactionDetailDiscountBonusValueModelBonusGetGetTextViewValueBonusDiscountAmount = null;
        androidx.databinding.ObservableField<java.lang.String> modelTradeNoGet = null;
        java.lang.String textViewValueTradeNo = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelTradeAmountGet = null;
        java.lang.String textViewValueTradeAmount = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelPaymentTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPaymentTypeDescGet = null;
        java.lang.String modelPaymentTypeDescGetValue = null;
        java.lang.String contextGetStringModelPaymentTypeGetInt = null;
        java.lang.String contextGetStringModelPaymentTypeGetIntJavaLangStringN = null;
        java.lang.String contextGetStringModelPaymentTypeGetIntJavaLangStringNModelPaymentTypeDescGet = null;
        int modelEscrowStatusGetInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> modelEscrowStatusGet = null;
        java.lang.String contextGetStringModelEscrowStatusGetBelverenSdkEscrowStatusNotYetR = null;
        androidx.databinding.ObservableField<java.lang.String> modelReceiveFeeGet = null;
        java.lang.String textViewValueReceiveFee = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelCanRefundGet = null;
        java.lang.Boolean modelCanRefundGet1 = null;
        int modelCanRefundGetViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTransactionTypeGet = null;
        java.lang.String textViewValueTransactionType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> modelShowEscrowStatusGet = null;
        java.lang.Boolean modelShowEscrowStatusGet1 = null;

        // 0xbffff covers bits 0x1 through 0x20000 plus 0x80000, but not 0x40000, so nothing here
        // runs when only the presenter changed.
        if ((dirtyFlags & 0xbffffL) != 0) {


            if ((dirtyFlags & 0xa0001L) != 0) {

                    if (model != null) {
                        // read model.transactionDate
                        modelTransactionDateGet = model.getTransactionDate();
                    }
                    // Moves listener slot 0 onto the current transactionDate field and drops any
                    // listener on a previous one. A null argument only clears the slot, so a null
                    // model leaves no stale listener behind.
                    updateRegistration(0, modelTransactionDateGet);


                    if (modelTransactionDateGet != null) {
                        // read model.transactionDate.get()
                        textViewValueTransactionDate = modelTransactionDateGet.get();
                    }
            }
            if ((dirtyFlags & 0xa0002L) != 0) {

                    if (model != null) {
                        // read model.receiveAmount
                        modelReceiveAmountGet = model.getReceiveAmount();
                    }
                    updateRegistration(1, modelReceiveAmountGet);


                    if (modelReceiveAmountGet != null) {
                        // read model.receiveAmount.get()
                        textViewValueReceiveAmount = modelReceiveAmountGet.get();
                    }
            }
            // A null showEscrowStatus field or value unboxes to false, so the escrow divider and
            // row default to GONE and only true makes them VISIBLE.
            if ((dirtyFlags & 0xa0004L) != 0) {

                    if (model != null) {
                        // read model.showEscrowStatus
                        modelShowEscrowStatusGet = model.getShowEscrowStatus();
                    }
                    updateRegistration(2, modelShowEscrowStatusGet);


                    if (modelShowEscrowStatusGet != null) {
                        // read model.showEscrowStatus.get()
                        modelShowEscrowStatusGet1 = modelShowEscrowStatusGet.get();
                    }
                // Records which branch was taken, as bit 0x2000000 or 0x1000000, on the local copy
                // only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xa0004L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(modelShowEscrowStatusGet1)) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showEscrowStatus.get())
                    modelShowEscrowStatusViewVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelShowEscrowStatusGet1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xa0008L) != 0) {

                    if (model != null) {
                        // read model.appropriationDate
                        modelAppropriationDateGet = model.getAppropriationDate();
                    }
                    updateRegistration(3, modelAppropriationDateGet);


                    if (modelAppropriationDateGet != null) {
                        // read model.appropriationDate.get()
                        textViewValueAppropriationDate = modelAppropriationDateGet.get();
                    }
            }
            // Status text and color both come from the one status object read here. success picks
            // the green color resource and anything else, including a null status, the black one.
            // The label is the string whose resource id getResIdLabel returns.
            if ((dirtyFlags & 0xa0010L) != 0) {

                    if (model != null) {
                        // read model.transactionStatus
                        modelTransactionStatusGet = model.getTransactionStatus();
                    }
                    updateRegistration(4, modelTransactionStatusGet);


                    if (modelTransactionStatusGet != null) {
                        // read model.transactionStatus.get()
                        modelTransactionStatusGetSuccess = modelTransactionStatusGet.get();
                    }


                if (modelTransactionStatusGetSuccess != null) {
                    // read model.transactionStatus.get().success
                    modelTransactionStatusGetSuccess1 = modelTransactionStatusGetSuccess.isSuccess();
                    // read model.transactionStatus.get().getResIdLabel()
                    modelTransactionStatusGetResIdLabel = modelTransactionStatusGetSuccess.getResIdLabel();
                }
                // Branch bits 0x8000000 and 0x4000000 mirror the success choice on the local flags
                // only.
                if((dirtyFlags & 0xa0010L) != 0) {
                    if(modelTransactionStatusGetSuccess1) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read model.transactionStatus.get().success ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
                    modelTransactionStatusGetSuccessTransactionStatusValueAndroidColorBelverenSdkGreen36ad1bTransactionStatusValueAndroidColorBelverenSdkBlack000000 = ((modelTransactionStatusGetSuccess1) ? (getColorFromResource(transactionStatusValue, R.color.belveren_sdk_green_36ad1b)) : (getColorFromResource(transactionStatusValue, R.color.belveren_sdk_black_000000)));


                    // read context.getString(model.transactionStatus.get().getResIdLabel())
                    contextGetStringModelTransactionStatusGetResIdLabel = getRoot().getContext().getString(modelTransactionStatusGetResIdLabel);
            }
            // Name and account share one section and one view, so a change to either re-reads both
            // and rebuilds name + "\n" + account. For example, "N" and "12345" give "N\n12345";
            // Java concatenation turns a null part into the text "null".
            if ((dirtyFlags & 0xa0060L) != 0) {

                    if (model != null) {
                        // read model.customerName
                        modelCustomerNameGet = model.getCustomerName();
                        // read model.customerAccount
                        modelCustomerAccountGet = model.getCustomerAccount();
                    }
                    // Slots 5 and 6 follow bits 0x20 and 0x40, so each of the two fields keeps its
                    // own listener.
                    updateRegistration(5, modelCustomerNameGet);
                    updateRegistration(6, modelCustomerAccountGet);


                    if (modelCustomerNameGet != null) {
                        // read model.customerName.get()
                        textViewValueCustomerNameValueCustomerAccount = modelCustomerNameGet.get();
                    }
                    if (modelCustomerAccountGet != null) {
                        // read model.customerAccount.get()
                        modelCustomerAccountGetValue = modelCustomerAccountGet.get();
                    }


                    // read model.customerName.get() + "\n"
                    modelCustomerNameGetJavaLangStringN = textViewValueCustomerNameValueCustomerAccount + "\n";


                    // read model.customerName.get() + "\n" + model.customerAccount.get()
                    modelCustomerNameGetJavaLangStringNModelCustomerAccountGet = modelCustomerNameGetJavaLangStringN + modelCustomerAccountGetValue;
            }
            // Reads both bonus fields. The formatted text below always uses both, while the inner
            // 0xa0100 test limits the visibility work to passes where bonus itself or the model
            // changed.
            if ((dirtyFlags & 0xa0180L) != 0) {

                    if (model != null) {
                        // read model.bonusDiscountAmount
                        modelBonusDiscountAmountGet = model.getBonusDiscountAmount();
                        // read model.bonus
                        modelBonusGet = model.getBonus();
                    }
                    updateRegistration(7, modelBonusDiscountAmountGet);
                    updateRegistration(8, modelBonusGet);


                    if (modelBonusDiscountAmountGet != null) {
                        // read model.bonusDiscountAmount.get()
                        textViewValueBonusDiscountAmount = modelBonusDiscountAmountGet.get();
                    }

                if (modelBonusGet != null) {
                    // read model.bonus.get()
                    modelBonusGetGet = modelBonusGet.get();
                }

                    // safeUnbox turns a null bonus into 0, so a null or zero bonus hides
                    // bonusDivider and bonusLayout, and any other value, such as 5, shows them.
                    if((dirtyFlags & 0xa0100L) != 0) {

                            // read androidx.databinding.ViewDataBinding.safeUnbox(model.bonus.get()) != 0L
                            modelBonusGetLong0L = androidx.databinding.ViewDataBinding.safeUnbox(modelBonusGetGet) != 0L;
                        if((dirtyFlags & 0xa0100L) != 0) {
                            if(modelBonusGetLong0L) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.bonus.get()) != 0L ? View.VISIBLE : View.GONE
                        bonusDividerViewVISIBLEGONE = (modelBonusGetLong0L) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    }


                // read context.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, model.bonus.get(), model.bonusDiscountAmount.get())
                contextGetResourcesGetStringRStringBelverenSdkTransactionDetailDiscountBonusValueModelBonusGetGetTextViewValueBonusDiscountAmount = discountBonusValue.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus_value, modelBonusGetGet, textViewValueBonusDiscountAmount);
            }
            // Plain text section: the tradeNo value goes to tradeNoValue unchanged, or null when
            // the model or field is absent.
            if ((dirtyFlags & 0xa0200L) != 0) {

                    if (model != null) {
                        // read model.tradeNo
                        modelTradeNoGet = model.getTradeNo();
                    }
                    updateRegistration(9, modelTradeNoGet);


                    if (modelTradeNoGet != null) {
                        // read model.tradeNo.get()
                        textViewValueTradeNo = modelTradeNoGet.get();
                    }
            }
            if ((dirtyFlags & 0xa0400L) != 0) {

                    if (model != null) {
                        // read model.tradeAmount
                        modelTradeAmountGet = model.getTradeAmount();
                    }
                    updateRegistration(10, modelTradeAmountGet);


                    if (modelTradeAmountGet != null) {
                        // read model.tradeAmount.get()
                        textViewValueTradeAmount = modelTradeAmountGet.get();
                    }
            }
            // paymentType is used as a string resource id. safeUnbox turns a null into 0, that id
            // goes through getString, and the result is joined by a newline to paymentTypeDesc,
            // which appears as "null" when it is absent.
            if ((dirtyFlags & 0xa4800L) != 0) {

                    if (model != null) {
                        // read model.paymentType
                        modelPaymentTypeGet = model.getPaymentType();
                        // read model.paymentTypeDesc
                        modelPaymentTypeDescGet = model.getPaymentTypeDesc();
                    }
                    // Slots 11 and 14 match bits 0x800 and 0x4000, the two fields that feed the
                    // shared payment text.
                    updateRegistration(11, modelPaymentTypeGet);
                    updateRegistration(14, modelPaymentTypeDescGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.paymentType.get())
                    textViewValuePaymentTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(modelPaymentTypeGet != null ? modelPaymentTypeGet.get() : null);
                    if (modelPaymentTypeDescGet != null) {
                        // read model.paymentTypeDesc.get()
                        modelPaymentTypeDescGetValue = modelPaymentTypeDescGet.get();
                    }


                    // read context.getString(model.paymentType.get())
                    contextGetStringModelPaymentTypeGetInt = getRoot().getContext().getString(textViewValuePaymentTypeInt);


                    // read context.getString(model.paymentType.get()) + "\n"
                    contextGetStringModelPaymentTypeGetIntJavaLangStringN = contextGetStringModelPaymentTypeGetInt + "\n";


                    // read context.getString(model.paymentType.get()) + "\n" + model.paymentTypeDesc.get()
                    contextGetStringModelPaymentTypeGetIntJavaLangStringNModelPaymentTypeDescGet = contextGetStringModelPaymentTypeGetIntJavaLangStringN + modelPaymentTypeDescGetValue;
            }
            // escrowStatus is likewise used as a string resource id, unboxed with safeUnbox, for
            // the text of escrowStatusValue.
            if ((dirtyFlags & 0xa1000L) != 0) {

                    if (model != null) {
                        // read model.escrowStatus
                        modelEscrowStatusGet = model.getEscrowStatus();
                    }
                    updateRegistration(12, modelEscrowStatusGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.escrowStatus.get())
                    modelEscrowStatusGetInt = androidx.databinding.ViewDataBinding.safeUnbox(modelEscrowStatusGet != null ? modelEscrowStatusGet.get() : null);


                    // read context.getString(model.escrowStatus.get())
                    contextGetStringModelEscrowStatusGetBelverenSdkEscrowStatusNotYetR = getRoot().getContext().getString(modelEscrowStatusGetInt);
            }
            if ((dirtyFlags & 0xa2000L) != 0) {

                    if (model != null) {
                        // read model.receiveFee
                        modelReceiveFeeGet = model.getReceiveFee();
                    }
                    updateRegistration(13, modelReceiveFeeGet);


                    if (modelReceiveFeeGet != null) {
                        // read model.receiveFee.get()
                        textViewValueReceiveFee = modelReceiveFeeGet.get();
                    }
            }
            // A null canRefund unboxes to false, so refundDivider and refundButton stay GONE
            // unless the model holds true.
            if ((dirtyFlags & 0xa8000L) != 0) {

                    if (model != null) {
                        // read model.canRefund
                        modelCanRefundGet = model.getCanRefund();
                    }
                    updateRegistration(15, modelCanRefundGet);


                    if (modelCanRefundGet != null) {
                        // read model.canRefund.get()
                        modelCanRefundGet1 = modelCanRefundGet.get();
                    }
                if((dirtyFlags & 0xa8000L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(modelCanRefundGet1)) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.canRefund.get())
                    modelCanRefundGetViewVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelCanRefundGet1) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Slot 16 is the last of the 17 registration slots given to the superclass
            // constructor.
            if ((dirtyFlags & 0xb0000L) != 0) {

                    if (model != null) {
                        // read model.transactionType
                        modelTransactionTypeGet = model.getTransactionType();
                    }
                    updateRegistration(16, modelTransactionTypeGet);


                    if (modelTransactionTypeGet != null) {
                        // read model.transactionType.get()
                        textViewValueTransactionType = modelTransactionTypeGet.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xb0000L) != 0) {

            // Writes start here. Each test repeats its compute section's mask, so the local
            // written was computed in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionTypeValue, textViewValueTransactionType);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveFeeValue, textViewValueReceiveFee);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveAmountValue, textViewValueReceiveAmount);
        }
        if ((dirtyFlags & 0xa0200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNoValue, textViewValueTradeNo);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {

            // The divider and the row get the same value, so they never disagree.
            this.escrowDivider.setVisibility(modelShowEscrowStatusViewVISIBLEGONE);
            this.escrowLayout.setVisibility(modelShowEscrowStatusViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.escrowStatusValue, contextGetStringModelEscrowStatusGetBelverenSdkEscrowStatusNotYetR);
        }
        if ((dirtyFlags & 0xa0008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appropriationDateValue, textViewValueAppropriationDate);
        }
        if ((dirtyFlags & 0xa8000L) != 0) {

            // One canRefund value drives both the divider and the button.
            this.refundDivider.setVisibility(modelCanRefundGetViewVISIBLEGONE);
            this.refundButton.setVisibility(modelCanRefundGetViewVISIBLEGONE);
        }
        // Only the 0x80000 bit from invalidateAll attaches the listener. Later setModel calls and
        // field changes leave it in place, and since mCallback119 is final the same listener is
        // reused.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.refundButton.setOnClickListener(mCallback119);
        }
        if ((dirtyFlags & 0xa0010L) != 0) {

            // The status label text and its color below are written together from the same status
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionStatusValue, contextGetStringModelTransactionStatusGetResIdLabel);
            this.transactionStatusValue.setTextColor(modelTransactionStatusGetSuccessTransactionStatusValueAndroidColorBelverenSdkGreen36ad1bTransactionStatusValueAndroidColorBelverenSdkBlack000000);
        }
        if ((dirtyFlags & 0xa0060L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerValue, modelCustomerNameGetJavaLangStringNModelCustomerAccountGet);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionDateValue, textViewValueTransactionDate);
        }
        if ((dirtyFlags & 0xa0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeAmountValue, textViewValueTradeAmount);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {

            // Both bonus views share the one value computed from bonus alone.
            this.bonusDivider.setVisibility(bonusDividerViewVISIBLEGONE);
            this.bonusLayout.setVisibility(bonusDividerViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa0180L) != 0) {

            // Formatted from a string resource with bonus and the bonusDiscountAmount text as
            // format arguments, in that order. It is rewritten when either field or the model
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountBonusValue, contextGetResourcesGetStringRStringBelverenSdkTransactionDetailDiscountBonusValueModelBonusGetGetTextViewValueBonusDiscountAmount);
        }
        if ((dirtyFlags & 0xa4800L) != 0) {

            // Shows the payment type label and its description on two lines, rewritten when either
            // field or the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeValue, contextGetStringModelPaymentTypeGetIntJavaLangStringNModelPaymentTypeDescGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes this binding, the source id (1 for the refund button's mCallback119), the clicked
        // view and a fixed constant to the native method cV; any handling of the click happens
        // there.
        JniLib1708582744.cV(this,sourceId,callbackArg_0,3069);
    }
}
