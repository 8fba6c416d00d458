/*
 * Maps the inflated subscription confirmation layout into the parent's view fields, tracks pending
 * work in the bitmask mDirtyFlags, and on each rebind pushes the view model's bonus-switch and
 * logo-URL LiveData into the views. setViewModel, a LiveData change and invalidateAll each set
 * bits and request a rebind. executeBindings then takes and clears the mask under the lock and
 * updates only the views whose bits were set. Five click listeners are created once and attached
 * on a full bind. Each click is routed by source id through _internalCallbackOnClick to a method
 * of the current view model. Switch toggles are also written back into the view model's LiveData.
 */
package tw.com.belveren.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;

public class BelverenSdkActivityMixCartSubscriptConfirmBindingImpl extends BelverenSdkActivityMixCartSubscriptConfirmBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, covering slots 7 to 27. Slots 0 to 6 belong to
     * views that carry binding tags, which is why the constructor clears exactly those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.normalProductSectionTitle, 9);
        sViewsWithIds.put(R.id.normalProductSection, 10);
        sViewsWithIds.put(R.id.normalProductTitle, 11);
        sViewsWithIds.put(R.id.normalProductAmount, 12);
        sViewsWithIds.put(R.id.subscribeSectionTitle, 13);
        sViewsWithIds.put(R.id.subscribeCount, 14);
        sViewsWithIds.put(R.id.rv, 15);
        sViewsWithIds.put(R.id.imgCode, 16);
        sViewsWithIds.put(R.id.txtPaymentCodeName, 17);
        sViewsWithIds.put(R.id.txtPaymentCode, 18);
        sViewsWithIds.put(R.id.bonusSectionLayout, 19);
        sViewsWithIds.put(R.id.bonusDirectionTitle, 20);
        sViewsWithIds.put(R.id.bonusDirectionContent, 21);
        sViewsWithIds.put(R.id.bonusSection, 22);
        sViewsWithIds.put(R.id.img, 23);
        sViewsWithIds.put(R.id.bonusPoint, 24);
        sViewsWithIds.put(R.id.bonusPointUnit, 25);
        sViewsWithIds.put(R.id.bonusDirectionText, 26);
        sViewsWithIds.put(R.id.chk_default, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback30 uses 1 (details), mCallback31 uses 2 (change payment), mCallback32 uses 3 (bonus
     * switch), mCallback33 uses 4 (terms) and mCallback34 uses 5 (payment confirm).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener bonusSwtichandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Registered on the switch in executeBindings. It copies isChecked into
        // viewModel.getBonusSwitch() with setValue, so it must run on the main thread. It does
        // nothing when the view model or its LiveData is null. The write makes the LiveData
        // observer set bit 0x1, and the resulting rebind calls
        // CompoundButtonBindingAdapter.setChecked, which leaves the switch alone when the state
        // already matches, so no loop occurs.
        @Override
        public void onChange() {
            // Writes the switch state back into viewModel.getBonusSwitch()
            boolean viewModelBonusSwitch = bonusSwtich.isChecked();
            // viewModel
            tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getBonusSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBonusSwitch1 = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBonusSwitch1 = viewModel.getBonusSwitch();

                if (viewModelBonusSwitch1 != null) {
                    viewModelBonusSwitch1.setValue(((boolean) (viewModelBonusSwitch)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 28-element array: slots 0 to 6 come from tagged views and
     * slots 7 to 27 come from the ids in sViewsWithIds.
     */
    public BelverenSdkActivityMixCartSubscriptConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BelverenSdkActivityMixCartSubscriptConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. Slot 0 is the bonus switch and slot 1 is
        // the logo URL, matching onFieldChange and the updateLiveDataRegistration calls. Each
        // cast's array index must match the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (tw.com.belveren.core.ui.appbar.ToolbarLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags used to find these views, then setRootTag stores this binding on
        // the root view so it can later be retrieved from that view.
        this.bonusSwtich.setTag(null);
        this.btnOk.setTag(null);
        this.expandSubscriptionDetail.setTag(null);
        this.ivStore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtPaymentCode2.setTag(null);
        this.underlineText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 4);
        mCallback30 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        mCallback34 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 5);
        mCallback32 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 3);
        mCallback31 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x8, the full-bind bit, and drops any other pending bits. This
     * is safe because the tests in executeBindings use 0xd, 0xe and 0xf, and all three contain
     * 0x8. For example, 0x8 & 0xd is 0x8, so a full bind refreshes both LiveData values and also
     * reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock its writers use. It reports true while any bit is
        // still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value of
     * the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is part of both the 0xd and the 0xe masks. The next bind therefore
     * re-reads both LiveData objects from the new model and moves the observers to them. Click
     * listeners are not reattached, because they read mViewModel only when a click happens.
     */
    public void setViewModel(@Nullable tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot given to updateLiveDataRegistration: 0 is the bonus switch and
     * 1 is the logo URL. Returning true asks for a rebind, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBonusSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLogoURL((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x1, and that is the id a LiveData change reports. Any other field id
     * is ignored and returns false.
     */
    private boolean onChangeViewModelBonusSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBonusSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the switch, except that a logo URL change marks bit 0x2.
     */
    private boolean onChangeViewModelLogoURL(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoURL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the mask and clears it under the lock, so any change made while binding
     * sets fresh bits for the next pass. 0xd is 0x1|0x4|0x8 and guards the switch work; 0xe is
     * 0x2|0x4|0x8 and guards the logo work. For example, a logo-only change gives 0x2: 0x2 & 0xd
     * is 0, so the switch is skipped, while 0x2 & 0xe is 2, so the image reloads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLogoURLGetValue = null;
        tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLogoURL = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBonusSwitch = null;
        boolean viewModelBonusSwitchGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBonusSwitch()
                        viewModelBonusSwitch = viewModel.getBonusSwitch();
                    }
                    // This runs even when viewModelBonusSwitch is null, so the observer on a
                    // previous model's LiveData is dropped when the model is cleared.
                    updateLiveDataRegistration(0, viewModelBonusSwitch);


                    // safeUnbox turns a null Boolean value into false, so a missing value shows
                    // the switch as unchecked.
                    if (viewModelBonusSwitch != null) {
                        // read viewModel.getBonusSwitch().getValue()
                        viewModelBonusSwitchGetValue = ViewDataBinding.safeUnbox(viewModelBonusSwitch.getValue());
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLogoURL()
                        viewModelLogoURL = viewModel.getLogoURL();
                    }
                    // Like slot 0, this also runs with null, which releases the old logo observer.
                    updateLiveDataRegistration(1, viewModelLogoURL);


                    // If the LiveData or its value is null, loadImage receives a null URL.
                    if (viewModelLogoURL != null) {
                        // read viewModel.getLogoURL().getValue()
                        viewModelLogoURLGetValue = viewModelLogoURL.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is false when there is no view model or no value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bonusSwtich, viewModelBonusSwitchGetValue);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first bind
        // and on any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bonusSwtich.setOnClickListener(this.mCallback32);
            // The OnCheckedChangeListener is null and the inverse listener writes toggles back to
            // the view model. A tap toggles the switch before its click listener runs, so by the
            // time onClickBonusSwitch is called, the LiveData already holds the new state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.bonusSwtich, (android.widget.CompoundButton.OnCheckedChangeListener)null, bonusSwtichandroidCheckedAttrChanged);
            this.btnOk.setOnClickListener(this.mCallback34);
            this.expandSubscriptionDetail.setOnClickListener(this.mCallback30);
            this.txtPaymentCode2.setOnClickListener(this.mCallback31);
            this.underlineText.setOnClickListener(this.mCallback33);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs when the logo LiveData or the view model changes, and on a full bind.
            tw.com.belveren.core.ui.databinding.ViewBindingAdapter.loadImage(this.ivStore, viewModelLogoURLGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local once, so the null check and the call both use
        // the same object. A source id without a case is ignored.
        switch(sourceId) {
            // Source 1 comes from expandSubscriptionDetail.
            case 1: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickSubscriptionDetails();
                }
                break;
            }
            // Source 4 comes from underlineText.
            case 4: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickTermsContent();
                }
                break;
            }
            // Source 5 comes from btnOk.
            case 5: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onGotoPaymentConfirm();
                }
                break;
            }
            // Source 3 comes from bonusSwtich. Its toggle has already been written back by the
            // inverse listener when this runs.
            case 3: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBonusSwitch();
                }
                break;
            }
            // Source 2 comes from txtPaymentCode2.
            case 2: {
                // localize variables for thread safety
                // viewModel
                tw.com.belveren.payment.viemodel.OnlineMixCartSubscriptConfirmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickChangePayment();
                }
                break;
            }
        }
    }
}
