/*
 * Implements the subscription result binding with two variables and one click callback. The
 * constructor resolves twenty-two slots and passes twenty-one views to the base class in its
 * parameter order. It then clears the tags on btnSection and the root, and creates the click
 * listener before invalidateAll requests the first rebind. Dirty bits live in one long guarded by
 * the instance lock: a presenter change sets 0x1 and invalidateAll sets 0x4. executeBindings
 * snapshots the bits, clears them and attaches the listener to btnSection only when 0x4 was set.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class ItemMixCartSubscriptResultBindingImpl extends ItemMixCartSubscriptResultBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 21 come from view IDs. Slot 1, btnSection, is not listed, so mapBindings
        // fills it from a binding tag on that view; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.authFee, 3);
        sViewsWithIds.put(R.id.payCycle, 4);
        sViewsWithIds.put(R.id.paymentTypeSection, 5);
        sViewsWithIds.put(R.id.paymentType, 6);
        sViewsWithIds.put(R.id.sepLine1, 7);
        sViewsWithIds.put(R.id.auth_timing_section, 8);
        sViewsWithIds.put(R.id.subscriptTime, 9);
        sViewsWithIds.put(R.id.sepLine2, 10);
        sViewsWithIds.put(R.id.auth_number, 11);
        sViewsWithIds.put(R.id.subscriptID, 12);
        sViewsWithIds.put(R.id.sepLine3, 13);
        sViewsWithIds.put(R.id.auth_platform_section, 14);
        sViewsWithIds.put(R.id.auth_platform_name, 15);
        sViewsWithIds.put(R.id.failSectionSpecLine, 16);
        sViewsWithIds.put(R.id.failSection, 17);
        sViewsWithIds.put(R.id.failDescSection, 18);
        sViewsWithIds.put(R.id.failDesc, 19);
        sViewsWithIds.put(R.id.checkMoreBtn, 20);
        sViewsWithIds.put(R.id.arrowImage, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor and reused, so every rebind that sets it attaches the same
     * instance.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set, so pending bindings are reported before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemMixCartSubscriptResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ItemMixCartSubscriptResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's field-name order, for example slot 21 first for
        // arrowImage and slot 1 for btnSection.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tags left on btnSection and the root once their slots are filled.
        this.btnSection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Pairs this binding with source id 1. It is created before invalidateAll so it is ready
        // when the requested rebind attaches it.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit 0x1 is dropped; 0x4 alone still
            // makes executeBindings attach the listener.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: passing BR.viewModel stores the view model and returns true. An ID that matches
        // neither branch leaves both variables unchanged and returns false.
        boolean variableSet = true;
        if (BR.mPresenter == variableId) {
            setMPresenter((tw.com.belveren.payment.presenter.OnlineMixCartResultSubscriptPresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMPresenter(@Nullable tw.com.belveren.payment.presenter.OnlineMixCartResultSubscriptPresenter MPresenter) {
        this.mMPresenter = MPresenter;
        synchronized (this) {
            // Marks the presenter bit, then notifies observers of BR.mPresenter and requests a
            // rebind. executeBindings checks only 0x4, so a presenter change by itself updates no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mPresenter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable tw.com.belveren.payment.viemodel.OnlineMixCartResultViewModel ViewModel) {
        // Only stores the reference; no dirty bit, property notification or rebind request
        // follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means bits set by a setter while binding runs stay
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.payment.presenter.OnlineMixCartResultSubscriptPresenter mPresenter = mMPresenter;
        // True on the first rebind after construction and after each invalidateAll. For example,
        // flags of 0x1 alone skip this step, while 0x5 attaches the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSection.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Receives a source id and the clicked view, and hands both to JniLib1708582744 with a
        // fixed integer. The only callback created here uses id 1.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2231);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2232);
    }
}
