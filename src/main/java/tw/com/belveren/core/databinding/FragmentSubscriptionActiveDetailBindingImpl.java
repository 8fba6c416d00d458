/*
 * Keeps the views of a subscription detail screen in step with a SubscriptionActiveViewModel that
 * exposes twelve MutableLiveData<String> values. Each value owns one bit of a dirty mask. A
 * LiveData change, a new view model or a full invalidation sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the mask under the lock, re-reads and re-observes
 * only the LiveData whose bits are set, and pushes text onto the views; seven of the values also
 * decide whether their row is VISIBLE or GONE. Three click listeners are built once in the
 * constructor and attached only when bit 0x2000 is set, which only invalidateAll sets.
 */
package tw.com.belveren.core.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.appGuard.andJni.JniLib1708582744;
import com.google.android.material.imageview.ShapeableImageView;

import tw.com.belveren.core.BR;
import tw.com.belveren.core.R;
import tw.com.belveren.core.generated.callback.OnClickListener;
import tw.com.belveren.core.subscribemanage.viewmodel.SubscriptionActiveViewModel;
import tw.com.belveren.core.ui.databinding.ImageViewBindingAdapter;

/**
 * Binds the layout's views to one view model variable and, as OnClickListener.Listener, is the
 * target of the three click callbacks it creates.
 */
public class FragmentSubscriptionActiveDetailBindingImpl extends FragmentSubscriptionActiveDetailBinding implements OnClickListener.Listener {
    
	/**
	 * No included layouts, so mapBindings gets null and resolves every view from this layout
	 * alone.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the six id-only views to slots 26 to 31 of the 32-slot array that mapBindings fills;
     * the same slots are passed to the superclass constructor below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
	static {
        sViewsWithIds.put(R.id.lay_title, 26);
        sViewsWithIds.put(R.id.lay_card, 27);
        sViewsWithIds.put(R.id.txt_amount_title, 28);
        sViewsWithIds.put(R.id.txt_status_title, 29);
        sViewsWithIds.put(R.id.txt_status, 30);
        sViewsWithIds.put(R.id.v_line_status, 31);
    }
    /**
     * Root LinearLayout from slot 0, held here because the superclass constructor call below
     * receives no slot-0 argument.
     */
    private final LinearLayout mboundView0;

    /**
     * Bits 0x1 to 0x800 track the twelve LiveData in local field order 0 to 11, 0x1000 tracks the
     * view model variable and 0x2000 a full invalidation. Starting at -1 (all bits set) makes
     * hasPendingBindings report true until the first rebind, before the constructor's
     * invalidateAll narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Listener number 1, attached to imgClose; mCallback194 (number 2) goes to txtCustomLeftBtn
     * and mCallback195 (number 3) to btnDeActive in executeBindings.
     */
    private final View.OnClickListener mCallback193;
    
    private final View.OnClickListener mCallback194;
    
    private final View.OnClickListener mCallback195;
    
