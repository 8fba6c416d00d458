/*
 * Binding for a payment-cycle row. It maps an arrow image and two text views and accepts a
 * PaymentCycleItem and a DebitManageViewModel as variables. Each setter stores its value, ORs its
 * dirty bit and requests a rebind. executeBindings takes and clears all bits under the object
 * lock, which is what returns hasPendingBindings to false.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ItemPaymentCycleBindingImpl extends ItemPaymentCycleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1, 2 and 3 hold the arrow image, content text and title text. Slot 0 is the root
        // LinearLayout, which gives the array size of 4 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 1);
        sViewsWithIds.put(R.id.txtContent, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPaymentCycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPaymentCycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives these views as an AppCompatImageView and two
        // AppCompatTextViews. If any of them has another type in the layout, the cast fails while
        // the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, the full-refresh bit, so the first executeBindings sees pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x4 alone rather than OR-ing it in.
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
        if (BR.itemInfo == variableId) {
            setItemInfo((tw.com.belveren.core.api.req.model.item.PaymentCycleItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInfo(@Nullable tw.com.belveren.core.api.req.model.item.PaymentCycleItem ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            // Bit 0x1 marks itemInfo and bit 0x2 marks viewModel. A null argument is stored and
            // still sets the bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's itemInfo property are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.itemInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs 0x2 into the flags, keeping any pending 0x1 or 0x4 so that both are handled in
            // the same pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Flags are copied and cleared together, so a setter that runs afterwards schedules
            // its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.api.req.model.item.PaymentCycleItem itemInfo = mItemInfo;
        tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel viewModel = mViewModel;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
