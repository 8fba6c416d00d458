/*
 * Concrete binding for the payment big-QR-code layout, exposing six id-mapped views to its parent
 * and holding a PaymentQRcodePresenter and a PaymentQRcodeModel. The public constructor has
 * mapBindings gather a seven-slot array: the root at 0 and the sViewsWithIds views at 1 to 6. The
 * private constructor passes slots 1 to 6 up, keeps the root, tags it and calls invalidateAll.
 * setVariable routes BR ids to the two setters, which store the value, OR a dirty bit in under the
 * object lock, notify and request a rebind; executeBindings takes and clears the bits.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityPaymentBigQrcodeBindingImpl extends BelverenSdkActivityPaymentBigQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that mapBindings fills with that view. The same indexes
        // feed the casts in the private constructor, so changing one means changing both.
        sViewsWithIds.put(R.id.barcode, 1);
        sViewsWithIds.put(R.id.barcodeLayout, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.qrcodeLayout, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.txtBarcode, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityPaymentBigQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityPaymentBigQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for the whole binding. Assigning it replaces any pending 0x1 or
                // 0x2 bits; for example, 0x3 after both setters becomes 0x4.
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
        // Presenter and model ids go to their setters and return true; any other id leaves both
        // untouched and returns false.
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.core.payment.presenter.PaymentQRcodePresenter) variable);
        }
        else if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.payment.model.PaymentQRcodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.core.payment.presenter.PaymentQRcodePresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized(this) {
            // OR keeps the other pending bits: if setMModel already set 0x2, this makes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mPresenter);
        // The bit is set before the rebind request, so the next executeBindings sees 0x1.
        super.requestRebind();
    }
    public void setMModel(@Nullable tw.com.belveren.core.payment.model.PaymentQRcodeModel MModel) {
        this.mMModel = MModel;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.payment.presenter.PaymentQRcodePresenter mPresenter = mMPresenter;
        // Both variables are read after the flags are taken, so they hold the latest setter
        // values; no view is written from them.
        tw.com.belveren.core.payment.model.PaymentQRcodeModel mModel = mMModel;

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
