/*
 * Concrete binding for the wallet fragment layout: it locates the root LinearLayout and twenty
 * id-tagged views, and holds a WalletPageModel and a WalletPagePresenter. sViewsWithIds maps each
 * view id to a slot in the array that mapBindings fills, and the private constructor hands slots 1
 * to 20, in order, to the parent constructor. Each setter stores its value, ORs in its dirty bit,
 * notifies listeners and requests a rebind, while invalidateAll sets the layout bit 0x4.
 * executeBindings clears the flags and reads both variables but writes nothing to the views.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkFragmentWalletBindingImpl extends BelverenSdkFragmentWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the bindings array; slot 0 is kept for the root, so the ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.PaymentSetting, 1);
        sViewsWithIds.put(R.id.BelveRenCash, 2);
        sViewsWithIds.put(R.id.TransactionRecord, 3);
        sViewsWithIds.put(R.id.amountLayout, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.bonusList, 6);
        sViewsWithIds.put(R.id.bonusListNoBind, 7);
        sViewsWithIds.put(R.id.btnMonthlyQuota, 8);
        sViewsWithIds.put(R.id.commercialPayment, 9);
        sViewsWithIds.put(R.id.commercialPaymentSetting, 10);
        sViewsWithIds.put(R.id.commercialPaymentSettingLine, 11);
        sViewsWithIds.put(R.id.ivLeftArrowWhite, 12);
        sViewsWithIds.put(R.id.ivNotice, 13);
        sViewsWithIds.put(R.id.laySubscribeManage, 14);
        sViewsWithIds.put(R.id.llStored, 15);
        sViewsWithIds.put(R.id.llWallet, 16);
        sViewsWithIds.put(R.id.progressBonus, 17);
        sViewsWithIds.put(R.id.tipview, 18);
        sViewsWithIds.put(R.id.tvDollar, 19);
        sViewsWithIds.put(R.id.txt1, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkFragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers the root plus the twenty mapped ids; adding an id needs a larger count and a
        // new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BelverenSdkFragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts and their order must match both the view types in the layout and the parent
        // constructor's parameters; a mismatched type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (tw.com.belveren.core.ui.component.ProgressBonus) bindings[17]
            , (tw.com.belveren.core.ui.component.TipView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the all-ones start value is replaced by the layout
                // bit, leaving model (0x1) and presenter (0x2) clear until their setters run.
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
        // An id that is neither BR.model nor BR.presenter leaves state untouched and returns
        // false.
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the object is not a WalletPageModel; null
            // passes.
            setModel((tw.com.belveren.core.main.model.WalletPageModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.main.presenter.WalletPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.main.model.WalletPageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits already pending: after setPresenter (0x2) and then setModel, the flags
            // read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that BR.model changed.
        notifyPropertyChanged(BR.model);
        // Asks ViewDataBinding to schedule a pass that runs executeBindings.
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.main.presenter.WalletPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Presenter bit 0x2, combined with any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a setter running during this pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the lock is released; no view is set from them.
        tw.com.belveren.core.main.model.WalletPageModel model = mModel;
        tw.com.belveren.core.main.presenter.WalletPagePresenter presenter = mPresenter;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
