/*
 * Connects the account-link withdraw layout to its views and to two variables, mPresenter and
 * mModel. The static sViewsWithIds table gives each view with an id a slot in the array that
 * mapBindings fills. The constructor passes slots 1 to 22 to the superclass and keeps slot 0 as
 * the root LinearLayout. Setting either variable raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object's lock; it reads both
 * variables into locals but writes nothing to any view.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityAccountlinkWithdrawBindingImpl extends BelverenSdkActivityAccountlinkWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the cast order in the private constructor. Slot 1 is the
        // first view passed to the superclass and slot 22 is the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.HandlingCharge, 1);
        sViewsWithIds.put(R.id.TotalCoins, 2);
        sViewsWithIds.put(R.id.alertHandlingCharge, 3);
        sViewsWithIds.put(R.id.bankInfo, 4);
        sViewsWithIds.put(R.id.bindAccountList, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnCheck, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
        sViewsWithIds.put(R.id.checkAlert, 9);
        sViewsWithIds.put(R.id.edtAmount, 10);
        sViewsWithIds.put(R.id.edtError, 11);
        sViewsWithIds.put(R.id.edtFoucs, 12);
        sViewsWithIds.put(R.id.flHandlingCharge, 13);
        sViewsWithIds.put(R.id.lineHandlingCharge, 14);
        sViewsWithIds.put(R.id.llBottomBtn, 15);
        sViewsWithIds.put(R.id.belveRenAccount, 16);
        sViewsWithIds.put(R.id.selectBank, 17);
        sViewsWithIds.put(R.id.toolbarLayout, 18);
        sViewsWithIds.put(R.id.txtAmount, 19);
        sViewsWithIds.put(R.id.txtBankType, 20);
        sViewsWithIds.put(R.id.txtDate, 21);
        sViewsWithIds.put(R.id.txtHandlingCharge, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityAccountlinkWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array: slot 0 for the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityAccountlinkWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used the root's tag to match views, so the tag is cleared before
        // setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings runs even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit marked null in the flag mapping. Setting only this bit still
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x4L;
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
        // The BR id picks the setter. For a known id, a value of another type fails the cast with
        // ClassCastException.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and returns false, so the caller can tell
            // the id was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // Bit 0x1 records a new mPresenter. The OR keeps bits raised by other setters that
            // have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // Bit 0x2 records a new mModel and sits alongside any pending 0x1 or 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means that a setter running during a
        // bind raises its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.paymentsetting.presenter.AccountLinkWithdrawPresenter mPresenter = mMPresenter;
        tw.com.belveren.core.paymentsetting.model.AccountLinkWithdrawModel mModel = mMModel;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPresenter
        flag 1 (0x2L): mModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
