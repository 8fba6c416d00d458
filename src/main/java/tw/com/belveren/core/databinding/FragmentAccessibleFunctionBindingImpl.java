/*
 * Connects a layout with a root LinearLayout and four TextViews to an AccessibleFunctionViewModel,
 * so that a click on each TextView calls one view-model method. The constructor maps the view tree
 * into a five-slot array and hands the four TextViews to the superclass. It then creates one click
 * callback per view, with source ids 1 to 4, and finally calls invalidateAll. executeBindings
 * attaches those callbacks only when bit 0x2 is pending, so they are installed on the first bind.
 * Clicks come back through _internalCallbackOnClick, which reads mViewModel at click time and does
 * nothing while it is null.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class FragmentAccessibleFunctionBindingImpl extends FragmentAccessibleFunctionBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the array that mapBindings fills, and slot 0 is the root
        // layout. Each index must match the cast in the private constructor: 1 payment code, 2
        // scanner, 3 contact service, 4 exit.
        sViewsWithIds.put(R.id.tvPaymentCode, 1);
        sViewsWithIds.put(R.id.tvScanner, 2);
        sViewsWithIds.put(R.id.tvContactService, 3);
        sViewsWithIds.put(R.id.tvExit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public FragmentAccessibleFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAccessibleFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable in this layout is watched, which is why
        // onFieldChange has no cases. The views are passed in slot order 3, 4, 1, 2, and each cast
        // must match the view type stored at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup by that view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback1 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback2 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        mCallback3 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback4 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        // Runs after all four callbacks are assigned. It sets bit 0x2 and schedules a rebind, so
        // the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full invalidate replaces whatever flags
                // were pending with 0x2. executeBindings never tests 0x1, so nothing it acts on is
                // dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of another type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so swapping the view model redraws
            // nothing. Clicks still reach the new model because they read mViewModel when they
            // happen.
            mDirtyFlags |= 0x1L;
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
            // The flags are read and cleared under the same lock. A bit set by another thread
            // during this pass therefore waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvPaymentCode.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvScanner.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvContactService.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvExit.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 payment code, 2
        // scanner, 3 contact service, 4 exit. Any other id falls through and nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The null check and the call both use the reference read once above, so a
                // concurrent setViewModel cannot slip between them. When no view model is set, the
                // click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPaymentItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onScannerItemClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onContactClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.core.accessible.viewmodel.AccessibleFunctionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onExitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
