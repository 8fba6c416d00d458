/*
 * Binds the fragment_debit_manage layout. The constructor maps six view slots, keeps the root
 * NestedScrollView and txtReadMore, creates one click listener with source id 1 and calls
 * invalidateAll. mDirtyFlags uses bit 0x1 for a new view model and bit 0x2 for full invalidation.
 * executeBindings clears both bits under the lock and acts only on 0x2, attaching the listener to
 * txtReadMore. Clicks then arrive at _internalCallbackOnClick.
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

public class FragmentDebitManageBindingImpl extends FragmentDebitManageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-located views fill slots 2–5. Slots 0 and 1 hold the tagged root and txtReadMore.
        sViewsWithIds.put(R.id.lay_partners, 2);
        sViewsWithIds.put(R.id.txt_debit_partners_title, 3);
        sViewsWithIds.put(R.id.rv_partners, 4);
        sViewsWithIds.put(R.id.rv_payment_cycle, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;

    public FragmentDebitManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDebitManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observable slots.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Mapping tags are cleared once the root and txtReadMore are held in fields.
        this.mboundView0.setTag(null);
        this.txtReadMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so each full invalidation
                // reattaches the click listener.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so a new view model schedules a pass that
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.subscribemanage.viewmodel.DebitManageViewModel viewModel = mViewModel;
        // Example: after invalidateAll the flags are 0x2, so the listener is set. After
        // setViewModel alone they are 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txtReadMore.setOnClickListener(mCallback187);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes source id 1 and the clicked view to JniLib1708582744.cV.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2050);
    }

    // Implemented in native code
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns JniLib1708582744.cZ's result for the slot id, the changed object and the field
        // id.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2051);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
