/*
 * Concrete binding that shows one PaymentMethodModel in a payment selection row. Setting the model
 * stores it, raises flag 0x1 and requests a rebind. executeBindings then reads the name, icon
 * resource id, disabled state and description from the model and passes them to tvPaymentName,
 * icon, txtMaintainTag and tvDesc through binding adapters. A null model sends the defaults: null
 * texts, icon id 0 and disabled false. The arrow is only looked up by id and takes no data.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.ui.model.PaymentMethodModel;

public class LayoutPaymentSelectViewBindingImpl extends LayoutPaymentSelectViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow gets a plain id lookup, at slot 5; the root and the four data-bound views
        // take slots 0 to 4.
        sViewsWithIds.put(R.id.arrow, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutPaymentSelectViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four data-bound views and the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPaymentSelectViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position: bindings[5] is arrow, bindings[1] icon, bindings[4]
        // tvDesc, bindings[2] tvPaymentName and bindings[3] txtMaintainTag.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These are the views at slots 0 to 4; their tags are cleared after mapping.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvPaymentName.setTag(null);
        this.txtMaintainTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind, so the first pass writes every view even if no model
                // has been set.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.paymentMethodModel; any other id is rejected. A value of the
        // wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.paymentMethodModel == variableId) {
            setPaymentMethodModel((PaymentMethodModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentMethodModel(@Nullable PaymentMethodModel paymentMethodModel) {
        // The field is assigned before the flag is raised, so any bind that the flag triggers
        // reads the new model.
        this.mPaymentMethodModel = paymentMethodModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethodModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2276);
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a model set during this pass raises 0x1
        // again and schedules a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null.
        java.lang.String paymentMethodModelName = null;
        int paymentMethodModelIconResId = 0;
        boolean paymentMethodModelDisabled = false;
        java.lang.String paymentMethodModelDesc = null;
        tw.com.belveren.core.ui.model.PaymentMethodModel paymentMethodModel = mPaymentMethodModel;

        // The mask 0x3 covers both a model change (0x1) and a full rebind (0x2). After
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the views are filled even with
        // no model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model no getter is called and the defaults above are kept.
                if (paymentMethodModel != null) {
                    // read paymentMethodModel.name
                    paymentMethodModelName = paymentMethodModel.getName();
                    // read paymentMethodModel.iconResId
                    paymentMethodModelIconResId = paymentMethodModel.getIconResId();
                    // read paymentMethodModel.disabled
                    paymentMethodModelDisabled = paymentMethodModel.isDisabled();
                    // read paymentMethodModel.desc
                    paymentMethodModelDesc = paymentMethodModel.getDesc();
                }
        }
        // With a null model, the adapters get icon id 0, null texts and false, so the row is reset
        // instead of keeping values from an earlier model.
        if ((dirtyFlags & 0x3L) != 0) {
            tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter.setImageResId(this.icon, paymentMethodModelIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, paymentMethodModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentName, paymentMethodModelName);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setGoneBoolean(this.txtMaintainTag, paymentMethodModelDisabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMethodModel
        flag 1 (0x2L): null
    flag mapping end*/
}
