/*
 * Wires the payment-method-select layout: mapBindings finds the root and five views by id, and the
 * private constructor passes them up. Two setters record a model and a presenter; each stores its
 * value, ORs its own bit into mDirtyFlags under the lock, notifies listeners and requests a
 * rebind. executeBindings then snapshots and clears the flags and reads both variables. No
 * observable fields are registered, so onFieldChange never asks for work.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityPaymentMethodSelectBindingImpl extends BelverenSdkActivityPaymentMethodSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in the bindings array; slot 0 is kept for the root, so six
        // slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.paymentmmethodui, 3);
        sViewsWithIds.put(R.id.selectMask, 4);
        sViewsWithIds.put(R.id.tvTopup, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityPaymentMethodSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentMethodSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are made by slot, but the order follows the parent's parameters, so slot 3 is
        // passed before slot 2 here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending 0x1 or 0x2 bit with the single 0x4 bit.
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
        // Ids are checked against BR.mModel first, then BR.mPresenter. An unknown id returns false
        // and the value is ignored; a non-null value of the wrong type fails at the cast.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.payment.model.PaymentMethodSelectModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.payment.model.PaymentMethodSelectModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // The OR is done under the same lock that executeBindings uses to read and clear, so a
            // set made during a rebind is either seen now or kept for the next pass. Example:
            // flags 0x0 become 0x1; if a presenter change is already pending, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that comes after the snapshot sets its bit
            // again for a later pass instead of losing it.
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.payment.model.PaymentMethodSelectModel mModel = mMModel;
        tw.com.belveren.core.payment.presenter.PaymentMethodSelectPresenter mPresenter = mMPresenter;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): mPresenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