    /**
     * mapBindings walks the inflated hierarchy into a 32-slot array whose slot order is fixed by
     * the layout, then hands it to the private constructor.
     */
    public FragmentSubscriptionActiveDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    
    private FragmentSubscriptionActiveDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of local observable fields, matching the registration slots 0 to 11 used
        // in executeBindings. Each cast takes one array slot into a typed superclass field, so
        // slot order here must match the layout; a mismatch fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 12
            , (AppCompatTextView) bindings[25]
            , (AppCompatImageView) bindings[2]
            , (ShapeableImageView) bindings[4]
            , (ConstraintLayout) bindings[27]
            , (FrameLayout) bindings[26]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[19]
            , (View) bindings[16]
            , (View) bindings[22]
            , (View) bindings[13]
            , (View) bindings[31]
            , (View) bindings[10]
            );
        // Tags used by mapBindings to locate bound views are cleared once each view is held in a
        // field.
        this.btnDeActive.setTag(null);
        this.imgClose.setTag(null);
        this.imgIcon.setTag(null);
        // The root is read from slot 0 and its tag cleared like the others.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtAuthId.setTag(null);
        this.txtAuthIdTitle.setTag(null);
        this.txtBonusDiscount.setTag(null);
        this.txtBonusDiscountTitle.setTag(null);
        this.txtCommodityName.setTag(null);
        this.txtCustomLeftBtn.setTag(null);
        this.txtPaymentCycle.setTag(null);
        this.txtPaymentCycleTitle.setTag(null);
        this.txtPaymentLimit.setTag(null);
        this.txtPaymentLimitTitle.setTag(null);
        this.txtPaymentType.setTag(null);
        this.txtPaymentTypeTitle.setTag(null);
        this.txtStoreName.setTag(null);
        this.txtTime.setTag(null);
        this.txtTimeTitle.setTag(null);
        this.txtTitle.setTag(null);
        this.vLineBonusDiscount.setTag(null);
        this.vLinePaymentCycle.setTag(null);
        this.vLinePaymentLimit.setTag(null);
        this.vLinePaymentType.setTag(null);
        this.vLineTime.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback193 = new OnClickListener(this, 1);
        // Each listener gets this binding and a distinct number, 1 to 3, so all three views report
        // clicks through the single _internalCallbackOnClick method with different source ids.
        mCallback194 = new OnClickListener(this, 2);
        mCallback195 = new OnClickListener(this, 3);
        // Sets the mask to 0x2000; because every field mask in executeBindings includes that bit,
        // the first pass reads all twelve values and also attaches the three click listeners.
        invalidateAll();
    }
    
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
JniLib1708582744.cV(this, sourceId, callbackArg_0, 2159);
}


    /**
     * Replaces the mask rather than ORing into it: 0x2000 alone already selects every block in
     * executeBindings, so earlier partial bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next frame are applied in one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit from a change not yet applied by executeBindings remains; this
     * layout has no child bindings to ask.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return JniLib1708582744.cZ(this, localFieldId, object, fieldId, 2160);
}
    

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller learns this layout
     * has no such variable. A value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SubscriptionActiveViewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched, with no dirty bit set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which lies in every per-field mask, so the next pass re-reads and
     * re-registers all twelve LiveData of the new model; the listener block, guarded by 0x2000
     * alone, is skipped. Passing null empties every text and hides every row that has a visibility
     * rule.
     */
    @Override
    public void setViewModel(SubscriptionActiveViewModel ViewModel) {
        // The field is written outside the lock; executeBindings reads it only after copying the
        // mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding's own properties hear that viewModel changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0. BR._all is the id a whole-value change arrives with; it sets bit 0x1 and
     * returns true to report the change, while any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelOrderAmount(MutableLiveData<String> ViewModelOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, bit 0x2; the helpers that follow use bits 0x4 to 0x800, each bit being 1
     * shifted left by the local field id, so subscriptionId at id 11 owns 0x800.
     */
    private boolean onChangeViewModelPaymentCycle(MutableLiveData<String> ViewModelPaymentCycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects only the bonusDesc block and the bonus row updates.
     */
    private boolean onChangeViewModelBonusDesc(MutableLiveData<String> ViewModelBonusDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(MutableLiveData<String> ViewModelMerchantName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyerPaymentType(MutableLiveData<String> ViewModelBuyerPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionCommodity(MutableLiveData<String> ViewModelSubscriptionCommodity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonthExpendLimit(MutableLiveData<String> ViewModelMonthExpendLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentCycleTitle(MutableLiveData<String> ViewModelPaymentCycleTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionDT(MutableLiveData<String> ViewModelSubscriptionDT, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomLeftBtn(MutableLiveData<String> ViewModelCustomLeftBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlatformLogo(MutableLiveData<String> ViewModelPlatformLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, the highest field bit, selects only the subscriptionId block and the txtAuthId
     * update.
     */
    private boolean onChangeViewModelSubscriptionId(MutableLiveData<String> ViewModelSubscriptionId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null and 0. A block that is skipped leaves them unset, but each view
        // update further down is guarded by the same mask as the block that fills its values, so
        // defaults never reach a view.
        String androidxDatabindingViewDataBindingSafeUnboxViewModelOrderAmountGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelBonusDescGet = null;
        SubscriptionActiveViewModel viewModel = mViewModel;
        int viewModelPaymentCycleViewVISIBLEViewGONE = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMerchantNameGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelBuyerPaymentTypeGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionCommodityGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelMonthExpendLimitGet = null;
        int viewModelMonthExpendLimitViewVISIBLEViewGONE = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleTitleGet = null;
        int viewModelSubscriptionDTViewVISIBLEViewGONE = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDTGet = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelCustomLeftBtnGet = null;
        int viewModelBonusDescViewVISIBLEViewGONE = 0;
        int viewModelCustomLeftBtnViewVISIBLEViewGONE = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelPlatformLogoGet = null;
        int viewModelBuyerPaymentTypeViewVISIBLEViewGONE = 0;
        int viewModelSubscriptionIdViewVISIBLEViewGONE = 0;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionIdGet = null;

        // 0x3fff covers bits 0 to 13: the twelve field bits plus the view-model and invalidate
        // bits. The branch bits set inside the blocks all lie above this range.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Runs for bit 0x1 or either broad bit. Example: after setViewModel the mask is
            // 0x1000, and 0x1000 & 0x3001 = 0x1000, so this block runs, as does every other field
            // block.
            if ((dirtyFlags & 0x3001L) != 0) {
                MutableLiveData<String> viewModelOrderAmount = null;
                // With a null view model the LiveData stays null and so does the text.
                if (viewModel != null) {
                    // read viewModel.orderAmount
                    viewModelOrderAmount = viewModel.getOrderAmount();
                }
                // Observes this LiveData in slot 0, dropping the observer on any earlier instance;
                // with null the slot is only cleared, so an old view model's LiveData stops
                // driving this binding after a swap.
                updateLiveDataRegistration(0, viewModelOrderAmount);

                // An unset LiveData gives null from getValue, which leads to empty text.
                if (viewModelOrderAmount != null) {
                    // read viewModel.orderAmount.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOrderAmountGet = viewModelOrderAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                MutableLiveData<String> viewModelPaymentCycle = null;
                if (viewModel != null) {
                    // read viewModel.paymentCycle
                    viewModelPaymentCycle = viewModel.getPaymentCycle();
                }
                updateLiveDataRegistration(1, viewModelPaymentCycle);

                if (viewModelPaymentCycle != null) {
                    // read viewModel.paymentCycle.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleGet = viewModelPaymentCycle.getValue();
                }

                // read TextUtils.isEmpty(viewModel.paymentCycle.getValue())
                boolean viewModelPaymentCycleViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleGet);
                // TextUtils.isEmpty is true for null as well as "", so a null view model, null
                // LiveData or empty value all give GONE. The choice is also recorded in the local
                // mask: 0x8000 for GONE, 0x4000 for VISIBLE.
                if(viewModelPaymentCycleViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read TextUtils.isEmpty(viewModel.paymentCycle.getValue()) ? GONE : VISIBLE
                viewModelPaymentCycleViewVISIBLEViewGONE = ((viewModelPaymentCycleViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // bonusDesc, slot 2, bit 0x4, same steps as paymentCycle; its GONE or VISIBLE choice
            // goes into local bits 0x800000 or 0x400000.
            if ((dirtyFlags & 0x3004L) != 0) {
                MutableLiveData<String> viewModelBonusDesc = null;
                if (viewModel != null) {
                    // read viewModel.bonusDesc
                    viewModelBonusDesc = viewModel.getBonusDesc();
                }
                updateLiveDataRegistration(2, viewModelBonusDesc);

                if (viewModelBonusDesc != null) {
                    // read viewModel.bonusDesc.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBonusDescGet = viewModelBonusDesc.getValue();
                }

                // read TextUtils.isEmpty(viewModel.bonusDesc.getValue())
                boolean viewModelBonusDescViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelBonusDescGet);
                if(viewModelBonusDescViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                // read TextUtils.isEmpty(viewModel.bonusDesc.getValue()) ? GONE : VISIBLE
                viewModelBonusDescViewVISIBLEViewGONE = ((viewModelBonusDescViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // merchantName, slot 3, bit 0x8: text only, with no emptiness check, so an empty name
            // leaves txtStoreName visible but blank.
            if ((dirtyFlags & 0x3008L) != 0) {
                MutableLiveData<String> viewModelMerchantName = null;
                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.getMerchantName();
                }
                updateLiveDataRegistration(3, viewModelMerchantName);

                if (viewModelMerchantName != null) {
                    // read viewModel.merchantName.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMerchantNameGet = viewModelMerchantName.getValue();
                }
            }
            // buyerPaymentType, slot 4, bit 0x10; empty hides the payment-type row, recorded in
            // bits 0x2000000 or 0x1000000.
            if ((dirtyFlags & 0x3010L) != 0) {
                MutableLiveData<String> viewModelBuyerPaymentType = null;
                if (viewModel != null) {
                    // read viewModel.buyerPaymentType
                    viewModelBuyerPaymentType = viewModel.getBuyerPaymentType();
                }
                updateLiveDataRegistration(4, viewModelBuyerPaymentType);

                if (viewModelBuyerPaymentType != null) {
                    // read viewModel.buyerPaymentType.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBuyerPaymentTypeGet = viewModelBuyerPaymentType.getValue();
                }

                // read TextUtils.isEmpty(viewModel.buyerPaymentType.getValue())
                boolean viewModelBuyerPaymentTypeViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelBuyerPaymentTypeGet);
                if(viewModelBuyerPaymentTypeViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read TextUtils.isEmpty(viewModel.buyerPaymentType.getValue()) ? GONE : VISIBLE
                viewModelBuyerPaymentTypeViewVISIBLEViewGONE = ((viewModelBuyerPaymentTypeViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // subscriptionCommodity, slot 5, bit 0x20: text only, shown in txtCommodityName.
            if ((dirtyFlags & 0x3020L) != 0) {
                MutableLiveData<String> viewModelSubscriptionCommodity = null;
                if (viewModel != null) {
                    // read viewModel.subscriptionCommodity
                    viewModelSubscriptionCommodity = viewModel.getSubscriptionCommodity();
                }
                updateLiveDataRegistration(5, viewModelSubscriptionCommodity);

                if (viewModelSubscriptionCommodity != null) {
                    // read viewModel.subscriptionCommodity.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionCommodityGet = viewModelSubscriptionCommodity.getValue();
                }
            }
            // monthExpendLimit, slot 6, bit 0x40; empty hides the payment-limit row, recorded in
            // bits 0x20000 or 0x10000.
            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<String> viewModelMonthExpendLimit = null;
                if (viewModel != null) {
                    // read viewModel.monthExpendLimit
                    viewModelMonthExpendLimit = viewModel.getMonthExpendLimit();
                }
                updateLiveDataRegistration(6, viewModelMonthExpendLimit);

                if (viewModelMonthExpendLimit != null) {
                    // read viewModel.monthExpendLimit.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMonthExpendLimitGet = viewModelMonthExpendLimit.getValue();
                }

                // read TextUtils.isEmpty(viewModel.monthExpendLimit.getValue())
                boolean viewModelMonthExpendLimitViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelMonthExpendLimitGet);
                if(viewModelMonthExpendLimitViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read TextUtils.isEmpty(viewModel.monthExpendLimit.getValue()) ? GONE : VISIBLE
                viewModelMonthExpendLimitViewVISIBLEViewGONE = ((viewModelMonthExpendLimitViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // paymentCycleTitle, slot 7, bit 0x80: text only, later written into txtTitle.
            if ((dirtyFlags & 0x3080L) != 0) {
                MutableLiveData<String> viewModelPaymentCycleTitle = null;
                if (viewModel != null) {
                    // read viewModel.paymentCycleTitle
                    viewModelPaymentCycleTitle = viewModel.getPaymentCycleTitle();
                }
                updateLiveDataRegistration(7, viewModelPaymentCycleTitle);

                if (viewModelPaymentCycleTitle != null) {
                    // read viewModel.paymentCycleTitle.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleTitleGet = viewModelPaymentCycleTitle.getValue();
                }
            }
            // subscriptionDT, slot 8, bit 0x100; empty hides the time row, recorded in bits
            // 0x8000000 or 0x4000000.
            if ((dirtyFlags & 0x3100L) != 0) {
                MutableLiveData<String> viewModelSubscriptionDT = null;
                if (viewModel != null) {
                    // read viewModel.subscriptionDT
                    viewModelSubscriptionDT = viewModel.getSubscriptionDT();
                }
                updateLiveDataRegistration(8, viewModelSubscriptionDT);

                if (viewModelSubscriptionDT != null) {
                    // read viewModel.subscriptionDT.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDTGet = viewModelSubscriptionDT.getValue();
                }

                // read TextUtils.isEmpty(viewModel.subscriptionDT.getValue())
                boolean viewModelSubscriptionDTViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDTGet);
                if(viewModelSubscriptionDTViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                // read TextUtils.isEmpty(viewModel.subscriptionDT.getValue()) ? GONE : VISIBLE
                viewModelSubscriptionDTViewVISIBLEViewGONE = ((viewModelSubscriptionDTViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // customLeftBtn, slot 9, bit 0x200; the button label and its visibility both come from
            // this value, recorded in bits 0x200000 or 0x100000.
            if ((dirtyFlags & 0x3200L) != 0) {
                MutableLiveData<String> viewModelCustomLeftBtn = null;
                if (viewModel != null) {
                    // read viewModel.customLeftBtn
                    viewModelCustomLeftBtn = viewModel.getCustomLeftBtn();
                }
                updateLiveDataRegistration(9, viewModelCustomLeftBtn);

                if (viewModelCustomLeftBtn != null) {
                    // read viewModel.customLeftBtn.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCustomLeftBtnGet = viewModelCustomLeftBtn.getValue();
                }

                // read TextUtils.isEmpty(viewModel.customLeftBtn.getValue())
                boolean viewModelCustomLeftBtnViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelCustomLeftBtnGet);
                if(viewModelCustomLeftBtnViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read TextUtils.isEmpty(viewModel.customLeftBtn.getValue()) ? GONE : VISIBLE
                viewModelCustomLeftBtnViewVISIBLEViewGONE = ((viewModelCustomLeftBtnViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            // platformLogo, slot 10, bit 0x400: the string is only passed on to the image adapter,
            // with no visibility rule.
            if ((dirtyFlags & 0x3400L) != 0) {
                MutableLiveData<String> viewModelPlatformLogo = null;
                if (viewModel != null) {
                    // read viewModel.platformLogo
                    viewModelPlatformLogo = viewModel.getPlatformLogo();
                }
                updateLiveDataRegistration(10, viewModelPlatformLogo);

                if (viewModelPlatformLogo != null) {
                    // read viewModel.platformLogo.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlatformLogoGet = viewModelPlatformLogo.getValue();
                }
            }
            // subscriptionId, slot 11: mask 0x3800 is field bit 0x800 plus the two broad bits;
            // empty hides the id and its title, recorded in bits 0x80000 or 0x40000.
            if ((dirtyFlags & 0x3800L) != 0) {
                MutableLiveData<String> viewModelSubscriptionId = null;
                if (viewModel != null) {
                    // read viewModel.subscriptionId
                    viewModelSubscriptionId = viewModel.getSubscriptionId();
                }
                updateLiveDataRegistration(11, viewModelSubscriptionId);

                if (viewModelSubscriptionId != null) {
                    // read viewModel.subscriptionId.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionIdGet = viewModelSubscriptionId.getValue();
                }

                // read TextUtils.isEmpty(viewModel.subscriptionId.getValue())
                boolean viewModelSubscriptionIdViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionIdGet);
                if(viewModelSubscriptionIdViewVISIBLEViewGONEJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                // read TextUtils.isEmpty(viewModel.subscriptionId.getValue()) ? GONE : VISIBLE
                viewModelSubscriptionIdViewVISIBLEViewGONE = ((viewModelSubscriptionIdViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // Reached only through bit 0x2000; the listener fields are final, so a view-model swap
            // (0x1000) has no need to reattach them.
            this.btnDeActive.setOnClickListener(mCallback195);
            this.imgClose.setOnClickListener(mCallback193);
            this.txtCustomLeftBtn.setOnClickListener(mCallback194);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // imgIcon receives the platformLogo string, which is null when the view model or its
            // LiveData is null, together with the ic_logo_disable drawable resolved from the
            // view's own context on each call.
            ImageViewBindingAdapter.setImageUrl(this.imgIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelPlatformLogoGet, AppCompatResources.getDrawable(this.imgIcon.getContext(), R.drawable.ic_logo_disable));
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // txtAmount shows orderAmount as given, with no visibility rule;
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // old.
            TextViewBindingAdapter.setText(this.txtAmount, androidxDatabindingViewDataBindingSafeUnboxViewModelOrderAmountGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // A single emptiness check drives both views: an empty subscriptionId hides txtAuthId
            // and txtAuthIdTitle together.
            TextViewBindingAdapter.setText(this.txtAuthId, androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionIdGet);
            this.txtAuthId.setVisibility(viewModelSubscriptionIdViewVISIBLEViewGONE);
            this.txtAuthIdTitle.setVisibility(viewModelSubscriptionIdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Value, title and divider line of the bonus row share one visibility, so the row
            // collapses as a unit.
            TextViewBindingAdapter.setText(this.txtBonusDiscount, androidxDatabindingViewDataBindingSafeUnboxViewModelBonusDescGet);
            this.txtBonusDiscount.setVisibility(viewModelBonusDescViewVISIBLEViewGONE);
            this.txtBonusDiscountTitle.setVisibility(viewModelBonusDescViewVISIBLEViewGONE);
            this.vLineBonusDiscount.setVisibility(viewModelBonusDescViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Commodity name is shown even when empty, since no visibility is computed for it.
            TextViewBindingAdapter.setText(this.txtCommodityName, androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionCommodityGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // The button hides itself when its label is empty; its click listener stays attached
            // while it is GONE.
            TextViewBindingAdapter.setText(this.txtCustomLeftBtn, androidxDatabindingViewDataBindingSafeUnboxViewModelCustomLeftBtnGet);
            this.txtCustomLeftBtn.setVisibility(viewModelCustomLeftBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Payment-cycle value, its title and vLinePaymentCycle share the visibility computed
            // from paymentCycle.
            TextViewBindingAdapter.setText(this.txtPaymentCycle, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleGet);
            this.txtPaymentCycle.setVisibility(viewModelPaymentCycleViewVISIBLEViewGONE);
            this.txtPaymentCycleTitle.setVisibility(viewModelPaymentCycleViewVISIBLEViewGONE);
            this.vLinePaymentCycle.setVisibility(viewModelPaymentCycleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Payment-limit value, title and divider collapse together when monthExpendLimit is
            // null or empty.
            TextViewBindingAdapter.setText(this.txtPaymentLimit, androidxDatabindingViewDataBindingSafeUnboxViewModelMonthExpendLimitGet);
            this.txtPaymentLimit.setVisibility(viewModelMonthExpendLimitViewVISIBLEViewGONE);
            this.txtPaymentLimitTitle.setVisibility(viewModelMonthExpendLimitViewVISIBLEViewGONE);
            this.vLinePaymentLimit.setVisibility(viewModelMonthExpendLimitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Payment-type value, title and divider share the buyerPaymentType visibility.
            TextViewBindingAdapter.setText(this.txtPaymentType, androidxDatabindingViewDataBindingSafeUnboxViewModelBuyerPaymentTypeGet);
            this.txtPaymentType.setVisibility(viewModelBuyerPaymentTypeViewVISIBLEViewGONE);
            this.txtPaymentTypeTitle.setVisibility(viewModelBuyerPaymentTypeViewVISIBLEViewGONE);
            this.vLinePaymentType.setVisibility(viewModelBuyerPaymentTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // txtStoreName shows merchantName.
            TextViewBindingAdapter.setText(this.txtStoreName, androidxDatabindingViewDataBindingSafeUnboxViewModelMerchantNameGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Time value, title and divider vanish together when subscriptionDT is null or empty.
            TextViewBindingAdapter.setText(this.txtTime, androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDTGet);
            this.txtTime.setVisibility(viewModelSubscriptionDTViewVISIBLEViewGONE);
            this.txtTimeTitle.setVisibility(viewModelSubscriptionDTViewVISIBLEViewGONE);
            this.vLineTime.setVisibility(viewModelSubscriptionDTViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // txtTitle takes paymentCycleTitle and is not tied to the payment-cycle row's
            // visibility, so an empty title leaves the view shown but blank.
            TextViewBindingAdapter.setText(this.txtTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentCycleTitleGet);
        }
    }
}
