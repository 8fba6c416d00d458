/*
 * Concrete binding for the stored-value result layout, with no binding expressions. Its
 * constructor maps the view tree into a twelve-slot array, passes eleven views to the base class,
 * keeps the root FrameLayout and then marks itself dirty. mDirtyFlags is the only state shared by
 * invalidateAll, hasPendingBindings and executeBindings, and those three read and write it under
 * the instance lock. setMModel, setMPresenter and setVariable store variables without touching it.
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
import tw.com.belveren.core.wallet.model.StoredResultModel;
import tw.com.belveren.core.wallet.presenter.StoredResultPresenter;

public class BelverenSdkActivityStoredResultBindingImpl extends BelverenSdkActivityStoredResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each id to its index in the array from mapBindings; indices 1 to 11 leave 0 for the
        // root, which is why the constructor asks for 12 slots.
        sViewsWithIds.put(R.id.img_result, 1);
        sViewsWithIds.put(R.id.txtSuccess, 2);
        sViewsWithIds.put(R.id.Amount, 3);
        sViewsWithIds.put(R.id.ll_success, 4);
        sViewsWithIds.put(R.id.txt_item1, 5);
        sViewsWithIds.put(R.id.BankName, 6);
        sViewsWithIds.put(R.id.txt_item2, 7);
        sViewsWithIds.put(R.id.TopUpDate, 8);
        sViewsWithIds.put(R.id.TotalCoins, 9);
        sViewsWithIds.put(R.id.txtFailMsg, 10);
        sViewsWithIds.put(R.id.addOk, 11);
    }
    /**
     * Root view from slot 0, cast to FrameLayout, so a layout with any other root type throws
     * ClassCastException during construction.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BelverenSdkActivityStoredResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For instance, R.id.addOk maps to 11, the last slot of the 12-element array, and becomes
        // addOk in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityStoredResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds, so bindings[3] is Amount and bindings[1] is the
        // ImageView imgResult; the leading 0 is the local field count, so no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the lookup tag from the root now that mapping is done.
        this.mboundView0.setTag(null);
        // Registers this binding as the root's binding so it can be retrieved from the view.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after invalidateAll and zero after executeBindings, so this reports true
            // from construction until the first binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than BR.mModel and BR.mPresenter leave variableSet false; an object of the
        // wrong class for a matching id throws ClassCastException.
        boolean variableSet = true;
        if (BR.mModel == variableId) {
            setMModel((StoredResultModel) variable);
        }
        else if (BR.mPresenter == variableId) {
            setMPresenter((StoredResultPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMModel(@Nullable StoredResultModel Model) {
        // Stores the model only; this call does not refresh any view.
        this.mMModel = Model;
    }

    @Override
    public void setMPresenter(@Nullable StoredResultPresenter Presenter) {
        this.mMPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns the result of JniLib1708582744.cZ unchanged.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2558);}

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass just clears the flags that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
