/*
 * Binds the new bonus list screen to a NewBonusListViewModel and drives one thing: layEmpty is
 * shown when viewModel.listIsEmpty holds true and hidden otherwise. setViewModel, and changes to
 * the observed listIsEmpty LiveData, set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits, re-reads the value and sets the visibility. rvList, swipeRefresh
 * and toolbarLayout are only found by id and are not touched here.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class ActivityNewBonusListBindingImpl extends ActivityNewBonusListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 of the five-slot array come from ids; slot 0 is the root and slot 1 the
        // tagged layEmpty.
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewBonusListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewBonusListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, for viewModel.listIsEmpty.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[2]
            );
        this.layEmpty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and lies inside the 0x7 mask, so it forces the
                // visibility to be recomputed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which re-reads listIsEmpty and re-registers its
            // observer on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelListIsEmpty, int fieldId) {
        // A LiveData change arrives with BR._all and sets bit 0x1; any other id is declined.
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
            // Flags are taken and zeroed under the lock, so changes arriving during the update
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tw.com.belveren.core.bonus.viewmodel.NewBonusListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelListIsEmpty = null;
        java.lang.Boolean viewModelListIsEmptyGet = null;
        boolean viewModelListIsEmptyGetJavaLangObjectNull = false;
        int viewModelListIsEmptyViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.listIsEmpty
                        viewModelListIsEmpty = viewModel.getListIsEmpty();
                    }
                    // Re-registering slot 0 on each pass follows a replaced view model's LiveData
                    // rather than the old one.
                    updateLiveDataRegistration(0, viewModelListIsEmpty);


                    if (viewModelListIsEmpty != null) {
                        // read viewModel.listIsEmpty.get()
                        viewModelListIsEmptyGet = viewModelListIsEmpty.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listIsEmpty.get())
                    viewModelListIsEmptyGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListIsEmptyGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelListIsEmptyGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listIsEmpty.get()) ? View.VISIBLE : View.GONE
                viewModelListIsEmptyViewVISIBLEViewGONE = ((viewModelListIsEmptyGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a null listIsEmpty unboxes to false, so layEmpty gets View.GONE; true gives
            // View.VISIBLE.
            this.layEmpty.setVisibility(viewModelListIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
