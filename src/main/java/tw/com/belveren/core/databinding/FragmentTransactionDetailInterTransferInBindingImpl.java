/*
 * Binds the inter-transfer-in transaction detail screen to a TransactionDetailInterTransferModel.
 * Eleven observable fields of the model are shown in text views, the remark row is hidden when the
 * remark is empty, and the status text is coloured by whether the transaction succeeded. Each
 * observable is registered in a numbered slot whose number matches a bit in mDirtyFlags. setModel,
 * invalidateAll and the private change handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the object lock, recomputes only the
 * values whose masks intersect them, then writes those values to the views. Bit 0x800 marks a new
 * model and 0x1000 a full invalidation; every mask contains both, so either one refreshes every
 * view.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Concrete binding class. The superclass receives the nine title TextViews through its
 * constructor, and mModel is inherited from it. This class keeps private references to the twelve
 * views stored in slots 0 to 11 of the bindings array and turns model values into view state.
 */
public class FragmentTransactionDetailInterTransferInBindingImpl extends FragmentTransactionDetailInterTransferInBinding  {

    /**
     * Null because the layout is mapped without any included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each title view's android:id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Mapping the nine title view IDs to slots 12 through 20 places them after the twelve
        // views this class keeps in slots 0 to 11, which gives 21 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_type_title, 12);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 13);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 14);
        sViewsWithIds.put(R.id.tv_transfer_in_title, 15);
        sViewsWithIds.put(R.id.tv_transfer_out_title, 16);
        sViewsWithIds.put(R.id.tv_transfer_amount_title, 17);
        sViewsWithIds.put(R.id.tv_transfer_charge_fee_title, 18);
        sViewsWithIds.put(R.id.tv_trade_no_title, 19);
        sViewsWithIds.put(R.id.tv_remark_title, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView tvTransactionType;
    /**
     * Shares one computed visibility with remarkDivider, so the remark row and its divider are
     * hidden or shown together.
     */
    @NonNull
    private final android.widget.RelativeLayout remarkLayout;
    @NonNull
    private final android.widget.TextView tvRemark;
    @NonNull
    private final android.widget.TextView tvTransactionStatus;
    @NonNull
    private final android.widget.TextView tvTransactionDate;
    @NonNull
    private final android.widget.TextView tvInAccount;
    @NonNull
    private final android.widget.TextView tvOutAccount;
    @NonNull
    private final android.widget.TextView tvTransferAmount;
    @NonNull
    private final android.widget.TextView tvChargeFee;
    @NonNull
    private final android.widget.TextView tvTradeNo;
    @NonNull
    private final android.view.View remarkDivider;

