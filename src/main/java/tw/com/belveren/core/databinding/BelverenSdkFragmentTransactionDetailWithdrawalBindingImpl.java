/*
 * Keeps the five withdrawal text views in step with a TransactionDetailWithdrawalModel through a
 * bit set of dirty flags. setModel, invalidateAll and the per-field change handlers set bits under
 * the object's lock and ask for a rebind. executeBindings then takes and clears the bits, re-reads
 * only the model fields whose bits are touched, re-registers their observables in slots 0 to 4,
 * and writes each value to its TextView. Each observable field owns one low bit (0x1 to 0x10), a
 * model swap owns 0x20, and a full invalidation owns 0x40.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

/**
 * Rebinding rule: a text view is refreshed when its own field bit, the model bit 0x20 or the
 * invalidate bit 0x40 is set; every mask used in executeBindings is built from those three bits.
 */
public class BelverenSdkFragmentTransactionDetailWithdrawalBindingImpl extends BelverenSdkFragmentTransactionDetailWithdrawalBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which has
     * no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here decide which bindings[] element each constructor argument reads;
        // for example, R.id.tvInAccount in slot 3 is why bindings[3] arrives as the first view
        // argument.
        sViewsWithIds.put(R.id.tvWithdrawalDate, 1);
        sViewsWithIds.put(R.id.tvOutAccount, 2);
        sViewsWithIds.put(R.id.tvInAccount, 3);
        sViewsWithIds.put(R.id.tvWithdrawalAmount, 4);
        sViewsWithIds.put(R.id.tvWithdrawalFee, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Asks for 6 slots: the root at index 0 plus the five views with ids at indices 1 to 5.
     */
    public BelverenSdkFragmentTransactionDetailWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the local field count, matching the five observable slots that onFieldChange
     * handles.
     */
    private BelverenSdkFragmentTransactionDetailWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root LinearLayout is held here rather than exposed in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then sets the binding's own root tag, so the root maps back to
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all five views even before a
        // model is set, in which case each view receives null text.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x40 alone; every mask in executeBindings contains 0x40, so all
     * five views are recomputed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears the bits, so this turns false once a
     * pass has started.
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
     * Only BR.model is recognised, and it returns true for that id even when the value is null;
     * other ids return false. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the field is assigned first, then bit 0x20 is set under the lock, and only
     * then are observers notified and a rebind requested, so the pass sees the new model and
     * refreshes all five views.
     */
    public void setModel(@Nullable tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateRegistration gave each observable in executeBindings: 0
     * date, 1 out-account, 2 in-account, 3 amount, 4 fee. An unknown slot returns false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelWithdrawalDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelOutAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelInAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelWithdrawalAmount((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
            case 4 :
                return onChangeModelWithdrawalFee((tw.com.belveren.core.ui.databinding.observable.MoneyObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-value notification BR._all marks bit 0x1 and returns true, which asks for a
     * rebind; any other property id is ignored.
     */
    private boolean onChangeModelWithdrawalDate(androidx.databinding.ObservableField<java.lang.String> ModelWithdrawalDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the out-account field: BR._all sets 0x2, so only the 0x62 blocks in
     * executeBindings run for it.
     */
    private boolean onChangeModelOutAccount(androidx.databinding.ObservableField<java.lang.String> ModelOutAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all on the in-account field sets 0x4, which selects the 0x64 blocks.
     */
    private boolean onChangeModelInAccount(androidx.databinding.ObservableField<java.lang.String> ModelInAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The amount is a MoneyObservableField; a BR._all notification sets 0x8, which selects the
     * 0x68 blocks.
     */
    private boolean onChangeModelWithdrawalAmount(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelWithdrawalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all on the fee field sets 0x10, which selects the 0x70 blocks; 0x10 | 0x20 | 0x40 gives
     * 0x70.
     */
    private boolean onChangeModelWithdrawalFee(tw.com.belveren.core.ui.databinding.observable.MoneyObservableField ModelWithdrawalFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads all values into locals before it writes any view, so each text view is set from one
     * consistent read of the model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; if setModel runs during this pass, it sets 0x20 again and the next pass picks
        // up the new model.
        tw.com.belveren.core.transactionhistory.model.TransactionDetailWithdrawalModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelWithdrawalDate = null;
        java.lang.String modelWithdrawalDateGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> modelOutAccount = null;
        java.lang.String modelOutAccountGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> modelInAccount = null;
        java.lang.String modelInAccountGetValue = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelWithdrawalAmount = null;
        java.lang.String modelWithdrawalAmountGetValue = null;
        tw.com.belveren.core.ui.databinding.observable.MoneyObservableField modelWithdrawalFee = null;
        java.lang.String modelWithdrawalFeeGetValue = null;

        // 0x61 is date bit 0x1, model bit 0x20 and invalidate bit 0x40. For example, after
        // setModel the flags are 0x20, so this block and every later one runs, while a date-only
        // change (0x1) runs just this block.
        if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.withdrawalDate
                    modelWithdrawalDate = model.getWithdrawalDate();
                }
                // Runs even when the observable is null: registering null drops whatever slot 0
                // watched before, so a replaced or cleared model stops sending date changes here.
                updateRegistration(0, modelWithdrawalDate);

                if (modelWithdrawalDate != null) {
                    // read model.withdrawalDate.get
                    modelWithdrawalDateGetValue = modelWithdrawalDate.get();
                }
        }
        // Bit 0x2 with 0x60; re-registers slot 1 for the out-account observable.
        if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.outAccount
                    modelOutAccount = model.getOutAccount();
                }
                updateRegistration(1, modelOutAccount);

                if (modelOutAccount != null) {
                    // read model.outAccount.get
                    modelOutAccountGetValue = modelOutAccount.get();
                }
        }
        // Bit 0x4 with 0x60; slot 2 tracks the in-account observable.
        if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.inAccount
                    modelInAccount = model.getInAccount();
                }
                updateRegistration(2, modelInAccount);

                if (modelInAccount != null) {
                    // read model.inAccount.get
                    modelInAccountGetValue = modelInAccount.get();
                }
        }
        // Bit 0x8 with 0x60; slot 3 watches the MoneyObservableField, whose get() yields the
        // String written to the view.
        if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.withdrawalAmount
                    modelWithdrawalAmount = model.getWithdrawalAmount();
                }
                updateRegistration(3, modelWithdrawalAmount);

                if (modelWithdrawalAmount != null) {
                    // read model.withdrawalAmount.get
                    modelWithdrawalAmountGetValue = modelWithdrawalAmount.get();
                }
        }
        // Bit 0x10 with 0x60; slot 4 watches the fee MoneyObservableField.
        if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.withdrawalFee
                    modelWithdrawalFee = model.getWithdrawalFee();
                }
                updateRegistration(4, modelWithdrawalFee);

                if (modelWithdrawalFee != null) {
                    // read model.withdrawalFee.get
                    modelWithdrawalFeeGetValue = modelWithdrawalFee.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The same 0x61 mask as the read block, so a view is written only when its value was
            // re-read; the value is null if the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalDate, modelWithdrawalDateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutAccount, modelOutAccountGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInAccount, modelInAccountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The amount string from MoneyObservableField.get() is passed to the view as is, with
            // no further formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalAmount, modelWithdrawalAmountGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The last write; views whose bits are clear keep the text they already have.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalFee, modelWithdrawalFeeGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.withdrawalDate
        flag 1 (0x2L): model.outAccount
        flag 2 (0x4L): model.inAccount
        flag 3 (0x8L): model.withdrawalAmount
        flag 4 (0x10L): model.withdrawalFee
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
