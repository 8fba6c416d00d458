/*
 * Binds the stored-account-link activity layout. The constructor maps the root LinearLayout and
 * twenty tagged child views into one array, hands the children to the superclass fields and marks
 * the whole layout dirty. A WalletStoredAccountLinkModel arrives through setMModel or setVariable,
 * which stores it, raises bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears the mask under the same lock the writers use, so hasPendingBindings reads false
 * once a pass has run. No observable fields are tracked, so onFieldChange never starts any work.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityStoredAccountlinkBindingImpl extends BelverenSdkActivityStoredAccountlinkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is mapped to the array slot its view lands in. The casts in the private
        // constructor depend on these slots, so renumbering an entry without changing the matching
        // cast puts the wrong view into a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AvailableTopUp, 1);
        sViewsWithIds.put(R.id.BelveRenCash, 2);
        sViewsWithIds.put(R.id.RecyclerViewAccountLink, 3);
        sViewsWithIds.put(R.id.amount100, 4);
        sViewsWithIds.put(R.id.amount1000, 5);
        sViewsWithIds.put(R.id.amount2000, 6);
        sViewsWithIds.put(R.id.amount3000, 7);
        sViewsWithIds.put(R.id.amount500, 8);
        sViewsWithIds.put(R.id.amount5000, 9);
        sViewsWithIds.put(R.id.amountAvailable, 10);
        sViewsWithIds.put(R.id.btnOk, 11);
        sViewsWithIds.put(R.id.edtAmount, 12);
        sViewsWithIds.put(R.id.edtFoucs, 13);
        sViewsWithIds.put(R.id.imgClose, 14);
        sViewsWithIds.put(R.id.selectBank, 15);
        sViewsWithIds.put(R.id.selectBk, 16);
        sViewsWithIds.put(R.id.selectMask, 17);
        sViewsWithIds.put(R.id.setAccountlink, 18);
        sViewsWithIds.put(R.id.toolbarLayout, 19);
        sViewsWithIds.put(R.id.txtError, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BelverenSdkActivityStoredAccountlinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus slots 1 to 20 from sViewsWithIds. The
        // filled array then goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityStoredAccountlinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches the empty switch in
        // onFieldChange. The view arguments must follow the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's mapping tag is cleared before setRootTag marks the root view as
        // belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is flag 1, the whole-layout bit, and it
                // replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind pass has not yet consumed it, whether it came from
            // invalidateAll (0x2) or setMModel (0x1). After both calls the mask is 0x3.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.mModel is accepted, and any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.mModel == variableId) {
            setMModel((tw.com.belveren.core.wallet.model.WalletStoredAccountLinkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMModel(@Nullable tw.com.belveren.core.wallet.model.WalletStoredAccountLinkModel MModel) {
        // The field is written before the flag, so a rebind that sees bit 0x1 also sees the new
        // model. Null is stored as given.
        this.mMModel = MModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Copying and then zeroing the mask inside the lock means a setter that runs during
            // the pass sets its bit again and causes another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.wallet.model.WalletStoredAccountLinkModel mModel = mMModel;

        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
