/*
 * Binds a two-page subscription confirmation screen to a SubscribeConfirmViewModel. Each LiveData
 * the view model exposes is observed under a fixed local field id, and four included
 * item_subscribe_info bindings (authItem, cycle, paymentPerCycle, paymentLimit) show labelled
 * rows. A change sets a bit in mDirtyFlags, through onFieldChange or setViewModel, and schedules a
 * rebind. executeBindings later takes and clears those bits, reads only the LiveData whose bits
 * are set, and pushes the results into views. The current page, read from pageNow, drives the
 * setGoneBoolean flags and the main button label. Three inverse listeners write user input back
 * into the view model, and two click callbacks forward taps to it.
 */
package tw.com.belveren.core.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.api.res.model.ResPreSubscribe;
import tw.com.belveren.core.payment.customview.PaymentSelectViewKt;
import tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel;
import tw.com.belveren.core.ui.databinding.ViewBindingAdapter;
import tw.com.belveren.core.ui.model.PaymentMethodModel;

/**
 * Implements the callback Listener so that the two OnClickListener instances made in the
 * constructor route their clicks back into _internalCallbackOnClick, each tagged with its source
 * id.
 */
public class FragmentSubscribeConfirmBindingImpl extends FragmentSubscribeConfirmBinding implements tw.com.belveren.core.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside the view at index 1: four item_subscribe_info rows
     * whose bindings land in slots 19 to 22 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts them in slots 23 and 24 so
     * the super constructor still receives them as typed fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 25 to match the 25 slots that mapBindings fills in the public constructor; include
        // and id indexes above must stay below that count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1,
            new String[] {"item_subscribe_info", "item_subscribe_info", "item_subscribe_info", "item_subscribe_info"},
            new int[] {19, 20, 21, 22},
            new int[] {tw.com.belveren.core.R.layout.item_subscribe_info, tw.com.belveren.core.R.layout.item_subscribe_info, tw.com.belveren.core.R.layout.item_subscribe_info,
                tw.com.belveren.core.R.layout.item_subscribe_info});
        // Keyed by view id, valued by slot index, so R.id.tv_second ends up as bindings[23] and
        // R.id.divider_bonus_usage as bindings[24].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_second, 23);
        sViewsWithIds.put(R.id.divider_bonus_usage, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without an id that still need direct access, held here because the parent binding type
     * has no fields for them. mboundView15 carries the bonus HTML text and colour, mboundView17
     * the terms text and its click, mboundView7 the merchant name, and mboundView8 a
     * page-dependent visibility; mboundView0 and mboundView1 only have their tags cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback122;
    /**
     * Click listeners with source ids 1 and 2. mCallback122 is attached to mboundView17 and
     * mCallback123 to btnOrangeUp, both in the full-rebind block of executeBindings, and both end
     * in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback123;
    /**
     * Attached to bonusSwitch in executeBindings. When the user toggles the switch, its checked
     * state is copied into viewModel.isUseBonus; if the view model or that LiveData is null, the
     * change is dropped. The setValue call arrives in onFieldChange as case 14, which sets bit
     * 0x4000 and leads to setChecked on the same switch.
     */
    private InverseBindingListener bonusSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isUseBonus.getValue()
            //         is viewModel.isUseBonus.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = bonusSwitch.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isUseBonus
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUseBonus = null;
            // viewModel
            tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel viewModel = mViewModel;
            // viewModel.isUseBonus != null
            boolean viewModelIsUseBonusJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsUseBonus = viewModel.isUseBonus();

                viewModelIsUseBonusJavaLangObjectNull = (viewModelIsUseBonus) != (null);
                if (viewModelIsUseBonusJavaLangObjectNull) {

                    viewModelIsUseBonus.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for checkboxFamiShareTerms into viewModel.isTermsAgreed. The new value comes
     * back through onFieldChange case 1 and sets bit 0x2, which rebinds the checkbox and
     * re-evaluates whether btnOrangeUp is enabled.
     */
    private InverseBindingListener checkboxFamiShareTermsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isTermsAgreed.getValue()
            //         is viewModel.isTermsAgreed.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkboxFamiShareTerms.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isTermsAgreed
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTermsAgreed = null;
            // viewModel.isTermsAgreed != null
            boolean viewModelIsTermsAgreedJavaLangObjectNull = false;
            // viewModel
            tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsTermsAgreed = viewModel.isTermsAgreed();

                viewModelIsTermsAgreedJavaLangObjectNull = (viewModelIsTermsAgreed) != (null);
                if (viewModelIsTermsAgreedJavaLangObjectNull) {

                    viewModelIsTermsAgreed.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Registered through PaymentSelectViewKt.setPaymentMethodModelListener. When paymentSelectView
     * reports a new selection, the model is read back with getPaymentMethodModel and stored as is,
     * possibly null, in viewModel.paymentMethodModel. That update sets bit 0x1, which calls
     * setPaymentMethod again with the stored model and the current resPreSubscribe.
     */
    private InverseBindingListener paymentSelectViewpaymentMethodModelAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of PaymentSelectViewKt.getPaymentMethodModel(paymentSelectView)
            //         is viewModel.paymentMethodModel.setValue((tw.com.belveren.core.ui.model.PaymentMethodModel) callbackArg_0)
            tw.com.belveren.core.ui.model.PaymentMethodModel callbackArg_0 = PaymentSelectViewKt.getPaymentMethodModel(paymentSelectView);
            // viewModel.paymentMethodModel != null
            boolean viewModelPaymentMethodModelJavaLangObjectNull = false;
            // viewModel.paymentMethodModel
            androidx.lifecycle.MutableLiveData<tw.com.belveren.core.ui.model.PaymentMethodModel> viewModelPaymentMethodModel = null;
            // viewModel
            tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPaymentMethodModel = viewModel.getPaymentMethodModel();

                viewModelPaymentMethodModelJavaLangObjectNull = (viewModelPaymentMethodModel) != (null);
                if (viewModelPaymentMethodModelJavaLangObjectNull) {

                    viewModelPaymentMethodModel.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root once and returns 25 views or included bindings, placed
     * by the indexes in sIncludes and sViewsWithIds; the private constructor then casts them by
     * slot.
     */
    public FragmentSubscribeConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentSubscribeConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed up is the number of local observable field ids, 0 through 19, that
        // onFieldChange and updateLiveDataRegistration share. Observing one more LiveData would
        // need this count, a new case and a new dirty bit to stay in step.
        super(bindingComponent, root, 20
            , (tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) bindings[19]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.CheckBox) bindings[16]
            , (tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) bindings[20]
            , (android.view.View) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) bindings[22]
            , (tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) bindings[21]
            , (tw.com.belveren.core.payment.customview.PaymentSelectView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // setContainedBinding makes each included row defer its rebinds to this binding, and
        // setTag(null) clears the layout tags that mapBindings used to locate the views.
        setContainedBinding(this.authItem);
        this.bonusSwitch.setTag(null);
        this.btnOrangeUp.setTag(null);
        this.checkboxFamiShareTerms.setTag(null);
        setContainedBinding(this.cycle);
        this.ivStore.setTag(null);
        this.layoutBonusInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.paymentLimit);
        setContainedBinding(this.paymentPerCycle);
        this.paymentSelectView.setTag(null);
        this.storeTitle.setTag(null);
        this.textviewFirst.setTag(null);
        this.title.setTag(null);
        this.titleUseBonus.setTag(null);
        this.tvDesc.setTag(null);
        this.tvDescPointUsage.setTag(null);
        this.tvTitleUseBonusSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 1);
        // The source ids 1 and 2 given here must match the cases in _internalCallbackOnClick, or a
        // click would reach no branch.
        mCallback123 = new tw.com.belveren.core.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, so every view receives
        // its value and listeners in that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x200000 alone is enough, because every mask
                // that executeBindings tests before reading LiveData contains it, and the derived
                // terms and page bits are recomputed from fresh values. The all-ones starting
                // value of mDirtyFlags is replaced by this call from the constructor.
                mDirtyFlags = 0x200000L;
        }
        // Included rows are invalidated as well, so their titles and contents are rebound, not
        // only this layout's own views.
        authItem.invalidateAll();
        cycle.invalidateAll();
        paymentPerCycle.invalidateAll();
        paymentLimit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first, under the same lock that executeBindings uses to take
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Then each included row is asked in turn, and the first one with pending work ends the
        // search with true.
        if (authItem.hasPendingBindings()) {
            return true;
        }
        if (cycle.hasPendingBindings()) {
            return true;
        }
        if (paymentPerCycle.hasPendingBindings()) {
            return true;
        }
        if (paymentLimit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves state untouched and returns false, so
        // the caller learns that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel ViewModel) {
        // Bit 0x100000 is part of every LiveData mask, so the next executeBindings rereads all
        // LiveData from the new view model and moves each observer to it. When the new view model
        // is null, null is registered and the old observers are dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // notifyPropertyChanged lets outer observers of this binding see the new variable;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every included row so that all of them observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        authItem.setLifecycleOwner(lifecycleOwner);
        cycle.setLifecycleOwner(lifecycleOwner);
        paymentPerCycle.setLifecycleOwner(lifecycleOwner);
        paymentLimit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to one dirty bit: id n sets bit 1 << n, so id 16 (pageNow) sets
        // 0x10000 and id 19 sets 0x80000. The ids match the first argument of
        // updateLiveDataRegistration in executeBindings, and ids 4, 6, 8 and 15 belong to the
        // included rows. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentMethodModel((androidx.lifecycle.MutableLiveData<tw.com.belveren.core.ui.model.PaymentMethodModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTermsAgreed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBonusAndBonusCash((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentCycleDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePaymentLimit((tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModelLogoURL((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAuthItem((tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) object, fieldId);
            case 7 :
                return onChangeViewModelSubscriptionCommodity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeCycle((tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) object, fieldId);
            case 9 :
                return onChangeViewModelResPreSubscribe((androidx.lifecycle.MutableLiveData<tw.com.belveren.core.api.res.model.ResPreSubscribe>) object, fieldId);
            case 10 :
                return onChangeViewModelTitleResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsBonusSwitchEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOrderAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelMerchantName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelIsUseBonus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangePaymentPerCycle((tw.com.belveren.core.databinding.ItemSubscribeInfoBinding) object, fieldId);
            case 16 :
                return onChangeViewModelPageNow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelMonthExpendLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsFromFM((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelDescPointUsageResId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 19 reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelPaymentMethodModel(androidx.lifecycle.MutableLiveData<tw.com.belveren.core.ui.model.PaymentMethodModel> ViewModelPaymentMethodModel, int fieldId) {
        // Only BR._all marks the field dirty, and any other field id is ignored. Each handler
        // below follows this pattern and differs only in the bit it sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTermsAgreed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTermsAgreed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBonusAndBonusCash(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBonusAndBonusCash, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentCycleDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentCycleDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the included rows the bit (0x10 here) appears in no mask inside executeBindings. It does
     * keep mDirtyFlags nonzero until the next pass, and the row itself rebinds through
     * executeBindingsOn at the end of that method.
     */
    private boolean onChangePaymentLimit(tw.com.belveren.core.databinding.ItemSubscribeInfoBinding PaymentLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoURL(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLogoURL, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAuthItem(tw.com.belveren.core.databinding.ItemSubscribeInfoBinding AuthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionCommodity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubscriptionCommodity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCycle(tw.com.belveren.core.databinding.ItemSubscribeInfoBinding Cycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResPreSubscribe(androidx.lifecycle.MutableLiveData<tw.com.belveren.core.api.res.model.ResPreSubscribe> ViewModelResPreSubscribe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTitleResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBonusSwitchEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBonusSwitchEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUseBonus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUseBonus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentPerCycle(tw.com.belveren.core.databinding.ItemSubscribeInfoBinding PaymentPerCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageNow(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageNow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthExpendLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMonthExpendLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFromFM(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFromFM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescPointUsageResId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDescPointUsageResId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that lands while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost. All later tests use the local copy, which this method also extends with derived
        // bits above 0x200000.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscribeConfirmViewModel viewModel = mViewModel;
        // The terms text resource is needed only on a full rebind; the 0 case is never applied,
        // because the block that uses the value checks the same bit.
        int termsTextResId = (dirtyFlags & 0x200000L) != 0 ? R.string.subscription_service_terms : 0;
        // Every value below is assigned on each path through the next large if-else so that the
        // view updates can read it. It takes null, false or 0 when its LiveData was not dirty.
        Drawable bonusSwitchTitleDrawable;
        boolean viewModelIsTermsAgreedGetValue;
        String btnOrangeUpText;
        boolean viewModelIsUseBonusGetValue;
        int bonusSwitchTitleColor;
        String bonusSwitchTitleText;
        boolean viewModelIsBonusSwitchEnabledGetValue;
        boolean isPageTwo;
        int bonusAndBonusCashColor;
        String viewModelSubscriptionCommodityGetValue;
        String viewModelPageNowText;
        MutableLiveData<String> viewModelMonthExpendLimit;
        String viewModelMonthExpendLimitGetValue;
        int viewModelDescPointUsageResIdGetValue;
        ResPreSubscribe viewModelResPreSubscribeGetValue;
        PaymentMethodModel viewModelPaymentMethodModelGetValue;
        String viewModelOrderAmountGetValue;
        String viewModelMerchantNameGetValue;
        String viewModelBonusAndBonusCashGetValue;
        String viewModelLogoURLGetValue;
        String viewModelPaymentCycleDescGetValue;
        MutableLiveData<Integer> viewModelPageNow;
        Integer viewModelPageNowGetValue;
        boolean isPageOne;
        int viewModelTitleResIdGetValue;

        // 0x3f7eaf covers the view model bit, the full-rebind bit and every LiveData bit, but not
        // the included-row bits 0x10, 0x40, 0x100 and 0x8000. A change confined to an included row
        // therefore skips all view model reads.
        if ((dirtyFlags & 0x3f7eafL) != 0) {

            // Each block reads its LiveData only when its own bit, the view model bit 0x100000 or
            // the full bit 0x200000 is set. The payment selector needs two values, so the selected
            // model (0x1) and the pre-subscribe response (0x200) share one mask.
            if (((dirtyFlags & 0x300201L) != 0)) {
                MutableLiveData<PaymentMethodModel> viewModelPaymentMethodModel;
                MutableLiveData<ResPreSubscribe> viewModelResPreSubscribe;
                if (viewModel != null) {
                    // read viewModel.paymentMethodModel
                    viewModelPaymentMethodModel = viewModel.getPaymentMethodModel();
                    // read viewModel.resPreSubscribe
                    viewModelResPreSubscribe = viewModel.getResPreSubscribe();
                }
                else {
                    viewModelPaymentMethodModel = null;
                    viewModelResPreSubscribe = null;
                }
                // Registering under ids 0 and 9 makes later setValue calls on these LiveData
                // arrive in onFieldChange. Passing null, when there is no view model, removes any
                // earlier observer for that id.
                updateLiveDataRegistration(0, viewModelPaymentMethodModel);
                updateLiveDataRegistration(9, viewModelResPreSubscribe);

                // A null LiveData yields a null value, which setPaymentMethod receives unchanged.
                viewModelPaymentMethodModelGetValue = viewModelPaymentMethodModel != null ? viewModelPaymentMethodModel.getValue() : null;
                viewModelResPreSubscribeGetValue = viewModelResPreSubscribe != null ? viewModelResPreSubscribe.getValue() : null;
            }
            else {
                viewModelPaymentMethodModelGetValue = null;
                viewModelResPreSubscribeGetValue = null;
            }
            // 0x310002 includes pageNow as well as isTermsAgreed, because the rule for enabling
            // the button depends on both of them.
            if (((dirtyFlags & 0x310002L) != 0)) {
                MutableLiveData<Boolean> viewModelIsTermsAgreed;
                if (viewModel != null) {
                    // read viewModel.isTermsAgreed
                    viewModelIsTermsAgreed = viewModel.isTermsAgreed();
                }
                else {
                    viewModelIsTermsAgreed = null;
                }
                updateLiveDataRegistration(1, viewModelIsTermsAgreed);

                // read safeUnbox(viewModel.isTermsAgreed.getValue())
                viewModelIsTermsAgreedGetValue = ViewDataBinding.safeUnbox(viewModelIsTermsAgreed != null ? viewModelIsTermsAgreed.getValue() : null);
                // Splits the terms state into two derived bits: 0x800000 when agreed, and 0x400000
                // when not agreed or null, since safeUnbox turns null into false. Only the
                // not-agreed bit leads to the extra pageNow read further down.
                if((dirtyFlags & 0x310002L) != 0) {
                    if(viewModelIsTermsAgreedGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            else {
                viewModelIsTermsAgreedGetValue = false;
            }
            // The bonus text is kept as a string because mboundView15 renders it through
            // setHTMLText, not as plain text.
            if (((dirtyFlags & 0x300004L) != 0)) {
                MutableLiveData<String> viewModelBonusAndBonusCash;
                if (viewModel != null) {
                    // read viewModel.bonusAndBonusCash
                    viewModelBonusAndBonusCash = viewModel.getBonusAndBonusCash();
                }
                else {
                    viewModelBonusAndBonusCash = null;
                }
                updateLiveDataRegistration(2, viewModelBonusAndBonusCash);

                viewModelBonusAndBonusCashGetValue = viewModelBonusAndBonusCash != null ? viewModelBonusAndBonusCash.getValue() : null;
            }
            else {
                viewModelBonusAndBonusCashGetValue = null;
            }
            // The payment cycle description becomes the content of the cycle row and is applied
            // when that row binds.
            if (((dirtyFlags & 0x300008L) != 0)) {
                MutableLiveData<String> viewModelPaymentCycleDesc;
                if (viewModel != null) {
                    // read viewModel.paymentCycleDesc
                    viewModelPaymentCycleDesc = viewModel.getPaymentCycleDesc();
                }
                else {
                    viewModelPaymentCycleDesc = null;
                }
                updateLiveDataRegistration(3, viewModelPaymentCycleDesc);

                viewModelPaymentCycleDescGetValue = viewModelPaymentCycleDesc != null ? viewModelPaymentCycleDesc.getValue() : null;
            }
            else {
                viewModelPaymentCycleDescGetValue = null;
            }
            // The logo string is later handed to loadImage; a missing view model yields null.
            if (((dirtyFlags & 0x300020L) != 0)) {
                MutableLiveData<String> viewModelLogoURL;
                if (viewModel != null) {
                    // read viewModel.logoURL
                    viewModelLogoURL = viewModel.getLogoURL();
                }
                else {
                    viewModelLogoURL = null;
                }
                updateLiveDataRegistration(5, viewModelLogoURL);

                viewModelLogoURLGetValue = viewModelLogoURL != null ? viewModelLogoURL.getValue() : null;
            }
            else {
                viewModelLogoURLGetValue = null;
            }
            // Read for authItem's content; only this LiveData's bit (0x80) and the two full bits
            // lead to it being reread.
            if (((dirtyFlags & 0x300080L) != 0)) {
                MutableLiveData<String> viewModelSubscriptionCommodity;
                if (viewModel != null) {
                    // read viewModel.subscriptionCommodity
                    viewModelSubscriptionCommodity = viewModel.getSubscriptionCommodity();
                }
                else {
                    viewModelSubscriptionCommodity = null;
                }
                updateLiveDataRegistration(7, viewModelSubscriptionCommodity);

                viewModelSubscriptionCommodityGetValue = viewModelSubscriptionCommodity != null ? viewModelSubscriptionCommodity.getValue() : null;
            }
            else {
                viewModelSubscriptionCommodityGetValue = null;
            }
            if (((dirtyFlags & 0x300400L) != 0)) {
                MutableLiveData<Integer> viewModelTitleResId;
                if (viewModel != null) {
                    // read viewModel.titleResId
                    viewModelTitleResId = viewModel.getTitleResId();
                }
                else {
                    viewModelTitleResId = null;
                }
                updateLiveDataRegistration(10, viewModelTitleResId);

                // read safeUnbox(viewModel.titleResId.getValue())
                viewModelTitleResIdGetValue = ViewDataBinding.safeUnbox(viewModelTitleResId != null ? viewModelTitleResId.getValue() : null);
            }
            else {
                viewModelTitleResIdGetValue = 0;
            }
            // One enabled flag drives the bonus switch's enabled state, the title icon
            // (ic_point_normal or ic_point_disabled), the title text and enabled state, and two
            // text colours. A null value unboxes to false and picks the disabled variant of each.
            if (((dirtyFlags & 0x300800L) != 0)) {
                MutableLiveData<Boolean> viewModelIsBonusSwitchEnabled;
                if (viewModel != null) {
                    // read viewModel.isBonusSwitchEnabled
                    viewModelIsBonusSwitchEnabled = viewModel.isBonusSwitchEnabled();
                }
                else {
                    viewModelIsBonusSwitchEnabled = null;
                }
                updateLiveDataRegistration(11, viewModelIsBonusSwitchEnabled);

                // read safeUnbox(viewModel.isBonusSwitchEnabled.getValue())
                viewModelIsBonusSwitchEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsBonusSwitchEnabled != null ? viewModelIsBonusSwitchEnabled.getValue() : null);
                if((dirtyFlags & 0x300800L) != 0) {
                    if(viewModelIsBonusSwitchEnabledGetValue) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read viewModel.isBonusSwitchEnabled.getValue() ? ic_point_normal : ic_point_disabled
                bonusSwitchTitleDrawable = AppCompatResources.getDrawable(tvTitleUseBonusSwitch.getContext(), viewModelIsBonusSwitchEnabledGetValue ? R.drawable.ic_point_normal : R.drawable.ic_point_disabled);

                // read viewModel.isBonusSwitchEnabled.getValue() ? tvTitleUseBonusSwitch.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus) : tvTitleUseBonusSwitch.getResources().getString(R.string.bonus_not_supported)
                bonusSwitchTitleText = viewModelIsBonusSwitchEnabledGetValue ? tvTitleUseBonusSwitch.getResources().getString(R.string.belveren_sdk_transaction_detail_discount_bonus) : tvTitleUseBonusSwitch.getResources().getString(R.string.bonus_not_supported);
                // Both colors switch between the same pair: belveren_sdk_black_000000 when the
                // bonus switch is enabled, and belveren_sdk_transparent_20 when it is not.
                bonusAndBonusCashColor = getColorFromResource(mboundView15, viewModelIsBonusSwitchEnabledGetValue ? R.color.belveren_sdk_black_000000 : R.color.belveren_sdk_transparent_20);
                bonusSwitchTitleColor = viewModelIsBonusSwitchEnabledGetValue ? getColorFromResource(tvTitleUseBonusSwitch, R.color.belveren_sdk_black_000000) : getColorFromResource(tvTitleUseBonusSwitch, R.color.belveren_sdk_transparent_20);
            }
            else {
                // These defaults never reach a view, because the block that applies them checks
                // the same mask, 0x300800.
                bonusSwitchTitleColor = 0;
                bonusAndBonusCashColor = 0;
                viewModelIsBonusSwitchEnabledGetValue = false;
                bonusSwitchTitleText = null;
                bonusSwitchTitleDrawable = null;
            }
            // Order amount becomes the content of the paymentPerCycle row.
            if (((dirtyFlags & 0x301000L) != 0)) {
                MutableLiveData<String> viewModelOrderAmount;
                if (viewModel != null) {
                    // read viewModel.orderAmount
                    viewModelOrderAmount = viewModel.getOrderAmount();
                }
                else {
                    viewModelOrderAmount = null;
                }
                updateLiveDataRegistration(12, viewModelOrderAmount);

                viewModelOrderAmountGetValue = viewModelOrderAmount != null ? viewModelOrderAmount.getValue() : null;
            }
            else {
                viewModelOrderAmountGetValue = null;
            }
            // The merchant name goes straight into mboundView7 as plain text.
            if (((dirtyFlags & 0x302000L) != 0)) {
                MutableLiveData<String> viewModelMerchantName;
                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.getMerchantName();
                }
                else {
                    viewModelMerchantName = null;
                }
                updateLiveDataRegistration(13, viewModelMerchantName);

                viewModelMerchantNameGetValue = viewModelMerchantName != null ? viewModelMerchantName.getValue() : null;
            }
            else {
                viewModelMerchantNameGetValue = null;
            }
            // isUseBonus is reread here for the switch's checked state; null unboxes to false,
            // which shows the switch unchecked.
            if (((dirtyFlags & 0x304000L) != 0)) {
                MutableLiveData<Boolean> viewModelIsUseBonus;
                if (viewModel != null) {
                    // read viewModel.isUseBonus
                    viewModelIsUseBonus = viewModel.isUseBonus();
                }
                else {
                    viewModelIsUseBonus = null;
                }
                updateLiveDataRegistration(14, viewModelIsUseBonus);

                // read safeUnbox(viewModel.isUseBonus.getValue())
                viewModelIsUseBonusGetValue = ViewDataBinding.safeUnbox(viewModelIsUseBonus != null ? viewModelIsUseBonus.getValue() : null);
            }
            else {
                viewModelIsUseBonusGetValue = false;
            }
            // 0x370000 joins pageNow, monthExpendLimit and isFromFM, whose results all depend on
            // the page, so pageNow is read when any of them changed.
            if (((dirtyFlags & 0x370000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.pageNow
                    viewModelPageNow = viewModel.getPageNow();
                }
                else {
                    viewModelPageNow = null;
                }
                updateLiveDataRegistration(16, viewModelPageNow);

                viewModelPageNowGetValue = viewModelPageNow != null ? viewModelPageNow.getValue() : null;

                // read (viewModel.pageNow.getValue()) != (null) ? viewModel.pageNow.getValue().toString() : (null)
                viewModelPageNowText = (dirtyFlags & 0x310000L) != 0 && viewModelPageNowGetValue != null ? viewModelPageNowGetValue.toString() : null;

                // read safeUnbox(viewModel.pageNow.getValue())
                int viewModelPageNowValue = ViewDataBinding.safeUnbox(viewModelPageNowGetValue);

                // isPageTwo is computed for pageNow or isFromFM changes, since the bonus info
                // visibility combines the page with isFromFM. A null page unboxes to 0 and counts
                // as neither page one nor page two.
                if (((dirtyFlags & 0x350000L) != 0)) {
                    isPageTwo = viewModelPageNowValue == 2;
                    if((dirtyFlags & 0x350000L) != 0) {
                        if(isPageTwo) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                }
                else {
                    isPageTwo = false;
                }
                if (((dirtyFlags & 0x330000L) != 0)) {
                    // isPageOne feeds both the page visibility set (mask 0x310000) and the payment
                    // limit row (mask 0x330000), so a separate pair of derived bits is recorded
                    // for each. The true bit 0x800000000 later triggers the monthExpendLimit read.
                    isPageOne = viewModelPageNowValue == 1;
                    if((dirtyFlags & 0x310000L) != 0) {
                        if(isPageOne) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // The button label follows the same flag. Page 1 gets the next-button string,
                    // and any other page, including a null one, gets confirm_subscription. The
                    // label is built only when pageNow or the view model changed, since 0x310000
                    // excludes monthExpendLimit.
                    if((dirtyFlags & 0x330000L) != 0) {
                        if(isPageOne) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }

                    // read viewModel.pageNow.getValue() == 1 ? btnOrangeUp.getResources().getString(R.string.belveren_sdk_default_btn_next) : btnOrangeUp.getResources().getString(R.string.confirm_subscription)
                    btnOrangeUpText = (dirtyFlags & 0x310000L) != 0
                            ? (isPageOne ? btnOrangeUp.getResources().getString(R.string.belveren_sdk_default_btn_next)
                            : btnOrangeUp.getResources().getString(R.string.confirm_subscription)) : null;
                }
                else {
                    btnOrangeUpText = null;
                    isPageOne = false;
                }
            }
            else {
                // With pageNow untouched, the page results stay false and null here; the
                // not-agreed path below may still compute isPageOne.
                btnOrangeUpText = null;
                isPageOne = false;
                isPageTwo = false;
                viewModelPageNowText = null;
                viewModelPageNow = null;
                viewModelPageNowGetValue = null;
            }
            // Read both for the paymentLimit row's content and for the non-null test that decides
            // whether that row shows.
            if (((dirtyFlags & 0x320000L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.monthExpendLimit
                    viewModelMonthExpendLimit = viewModel.getMonthExpendLimit();
                }
                else {
                    viewModelMonthExpendLimit = null;
                }
                updateLiveDataRegistration(17, viewModelMonthExpendLimit);

                viewModelMonthExpendLimitGetValue = viewModelMonthExpendLimit != null ? viewModelMonthExpendLimit.getValue() : null;
            }
            else {
                viewModelMonthExpendLimit = null;
                viewModelMonthExpendLimitGetValue = null;
            }
            // descPointUsageResId is an int resource id handed to setHTMLText for
            // tvDescPointUsage; null unboxes to 0.
            if (((dirtyFlags & 0x380000L) != 0)) {
                MutableLiveData<Integer> viewModelDescPointUsageResId;
                if (viewModel != null) {
                    // read viewModel.descPointUsageResId
                    viewModelDescPointUsageResId = viewModel.getDescPointUsageResId();
                }
                else {
                    viewModelDescPointUsageResId = null;
                }
                updateLiveDataRegistration(19, viewModelDescPointUsageResId);

                // read safeUnbox(viewModel.descPointUsageResId.getValue())
                viewModelDescPointUsageResIdGetValue = ViewDataBinding.safeUnbox(viewModelDescPointUsageResId != null ? viewModelDescPointUsageResId.getValue() : null);
            }
            else {
                viewModelDescPointUsageResIdGetValue = 0;
            }
        }
        else {
            // Nothing from the view model is dirty, for example when only an included row changed.
            // Every value takes its default, and each view update below is skipped by its mask.
            bonusSwitchTitleDrawable = null;
            viewModelIsTermsAgreedGetValue = false;
            btnOrangeUpText = null;
            viewModelIsUseBonusGetValue = false;
            bonusSwitchTitleColor = 0;
            bonusSwitchTitleText = null;
            viewModelIsBonusSwitchEnabledGetValue = false;
            isPageTwo = false;
            bonusAndBonusCashColor = 0;
            viewModelSubscriptionCommodityGetValue = null;
            viewModelPageNowText = null;
            viewModelMonthExpendLimit = null;
            viewModelMonthExpendLimitGetValue = null;
            viewModelDescPointUsageResIdGetValue = 0;
            viewModelResPreSubscribeGetValue = null;
            viewModelPaymentMethodModelGetValue = null;
            viewModelOrderAmountGetValue = null;
            viewModelMerchantNameGetValue = null;
            viewModelBonusAndBonusCashGetValue = null;
            viewModelLogoURLGetValue = null;
            viewModelPaymentCycleDescGetValue = null;
            viewModelPageNow = null;
            viewModelPageNowGetValue = null;
            isPageOne = false;
            viewModelTitleResIdGetValue = 0;
        }
        // terms not agreed: the button state depends on whether page 1 is shown
        if (((dirtyFlags & 0x400000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.pageNow
                viewModelPageNow = viewModel.getPageNow();
            }
            // Registering id 16 again with the same LiveData keeps the existing observer instead
            // of adding a second one.
            updateLiveDataRegistration(16, viewModelPageNow);

            // Falls back to the value read earlier when the LiveData reference is null.
            isPageOne = ViewDataBinding.safeUnbox(viewModelPageNow != null ? viewModelPageNow.getValue() : viewModelPageNowGetValue) == 1;
            if((dirtyFlags & 0x310000L) != 0) {
                dirtyFlags |= isPageOne ? 0x2000000L : 0x1000000L;
            }
            if((dirtyFlags & 0x330000L) != 0) {
                if(isPageOne) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        boolean bonusInfoVisible;
        // 0x8000000 is set only when isPageTwo was computed as true, so isFromFM is read and
        // observed only while page 2 is shown. A null isFromFM unboxes to false, so the flag below
        // comes out true.
        if (((dirtyFlags & 0x8000000L) != 0)) {
            MutableLiveData<Boolean> viewModelIsFromFM;
            if (viewModel != null) {
                // read viewModel.isFromFM
                viewModelIsFromFM = viewModel.isFromFM();
            }
            else {
                viewModelIsFromFM = null;
            }
            updateLiveDataRegistration(18, viewModelIsFromFM);

            // read !safeUnbox(viewModel.isFromFM.getValue())
            bonusInfoVisible = !ViewDataBinding.safeUnbox(viewModelIsFromFM != null ? viewModelIsFromFM.getValue() : null);
        }
        else {
            bonusInfoVisible = false;
        }
        // termsDirtyFlags covers pageNow, isTermsAgreed and the two full-rebind bits. It decides
        // both whether the enable rule is evaluated and whether btnOrangeUp is updated at all.
        long termsDirtyFlags = dirtyFlags & 0x310002L;
        // page 1 enables the button without agreement to the terms
        boolean btnOrangeUpEnabled = termsDirtyFlags != 0 ? (viewModelIsTermsAgreedGetValue ? true : isPageOne) : false;
        // The bonus info flag survives only when its inputs were dirty, the page is 2, and
        // isFromFM is false or null. For example, pageNow 1 forces false whatever isFromFM holds.
        long pageTwoDirtyFlags = dirtyFlags & 0x350000L;
        if (pageTwoDirtyFlags == 0 || !isPageTwo) {
            bonusInfoVisible = false;
        }
        boolean paymentLimitVisible;
        // Reached only when isPageOne was true under the 0x330000 mask. The flag is then true for
        // any non-null monthExpendLimit string, including an empty one.
        if (((dirtyFlags & 0x800000000L) != 0)) {
            if (viewModel != null) {
                // read viewModel.monthExpendLimit
                viewModelMonthExpendLimit = viewModel.getMonthExpendLimit();
            }
            updateLiveDataRegistration(17, viewModelMonthExpendLimit);
            // With no LiveData, the value from the earlier 0x320000 read is kept.
            if (viewModelMonthExpendLimit != null) {
                viewModelMonthExpendLimitGetValue = viewModelMonthExpendLimit.getValue();
            }

            // read (viewModel.monthExpendLimit.getValue()) != (null)
            paymentLimitVisible = viewModelMonthExpendLimitGetValue != null;
        }
        else {
            paymentLimitVisible = false;
        }
        // Clears the flag when the page is not 1. When none of its inputs changed, the row's
        // visibility below is not touched at all.
        long pageOneDirtyFlags = dirtyFlags & 0x330000L;
        if (pageOneDirtyFlags != 0) {
            if (!isPageOne) {
                paymentLimitVisible = false;
            }
        }
        else {
            paymentLimitVisible = false;
        }
        // Visibility set by page. Every view here receives isPageOne or isPageTwo through
        // setGoneBoolean whenever pageNow or the view model changes. A pageNow of 3 or null makes
        // both flags false for all of these views at once.
        if (((dirtyFlags & 0x310000L) != 0)) {
            ViewBindingAdapter.setGoneBoolean(authItem.getRoot(), isPageOne);
            TextViewBindingAdapter.setText(btnOrangeUp, btnOrangeUpText);
            ViewBindingAdapter.setGoneBoolean(checkboxFamiShareTerms, isPageTwo);
            ViewBindingAdapter.setGoneBoolean(cycle.getRoot(), isPageOne);
            ViewBindingAdapter.setGoneBoolean(mboundView15, isPageTwo);
            ViewBindingAdapter.setGoneBoolean(mboundView17, isPageTwo);
            ViewBindingAdapter.setGoneBoolean(mboundView8, isPageOne);
            ViewBindingAdapter.setGoneBoolean(paymentPerCycle.getRoot(), isPageOne);
            ViewBindingAdapter.setGoneBoolean(paymentSelectView, isPageTwo);
            ViewBindingAdapter.setGoneBoolean(storeTitle, isPageOne);
            TextViewBindingAdapter.setText(textviewFirst, viewModelPageNowText);
            ViewBindingAdapter.setGoneBoolean(titleUseBonus, isPageTwo);
            ViewBindingAdapter.setGoneBoolean(tvDesc, isPageOne);
            ViewBindingAdapter.setGoneBoolean(tvDescPointUsage, isPageTwo);
        }
        // The commodity text becomes authItem's content, which the row applies when
        // executeBindingsOn runs at the end of this method.
        if (((dirtyFlags & 0x300080L) != 0)) {
            authItem.setContent(viewModelSubscriptionCommodityGetValue);
        }
        // Setup that runs only on full invalidation: fixed row titles, the terms HTML text and
        // every listener. setViewModel sets 0x100000, not this bit, so listeners are not
        // reattached; they read mViewModel when they fire and so follow the current view model.
        if (((dirtyFlags & 0x200000L) != 0)) {
            authItem.setTitle(getRoot().getResources().getString(R.string.subscription_item));
            // The first argument is null because only the inverse listener is needed; toggles
            // reach the view model through bonusSwitchandroidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(bonusSwitch, null, bonusSwitchandroidCheckedAttrChanged);
            btnOrangeUp.setOnClickListener(mCallback123);
            CompoundButtonBindingAdapter.setListeners(checkboxFamiShareTerms, null, checkboxFamiShareTermsandroidCheckedAttrChanged);
            cycle.setTitle(getRoot().getResources().getString(R.string.payment_cycle));
            // termsTextResId is nonzero here, because both this block and its assignment depend on
            // bit 0x200000.
            ViewBindingAdapter.setHTMLText(mboundView17, termsTextResId);
            mboundView17.setOnClickListener(mCallback122);
            paymentLimit.setTipAlertText(getRoot().getResources().getString(R.string.tip_desc_monthly_limit));
            paymentLimit.setTitle(getRoot().getResources().getString(R.string.monthly_limit));
            paymentPerCycle.setTitle(getRoot().getResources().getString(R.string.order_amount));
            PaymentSelectViewKt.setPaymentMethodModelListener(paymentSelectView, paymentSelectViewpaymentMethodModelAttrChanged);
        }
        // CompoundButtonBindingAdapter.setChecked does nothing when the switch already shows the
        // value, so the write-back from the inverse listener does not loop back into another
        // change.
        if (((dirtyFlags & 0x304000L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(bonusSwitch, viewModelIsUseBonusGetValue);
        }
        // The values computed in the 0x300800 block are applied together, so the switch and the
        // bonus title change enabled state, icon, text and colour in a single pass.
        if (((dirtyFlags & 0x300800L) != 0)) {
            bonusSwitch.setEnabled(viewModelIsBonusSwitchEnabledGetValue);
            mboundView15.setTextColor(bonusAndBonusCashColor);
            TextViewBindingAdapter.setDrawableStart(tvTitleUseBonusSwitch, bonusSwitchTitleDrawable);
            tvTitleUseBonusSwitch.setEnabled(viewModelIsBonusSwitchEnabledGetValue);
            TextViewBindingAdapter.setText(tvTitleUseBonusSwitch, bonusSwitchTitleText);
            tvTitleUseBonusSwitch.setTextColor(bonusSwitchTitleColor);
        }
        // The enabled state is written only when terms, page or view model changed; otherwise the
        // button keeps its current state.
        if (termsDirtyFlags != 0) {
            btnOrangeUp.setEnabled(btnOrangeUpEnabled);
        }
        // The checkbox is driven by the terms bit alone. A page change does not reset it, though
        // the page set above may hide it.
        if (((dirtyFlags & 0x300002L) != 0)) {
            CompoundButtonBindingAdapter.setChecked(checkboxFamiShareTerms, viewModelIsTermsAgreedGetValue);
        }
        // Content only; the cycle row's title was set once in the full-rebind block.
        if (((dirtyFlags & 0x300008L) != 0)) {
            cycle.setContent(viewModelPaymentCycleDescGetValue);
        }
        if (((dirtyFlags & 0x300020L) != 0)) {
            // loadImage receives the logo string, which is null when there is no view model or no
            // value.
            ViewBindingAdapter.loadImage(ivStore, viewModelLogoURLGetValue);
        }
        // Uses the same pageNow and isFromFM mask as the computation, so layoutBonusInfo is
        // touched only when its inputs changed.
        if (pageTwoDirtyFlags != 0) {
            ViewBindingAdapter.setGoneBoolean(layoutBonusInfo, bonusInfoVisible);
        }
        if (((dirtyFlags & 0x300004L) != 0)) {
            // The text here and mboundView15's colour, set in the 0x300800 block, target the same
            // view under different masks, so either can change without the other.
            ViewBindingAdapter.setHTMLText(mboundView15, viewModelBonusAndBonusCashGetValue);
        }
        if (((dirtyFlags & 0x302000L) != 0)) {
            TextViewBindingAdapter.setText(mboundView7, viewModelMerchantNameGetValue);
        }
        // Mirrors the computation mask, so the payment limit row's visibility changes only with
        // pageNow, monthExpendLimit or the view model.
        if (pageOneDirtyFlags != 0) {
            ViewBindingAdapter.setGoneBoolean(paymentLimit.getRoot(), paymentLimitVisible);
        }
        // The row's content is updated even while the row is hidden, so it is current when page 1
        // shows it.
        if (((dirtyFlags & 0x320000L) != 0)) {
            paymentLimit.setContent(viewModelMonthExpendLimitGetValue);
        }
        // Order amount is shown in the paymentPerCycle row; its title was fixed during setup.
        if (((dirtyFlags & 0x301000L) != 0)) {
            paymentPerCycle.setContent(viewModelOrderAmountGetValue);
        }
        if (((dirtyFlags & 0x300201L) != 0)) {
            // The pre-subscribe response and the selected model are passed together, so a change
            // to either one reapplies both.
            PaymentSelectViewKt.setPaymentMethod(paymentSelectView, viewModelResPreSubscribeGetValue, viewModelPaymentMethodModelGetValue);
        }
        if (((dirtyFlags & 0x300400L) != 0)) {
            title.setText(viewModelTitleResIdGetValue);
        }
        if (((dirtyFlags & 0x380000L) != 0)) {
            // A 0 id from a null value is passed unchanged to setHTMLText.
            ViewBindingAdapter.setHTMLText(tvDescPointUsage, viewModelDescPointUsageResIdGetValue);
        }
        // Included rows bind last, after this method has pushed their titles and contents, so each
        // row shows the new values in the same pass. This is also how a change that only set an
        // included row's bit gets rendered.
        executeBindingsOn(authItem);
        executeBindingsOn(cycle);
        executeBindingsOn(paymentPerCycle);
        executeBindingsOn(paymentLimit);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        tw.com.belveren.core.subscription.viewmodel.SubscribeConfirmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids come from the constructor: 1 is mCallback122 on mboundView17 and 2 is
        // mCallback123 on btnOrangeUp. The view model is read at click time, so a tap while it is
        // null does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTermsClicked();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changePage(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
