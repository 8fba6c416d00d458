/*
 * Binds a refund row: refund amount, refund date, return bonus with its date, and an optional
 * remark, each taken from an observable field of TransactionDetailRefundItemModel. Six observables
 * are tracked under local ids 0 to 5 (remark, refundAmount, raw, returnBonusDate, refundDate,
 * returnBonus), each mapping to dirty bit 1 << id; setModel adds 0x40 and invalidateAll sets 0x80.
 * executeBindings takes and clears the bits under the lock, re-reads only the values whose masks
 * match, derives section visibilities and writes the affected views. The middle divider shows only
 * when both the amount and bonus sections show.
 */
package tw.com.belveren.core.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.item.RefundItem;
import tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundItemModel;
import tw.com.belveren.core.ui.databinding.observable.MoneyObservableField;

public class BelverenSdkListItemTransactionDetailRefundBindingImpl extends BelverenSdkListItemTransactionDetailRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the three title TextViews by resource id to slots 11, 12 and 13 of the 14-slot
        // bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_refund_amount_title, 11);
        sViewsWithIds.put(R.id.tv_return_bonus_title, 12);
        sViewsWithIds.put(R.id.tv_remark_title, 13);
    }
    // views
    @NonNull
    private final RelativeLayout rlRefundAmount;
    @NonNull
    private final TextView tvRemark;
    @NonNull
    private final TextView tvRefundAmount;
    @NonNull
    private final View viewDivider;
    @NonNull
    private final RelativeLayout rlReturnBonus;
    @NonNull
    private final TextView tvReturnBonus;
    @NonNull
    private final View viewRemarkDivider;
    @NonNull
    private final RelativeLayout rlRemark;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public BelverenSdkListItemTransactionDetailRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BelverenSdkListItemTransactionDetailRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observables, and views passed in the superclass's order: root from slot 0,
        // refund amount title 11, refund date 2, remark title 13, return bonus date 6, return
        // bonus title 12.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.rlRefundAmount = (android.widget.RelativeLayout) bindings[1];
        this.rlRefundAmount.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[10];
        this.tvRemark.setTag(null);
        this.tvRefundAmount = (android.widget.TextView) bindings[3];
        this.tvRefundAmount.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        this.rlReturnBonus = (android.widget.RelativeLayout) bindings[5];
        this.rlReturnBonus.setTag(null);
        this.tvReturnBonus = (android.widget.TextView) bindings[7];
        this.tvReturnBonus.setTag(null);
        this.viewRemarkDivider = (android.view.View) bindings[8];
        this.viewRemarkDivider.setTag(null);
        this.rlRemark = (android.widget.RelativeLayout) bindings[9];
        this.rlRemark.setTag(null);
        this.rlListItemRoot.setTag(null);
        this.tvRefundDate.setTag(null);
        this.tvReturnBonusDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask in executeBindings, so this pass fills every view
                // and registers all six observables.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailRefundItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 lies in every write mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xe4), so a new
            // model refreshes all views and moves all six registrations.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings; each handler sets bit
        // 1 << id on a whole-value change and returns true to request a rebind, while any other
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRefundAmount((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
            case 2 :
                return onChangeModelRaw((androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.RefundItem>) object, fieldId);
            case 3 :
                return onChangeModelReturnBonusDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelRefundDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelReturnBonus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRemark(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefundAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRaw(androidx.databinding.ObservableField<tw.com.belveren.core.api.res.model.item.RefundItem> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReturnBonusDate(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRefundDate(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReturnBonus(androidx.databinding.ObservableField<java.lang.Integer> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives mid-pass as a bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        TransactionDetailRefundItemModel model = mModel;
        ObservableField<String> modelRemark = null;
        String modelRemarkGet = null;
        boolean textUtilsIsEmptyModelRemarkGet = false;
        int modelRemarkViewGONEViewVISIBLE = 0;
        MoneyObservableField modelRefundAmount = null;
        String modelRefundAmountGet = null;
        ObservableField<RefundItem> modelRaw = null;
        RefundItem modelRawGet = null;
        int modelRawRefundAmount = 0;
        boolean modelRawRefundAmountInt0 = false;
        int modelRawRefundAmountInt0ViewVISIBLEViewGONE = 0;
        ObservableField<String> modelReturnBonusDate = null;
        String modelReturnBonusDateGet = null;
        ObservableField<String> modelRefundDate = null;
        String modelRefundDateGet = null;
        ObservableField<Integer> modelReturnBonus = null;
        Integer modelReturnBonusGet = null;
        boolean safeUnboxModelReturnBonusGetInt0 = false;
        int safeUnboxModelReturnBonusGetInt0ViewVISIBLEViewGONE = 0;
        Resources tvReturnBonusResources = null;
        String tvReturnBonusResourcesGetString = null;
        boolean modelRawRefundAmountInt0AndSafeUnboxModelReturnBonusGetInt0 = false;
        int viewDividerVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.remark
                        modelRemark = model.getRemark();
                    }
                    updateRegistration(0, modelRemark);


                    if (modelRemark != null) {
                        // read model.remark.get()
                        modelRemarkGet = modelRemark.get();
                    }


                    // read TextUtils.isEmpty(model.remark.get())
                    textUtilsIsEmptyModelRemarkGet = TextUtils.isEmpty(modelRemarkGet);
                // Example: a remark of null or "" makes isEmpty true, so rlRemark and
                // viewRemarkDivider both become GONE; "ok" makes them VISIBLE.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(textUtilsIsEmptyModelRemarkGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read TextUtils.isEmpty(model.remark.get()) ? View.GONE : View.VISIBLE
                    modelRemarkViewGONEViewVISIBLE = ((textUtilsIsEmptyModelRemarkGet) ? (View.GONE) : (View.VISIBLE));
            }
            // The amount text is whatever the MoneyObservableField returns; no formatting happens
            // here.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (model != null) {
                        // read model.refundAmount
                        modelRefundAmount = model.getRefundAmount();
                    }
                    updateRegistration(1, modelRefundAmount);


                    if (modelRefundAmount != null) {
                        // read model.refundAmount.get()
                        modelRefundAmountGet = modelRefundAmount.get();
                    }
            }
            // 0xe4 includes the bonus bit 0x20 because the middle divider combines raw's amount
            // with the bonus, so a bonus change also re-reads raw.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (model != null) {
                        // read model.raw
                        modelRaw = model.getRaw();
                    }
                    updateRegistration(2, modelRaw);


                    if (modelRaw != null) {
                        // read model.raw.get()
                        modelRawGet = modelRaw.get();
                    }


                    if (modelRawGet != null) {
                        // read model.raw.get().refundAmount
                        modelRawRefundAmount = modelRawGet.getRefundAmount();
                    }


                    // read model.raw.get().refundAmount > 0
                    modelRawRefundAmountInt0 = (modelRawRefundAmount) > (0);
                // With no model, raw observable or RefundItem the amount stays 0, and 0 > 0 is
                // false, so the amount section is hidden; an amount of 150 shows it.
                if((dirtyFlags & 0xe4L) != 0) {
                    if(modelRawRefundAmountInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelRawRefundAmountInt0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read model.raw.get().refundAmount > 0 ? View.VISIBLE : View.GONE
                    modelRawRefundAmountInt0ViewVISIBLEViewGONE = ((modelRawRefundAmountInt0) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (model != null) {
                        // read model.returnBonusDate
                        modelReturnBonusDate = model.getReturnBonusDate();
                    }
                    updateRegistration(3, modelReturnBonusDate);


                    if (modelReturnBonusDate != null) {
                        // read model.returnBonusDate.get()
                        modelReturnBonusDateGet = modelReturnBonusDate.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (model != null) {
                        // read model.refundDate
                        modelRefundDate = model.getRefundDate();
                    }
                    updateRegistration(4, modelRefundDate);


                    if (modelRefundDate != null) {
                        // read model.refundDate.get()
                        modelRefundDateGet = modelRefundDate.get();
                    }
            }
            // 0xe0 omits raw's bit 0x4, so a raw-only change skips this block and relies on the
            // 0x8000 pass below for the bonus value.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.returnBonus
                        modelReturnBonus = model.getReturnBonus();
                    }
                    updateRegistration(5, modelReturnBonus);


                    if (modelReturnBonus != null) {
                        // read model.returnBonus.get()
                        modelReturnBonusGet = modelReturnBonus.get();
                    }


                    // read tvReturnBonus.getResources()
                    tvReturnBonusResources = tvReturnBonus.getResources();
                    // The resource string is formatted with the boxed bonus as read, before any
                    // unboxing, and the text is written even when the section ends up hidden.
                    tvReturnBonusResourcesGetString = tvReturnBonusResources.getString(R.string.belveren_sdk_transaction_detail_bonus_unit_with_sign, modelReturnBonusGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.returnBonus.get()) != 0
                    safeUnboxModelReturnBonusGetInt0 = ViewDataBinding.safeUnbox(modelReturnBonusGet) != 0;
                // safeUnbox treats a null bonus as 0, so a missing value hides the bonus section.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(safeUnboxModelReturnBonusGetInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.returnBonus.get()) != 0 ? View.VISIBLE : View.GONE
                    safeUnboxModelReturnBonusGetInt0ViewVISIBLEViewGONE = ((safeUnboxModelReturnBonusGetInt0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Bit 0x8000 is set only when the refund amount is positive; the bonus is then needed for
        // the divider, so it is read again even when the 0xe0 block was skipped. Example: only raw
        // changes (0x4) to an amount of 500, so the bonus is fetched here. When the amount is not
        // positive, the conjunction is already false and the bonus is not needed.
        if ((dirtyFlags & 0x8000L) != 0) {



                if (model != null) {
                    // read model.returnBonus
                    modelReturnBonus = model.getReturnBonus();
                }
                // Re-registers id 5 with the current bonus observable; the next line falls back to
                // any value read earlier when that observable is null, and a null value unboxes to
                // 0.
                updateRegistration(5, modelReturnBonus);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.returnBonus.get()) != 0
                safeUnboxModelReturnBonusGetInt0 = ViewDataBinding.safeUnbox(modelReturnBonus != null ? modelReturnBonus.get() : modelReturnBonusGet) != 0;
            if((dirtyFlags & 0xe0L) != 0) {
                if(safeUnboxModelReturnBonusGetInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Example: amount 200 with bonus 10 gives VISIBLE; amount 200 with bonus 0, or amount 0
        // with any bonus, gives GONE.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read model.raw.get().refundAmount > 0 && androidx.databinding.ViewDataBinding.safeUnbox(model.returnBonus.get()) != 0
                modelRawRefundAmountInt0AndSafeUnboxModelReturnBonusGetInt0 = modelRawRefundAmountInt0 && safeUnboxModelReturnBonusGetInt0;
            if((dirtyFlags & 0xe4L) != 0) {
                if(modelRawRefundAmountInt0AndSafeUnboxModelReturnBonusGetInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // the divider is shown only when both the refund amount and the return bonus are shown
                viewDividerVisibility = ((modelRawRefundAmountInt0AndSafeUnboxModelReturnBonusGetInt0) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xc2L) != 0) {

                // Mask 0xc2 excludes raw's bit, so a raw-only change leaves this text alone.
                TextViewBindingAdapter.setText(this.tvRefundAmount, modelRefundAmountGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // The remark container and its divider share one visibility, so the divider never
                // shows without a remark.
                this.rlRemark.setVisibility(modelRemarkViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.tvRemark, modelRemarkGet);
                this.viewRemarkDivider.setVisibility(modelRemarkViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // Uses 0xc4 rather than 0xe4, so a bonus-only change leaves this section's
                // visibility alone.
                this.rlRefundAmount.setVisibility(modelRawRefundAmountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

                this.viewDivider.setVisibility(viewDividerVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                // Visibility and text come from the same bonus read, so the two stay in step.
                this.rlReturnBonus.setVisibility(safeUnboxModelReturnBonusGetInt0ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.tvReturnBonus, tvReturnBonusResourcesGetString);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // With no model or date observable, null is what the adapter receives.
                TextViewBindingAdapter.setText(this.tvRefundDate, modelRefundDateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                TextViewBindingAdapter.setText(this.tvReturnBonusDate, modelReturnBonusDateGet);
        }
    }
}
