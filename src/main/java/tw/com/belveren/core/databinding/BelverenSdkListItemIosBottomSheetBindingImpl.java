/*
 * Binds one bottom-sheet list row: a label TextView shows the model's observable label, a divider
 * view is GONE when the model's isTheLastItem flag is true, and taps on the row root go to the
 * presenter. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Bits 0x1 and 0x2 come from the two watched observables, 0x4 from setModel,
 * 0x8 from setPresenter and 0x10 from invalidateAll. The presenter is read only when a click
 * arrives, so no view update depends on bit 0x8.
 */
package tw.com.belveren.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.generated.callback.OnClickListener;

public class BelverenSdkListItemIosBottomSheetBindingImpl extends BelverenSdkListItemIosBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public BelverenSdkListItemIosBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three binding slots: 0 is the row root, 1 the label and 2 the divider, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BelverenSdkListItemIosBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: id 0 for model.isTheLastItem and id 1 for
        // model.label, matching onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.viewDivider.setTag(null);
        this.rlListItemRoot.setTag(null);
        this.tvLabel.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind; without it the row root would never get its click
        // listener, since only bit 0x10 attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 lies inside every mask in executeBindings, so it
                // refreshes the divider and the label and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Dispatches the generic setter by BR id and returns false for any other id, leaving the
        // binding unchanged.
        if (BR.model == variableId) {
            setModel((tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both the divider mask 0x15 and the label mask 0x16, so a new model
            // refreshes both and re-registers its observables, but the click listener is not
            // reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 lies in no executeBindings mask; the click callback reads mPresenter when
            // the tap happens instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; the local id picks which one. A true
        // result tells the base class a rebind is needed, false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsTheLastItem((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsTheLastItem(androidx.databinding.ObservableField<java.lang.Boolean> Model, int fieldId) {
        // Only a whole-value change (BR._all) counts; any other property id on this observable is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelIsTheLastItemGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelLabel = null;
        java.lang.String modelLabelGet = null;
        tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel model = mModel;
        tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsTheLastItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemGet = false;

        // 0x17 is the union of the bits either read depends on; example: after setModel alone
        // dirtyFlags is 0x4, which matches both 0x15 and 0x16, so the flag and the label are both
        // re-read.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.isTheLastItem()
                        modelIsTheLastItem = model.isTheLastItem();
                    }
                    // Moves the listener for local id 0 to the current observable, or drops it
                    // when that is null, so later changes to it reach onFieldChange as bit 0x1.
                    updateRegistration(0, modelIsTheLastItem);


                    if (modelIsTheLastItem != null) {
                        // read model.isTheLastItem().get()
                        modelIsTheLastItemGet = modelIsTheLastItem.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isTheLastItem().get())
                    androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemGet = androidx.databinding.ViewDataBinding.safeUnbox(modelIsTheLastItemGet);
                // At this point a missing model, observable or value has been unboxed as false, so
                // the divider ends up VISIBLE in those cases.
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isTheLastItem().get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
                    // Local id 1 follows model.label the same way and feeds bit 0x2.
                    updateRegistration(1, modelLabel);


                    if (modelLabel != null) {
                        // read model.label.get()
                        modelLabelGet = modelLabel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.viewDivider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsTheLastItemViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.rlListItemRoot.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs for bits 0x2, 0x4 or 0x10; with no model or no label observable, modelLabelGet
            // stays null and null is what the adapter receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, modelLabelGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        tw.com.belveren.core.ui.bottomsheet.model.BottomSheetItemModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getRaw()
        tw.com.belveren.core.ui.bottomsheet.BottomSheetItem modelRaw = null;
        // model.getRaw() != null
        boolean modelJavaLangObjectNull1 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        tw.com.belveren.core.ui.bottomsheet.presenter.BottomSheetItemPresenter presenter = mPresenter;


        // The click reaches the presenter together with the raw item only when the model, its raw
        // item and the presenter are all present; otherwise it is dropped. sourceId is not
        // consulted because this row has a single callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // The raw item is read at tap time, so the presenter gets the value current when the
            // row is tapped, not the one current at bind time.
            modelRaw = model.getRaw().get();

            modelJavaLangObjectNull1 = (modelRaw) != (null);
            if (modelJavaLangObjectNull1) {




                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onItemClick(callbackArg_0, modelRaw);
                }
            }
        }
    }
}