    /**
     * mapBindings walks the view tree under root and fills a 21-slot array, using sViewsWithIds to
     * find the title views. The private constructor then casts each slot to its view type.
     */
    public FragmentTransactionDetailInterTransferInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailInterTransferInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable registration slots, 0 to 10, one per model field used by
        // updateRegistration. The title views are passed in the superclass's parameter order, not
        // slot order; for example, slot 20, the remark title, goes first.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // mapBindings found this view through its tag. Once the reference is held in the field,
        // the tag is set to null; the same is done for each kept view below.
        this.rootScrollView.setTag(null);
        this.tvTransactionType = (android.widget.TextView) bindings[1];
        this.tvTransactionType.setTag(null);
        this.remarkLayout = (android.widget.RelativeLayout) bindings[10];
        this.remarkLayout.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[11];
        this.tvRemark.setTag(null);
        this.tvTransactionStatus = (android.widget.TextView) bindings[2];
        this.tvTransactionStatus.setTag(null);
        this.tvTransactionDate = (android.widget.TextView) bindings[3];
        this.tvTransactionDate.setTag(null);
        this.tvInAccount = (android.widget.TextView) bindings[4];
        this.tvInAccount.setTag(null);
        this.tvOutAccount = (android.widget.TextView) bindings[5];
        this.tvOutAccount.setTag(null);
        this.tvTransferAmount = (android.widget.TextView) bindings[6];
        this.tvTransferAmount.setTag(null);
        this.tvChargeFee = (android.widget.TextView) bindings[7];
        this.tvChargeFee.setTag(null);
        this.tvTradeNo = (android.widget.TextView) bindings[8];
        this.tvTradeNo.setTag(null);
        this.remarkDivider = (android.view.View) bindings[9];
        this.remarkDivider.setTag(null);
        // setRootTag records this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Runs last, so the first executeBindings pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x1000 alone is enough because every mask in
                // executeBindings contains it, and the assignment also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings; it does not run it synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due. The bits are cleared only when
            // executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // mModel is written outside the lock; only the flag update is synchronized. Bit 0x800 is
        // in every mask, so the next pass re-reads all eleven fields from the new model and moves
        // each slot's registration to the new observables, or to null when Model is null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies listeners of this binding that its model property changed; the rebind request
        // then schedules the view update.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change callbacks for the registered observables go through a native call. It receives
        // this binding, the slot number, the observable, the field id and the constant 2174. A
        // true result tells the framework that a rebind is needed.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2174);
    }
    /**
     * Each private handler reacts only to BR._all, the id sent when an ObservableField's whole
     * value is replaced. It ORs the bit for its slot (slot 0 and bit 0x1 here) and returns true;
     * any other field id returns false and sets nothing.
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
     * Slot 2, bit 0x4. Both the status label and the status colour depend on this bit.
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
     * Slot 4, bit 0x10. The out-account text also depends on bit 0x200 from the out account info
     * handler, so a change to either rebuilds that line.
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
    /**
     * Slot 7, bit 0x80. Pairs with slot 5, bit 0x20, to build the in-account text.
     */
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
     * Slot 8, bit 0x100, for a MoneyObservableField whose get() result is shown as the amount
     * text.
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
        // Takes a snapshot and clears the field under the lock. A change arriving after this point
        // sets a fresh bit and schedules another pass, so it is not lost, while this pass works
        // only from the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0, 0.0 or false and keep those values when the model or an
        // observable is null, so a missing value flows on to the views as a default rather than
        // being dereferenced.
        java.lang.String modelRemark = null;
        java.lang.String modelInAccountInfoModelInAccountNameModelOutAccountInfoModelOutAccountNameConversionUtilConversionUtilKt34 = null;
        double androidxDatabindingViewDataBindingSafeUnboxModelChargeFee = 0.0;
        java.lang.String stringIdLabel = null;
        java.lang.String modelTransactionTypeGetVal40 = null;
        tw.com.belveren.core.api.constant.ApiTransactionStatus modelTransactionStatusGetVal2 = null;
        java.lang.Double modelChargeFeeGetVal5 = null;
        java.lang.String modelInAccountNameGetVal8 = null;
        java.lang.String modelTransferAmount = null;
        androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> modelTransactionStatus = null;
        java.lang.String modelInAccountInfoGetVal9 = null;
        tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField modelInAccountName = null;
        tw.com.belveren.core.transactionhistory.model.TransactionDetailInterTransferModel model = mModel;
        androidx.databinding.ObservableField<java.lang.Double> modelChargeFee = null;
        int tvTransactionStatusAndroidColorColorBelveRenSdkBlack000000 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTransactionDate = null;
        androidx.databinding.ObservableField<java.lang.String> modelTransactionType = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelTransferAmountGetVal = null;
        java.lang.String modelOutAccountNameGetVal6 = null;
        java.lang.String modelOutAccountNameGetVal = null;
        androidx.databinding.ObservableField<java.lang.String> modelInAccountInfo1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelOutAccountInfo = null;
        androidx.databinding.ObservableField<java.lang.String> modelTradeNo = null;
        java.lang.String modelInAccountNameGetVal5 = null;
        androidx.databinding.ObservableField<java.lang.String> modelRemark1 = null;
        tw.com.belveren.core.ui.databinding.observable.ConfidentialDataObservableField modelOutAccountName6 = null;
        int remarkLayoutAndroidVisibilityModelRemarkTrueGone = 0;
        java.lang.String modelOutAccountInfoGetVal66 = null;
        boolean modelRemarkIsEmpty = false;
        java.lang.String modelTradeNoGetVal7 = null;
        java.lang.String modelOutAccountInfoGetVal67 = null;
        java.lang.String modelTransactionDateGetVal = null;
        java.lang.String modelOutAccountInfoConversionUtilConversionUtilKt34 = null;
        java.lang.String modelInAccountInfoGetVal = null;

        // 0x1fff covers bits 0 to 12: any field change, a new model or a full invalidation. The
        // recorded branch bits 13 to 16 never start this read phase on their own.
        if ((dirtyFlags & 0x1fffL) != 0) {


                // 0x1801 is 0x1000 | 0x800 | 0x1, meaning a full invalidation, a new model, or a
                // change of transactionDate itself. Each block below follows this pattern with its
                // own field bit.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (model != null) {
                        // read model.transactionDate
                        modelTransactionDate = model.getTransactionDate();
                    }
                    // Runs even when model is null, so the slot drops any previous observable.
                    // With a value, it listens for later changes that will set bit 0x1.
                    updateRegistration(0, modelTransactionDate);


                    if (modelTransactionDate != null) {
                        // read model.transactionDate.get()
                        modelTransactionDateGetVal = modelTransactionDate.get();
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (model != null) {
                        // read model.remark
                        modelRemark1 = model.getRemark();
                    }
                    updateRegistration(1, modelRemark1);


                    // TextUtils.isEmpty is true for null or a zero-length string. A missing model,
                    // a null remark and "" therefore all hide the remark row, while a single space
                    // counts as non-empty and shows it.
                    if (modelRemark1 != null) {
                        // read model.remark.get()
                        modelRemark = modelRemark1.get();
                    }


                    // read TextUtils.isEmpty(model.remark.get())
                    modelRemarkIsEmpty = android.text.TextUtils.isEmpty(modelRemark);
                    // Records the chosen branch in the local copy: bit 0x4000 when the remark is
                    // empty, 0x2000 otherwise. The visibility becomes 8 (View.GONE) or 0
                    // (View.VISIBLE).
                    if((dirtyFlags & 0x1802L) != 0) {
                        if(modelRemarkIsEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read TextUtils.isEmpty(model.remark.get()) ? View.GONE : View.VISIBLE
                    remarkLayoutAndroidVisibilityModelRemarkTrueGone = ((modelRemarkIsEmpty) ? (8) : (0));
                }
                // 0x1804 covers transactionStatus. The status enum's isSuccess picks green or
                // black, and getResIdLabel gives the string resource used for the label text.
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (model != null) {
                        // read model.transactionStatus
                        modelTransactionStatus = model.getTransactionStatus();
                    }
                    updateRegistration(2, modelTransactionStatus);


                    if (modelTransactionStatus != null) {
                        // read model.transactionStatus.get()
                        modelTransactionStatusGetVal2 = modelTransactionStatus.get();
                    }


                    boolean modelTransactionStatusGetValIsSuccess3 = false;
                    int modelTransactionStatusGetValGetResIdLabel04 = 0;

                    // With a null status value, isSuccess stays false, so the colour falls back to
                    // black.
                    if (modelTransactionStatusGetVal2 != null) {
                        // read model.transactionStatus.get().isSuccess
                        modelTransactionStatusGetValIsSuccess3 = modelTransactionStatusGetVal2.isSuccess();
                        // read model.transactionStatus.get().getResIdLabel
                        modelTransactionStatusGetValGetResIdLabel04 = modelTransactionStatusGetVal2.getResIdLabel();
                    }
                    // Same branch record as for the remark: bit 0x10000 for success, 0x8000
                    // otherwise.
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(modelTransactionStatusGetValIsSuccess3) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read (model.transactionStatus.get().isSuccess) ? (@color/belveren_sdk_green_36ad1b) : (@color/belveren_sdk_black_000000)
                    tvTransactionStatusAndroidColorColorBelveRenSdkBlack000000 = ((modelTransactionStatusGetValIsSuccess3) ? (getColorFromResource(tvTransactionStatus, R.color.belveren_sdk_green_36ad1b)) : (getColorFromResource(tvTransactionStatus, R.color.belveren_sdk_black_000000)));

                    // read getRoot().getContext().getString(model.transactionStatus.get().getResIdLabel)
                    stringIdLabel = getRoot().getContext().getString(modelTransactionStatusGetValGetResIdLabel04);
                }


                // 0x1808 covers chargeFee. safeUnbox turns a null Double into 0.0, so a missing
                // fee reaches the currency adapter as zero instead of failing on unboxing.
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (model != null) {
                        // read model.chargeFee
                        modelChargeFee = model.getChargeFee();
                    }
                    updateRegistration(3, modelChargeFee);


                    if ((dirtyFlags & 0x1808L) != 0) {
                        if (modelChargeFee != null) {
                            // read model.chargeFee.get()
                            modelChargeFeeGetVal5 = modelChargeFee.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.chargeFee.get())
                        androidxDatabindingViewDataBindingSafeUnboxModelChargeFee = androidx.databinding.ViewDataBinding.safeUnbox(modelChargeFeeGetVal5);
                    }
                }
                // 0x1a10 is 0x1000 | 0x800 | 0x200 | 0x10. A change to either outAccountName (slot
                // 4) or outAccountInfo (slot 9) rebuilds the whole out-account text.
                if ((dirtyFlags & 0x1a10L) != 0) {
                    if (model != null) {
                        // read model.outAccountName
                        modelOutAccountName6 = model.getOutAccountName();
                        // read model.outAccountInfo
                        modelOutAccountInfo = model.getOutAccountInfo();
                    }
                    // Both observables are registered on every pass through this block, so a later
                    // change in either sets its own bit and re-enters the block.
                    updateRegistration(4, modelOutAccountName6);
                    updateRegistration(9, modelOutAccountInfo);


                    if ((dirtyFlags & 0x1a10L) != 0) {
                        // The text is the name, a newline, then the info; for example, name A and
                        // info 123 give "A\n123". Java concatenation writes a null name or info as
                        // the word null, as in "null\n123".
                        if (modelOutAccountName6 != null) {
                            // read model.outAccountName.get()
                            modelOutAccountNameGetVal6 = modelOutAccountName6.get();
                        }
                        if (modelOutAccountInfo != null) {
                            // read model.outAccountInfo.get()
                            modelOutAccountInfoGetVal67 = modelOutAccountInfo.get();
                        }


                        // read (model.outAccountName.get()) + ("\n")
                        modelOutAccountNameGetVal = (modelOutAccountNameGetVal6) + ("\n");
                        // read ((model.outAccountName.get()) + ("\n")) + (model.outAccountInfo.get())
                        modelOutAccountInfoGetVal66 = (modelOutAccountNameGetVal) + (modelOutAccountInfoGetVal67);


                        // read (((model.outAccountName.get()) + ("\n"))) + ((model.outAccountInfo.get()))
                        modelOutAccountInfoConversionUtilConversionUtilKt34 = (modelOutAccountInfoGetVal66);
                    }
                }
                // 0x18a0 combines inAccountInfo (0x20, slot 5) and inAccountName (0x80, slot 7).
                // The in-account text is built the same way as the out-account text, name first,
                // then a newline, then the info.
                if ((dirtyFlags & 0x18a0L) != 0) {
                    if (model != null) {
                        // read model.inAccountInfo
                        modelInAccountInfo1 = model.getInAccountInfo();
                        // read model.inAccountName
                        modelInAccountName = model.getInAccountName();
                    }
                    updateRegistration(5, modelInAccountInfo1);
                    updateRegistration(7, modelInAccountName);


                    if ((dirtyFlags & 0x18a0L) != 0) {
                        if (modelInAccountInfo1 != null) {
                            // read model.inAccountInfo.get()
                            modelInAccountInfoGetVal9 = modelInAccountInfo1.get();
                        }
                        if (modelInAccountName != null) {
                            // read model.inAccountName.get()
                            modelInAccountNameGetVal8 = modelInAccountName.get();
                        }


                        // read (model.inAccountName.get()) + ("\n")
                        modelInAccountNameGetVal5 = (modelInAccountNameGetVal8) + ("\n");
                        // read ((model.inAccountName.get()) + ("\n")) + (model.inAccountInfo.get())
                        modelInAccountInfoGetVal = (modelInAccountNameGetVal5) + (modelInAccountInfoGetVal9);


                        // read (((model.inAccountName.get()) + ("\n"))) + ((model.inAccountInfo.get()))
                        modelInAccountInfoModelInAccountNameModelOutAccountInfoModelOutAccountNameConversionUtilConversionUtilKt34 = (modelInAccountInfoGetVal);
                    }
                }
                // 0x1840 covers tradeNo, slot 6. Its string goes to the view unchanged.
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (model != null) {
                        // read model.tradeNo
                        modelTradeNo = model.getTradeNo();
                    }
                    updateRegistration(6, modelTradeNo);


                    if ((dirtyFlags & 0x1840L) != 0) {
                        if (modelTradeNo != null) {
                            // read model.tradeNo.get()
                            modelTradeNoGetVal7 = modelTradeNo.get();
                        }
                    }
                }
                // 0x1900 covers transferAmount, slot 8. The observable's get() already yields the
                // display string.
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (model != null) {
                        // read model.transferAmount
                        modelTransferAmountGetVal = model.getTransferAmount();
                    }
                    updateRegistration(8, modelTransferAmountGetVal);


                    if ((dirtyFlags & 0x1900L) != 0) {
                        if (modelTransferAmountGetVal != null) {
                            // read model.transferAmount.get()
                            modelTransferAmount = modelTransferAmountGetVal.get();
                        }
                    }
                }
                // 0x1c00 covers transactionType, slot 10.
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (model != null) {
                        // read model.transactionType
                        modelTransactionType = model.getTransactionType();
                    }
                    updateRegistration(10, modelTransactionType);


                    if ((dirtyFlags & 0x1c00L) != 0) {
                        if (modelTransactionType != null) {
                            // read model.transactionType.get()
                            modelTransactionTypeGetVal40 = modelTransactionType.get();
                        }
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1c00L) != 0) {

            // Write phase. Each view is updated only when its mask matched, using values computed
            // above. TextViewBindingAdapter.setText skips the call when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionType, modelTransactionTypeGetVal40);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Uses the same visibility value as the divider, so the row and the divider line
            // appear or vanish together.
            this.remarkLayout.setVisibility(remarkLayoutAndroidVisibilityModelRemarkTrueGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, modelRemark);
            this.remarkDivider.setVisibility(remarkLayoutAndroidVisibilityModelRemarkTrueGone);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Label and colour come from the same status snapshot, so they always describe the
            // same status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionStatus, stringIdLabel);
            this.tvTransactionStatus.setTextColor(tvTransactionStatusAndroidColorColorBelveRenSdkBlack000000);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, modelTransactionDateGetVal);
        }
        if ((dirtyFlags & 0x18a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInAccount, modelInAccountInfoModelInAccountNameModelOutAccountInfoModelOutAccountNameConversionUtilConversionUtilKt34);
        }
        if ((dirtyFlags & 0x1a10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutAccount, modelOutAccountInfoConversionUtilConversionUtilKt34);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferAmount, modelTransferAmount);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The fee goes through the project's setCurrencyAmount adapter as a double, for
            // example 0.0 when the fee is null. The transfer amount above is already text.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setCurrencyAmount(this.tvChargeFee, androidxDatabindingViewDataBindingSafeUnboxModelChargeFee);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTradeNo, modelTradeNoGetVal7);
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
