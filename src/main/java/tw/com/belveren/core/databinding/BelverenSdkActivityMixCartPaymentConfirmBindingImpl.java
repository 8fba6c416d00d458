/*
 * Binds the mix-cart payment confirm layout to an OnlineMixCartPaymentConfirmViewModel. The
 * constructor pulls 22 view slots out of the inflated tree and hands them to the abstract parent
 * in its parameter order. State changes are recorded in a three-bit dirty mask: setViewModel sets
 * 0x2, a tradeAmount change sets 0x1, and invalidateAll resets the mask to 0x4. executeBindings
 * then consumes that mask under a lock, copies the tradeAmount text into edtAmount and attaches
 * the click callback to btnOk. Field-change and click handling are passed to native
 * JniLib1708582744 methods along with a constant.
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
import tw.com.belveren.payment.viemodel.OnlineMixCartPaymentConfirmViewModel;

public class BelverenSdkActivityMixCartPaymentConfirmBindingImpl extends BelverenSdkActivityMixCartPaymentConfirmBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0, 1 and 2 are not listed; the
        // constructor reads them as the root FrameLayout, edtAmount and btnOk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.SwitchMsg, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.payeeName, 6);
        sViewsWithIds.put(R.id.payeeAccount, 7);
        sViewsWithIds.put(R.id.select_paymentmethod, 8);
        sViewsWithIds.put(R.id.imgCode, 9);
        sViewsWithIds.put(R.id.txtPaymentCodeName, 10);
        sViewsWithIds.put(R.id.txtPaymentCode, 11);
        sViewsWithIds.put(R.id.switchLineUI, 12);
        sViewsWithIds.put(R.id.edtFoucs, 13);
        sViewsWithIds.put(R.id.nt, 14);
        sViewsWithIds.put(R.id.payUnit, 15);
        sViewsWithIds.put(R.id.payEAccount, 16);
        sViewsWithIds.put(R.id.payDateTime, 17);
        sViewsWithIds.put(R.id.EscrowUI, 18);
        sViewsWithIds.put(R.id.llDiscount, 19);
        sViewsWithIds.put(R.id.totalPayAmount, 20);
        sViewsWithIds.put(R.id.DiscountAmt, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback192;

    public BelverenSdkActivityMixCartPaymentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 sizes the bindings array, so valid slots run from 0 to 21, the highest id
        // slot being 21 for DiscountAmt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityMixCartPaymentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observable, tradeAmount, registered under
        // id 0 in executeBindings. The casts must follow the parent constructor's parameter order,
        // not slot order; for example, slot 21 goes first because the parent's first parameter is
        // the discount TextView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (tw.com.belveren.core.other.KeyBackEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.btnOk.setTag(null);
        this.edtAmount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback192 = new OnClickListener(this, 1);
        // Schedules the first bind, so the click listener and amount text are applied without any
        // setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4 alone. This
                // still runs both branches of executeBindings because 0x4 & 0x7 is non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id leaves the binding untouched
        // and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((OnlineMixCartPaymentConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnlineMixCartPaymentConfirmViewModel ViewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passed to a native method with a constant; the boolean result tells the framework
        // whether a rebind is needed.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2382);
    }
    /**
     * Reacts only to a whole-object change (BR._all), marking bit 0x1 so the next pass re-reads
     * the text; any other field id returns false.
     */
    private boolean onChangeViewModelTradeAmount(androidx.databinding.ObservableField<String> ViewModelTradeAmount, int fieldId) {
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
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTradeAmountGet = null;
        tw.com.belveren.payment.viemodel.OnlineMixCartPaymentConfirmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTradeAmount = null;

        // Any of the three bits (0x1, 0x2, 0x4) triggers a re-read of the amount.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tradeAmount
                    viewModelTradeAmount = viewModel.getTradeAmount();
                }
                // Called even when the observable is null, so the listener on the previous
                // tradeAmount is dropped when the model or field goes away.
                updateRegistration(0, viewModelTradeAmount);


                // With no observable, the text stays null and edtAmount is cleared.
                if (viewModelTradeAmount != null) {
                    // read viewModel.tradeAmount.get()
                    viewModelTradeAmountGet = viewModelTradeAmount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btnOk.setOnClickListener(mCallback192);
        }
        // The same 0x7 test as above guarantees viewModelTradeAmountGet has been computed before
        // it is used here.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAmount, viewModelTradeAmountGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached through mCallback192, created with source id 1, and passed to a native method
        // with a constant.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2381);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tradeAmount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
