/*
 * Concrete binding for the mix-cart payment result layout. The constructor locates 29 view slots
 * and passes them to the abstract parent in its alphabetical parameter order. No observable fields
 * are tracked, since the local field count is 0. Its only view effect is attaching a click
 * callback to bonusDirectionArrow, which executeBindings does when bit 0x2 is set by
 * invalidateAll. setViewModel stores the model and sets bit 0x1, which no branch of
 * executeBindings tests, so a new model alone does not change any view. Clicks and field changes
 * are passed to native JniLib1708582744 methods along with a constant.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel;

public class BelverenSdkActivityMixCartPaymentResultBindingImpl extends BelverenSdkActivityMixCartPaymentResultBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is not listed; the constructor reads it as bonusDirectionArrow, and slot 0 is the
        // root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addPaymentTool, 2);
        sViewsWithIds.put(R.id.bottomWhiteHideLayout, 3);
        sViewsWithIds.put(R.id.payResultText, 4);
        sViewsWithIds.put(R.id.totalCostTitle, 5);
        sViewsWithIds.put(R.id.totalCost, 6);
        sViewsWithIds.put(R.id.normalProductSection, 7);
        sViewsWithIds.put(R.id.transferTime, 8);
        sViewsWithIds.put(R.id.merchantName, 9);
        sViewsWithIds.put(R.id.realAmount, 10);
        sViewsWithIds.put(R.id.failSectionSpecLine, 11);
        sViewsWithIds.put(R.id.failSection, 12);
        sViewsWithIds.put(R.id.backBonusSectionSpecLine, 13);
        sViewsWithIds.put(R.id.backBonusSection, 14);
        sViewsWithIds.put(R.id.img, 15);
        sViewsWithIds.put(R.id.feeBackBonus, 16);
        sViewsWithIds.put(R.id.bonusDirection, 17);
        sViewsWithIds.put(R.id.failReasonSection, 18);
        sViewsWithIds.put(R.id.failReason, 19);
        sViewsWithIds.put(R.id.authTitle, 20);
        sViewsWithIds.put(R.id.rv, 21);
        sViewsWithIds.put(R.id.totalCostSection, 22);
        sViewsWithIds.put(R.id.textTotalCostDetailTitle, 23);
        sViewsWithIds.put(R.id.originalTotal, 24);
        sViewsWithIds.put(R.id.discountAmt, 25);
        sViewsWithIds.put(R.id.noteSection, 26);
        sViewsWithIds.put(R.id.dudu, 27);
        sViewsWithIds.put(R.id.toolbarLayout, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback232;

    public BelverenSdkActivityMixCartPaymentResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 sizes the bindings array, so slots run from 0 to 28, the highest being
        // toolbarLayout at 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityMixCartPaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means onFieldChange has no registered observables to report;
        // the casts follow the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag mapBindings used to locate this clickable view.
        this.bonusDirectionArrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback232 = new OnClickListener(this, 1);
        // Triggers the first bind, which is where the click listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the only bit executeBindings tests, so each call re-attaches the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setViewModel sets 0x1 until the next executeBindings zeroes the
            // mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel is rejected with false, and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((OnlineMixCartResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnlineMixCartResultViewModel ViewModel) {
        // The model is stored before the flag is raised, so it is visible to the next
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passed to a native method with a constant; the boolean tells the framework whether a
        // rebind is needed.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2387);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock makes bits set during binding survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.bonusDirectionArrow.setOnClickListener(mCallback232);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached through mCallback232, which has source id 1 and is set on bonusDirectionArrow,
        // and passed to a native method with a constant.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2386);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
