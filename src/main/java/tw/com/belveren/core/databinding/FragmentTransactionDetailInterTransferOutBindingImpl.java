/*
 * Binds a TransactionDetailInterTransferModel to a transfer-out detail screen and keeps the views
 * current as the model's observable fields change. Each of the model's 11 observable fields, plus
 * the model itself and a full refresh, has one bit in mDirtyFlags. Setters and change handlers
 * only set bits and request a rebind. executeBindings later takes and clears the bits under the
 * lock, reads just the model fields whose bit groups are set, re-registers listeners on them, and
 * then writes the results to the matching views.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentTransactionDetailInterTransferOutBindingImpl extends FragmentTransactionDetailInterTransferOutBinding  {

    /**
     * No other layouts are included in this one, so the included-layouts table given to
     * mapBindings is null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title views that have no binding expression to slots 12 to 20 of the bindings
     * array; slots 0 to 11 are the tagged views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_transaction_type_title, 12);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 13);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 14);
        sViewsWithIds.put(R.id.tv_transfer_out_title, 15);
        sViewsWithIds.put(R.id.tv_transfer_in_title, 16);
        sViewsWithIds.put(R.id.tv_transfer_amount_title, 17);
        sViewsWithIds.put(R.id.tv_transfer_charge_fee_title, 18);
        sViewsWithIds.put(R.id.tv_trade_no_title, 19);
        sViewsWithIds.put(R.id.tv_remark_title, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView typeValue;
    @NonNull
    private final android.widget.RelativeLayout remarkLayout;
    @NonNull
    private final android.widget.TextView remarkValue;
    @NonNull
    private final android.widget.TextView statusValue;
    @NonNull
    private final android.widget.TextView dateValue;
    @NonNull
    private final android.widget.TextView outAccountValue;
    @NonNull
    private final android.widget.TextView inAccountValue;
    @NonNull
    private final android.widget.TextView amountValue;
    @NonNull
    private final android.widget.TextView feeValue;
    @NonNull
    private final android.widget.TextView tradeNoValue;
    @NonNull
    private final android.view.View remarkLine;

    /**
     * Scans the inflated tree once through mapBindings to fill a 21-slot array, slots 0 to 20,
     * then hands that array to the private constructor.
     */
    public FragmentTransactionDetailInterTransferOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Every array slot used here was filled by mapBindings, so each cast must match the view type
     * at that position in the layout.
     */
    private FragmentTransactionDetailInterTransferOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable model fields this binding listens to, local field ids
        // 0 to 10, which match dirty bits 0x1 to 0x400. The title views from slots 12 to 20 go to
        // the base class in the order its constructor expects.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root ScrollView. Each tagged view has its tag cleared once it is captured,
        // so the layout's binding tags do not stay on the views.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.typeValue = (android.widget.TextView) bindings[1];
        this.typeValue.setTag(null);
        this.remarkLayout = (android.widget.RelativeLayout) bindings[10];
        this.remarkLayout.setTag(null);
        this.remarkValue = (android.widget.TextView) bindings[11];
        this.remarkValue.setTag(null);
        this.statusValue = (android.widget.TextView) bindings[2];
        this.statusValue.setTag(null);
        this.dateValue = (android.widget.TextView) bindings[3];
        this.dateValue.setTag(null);
        this.outAccountValue = (android.widget.TextView) bindings[4];
        this.outAccountValue.setTag(null);
        this.inAccountValue = (android.widget.TextView) bindings[5];
        this.inAccountValue.setTag(null);
        this.amountValue = (android.widget.TextView) bindings[6];
        this.amountValue.setTag(null);
        this.feeValue = (android.widget.TextView) bindings[7];
        this.feeValue.setTag(null);
        this.tradeNoValue = (android.widget.TextView) bindings[8];
        this.tradeNoValue.setTag(null);
        this.remarkLine = (android.view.View) bindings[9];
        this.remarkLine.setTag(null);
        // The root is tagged only after every field is set. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces any pending bits with just
                // 0x1000. Because 0x1000 is in every section mask of executeBindings, every view
                // is read and written on the next pass.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the full-refresh bit 0x1000 and the model
        // bit 0x800.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted. Any other id leaves the binding unchanged and returns false,
        // so the caller can see that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel Model) {
        // The field is assigned outside the lock, but bit 0x800 is set under it. That bit is in
        // every section mask, so replacing the model makes all 11 fields be read again from the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    // dispatched natively to the onChangeModel* handlers below
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2178);
    }
    /**
     * Each onChangeModel handler below marks its field's dirty bit and returns true only when the
     * whole observable changed, that is fieldId is BR._all. Any other field id marks nothing and
     * returns false. The bit here is 0x1, which selects the date section of executeBindings.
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
    private boolean onChangeModelRemark(androidx.databinding.ObservableField<java.lang.String> ModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A status change sets 0x4, which makes both the label text and the text colour of statusValue
     * be recomputed together.
     */
    private boolean onChangeModelTransactionStatus(androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> ModelTransactionStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChargeFee(androidx.databinding.ObservableField<java.lang.Double> ModelChargeFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The confidential name field uses the same BR._all check. Bit 0x10 shares the out-account
     * mask 0x1a10 with the out-account info bit 0x200, so either change rebuilds the whole
     * two-line text.
     */
    private boolean onChangeModelOutAccountName(tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField ModelOutAccountName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInAccountInfo(androidx.databinding.ObservableField<java.lang.String> ModelInAccountInfo, int fieldId) {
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
    private boolean onChangeModelInAccountName(tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField ModelInAccountName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The money field sets 0x100, which selects only the amountValue section, mask 0x1900.
     */
    private boolean onChangeModelTransferAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTransferAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOutAccountInfo(androidx.databinding.ObservableField<java.lang.String> ModelOutAccountInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransactionType(androidx.databinding.ObservableField<java.lang.String> ModelTransactionType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Pending bits are copied and cleared in one locked step. A change that arrives while this
        // pass runs then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel Model = mModel;
        java.lang.String transactionDateGet = null;
        java.lang.String remarkGet = null;
        boolean modelRemarkEmpty = false;
        int modelRemarkEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelTransactionTypeGet = null;
        java.lang.String modelTransactionStatusGetDisplayLabel = null;
        boolean modelTransactionStatusGetIsSuccess = false;
        int modelTransactionStatusGetResIdLabel = 0;
        tw.com.belveren.core.api.constant.ApiTransactionStatus modelTransactionStatusGet = null;
        java.lang.Double chargeFeeGetDoubleGetDouble0D = null;
        double chargeFeeGetDouble = 0;
        int transactionStatusColor = 0;
        java.lang.String tradeNoGet = null;
        java.lang.String outAccountNameGetOutAccountInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTradeNo = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> modelTransactionStatus = null;
        tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField modelInAccountName = null;
        androidx.databinding.ObservableField<java.lang.String> modelOutAccountInfo = null;
        java.lang.String outAccountInfoGet = null;
        java.lang.String inAccountNameGetInAccountInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTransactionDate = null;
        java.lang.String transferAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelRemark = null;
        androidx.databinding.ObservableField<java.lang.String> modelInAccountInfo = null;
        java.lang.String inAccountInfoGet = null;
        tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField modelOutAccountName = null;
        androidx.databinding.ObservableField<java.lang.Double> modelChargeFee = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelTransferAmount = null;
        androidx.databinding.ObservableField<java.lang.String> modelTransactionType = null;
        java.lang.String outAccountNameGet = null;
        java.lang.String inAccountNameGet = null;

        // 0x1fff covers bits 0 to 12, that is every field bit plus the model and full-refresh
        // bits. The reads below run only if at least one of them is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each section mask is the field's own bit plus 0x800 and 0x1000. For example, 0x1801
            // means the date is re-read when the date field fires, when the model is replaced, or
            // on invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (Model != null) {
                        // read model.transactionDate
                        modelTransactionDate = Model.getTransactionDate();
                    }
                    // Local field 0 is registered on whatever date field the current model holds.
                    // This runs on every pass through the section because a new model brings new
                    // field objects. The value is null when the model is null.
                    updateRegistration(0, modelTransactionDate);


                    if (modelTransactionDate != null) {
                        // read model.transactionDate.get()
                        transactionDateGet = modelTransactionDate.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (Model != null) {
                        // read model.remark
                        modelRemark = Model.getRemark();
                    }
                    updateRegistration(1, modelRemark);


                    // With no model or no remark field, remarkGet stays null. TextUtils.isEmpty
                    // treats null the same as an empty string.
                    if (modelRemark != null) {
                        // read model.remark.get()
                        remarkGet = modelRemark.get();
                    }


                    // read TextUtils.isEmpty(model.remark.get())
                    modelRemarkEmpty = TextUtils.isEmpty(remarkGet);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(modelRemarkEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read TextUtils.isEmpty(model.remark.get()) ? View.GONE : View.VISIBLE
                    modelRemarkEmptyViewGONEViewVISIBLE = ((modelRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (Model != null) {
                        // read model.transactionStatus
                        modelTransactionStatus = Model.getTransactionStatus();
                    }
                    // Local field 2 follows the status field. Its value object supplies both
                    // isSuccess and the label resource id.
                    updateRegistration(2, modelTransactionStatus);


                    if (modelTransactionStatus != null) {
                        // read model.transactionStatus.get()
                        modelTransactionStatusGet = modelTransactionStatus.get();
                    }


                    // The status values are read only from a non-null status. Otherwise isSuccess
                    // keeps false and the id keeps 0.
                    if (modelTransactionStatusGet != null) {
                        // read model.transactionStatus.get().isSuccess
                        modelTransactionStatusGetIsSuccess = modelTransactionStatusGet.isSuccess();
                        // read model.transactionStatus.get().resIdLabel
                        modelTransactionStatusGetResIdLabel = modelTransactionStatusGet.getResIdLabel();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(modelTransactionStatusGetIsSuccess) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.transactionStatus.get().isSuccess ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
                    transactionStatusColor = modelTransactionStatusGetIsSuccess ? getColorFromResource(statusValue, R.color.belveren_sdk_green_36ad1b) : getColorFromResource(statusValue, R.color.belveren_sdk_black_000000);
                    // read context.getString(model.transactionStatus.get().resIdLabel)
                    modelTransactionStatusGetDisplayLabel = getRoot().getContext().getString(modelTransactionStatusGetResIdLabel);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (Model != null) {
                        // read model.chargeFee
                        modelChargeFee = Model.getChargeFee();
                    }
                    updateRegistration(3, modelChargeFee);


                    if (modelChargeFee != null) {
                        // read model.chargeFee.get()
                        chargeFeeGetDoubleGetDouble0D = modelChargeFee.get();
                    }


                    // read safeUnbox(model.chargeFee.get())
                    chargeFeeGetDouble = androidx.databinding.ViewDataBinding.safeUnbox(chargeFeeGetDoubleGetDouble0D);
            }
            // Mask 0x1a10 joins the out-account name bit 0x10 and the info bit 0x200, since both
            // feed one TextView.
            if ((dirtyFlags & 0x1a10L) != 0) {

                    if (Model != null) {
                        // read model.outAccountName
                        modelOutAccountName = Model.getOutAccountName();
                        // read model.outAccountInfo
                        modelOutAccountInfo = Model.getOutAccountInfo();
                    }
                    // Two listeners are registered here, local ids 4 and 9, one per source field
                    // of the combined text.
                    updateRegistration(4, modelOutAccountName);
                    updateRegistration(9, modelOutAccountInfo);


                    if (modelOutAccountName != null) {
                        // read model.outAccountName.get()
                        outAccountNameGet = modelOutAccountName.get();
                    }
                    if (modelOutAccountInfo != null) {
                        // read model.outAccountInfo.get()
                        outAccountInfoGet = modelOutAccountInfo.get();
                    }


                    // read (model.outAccountName.get()) + ("\n")
                    outAccountNameGetOutAccountInfoGet = (outAccountNameGet) + ("\n");
                    // read ((model.outAccountName.get()) + ("\n")) + (model.outAccountInfo.get())
                    outAccountNameGetOutAccountInfoGet = outAccountNameGetOutAccountInfoGet + outAccountInfoGet;
            }
            // Mask 0x18a0 joins the in-account info bit 0x20 and the name bit 0x80. The name comes
            // first in the text even though the info is read first.
            if ((dirtyFlags & 0x18a0L) != 0) {

                    if (Model != null) {
                        // read model.inAccountInfo
                        modelInAccountInfo = Model.getInAccountInfo();
                        // read model.inAccountName
                        modelInAccountName = Model.getInAccountName();
                    }
                    updateRegistration(5, modelInAccountInfo);
                    updateRegistration(7, modelInAccountName);


                    if (modelInAccountInfo != null) {
                        // read model.inAccountInfo.get()
                        inAccountInfoGet = modelInAccountInfo.get();
                    }
                    if (modelInAccountName != null) {
                        // read model.inAccountName.get()
                        inAccountNameGet = modelInAccountName.get();
                    }


                    // read (model.inAccountName.get())
                    inAccountNameGetInAccountInfoGet = (inAccountNameGet);
                    // read ((model.inAccountName.get())) + ("\n")
                    inAccountNameGetInAccountInfoGet = (inAccountNameGetInAccountInfoGet) + ("\n");
                    // read (((model.inAccountName.get())) + ("\n")) + (model.inAccountInfo.get())
                    inAccountNameGetInAccountInfoGet = inAccountNameGetInAccountInfoGet + inAccountInfoGet;
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (Model != null) {
                        // read model.tradeNo
                        modelTradeNo = Model.getTradeNo();
                    }
                    // Local field 6 follows the trade number field. A null model or field leaves
                    // the text null.
                    updateRegistration(6, modelTradeNo);


                    if (modelTradeNo != null) {
                        // read model.tradeNo.get()
                        tradeNoGet = modelTradeNo.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (Model != null) {
                        // read model.transferAmount
                        modelTransferAmount = Model.getTransferAmount();
                    }
                    // The amount field's get() already yields a String, so it is set as plain text
                    // with no number formatting here.
                    updateRegistration(8, modelTransferAmount);


                    if (modelTransferAmount != null) {
                        // read model.transferAmount.get()
                        transferAmountGet = modelTransferAmount.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (Model != null) {
                        // read model.transactionType
                        modelTransactionType = Model.getTransactionType();
                    }
                    // Local field 10 follows the transaction type field, bit 0x400.
                    updateRegistration(10, modelTransactionType);


                    if (modelTransactionType != null) {
                        // read model.transactionType.get()
                        modelTransactionTypeGet = modelTransactionType.get();
                    }
            }
        }
        // The write phase runs after all reads. It reuses the same masks, so a view is touched
        // only when its inputs were re-read in this pass.
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeValue, modelTransactionTypeGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // The container and the separator line get the same visibility, so they appear and
            // disappear together.
            this.remarkLayout.setVisibility(modelRemarkEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkValue, remarkGet);
            this.remarkLine.setVisibility(modelRemarkEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusValue, modelTransactionStatusGetDisplayLabel);
            // The colour is applied right after the text, and both are driven by the same status
            // bit, so they never get out of step.
            this.statusValue.setTextColor(transactionStatusColor);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateValue, transactionDateGet);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outAccountValue, outAccountNameGetOutAccountInfoGet);
        }
        if ((dirtyFlags & 0x18a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inAccountValue, inAccountNameGetInAccountInfoGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountValue, transferAmountGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The fee goes through the project's currency adapter with the unboxed double, while
            // the amount above is set as a ready-made string.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.feeValue, chargeFeeGetDouble);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNoValue, tradeNoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.transactionDate
        flag 1 (0x2L): model.remark
        flag 2 (0x4L): model.transactionStatus
        flag 3 (0x8L): model.chargeFee
        flag 4 (0x10L): model.outAccountName
        flag 5 (0x20L): model.inAccountInfo
        flag 6 (0x40L): model.tradeNo
        flag 7 (0x80L): model.inAccountName
        flag 8 (0x100L): model.transferAmount
        flag 9 (0x200L): model.outAccountInfo
        flag 10 (0x400L): model.transactionType
        flag 11 (0x800L): model
        flag 12 (0x1000L): null
        flag 13 (0x2000L): TextUtils.isEmpty(model.remark.get()) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): TextUtils.isEmpty(model.remark.get()) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): model.transactionStatus.get().isSuccess ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
        flag 16 (0x10000L): model.transactionStatus.get().isSuccess ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
    flag mapping end*/
}
