/*
 * Connects the payment-limit layout to its views and to two variables, a page model and a
 * presenter. The layout's root LinearLayout holds three groups, each made of a delimiter, a
 * progress bar and a text. mapBindings fills ten slots: 0 is the root, and 1 to 9 follow the
 * static id table in the order the private constructor passes them to the parent. Each setter
 * stores its value, ORs its own bit into mDirtyFlags, notifies listeners and requests a rebind,
 * while invalidateAll sets the separate 0x4 bit. executeBindings takes and clears the bits under
 * the lock and copies both variables into locals.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentPaymentLimitBindingImpl extends BelverenSdkFragmentPaymentLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix the casts in the constructor: slots 2, 5 and 8 must be ProgressBars
        // and the rest TextViews. The count 10 passed to mapBindings must exceed the top slot, 9.
        sViewsWithIds.put(R.id.monthExpendLimitDelimiter, 1);
        sViewsWithIds.put(R.id.monthExpendLimitProgressbar, 2);
        sViewsWithIds.put(R.id.monthExpendLimitText, 3);
        sViewsWithIds.put(R.id.monthReceivedLimitDelimiter, 4);
        sViewsWithIds.put(R.id.monthReceivedLimitProgressbar, 5);
        sViewsWithIds.put(R.id.monthReceivedLimitText, 6);
        sViewsWithIds.put(R.id.topupLimitDelimiter, 7);
        sViewsWithIds.put(R.id.topupLimitProgressbar, 8);
        sViewsWithIds.put(R.id.topupLimitText, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkFragmentPaymentLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentPaymentLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, which is never in the id table; mapBindings puts it there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any variable bits; for example, flags of 0x3 after both
                // setters become 0x4, which is still non-zero, so a rebind stays pending. This
                // also replaces the all-ones starting value during construction.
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
        // Dispatches on the BR id: mModel and mPresenter go to their own setters. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.limit.model.PaymentLimitPageModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.limit.presenter.PaymentLimitPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.limit.model.PaymentLimitPageModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
            // 0x1 marks the model. The OR keeps a pending presenter bit, so setting both variables
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change first; the views update later, when the requested rebind
        // runs executeBindings.
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }
    public void setMPresenter(@Nullable tw.com.belveren.core.limit.presenter.PaymentLimitPagePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // 0x2 marks the presenter, independent of the model bit; for example, 0x1 becomes 0x3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received a local field count of 0, so no field is observed and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock ensures that a setter on another thread either lands
        // in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.limit.model.PaymentLimitPageModel mModel = mMModel;
        tw.com.belveren.core.limit.presenter.PaymentLimitPagePresenter mPresenter = mMPresenter;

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
