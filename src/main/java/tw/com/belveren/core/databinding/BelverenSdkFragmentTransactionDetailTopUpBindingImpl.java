/*
 * Binds the top-up detail layout. It maps the inflated views, tracks which inputs changed in the
 * mDirtyFlags bit mask, and copies model data into the views whenever executeBindings runs.
 * Setting the model or presenter, a full invalidation, or a whole-field change on one of the
 * model's twelve observable fields ORs a bit into that mask and leads to a rebind. executeBindings
 * takes a snapshot of the mask and clears it, then re-reads only the groups whose bits are set. It
 * re-registers each observable it reads so later changes are reported, and finally writes text,
 * visibility, color and the click listener into the views.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentTransactionDetailTopUpBindingImpl extends BelverenSdkFragmentTransactionDetailTopUpBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 through 24 of the bindings array; these views have ids but no
     * expressions and are only handed up to the parent's public fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_type_title, 14);
        sViewsWithIds.put(R.id.tv_transaction_status_title, 15);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 16);
        sViewsWithIds.put(R.id.tv_top_up_type_title, 17);
        sViewsWithIds.put(R.id.tv_top_up_channel_title, 18);
        sViewsWithIds.put(R.id.tv_top_up_amount_title, 19);
        sViewsWithIds.put(R.id.layBalance, 20);
        sViewsWithIds.put(R.id.tv_top_up_balance_title, 21);
        sViewsWithIds.put(R.id.tv_trade_no_title, 22);
        sViewsWithIds.put(R.id.layRevokeTopUp, 23);
        sViewsWithIds.put(R.id.layRemark, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 0 through 13 hold views tagged for expressions; those the parent does not expose are
     * kept in these private fields.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * CheckBox in slot 11; only its visibility is bound, following showRevokeNote.
     */
    @NonNull
    private final android.widget.CheckBox mboundView11;
    /**
     * Slot 12 view that receives mCallback48 and whose visibility follows canRevokeTopUp.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Plain View in slot 5, hidden together with the LinearLayout in slot 6 whenever the top-up
     * channel is empty.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BelverenSdkFragmentTransactionDetailTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots in total: 14 tagged bound views (0 through 13) plus the 11 id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentTransactionDetailTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields (ids 0 through 11); txtBalance comes from
        // slot 9 and txtRemark from slot 13.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag each bound view carries from the layout once its slot has been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtBalance.setTag(null);
        this.txtRemark.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback48 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit: every group guard in executeBindings includes
                // it, and the click listener is attached only under it. Assigning it replaces any
                // pending bits rather than adding to them.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the presenter-only bit 0x2000, even though no group in
            // executeBindings is guarded by that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.model or BR.presenter; any other id changes nothing and returns
        // false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.transactionhistory.presenter.TransactionDetailTopUpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel Model) {
        // The field is written before the flag so a pass triggered by the flag reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // 0x1000 is part of every group mask (for example 0x5001), so a new model makes each
            // group re-read and re-register its observable.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding's own model property, separately from the view
        // refresh scheduled next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable tw.com.belveren.core.transactionhistory.presenter.TransactionDetailTopUpPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2000 lies outside the 0x5fff mask checked in executeBindings, so setting it on its
            // own refreshes no view.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    // implemented in native code
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Under ViewDataBinding, a true result here leads to a rebind request; each onChangeModel
        // method below yields that result for its own field.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3079);
    }
    /**
     * Bits 0x1 through 0x800 belong to the twelve observables in the order of their local ids 0
     * through 11; for example, topUpMark is id 9 and bit 0x200 = 1<<9. Only BR._all, a whole-field
     * change, marks the bit; any other property id returns false and leaves the flags untouched.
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
    private boolean onChangeModelBelveRenBalance(androidx.databinding.ObservableField<java.lang.String> ModelBelveRenBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTopUpChannel(androidx.databinding.ObservableField<java.lang.String> ModelTopUpChannel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8, which makes the status label text and its color recompute together.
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
    private boolean onChangeModelShowRevokeNote(androidx.databinding.ObservableField<java.lang.Boolean> ModelShowRevokeNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * MoneyObservableField is handled like the ObservableField cases, using bit 0x20.
     */
    private boolean onChangeModelTopUpAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelTopUpAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanRevokeTopUp(androidx.databinding.ObservableField<java.lang.Boolean> ModelCanRevokeTopUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTradeNo(androidx.databinding.ObservableField<java.lang.String> ModelTradeNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTopUpAccount(androidx.databinding.ObservableField<java.lang.String> ModelTopUpAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTopUpMark(androidx.databinding.ObservableField<java.lang.String> ModelTopUpMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 shares the 0x5500 group with topUpAccount's 0x100 because both feed the same text.
     */
    private boolean onChangeModelTopUpType(androidx.databinding.ObservableField<java.lang.Integer> ModelTopUpType, int fieldId) {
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
        // The snapshot and the reset happen under the same lock, so a bit set while the pass runs
        // stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null, 0 or false when the model or a field is absent, and those
        // defaults are what reach the views.
        java.lang.String modelTopUpTypeGetString = null;
        java.lang.String modelTransactionStatusResIdLabelString = null;
        int modelTransactionStatusIsSuccessBelverenSdkGreen36ad1bBelverenSdkBlack000000 = 0;
        tw.com.belveren.core.transactionhistory.model.TransactionDetailTopUpModel model = mModel;
        java.lang.String modelTopUpAmountGet = null;
        boolean modelTransactionStatusIsSuccess = false;
        int modelTransactionStatusResIdLabel = 0;
        java.lang.String modelTradeNoGet = null;
        java.lang.String modelBelveRenBalanceGet = null;
        java.lang.String modelTopUpTypeGetStringModelTopUpAccount = null;
        int modelShowRevokeNoteViewVISIBLEViewGONE = 0;
        java.lang.String modelTopUpMarkGet = null;
        boolean modelTopUpChannelIsEmpty = false;
        tw.com.belveren.core.transactionhistory.presenter.TransactionDetailTopUpPresenter presenter = mPresenter;
        java.lang.String modelTopUpAccountGet = null;
        int modelCanRevokeTopUpViewVISIBLEViewGONE = 0;
        int modelTopUpChannelIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String modelTransactionDateGet = null;
        java.lang.String modelTransactionTypeGet = null;
        boolean modelTopUpAccountIsEmpty = false;
        tw.com.belveren.core.api.constant.ApiTransactionStatus modelTransactionStatusGet = null;
        java.lang.String modelTopUpChannelGet = null;
        java.lang.String newLineModelTopUpAccountGet = null;

        // 0x5fff combines the full-refresh bit 0x4000, the model bit 0x1000 and all twelve field
        // bits 0x0fff; the presenter bit 0x2000 is left out.
        if ((dirtyFlags & 0x5fffL) != 0) {


            // Each group mask is 0x4000 | 0x1000 | the field's own bit; 0x5001 is the mask for
            // transactionDate.
            if ((dirtyFlags & 0x5001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTransactionDate = null;

                    if (model != null) {
                        // read model.transactionDate
                        modelTransactionDate = model.getTransactionDate();
                    }
                    // Points slot 0's change listener at the current observable; with null, any
                    // earlier listener is dropped.
                    updateRegistration(0, modelTransactionDate);


                    if (modelTransactionDate != null) {
                        // read model.transactionDate.get()
                        modelTransactionDateGet = modelTransactionDate.get();
                    }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelBelveRenBalance = null;

                    if (model != null) {
                        // read model.belveRenBalance
                        modelBelveRenBalance = model.getBelveRenBalance();
                    }
                    updateRegistration(1, modelBelveRenBalance);


                    if (modelBelveRenBalance != null) {
                        // read model.belveRenBalance.get()
                        modelBelveRenBalanceGet = modelBelveRenBalance.get();
                    }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTopUpChannel = null;

                    if (model != null) {
                        // read model.topUpChannel
                        modelTopUpChannel = model.getTopUpChannel();
                    }
                    updateRegistration(2, modelTopUpChannel);


                    if (modelTopUpChannel != null) {
                        // read model.topUpChannel.get()
                        modelTopUpChannelGet = modelTopUpChannel.get();
                    }


                    // read TextUtils.isEmpty(model.topUpChannel.get())
                    modelTopUpChannelIsEmpty = android.text.TextUtils.isEmpty(modelTopUpChannelGet);
                // Bits above 0x4000 are set only on the local copy to record which branch a
                // condition took; none of them is written back to mDirtyFlags.
                if((dirtyFlags & 0x5004L) != 0) {
                    // TextUtils.isEmpty treats null and "" alike, so either value hides the
                    // channel row.
                    if(modelTopUpChannelIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read TextUtils.isEmpty(model.topUpChannel.get()) ? View.GONE : View.VISIBLE
                    modelTopUpChannelIsEmptyViewGONEViewVISIBLE = ((modelTopUpChannelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                    androidx.databinding.ObservableField<tw.com.belveren.core.api.constant.ApiTransactionStatus> modelTransactionStatus = null;

                    if (model != null) {
                        // read model.transactionStatus
                        modelTransactionStatus = model.getTransactionStatus();
                    }
                    updateRegistration(3, modelTransactionStatus);


                    if (modelTransactionStatus != null) {
                        // read model.transactionStatus.get()
                        modelTransactionStatusGet = modelTransactionStatus.get();
                    }


                // A null status leaves isSuccess false and the label id 0.
                if (modelTransactionStatusGet != null) {
                    // read model.transactionStatus.get().isSuccess
                    modelTransactionStatusIsSuccess = modelTransactionStatusGet.isSuccess();
                    // read model.transactionStatus.get().resIdLabel
                    modelTransactionStatusResIdLabel = modelTransactionStatusGet.getResIdLabel();
                }

                if((dirtyFlags & 0x5008L) != 0) {
                    // A successful status colors the text green; any other status, including null,
                    // colors it black. Both colors are resolved through mboundView2.
                    if(modelTransactionStatusIsSuccess) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read model.transactionStatus.isSuccess ? @color/belveren_sdk_green_36ad1b : @color/belveren_sdk_black_000000
                    modelTransactionStatusIsSuccessBelverenSdkGreen36ad1bBelverenSdkBlack000000 = ((modelTransactionStatusIsSuccess) ? (getColorFromResource(mboundView2, R.color.belveren_sdk_green_36ad1b)) : (getColorFromResource(mboundView2, R.color.belveren_sdk_black_000000)));
                    // read context.getString(model.transactionStatus.resIdLabel)
                    modelTransactionStatusResIdLabelString = getRoot().getContext().getString(modelTransactionStatusResIdLabel);
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> modelShowRevokeNote = null;
                    java.lang.Boolean modelShowRevokeNoteGet = null;

                    if (model != null) {
                        // read model.showRevokeNote
                        modelShowRevokeNote = model.getShowRevokeNote();
                    }
                    updateRegistration(4, modelShowRevokeNote);


                    if (modelShowRevokeNote != null) {
                        // read model.showRevokeNote.get()
                        modelShowRevokeNoteGet = modelShowRevokeNote.get();
                    }


                    // read safeUnbox(model.showRevokeNote.get())
                    boolean safeUnboxModelShowRevokeNoteGet = androidx.databinding.ViewDataBinding.safeUnbox(modelShowRevokeNoteGet);
                if((dirtyFlags & 0x5010L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing value means GONE.
                    if(safeUnboxModelShowRevokeNoteGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(model.showRevokeNote)? View.VISIBLE : View.GONE
                    modelShowRevokeNoteViewVISIBLEViewGONE = ((safeUnboxModelShowRevokeNoteGet)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                    tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelTopUpAmount = null;

                    if (model != null) {
                        // read model.topUpAmount
                        modelTopUpAmount = model.getTopUpAmount();
                    }
                    updateRegistration(5, modelTopUpAmount);


                    // The value from MoneyObservableField.get() goes to the view as is; no further
                    // formatting happens in this class.
                    if (modelTopUpAmount != null) {
                        // read model.topUpAmount.get()
                        modelTopUpAmountGet = modelTopUpAmount.get();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> modelCanRevokeTopUp = null;
                    java.lang.Boolean modelCanRevokeTopUpGet = null;

                    if (model != null) {
                        // read model.canRevokeTopUp
                        modelCanRevokeTopUp = model.getCanRevokeTopUp();
                    }
                    updateRegistration(6, modelCanRevokeTopUp);


                    if (modelCanRevokeTopUp != null) {
                        // read model.canRevokeTopUp.get()
                        modelCanRevokeTopUpGet = modelCanRevokeTopUp.get();
                    }


                    // read safeUnbox(model.canRevokeTopUp.get())
                    boolean safeUnboxModelCanRevokeTopUpGet = androidx.databinding.ViewDataBinding.safeUnbox(modelCanRevokeTopUpGet);
                // Same null-to-false rule as showRevokeNote; this value controls whether the slot
                // 12 view is shown.
                if((dirtyFlags & 0x5040L) != 0) {
                    if(safeUnboxModelCanRevokeTopUpGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read safeUnbox(model.canRevokeTopUp)? View.VISIBLE : View.GONE
                    modelCanRevokeTopUpViewVISIBLEViewGONE = ((safeUnboxModelCanRevokeTopUpGet)? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTradeNo = null;

                    if (model != null) {
                        // read model.tradeNo
                        modelTradeNo = model.getTradeNo();
                    }
                    updateRegistration(7, modelTradeNo);


                    if (modelTradeNo != null) {
                        // read model.tradeNo.get()
                        modelTradeNoGet = modelTradeNo.get();
                    }
            }
            // Account and type share one group because mboundView4's text uses both; a change to
            // either (0x100 or 0x400 masked with 0x5500) re-reads both.
            if ((dirtyFlags & 0x5500L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTopUpAccount = null;
                    androidx.databinding.ObservableField<java.lang.Integer> modelTopUpType = null;
                    java.lang.Integer modelTopUpTypeGet = null;

                    if (model != null) {
                        // read model.topUpAccount
                        modelTopUpAccount = model.getTopUpAccount();
                        // read model.topUpType
                        modelTopUpType = model.getTopUpType();
                    }
                    updateRegistration(8, modelTopUpAccount);
                    // The type observable takes slot 10 even though it is read in the same block
                    // as slot 8.
                    updateRegistration(10, modelTopUpType);


                    if (modelTopUpAccount != null) {
                        // read model.topUpAccount.get()
                        modelTopUpAccountGet = modelTopUpAccount.get();
                    }
                    if (modelTopUpType != null) {
                        // read model.topUpType.get()
                        modelTopUpTypeGet = modelTopUpType.get();
                    }


                    // read TextUtils.isEmpty(model.topUpAccount.get())
                    modelTopUpAccountIsEmpty = android.text.TextUtils.isEmpty(modelTopUpAccountGet);
                    // read safeUnbox(model.topUpType.get())
                    int safeUnboxModelTopUpTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(modelTopUpTypeGet);
                // 0x800000 marks a non-empty account and gates the newline concatenation below.
                if((dirtyFlags & 0x5500L) != 0) {
                    if(modelTopUpAccountIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read context.getString(model.topUpType.get())
                    modelTopUpTypeGetString = getRoot().getContext().getString(safeUnboxModelTopUpTypeGet);
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTopUpMark = null;

                    if (model != null) {
                        // read model.topUpMark
                        modelTopUpMark = model.getTopUpMark();
                    }
                    updateRegistration(9, modelTopUpMark);


                    if (modelTopUpMark != null) {
                        // read model.topUpMark.get()
                        modelTopUpMarkGet = modelTopUpMark.get();
                    }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTransactionType = null;

                    if (model != null) {
                        // read model.transactionType
                        modelTransactionType = model.getTransactionType();
                    }
                    updateRegistration(11, modelTransactionType);


                    if (modelTransactionType != null) {
                        // read model.transactionType.get()
                        modelTransactionTypeGet = modelTransactionType.get();
                    }
            }
        }
        // Runs only for a non-empty account, so the result never becomes a newline followed by
        // "null".
        if ((dirtyFlags & 0x800000L) != 0) {

                // read "\n" + model.topUpAccount.get()
                newLineModelTopUpAccountGet = ("\n") + (modelTopUpAccountGet);
        }

        if ((dirtyFlags & 0x5500L) != 0) {

                // read topUpType label + (TextUtils.isEmpty(model.topUpAccount.get()) ? "" : "\n" + model.topUpAccount.get())
                modelTopUpTypeGetStringModelTopUpAccount = (modelTopUpTypeGetString) + ((modelTopUpAccountIsEmpty) ? ("") : (newLineModelTopUpAccountGet));
        }
        // batch finished
        if ((dirtyFlags & 0x5800L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTransactionTypeGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelTradeNoGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            this.mboundView11.setVisibility(modelShowRevokeNoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // mCallback48 never changes, so the listener only needs attaching on a full refresh.
            this.mboundView12.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            this.mboundView12.setVisibility(modelCanRevokeTopUpViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTransactionStatusResIdLabelString);
            // The label and its color share the 0x5008 group, so they always update together.
            this.mboundView2.setTextColor(modelTransactionStatusIsSuccessBelverenSdkGreen36ad1bBelverenSdkBlack000000);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTransactionDateGet);
        }
        if ((dirtyFlags & 0x5500L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTopUpTypeGetStringModelTopUpAccount);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // Both views get the same value and are hidden or shown as a pair with the channel
            // text.
            this.mboundView5.setVisibility(modelTopUpChannelIsEmptyViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(modelTopUpChannelIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelTopUpChannelGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTopUpAmountGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBalance, modelBelveRenBalanceGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRemark, modelTopUpMarkGet);
        }
    }
    // Listener Stub Implementations
    // implemented in native code
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The sourceId and clicked view are passed to JniLib1708582744.cV together with this
        // binding; mCallback48 was created with id 1.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 3078);
    }
}
