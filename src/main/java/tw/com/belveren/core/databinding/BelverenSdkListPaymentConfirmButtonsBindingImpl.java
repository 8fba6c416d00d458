/*
 * Keeps the payment-confirm button's text in step with the model's buttonName, an ObservableField
 * of String. setModel stores the model and requests a rebind. executeBindings then registers the
 * model's buttonName field in observer slot 0, reads its current value and sets it as the button
 * text. onChangeModelButtonName sets bit 0x1 of the dirty flags only when the change notice is
 * BR._all. mDirtyFlags is shared by the setters and executeBindings under this object's lock.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.payment.model.PaymentConfirmButtonConfigModel;
import tw.com.belveren.payment.presenter.PaymentConfirmButtonsPresenter;

public class BelverenSdkListPaymentConfirmButtonsBindingImpl extends BelverenSdkListPaymentConfirmButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; both views come from their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Keeps the RelativeLayout root in this class, because the base class only has a field for the
     * button.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BelverenSdkListPaymentConfirmButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 covers slot 0, the root, and slot 1, the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BelverenSdkListPaymentConfirmButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which executeBindings fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            );
        this.btnItem.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidate bit, and it falls inside the 0xb mask that
            // executeBindings checks.
            mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than model or presenter; a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PaymentConfirmButtonConfigModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((PaymentConfirmButtonsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PaymentConfirmButtonConfigModel Model) {
        // Stores the model before setting bit 0x2, so the scheduled rebind reads the new model and
        // registers its buttonName field.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable PaymentConfirmButtonsPresenter Presenter) {
        // Only stores the value: it sets no dirty bit (0x4 is never set) and requests no rebind.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return (boolean) JniLib1708582744.cZ(this, localFieldId, object, fieldId, 3198);

    }
    /**
     * Marks the button name dirty only when the notice is BR._all and returns true in that case;
     * for any other field id it returns false and leaves the flags unchanged.
     */
    private boolean onChangeModelButtonName(androidx.databinding.ObservableField<java.lang.String> ModelButtonName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelButtonNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelButtonName = null;
        tw.com.belveren.payment.model.PaymentConfirmButtonConfigModel model = mModel;

        // 0xb is the buttonName bit 0x1, the model bit 0x2 and the full bit 0x8; the presenter bit
        // 0x4 is not part of it.
        if ((dirtyFlags & 0xbL) != 0) {


                if (model != null) {
                    // read model.buttonName
                    modelButtonName = model.getButtonName();
                }
                // Points observer slot 0 at the current model's buttonName, so a previous model's
                // field is no longer watched; a null model registers null, which leaves the slot
                // empty.
                updateRegistration(0, modelButtonName);


                // A null model or a null buttonName leaves the text null, so the button shows no
                // text.
                if (modelButtonName != null) {
                    // read model.buttonName.get()
                    modelButtonNameGet = modelButtonName.get();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs under the same mask as the read above, so the text always comes from this
            // pass's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnItem, modelButtonNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.buttonName
        flag 1 (0x2L): model
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
