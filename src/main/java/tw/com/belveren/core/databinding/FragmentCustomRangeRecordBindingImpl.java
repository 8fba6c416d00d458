/*
 * Binds a custom date-range record screen to a TransactionRecordViewModel. The constructor maps 23
 * view slots and ends with invalidateAll, which sets bit 0x10 and requests a rebind.
 * executeBindings reads three LiveData values from the view model (begin date text, end date text
 * and an initial-loading flag), registers each in local slots 0–2, and pushes them into
 * txtSelectBegin, txtSelectEnd and the sfLoading shimmer. The setters, the change handlers and
 * executeBindings share the mDirtyFlags bit set under synchronized(this), so only the affected
 * views are rewritten. Clicks on the cancel and action texts come back through
 * _internalCallbackOnClick with source ids 1 and 2.
 */
package tw.com.belveren.core.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appGuard.andJni.JniLib1708582744;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the two OnClickListener objects built in the constructor
 * can route clicks back here, each carrying its own source id.
 */
public class FragmentCustomRangeRecordBindingImpl extends FragmentCustomRangeRecordBinding implements OnClickListener.Listener {

    /**
     * Null because the layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts id-located views in slots 7–22 of the bindings array. Slots 0–6 hold the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.laySelectBegin, 7);
        sViewsWithIds.put(R.id.txtBeginTitle, 8);
        sViewsWithIds.put(R.id.vSelectBegin, 9);
        sViewsWithIds.put(R.id.txtUntil, 10);
        sViewsWithIds.put(R.id.laySelectEnd, 11);
        sViewsWithIds.put(R.id.txtEndTitle, 12);
        sViewsWithIds.put(R.id.vSelectEnd, 13);
        sViewsWithIds.put(R.id.layDataMode, 14);
        sViewsWithIds.put(R.id.swipeRefresh, 15);
        sViewsWithIds.put(R.id.rvList, 16);
        sViewsWithIds.put(R.id.layBtnFilter, 17);
        sViewsWithIds.put(R.id.btnFilter, 18);
        sViewsWithIds.put(R.id.layEmpty, 19);
        sViewsWithIds.put(R.id.laySelectMode, 20);
        sViewsWithIds.put(R.id.imgSelectMode, 21);
        sViewsWithIds.put(R.id.txtSelectMode, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;

    public FragmentCustomRangeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 23 slots, indices 0–22, from the tagged views and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCustomRangeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three LiveData slots that executeBindings registers: 0
        // end date, 1 loading, 2 begin date.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a tagged view is held in a field, its mapping tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.sfLoading.setTag(null);
        this.txtCancelSelect.setTag(null);
        this.txtSelectAction.setTag(null);
        this.txtSelectBegin.setTag(null);
        this.txtSelectEnd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new OnClickListener(this, 1);
        mCallback121 = new OnClickListener(this, 2);
        // Called last, after every field is assigned, so the first scheduled pass sees complete
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10. That bit is in every mask executeBindings
                // tests (0x1f, 0x19, 0x1a, 0x1c, 0x10), so the next pass re-reads all three
                // LiveData values and reattaches both click listeners.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including 0x10 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model, even null, re-runs all
            // three reads and registrations. The click listeners are bound under 0x10 only, so
            // they are left as they were.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Implemented in native code
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns whatever JniLib1708582744.cZ gives for this binding, the slot id, the changed
        // object and the field id.
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2046);
    }
    private boolean onChangeViewModelMSelectEndDateTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMSelectEndDateTxt, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, which falls in the end-date mask
        // 0x19. Any other field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInitLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInitLoading, int fieldId) {
        // BR._all sets bit 0x2, which falls in the loading mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSelectBeginDateTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMSelectBeginDateTxt, int fieldId) {
        // BR._all sets bit 0x4, which falls in the begin-date mask 0x1c.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so bits set by another thread during
            // this pass stay in mDirtyFlags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMSelectEndDateTxtGetValue = null;
        java.lang.String viewModelMSelectBeginDateTxtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSelectEndDateTxt = null;
        int viewModelInitLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelInitLoadingGetValue = null;
        tw.com.belveren.core.transactionhistory.viewmodel.TransactionRecordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInitLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMSelectBeginDateTxt = null;
        boolean viewModelInitLoadingGetValueBoxedViewModelInitLoadingGetValueUnboxed = false;

        // Every later mask lies within 0x1f, so if none of bits 0–4 is set, nothing is read or
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is end-date change (0x1), view model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mSelectEndDateTxt
                        viewModelMSelectEndDateTxt = viewModel.getMSelectEndDateTxt();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 always tracks
                    // what the current view model exposes.
                    updateLiveDataRegistration(0, viewModelMSelectEndDateTxt);


                    if (viewModelMSelectEndDateTxt != null) {
                        // read viewModel.mSelectEndDateTxt.getValue()
                        viewModelMSelectEndDateTxtGetValue = viewModelMSelectEndDateTxt.getValue();
                    }
            }
            // 0x1a is loading change (0x2), view model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.initLoading
                        viewModelInitLoading = viewModel.getInitLoading();
                    }
                    updateLiveDataRegistration(1, viewModelInitLoading);


                    // Example: if getValue() gives null, safeUnbox gives false, so visibility is
                    // GONE and the shimmer flag is false. Boolean.TRUE gives VISIBLE and true.
                    if (viewModelInitLoading != null) {
                        // read viewModel.initLoading.getValue()
                        viewModelInitLoadingGetValue = viewModelInitLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initLoading.getValue())
                    viewModelInitLoadingGetValueBoxedViewModelInitLoadingGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitLoadingGetValue);
                // Records the branch taken in the local flag copy: 0x40 when loading is true, 0x20
                // when it is false.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelInitLoadingGetValueBoxedViewModelInitLoadingGetValueUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.initLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelInitLoadingViewVISIBLEViewGONE = ((viewModelInitLoadingGetValueBoxedViewModelInitLoadingGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is begin-date change (0x4), view model (0x8) and full invalidation (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mSelectBeginDateTxt
                        viewModelMSelectBeginDateTxt = viewModel.getMSelectBeginDateTxt();
                    }
                    updateLiveDataRegistration(2, viewModelMSelectBeginDateTxt);


                    if (viewModelMSelectBeginDateTxt != null) {
                        // read viewModel.mSelectBeginDateTxt.getValue()
                        viewModelMSelectBeginDateTxtGetValue = viewModelMSelectBeginDateTxt.getValue();
                    }
            }
        }

        // Uses the same mask as the read block above, so the visibility and flag passed here are
        // the values just computed. setShimmerShow gets a null drawable.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sfLoading.setVisibility(viewModelInitLoadingViewVISIBLEViewGONE);
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.setShimmerShow(this.sfLoading, viewModelInitLoadingGetValueBoxedViewModelInitLoadingGetValueUnboxed, (Drawable) null);
        }
        // Listeners are attached only on a full invalidation, so setViewModel never reattaches
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.txtCancelSelect.setOnClickListener(mCallback120);
            this.txtSelectAction.setOnClickListener(mCallback121);
        }
        // The text stays null when there is no view model, LiveData or value, because the local
        // starts as null.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelectBegin, viewModelMSelectBeginDateTxtGetValue);
        }
        // The end-date text follows the same null rule as the begin-date text, under mask 0x19.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelectEnd, viewModelMSelectEndDateTxtGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Passes the source id (1 for cancel, 2 for action) and the clicked view to
        // JniLib1708582744.cV. Nothing is returned.
        JniLib1708582744.cV(this, sourceId, callbackArg_0, 2045);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
