/*
 * Binds a TransactionRecord to the transaction-history item views. The constructor finds the seven
 * views, clears their binding tags and marks everything dirty. setRecordInfo stores the record and
 * sets a dirty bit, and executeBindings then writes the record's amount text, date, name and type
 * name into the text views, choosing colours and a tag background by the sign of the amount.
 * mDirtyFlags is shared by the setters and executeBindings under this object's lock.
 * executeBindings reads the flags and clears them in one step, so any change made during a pass
 * marks a new pass.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkListItemTransactionHistoryBindingImpl extends BelverenSdkListItemTransactionHistoryBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the two views that carry ids but no binding expressions; mapBindings finds the
     * other views through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layTop goes to slot 5 and layBottom to slot 6, which places them after slots 0 to 4, the
        // views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layTop, 5);
        sViewsWithIds.put(R.id.layBottom, 6);
    }

    public BelverenSdkListItemTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slots 0 to 6; a slot index at or beyond this size would not
        // fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BelverenSdkListItemTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 layBottom, 5 layTop, 0 the root, 2 amount, 3 date, 1 name, 4 type; the
        // local field count is 0 because no observable value is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views, so the plain view
        // tags read null afterwards; the two linear layouts were found by id and keep their tags.
        this.rlListItemRoot.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionName.setTag(null);
        this.tvTransactionType.setTag(null);
        setRootTag(root);
        // Forces a first full bind; with mRecordInfo still null, the views get null texts and an
        // amount of 0, which counts as non-negative, so they show green colours and the income
        // tag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because bit 0x4 already selects every update in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recordInfo == variableId) {
            setRecordInfo((tw.com.belveren.core.api.res.model.item.TransactionRecord) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordInfo(@Nullable tw.com.belveren.core.api.res.model.item.TransactionRecord RecordInfo) {
        // Stores the record before setting bit 0x1, so the rebind that requestRebind schedules
        // reads the new value; notifyPropertyChanged tells listeners of BR.recordInfo about the
        // change.
        this.mRecordInfo = RecordInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel ViewModel) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return (boolean) JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3194);

    }



    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock, so a setter that runs during
        // this pass sets fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every value below comes from the same record even if the setter
        // runs meanwhile.
        tw.com.belveren.core.api.res.model.item.TransactionRecord recordInfo = mRecordInfo;
        java.lang.String recordInfoTransactionTypeName = null;
        java.lang.String recordInfoTransactionName = null;
        java.lang.String recordInfoAmountString = null;
        java.lang.String recordInfoTransactionDate = null;
        boolean recordInfoTransactionAmountInt0 = false;
        // Stays 0 when the record is null, so a missing record takes the non-negative branch.
        int recordInfoTransactionAmount = 0;
        int tvTransactionTypeAndroidColorBelverenSdkGreen00B347TvTransactionTypeAndroidColorBelverenSdkGray989898 = 0;
        int tvTransactionAmountAndroidColorBelverenSdkGreen00B347TvTransactionAmountAndroidColorBelverenSdkBlack000000 = 0;
        android.graphics.drawable.Drawable tvTransactionTypeAndroidContentContextGetDrawableRecordInfoTransactionAmountInt0TvTransactionTypeAndroidContentContextGetDrawableBgRecordIncomeTagTvTransactionTypeAndroidContentContextGetDrawableBgRecordExpensesTag = null;

        // 0x5 combines the recordInfo bit 0x1 and the full-invalidate bit 0x4, so either one
        // recomputes every value.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recordInfo != null) {
                    // read recordInfo.transactionTypeName
                    recordInfoTransactionTypeName = recordInfo.getTransactionTypeName();
                    // read recordInfo.transactionName
                    recordInfoTransactionName = recordInfo.getTransactionName();
                    // read recordInfo.amountString
                    recordInfoAmountString = recordInfo.getAmountString();
                    // read recordInfo.transactionDate
                    recordInfoTransactionDate = recordInfo.getTransactionDate();
                    // read recordInfo.transactionAmount
                    recordInfoTransactionAmount = recordInfo.getTransactionAmount();
                }


                // read recordInfo.transactionAmount >= 0
                recordInfoTransactionAmountInt0 = (recordInfoTransactionAmount) >= (0);
            // Records in the local copy of the flags which side of amount >= 0 was taken (0x10,
            // 0x40 and 0x100 for non-negative; 0x8, 0x20 and 0x80 for negative); mDirtyFlags
            // itself is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(recordInfoTransactionAmountInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read recordInfo.transactionAmount >= 0 ? @color/belveren_sdk_green_00B347 : @color/belveren_sdk_gray_989898
                tvTransactionTypeAndroidColorBelverenSdkGreen00B347TvTransactionTypeAndroidColorBelverenSdkGray989898 = getColorFromResource(tvTransactionType, recordInfoTransactionAmountInt0 ? R.color.belveren_sdk_green_00B347 : R.color.belveren_sdk_gray_989898);
                // read recordInfo.transactionAmount >= 0 ? @color/belveren_sdk_green_00B347 : @color/belveren_sdk_black_000000
                tvTransactionAmountAndroidColorBelverenSdkGreen00B347TvTransactionAmountAndroidColorBelverenSdkBlack000000 = getColorFromResource(tvTransactionAmount, recordInfoTransactionAmountInt0 ? R.color.belveren_sdk_green_00B347 : R.color.belveren_sdk_black_000000);
                // read AppCompatResources.getDrawable(tvTransactionType.getContext(), recordInfo.transactionAmount >= 0 ? @drawable/bg_record_income_tag : @drawable/bg_record_expenses_tag)
                tvTransactionTypeAndroidContentContextGetDrawableRecordInfoTransactionAmountInt0TvTransactionTypeAndroidContentContextGetDrawableBgRecordIncomeTagTvTransactionTypeAndroidContentContextGetDrawableBgRecordExpensesTag = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTransactionType.getContext(),recordInfoTransactionAmountInt0 ? R.drawable.bg_record_income_tag : R.drawable.bg_record_expenses_tag);
        }

        // Applies the computed values; for example, an amount of -150 gives black amount text,
        // grey type text and the expenses tag, while 0 or 150 gives green text for both and the
        // income tag.
        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionAmount, recordInfoAmountString);

                this.tvTransactionAmount.setTextColor(tvTransactionAmountAndroidColorBelverenSdkGreen00B347TvTransactionAmountAndroidColorBelverenSdkBlack000000);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, recordInfoTransactionDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionName, recordInfoTransactionName);

                // The background on the type label is set before its text and text colour, and all
                // three come from the same sign test.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTransactionType, tvTransactionTypeAndroidContentContextGetDrawableRecordInfoTransactionAmountInt0TvTransactionTypeAndroidContentContextGetDrawableBgRecordIncomeTagTvTransactionTypeAndroidContentContextGetDrawableBgRecordExpensesTag);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionType, recordInfoTransactionTypeName);

                this.tvTransactionType.setTextColor(tvTransactionTypeAndroidColorBelverenSdkGreen00B347TvTransactionTypeAndroidColorBelverenSdkGray989898);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of recordInfo.transactionAmount >= 0
    flag mapping end*/
}
